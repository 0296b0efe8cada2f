/*
 * Lists categories as rows with a logo and title, plus a trailing footer row for paging. Creating
 * a holder captures the parent's context. Binding fills the row and attaches a listener that opens
 * a category fragment for that row through the hosting activity. The list is held by reference,
 * and setRecyclerViewUtil must be called before the footer is bound.
 */
package com.talrovex.video.adapter;

import android.content.Context;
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
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Category;
import com.talrovex.video.fragment.recommend.HomeCategoryFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.List;

public class ColumnAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Category> categories;
    private RecyclerViewUtil recyclerViewUtil;

    public ColumnAdapter(List<Category> category) {
        this.categories = category;
    }

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }

    // One extra row for the load-more footer
    @Override
    public int getItemCount() {
        // A null list gives no rows, and four categories give five, the last being the footer.
        return null == categories ? 0 : categories.size() + 1;
    }

    // 0: column item, 1: load-more footer
    @Override
    public int getItemViewType(int position) {
        // Only the index equal to the list size is the footer, e.g. position 4 of four categories.
        if (position == categories.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            GlideUtil.loadPic(context, categories.get(position).getLogo(), ((ViewHolder) holder).image);
            ((ViewHolder) holder).title.setText(categories.get(position).getTitle());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The category at the bound position supplies the guid, title and special-feed
                    // flag. The final argument passed here is always false.
                    HomeCategoryFragment homeCategoryFragment = HomeCategoryFragment.newInstance(categories.get(position).getGuid(),
                            categories.get(position).getTitle(),
                            categories.get(position).isSpecialFeed(),
                            false
                    );
                    ((BaseActivity) context).startFragment(homeCategoryFragment, HomeCategoryFragment.class.getName());
                }
            });
        } else if (holder instanceof ProgressBarViewHolder) {
            // Twenty categories with more data expected pass false, while 23, or a flagged end of
            // data, pass true. The util is consulted only when the size is a multiple of 10, zero
            // included.
            if (categories.size() % 10 == 0 && !recyclerViewUtil.isNoMoreData()) {
                ((ProgressBarViewHolder) holder).setLoadingState(false);
            } else {
                ((ProgressBarViewHolder) holder).setLoadingState(true);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored for binding and clicks. The click handler casts it to BaseActivity.
        context = parent.getContext();
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_column_2, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_bar_3, parent, false);
            return new ProgressBarViewHolder(view);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
