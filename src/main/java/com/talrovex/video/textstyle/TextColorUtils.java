/*
 * Formats numeric strings for display and colours text by sign. extractNumber() strips a string to
 * its digit, dot and sign characters, and formatSignedNumber(), formatPercent() and
 * setChangeTextColorFromString() parse that result as a float. Negative values are coloured stock
 * green, zero stock gray and positive stock red, each also registered with the BaseActivity's skin
 * through updateSkinItem(). If parsing fails, each caller falls back in its own way.
 */
package com.talrovex.video.textstyle;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.R;

public class TextColorUtils {
    /**
     * Keeps only 0-9, '.', '-' and '+', in order, so "  -3.5 pts" gives "-3.5" and "1,234" gives
     * "1234". Signs are kept wherever they appear.
     */
    public static String extractNumber(String src) {
        src = src.trim();
        String result = "";
        if (null != src && !"".equals(src)) {
            for (int i = 0; i < src.length(); i++) {
                char currentChar = src.charAt(i);
                if ((currentChar >= '0' && currentChar <= '9') || currentChar == '.'|| currentChar=='-'||currentChar=='+') {
                    result = result + src.charAt(i);
                }
            }
        }
        return result;

    }

    /**
     * 正负号格式化，正数前加＋
     */
    public static String formatSignedNumber(String src) {
        // A positive value gains a leading plus: "2.5" gives "+2.5", while "-1" and "0" stay as
        // they are. An unparseable string such as "" is returned stripped, with no sign added.
        if (src == null) {
            return "";
        } else {
            src = extractNumber(src);
            try {
                float result = Float.valueOf(src);
                if (result > 0) {
                    src = "+" + src;
                }
            } catch (Exception e) {
            }
        }
        return src;
    }

    /**
     * Like formatSignedNumber() but always appends %: "3" gives "+3%", "-0.4" gives "-0.4%", and
     * "abc" strips to "" and, when parsing fails, gives "%".
     */
    public static String formatPercent(String src) {
        if (src == null) {
            return "";
        } else {
            src = extractNumber(src);
            try {
                float result = Float.valueOf(src);
                if (result > 0) {
                    src = "+" + src + "%";
                } else {
                    src = src + "%";
                }
            } catch (Exception e) {
                src = src + "%";
            }
        }
        return src;
    }

    /**
     * The context must be a BaseActivity, since it is cast to one to register the colour with the
     * skin.
     */
    public static void setChangeTextColor(TextView textView, float number) {
        Context context = textView.getContext();
        if (number < 0) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.stock_green));
            ((BaseActivity) context).updateSkinItem(textView, "textColor", R.color.stock_green);
        } else if (number == 0) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.stock_gray));
            ((BaseActivity) context).updateSkinItem(textView, "textColor", R.color.stock_gray);
        }
        else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.stock_red));
            ((BaseActivity) context).updateSkinItem(textView, "textColor", R.color.stock_red);
        }
    }

    /**
     * A null string leaves the colour unchanged.
     */
    public static void setChangeTextColorFromString(TextView textView, String number) {
        if (number == null) {
            return;
        } else {
            number = extractNumber(number);
            try {
                float result = Float.valueOf(number);
                setChangeTextColor(textView, result);
            } catch (Exception e) {
                // This fixed colour is set directly and not registered with the skin through
                // updateSkinItem.
                textView.setTextColor(0xfff76135);
            }
        }
    }
}
