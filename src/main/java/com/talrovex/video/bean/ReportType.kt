/*
 * Holds a report type code paired with a message.
 */
package com.talrovex.video.bean

data class ReportType(val report_type: String?, val msg: String?)
