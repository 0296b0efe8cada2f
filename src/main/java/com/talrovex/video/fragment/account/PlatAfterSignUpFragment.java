/*
 * Finishes registering an account that starts from a WeChat, Weibo or QQ login by collecting a
 * phone number and verification code. onCreate reads media, country_code and show_code from the
 * arguments. onChildCreateView binds the views, creates the presenter, a 60-second countdown and
 * random credentials. getVerify requests a code and starts the countdown. login disables the
 * button, shows a loading dialog and calls the presenter method for the media. The presenter
 * reports back through onSuccess: on login_success it fetches user info, and on that fetch's
 * result or on sign_up_error it closes the dialog and re-enables the button.
 */
package com.talrovex.video.fragment.account;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.talrovex.video.R;
import com.talrovex.video.account.util.AccountUtil;
import com.talrovex.video.account.util.NetworkUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.presenter.account.SignUpPresenter;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.HtmlUtil;
import com.talrovex.video.util.LoadingDialogUtil;
import com.talrovex.video.widget.MyCount;
import com.talrovex.video.widget.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class PlatAfterSignUpFragment extends BaseFragment implements OperatorView {

    /**
     * login picks its presenter call by comparing media against these three constants.
     */
    public static final String WEIXIN="weixin";
    public static final String WEIBO="weibo";
    public static final String QQ="qq";
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.get_verify)
    TextView mGetVerify;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.verify_num)
    TextView mVerifyNum;
    @BindView(R.id.login)
    TextView mLogin;
    @BindView(R.id.area_code_ll)
    LinearLayout areaCodeLl;
    @BindView(R.id.area_code_tv)
    TextView areaCodeTv;
    @BindView(R.id.ask_for_help)
    ImageView mAskHelp;
    /**
     * Countdown built with 60000 ms total and 1000 ms steps on the get_verify view. It is started
     * only after a code request succeeds.
     */
    private MyCount myCount;
    /**
     * Generated credentials passed to each presenter sign-up call. They are set in
     * onChildCreateView.
     */
    private String mRandomPassword;
    private String mRandomUserName;
    private SignUpPresenter mPresenter;
    private String media;
    /**
     * Loading dialog from login. It stays null until login first runs, which is why every
     * dismissal checks it.
     */
    private Dialog dialog;
    /**
     * Defaults of country code 86 and label "+86". onCreate replaces either one when the arguments
     * carry that key.
     */
    private String country_code="86";
    private String show_code="+86";

    private void showAreaCode() {
        areaCodeTv.setText(show_code);
    }

    @Override
    public void initView() {
    }

    @OnClick(R.id.area_code_ll)
    public void toAreaCodeFragment(){

    }

    /**
     * Only "media" is put into the arguments, so country_code and show_code keep their defaults
     * unless a caller adds those keys.
     */
    public static PlatAfterSignUpFragment newInstance(String media){
        PlatAfterSignUpFragment fragment = new PlatAfterSignUpFragment();
        Bundle args = new Bundle();
        args.putString("media",media);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dismisses whichever fragment BaseActivity reports as the last one, not necessarily this
     * instance.
     */
    @OnClick(R.id.back)
    public void back() {
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    /**
     * Runs on every text change in either field. The login background turns red when both trimmed
     * values are non-empty and gray otherwise. This changes looks only, since login repeats its
     * own checks.
     */
    @OnTextChanged(value = {R.id.phone, R.id.verify_num}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void change() {
        String phone = mPhone.getText().toString().trim();
        String code = mVerifyNum.getText().toString().trim();
        if (!"".equals(phone) && !"".equals(code)) {
            Drawable drawable = HtmlUtil.getDrawable(getActivity(), R.drawable.red_button);
            HtmlUtil.setBackground(mLogin, drawable);
        } else {
            Drawable drawable = HtmlUtil.getDrawable(getActivity(), R.drawable.gray_button2);
            HtmlUtil.setBackground(mLogin, drawable);
        }
    }

    @OnClick(R.id.get_verify)
    public void getVerify() {
        final String phone = mPhone.getText().toString().trim();
        // A blank or all-space phone shows a toast and sends no request.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showShortToast(getActivity().getResources().getString(R.string.please_input_phone));
            return;
        }
        // The button counts as ready only while its text equals the get_verify string. Any other
        // text, such as a running countdown's, gets a please-wait toast instead of a request.
        if (!mGetVerify.getText().toString().equals(getActivity().getResources().getString(R.string.get_verify))) {
            ToastHelper.showShortToast(getActivity().getResources().getString(R.string.please_wait));
        } else {
            // onError and onCancel do nothing, so the button text stays as it was and a new
            // request can be made at once.
            AccountUtil.getCaptcha(getContext(), phone, media, country_code,new NetworkUtil.GetCaptchaListener() {
                @Override
                public void onError() {

                }

                @Override
                public void onNetSuccess() {
                    // The countdown starts whether or not the fragment is still attached, but the
                    // toast needs an activity and is skipped otherwise.
                    myCount.start();
                    if (getActivity() != null) {
                        ToastHelper.showShortToast(getActivity().getResources().getString(R.string.get_verify_hint));
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }

    }

    @OnClick(R.id.login)
    public void login() {
        String phone = mPhone.getText().toString().trim();
        String code = mVerifyNum.getText().toString().trim();
        // The phone is checked before the code, so with both empty only the phone toast appears.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showShortToast(getActivity().getResources().getString(R.string.phone_notice));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastHelper.showShortToast(getActivity().getResources().getString(R.string.verify_notice));
            return;
        }
        // The button stays unclickable until onSuccess gets login_success and the user-info fetch
        // finishes, or gets sign_up_error.
        mLogin.setClickable(false);
        dialog = LoadingDialogUtil.show(getContext());
        if (WEIXIN.equals(media)) {
            mPresenter.signUpByWechat(country_code,phone, mRandomPassword, mRandomUserName, code);
        }else if (WEIBO.equals(media)){
            // The Sina call takes the user name before the password, while the WeChat and QQ calls
            // take the password first.
            mPresenter.signUpBySina(country_code,phone,mRandomUserName,mRandomPassword,code);
        } else if (QQ.equals(media)) {
            mPresenter.signUpByQq(country_code,phone,mRandomPassword,mRandomUserName,code);
        }
    }


    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_plat_after_sign_up, container, false);
        // Binding must come before showAreaCode and the title text, because the view fields are
        // null until then. show_code is already final here because onCreate runs first.
        ButterKnife.bind(this, v);
        showAreaCode();
        mTitle.setText(getActivity().getResources().getString(R.string.perfect_info));
        mPresenter = new SignUpPresenter();
        mPresenter.attachView(this,getActivity());
        // A total of 60000 ms with 1000 ms steps gives 60 ticks.
        myCount = new MyCount(60000L, 1000, mGetVerify);
        // The new account gets a generated password and a separately generated user name
        mRandomPassword = AppUtils.generateRandomTag();
        // The user name is a fixed prefix character plus its own random tag. Both are regenerated
        // each time the view is created.
        mRandomUserName = "\u7898" + AppUtils.generateRandomTag();
        mAskHelp.setVisibility(View.VISIBLE);
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is expected to be non-null, as newInstance always sets it. Each key
        // overrides its field only when present.
        if(getArguments().getString("media")!=null){
            media = getArguments().getString("media");
        }
        if (getArguments().getString("country_code")!=null){
            country_code=getArguments().getString("country_code");
        }
        if(getArguments().getString("show_code")!=null){
            show_code=getArguments().getString("show_code");
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Outcomes arrive as strings. All three sign_up_success values show the same
        // sign_up_success_sina text and leave the dialog and button untouched.
        if ("sign_up_success_sina".equals(object)){
            ToastHelper.showShortToast(getActivity().getResources().getString(R.string.sign_up_success_sina));
        }else if ("sign_up_success_qq".equals(object)) {
            ToastHelper.showShortToast(getActivity().getResources().getString(R.string.sign_up_success_sina));
        }else if ("sign_up_success_wechat".equals(object)) {
            ToastHelper.showShortToast(getActivity().getResources().getString(R.string.sign_up_success_sina));
        }else if ("login_success".equals(object)) {
            // The fragment is dismissed and the login_success event posted only after the user
            // info has been fetched. The dialog and button are then restored and the push id
            // uploaded.
            AccountUtil.fetchAllUserInfo(new NetworkUtil.GetUserAllInfoListener() {
                @Override
                public void onSuccess() {
                    ((BaseActivity) getActivity()).getLastFragment().dismiss();
                    EventBus.getDefault().post(new NamedText("login_success"));
                    ToastHelper.showShortToast("\u767b\u5f55\u6210\u529f");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    mLogin.setClickable(true);
                    AccountUtil.uploadPushCid(getContext());
                }
                @Override
                public void onError() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    mLogin.setClickable(true);
                }
            });
        }else if ("sign_up_error".equals(object)) {
            // Restores the dialog and button so the user can retry.
            if (dialog != null) {
                dialog.dismiss();
            }
            mLogin.setClickable(true);
        }
    }

    @OnClick(R.id.relate_account_page)
    public void relate() {
        // The same media is handed over before the new fragment starts, and this fragment is
        // removed only after that.
        RelateAccountFragment relateAccountFragment = new RelateAccountFragment();
        relateAccountFragment.setMedia(media);
        ((BaseActivity) getActivity()).startFragment(relateAccountFragment, RelateAccountFragment.class.getName());
        ((BaseActivity) getActivity()).removeSubFragment(this);
    }

    @OnClick(R.id.ask_for_help)
    public void showAskDialogFragment() {
        // Shows the help dialog on the current fragment manager, tagged with its class name.
        AskForHelpFragment fragment = new AskForHelpFragment();
        fragment.show(getFragmentManager(), fragment.getClass().getName());
    }
}
