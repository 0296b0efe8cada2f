/*
 * A comment-entry pop-up for one entity. It opens with the text field focused and the soft
 * keyboard toggled. On confirm it sends the text, user name, entity id and attitude to the comment
 * service. Success posts an IndexValue(0) event, shows a toast and dismisses; failure shows an
 * error toast and leaves the pop-up open. Any other click, such as cancel or the root area,
 * dismisses.
 */
package com.talrovex.video.widget.popwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.event.IndexValue;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.widget.ToastHelper;
import com.talrovex.video.widget.popwindow.share.BasePopWindow;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

//发布评论
public class BtCommentPopWindow extends BasePopWindow implements View.OnClickListener {
    @BindView(R.id.comment_content)
    EditText commentContent;
    /**
     * The binding class assigns cancel from R.id.cancel and confirm from R.id.confirm.
     */
    @BindView(R.id.confirm)
    TextView cancel, confirm;
    int entityGuid;
    /**
     * Passed through unchanged as the request's attitude value.
     */
    String attitude;

    public BtCommentPopWindow(Context context, int entityGuid, String attitude) {
        super(context);
        this.entityGuid = entityGuid;
        this.attitude = attitude;
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_comment, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        view.setOnClickListener(this);
        commentContent.setFocusable(true);
        commentContent.setFocusableInTouchMode(true);
        // The field is made focusable and focused first so typed input lands in it;
        // toggleSoftInput flips keyboard visibility, showing it when hidden.
        commentContent.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) commentContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // Only an empty field is rejected; whitespace-only text is still sent.
                if (!TextUtils.isEmpty(commentContent.getText())) {
                    Map<String, String> map = new HashMap<>(4);
                    map.put("commentator", AppPreferences.getInstance().getLastUserName());
                    // entityGuid is sent as its decimal string.
                    map.put("entity_guid", "" + entityGuid);
                    map.put("comment", commentContent.getText().toString());
                    map.put("attitude", attitude);
                    Api.createRX(CommentService.class).createComment(map).subscribe(new BaseSubscriber<Result<Object>>() {
                        @Override
                        public void onError(Throwable t) {
                            // The pop-up is not dismissed on failure, so the typed text stays in
                            // the field.
                            super.onError(t);
                            ToastHelper.showShortToast("评论失败");
                        }

                        @Override
                        public void onNext(Result<Object> result) {
                            super.onNext(result);
                            EventBus.getDefault().post(new IndexValue(0));
                            ToastHelper.showShortToast("评论成功");
                            BtCommentPopWindow.this.dismiss();
                        }
                    });
                } else {
                    ToastHelper.showShortToast("评论内容不能为空");
                }
                break;
            default:
                dismiss();
        }
    }
}
