/*
 * Shows mixed search results (users, products and tags) as rows built from one layout, followed by
 * a loading footer. getItemCount and getItemViewType reserve the position just past the last item
 * for the footer. onCreateViewHolder picks the layout from the view type and records the context.
 * onBindViewHolder fills each row according to the item's runtime class and wires its click
 * targets. Follow icons for users and tags get listener objects that hold this adapter and the
 * holder; TagFocusClickListener and its subscribers read the adapter's context field through them.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.R;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Product;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.fragment.ProductFragment;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchAllGridAdapter extends RecyclerView.Adapter {


    /**
     * Checked for null in the footer branch, where its isNoMoreData result helps decide the footer
     * state.
     */
    private RecyclerViewUtil recyclerViewUtil;
    /**
     * Mixed list of User, Product and Tag objects; any element that is neither a User nor a
     * Product is cast to Tag when bound.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Package-private and set on each onCreateViewHolder call from the parent. Binding code, the
     * click handlers and the tag follow listener and subscribers all use it, so it must be set
     * before any row is bound, which RecyclerView's create-before-bind order ensures.
     */
    Context context;
    /**
     * When null or empty, or equal to the one excluded literal, no source label is passed to
     * AuthorFragment.
     */
    private String source = null;

    /**
     * Adds a footer slot only when there are items: 0 items give 0 rows, and 5 items give 6 rows
     * with the footer at position 5.
     */
    @Override
    public int getItemCount() {
        if (items.size() > 0) {
            return items.size() + 1;
        }
        return items.size();
    }

    /**
     * The position equal to items.size() is the footer (type 1); every lower position is a content
     * row (type 0).
     */
    @Override
    public int getItemViewType(int position) {
        if (position == items.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder that is not a ViewHolder can only be the footer, because onCreateViewHolder
        // builds just these two kinds.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            Object object = items.get(position);
            if (object instanceof User) {
                User user = (User) object;
                viewHolder.name.setText(user.getUsername());

                String signature = user.getSignature();
                if (TextUtils.isEmpty(signature)) {
                    viewHolder.signature.setText(context.getResources().getString(R.string.no_description));
                } else {
                    viewHolder.signature.setText(signature);
                }

                // Each branch sets the visibility of both the photo and the letter view and resets
                // the row's click listeners, because a recycled holder still carries the settings
                // of the item it showed before.
                viewHolder.mAuuthorText.setVisibility(View.GONE);
                viewHolder.mAuthorPhoto.setVisibility(View.VISIBLE);

                viewHolder.mAuthorPhoto.setCornerRadius(200);
                // Without an avatar URL, a local resource that AppUtils picks from the user's guid
                // is shown instead.
                if (TextUtils.isEmpty(user.getAvatarString())) {
                    viewHolder.mAuthorPhoto.setImageResource(AppUtils.getAvatarResId(user.getUser_guid()));
                } else {
                    GlideUtil.loadCirclePic(context, user.getAvatarString(), viewHolder.mAuthorPhoto);
                }





                // The icon reflects the follow flag held on the User object at bind time.
                if (user.is_current_user_following()) {
                    viewHolder.focusView.setImageResource(R.drawable.ic_followed);
                } else {
                    viewHolder.focusView.setImageResource(R.drawable.ic_follow);
                }

                viewHolder.focusView.setOnClickListener(new FocusClickListener.ForSearchAllGridAdapter(this, user, viewHolder));

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AuthorFragment fragment =AuthorFragment.Companion.newInstance(user.getUser_guid());
                        if (!TextUtils.isEmpty(source) && !"感兴趣列表页".equals(source)) {
                            fragment.setSourceZhuge(source);
                        }
                        ((BaseActivity)context).startFragment(fragment,AuthorFragment.class.getName());

                    }
                });

            } else if (object instanceof Product) {
                final Product product = (Product) object;
                viewHolder.name.setText(product.getTitle());
                viewHolder.signature.setText(product.getSimple_desc());



                // Without a logo the row shows the first character of the title on a drawable
                // background. This expects a non-empty title, because charAt(0) throws on an empty
                // string.
                if (TextUtils.isEmpty(product.getLogo())) {
                    viewHolder.mAuthorPhoto.setVisibility(View.GONE);
                    viewHolder.mAuuthorText.setVisibility(View.VISIBLE);

                    String name = String.valueOf(product.getTitle().charAt(0));

                    viewHolder.mAuuthorText.setText(name);
                    viewHolder.mAuuthorText.setBackgroundResource(R.drawable.bg_comment_liked);

                } else {
                    viewHolder.mAuthorPhoto.setVisibility(View.VISIBLE);
                    viewHolder.mAuuthorText.setVisibility(View.GONE);
                    viewHolder.mAuthorPhoto.setCornerRadius(40);
                    GlideUtil.loadRoundedRectanglePic(context, product.getLogo(), viewHolder.mAuthorPhoto, 7);
                }


                viewHolder.focusView.setImageResource(R.drawable.ic_product_more);
                // Products have no follow action, so any follow listener a recycled holder carries
                // from a user or tag row is cleared.
                viewHolder.focusView.setOnClickListener(null);


                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ProductFragment fragment =
                                ProductFragment.newInstance(product);
                        ((BaseActivity)context).startFragment(
                                fragment,
                                ProductFragment.class.getName());

                    }
                });


            } else {
                // Every item that is neither a User nor a Product reaches this cast, and any other
                // class fails it with a ClassCastException.
                final Tag tag = (Tag) object;
                viewHolder.name.setText(tag.getTag());
                viewHolder.signature.setText(tag.getDescription());

                if (TextUtils.isEmpty(tag.getTagImageUrlStr())) {
                    viewHolder.mAuthorPhoto.setVisibility(View.GONE);
                    viewHolder.mAuuthorText.setVisibility(View.VISIBLE);

                    // Uses the same letter fallback as products but with a different background;
                    // getTag() must be non-empty here.
                    String name = String.valueOf(tag.getTag().charAt(0));

                    viewHolder.mAuuthorText.setText(name);
                    viewHolder.mAuuthorText.setBackgroundResource(R.drawable.bg_search_tag_letter);

                } else {
                    viewHolder.mAuthorPhoto.setVisibility(View.VISIBLE);
                    viewHolder.mAuuthorText.setVisibility(View.GONE);

                    viewHolder.mAuthorPhoto.setCornerRadius(200);
                    GlideUtil.loadCirclePic(context, tag.getTagImageUrlStr(), viewHolder.mAuthorPhoto);
                }

                if (tag.isCurrentUserFollowing()) {
                    viewHolder.focusView.setImageResource(R.drawable.ic_followed);
                } else {
                    viewHolder.focusView.setImageResource(R.drawable.ic_follow);

                }

                    // The listener toggles follow state by tag name, and on success its
                    // subscribers rewrite this holder's icon and the tag's flag.
                    viewHolder.focusView.setOnClickListener(new TagFocusClickListener(this, tag, viewHolder));
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AllTagFragment fragment =
                                    AllTagFragment.Companion.newInstance(String.valueOf(tag.getTagGuid()), "", "tag");

                            ((BaseActivity)context).startFragment(
                                    fragment,
                                    AllTagFragment.class.getName());

                        }
                    });


            }
        } else {
            ProgressBarViewHolder progressBarViewHolder = (ProgressBarViewHolder) holder;
            // The footer state depends on whether the item count is a multiple of 10 and more data
            // remains. With 20 items and more data, false is passed. With 23 items, or with
            // recyclerViewUtil null, true is passed.
            if (items.size() % 10 == 0 && recyclerViewUtil != null && !recyclerViewUtil.isNoMoreData()) {
                progressBarViewHolder.setLoadingState(false);
            } else {
                progressBarViewHolder.setLoadingState(true);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        this.context = context;
        if (viewType == 0) {
            // Type 0 rows use item_topic; the footer uses item_progress_bar_3 wrapped in a
            // ProgressBarViewHolder.
            View view = LayoutInflater.from(context).inflate(R.layout.item_topic, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_progress_bar_3, parent, false);
            return new ProgressBarViewHolder(view);
        }
    }

    /**
     * Stores the caller's list itself, not a copy, and calls no notify method, so changes show
     * only when rows are next bound.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }


    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields through the matching
     * _ViewBinding class, so the fields cannot be private.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_author_photo)
        RoundedImageView mAuthorPhoto;
        @BindView(R.id.author_text)
        TextView mAuuthorText;


        @BindView(R.id.iv_author_focus)
        ImageView focusView;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_sign)
        TextView signature;
        @BindView(R.id.divider)
        TextView divider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
