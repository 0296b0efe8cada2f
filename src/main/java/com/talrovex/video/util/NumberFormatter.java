package com.talrovex.video.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberFormatter {
    public static String formatCount(int count) {
        // Anything above 99 shows as "99+". Negatives pass through unchanged.
        return count > 99 ? "99+" : String.valueOf(count);
    }
    /**
     * format numbers from 1000 upwards as thousands with a "k" suffix
     *
     * @param number
     * @return
     */
    public static String formatThousands(int number) {

        String string = "";
        // Rounds up to one decimal, then drops a trailing zero. Examples: 1050 → 1.05 → "1.1k";
        // 2000 → "2.0" → "2k"; 999 → "999".
        if (number >= 1000) {
            double mount = number / 1000.0;

            string += new BigDecimal(String.valueOf(mount)).setScale(1, BigDecimal.ROUND_UP);
            if ("0".equals(String.valueOf(string.charAt(string.length() - 1)))) {
                string = "" + new BigDecimal(string).setScale(0, BigDecimal.ROUND_UP);
            }
            string += "k";
        } else {
            string += number;
        }
        return string;
    }
    /**
     * format numbers from 1000 upwards as thousands with a "k" suffix
     *
     * @param number
     * @return
     */
    public static String formatThousandsLong(long number) {

        String string = "";
        if (number >= 1000) {
            double mount = number / 1000.0;

            string += new BigDecimal(String.valueOf(mount)).setScale(1, BigDecimal.ROUND_UP);
            if ("0".equals(String.valueOf(string.charAt(string.length() - 1)))) {
                string = "" + new BigDecimal(string).setScale(0, BigDecimal.ROUND_UP);
            }
            string += "k";
        } else {
            string += number;
        }
        return string;
    }



    /**
     * format float type
     *
     * @param reservedDecimal Retain the number of decimal places
     * @param floatNumber     float number
     * @return
     */
    public static String formatFloat(int reservedDecimal, float floatNumber) {
        // The exact binary value of the float is rounded. Then trailing zeros are dropped one
        // place at a time by rounding again from the original. Examples: (2, 2.5f) → "2.50" →
        // "2.5"; (2, 2f) → "2.00" → "2.0" → "2". A value of 0 for reservedDecimal skips the loop.
        BigDecimal decimal = new BigDecimal(floatNumber);
        String number = decimal.setScale(reservedDecimal, BigDecimal.ROUND_HALF_UP).toString();
        for (int i = 0; i < reservedDecimal; i++) {
            if (number.endsWith("0")) {
                number = new BigDecimal(floatNumber).setScale(reservedDecimal - 1 - i, BigDecimal.ROUND_HALF_UP).toString();
            }
        }
        return number;
    }


    public static String formatDouble(int reservedDecimal, Double floatNumber) {
        BigDecimal decimal = new BigDecimal(floatNumber);
        String number = decimal.setScale(reservedDecimal, BigDecimal.ROUND_HALF_UP).toString();
        for (int i = 0; i < reservedDecimal; i++) {
            if (number.endsWith("0")) {
                number = new BigDecimal(floatNumber).setScale(reservedDecimal - 1 - i, BigDecimal.ROUND_HALF_UP).toString();
            }
        }
        return number;
    }
    /**
     * 保留两位小数
     * 格式化 25.453356 ，成 25.45
     *
     * @param num
     * @return
     */
    public static Float formatFloatRounded(float num) {
        // DecimalFormat rounds half-even and always uses '.' as the decimal separator. If the
        // text does not parse, the unrounded value is returned. 0.456 formats as ".46", which
        // still parses.
        DecimalFormat df = new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        String p = df.format(num);
        try {
            return Float.valueOf(p);
        } catch (Exception e) {
            return num;
        }
    }


}
