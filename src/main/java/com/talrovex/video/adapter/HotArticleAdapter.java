/*
 * Shows a ranked list of articles with a load-more footer after the last one. The first three
 * articles get rank badges drawn from coverIds, and the third also shows a line below it. The
 * footer's loading state comes straight from the RecyclerViewUtil passed to the constructor.
 * Tapping an article opens its content page by post guid.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.HotArticleViewHolder;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Article;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class HotArticleAdapter extends RecyclerView.Adapter{
    private List<Article> articles = new ArrayList<>();
    private Context context;
    private RecyclerViewUtil recyclerViewUtil;
    /**
     * Badge images for ranks one to three, indexed by position 0 to 2.
     */
    int[] coverIds = {R.drawable.ic_hot_article_sort_1st, R.drawable.ic_hot_article_sort_2nd, R.drawable.ic_hot_article_sort_3rd};

    public HotArticleAdapter(Context context, List<Article> articles, RecyclerViewUtil recyclerViewUtil) {
        this.context = context;
        this.articles = articles;
        this.recyclerViewUtil = recyclerViewUtil;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows at all, so the footer never appears alone.
        if(articles == null || articles.size() == 0){
            return 0;
        }
        // one extra row for the load-more footer
        return articles.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index articles.size(). For example, with 5 articles, position 5 is
        // the footer.
        if(position == articles.size()){
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Type 0 is an article row. Type 1 is the footer, whose setLoadingState argument is
        // exactly the no-more-data flag.
        if(getItemViewType(position) == 0){
            HotArticleViewHolder viewHolder = (HotArticleViewHolder) holder;
            final Article article = articles.get(position);
            // the first three articles get a rank badge
            if(position == 0 || position == 1 || position == 2){
                viewHolder.setSortVisible(true);
                // This is reached only for positions 0 to 2, so the index always falls within the
                // three badges.
                viewHolder.setSortImage(coverIds[position]);
            }else {
                viewHolder.setSortVisible(false);
            }


            // Only the third row shows the line, which sets the top three apart from the rest.
            if(position == 2){
                viewHolder.setLineVisible(true);
            }else {
                viewHolder.setLineVisible(false);
            }
            viewHolder.bind(article);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArticleContentFragment fragment = ArticleContentFragment.newInstance(article.getPostGuid());
                    ((BaseActivity)context).startFragment(fragment, ArticleContentFragment.class.getName());
                }
            });
        }else if(getItemViewType(position) == 1){
            ((ProgressBarViewHolder)holder).setLoadingState(recyclerViewUtil.isNoMoreData());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 0){
            View view = LayoutInflater.from(context).inflate(R.layout.item_hot_article, parent, false);
            return new HotArticleViewHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_load_more_animation, parent, false);
            return new ProgressBarViewHolder(view);
        }
    }
}
