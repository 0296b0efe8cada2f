package com.talrovex.video.util

import android.content.Context

/**
 * Size helpers used by the Kotlin screens; conversions are DisplayUtils's, so both give the same
 * pixels and the same "width_height" strings.
 */
object ScreenSizeUtil {

    @JvmField
    val tenDpPx: Int = DisplayUtils.tenDpPx

    @JvmField
    val fifteenDpPx: Int = DisplayUtils.fifteenDpPx

    @JvmStatic
    fun Dp2Px(dp: Float): Int = DisplayUtils.floatDpToPx(dp)

    @JvmStatic
    fun Dp2Px(context: Context?, dp: Float): Int = DisplayUtils.dpToPxViaApp(context, dp)

    @JvmStatic
    fun floatDpToPx(dp: Float): Int = DisplayUtils.floatDpToPx(dp)

    @JvmStatic
    fun intDpToPx(dp: Int): Int = DisplayUtils.intDpToPx(dp)

    @JvmStatic
    fun dpToPxViaApp(context: Context?, dp: Float): Int = DisplayUtils.dpToPxViaApp(context, dp)

    @JvmStatic
    fun getScreenWidth(): Int = DisplayUtils.getScreenWidth()

    @JvmStatic
    fun formatSizeString(width: Int, height: Int): String = DisplayUtils.formatSizeString(width, height)

    @JvmStatic
    fun getImageSize(width: Int, height: Int): String = DisplayUtils.formatSizeString(width, height)

    /**
     * The 130 x 89 dp thumbnail size, e.g. for thumb_image_size.
     */
    @JvmStatic
    fun getThumbImageSize(context: Context?): String = DisplayUtils.getSizeString130x89Ctx(context)

    @JvmStatic
    fun getThumbImageSize(): String = DisplayUtils.getSizeString130x89Ctx(null)

    /**
     * Size of the word thumbnails in the words list: the same 130 x 89 dp thumbnail.
     */
    @JvmStatic
    fun getWordImageThumbNailImage(): String = DisplayUtils.getSizeString130x89Ctx(null)
}
