/*
 * Shows a list of tag specials in a RecyclerView, with one card per tag plus a trailing
 * loading-footer row whenever the list is non-empty. Card rows show the background image, the tag
 * text and a follow icon. Tapping the icon toggles the follow state through TagService, and
 * tapping the card opens AllTagFragment for that tag. The adapter indexes straight into the
 * caller's list and takes its Context from the parent in onCreateViewHolder. The footer's state
 * comes from the RecyclerViewUtil passed to setRecyclerViewUtil, which must be set before a footer
 * row is bound.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.TagSpecial;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.network.service.TagService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.HashMap;
import java.util.List;

public class ProjectAdapter extends RecyclerView.Adapter {

    private List<TagSpecial> tagSpecials;
    /**
     * Set in onCreateViewHolder from the parent, so it is null until the first row is created. The
     * item click casts it to BaseActivity, so the list must live in one.
     */
    private Context context;
    private RecyclerViewUtil recyclerViewUtil;

    public ProjectAdapter(List<TagSpecial> tagSpecials) {
        this.tagSpecials = tagSpecials;
    }


    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }

    /**
     * Guards network callbacks: when a follow request returns, the holder may have been recycled
     * for another row. The icon is touched only when the holder still sits at a valid position
     * whose item is the very same object (identity, not equals). Example: the callback for tag A
     * arrives after the holder was rebound to position 5, which holds tag B; get(5) != A, so only
     * A's model flag changes.
     */
    private boolean isBoundTo(RecyclerView.ViewHolder holder, TagSpecial tagSpecial) {
        int pos = holder.getAdapterPosition();
        return pos != RecyclerView.NO_POSITION && pos < tagSpecials.size() && tagSpecials.get(pos) == tagSpecial;
    }

    @Override
    public int getItemCount() {
        // One extra row for the loading footer when there are items
        if (tagSpecials.size() > 0) {
            return tagSpecials.size() + 1;
        } else {
            return tagSpecials.size();
        }
    }

    /**
     * The bound fields are not private because ProjectAdapter$ViewHolder_ViewBinding assigns them
     * directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subscribe)
        ImageView subscribe;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 to 2 are cards (type 0) and position 3, equal to the size, is
        // the footer (type 1). onCreateViewHolder maps these types to layouts.
        if (position == tagSpecials.size()){
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderView, int position) {
        if (holderView instanceof ViewHolder) {
            // The instanceof check means this is a card row, so the position is below the size and
            // this lookup stays in range.
            TagSpecial tagSpecial = tagSpecials.get(position);
            String backgroundImageUrl = tagSpecial.getTagSpecialBackgroundImageUrl();
            if (backgroundImageUrl != null) {
                GlideUtil.loadPic(context, backgroundImageUrl.toString(), ((ViewHolder) holderView).image);
            } else {
                // Fallback resource when the tag has no background image
                GlideUtil.loadPic(context, R.color.product_background, ((ViewHolder) holderView).image);
            }
            ((ViewHolder) holderView).title.setText(tagSpecial.getTag());
            // The icon is set on every bind, in both branches, so a recycled holder never keeps
            // the previous tag's follow state.
            if (tagSpecial.isCurrentUserFollowing()) {
                ((ViewHolder) holderView).subscribe.setImageResource(R.drawable.icon_rss_ok);
            } else {
                ((ViewHolder) holderView).subscribe.setImageResource(R.drawable.icon_rss_add);
            }
            ((ViewHolder) holderView).subscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a stored user key, the user is sent to login verification and no
                    // follow request is made.
                    if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                        VerifyLoginUtil.initVerify(context, "");
                    } else {
                        // The flag is read at click time and changes only when a request succeeds,
                        // so a tap before the previous response arrives sends the same request
                        // again.
                        if (tagSpecial.isCurrentUserFollowing()) {
                            HashMap<String, String> map = new HashMap<>(1);
                            Api.createRX(TagService.class).cancelGuidTagFollow(String.valueOf(tagSpecial.getGuid()), map).subscribe(new BaseSubscriber<Result<Object>>() {

                                @Override
                                public void onNext(Result<Object> map) {
                                    super.onNext(map);
                                    // The model is updated even if the row has scrolled away, so
                                    // the right icon appears when it is bound again.
                                    tagSpecial.setCurrentUserFollowing(false);
                                    if (isBoundTo(holderView, tagSpecial)) {
                                        ((ViewHolder) holderView).subscribe.setImageResource(R.drawable.icon_rss_add);
                                    }
                                }
                            });
                        } else {
                            HashMap<String, String> map = new HashMap<>(1);
                            Api.createRX(TagService.class).tagGuidFollow(String.valueOf(tagSpecial.getGuid()), map).subscribe(new BaseSubscriber<Result<Object>>() {

                                @Override
                                public void onNext(Result<Object> map) {
                                    super.onNext(map);
                                    tagSpecial.setCurrentUserFollowing(true);
                                    if (isBoundTo(holderView, tagSpecial)) {
                                        ((ViewHolder) holderView).subscribe.setImageResource(R.drawable.icon_rss_ok);
                                    }
                                }
                            });
                        }
                    }
                }
            });
            ((ViewHolder) holderView).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AllTagFragment fragment = AllTagFragment.Companion.newInstance(tagSpecial.getGuid(), "", "specialTag");
                    ((BaseActivity) context).startFragment(fragment, AllTagFragment.class.getName());
                }
            });
        } else if (holderView instanceof ProgressBarViewHolder) {
            // A true result from isNoMoreData passes true to setLoadingState, and false passes
            // false. recyclerViewUtil must already be set here.
            if (recyclerViewUtil.isNoMoreData()){
                ((ProgressBarViewHolder) holderView).setLoadingState(true);
            }else {
                ((ProgressBarViewHolder) holderView).setLoadingState(false);
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Type 0 is a tag card; any other type, in practice the footer's 1, gets the loading-more
        // layout.
        if (viewType == 0) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_project, parent, false);
            return new ViewHolder(layoutView);
        } else {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_more_view, parent, false);
            return new ProgressBarViewHolder(layoutView);
        }
    }
}
