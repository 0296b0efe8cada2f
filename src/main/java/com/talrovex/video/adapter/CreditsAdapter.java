/*
 * Lists wealth or contribution records under a header row, followed by a footer row. sourceType
 * decides whether the header is the wealth layout or the level layout, and which index each record
 * shows. onCreateViewHolder picks a layout by view type and records the Context, then
 * onBindViewHolder fills the header from AppPreferences, the records from the list, and the footer
 * from the list size and RecyclerViewUtil. Record rows compare each entry's day with the previous
 * entry's day to choose between a date line and a divider.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.CreditsBean;
import com.talrovex.video.fragment.mine.CreditChargeFragment;
import com.talrovex.video.fragment.mine.TMoneyFragment;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.RoundedCornerTransform;

import java.util.ArrayList;
import java.util.List;

public class CreditsAdapter extends RecyclerView.Adapter{
    private List<CreditsBean> credits = new ArrayList<>();
    private Context context;
    private RecyclerViewUtil recyclerViewUtil;
    private String sourceType;


    /**
     * Re-binds only the header, so values read from AppPreferences, such as the wealth figure, can
     * refresh without redrawing the records.
     */
    public void notifyTopChanged(){
        notifyItemChanged(0);
    }

    public void setCredits(List<CreditsBean> credits) {
        // Held by reference, and the header and footer rows shift with its size.
        this.credits = credits;
        notifyDataSetChanged();
    }

    /**
     * The header layout is chosen at holder creation, so the type should be set before the list is
     * first shown; "TMoney" is the only value checked for.
     */
    public void setSourceType(String type) {
        this.sourceType = type;
    }

    @Override
    public int getItemCount() {
        // header row plus load-more footer when there is data
        return credits.size() > 0 ? credits.size() + 2 : credits.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header at index 0, 2 is the footer at credits.size()+1, and 1 is every
        // record between. With 3 records, the header is at 0, the records at 1–3, and the footer
        // at 4. With no records, no rows exist at all.
        if (position == 0) {
            return 0;
        }else if(position == credits.size()+1){
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TMoneyTopViewHolder) {
            TMoneyTopViewHolder tMoneyTopViewHolder = (TMoneyTopViewHolder)holder;
            // The float is cast to long before formatting, which truncates it: 1234.9 shows as
            // 1234.
            float wealth = AppPreferences.getInstance().getWealthIndex();
            tMoneyTopViewHolder.wealthNow.setText("当前钛币: " + NumberFormatter.formatThousandsLong((long)wealth));
        }
       else if (holder instanceof LevelTopViewHolder) {
            LevelTopViewHolder levelTopViewHolder = (LevelTopViewHolder) holder;
            // With no stored avatar URL, a local drawable derived from the last user's guid is
            // shown; otherwise Glide loads the URL with rounded corners and a 100 ms cross-fade.
            if (TextUtils.isEmpty(AppPreferences.getInstance().getAvatar())){
                levelTopViewHolder.photo.setImageResource(
                        AppUtils.getAvatarResId(
                                AppPreferences.getInstance().getLastUserGuid()));
            }else {
                Glide.with(context).load(AppPreferences.getInstance().getAvatar()).
                        apply(new RequestOptions().transform(new RoundedCornerTransform(context)))
                        .transition(DrawableTransitionOptions.withCrossFade(100)).into(levelTopViewHolder.photo);
            }
            levelTopViewHolder.name.setText(AppPreferences.getInstance().getLastUserName());
        }else if(holder instanceof  ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Row positions are one ahead of list indices because of the header: position 1 shows
            // credits.get(0).
            CreditsBean bean = credits.get(position - 1);
            // time_created is parsed from text as seconds; a non-numeric value throws
            // NumberFormatException here. The value is multiplied by 1000 for the date text.
            long creditTime = Long.parseLong(bean.getTime_created());
            viewHolder.dateTime.setText(DateTimeUtils.formatDotDate(creditTime*1000));
            viewHolder.actionText.setText(bean.getAction());
            // TMoney lists show wealth_index with the credit label; any other source shows
            // contribution_index with the contribution label.
            if ("TMoney".equals(sourceType)) {
                viewHolder.wealthNum.setText(String.valueOf(bean.getWealth_index()));
                viewHolder.dateText.setText(context.getString(R.string.credit));
            }else {
                viewHolder.dateText.setText(context.getString(R.string.use_contribution));
                viewHolder.wealthNum.setText(String.valueOf(bean.getContribution_index()));
            }
            // The first record always gets the date line and no divider; creditDetail appears only
            // there, and only for TMoney.
            if (position == 1){
                if ("TMoney".equals(sourceType)) {
                    viewHolder.creditDetail.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.creditDetail.setVisibility(View.GONE);
                }
                viewHolder.divider.setVisibility(View.GONE);
                viewHolder.dateLine.setVisibility(View.VISIBLE);
            }else {
                viewHolder.creditDetail.setVisibility(View.GONE);
                // show the date line only when the day differs from the previous entry
                long nextCreditTime = Long.parseLong(credits.get(position-2).getTime_created());
                long creditToDay = DateTimeUtils.getDayStartSeconds(creditTime);
                long nextCreditToDay = DateTimeUtils.getDayStartSeconds(nextCreditTime);
                // If the records fall on different days, this row opens a new date group; if they
                // are on the same day, a divider replaces the date line.
                if(nextCreditToDay !=  creditToDay){
                    viewHolder.divider.setVisibility(View.GONE);
                    viewHolder.dateLine.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.divider.setVisibility(View.VISIBLE);
                    viewHolder.dateLine.setVisibility(View.GONE);
                }
            }
        } else {
            ProgressBarViewHolder progressBarViewHolder  = (ProgressBarViewHolder) holder;
            // The same footer rule as the comment list: 20 records with more available give false,
            // and 23 records give true.
            if (credits.size() % 10 == 0 && !recyclerViewUtil.isNoMoreData()) {
                progressBarViewHolder.setLoadingState(false);
            } else {
                progressBarViewHolder.setLoadingState(true);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Set on every create and read by binding and by the header click handlers, which cast it
        // to an activity type.
        context = parent.getContext();
        if (viewType == 0) {
            // The header class depends on sourceType at creation time, so the instanceof chain in
            // onBindViewHolder follows whichever header was built.
            if ("TMoney".equals(sourceType)) {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_tmoney_top, parent, false);
                return new TMoneyTopViewHolder(view);
            }else {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_level_top, parent, false);
                return new LevelTopViewHolder(view);
            }
        }else if(viewType == 1){
            View view = LayoutInflater.from(context).inflate(R.layout.layout_unwealth_item, parent, false);
            return new ViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_load_more, parent, false);
            return  new ProgressBarViewHolder(view);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.credit_detail)TextView creditDetail;
        @BindView(R.id.divider)TextView divider;
        @BindView(R.id.date_line)RelativeLayout dateLine;
        @BindView(R.id.date_time)TextView dateTime;
        @BindView(R.id.date_text)TextView dateText;
        @BindView(R.id.action_text)TextView actionText;
        @BindView(R.id.wealth_num)TextView wealthNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Not static, because its click handlers read the adapter's context field.
     */
    public class TMoneyTopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wealth_now)TextView wealthNow;
        @BindView(R.id.level_now)TextView levelNow;

        public TMoneyTopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        /**
         * The context has to be a BaseActivity, or the cast throws when this opens the
         * level-status TMoneyFragment.
         */
        @OnClick(R.id.look_level_detail)public void lookLevelDetail(){
            TMoneyFragment tMoneyFragment = TMoneyFragment.newInstance(TMoneyFragment.STATUS_LEVEL);
            ((BaseActivity)context).startFragment(tMoneyFragment, TMoneyFragment.class.getName());
        }
        /**
         * Here the cast is to MainActivity, whose fragment manager shows the charge dialog; a
         * different host activity makes the cast throw.
         */
        @OnClick(R.id.credit_charge)public void creditCharge(){
            CreditChargeFragment creditChargeFragment = new CreditChargeFragment();
            creditChargeFragment.show(((MainActivity)context).getSupportFragmentManager(),
                    CreditChargeFragment.class.getName());
        }
    }

    /**
     * Only photo and name are set during binding; the other fields are bound views that the
     * adapter does not write to.
     */
    public static class LevelTopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.photo)RoundedImageView photo;
        @BindView(R.id.name)TextView name;
        @BindView(R.id.level)TextView level;
        @BindView(R.id.level_detail)TextView levelDetail;
        @BindView(R.id.progressBar)ProgressBar progressBar;
        @BindView(R.id.level_now)TextView levelNow;
        @BindView(R.id.level_next)TextView levelNext;

        public LevelTopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Required before the footer binds, since the footer branch calls isNoMoreData on it.
     */
    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil){
        this.recyclerViewUtil = recyclerViewUtil;
    }

}
