/*
 * Receives WeChat SDK callbacks for payment and turns a payment result into a CountValue event on
 * the EventBus. onCreate registers the app ID and hands the launching intent to the SDK, and
 * onNewIntent does the same for later intents. The SDK then calls onResp, which picks the event
 * value from errCode and the stored pay source, then closes the activity.
 */
package com.talrovex.video.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talrovex.video.R;
import com.talrovex.video.event.CountValue;
import com.talrovex.video.network.Constants;
import com.talrovex.video.util.AppPreferences;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	this.setContentView(R.layout.pay_result);
        // The api is created here because onNewIntent also uses it.
        api = WXAPIFactory.createWXAPI(this, Constants.WECHAT_APP_ID);

        api.registerApp(Constants.WECHAT_APP_ID);
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Storing the new intent makes getIntent return it rather than the launching one.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

    @Override
	public void onResp(BaseResp resp) {
        Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);
        Log.d("WXPayEntryActivity", "class:" + resp.getClass().getName());

		// Responses of any other type post nothing and leave the activity open.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// A "charge" pay source gives 1, 5 or 3 for errCode 0, -1 and -2, and any other source
			// gives 0, 4 or 2. Any other errCode posts nothing but still finishes.
			switch (resp.errCode) {
			case 0:
				if ("charge".equals(AppPreferences.getInstance().getPayFrom())) {
					EventBus.getDefault().post(new CountValue(1));
				} else {
					EventBus.getDefault().post(new CountValue(0));
				}
				break;
			case -1:
				if ("charge".equals(AppPreferences.getInstance().getPayFrom())) {
					EventBus.getDefault().post(new CountValue(5));
				} else {
					EventBus.getDefault().post(new CountValue(4));
				}
				break;
			case -2:
				if ("charge".equals(AppPreferences.getInstance().getPayFrom())) {
					EventBus.getDefault().post(new CountValue(3));
				} else {
					EventBus.getDefault().post(new CountValue(2));
				}
				break;
			}
            finish();
         }
	}
}
