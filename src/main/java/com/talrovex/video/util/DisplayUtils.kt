package com.talrovex.video.util

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Screen sizes, dp/sp to px conversion and the image size strings sent to the server.
 *
 * Without a context the system display metrics are used. Every dp conversion rounds to the
 * nearest pixel, so the same dp value gives the same px whichever method converts it. Image
 * sizes are sent as "width_height" in px, e.g. "390_267".
 */
object DisplayUtils {

    private fun density(): Float = Resources.getSystem().displayMetrics.density

    private fun toPx(dp: Float, density: Float): Int = (dp * density + 0.5f).toInt()

    @JvmField
    val halfDpPx: Int = toPx(0.5f, density())

    @JvmField
    val oneDpPx: Int = toPx(1f, density())

    @JvmField
    val twoDpPx: Int = toPx(2f, density())

    @JvmField
    val fiveDpPx: Int = toPx(5f, density())

    @JvmField
    val tenDpPx: Int = toPx(10f, density())

    @JvmField
    val fifteenDpPx: Int = toPx(15f, density())

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /**
     * Kotlin property form of getScreenWidth().
     */
    val screenWidth: Int
        @JvmName("screenWidthValue") get() = getScreenWidth()

    @JvmStatic
    fun getScreenWidthMinusDp(dp: Int): Int = getScreenWidth() - intDpToPx(dp)

    /**
     * Screen height divided by width.
     */
    @JvmStatic
    fun getScreenRatio(context: Context?): Float {
        val metrics = context?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics
        return metrics.heightPixels.toFloat() / metrics.widthPixels
    }

    @JvmStatic
    fun intDpToPx(dp: Int): Int = toPx(dp.toFloat(), density())

    @JvmStatic
    fun oneDpPx(dp: Int): Int = intDpToPx(dp)

    @JvmStatic
    fun floatDpToPx(dp: Float): Int = toPx(dp, density())

    @JvmStatic
    fun dpToPx(dp: Float): Int = toPx(dp, density())

    @JvmStatic
    fun dpToPxInt(dp: Float): Int = toPx(dp, density())

    @JvmStatic
    fun convertDpToPx(dp: Float): Int = toPx(dp, density())

    @JvmStatic
    fun intDpToPxViaApp(context: Context?, dp: Int): Int = dpToPxViaApp(context, dp.toFloat())

    @JvmStatic
    fun dpToPxViaApp(context: Context?, dp: Float): Int =
        toPx(dp, context?.resources?.displayMetrics?.density ?: density())

    @JvmStatic
    fun pxToDp(context: Context?, px: Float): Int =
        (px / (context?.resources?.displayMetrics?.density ?: density()) + 0.5f).toInt()

    @JvmStatic
    fun spToPx(sp: Float, context: Context?): Int {
        val metrics = context?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics
        return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics) + 0.5f).toInt()
    }

    @JvmStatic
    fun getDp130(context: Context?): Int = dpToPxViaApp(context, 130f)

    @JvmStatic
    fun getDp89(context: Context?): Int = dpToPxViaApp(context, 89f)

    @JvmStatic
    fun formatSizeString(width: Int, height: Int): String = width.toString() + "_" + height

    @JvmStatic
    fun formatSquareSizeString(size: Int): String = formatSizeString(size, size)

    /**
     * The 130 x 89 dp thumbnail size.
     */
    @JvmStatic
    fun getSizeString130x89Ctx(context: Context?): String = formatSizeString(getDp130(context), getDp89(context))

    /**
     * Full screen width at 16:9.
     */
    @JvmStatic
    fun getSizeString16x9(): String = formatSizeString(getScreenWidth(), getScreenWidth() * 9 / 16)

    /**
     * Full screen width at 750:330.
     */
    @JvmStatic
    val sizeString330: String
        get() = formatSizeString(getScreenWidth(), getScreenWidth() * 330 / 750)

    /**
     * Full screen width at 750:450.
     */
    @JvmStatic
    fun getSizeString450(): String = formatSizeString(getScreenWidth(), getScreenWidth() * 450 / 750)

    /**
     * Full screen width at 690:420, the key Video.bigImageUrl looks up.
     */
    @JvmStatic
    fun getCoverSizeString(): String = formatSizeString(getScreenWidth(), getScreenWidth() * 420 / 690)

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = systemDimen(context, "status_bar_height")

    @JvmStatic
    fun getNavigationBarHeight(context: Context?): Int = systemDimen(context, "navigation_bar_height")

    /**
     * Height of the on-screen keys: the real display height less the height apps get.
     */
    @JvmStatic
    fun getVirtualKeyHeight(context: Context?): Int {
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager? ?: return 0
        val display = windowManager.defaultDisplay
        val real = DisplayMetrics()
        display.getRealMetrics(real)
        val usable = DisplayMetrics()
        display.getMetrics(usable)
        return (real.heightPixels - usable.heightPixels).coerceAtLeast(0)
    }

    /**
     * True when the window shows a navigation bar background (the bar is on screen).
     */
    @JvmStatic
    fun hasNavigationBarVisible(window: Window?): Boolean {
        val navigationBar = window?.decorView?.findViewById<View>(android.R.id.navigationBarBackground)
        return navigationBar != null && navigationBar.visibility == View.VISIBLE
                && navigationBar.width > 0 && navigationBar.height > 0
    }

    private fun systemDimen(context: Context?, name: String): Int {
        val resources = context?.resources ?: Resources.getSystem()
        val id = resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
