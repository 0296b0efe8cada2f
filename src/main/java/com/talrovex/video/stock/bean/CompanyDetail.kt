/*
 * Bundles a company profile with nullable issue data, holdings, shareholder and staff lists; only
 * company is required.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep

@Keep
data class CompanyDetail(
    val issuerelated: Issuerelated?,
    val holdingcompanies: List<HoldingCompany?>? = null,
    val shareholders: List<StockHolder?>? = null,
    val company: Company,
    val staffs: List<Staff?>? = null
)
