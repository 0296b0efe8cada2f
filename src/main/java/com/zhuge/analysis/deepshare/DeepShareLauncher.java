package com.zhuge.analysis.deepshare;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zhuge.analysis.listeners.ZhugeInAppDataListener;

import java.util.Set;

/**
 * Launcher for notifying the {@link DeepShareClient} that there is an {@link Intent}
 * to be handled.
 */

public class DeepShareLauncher {

  /**
   * Created once, by the first init call, from that call's application context and key. Later
   * calls reuse it and their key is not used.
   */
  private static DeepShareClient client;

  /**
   * Entry point for handling the launch URI of an activity. The "click_id"
   * query parameter is removed from the intent's data afterwards.
   *
   * @param activity an Activity.
   * @param key      key for DeepShare.
   * @param listener listener passed to the DeepShare client.
   */
  public static void init(final Activity activity, String key, final ZhugeInAppDataListener listener) {

    if (client == null) {
      client = new DeepShareClient(activity.getApplicationContext(), key);
    }
    Intent intent = activity.getIntent();
    Uri rawUri = intent.getData();
    // The client receives the original URI, still carrying click_id. The flag is true only while
    // the client reports it has not launched.
    client.onLaunch(listener, !client.hasLaunched(), rawUri, null);

    if (rawUri != null) {
      if (rawUri.getQueryParameter("click_id") != null) {
        // The query is rebuilt without click_id, so a later init on the same intent no longer sees
        // it. A repeated parameter keeps only its first value.
        Uri.Builder uriBuilder = rawUri.buildUpon().clearQuery();
        Set<String> paramSet = rawUri.getQueryParameterNames();
        for (String param : paramSet) {
          if (!param.equals("click_id"))
            uriBuilder.appendQueryParameter(param, rawUri.getQueryParameter(param));
        }
        Uri uri = uriBuilder.build();
        intent.setData(uri);
      }
    }
  }
}
