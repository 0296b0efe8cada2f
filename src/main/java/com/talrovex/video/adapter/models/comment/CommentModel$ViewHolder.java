package com.talrovex.video.adapter.models.comment;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.talrovex.video.adapter.recyclerview.TypedItem;
import com.talrovex.video.widget.RoundImageView;

/**
 * The class and its fields are package-private so the binding class in this package can assign all
 * twenty-two views. The ids must match those in CommentModel$ViewHolder_ViewBinding.
 */
class CommentModel$ViewHolder extends TypedItem.ItemHolder {
    @BindView(2131362701)
    TextView isStarBar;
    @BindView(2131361989)
    RoundImageView avatar;
    @BindView(2131362666)
    FrameLayout imageLayout;
    @BindView(2131361957)
    TextView author;
    @BindView(2131362700)
    ImageView isStar;
    @BindView(2131361965)
    LinearLayout authorLayout;
    @BindView(2131362758)
    ImageView likeImage;
    @BindView(2131362932)
    TextView numberOfLike;
    @BindView(2131362756)
    LinearLayout like;
    @BindView(butterknife.R.id.time)
    TextView time;
    @BindView(2131362141)
    TextView commentContent;
    @BindView(2131362147)
    TextView commentReply;
    @BindView(2131362730)
    LinearLayout layoutReply;
    @BindView(2131362928)
    TextView numberOfDislike;
    @BindView(2131362731)
    LinearLayout layoutStep;
    /**
     * This is a RadioButton, not a TextView. The binding requests this exact type, so the widget
     * in the layout must stay one.
     */
    @BindView(2131362142)
    RadioButton commentConversation;
    @BindView(2131362727)
    LinearLayout layoutConversation;
    @BindView(2131363400)
    TextView textUp;
    @BindView(2131362733)
    LinearLayout layoutUp;
    @BindView(2131363394)
    TextView textDel;
    @BindView(2131362728)
    LinearLayout layoutDel;
    @BindView(2131362729)
    LinearLayout layoutParent;

    /**
     * No item view is given here. The fields are set only by the binding class.
     */
    protected CommentModel$ViewHolder() {
        super(null);
    }
}
