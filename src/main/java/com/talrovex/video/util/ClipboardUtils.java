package com.talrovex.video.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts plain text on the clipboard; callers say so themselves.
 */
public class ClipboardUtils {

    public static void copyToClipboard(Context context, String text) {
        copyToClipboard(context, "text", text);
    }

    /**
     * Returns false when there is no context or clipboard.
     */
    static boolean copyToClipboard(Context context, String label, String text) {
        if (context == null) {
            return false;
        }
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return false;
        }
        manager.setPrimaryClip(ClipData.newPlainText(label, text == null ? "" : text));
        return true;
    }
}
