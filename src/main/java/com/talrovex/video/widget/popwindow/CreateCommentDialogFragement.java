/*
 * A full-screen dialog where the user types a comment on an entity, optionally as a reply to
 * another comment, and posts it through CommentService. The factory methods pack the entity id,
 * reply target, draft text and type into the fragment arguments, and onCreate reads them back.
 * onCreateView binds the views, restores the draft or shows a reply hint, enables posting only
 * while the field has text, and opens the soft keyboard. Tapping the root view, the back key and
 * cancel each give the current text to the listener before dismissing, so the caller can keep a
 * draft. A successful post sends an IndexValue(0) event on EventBus, shows a toast and dismisses.
 */
package com.talrovex.video.widget.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.event.IndexValue;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.util.CommentUtil;
import com.talrovex.video.util.LoadingDialogUtil;
import com.talrovex.video.widget.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Acts as the click listener for the root view and the key listener for both the root view and the
 * edit field.
 */
public class CreateCommentDialogFragement extends DialogFragment implements View.OnClickListener, View.OnKeyListener {
    View rootView;
    @BindView(R.id.post)
    TextView post;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.comment)
    EditText commentContent;
    /**
     * Draft text to pre-fill; when set it takes priority over the reply hint.
     */
    String lastContent;
    String entityGuid;
    /**
     * Empty for a top-level comment, in which case no father_comment_id is sent.
     */
    String fatherCommentId;
    String replyName;
    Context activity;
    /**
     * Set directly rather than through the arguments, so a fragment rebuilt by the system has a
     * null listener; every use checks for null.
     */
    private CommentUtil.OnMarkCancelStashTextListener listener;

    /**
     * Type keys callers pass as the type argument; categoryNames gives each a display label.
     */
    public static String articleType = "article";
    public static String videoType = "video";
    public static String wordType = "word";
    public static String wordDetailType = "word_detail";
    public static String classicCourseType = "classic_course";
    public static String seventyTwoQuestionType = "72_question";
    public static String audioColumnType = "audio_column";
    public static String atlasType = "atlas";
    public static String fmAudiosType = "fm_audios";

    /**
     * Filled once when the class loads, with one label for each of the nine type keys above.
     */
    static HashMap<String, String> categoryNames = new HashMap<>();

    static {
        categoryNames.put(articleType, "文章");
        categoryNames.put(videoType, "视频");
        categoryNames.put(wordType, "瞬眼");
        categoryNames.put(classicCourseType, "精品课");
        categoryNames.put(seventyTwoQuestionType, "72问");
        categoryNames.put(audioColumnType, "通用音频");
        categoryNames.put(atlasType, "图集");
        categoryNames.put(wordDetailType, "瞬眼详情");
        categoryNames.put(fmAudiosType, "FM音频");
    }



    /**
     * A top-level comment: empty father id and name give no reply hint and no father_comment_id in
     * the request.
     */
    public static CreateCommentDialogFragement newInstance(Context context,
                                                           String entity_id,
                                                           String type, String lastContent,
                                                           CommentUtil.OnMarkCancelStashTextListener listener) {
        return newInstanceFull(context, entity_id, "", "", type, lastContent, listener);
    }

    public static CreateCommentDialogFragement newInstanceFull(Context context,
                                                               String entity_id,
                                                               String father_comment_id,
                                                               String name, String type, String lastContent, CommentUtil.OnMarkCancelStashTextListener listener) {
        // These keys must match the ones onCreate reads back.
        Bundle bundle = new Bundle();
        bundle.putString("lastContent", lastContent);
        bundle.putString("entity_guid", entity_id);
        bundle.putString("from", type);
        bundle.putString("fatherCommentId", father_comment_id);
        bundle.putString("name", name);
        CreateCommentDialogFragement dialogFragment = new CreateCommentDialogFragement();
        dialogFragment.setArguments(bundle);
        dialogFragment.listener = listener;
        return dialogFragment;
    }

    /**
     * Focus is requested first so the keyboard attaches to this field; toggleSoftInput flips the
     * keyboard state, so calling it while the keyboard is already up hides it.
     */
    public static void showKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Registered only on the root view, so this handles taps on the background around the input.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (listener != null) {
            listener.markCancelContent(commentContent.getText().toString());
        }
        dismiss();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Assumes the arguments were set by a factory method; without them getArguments is null
        // and these reads throw.
        lastContent = bundle.getString("lastContent");
        entityGuid = bundle.getString("entity_guid");
        String from = bundle.getString("from");
        fatherCommentId = bundle.getString("fatherCommentId");
        replyName = bundle.getString("name");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for the color lookups in the text watcher and for the loading dialog in setPost.
        activity = getActivity();
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_create_comment, null);
        ButterKnife.bind(this, rootView);
        rootView.setOnClickListener(this);
        rootView.setOnKeyListener(this);
        // The draft wins over the hint: with draft "hi" and reply name "x" the field shows "hi"
        // and no hint.
        if (!TextUtils.isEmpty(lastContent)) {
            commentContent.setText(lastContent);
        } else if (!TextUtils.isEmpty(replyName)) {
            commentContent.setHint("回复" + replyName + "：");
        }
        commentContent.setFocusable(true);
        commentContent.setFocusableInTouchMode(true);
        // Also set on the field, because the back key goes to the focused edit text rather than
        // the root view.
        commentContent.setOnKeyListener(this);
        // Added after the draft is set, so that setText does not run this watcher; the post
        // button's starting state comes from the layout.
        commentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any non-zero length enables posting, including text that is only spaces.
                if (charSequence.length() > 0) {
                    post.setTextColor(ContextCompat.getColor(activity, R.color.light_blue));
                    post.setEnabled(true);
                } else {
                    post.setTextColor(ContextCompat.getColor(activity, R.color.very_light_pink));
                    post.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
         //调起软键盘
        commentContent.post(new Runnable() {
            @Override
            public void run() {
                showKeyboard(commentContent);
            }
        });
        return rootView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key code is checked, not the action, so the first back event closes the dialog;
        // returning true stops the dialog's own back handling, and other keys return false so
        // typing still works.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                listener.markCancelContent(commentContent.getText().toString());
            }
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        //修改dialog窗口大小
        super.onStart();
        Window window = getDialog().getWindow();
        if (null != window) {
            // A transparent window at full size lets the layout draw its own background and lets
            // the root view catch taps across the whole screen.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @OnClick({R.id.cancel})
    public void setCancel() {
        if (listener != null) {
            listener.markCancelContent(commentContent.getText().toString());
        }
        dismiss();
    }

    @OnClick({R.id.post})
    public void setPost() {
        // Emptiness is not checked here; it relies on the watcher disabling the post button while
        // the field is empty.
        if (commentContent.getText() != null) {
            Dialog dialog = LoadingDialogUtil.show(activity);
            // Blocked until the request answers so repeated taps cannot send the same comment
            // twice.
            post.setClickable(false);
            Map<String, String> map = new HashMap<>(3);
            // The empty-string prefix turns a null id into the text "null" rather than a null map
            // value.
            map.put("entity_guid", "" + entityGuid);
            if (!TextUtils.isEmpty(fatherCommentId)) {
                map.put("father_comment_id", "" + fatherCommentId);
            }
            map.put("comment", commentContent.getText().toString());
            Api.create(CommentService.class).createComment(map)
                    .subscribe(new BaseSubscriber<Result<Object>>() {
                        @Override
                        public boolean onLoadError(String code, String message, JSONObject data) {
                            String  commentContentStr = commentContent.getText().toString();
                            post.setClickable(true);
                            dialog.dismiss();
                            return false;
                        }

                        @Override
                        public void onNext(Result<Object> data) {
                            super.onNext(data);
                            EventBus.getDefault().post(new IndexValue(0));
                            ToastHelper.showShortToast("评论成功");
                            // The listener is not called on success, so no draft is kept for the
                            // posted text.
                            dismiss();
                            post.setClickable(true);
                            dialog.dismiss();

                        }
                    });
        }
    }


}
