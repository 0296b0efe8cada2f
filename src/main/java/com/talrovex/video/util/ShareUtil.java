/*
 * Each opening action ends in start(), which adds FLAG_ACTIVITY_NEW_TASK for a non-Activity
 * context and turns a missing handler into a toast. The alias methods only forward to
 * copyToClipboard, shareMore or shareImageUri, so behaviour changes belong in those three.
 */
package com.talrovex.video.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.talrovex.video.widget.ToastHelper;

/**
 * The share sheets' system actions: copy the link, open it in a browser, or hand text or a
 * picture to the system share chooser. The share window passed in stays open.
 */
public class ShareUtil {

    /**
     * Copies the link and says so.
     */
    public static void copyToClipboard(Context context, String label, String link) {
        // The toast shows only when ClipboardUtils reports the copy succeeded; a failed copy stays
        // silent.
        if (ClipboardUtils.copyToClipboard(context, label, link)) {
            ToastHelper.showShortToast("链接已复制");
        }
    }

    public static void copyLink(Context context, String label, String link) {
        copyToClipboard(context, label, link);
    }

    public static void copyText(Context context, String label, String link) {
        copyToClipboard(context, label, link);
    }

    public static void openInBrowser(PopupWindow window, Context context, String link) {
        // A null context or empty link returns before any intent is built, so no browser or
        // chooser opens.
        if (context == null || TextUtils.isEmpty(link)) {
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * Offers "title link" (or the link alone without a title) to the system share chooser.
     */
    public static void shareMore(PopupWindow window, Context context, String title, String link) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        // Example: title "Clip" and link "L" give "Clip L"; an empty title gives just "L".
        String text = TextUtils.isEmpty(title) ? link : title + " " + link;
        // With no title and a null link the text is null, so an empty string is put in its place.
        intent.putExtra(Intent.EXTRA_TEXT, text == null ? "" : text);
        // The chooser makes the system offer the list of apps each time instead of reusing a
        // default.
        start(context, Intent.createChooser(intent, "分享到"));
    }

    public static void showMoreShare(PopupWindow window, Context context, String title, String link) {
        shareMore(window, context, title, link);
    }

    public static void shareText(PopupWindow window, Context context, String title, String link) {
        shareMore(window, context, title, link);
    }

    /**
     * Offers the picture to the system share chooser.
     */
    public static void shareImageUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the receiving app open a content URI it holds no permission of its
        // own for.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, Intent.createChooser(intent, "分享到"));
    }

    public static void shareImage(Context context, Uri uri) {
        shareImageUri(context, uri);
    }

    public static void shareImageFile(Context context, Uri uri) {
        shareImageUri(context, uri);
    }

    /**
     * Starting an activity from a non-Activity context, such as the application, needs
     * FLAG_ACTIVITY_NEW_TASK or the platform throws; an Activity context keeps the new screen in
     * its own task.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.showShortToast("没有可用的应用");
        }
    }
}
