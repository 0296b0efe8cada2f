/*
 * Lists Article and Atlas items in one mixed list, with a footer row after them. Each row is bound
 * by ArticleViewHolder according to the item's runtime class. Clicking an article opens its
 * content fragment with a fixed source label, and clicking an atlas opens its detail fragment with
 * its guid and title. The context comes from onCreateViewHolder, and setRecyclerViewUtil must be
 * called before the footer is bound.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ArticleViewHolder;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.atlas.AtlasDetailParentFragment;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;
import com.talrovex.video.R;

public class AuthorArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds Article and Atlas objects. An item of any other type gets a row that is left unbound
     * and does nothing on click.
     */
    private List<Object> items = new ArrayList<>();
    private Context context;
    private RecyclerViewUtil recyclerViewUtil;

    public AuthorArticleAdapter() {
    }

    public void setItems(List<Object> items) {
        // Replaces the list reference without notifying RecyclerView, so the caller has to trigger
        // the refresh.
        this.items = items;
    }

    // One extra row for the load-more footer when there is content
    @Override
    public int getItemCount() {
        // An empty list shows no footer at all, while five items give six rows.
        if (items.size() > 0) {
            return items.size() + 1;
        }
        return items.size();
    }

    // 0: article or atlas item, 1: load-more footer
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
        if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
            // The click listener captures this item, so a click acts on the item bound here, not
            // on whatever that position holds later.
            Object item = items.get(position);
            if (item instanceof Article) {
                articleViewHolder.bindArticleWithBookmarks((Article) item,true);
            } else if (item instanceof Atlas) {
                articleViewHolder.bindAtlas((Atlas) item);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item instanceof Article) {
                        ArticleContentFragment fragment = ArticleContentFragment.newInstance(((Article) item).getPostGuid());
                        fragment.setSourceZhuge("作者主页的文章列表");
                        ((BaseActivity) context).startFragment(fragment, ArticleContentFragment.class.getName());
                    } else if (item instanceof Atlas) {
                        Atlas atlas = (Atlas) item;
                        AtlasDetailParentFragment fragment = AtlasDetailParentFragment.newInstance(atlas.getGuid(),atlas.getTitle());
                        ((BaseActivity) context).startFragment(fragment, AtlasDetailParentFragment.class.getName());
                    }
                }
            });
        } else {
            // Every holder that is not an ArticleViewHolder is treated as the footer. Only the
            // no-more-data flag decides its state, with no page-size check.
            if (recyclerViewUtil.isNoMoreData()) {
                ((ProgressBarViewHolder) holder).setLoadingState(true);
            } else {
                ((ProgressBarViewHolder) holder).setLoadingState(false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for the click handlers, which cast it to BaseActivity.
        context = parent.getContext();
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
            return new ArticleViewHolder(view);
        } else {
            return new ProgressBarViewHolder(LayoutInflater.from(context).inflate(R.layout.item_progress_bar_3, parent, false));
        }
    }


    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }
}
