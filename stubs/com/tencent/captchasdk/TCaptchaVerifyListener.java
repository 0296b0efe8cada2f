// Stand-in for the Tencent captcha SDK (com.tencent.captchasdk, not served by any registry):
// receives the captcha result as JSON ("ret" 0 with a ticket and randstr when solved, another "ret" otherwise).
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject response);
}
