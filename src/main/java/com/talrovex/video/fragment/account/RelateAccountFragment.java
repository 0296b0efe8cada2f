/*
 * Collects a user name and password for the account flow opened from
 * PlatAfterSignUpFragment.relate, which passes the media through setMedia. While either field
 * changes, the finish button turns red when both trimmed values are non-empty and gray otherwise.
 * When onSuccess receives "ok", it fetches the user info. On success it closes the last fragment,
 * posts a login_success event, shows the relate_account_success toast and uploads the push id.
 */
package com.talrovex.video.fragment.account;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.talrovex.video.util.HtmlUtil;
import com.talrovex.video.widget.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class RelateAccountFragment extends BaseFragment implements OperatorView {
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.password)
    TextView mPassword;
    @BindView(R.id.finish)
    TextView mFinish;
    @BindView(R.id.ask_for_help)
    ImageView mHelp;
    /**
     * Set by setMedia from the caller before the fragment is started, not through arguments.
     */
    private String media;


    @OnClick(R.id.back)
    public void back() {
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    /**
     * Fires on each text change in either field. It only changes the finish button's background.
     */
    @OnTextChanged(value = {R.id.user_name, R.id.password}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void change() {
        String username = mUserName.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        if (!"".equals(username) && !"".equals(password)) {
            Drawable drawable = HtmlUtil.getDrawable(getContext(), R.drawable.red_button);
            HtmlUtil.setBackground(mFinish, drawable);
        } else {
            Drawable drawable = HtmlUtil.getDrawable(getContext(), R.drawable.gray_button2);
            HtmlUtil.setBackground(mFinish, drawable);
        }
    }

    @OnClick(R.id.finish)
    public void finish() {

    }

    @Override
    public void initView() {

    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_relate_account, container, false);
        ButterKnife.bind(this, v);
        mHelp.setVisibility(View.VISIBLE);
        return v;
    }

    @Override
    public void onSuccess(Object object) {
        // Only the exact string "ok" triggers anything. Any other value, including null, is
        // ignored.
        if ("ok".equals(object)) {
            AccountUtil.fetchAllUserInfo(new NetworkUtil.GetUserAllInfoListener() {
                @Override
                public void onSuccess() {
                    ((BaseActivity) getActivity()).getLastFragment().dismiss();
                    EventBus.getDefault().post(new NamedText("login_success"));
                    ToastHelper.showShortToast(getActivity().getResources().getString(R.string.relate_account_success));
                    AccountUtil.uploadPushCid(getContext());
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    public void setMedia(String media) {
        this.media = media;
    }

    @OnClick(R.id.ask_for_help)
    public void help() {
        // Opens the help dialog on the current fragment manager, tagged with its class name.
        AskForHelpFragment fragment = new AskForHelpFragment();
        fragment.show(getFragmentManager(), fragment.getClass().getName());
    }
}
