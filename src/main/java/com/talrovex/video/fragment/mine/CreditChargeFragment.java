/*
 * Displays a titleless dialog where the user enters an amount and confirms to send a credit-charge
 * request. When the request succeeds, the dialog shows a toast and dismisses itself if it is still
 * attached. It then reloads the user's private details, saves them to preferences and posts a
 * charge_money_success event. In onResume, the dialog window is sized to the screen width minus a
 * fixed margin.
 */
package com.talrovex.video.fragment.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.account.network.UserService;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.widget.ClearEditText;
import com.talrovex.video.widget.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 活力充值
 */
public class CreditChargeFragment extends DialogFragment {

    /**
     * The amount field, read as raw text by confirm.
     */
    @BindView(R.id.et_money)
    ClearEditText mEditText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_charge_money, container, false);
        ButterKnife.bind(this, view);
        // The no-title feature has to be requested before the dialog's content is shown, which is
        // why it is requested here during view creation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        // The text is not trimmed, so only a truly empty field triggers the prompt, and
        // whitespace-only input is still sent.
        String creditStr = mEditText.getText().toString();
        if (TextUtils.isEmpty(creditStr)) {
            ToastHelper.showShortToast(getResources().getString(R.string.please_enter_charge_money));
        } else {
            // The request is made on the IO scheduler and its result is handled on the main
            // thread, where toasts and dismiss are allowed.
            Api.createApi(MineService.class).creditsCharge(creditStr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<Result<Object>>() {
                @Override
                public void onNext(Result<Object> objectResult) {
                    super.onNext(objectResult);
                    // getResources and dismiss need an attached fragment, but the user refresh
                    // below runs either way.
                    if (isAdded()) {
                        ToastHelper.showShortToast(getResources().getString(R.string.charge_success));
                        dismiss();
                    }
                    String userKey = AppPreferences.getInstance().getUserUniqueKey();
                    // The second argument is a semicolon-separated list of the user fields to
                    // fetch.
                    Api.createRX(UserService.class).getUserPrivateInfo(userKey,
                            "number_of_bookmarks;contribution_index;wealth_index;ci_to_next_level;priviledge;login_mobile;push_setting;wallet;identity")
                            .subscribe(new BaseSubscriber<Result<User>>() {
                        @Override
                        public void onNext(Result<User> userResult) {
                            super.onNext(userResult);
                            // The details are stored before the event is posted, so they are
                            // already saved when the event goes out.
                            AppPreferences.getInstance().saveUserDetails(userResult.getResultData());
                            EventBus.getDefault().post(new NamedText("charge_money_success"));
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fixed margin is subtracted from the screen width; for example, a width of 1080 gives
        // a dialog 1000 wide, with the height wrapping its content.
        int padding = 80;
        int width = DisplayUtils.getScreenWidth() - padding;
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
