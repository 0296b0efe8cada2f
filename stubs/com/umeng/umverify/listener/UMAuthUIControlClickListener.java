// Stand-in for Umeng one-click login (com.umeng.umsdk:verify, not served by any registry): told of
// clicks on the login page's controls.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
