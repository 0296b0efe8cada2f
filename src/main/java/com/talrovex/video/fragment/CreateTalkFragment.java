/*
 * Lets the user type a post and send it for the guid passed to newInstance. onCreate reads the
 * guid back from the arguments, onChildCreateView binds the views and registers the click
 * handlers, and onResume focuses the text field and toggles the soft keyboard. Tapping the right
 * title text sends the guid and the text through AuctionService.newTalk. On success the fragment
 * shows a short toast, hides the keyboard, posts a ProgressValue event and dismisses itself. The
 * back button hides the keyboard and dismisses without sending anything.
 */
package com.talrovex.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.event.ProgressValue;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.AuctionService;
import com.talrovex.video.util.KeyboardUtil;
import com.talrovex.video.widget.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class CreateTalkFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.back) ImageView back;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.id_right_text) TextView idRightText;
    @BindView(R.id.comment_content) EditText commentContent;

    View view;
    /**
     * Guid that the post belongs to, sent as auction_guid; it stays 0 when the fragment was
     * created without arguments.
     */
    int entity_guid;

    private String sourceZhuge = null;

    /**
     * The guid goes into the argument Bundle and not straight into the field, so onCreate can read
     * it again when the system recreates the fragment from its arguments.
     */
    public static CreateTalkFragment newInstance(int entity_guid) {
        CreateTalkFragment createTalkFragment = new CreateTalkFragment();
        Bundle b = new Bundle();
        b.putInt("entity_guid", entity_guid);
        createTalkFragment.setArguments(b);
        return createTalkFragment;
    }

    @Override protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_creat_talk, null);
        ButterKnife.bind(this, view);
        // The empty listener makes the root view clickable, so taps on blank areas are consumed
        // here and do not pass to views behind it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

            }
        });
        back.setOnClickListener(this);
        idRightText.setOnClickListener(this);
        return view;
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // this.view is the fragment root held in the field; the parameter named view is
                // the tapped widget.
                KeyboardUtil.hideKeyboard(this.view);
                dismiss();
                break;
            case R.id.id_right_text:
                // Disabling the send text while the request runs stops a second tap from posting
                // twice; both onError and onNext turn it back on.
                idRightText.setClickable(false);
                Map<String, String> mHttpMap = new HashMap<>(2);
                mHttpMap.put("auction_guid", String.valueOf(entity_guid));
                // The text is sent exactly as typed, with no check here, so an empty field is sent
                // as an empty string.
                mHttpMap.put("talk", commentContent.getText().toString());
                Api.createRX(AuctionService.class).newTalk(mHttpMap).subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override public void onError(Throwable t) {
                        super.onError(t);
                        idRightText.setClickable(true);
                    }

                    @Override public void onNext(Result<Object> ob) {
                        super.onNext(ob);
                        idRightText.setClickable(true);
                        ToastHelper.showShortToast("\u53d1\u5e03\u8ba8\u8bba\u6210\u529f");
                        KeyboardUtil.hideKeyboard(CreateTalkFragment.this.view);
                        // Posts a ProgressValue at its default level on the default EventBus
                        // before the fragment closes, so subscribers are told the post went
                        // through.
                        EventBus.getDefault().post(new ProgressValue(ProgressValue.DEFAULT_LEVEL));
                        CreateTalkFragment.this.dismiss();
                    }
                });
                break;
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the guid is left at its default 0.
        if (getArguments() != null) {
            entity_guid = getArguments().getInt("entity_guid");
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Focus has to be on the field before the keyboard is toggled, because input then goes to
        // it; this runs on every resume.
        commentContent.requestFocus();
        InputMethodManager imm = (InputMethodManager) commentContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void setSourceZhuge(String source) {
        this.sourceZhuge = source;
    }
}
