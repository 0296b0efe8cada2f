/*
 * Shows a list of articles followed by a progress footer, and opens an ArticleContentFragment when
 * a row is tapped. The source string set by the caller changes how rows bind when it equals
 * "auction", and it is passed on to each opened article. The context comes from the constructor
 * and is also cast to BaseActivity for navigation. recyclerViewUtil must be set before the footer
 * binds.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ArticleViewHolder;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Article;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class TagRelatedArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    RecyclerViewUtil recyclerViewUtil;
    List<Article> articles = new ArrayList<>();
    /**
     * Row types: 0 for an article and 1 for the footer, which getItemViewType gives only at
     * position articles.size().
     */
    int articleViewType = 0;
    int footerViewType = 1;
    private String source;



    Context context;

    public TagRelatedArticleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference without notifying the adapter, so callers must refresh it
     * themselves.
     */
    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * The footer appears only when there are more than one article: 1 article gives 1 row and no
     * footer, while 10 articles give 11 rows.
     */
    @Override
    public int getItemCount() {
        if (articles.size() > 1) {
            return articles.size() + 1;
        } else {
            return articles.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == articles.size()) {
            return footerViewType;
        } else {
            return articleViewType;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder articleHolder = (ArticleViewHolder) holder;
            Article article = articles.get(position);
            // For "auction", bindStickyArticle runs first, but bindArticleWithBookmarks always
            // runs afterwards on the same holder.
            if ("auction".equals(source)) {
                articleHolder.bindStickyArticle(article);
            }
            articleHolder.bindArticleWithBookmarks(article,true);
        } else {
            // With no header row here, a full page is a multiple of 10 articles: 20 articles with
            // more data available passes false, while 23 passes true.
            if (articles.size() % 10 == 0 && !recyclerViewUtil.isNoMoreData()) {
                ((ProgressBarViewHolder) holder).setLoadingState(false);
            } else {
                ((ProgressBarViewHolder) holder).setLoadingState(true);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int dp130 = DisplayUtils.getDp130(context);
        int dp89 = DisplayUtils.getDp89(context);

        View view;
        if (viewType == articleViewType) {
            //文章
            view = LayoutInflater.from(context).inflate(R.layout.row_sticky_article, parent, false);
            final ArticleViewHolder viewHolder = new ArticleViewHolder(view);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (articles != null && articles.size() > 0) {
                        // The position is read at click time so it stays correct after recycling.
                        // The check drops -1 and the footer index.
                        int position = viewHolder.getAdapterPosition();
                        if (position >= 0 && position < articles.size()) {
                            ArticleContentFragment articleContentFragment = ArticleContentFragment.newInstance(articles.get(position).getPostGuid());
                            articleContentFragment.setSourceZhuge(source);
                            ((BaseActivity) context).startFragment(articleContentFragment,ArticleContentFragment.class.getName());
                        }
                    }
                }
            });
            return viewHolder;
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.progressbar, parent, false);
            return new ProgressBarViewHolder(view);
        }
    }


    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }

}
