/*
 * Shows a text box for writing a comment on an entity, optionally as a reply to a parent comment,
 * and posts it to the comment service. The factory methods pack the entity id, an optional parent
 * id and an optional source tag into arguments. onCreate unpacks them into fields, and the send
 * handler reads those fields when it builds the request. After a successful post the keyboard is
 * hidden, an IndexValue chosen from the source tag is broadcast on EventBus so listeners such as
 * the comment list can reload, and the fragment closes. The back button closes it without sending.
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
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.event.IndexValue;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.KeyboardUtil;
import com.talrovex.video.widget.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommentFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Builds a top-level comment screen. father_comment_id stays absent, so onCreate reads it as 0
     * and no parent id is sent.
     */
    public static CommentFragment newInstance(int entity_guid) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putInt("entity_guid", entity_guid);
        fragment.setArguments(args);
        return fragment;
    }

    public static CommentFragment newInstance(int entity_guid, int father_comment_id) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putInt("entity_guid", entity_guid);
        args.putInt("father_comment_id", father_comment_id);
        fragment.setArguments(args);
        return fragment;
    }

    public static CommentFragment newInstance(int entity_guid, int father_comment_id, String from) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putInt("entity_guid", entity_guid);
        args.putInt("father_comment_id", father_comment_id);
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    public static CommentFragment newInstance(int entity_guid, String from) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putInt("entity_guid", entity_guid);
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled from arguments in onCreate. A father_comment_id of 0 means no parent. from becomes
     * null when no source tag was passed, which overwrites the empty default.
     */
    private int entity_guid;
    private int father_comment_id;
    private String from = "";
    @BindView(R.id.back) ImageView back;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.id_right_text) TextView idRightText;
    @BindView(R.id.comment_content) EditText commentContent;
    private View view;

    @Nullable
    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent. ButterKnife then fills the @BindView fields, which must
        // happen before the listeners below are attached to them.
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_comment, null);
        ButterKnife.bind(this, view);
        // Giving the root a click listener makes it clickable, so taps on blank areas are consumed
        // here rather than reaching views behind this screen.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        back.setOnClickListener(this);
        idRightText.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Hides the keyboard through this.view, the inflated root, not through the clicked
                // view passed to this method.
                KeyboardUtil.hideKeyboard(this.view);
                dismiss();
                break;
            case R.id.id_right_text:
                // Disabled so repeated taps cannot send the same comment again while a request is
                // in flight. Both onError and onNext re-enable it.
                idRightText.setClickable(false);
                Map<String, String> params = new HashMap<>(4);
                // The commentator is the last stored user name. The parent id is added only when
                // it is nonzero, so a reply to comment 57 sends father_comment_id=57, while a
                // top-level comment omits the key.
                params.put("commentator", AppPreferences.getInstance().getLastUserName());
                params.put("entity_guid", entity_guid + "");
                if (father_comment_id != 0) {
                    params.put("father_comment_id", father_comment_id + "");
                }
                params.put("comment", commentContent.getText().toString());
                Api.createRX(CommentService.class)
                        .createComment(params).subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.showShortToast("评论失败");
                        idRightText.setClickable(true);
                    }


                    @Override
                    public void onNext(Result<Object> objectResult) {
                        super.onNext(objectResult);
                        idRightText.setClickable(true);
                        ToastHelper.showShortToast("评论成功");
                        KeyboardUtil.hideKeyboard(CommentFragment.this.view);
                        // Index 2 is posted when from matches none of the tags, including when it
                        // is null. For example, from="video" posts IndexValue(3).
                        int i = 2;
                        if ("article".equals(from)) {
                            // For articles, the comment list for the same entity is also opened
                            // before the event is posted.
                            CommentListFragment fragment = CommentListFragment.newInstance(entity_guid);
                            i = 1;
                            ((BaseActivity) getContext()).startFragment(fragment, "CommentListFragment");
                        } else if ("video".equals(from)) {
                            i = 3;
                        } else if ("word".equals(from)) {
                            i = 4;
                        } else if ("classic_course".equals(from)) {
                            i = 5;
                        } else if ("72_question".equals(from)) {
                            i = 6;
                        } else if ("audio_column".equals(from)) {
                            i = 7;
                        }
                        // Broadcast after every successful post. CommentListFragment reloads from
                        // the first page on any IndexValue, whatever its number.
                        EventBus.getDefault().post(new IndexValue(i));
                        //关闭回复界面
                        dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setStatusBar();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, which is how the shorter factory methods
            // leave father_comment_id unset.
            entity_guid = getArguments().getInt("entity_guid");
            father_comment_id = getArguments().getInt("father_comment_id");
            from = getArguments().getString("from");
        }
    }

    //弹出输入键盘
    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested first so the soft keyboard attaches to the comment field.
        commentContent.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) commentContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
