package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ArticleViewHolder;
import com.talrovex.video.adapter.viewholder.EmptyCommonViewHolder;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Article;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;
import com.talrovex.video.R;

/**
 * Lists articles with one extra trailing row: a loading footer when there are articles, or a
 * single empty-state row when there are none.
 */
public class ArticleAdapter extends RecyclerView.Adapter{

    private List<Article> articles=new ArrayList<>();
    private RecyclerViewUtil recyclerViewUtil;
    private Context context;

    /**
     * Leaves recyclerViewUtil null. This works only while the list stays empty, because the
     * empty-state row never reads it.
     */
    public ArticleAdapter(){

    }

    /**
     * Keeps the given list itself, so later changes to it appear only after the caller notifies
     * the adapter.
     */
    public ArticleAdapter(List<Article> articles, RecyclerViewUtil recyclerViewUtil) {
        this.articles = articles;
        this.recyclerViewUtil = recyclerViewUtil;
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one row, so the empty view always appears. For
        // example, 5 articles give 6 rows, and the last one is the footer.
        if(articles!=null&&articles.size()!=0){
            return articles.size()+1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 2: empty view, 1: loading footer, 0: article
        if (getItemCount() == 1) {
            return 2;
        }
        // The footer sits at index articles.size(), just past the last article, so type 0 always
        // has a valid list index.
        if (position == articles.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            final ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
            final Article article = articles.get(position);
            articleViewHolder.bindArticleWithBookmarks(article,true);
            articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the context saved in onCreateViewHolder, which must be a BaseActivity
                    // for this cast.
                    ArticleContentFragment articleContentFragment = ArticleContentFragment.newInstance(article.getPostGuid());
                    ((BaseActivity) context).startFragment(articleContentFragment, ArticleContentFragment.class.getName());
                }
            });
        } else if (getItemViewType(position) == 1) {
            ProgressBarViewHolder progressBarViewHolder = (ProgressBarViewHolder) holder;
            // The footer's loading state is exactly the value of isNoMoreData().
            if (recyclerViewUtil.isNoMoreData()) {
                progressBarViewHolder.setLoadingState(true);
            } else {
                progressBarViewHolder.setLoadingState(false);
            }
        }
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved for the click handlers in onBindViewHolder. Every parent must therefore belong to
        // a BaseActivity.
        context = parent.getContext();
        View inflate;
        if (viewType == 1) {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_progress_bar_3, parent, false);
            return new ProgressBarViewHolder(inflate);
        } else if (viewType == 2) {
            return EmptyCommonViewHolder.create(context, parent);
        } else {
            inflate= LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
            return new ArticleViewHolder(inflate);
        }

    }
}
