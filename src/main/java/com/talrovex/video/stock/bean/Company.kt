/*
 * Holds one company's profile fields as parsed from JSON by Gson, plus its nested stock data under
 * the "stock_data" key. Every parameter has a default, so Kotlin also generates a no-argument
 * constructor; the "--" defaults therefore hold for keys missing from the JSON, while a key sent
 * as null still gives null. Only the follow flag and code are var, so they can change after
 * parsing.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these fields, which Gson matches to JSON keys by name.
 */
@Keep
data class Company(
    val abnormal: Any? = null,
    val approvedtime: Any? = null,
    val branch: Any? = null,
    val businessscope: String? = "--",
    val companyorgtype: Any? = null,
    val creditcode: Any? = null,
    val describe: Any? = null,
    val email: String? = null,
    val equity: Any? = null,
    val equitychange: Any? = null,
    val estiblishtime: String? = null,
    val exchange: Int = 0,
    val fromtime: Any? = null,
    val fullname: Any? = null,
    val id: Int = 0,
    val illegal: Any? = null,
    val industry: String? = "--",
    val invest: Any? = null,
    val issuerelated: Any? = null,
    val judicial: Any? = null,
    val legalpersonname: String? = null,
    val license: Any? = null,
    val name: String? = "--",
    val orgnumber: String? = null,
    val phonenumber: String? = null,
    val property3: String? = null,
    val punish: Any? = null,
    val regcapital: String? = null,
    val reginstitute: Any? = null,
    val reglocation: String? = "--",
    val report: Any? = null,
    val rx1: Any? = null,
    val rx2: Any? = null,
    val shareholder: Any? = null,
    val sharestructure: Any? = null,
    val staff: Any? = null,
    val stockcode: String? = null,
    val taxnumber: Any? = null,
    val totime: Any? = null,
    val updatetime: String? = null,
    val volatility: Any? = null,
    val website: String? = "--",
    val guid: String? = null,
    @StockParams.Companion.Market
    val market: String? = null,
    var is_current_user_following: Boolean = false,
    @SerializedName("stock_data")
    val stockData : Stock? = null,
    var code: String? = null
)
