/*
 * Lists followable tags and FM albums in a paged RecyclerView, with a progress footer after the
 * last item. Each content row shows an image or first-letter avatar, a title, a description and a
 * follow icon. A tap on the icon goes to TagFocusListener or AlbumFocusListener, which share the
 * adapter's context and the row holder with their callbacks. Tapping the row opens a tag page or
 * the album detail through the host BaseActivity. setItems and setRecyclerViewUtil must be called
 * before rows are bound, and context is set only once onCreateViewHolder has run.
 */
package com.talrovex.video.adapter;

import android.content.Context;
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
import com.talrovex.video.bean.Tag;
import com.talrovex.video.fm.FmAlbum;
import com.talrovex.video.fm.view.FmAlbumDetailFragment;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so there are no rows until setItems supplies a list. The list is stored by
     * reference, not copied.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Read only when the footer is bound, so it must be set before then or that bind throws a
     * NullPointerException.
     */
    private RecyclerViewUtil recyclerViewUtil;
    /**
     * Sent as the source page when a tag is opened, unless it is empty or equals the literal
     * compared in the row click.
     */
    private String pageName = null;

    /**
     * Package-visible so the focus listeners and their callbacks can reach it; assigned from the
     * parent view in onCreateViewHolder.
     */
    Context context;

    /**
     * Example: 7 items give 8 rows, the eighth being the footer; an empty list gives 0 rows and no
     * footer.
     */
    @Override
    public int getItemCount() {
        // one extra row for the footer when there is content
        if (items.size() > 0) {
            return items.size() + 1;
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index items.size(), one past the last item. Type 1 is the footer and
        // 0 is a content row, matching onCreateViewHolder.
        if (position == items.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any other holder is taken to be the footer and cast to ProgressBarViewHolder.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (SubscriptionAdapter.ViewHolder) holder;
            final Object object = items.get(position);
            // An item that is neither a Tag nor an FmAlbum leaves the recycled row showing its
            // previous content.
            if (object instanceof Tag) {
                final Tag tag = (Tag) object;
                String title = tag.getTag();
                String description = tag.getDescription();

                // Without an image, the title must be non-empty, since charAt(0) throws on an
                // empty string.
                if (TextUtils.isEmpty(tag.getTagImageUrlStr())) {
                    viewHolder.author_photo.setVisibility(View.GONE);
                    viewHolder.author_photo_text.setVisibility(View.VISIBLE);
                    String s = String.valueOf(title.charAt(0));
                    viewHolder.author_photo_text.setText(s);
                } else {
                    viewHolder.author_photo.setVisibility(View.VISIBLE);
                    viewHolder.author_photo_text.setVisibility(View.GONE);
                    GlideUtil.loadRoundedRectanglePic(context, tag.getTagImageUrlStr(), viewHolder.author_photo);
                }

                viewHolder.author_name.setText(title);
                // An empty or null description shows the no_description string resource instead.
                if (TextUtils.isEmpty(description)) {
                    viewHolder.author_signature.setText(context.getResources().getString(R.string.no_description));
                } else {
                    viewHolder.author_signature.setText(tag.getDescription());
                }

                if (tag.isCurrentUserFollowing()) {
                    viewHolder.focus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_followed));
                } else {
                    viewHolder.focus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_follow));
                }
                // A new listener is attached on each bind, so it always refers to this row's
                // current tag and holder.
                viewHolder.focus.setOnClickListener(new TagFocusListener(this, tag, viewHolder));

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String priPageName = "";
                        // The page name is passed through unless it is empty or equals this fixed
                        // literal, in which case an empty string is sent.
                        if (!TextUtils.isEmpty(pageName) && !"感兴趣列表页".equals(pageName)) {
                            priPageName = pageName;
                        }
                        AllTagFragment authorFragment = AllTagFragment.Companion.newInstance(String.valueOf(tag.getTagGuid()), priPageName, "tag");
                        ((BaseActivity) context).startFragment(authorFragment, AllTagFragment.class.getName());
                    }
                });
            } else if (object instanceof FmAlbum) {
                final FmAlbum fmAlbum = (FmAlbum) object;
                String title = fmAlbum.getTitle();
                String description;

                // Same first-letter fallback and non-empty title requirement as in the Tag branch.
                if (TextUtils.isEmpty(fmAlbum.getImageUrl())) {
                    viewHolder.author_photo.setVisibility(View.GONE);
                    viewHolder.author_photo_text.setVisibility(View.VISIBLE);
                    String s = String.valueOf(title.charAt(0));
                    viewHolder.author_photo_text.setText(s);
                } else {
                    viewHolder.author_photo.setVisibility(View.VISIBLE);
                    viewHolder.author_photo_text.setVisibility(View.GONE);
                    GlideUtil.loadRoundedRectanglePic(context, fmAlbum.getImageUrl(), viewHolder.author_photo);
                }

                viewHolder.author_name.setText(title);
                description = fmAlbum.getDescription();
                // Unlike the Tag branch, there is no fallback text for an empty description.
                viewHolder.author_signature.setText(description);

                if (fmAlbum.is_current_user_following()) {
                    viewHolder.focus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_followed));
                } else {
                    viewHolder.focus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_follow));
                }
                // AlbumFocusListener takes this holder, so its callback updates the icon of the
                // row that was tapped.
                viewHolder.focus.setOnClickListener(new AlbumFocusListener(this, fmAlbum, viewHolder));

                viewHolder.itemView.setOnClickListener(v -> {
                    openAlbumDetail(fmAlbum, v);
                });
            }
        } else {
            ProgressBarViewHolder progressBarViewHolder = (ProgressBarViewHolder) holder;
            // setLoadingState receives the isNoMoreData result directly: true when there is no
            // more data, false otherwise.
            if (recyclerViewUtil.isNoMoreData()) {
                progressBarViewHolder.setLoadingState(true);
            } else {
                progressBarViewHolder.setLoadingState(false);
            }
        }
    }

    /**
     * Opens the album detail fragment, keyed by the album guid converted to a string, through the
     * host BaseActivity.
     */
    private void openAlbumDetail(FmAlbum album, View view) {
        FmAlbumDetailFragment fmAlbumDetailFragment = FmAlbumDetailFragment.Companion.newInstance(String.valueOf(album.getGuid()));
        ((BaseActivity) context).startFragment(fmAlbumDetailFragment, FmAlbumDetailFragment.class.getName());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context is captured here from the parent, so it stays null until the first holder is
        // created; binding and the focus listeners rely on it.
        context = parent.getContext();
        if (viewType == 0) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_topic, parent, false);
            return new ViewHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_progress_bar_3, parent, false);
            return new ProgressBarViewHolder(inflate);
        }
    }

    /**
     * Must be set before the footer row is bound.
     */
    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }


    /**
     * Replaces the list reference only; no notify method is called, so the RecyclerView shows the
     * new list after a notify or a rebind.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Public fields that the focus listeners and their callbacks read directly to update the
     * follow icon after a response.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_author_photo)
        public RoundedImageView author_photo;
        @BindView(R.id.tv_author_name)
        public TextView author_name;
        @BindView(R.id.iv_focus)
        public ImageView focus;
        @BindView(R.id.tv_author_signature)
        public TextView author_signature;
        @BindView(R.id.author_photo_text)
        public TextView author_photo_text;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            author_photo.setCornerRadius(200.0F);
        }
    }
}
