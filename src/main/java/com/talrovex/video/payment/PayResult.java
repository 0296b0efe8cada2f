package com.talrovex.video.payment;

import android.text.TextUtils;

/**
 * The text Alipay's PayTask.pay returns, "resultStatus={9000};memo={...};result={...}", read by
 * parse(), of which only resultStatus is kept: 9000 paid, 8000 being confirmed, 6001 cancelled,
 * anything else failed.
 */
public class PayResult {

    private final String raw;
    private String resultStatus;

    public PayResult(String raw) {
        this.raw = raw;
    }

    public void parse() {
        if (TextUtils.isEmpty(raw)) {
            return;
        }
        for (String part : raw.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * The text between "key={" and the last "}".
     */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int end = part.lastIndexOf('}');
        if (!part.startsWith(prefix) || end < prefix.length()) {
            return null;
        }
        return part.substring(prefix.length(), end);
    }
}
