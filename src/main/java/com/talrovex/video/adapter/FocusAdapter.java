/*
 * Fills a RecyclerView with a list of users, followed by one load-more footer row whenever the
 * list is non-empty. Each user row gets a follow toggle and a tap that opens that user's author
 * page. The caller supplies the list with setUsers, an optional source label with setSource, and
 * the RecyclerViewUtil whose no-more-data flag helps pick the footer's state. Every bound row
 * hands a FocusClickListener the adapter, the user and the holder. That listener and its
 * subscribers read the adapter's context field, which onCreateViewHolder fills from the parent
 * view.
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
import com.talrovex.video.account.bean.User;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class FocusAdapter extends RecyclerView.Adapter {
    private List<User> users = new ArrayList<>();
    Context context;
    /**
     * Optional label passed on to the author page. null means no label is forwarded.
     */
    private String source = null;
    private RecyclerViewUtil recyclerViewUtil;
    /**
     * The list is kept by reference, so the caller must call the RecyclerView notify methods after
     * replacing or changing it.
     */
    public void setUsers(List<User> users){
        this.users = users;
    }
    public void setSource(String source){
        this.source = source;
    }

    @Override
    public int getItemCount() {
        // one extra row for the load-more footer
        if(users.size() > 0)
            return users.size() + 1;
        else
            return users.size();
    }

    /**
     * The footer sits at index users.size(). For example, with 10 users, positions 0 to 9 are
     * users and position 10 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // 1 = load-more footer, 0 = user item
        if(position == users.size())
            return 1;
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only type 0 rows are ViewHolder, and any other holder is the footer. The footer gets
        // setLoadingState(false) only when the user count is a multiple of 10 and more data
        // remains. For example, 20 users with more data gives false, while 23 users gives true
        // without reading the flag.
        if(holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;
            final User user = users.get(position);
            String username = user.getUsername();
            String signature = user.getSignature();

            // The avatar dimension, converted to pixels, is used for both the width and the height
            // of the circular image.
            int size = (int) context.getResources().getDimension(R.dimen.social_avatar_size);
            // With no avatar string, the image comes from a local resource that AppUtils picks
            // from the user's guid. Both branches show the photo and hide the text placeholder, so
            // a recycled row never keeps a state from an earlier user.
            if(TextUtils.isEmpty(user.getAvatarString())){
                GlideUtil.loadCirclePic(context,AppUtils.getAvatarResId(user.getUser_guid()),viewHolder.author_photo,size,size);
                viewHolder.author_photo.setVisibility(View.VISIBLE);
                viewHolder.author_photo_text.setVisibility(View.GONE);
            }else {
                viewHolder.author_photo.setVisibility(View.VISIBLE);
                viewHolder.author_photo_text.setVisibility(View.GONE);
                GlideUtil.loadCirclePic(context,user.getAvatarString(),viewHolder.author_photo,size,size);
            }
            viewHolder.author_name.setText(username);

            // An empty or null signature shows the global_nothing string instead.
            if(TextUtils.isEmpty(signature)){
                viewHolder.author_signature.setText(context.getResources().getString(R.string.global_nothing));
            }else {
                viewHolder.author_signature.setText(signature);
            }

            // The icon mirrors the user's stored following flag. The follow subscribers later
            // change both the flag and the icon together.
            if(user.is_current_user_following()){
                viewHolder.focus.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_followed_green));
            }else {
                viewHolder.focus.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_app_follow_green_unselected));
            }

            // A new listener is made on every bind, so a recycled holder acts on the user most
            // recently bound to it.
            viewHolder.focus.setOnClickListener(new FocusClickListener(this,user,viewHolder));

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AuthorFragment fragment = AuthorFragment.Companion.newInstance(user.getUser_guid());
                    // The label is forwarded only when it is non-empty and differs from the one
                    // excluded literal.
                    if (!TextUtils.isEmpty(source) && !"感兴趣列表页".equals(source))
                        fragment.setSourceZhuge(source);
                    ((BaseActivity) context).startFragment(fragment, AuthorFragment.class.getName());
                }
            });
        }else if(users.size() % 10 == 0 && !recyclerViewUtil.isNoMoreData()) {
            ((ProgressBarViewHolder) holder).setLoadingState(false);
        }else {
            ((ProgressBarViewHolder) holder).setLoadingState(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context stays null until the first holder is created. Binding and the follow listeners
        // read it after that point.
        context = parent.getContext();
        if(viewType == 0){
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_focus_layout, parent, false);
            return new ViewHolder(view);
        }else{
            View view = LayoutInflater.from(context).inflate(R.layout.item_load_more_animation, parent, false);
            return new ProgressBarViewHolder(view);
        }
    }


    /**
     * This must be set before a footer is bound with a user count that is a multiple of 10,
     * because that branch reads its no-more-data flag.
     */
    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }

    /**
     * The fields are package-visible so that the binding class, FocusClickListener and the
     * subscribers can assign and read them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.author_photo)
        RoundedImageView author_photo;
        @BindView(R.id.author_name)
        TextView author_name;

        @BindView(R.id.focus)
        ImageView focus;
        @BindView(R.id.author_signature)
        TextView author_signature;
        @BindView(R.id.author_photo_text)
        TextView author_photo_text;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Rounds the photo's corners with a fixed radius of 200.
            author_photo.setCornerRadius(200f);
        }
    }
}
