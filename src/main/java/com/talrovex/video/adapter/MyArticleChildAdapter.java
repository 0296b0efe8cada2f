/*
 * Shows the user's own articles in a RecyclerView, with one footer row after the articles whenever
 * the list is non-empty. setArticles swaps the data and refreshes the whole list. The status
 * string, read at bind time, decides which fields each article row shows and whether tapping it
 * opens the article. onCreateViewHolder inflates either an article row or the footer and records
 * the Context the click handler later uses. The footer's loading state comes from the list size
 * and the RecyclerViewUtil, which must be set before the footer is bound.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Article;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class MyArticleChildAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Article> articles = new ArrayList<>();
    private RecyclerViewUtil recyclerViewUtil;

    /**
     * The caller's list is kept by reference, not copied, and every row is rebound.
     */
    public void setArticles(List<Article> articles) {
        this.articles=articles;
        notifyDataSetChanged();
    }

    private String status;
    /**
     * No refresh is triggered, so call this before setArticles or before the next bind for rows to
     * reflect it.
     */
    public void setStatus(String status) {
        this.status=status;
    }

    @Override
    public int getItemCount() {
        // Example: 0 articles give 0 rows and no footer; 10 articles give 11 rows, the last at
        // index 10 being the footer.
        return articles.size()>0?articles.size()+1:articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last article is type 1, the footer; every other position
        // is type 0.
        return position==articles.size()?1:0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder) {
            final ViewHolder viewholder= (ViewHolder) holder;
            final Article article=articles.get(position);
            // Draft and pending rows hide the summary and the stats block and show the creation
            // time, which is multiplied by 1000 as seconds become milliseconds.
            if("draft".equals(status)|| "pending".equals(status)){
                viewholder.summary.setVisibility(View.GONE);
                viewholder.linear.setVisibility(View.GONE);
                viewholder.title.setText(article.getTitle());
                viewholder.time.setText(DateTimeUtils.formatDashDate(article.getTimeCreated()*1000L));
            }else if("published".equals(status)){
                viewholder.summary.setVisibility(View.GONE);
                viewholder.linear.setVisibility(View.VISIBLE);
                viewholder.title.setText(article.getTitle());
                viewholder.time.setText(DateTimeUtils.formatDashDate(article.getTimePublished()*1000L));
                viewholder.upvote.setText("赞"+article.getNumberOfUpvotes());
                viewholder.collect.setText("收藏"+article.getNumberOfBookmarks());
                viewholder.comment.setText("评论"+article.getNumberOfComments());
                viewholder.integrated.setText("综合"+(int)article.getScore());
                viewholder.scan.setText("浏览"+ NumberFormatter.formatThousands(article.getNumberOfReads()));
                viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArticleContentFragment articleContentFragment=ArticleContentFragment.newInstance(article.getPostGuid());
                        ((BaseActivity)context).startFragment(articleContentFragment,ArticleContentFragment.class.getName());
                    }
                });
            }else{
                // Any other status, including null, swaps the texts: the summary line shows the
                // title and the title line shows the rejection message.
                viewholder.summary.setVisibility(View.VISIBLE);
                viewholder.summary.setText(article.getTitle());
                viewholder.linear.setVisibility(View.GONE);
                viewholder.title.setText(article.getRejectMsg());
                long t=Long.parseLong(String.valueOf(article.getTimeCreated()));
                viewholder.time.setText(DateTimeUtils.formatDashDate(article.getTimeCreated()*1000L));
            }
        }else{
            ProgressBarViewHolder viewHolder= (ProgressBarViewHolder) holder;
            // A multiple of 10 articles with more data still available passes false, so 20
            // articles give false while 23 give true; recyclerViewUtil must be non-null here.
            if(articles.size()%10==0&&!recyclerViewUtil.isNoMoreData()){
                viewHolder.setLoadingState(false);
            }else{
               viewHolder.setLoadingState(true);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for the click handler in onBindViewHolder.
        context=parent.getContext();
        // Type 0 gets an article row; any other type gets the footer.
        if(viewType==0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_my_article, parent, false);
            return new ViewHolder(view);
        } else{
            View view = LayoutInflater.from(context).inflate(R.layout.footerviewholder, parent, false);
            return new ProgressBarViewHolder(view);
        }
    }

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil=recyclerViewUtil;
    }

    /**
     * Its fields are package-private so the generated binding can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.summary)
        TextView summary;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.integrated)
        TextView integrated;
        @BindView(R.id.upvote)
        TextView upvote;
        @BindView(R.id.collect)
        TextView collect;
        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.scan)
        TextView scan;
        @BindView(R.id.linear)
        LinearLayout linear;

        public ViewHolder(View itemView) {
            super(itemView);
            // The Unbinder returned by bind is not kept, so these views are never explicitly
            // cleared.
            ButterKnife.bind(this,itemView);
        }

    }


}
