package com.talrovex.video.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;

/**
 * Small view helpers: HTML text, drawables by id, backgrounds and spinner padding.
 */
public class HtmlUtil {

    /**
     * The HTML as styled text (legacy mode); null is read as "".
     */
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * Sets the left and right padding of the spinner, keeping top and bottom.
     */
    public static void setSpinnerPadding(Spinner spinner, int padding) {
        spinner.setPadding(padding, spinner.getPaddingTop(), padding, spinner.getPaddingBottom());
    }
}
