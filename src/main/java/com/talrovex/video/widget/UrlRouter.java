/*
 * Routes a link either to a native screen or to an in-app WebView page. A URL that contains one of
 * four host strings has its path checked for course, class, video, topic and column, in that
 * order. The first match opens the matching screen, with the id taken from the segment after that
 * keyword. Other URLs open in a WebViewFragment started on the context, which is cast to
 * BaseActivity. openUrl always tries to show something, while handleUrl reports whether a native
 * screen opened.
 */
package com.talrovex.video.widget;

import android.content.Context;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.video.fragment.VideoCatalogFragment;
import com.talrovex.video.video.fragment.VideoTopicFragment;
import com.talrovex.video.video.fragment.course.NewCourseDetailFragment;
import com.talrovex.video.video.fragment.course.SingleVideoCourseFragment;
import com.talrovex.video.video.util.LinkRouter;

import java.net.URI;

public class UrlRouter {

    /**
     * 路由页面，根据不同的链接加载不同的fragment
     *
     * @param context Context
     * @param url 路由地址
     */
    public static void openUrl(Context context, String url) {
        // Any of these throws into the catch below: a malformed URI, a keyword in the path with no
        // slash after it, or a context that is not a BaseActivity.
        try {
            // The host strings are matched anywhere in the full URL, not only in its host part.
            if (url.contains("videohub.example") || url.contains("vidsite.example") || url.contains("m.bizmedia.example") ||
                    url.contains("www.bizmedia.example")) {
                URI uri = new URI(url);
                String urlPath = uri.getPath();
                if (urlPath.contains("course")) {
                    // The id comes from splitting the whole URL, not just the path: for
                    // .../course/123/intro this gives 123.
                    String id = url.split("course/")[1].split("/")[0];
                    NewCourseDetailFragment.Companion.newInstance(id).start(context);
                } else if (urlPath.contains("class")) {
                    // A path such as /classroom passes the contains check but has no "class/", so
                    // index 1 is out of bounds and the catch runs.
                    String id = url.split("class/")[1].split("/")[0];
                    SingleVideoCourseFragment.Companion.newInstance(id).start(context);
                } else if (urlPath.contains("video")) {
                    String id = url.split("video/")[1].split("/")[0];
                    LinkRouter.INSTANCE.loadVideoDetail(id, context);
                } else if (urlPath.contains("topic")) {
                    String id = url.split("topic/")[1].split("/")[0];
                    VideoTopicFragment.Companion.start(context, id);
                } else if (urlPath.contains("column")) {
                    String id = url.split("column/")[1].split("/")[0];
                    VideoCatalogFragment.Companion.newInstance(id).start(context);
                } else {
                    WebViewFragment webViewFragment = WebViewFragment.newInstance(url);
                    ((BaseActivity) context).startFragment(webViewFragment, "WebViewFragment");
                }
            } else {
                WebViewFragment webViewFragment = WebViewFragment.newInstance(url);
                ((BaseActivity) context).startFragment(webViewFragment, "WebViewFragment");
            }
        } catch (Exception ex) {
            url = url.contains("file:///") ? url.replaceFirst("file:///", "https://www.vidsite.example/") : url;
            WebViewFragment webViewFragment = WebViewFragment.newInstance(url);
            ((BaseActivity) context).startFragment(webViewFragment, "WebViewFragment");
        }
    }

    /**
     * Routes the same way as openUrl, but returns true only when a native screen was opened. The
     * WebView cases return false after starting the page, and an exception returns false without
     * opening anything.
     */
    public static boolean handleUrl(Context context, String url) {
        try {
            if (url.contains("videohub.example") || url.contains("vidsite.example") || url.contains("m.bizmedia.example") || url.contains("www.bizmedia.example")) {
                URI uri = new URI(url);
                String urlPath = uri.getPath();
                if (urlPath.contains("course")) {
                    String id = url.split("course/")[1].split("/")[0];
                    NewCourseDetailFragment.Companion.newInstance(id).start(context);
                    return true;
                } else if (urlPath.contains("class")) {
                    String id = url.split("class/")[1].split("/")[0];
                    SingleVideoCourseFragment.Companion.newInstance(id).start(context);
                    return true;
                } else if (urlPath.contains("video")) {
                    String id = url.split("video/")[1].split("/")[0];
                    LinkRouter.INSTANCE.loadVideoDetail(id, context);
                    return true;
                } else if (urlPath.contains("topic")) {
                    String id = url.split("topic/")[1].split("/")[0];
                    VideoTopicFragment.Companion.start(context, id);
                    return true;
                } else if (urlPath.contains("column")) {
                    String id = url.split("column/")[1].split("/")[0];
                    VideoCatalogFragment.Companion.newInstance(id).start(context);
                    return true;
                } else {
                    // A false result here still means a WebView page was started.
                    WebViewFragment webViewFragment = WebViewFragment.newInstance(url);
                    ((BaseActivity) context).startFragment(webViewFragment, "WebViewFragment");
                    return false;
                }
            } else {
                WebViewFragment webViewFragment = WebViewFragment.newInstance(url);
                ((BaseActivity) context).startFragment(webViewFragment, "WebViewFragment");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
