/*
 * Lists a user's timeline entries as rows built in code, each a headline prefixed with the
 * username, a bold title and a relative time. One footer row follows, and its progress state comes
 * from the shared RecyclerViewUtil. The caller hands over the list and user through setTimeline
 * and then notifies. The footer exists only while the list is non-empty, at the position equal to
 * its size.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.account.bean.User;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.UserCenterBean;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;
import com.talrovex.video.R;

/**
 * An author's timeline: one row per entry (what the author did, the title it concerns, when),
 * then a load-more footer once there are entries.
 */
public class AuthorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Starts empty rather than null, so getItemCount works before setTimeline is called.
     */
    private List<UserCenterBean.TimelineBean> timeline = new ArrayList<>();
    private User user;
    /**
     * Optional; while it is null the footer is still created, but its loading state is never set.
     */
    private RecyclerViewUtil recyclerViewUtil;

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }

    /**
     * The list is kept by reference; notify the adapter after changing it.
     */
    public void setTimeline(User user, List<UserCenterBean.TimelineBean> timeline) {
        this.user = user;
        this.timeline = timeline;
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the footer; otherwise the footer adds one row,
        // e.g. 3 entries give 4 rows.
        return timeline.isEmpty() ? 0 : timeline.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row, whose index equals the entry count, is the footer; every earlier
        // index maps straight into timeline.
        return position == timeline.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == TYPE_FOOTER) {
            return new ProgressBarViewHolder(LayoutInflater.from(context).inflate(R.layout.item_progress_bar_3, parent, false));
        }
        return new TimelineViewHolder(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TimelineViewHolder) {
            // Reached only for positions below timeline.size(), because the footer position gets a
            // ProgressBarViewHolder.
            UserCenterBean.TimelineBean item = timeline.get(position);
            TimelineViewHolder timelineHolder = (TimelineViewHolder) holder;
            String headline = item.getHeadline();
            // Prefixes the username unless the headline already starts with it: user u1 with
            // headline "liked this" gives "u1 liked this". A null user or headline is shown
            // unchanged.
            if (user != null && headline != null && !headline.startsWith(user.getUsername())) {
                headline = user.getUsername() + " " + headline;
            }
            timelineHolder.headline.setText(headline);
            timelineHolder.title.setText(item.getObjectTitle());
            // timeCreated is seconds as text, so it is parsed and scaled to milliseconds:
            // "1700000000" becomes 1700000000000. A null or non-numeric value makes parseLong
            // throw.
            timelineHolder.time.setText(DateTimeUtils.formatRelativeTime(Long.parseLong(item.getTimeCreated()) * 1000L));
        } else if (holder instanceof ProgressBarViewHolder && recyclerViewUtil != null) {
            ((ProgressBarViewHolder) holder).setLoadingState(recyclerViewUtil.isNoMoreData());
        }
    }

    /**
     * Builds its row in code instead of inflating a layout: a vertical LinearLayout holding
     * headline, title and time in that order.
     */
    static class TimelineViewHolder extends RecyclerView.ViewHolder {
        final TextView headline;
        final TextView title;
        final TextView time;

        TimelineViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout layout = (LinearLayout) itemView;
            layout.setOrientation(LinearLayout.VERTICAL);
            // 15dp converted to pixels, e.g. 30px at density 2.
            int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            // RecyclerView.LayoutParams make the row span the list width, with its height wrapping
            // the three texts.
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            headline = text(context, 13, Color.GRAY);
            title = text(context, 16, Color.BLACK);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            time = text(context, 12, Color.GRAY);
            layout.addView(headline);
            layout.addView(title);
            layout.addView(time);
        }

        /**
         * Sets the size in sp, so the text follows the user's font scale.
         */
        private static TextView text(Context context, int sizeSp, int color) {
            TextView textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            textView.setTextColor(color);
            return textView;
        }
    }
}
