/*
 * Shows an email field that starts filled with the stored address, or empty when none is stored. A
 * right-hand top-bar label switches between save and resend as the text changes. ButterKnife
 * binding runs before initView, so the text watcher already fires when initView sets the text.
 * Results from VerifyEmailPresenter arrive in onSuccess as strings. A bind result stores the
 * trimmed email, posts an event and asks for a verification email. A send result closes the
 * activity's last fragment and shows a confirmation dialog.
 */
package com.talrovex.video.fragment.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.presenter.mine.VerifyEmailPresenter;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.widget.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class AccountEmailFragment extends BaseFragment implements OperatorView {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_top_bar_right)
    TextView mRightText;
    @BindView(R.id.et_email)
    EditText mEditText;
    @BindView(R.id.tv_unknown_email)
    TextView mNoticeJunkEmail;

    /**
     * Created after the views are initialised, and attached with this fragment as its view so that
     * results come back through onSuccess.
     */
    private VerifyEmailPresenter mPresenter;

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_email, container, false);
        // Binding has to come before initView, because initView uses the bound fields and its
        // setText calls trigger the attached text watcher.
        ButterKnife.bind(this, view);
        initView();
        mPresenter = new VerifyEmailPresenter();
        mPresenter.attachView(this, getActivity());
        return view;
    }

    @Override
    public void initView() {
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setTextColor(ContextCompat.getColor(getContext(), R.color.app_red));
        // When a stored email exists, setting it here fires changeRightText, which matches it
        // against itself and so shows the junk notice with the resend label.
        if (TextUtils.isEmpty(AppPreferences.getInstance().getEmail())) {
            mTitle.setText(getActivity().getResources().getString(R.string.input_your_email));
            mEditText.setText("");
            // This runs after setText has triggered changeRightText, so it overrides whatever
            // visibility the watcher just set.
            mNoticeJunkEmail.setVisibility(View.GONE);
        } else {
            mTitle.setText(getActivity().getResources().getString(R.string.edit_email));
            mEditText.setText(AppPreferences.getInstance().getEmail());
        }
    }

    @OnClick(R.id.tv_top_bar_right)
    public void save() {
    }

    @OnTextChanged(R.id.et_email)
    public void changeRightText() {
        if (mEditText.getText().toString().trim().equals(AppPreferences.getInstance().getEmail())) {
            mNoticeJunkEmail.setVisibility(View.VISIBLE);
            mRightText.setText(getResources().getString(R.string.resend));
        } else {
            mNoticeJunkEmail.setVisibility(View.GONE);
            mRightText.setText(getResources().getString(R.string.save));
        }
    }

    @OnClick(R.id.back)
    public void back() {
        // The cast assumes the host activity is a BaseActivity, and the fragment it dismisses is
        // whatever getLastFragment returns.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.getLastFragment().dismiss();
    }

    @Override
    public void onSuccess(Object result) {
        // Only these two result strings are acted on, and any other result is ignored.
        if ("send_verify_success".equals(result)) {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.getLastFragment().dismiss();
            DialogFragment sendVerifyEmailSuccess = new SendVerifyEmailSuccessFragment();
            // getFragmentManager is null when the fragment is not attached, in which case the
            // confirmation dialog is not shown.
            if (getFragmentManager() != null) {
                sendVerifyEmailSuccess.show(getFragmentManager(), SendVerifyEmailSuccessFragment.class.getName());
            }
        } else if ("bind_email_success".equals(result)) {
            ToastHelper.showShortToast(getActivity().getResources().getString(R.string.toast_bind_email_success));
            // The new email is saved before the event is posted and before the verification
            // request is made.
            AppPreferences.getInstance().setEmail(mEditText.getText().toString().trim());
            EventBus.getDefault().post(new NamedText("bind_email_success"));
            mPresenter.sendVerifyEmail();
        }
    }
}
