/*
 * Shows the screen after a password update. The title comes from update_password_success, and the
 * middle line from middleInfo, drawn underlined. On Lollipop and later the three info lines get
 * extra letter spacing. The back button dismisses this fragment, and the login button calls
 * VerifyLoginUtil.initVerify with an empty string.
 */
package com.talrovex.video.fragment.account;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.fragment.BaseFragment;

public class PostFindPasswordSuccessFragment extends BaseFragment implements OperatorView{

    @BindView(R.id.first_info)
    TextView mFirstInfo;
    @BindView(R.id.middle_info)
    TextView mMiddleInfo;
    @BindView(R.id.last_info)
    TextView mLastInfo;
    @BindView(R.id.login)
    TextView mLogin;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ask_for_help)
    ImageView mHelp;
    View view;
    /**
     * Must be set through setMiddleInfo before the view is created, because onChildCreateView
     * reads it only once.
     */
    String middleInfo;

    @OnClick(R.id.back)
    public void back(){
        dismiss();
    }

    @Override
    public void initView() {

    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_post_find_password_success,container,false);
        ButterKnife.bind(this, view);
        mHelp.setVisibility(View.VISIBLE);
        mTitle.setText(getResources().getString(R.string.update_password_success));
        // If middleInfo was never set, this passes null, which a TextView shows as empty text.
        mMiddleInfo.setText(getMiddleInfo());
        // Underline is added to the existing paint flags, which are kept.
        mMiddleInfo.getPaint().setFlags(mMiddleInfo.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Paint.setLetterSpacing exists only from API 21. The value 0.05 is in ems, about a
        // twentieth of the text size per character.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            mMiddleInfo.getPaint().setLetterSpacing((float)0.05);
            mFirstInfo.getPaint().setLetterSpacing((float)0.05);
            mLastInfo.getPaint().setLetterSpacing((float)0.05);
        }
        return view;
    }

    public String getMiddleInfo() {
        return middleInfo;
    }

    public void setMiddleInfo(String middleInfo) {
        this.middleInfo = middleInfo;
    }
    @OnClick(R.id.login)
    public void login(){
        VerifyLoginUtil.initVerify(getContext(),"");
    }

    @Override
    public void onSuccess(Object object) {

    }
}
