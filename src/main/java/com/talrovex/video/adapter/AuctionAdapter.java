/*
 * Shows an auction's articles as category rows plus a trailing footer row, and opens an article's
 * content screen on tap. Nothing appears until setAuction supplies a non-null auction, and
 * setRecyclerViewUtil must be called before the footer binds, since binding reads it; none of the
 * setters notify the RecyclerView themselves. Click handling is attached once per holder in
 * onCreateViewHolder and resolves the article from the holder's position at click time.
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
import com.talrovex.video.bean.Auction;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;
import com.talrovex.video.R;

@Deprecated
public class AuctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Auction auction;

    List<Article> articles = new ArrayList<>();

    /**
     * Compared with the viewType argument in onCreateViewHolder, so it must match what
     * getItemViewType returns for articles.
     */
    int articleViewType=0;

    int progressViewType=1;

    Context context;

    RecyclerViewUtil recyclerViewUtil;

    public AuctionAdapter(Context context) {
        this.context = context;
    }

    public void setAuction(Auction auction){
        this.auction = auction;
    }

    public void setArticles(List<Article> articles){
        this.articles = articles;
    }

    @Override
    public int getItemCount() {
        // The auction only gates visibility; its contents are never read here. With an auction and
        // 12 articles, 13 rows are reported, the 13th being the footer; with no articles, a lone
        // footer row.
        if(auction==null){
            return 0;
        }else {
            return articles.size()+1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position==articles.size()){
            return progressViewType;
        }
        return articleViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch by holder class follows the view type mapping, since onCreateViewHolder builds
        // an ArticleViewHolder for articleViewType and a ProgressBarViewHolder otherwise.
        if (holder instanceof ArticleViewHolder) {
            Article article = articles.get(position);
            ((ArticleViewHolder) holder).bindArticle(article);
        } else if (holder instanceof ProgressBarViewHolder) {
            // False is passed only while the article count is a whole multiple of ten and the util
            // still expects more data; 20 articles with more data pass false, while 23 articles
            // pass true because 23 % 10 is 3.
            if (articles.size() % 10 == 0&&!recyclerViewUtil.isNoMoreData()) {
                ((ProgressBarViewHolder) holder).setLoadingState(false);
            } else {
                ((ProgressBarViewHolder) holder).setLoadingState(true);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int dp130 = DisplayUtils.getDp130(context);
        int dp90 = DisplayUtils.getDp89(context);
        if (viewType == articleViewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);

            final ArticleViewHolder articleViewHolder = new ArticleViewHolder(inflate);
            articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (articles == null || articles.size() == 0) {
                        return;
                    }
                    // The position is read when tapped, and taps while the holder has no valid
                    // position or points past the article list are ignored.
                    int position = articleViewHolder.getAdapterPosition();
                    if (position < 0 || position >= articles.size()) {
                        return;
                    }
                    ArticleContentFragment articleContentFragment = ArticleContentFragment.newInstance(articles.get(position).getPostGuid());
                    // Tags the opened article with a fixed source label before the fragment
                    // starts.
                    articleContentFragment.setSourceZhuge("竞拍页");
                    ((BaseActivity) context).startFragment(articleContentFragment, ArticleContentFragment.class.getName());
                }
            });
            return articleViewHolder;
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_progress_bar_3, parent, false);
            ProgressBarViewHolder viewHolder = new ProgressBarViewHolder(inflate);
            return viewHolder;
        }

    }

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }
}
