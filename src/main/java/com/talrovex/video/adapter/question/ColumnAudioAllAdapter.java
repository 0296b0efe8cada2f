/*
 * Feeds a RecyclerView that shows one audio column as three kinds of row: a header for the column,
 * one row per audio, and a loading footer. items holds the AudioColumn at index 0 and Audio
 * objects after it. The footer is a virtual row at position items.size() with no entry in the
 * list. Binding the header stores its AudioColumn in audioColumn, and audio rows read its purchase
 * flag from there, so the header must be bound before any audio row. Tapping an audio row opens
 * its detail fragment, and the header's auto-play button posts an event on the default EventBus.
 */
package com.talrovex.video.adapter.question;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.bean.question.AudioColumn;
import com.talrovex.video.bean.question.Respondent;
import com.talrovex.video.event.Placeholder;
import com.talrovex.video.fragment.question.ColumnAudioDetailFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.util.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ColumnAudioAllAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The three view type values only need to differ, since onCreateViewHolder and
     * onBindViewHolder both compare against them.
     */
    private static int audioViewType = 1;
    private static int progressViewType = 2;
    private static int columnViewType = 0;
    /**
     * Supplies the footer's no-more-data flag; it must be set through setRecyclerViewUtil before
     * the footer row is bound.
     */
    private RecyclerViewUtil recyclerViewUtil;
    /**
     * Column from the most recent header bind; audio rows read isBuy from it.
     */
    AudioColumn audioColumn;
    boolean autoPlay = false;

    /**
     * No change is notified here, so the view picks up the new list only after a notify call or a
     * fresh layout.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Only the header row at position 0 shows the auto-play button, so only that row is
        // rebound.
        notifyItemChanged(0);
    }

    private List<Object> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        // For items [column, a1, a2] the count is 4, the fourth row being the footer. An empty
        // list gives 0, so no footer is shown.
        if (items.size() > 0) {
            return items.size() + 1;
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order, so position 0 is always the header. With three items,
        // positions 1 and 2 are audio rows and 3 is the footer.
        if (position == 0) {
            return columnViewType;
        } else if (position == items.size()) {
            return progressViewType;
        } else {
            return audioViewType;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == columnViewType) {
            final ViewHolderOne viewholder = (ViewHolderOne) holder;
            // Kept in the field so that later audio rows can test whether the whole column was
            // bought.
            audioColumn = (AudioColumn) items.get(position);
            // A null or empty URL skips the load and leaves whatever image the recycled view last
            // showed.
            if (!TextUtils.isEmpty(audioColumn.getAudioColumnImage())) {
                GlideUtil.loadPic(context, audioColumn.getAudioColumnImage(), viewholder.mImg);
            }

            viewholder.mTitle.setText(audioColumn.getTitle());

            viewholder.mSummary.setText(audioColumn.getMain());

            // GONE rather than INVISIBLE, so the button takes no space while auto-play is off.
            viewholder.mAutoPlay.setVisibility(autoPlay ? View.VISIBLE : View.GONE);
            viewholder.mAutoPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap only posts a Placeholder event; subscribers on the default bus
                    // decide what happens.
                    EventBus.getDefault().post(new Placeholder());
                }
            });

        } else if (getItemViewType(position) == audioViewType) {
            final ViewHolderTwo viewholder = (ViewHolderTwo) holder;
            final Audio audio = (Audio) items.get(position);

            if (!TextUtils.isEmpty(audio.getAudio_vertical_cover_image())) {
                GlideUtil.loadPic(context, audio.getAudio_vertical_cover_image(), viewholder.mImg);
            }

            viewholder.mTitle.setText(audio.getTitle());

            // Only the first respondent is shown. With none, the author text keeps whatever the
            // recycled row last showed.
            if (audio.getRespondent().size() > 0) {
                Respondent respondent = audio.getRespondent().get(0);
                if (TextUtils.isEmpty(respondent.getSignature())) {
                    viewholder.mAuthorName.setText(respondent.getUsername());
                } else {
                    // A username "name" with signature "bio" gives "name（bio）", using full-width
                    // parentheses.
                    viewholder.mAuthorName.setText(respondent.getUsername() + "（" + respondent.getSignature() + "）");
                }
            }

            //是否买过该专栏和单品
            if (audioColumn.isBuy() || audio.is_buy()) {
                viewholder.mGeneralPrice.setVisibility(View.GONE);
                viewholder.mProPrice.setVisibility(View.GONE);
                viewholder.mBought.setVisibility(View.VISIBLE);
            } else {
                viewholder.mGeneralPrice.setVisibility(View.VISIBLE);
                viewholder.mProPrice.setVisibility(View.VISIBLE);
                viewholder.mBought.setVisibility(View.GONE);
                viewholder.mGeneralPrice.setText(audio.getGeneral_price());
                // A pro price of 9.9 is shown as "PRO：9.9".
                viewholder.mProPrice.setText("PRO：" + audio.getPro_price());
            }

            // The publish time is in seconds. Multiplying by the long literal 1000L gives
            // milliseconds and makes the product long, so large second counts do not overflow an
            // int.
            viewholder.mTime.setText(DateTimeUtils.formatRelativeTime(audio.getTime_published() * 1000L));
            viewholder.mNumPlay.setText(NumberFormatter.formatThousands(audio.getPlay_num()));

            // A new listener is set on each bind so it captures the Audio of the position now
            // shown, not of an earlier one.
            viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The parent's context must be a BaseActivity for this cast to succeed.
                    ColumnAudioDetailFragment fragment = ColumnAudioDetailFragment.newInstance(audio.getGuid(), audio.getAudio_column_guid());
                    ((BaseActivity) context).startFragment(fragment, ColumnAudioDetailFragment.class.getName());
                }
            });

        } else if (getItemViewType(position) == progressViewType) {
            ((ProgressBarViewHolder) holder).setLoadingState(recyclerViewUtil.isNoMoreData());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored on every creation; later binds use it for image loading and for starting
        // fragments.
        context = parent.getContext();
        if (viewType == columnViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_column, parent, false);
            return new ViewHolderOne(view);

        } else if (viewType == progressViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.viewholder_loading_footer, parent, false);
            return new ProgressBarViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_all, parent, false);
            return new ViewHolderTwo(view);
        }

    }

    /**
     * Header row holder; ButterKnife.bind fills these fields through the matching _ViewBinding
     * class.
     */
    static class ViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView mImg;

        @BindView(R.id.summary)
        TextView mSummary;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.auto_play)
        ImageView mAutoPlay;

        public ViewHolderOne(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for one audio row, with price views and a bought badge that are shown alternately.
     */
    static class ViewHolderTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView mImg;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.num_play)
        TextView mNumPlay;

        @BindView(R.id.author_name)
        TextView mAuthorName;
        @BindView(R.id.general_price)
        TextView mGeneralPrice;
        @BindView(R.id.pro_price)
        TextView mProPrice;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.bought)
        ImageView mBought;

        public ViewHolderTwo(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Must be called before the footer row is bound, since that bind reads the no-more-data flag
     * from it.
     */
    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }

}
