/*
 * Shows a list of event cards, each with a banner image sized to the screen width at an 11:25
 * ratio, a title and a participant count. Tapping the image or the title opens the event. A link
 * ending in one of two pro suffixes, when AppPreferences.isTmtPro() is true, opens the pro page.
 * Any other link opens in a web view fragment that carries the source label from setSourceZhuge.
 */
package com.talrovex.video.adapter.find;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.Event;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.fragment.pro.ProFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.R;

import java.util.ArrayList;
import java.util.List;

public class FindEventRecommendAdapter extends RecyclerView.Adapter<FindEventRecommendAdapter.ViewHolder> {

    Context context;
    /**
     * Starts empty; a list passed to the second constructor is kept by reference, so setEvents
     * then changes the caller's list in place.
     */
    List<Event> events = new ArrayList<>();
    private String sourceZhuge; // 埋点：来源
    int screenWidth;
    int itemHeight;

    public FindEventRecommendAdapter(Context context) {
        this.context = context;
    }

    public FindEventRecommendAdapter(Context context, List<Event> events) {
        this.context = context;
        this.events = events;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_find_event_recommend, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        screenWidth = DisplayUtils.getScreenWidth();
        // For a 1080px screen, 1080 * 11 / 25 gives 475 after integer division.
        itemHeight = (screenWidth * 11) / 25;
        // These params suit a RelativeLayout parent and fix the image size once per holder, the
        // same for every bind.
        holder.image.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, itemHeight));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Event event = events.get(position);
        // The item view's tag holds the last loaded banner url, so rebinding the same event skips
        // a reload; with a null url nothing is loaded and the tag stays as it was.
        if (event.getEventBannerUrl() != null && !event.getEventBannerUrl().equals(holder.itemView.getTag())) {
            GlideUtil.loadRoundedRectanglePic(context, event.getEventBannerUrl(), holder.image);
            holder.itemView.setTag(event.getEventBannerUrl());
        }
        holder.title.setText(event.getTitle());
        // The participant figure comes from the event's comment count, followed by "人参与".
        holder.participantCount.setText(event.getNumber_of_comments() + "人参与");
        holder.participantCount.setVisibility(View.VISIBLE);
        // A new listener per bind captures this bind's event and is set on the title and image
        // only, not on the whole card.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both conditions must hold; the link must be non-null, or endsWith throws when
                // the card is tapped.
                boolean isProLink = AppPreferences.getInstance().isTmtPro()
                        && (event.getLink().endsWith("media.example/pro") || event.getLink().endsWith("t2.insight.example/pro"));
                if (isProLink) {
                    boolean authentic = false;
                    // The pro page is always opened with authentic set to false here.
                    ProFragment proFragment = ProFragment.newInstance(authentic);
                    ((BaseActivity) context).startFragment(proFragment, ProFragment.class.getSimpleName());
                } else {
                    WebViewFragment fragment = new WebViewFragment();
                    Bundle bundle = new Bundle();
                    // The web view fragment reads the link from its arguments under the key "url".
                    bundle.putString("url", event.getLink());
                    fragment.setArguments(bundle);
                    fragment.setSourceZhuge(sourceZhuge);
                    ((BaseActivity) context).startFragment(fragment, WebViewFragment.class.getSimpleName());
                }
            }
        };
        holder.title.setOnClickListener(onClickListener);
        holder.image.setOnClickListener(onClickListener);

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * Copies into the existing list and sends no change notification; the caller must notify the
     * adapter afterwards.
     */
    public void setEvents(List<Event> newEvents) {
        this.events.clear();
        this.events.addAll(newEvents);
    }

    // 埋点
    public void setSourceZhuge(String sourceZhuge) {
        this.sourceZhuge = sourceZhuge;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView participantCount;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            // The participant count is shown in the view with id number_of_people.
            participantCount = itemView.findViewById(R.id.number_of_people);
        }
    }
}
