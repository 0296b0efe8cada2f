/*
 * Shows up to three subscription entries from one mixed list, each either a topic-feed tag bean or
 * a Categories item. Each row gets a title, either an image or a first-letter placeholder, and a
 * formatted follower count. The divider is hidden on the last shown row. A row click opens
 * AllTagFragment for that entry's tag guid through the hosting BaseActivity.
 */
package com.talrovex.video.adapter;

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
import com.talrovex.video.bean.Categories;
import com.talrovex.video.bean.TopicSubscribeEntity;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.NumberFormatter;

import java.util.List;

public class SubScribeAdapter extends RecyclerView.Adapter<SubScribeAdapter.ViewHolder> {
    /**
     * Must be a BaseActivity, because row clicks cast it to one to start fragments.
     */
    private Context context;
    /**
     * Mixed list read by position; an entry of any other type binds no content.
     */
    private List<Object> items;

    public SubScribeAdapter(Context context,List<Object> items) {
        this.context = context;
        this.items=items;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {

        // The comparison uses the capped getItemCount, so with 10 items the divider is hidden at
        // position 2, the last row actually shown.
        if(position==getItemCount()-1){
            holder.line.setVisibility(View.GONE);
        }else {
            holder.line.setVisibility(View.VISIBLE);
        }

        // Types are checked in order; an entry matching neither branch keeps whatever title and
        // image the recycled holder last showed, and only the divider is updated.
        if(items.get(position) instanceof TopicSubscribeEntity.ItemsBean.TagsBean){

            final TopicSubscribeEntity.ItemsBean.TagsBean entity = (TopicSubscribeEntity.ItemsBean.TagsBean) items.get(position);
            holder.subscriptionTitle.setText(entity.getTag());

            // A null or empty image URL falls back to a letter avatar from the tag's first
            // character. The tag must then be non-empty, since charAt(0) throws on an empty
            // string.
            if (TextUtils.isEmpty(entity.getTag_image())) {
                holder.subscriptionIcon.setVisibility(View.GONE);
                holder.subscriptionText.setVisibility(View.VISIBLE);
                holder.subscriptionText.setText(String.valueOf(entity.getTag().charAt(0)));
            } else {
                holder.subscriptionText.setVisibility(View.GONE);
                holder.subscriptionIcon.setVisibility(View.VISIBLE);
                GlideUtil.loadPic(context, entity.getTag_image(), holder.subscriptionIcon);
            }

            // The follower count is formatted by NumberFormatter.formatThousands, and the
            // people_has_follow string resource is appended to it.
            holder.subscription.setText(NumberFormatter.formatThousands(((TopicSubscribeEntity.ItemsBean.TagsBean) items.get(position)).getNumber_of_followers()) + context.getResources().getString(R.string.people_has_follow));

            //跳转
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is fetched again from items at click time using the position
                    // captured at bind time. It is opened with an empty second argument and the
                    // type tag.
                    AllTagFragment hkFragment = AllTagFragment.Companion.newInstance(((TopicSubscribeEntity.ItemsBean.TagsBean) items.get(position)).getTag_guid(), "", "tag");
                    ((BaseActivity)context).startFragment(hkFragment, AllTagFragment.class.getName());
                }
            });
            
        }else if(items.get(position) instanceof Categories){
            final Categories entity= (Categories) items.get(position);
            holder.subscriptionTitle.setText(entity.getTag());
            // Only null is checked here, unlike the tag-bean branch, so an empty image value still
            // goes to GlideUtil rather than to the letter avatar.
            if (entity.getTag_image() != null) {
                holder.subscriptionIcon.setVisibility(View.VISIBLE);
                holder.subscriptionText.setVisibility(View.GONE);
                GlideUtil.loadPic(context, ((Categories) items.get(position)).getTag_image().toString(), holder.subscriptionIcon);
            } else {
                holder.subscriptionIcon.setVisibility(View.GONE);
                holder.subscriptionText.setVisibility(View.VISIBLE);
                // Same non-empty requirement on the tag as in the tag-bean branch.
                holder.subscriptionText.setText(String.valueOf(entity.getTag().charAt(0)));
            }
            // Here the suffix is a literal string rather than the people_has_follow resource.
            holder.subscription.setText(NumberFormatter.formatThousands(((Categories) items.get(position)).getNumber_of_followers()) + "人订阅");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AllTagFragment tagFragment = AllTagFragment.Companion.newInstance(((Categories) items.get(position)).getTag_guid(), "", "tag");
                    ((BaseActivity)context).startFragment(tagFragment, AllTagFragment.class.getName());

                }
            });


        }





    }

    @Override
    public SubScribeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_scribe, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * A null list gives 0. Otherwise the size is capped: 5 items give 3 rows, 2 items give 2.
     */
    @Override
    public int getItemCount() {
        // at most three entries are shown
        return items == null ? 0 : Math.min(items.size(), 3);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_subscription_icon)
        ImageView subscriptionIcon;
        @BindView(R.id.tv_subscription_text)
        TextView subscriptionText;
        @BindView(R.id.tv_subscription)
        TextView subscription;
        @BindView(R.id.tv_subscription_title)
        TextView subscriptionTitle;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
