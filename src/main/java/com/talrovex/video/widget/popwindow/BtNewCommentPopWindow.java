/*
 * An operations pop-up for one comment, using the PopWindowBottomAnimation style, that offers
 * reply and copy, plus star, unstar and delete for owners. bindComment inflates the layout, binds
 * views, chooses which actions are visible and routes every click to onClick. Reply checks for a
 * deleted comment and a login key before posting a create-comment notification. Star, unstar and
 * delete call the comment service and on success post an IndexValue event, toast and dismiss. The
 * close icon or root area dismisses.
 */
package com.talrovex.video.widget.popwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.event.IndexValue;
import com.talrovex.video.event.NotificationMessage;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.ClipboardUtils;
import com.talrovex.video.widget.ToastHelper;
import com.talrovex.video.widget.popwindow.share.BasePopWindow;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class BtNewCommentPopWindow extends BasePopWindow implements View.OnClickListener {
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.recyclerview)
    RelativeLayout recyclerview;
    View contentView;
    //是否显示加精和删除操作
    boolean isOwner;
    /**
     * Kept for the login check and the clipboard copy in onClick.
     */
    Context context;
    /**
     * Null when the pop-up is built with the two-argument constructor.
     */
    String attitude;
    @BindView(R.id.cancel_star)
    TextView delete, star, reply, copy, cancelStar;
    Comment comment;

    /**
     * Leaves attitude null, so a reply then posts the text "null" as its attitude.
     */
    public BtNewCommentPopWindow(Context context, Comment comment) {
        super(context);
        bindComment(context, comment);
    }

    public BtNewCommentPopWindow(Context context, Comment comment, String attitude) {
        super(context);
        this.attitude = attitude;
        bindComment(context, comment);
    }

    /**
     * Each call inflates a fresh layout and replaces the content view, so calling it again rebinds
     * every view and listener to the given comment.
     */
    public void bindComment(Context context, Comment comment) {
        this.context = context;
        this.comment = comment;
        this.contentView = LayoutInflater.from(context).inflate(R.layout.item_comment_operation, null);
        ButterKnife.bind(this, contentView);
        // For owners, star and cancelStar are shown one at a time, chosen by the comment's starred
        // state.
        if (isOwner) {
            star.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);
            if (comment.isIs_comment_stared()) {
                star.setVisibility(View.GONE);
                cancelStar.setVisibility(View.VISIBLE);
            } else {
                star.setVisibility(View.VISIBLE);
                cancelStar.setVisibility(View.GONE);
            }
        } else {
            star.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        }

        setContentView(contentView);

        reply.setOnClickListener(this);
        copy.setOnClickListener(this);
        star.setOnClickListener(this);
        delete.setOnClickListener(this);
        cancelStar.setOnClickListener(this);
        close.setOnClickListener(this);
        // The root area also routes here and falls to the default dismiss branch.
        contentView.setOnClickListener(this);
        setAnimationStyle(R.style.PopWindowBottomAnimation);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reply:
                // Only reply checks for a null comment; the other actions read comment directly
                // and need a non-null one.
                if (comment == null) {
                    ToastHelper.showShortToast("该评论已被删除");
                    dismiss();
                    return;
                }

                // An empty user key means no login, so the login flow starts instead of the event
                // being posted.
                if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                    VerifyLoginUtil.initVerify(context, "");
                } else {
                    // attitude is concatenated into a string and passed, with the comment, to
                    // subscribers of CREATE_COMMENT_TYPE.
                    EventBus.getDefault().post(new NotificationMessage(NotificationMessage.CREATE_COMMENT_TYPE, "" + attitude, comment));
                }
                dismiss();
                break;
            case R.id.copy:
                // Copy leaves the pop-up open after the toast.
                ClipboardUtils.copyToClipboard(context, comment.getComment());
                ToastHelper.showShortToast("复制评论成功");
                break;
            case R.id.star:
                // Only onNext is overridden, so a failure goes to BaseSubscriber's handling and
                // the pop-up stays open; success posts IndexValue(9).
                Api.create(CommentService.class).starComment(comment.getComment_id()).subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        EventBus.getDefault().post(new IndexValue(9));
                        ToastHelper.showShortToast("加精评论成功");
                        BtNewCommentPopWindow.this.dismiss();
                        cancelStar.setVisibility(View.GONE);
                        star.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.cancel_star:
                // Follows the same flow as star, with the unstar call and the same IndexValue(9)
                // event.
                Api.create(CommentService.class).cancelStarComment(comment.getComment_id()).subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        EventBus.getDefault().post(new IndexValue(9));
                        ToastHelper.showShortToast("取消加精成功");
                        BtNewCommentPopWindow.this.dismiss();
                        cancelStar.setVisibility(View.VISIBLE);
                        star.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.delete:
                // The service takes the id as a string in a one-entry map; success posts
                // IndexValue(8) rather than 9.
                Map<String, String> map = new HashMap<>(1);
                map.put("comment_id", String.valueOf(comment.getComment_id()));
                Api.create(CommentService.class).deleteComment(map).subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        EventBus.getDefault().post(new IndexValue(8));
                        ToastHelper.showShortToast("删除评论成功");
                        BtNewCommentPopWindow.this.dismiss();
                    }
                });
                break;

            // The close icon and the root area land here.
            default:
                dismiss();
        }
    }
}
