/*
 * Holds the two server roots and the request paths that the Retrofit service interface places in
 * its annotations.
 */
package com.talrovex.video.stock.network

class StockConstants {
    companion object {
        /**
         * The live and test roots differ only in host; the paths below are resolved against
         * whichever root the client is built with.
         */
        const val BASE_URL = "https://api.dataservice.example"
        const val BASE_URL_TEST = "https://api-test.dataservice.example"

        /**
         * Entries without a leading slash resolve relative to the base URL's path, while the
         * slash-prefixed ones below start at the host root.
         */
        const val OPTIONAL_STOCK = "kegu/company/subscription/list"
        const val KEGU_COMPANY_LIST = "kegu/company/list"

        const val SEARCH = "/v1/search/shares"
        const val POST_STOCK_INTEREST = "entities/kegu/interested_follow"
        const val GET_STOCK_COMPANY_SUBSCRIBE_STATUS = "kegu/company/subscription/status"

        const val STOCK_REAL = "/v1/real/shares"
        const val STOCK_INFO = "/v1/volatility/{code}"
        const val COMPANY = "/v1/company/{code}"
        const val HOME_INDEX = "/v2/shares/index"
        const val INDEX_INFO = "/v2/shares/index/{code}"
        const val KLINE_HOME = "/v2/shares/kline/{indexType}/{kType}"
        const val KLINE_DETAIL = "/v2/kLine/{type}/{code}"

        const val GET_BATCH_NEWS = "/v1/batch/news"
        const val NEWS = "/v2/news/{code}"
        const val INDEX_ANNOUNCEMENT = "/v2/index/announ/{code}"           // 指数公告
        const val ANNOUNCEMENT = "/v1/announ/{code}"                     // 公司公告
        const val RISK = "/v1/risk/{code}"

        const val FINANCE = "/v2/finance/{code}"     //上市公司财务数据
        const val PROFIT = "/v2/lr/{code}"           //利润表
        const val DEBT = "/v2/fz/{code}"             //资产负债表
        const val CASH = "/v2/xj/{code}"             //现金流量表

        const val HOT_BOARD = "/v1/board/hot/{type}" //热点概念
        const val HOT_STOCK = "/v1/shares/hot/{type}" //热点个股

        // 概念板块
        const val BOARD_LIST = "/v1/board/shares/list"
        const val BOARD_DETAIL = "/v1/board/detail"
        const val BOARD_CHART = "/v1/board/chart/{type}"
        const val BOARD_COMPOSE_STOCK = "/v2/board/shares/list"

        // 公司详情页（置顶）
        const val COMPANY_TOP = "kegu/company/top"
    }
}
