/*
 * Lists notification messages in a RecyclerView and adds one progress footer row after them when
 * the list is non-empty. Each message's data object is turned through Gson into an org.json
 * JSONObject, whose type and subtype fields decide what the row shows and which screen a tap
 * opens. Screens are started through the BaseActivity that onCreateViewHolder records from the
 * parent. The footer picks its loading state from the RecyclerViewUtil given to
 * setRecyclerViewUtil.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.MessageBean;
import com.talrovex.video.bean.Product;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.NewCommentListFragment;
import com.talrovex.video.fragment.ProductFragment;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.fragment.recommend.TalkDetailFragment;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageAdapter extends RecyclerView.Adapter {
    private List<MessageBean> messages = new ArrayList<>();
    /**
     * Null until the first onCreateViewHolder call, which fills it from the parent view.
     */
    private Context context;
    /**
     * Overwritten on every bind of a message row, so after binding these hold the values of the
     * last row bound, not of a row that is tapped later.
     */
    String messageType = null;
    String messageSubtype = null;
    private RecyclerViewUtil recyclerViewUtil;

    @Override
    public int getItemCount() {
        // A non-empty list gets one extra row for the footer: 20 messages give 21 rows, and an
        // empty list gives 0, so no footer appears.
        if (messages.size() > 0) {
            return messages.size() + 1;
        } else {
            return messages.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The index just past the last message is the footer (type 1); with 20 messages, position
        // 20 is the footer and positions 0 to 19 are messages (type 0).
        if (position == messages.size()) {
            return 1;
        }
        return 0;
    }


    public void setMessages(List<MessageBean> messages) {
        this.messages = messages;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            MessageBean message = messages.get(position);
            Object object = message.getData();
            ViewHolder viewHolder = (ViewHolder) holder;
            Gson gson = new Gson();
            JSONObject jsonObject = null;
            // Reset first so that a row whose data lacks type or subtype doesn't inherit the
            // previous row's values.
            messageType = null;
            messageSubtype = null;
            try {
                // The data object goes to a Gson tree, is printed as a string and is parsed again
                // as an org.json object, so its keys can be read with has and getString.
                jsonObject = new JSONObject(String.valueOf(gson.toJsonTree(object).getAsJsonObject()));
                if (jsonObject.has("type")) {
                    messageType = jsonObject.getString("type");
                }
                if (jsonObject.has("subtype")) {
                    messageSubtype = jsonObject.getString("subtype");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            viewHolder.messageTitle.setText(message.getMessage());
            // timeCreated is parsed as a number and multiplied by 1000 before formatRelativeTime;
            // a non-numeric value makes parseLong throw NumberFormatException.
            long timeStamp = Long.parseLong(message.getTimeCreated());
            viewHolder.messageDate.setText(DateTimeUtils.formatRelativeTime(timeStamp * 1000));
            // The remind marker shows only for unread messages; both branches set it because the
            // holder may be recycled from a row in the other state.
            if (message.isRead()) {
                viewHolder.messageRemind.setVisibility(View.GONE);
            } else {
                viewHolder.messageRemind.setVisibility(View.VISIBLE);
            }
            // Post notices hide the comment line and open the article whose post_guid is in the
            // data; a missing or non-integer post_guid leaves guid at 0.
            if ("new_post_by_following_tag".equals(messageType) || "new_post_by_following_user".equals(messageType) || "post_approved".equals(messageType)) {
                viewHolder.messageComment.setVisibility(View.GONE);
                int guid = 0;
                try {
                    guid = jsonObject.getInt("post_guid");
                    jsonObject.getString("post_title");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                int finalGuid = guid;
                viewHolder.itemView.setOnClickListener(v -> openArticle(finalGuid, v));
            } else if ("new_follower".equals(messageType)) {//关注了你
                viewHolder.messageComment.setVisibility(View.GONE);
                int follower = 0;
                try {
                    follower = jsonObject.getInt("follower_user_guid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String followerId = String.valueOf(follower);
                viewHolder.itemView.setOnClickListener(v -> openAuthor(followerId, v));
            } else if ("new_comment".equals(messageType) || "new_reply_comment".equals(messageType) || "comment_starred".equals(messageType) || "upvote_comment".equals(messageType)) {
                String comment = null;
                try {
                    comment = jsonObject.getString("comment");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                viewHolder.messageComment.setVisibility(View.VISIBLE);
                viewHolder.messageComment.setText(comment);
                int guid = 0;
                try {
                    guid = jsonObject.getInt("post_guid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                int finalGuid = guid;
                // The subtype is captured for this row and written back to the shared field at
                // click time, because openComment reads messageSubtype and later binds overwrite
                // it.
                String finalMessageSubtype = messageSubtype;
                viewHolder.itemView.setOnClickListener(v -> {
                    messageSubtype = finalMessageSubtype;
                    openComment(finalGuid, v);
                });
            } else if ("upvote_entity".equals(messageType)) {
                String subtype = null;
                int guid = 0;
                try {
                    guid = jsonObject.getInt("post_guid");
                    subtype = jsonObject.getString("subtype");
                    jsonObject.getString("post_title");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                viewHolder.messageComment.setVisibility(View.GONE);
                String finalSubtype = subtype;
                int finalGuid = guid;
                viewHolder.itemView.setOnClickListener(v -> openEntity(finalSubtype, finalGuid, v));
            } else if ("post_rejected".equals(messageType)) {
                //不通过
                String text = null;
                try {
                    text = jsonObject.getString("text");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                viewHolder.messageComment.setVisibility(View.VISIBLE);
                viewHolder.messageComment.setText(text);
                // Rejected posts show the rejection text and get an empty listener, which replaces
                // any listener left on a recycled row.
                viewHolder.itemView.setOnClickListener(v -> {
                });
            } else if ("event_application_refused".equals(messageType) || "event_application_approved".equals(messageType)) {
                viewHolder.messageComment.setVisibility(View.GONE);
                try {
                    jsonObject.getInt("event_guid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                viewHolder.itemView.setOnClickListener(v -> {
                });
            } else if ("apply_test".equals(messageType) || "submit_test_report".equals(messageType)) {
                viewHolder.messageComment.setVisibility(View.GONE);
                viewHolder.itemView.setOnClickListener(v -> {
                });
            } else {
                viewHolder.messageComment.setVisibility(View.GONE);
                viewHolder.itemView.setOnClickListener(v -> {
                });
            }
        } else {
            // Any holder that isn't a message ViewHolder is the progress footer;
            // setRecyclerViewUtil must have been called before the footer binds.
            ProgressBarViewHolder progressBarViewHolder = (ProgressBarViewHolder) holder;
            // false is passed only when the message count is a multiple of 10 and recyclerViewUtil
            // still reports more data: 20 messages with more data give false, while 23 messages,
            // or 20 with no more data, give true.
            if (messages.size() % 10 == 0 && !recyclerViewUtil.isNoMoreData()) {
                progressBarViewHolder.setLoadingState(false);
            } else {
                progressBarViewHolder.setLoadingState(true);
            }
        }
    }

    private void openArticle(int guid, View v) {
        ArticleContentFragment fragment = ArticleContentFragment.newInstance(guid);
        ((BaseActivity) context).startFragment(fragment, ArticleContentFragment.class.getName());


    }

    private void openAuthor(String userId, View v) {
        AuthorFragment fragment = AuthorFragment.Companion.newInstance(userId);
        ((BaseActivity) context).startFragment(fragment, AuthorFragment.class.getName());
    }

    /**
     * Reads the shared messageSubtype field: "post" opens the article with true as the second
     * argument, and any other value opens NewCommentListFragment for the guid.
     */
    private void openComment(int guid, View v) {
        if ("post".equals(messageSubtype)) {
            ArticleContentFragment articleContentFragment = ArticleContentFragment.newInstance(guid, true);
            ((BaseActivity) context).startFragment(articleContentFragment, ArticleContentFragment.class.getName());
        } else {
            NewCommentListFragment commentFragment = NewCommentListFragment.newInstance(guid);
            ((BaseActivity) context).startFragment(commentFragment, NewCommentListFragment.class.getName());
        }
    }

    /**
     * Only the product_show, auction_talk and post subtypes open a screen; product_show wraps the
     * guid in a new Product for ProductFragment, and other subtypes, including null, do nothing.
     */
    private void openEntity(String subtype, int guid, View v) {
        if ("product_show".equals(subtype)) {
            Product project = new Product();
            project.setGuid(guid);
            ProductFragment productFragment = ProductFragment.newInstance(project);
            ((BaseActivity) context).startFragment(productFragment, ProductFragment.class.getName());
        } else if ("auction_talk".equals(subtype)) {
            TalkDetailFragment detailFragment = TalkDetailFragment.newInstance(guid);
            ((BaseActivity) context).startFragment(detailFragment, TalkDetailFragment.class.getName());
        } else if ("post".equals(subtype)) {
            ArticleContentFragment articleContentFragment = ArticleContentFragment.newInstance(guid);
            ((BaseActivity) context).startFragment(articleContentFragment, ArticleContentFragment.class.getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the parent here, so the click handlers' BaseActivity cast depends
        // on the RecyclerView living in a BaseActivity.
        context = parent.getContext();
        // viewType 0 from getItemViewType inflates a message row; any other value inflates the
        // progress footer.
        if (viewType == 0) {
            View itemview = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
            return new ViewHolder(itemview);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_progress_bar_3, parent, false);
            return new ProgressBarViewHolder(view);
        }
    }

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.divider)
        TextView divider;
        @BindView(R.id.message_title_line)
        RelativeLayout titleLine;
        @BindView(R.id.message_remind)
        ImageView messageRemind;
        @BindView(R.id.message_title)
        TextView messageTitle;
        @BindView(R.id.message_comment)
        TextView messageComment;
        @BindView(R.id.message_date)
        TextView messageDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
