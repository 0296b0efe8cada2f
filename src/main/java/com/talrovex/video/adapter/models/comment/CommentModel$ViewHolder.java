/*
 * Declares a package-private view holder for a comment row. Its twenty-two annotated fields tie
 * the author, avatar, star, like and dislike, time, content, reply, conversation, up, delete and
 * parent views to layout ids. CommentModel$ViewHolder_ViewBinding, in the same package, assigns
 * and clears these fields directly, so renaming one requires the same change there.
 */
package com.talrovex.video.adapter.models.comment;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.talrovex.video.adapter.recyclerview.TypedItem;
import com.talrovex.video.widget.RoundImageView;
import com.talrovex.video.R;

class CommentModel$ViewHolder extends TypedItem.ItemHolder {
    @BindView(R.id.is_star_bar)
    TextView isStarBar;
    /**
     * avatar uses RoundImageView, so a layout that puts a different view class at this id fails
     * binding.
     */
    @BindView(R.id.avatar)
    RoundImageView avatar;
    @BindView(R.id.image_layout)
    FrameLayout imageLayout;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.is_star)
    ImageView isStar;
    @BindView(R.id.author_layout)
    LinearLayout authorLayout;
    @BindView(R.id.like_image)
    ImageView likeImage;
    @BindView(R.id.number_of_like)
    TextView numberOfLike;
    @BindView(R.id.like)
    LinearLayout like;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.comment_content)
    TextView commentContent;
    @BindView(R.id.comment_reply)
    TextView commentReply;
    @BindView(R.id.layout_reply)
    LinearLayout layoutReply;
    @BindView(R.id.number_of_dislike)
    TextView numberOfDislike;
    @BindView(R.id.layout_step)
    LinearLayout layoutStep;
    /**
     * commentConversation is typed as a RadioButton, and binding checks that exact class against
     * the layout.
     */
    @BindView(R.id.comment_conversation)
    RadioButton commentConversation;
    @BindView(R.id.layout_conversation)
    LinearLayout layoutConversation;
    @BindView(R.id.text_up)
    TextView textUp;
    @BindView(R.id.layout_up)
    LinearLayout layoutUp;
    @BindView(R.id.text_del)
    TextView textDel;
    @BindView(R.id.layout_del)
    LinearLayout layoutDel;
    @BindView(R.id.layout_parent)
    LinearLayout layoutParent;

    protected CommentModel$ViewHolder() {
        super(null);
    }
}
