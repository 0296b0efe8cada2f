/*
 * Shows a category's topic tags as rows and adds one footer row after the last tag whenever the
 * list is non-empty. Each row shows the tag image or the tag's first character, the tag name, its
 * description and a follow icon. The list is the caller's own List, read on every call, so its
 * owner changes it and then notifies the adapter. RecyclerViewUtil tells the footer whether more
 * pages are expected. The Context used while binding is taken from the parent in
 * onCreateViewHolder, so binding relies on RecyclerView creating a holder before it binds one.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Categories;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter {
    private List<Categories> categories;
    Context context;
    private RecyclerViewUtil recyclerViewUtil;

    public TopicAdapter(List<Categories> data, RecyclerViewUtil recyclerView) {
        this.categories = data;
        this.recyclerViewUtil = recyclerView;
    }


    @Override
    public int getItemCount() {
        // Example: 10 tags give 11 rows, with the footer last. An empty list gives 0 rows, so no
        // footer shows before the first page arrives.
        return categories.size() > 0 ? categories.size() + 1 : categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index categories.size(), just after the last tag. Type 1 builds a
        // ProgressBarViewHolder and type 0 builds a topic row.
        return (position == categories.size()) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        if (viewholder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewholder;
            // Only type 0 rows get a ViewHolder, so position is always below categories.size()
            // here.
            final Categories category = categories.get(position);
            String tag = category.getTag();
            String description = category.getDescription();
            // Without an image, the round picture is hidden and the first character of the tag is
            // shown in its place. This needs a non-empty tag for charAt(0).
            if (category.getTag_image() == null) {
                holder.author_photo.setVisibility(View.GONE);
                holder.author_photo_text.setVisibility(View.VISIBLE);
                //存在没有图片头像和简介的情况
                String text = String.valueOf(tag.charAt(0));
                holder.author_photo_text.setText(text);
            } else {
                holder.author_photo.setVisibility(View.VISIBLE);
                // Both visibilities are set in each branch because a recycled holder keeps the
                // state of the row it showed before.
                holder.author_photo_text.setVisibility(View.GONE);
                GlideUtil.loadRoundedRectanglePic(context, category.getTag_image().toString(), holder.author_photo);
            }
            holder.author_name.setText(tag);
            // A null or empty description falls back to the no_description string.
            if (TextUtils.isEmpty(description)) {
                holder.author_signature.setText(context.getResources().getString(R.string.no_description));
            } else {
                holder.author_signature.setText(category.getDescription());
            }
            if (category.isIs_current_user_following()) {
                //已经关注
                Drawable d = ContextCompat.getDrawable(context, R.drawable.ic_followed);
                holder.focus.setImageDrawable(d);
            } else {
                //未关注
                Drawable d = ContextCompat.getDrawable(context, R.drawable.ic_follow);
                holder.focus.setImageDrawable(d);
            }
            // A new listener is set on every bind, so it holds this row's category and holder, not
            // those of the row the holder showed earlier.
            holder.focus.setOnClickListener(new FocusClickListener.ForTopicAdapter(this, category, holder));
            //点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag guid is turned into a String by concatenation. The cast below
                    // requires the context to be a BaseActivity.
                    AllTagFragment tagFragment = AllTagFragment.Companion.newInstance(category.getTag_guid() + "", "", "tag");
                    ((BaseActivity) (context)).startFragment(tagFragment, AllTagFragment.class.getName());
                }
            });
        } else if (viewholder instanceof ProgressBarViewHolder) {
            // Example: 23 tags give 23 % 10 = 3, so the last page came back short and
            // setLoadingState(true) is called. 20 tags with more data expected call
            // setLoadingState(false). The 10 matches TopicFragment's page limit.
            if (categories.size() % 10 != 0 || recyclerViewUtil.isNoMoreData()) {
                ((ProgressBarViewHolder) viewholder).setLoadingState(true);
            } else {
                ((ProgressBarViewHolder) viewholder).setLoadingState(false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Kept in a field for onBindViewHolder and the click listener, which have no parent to
        // read it from.
        this.context = context;
        View itemView;
        if (viewType == 0) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_topic, parent, false);
            return new ViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_progress_bar_3, parent, false);
            return new ProgressBarViewHolder(itemView);
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.author_photo)
        public RoundedImageView author_photo;
        @BindView(R.id.author_name)
        public TextView author_name;
        @BindView(R.id.focus)
        public ImageView focus;
        @BindView(R.id.author_signature)
        public TextView author_signature;
        @BindView(R.id.author_photo_text)
        public TextView author_photo_text;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // A radius of 200 rounds the picture into a circle for any view up to 400 pixels on a
            // side.
            author_photo.setCornerRadius(200);
        }
    }
}
