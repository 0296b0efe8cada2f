/*
 * Defines the string codes that the stock screens use for categories, exchanges, index codes,
 * boards and chart periods. Two lookups turn an index code into a short name and a board letter
 * into a category. The StringDef annotations let String parameters that carry them be checked
 * against these constants.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep
import androidx.annotation.StringDef

@Keep
class StockParams {
    companion object {

        /**
         * 种类
         */
        const val US = "US"//美股
        const val HK = "HK"//港股
        const val HUSHEN = "HUSHEN"//A股

        /**
         * 市场
         */
        const val SH = "SH"//沪市
        const val SZ = "SZ"//深市

        /**
         * 指数
         */
        const val SHI = "000001"//上证指数
        const val NSI = ".IXIC"//纳斯达克指数
        const val HSI = "HSI"//恒生指数
        const val CYI = "399006"//创业板指数

        /**
         * Returns the constant's name, not its value. For example "000001" gives "SHI" and ".IXIC"
         * gives "NSI". Any other code, or null, gives null.
         */
        fun getIndexType(code: String?): String? {
            if (code == SHI) return "SHI"
            if (code == NSI) return "NSI"
            if (code == HSI) return "HSI"
            if (code == CYI) return "CYI"
            return null
        }

        /**
         * 板块
         */
        const val A = "A"
        const val H = "H"
        const val U = "U"

        /**
         * Maps a board letter to its category constant: "A" gives "HUSHEN", "U" gives "US" and "H"
         * gives "HK". Anything else gives null, including the category values themselves, SH, SZ
         * and null.
         */
        fun getMarketType(market: String?): String? {
            if (market == A) return HUSHEN
            if (market == U) return US
            if (market == H) return HK
            return null
        }

        /**
         * 周期类型
         */
        const val MIN = "min"//分时
        const val DAY = "day"//日K
        const val WEEK = "week"//周K
        const val MON = "mon"//月K
        const val FIVE_DAY = "fday"//五日

        /**
         * Mixes category values (US, HK, HUSHEN), board values (A, U, H) and market values (SH, SZ).
         */
        @Retention(AnnotationRetention.RUNTIME)
        @StringDef(US, HK, A, SH, SZ, HUSHEN, U, H)
        annotation class StockType

        @Retention(AnnotationRetention.RUNTIME)
        @StringDef(SHI, NSI, HSI, CYI)
        annotation class IndexType

        @Retention(AnnotationRetention.RUNTIME)
        @StringDef(A, H, U)
        annotation class Market

        @Retention(AnnotationRetention.RUNTIME)
        @StringDef(MIN, DAY, WEEK, FIVE_DAY, MON)
        annotation class KType
    }
}
