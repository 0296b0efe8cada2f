/*
 * Shows a row of recommended article cards, each with a rounded thumbnail, title, read count, an
 * optional bookmark count and an optional pro-post badge. onBindViewHolder fills a card from the
 * article at its position and sets side margins so the row starts and ends with a wider gap. The
 * click listener, attached once per holder, finds the current position at click time and opens
 * that article's content fragment, passing the source label from setSourceZhuge. A list given to a
 * constructor is kept by reference, so setArticles later clears and refills the caller's own list.
 */
package com.talrovex.video.adapter.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.Article;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FindArticleRecommendAdapter extends RecyclerView.Adapter<FindArticleRecommendAdapter.ViewHolder> {

    Context context;
    /**
     * Starts empty, so the context-only constructor gives zero items until setArticles fills it.
     */
    List<Article> articles = new ArrayList<>();
    private String sourceZhuge; // 埋点：来源
    /**
     * Margin before the first card and after the last one, converted from dp once per adapter.
     */
    private int edgeMargin = DisplayUtils.intDpToPx(15);// 左右两边的间距
    /**
     * Left margin of every card after the first.
     */
    private int itemMargin = DisplayUtils.intDpToPx(10);// 每个item的间距


    public FindArticleRecommendAdapter(Context context) {
        this.context = context;
    }


    public FindArticleRecommendAdapter(RequestManager requestManager, Context context, List<Article> articles) {
        this.context = context;
        this.articles = articles;
    }

    public FindArticleRecommendAdapter(Context context, List<Article> articles) {
        this.context = context;
        this.articles = articles;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_find_article_recommend, parent, false);
        final ViewHolder holder = new ViewHolder(itemView);
        // One listener per holder serves every later rebind, so it reads the position when the
        // click happens rather than capturing it here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (articles == null || articles.size() <= 0) {
                    return;
                }
                // getAdapterPosition gives -1 while the holder has no current position; the range
                // check drops that case and any position beyond a list that has since shrunk.
                int position = holder.getAdapterPosition();
                if (position < 0 || position >= articles.size()) {
                    return;
                }
                // The context must be a BaseActivity, or the cast below throws when a card is
                // tapped.
                ArticleContentFragment fragment = ArticleContentFragment.newInstance(articles.get(position).getPostGuid());
                fragment.setSourceZhuge(sourceZhuge); // 设置推荐来源
                ((BaseActivity) context).startFragment(fragment, ArticleContentFragment.class.getSimpleName());

                // Only source labels starting with "推荐" build the analytics properties;
                // substring(2) drops those two characters, so "推荐Design" gives the column name
                // "Design".
                if (sourceZhuge != null && sourceZhuge.startsWith("推荐")) {
                    JSONObject properties = new JSONObject();
                    try {
                        //专栏名称
                        properties.put("专栏名称", sourceZhuge.substring(2));
                        //文章名称
                        properties.put("文章名称", articles.get(position).getTitle());
                        //推荐位数
                        properties.put("推荐位数", position);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Article article = articles.get(position);
        GlideUtil.loadRoundedRectanglePic(context, article.getThumbImageUrl(), holder.image);
        holder.title.setText(article.getTitle());
        //阅读数
        holder.numberOfScan.setText("" + NumberFormatter.formatThousands(article.getNumberOfReads()));
        // 收藏数
        int numberOfBookmarks = article.getNumberOfBookmarks();
        // Both branches set visibility because a recycled holder can still carry the state of an
        // earlier article.
        if (numberOfBookmarks == 0) {
            holder.numberOfBookmark.setVisibility(View.GONE);
        } else {
            holder.numberOfBookmark.setVisibility(View.VISIBLE);
            holder.numberOfBookmark.setText(NumberFormatter.formatThousands(numberOfBookmarks));
        }

        // 展示会员标记
        if (article.isProPost()) {
            holder.tag.setImageResource(R.drawable.ic_tag_pro_post);
            holder.tag.setVisibility(View.VISIBLE);
        } else {
            holder.tag.setVisibility(View.GONE);
        }

        // 根据位置设置左右间距
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (articles != null && articles.size() > 0) {
            // With four articles, position 0 gets edgeMargin on the left only, positions 1 and 2
            // get itemMargin on the left, and position 3 gets itemMargin left plus edgeMargin
            // right; a single article takes the first branch, so it gets no right margin.
            if (position == 0) { // 第一个
                layoutParams.leftMargin = edgeMargin;
                layoutParams.rightMargin = 0;
            } else if (position == articles.size() - 1) { // 最后一个
                layoutParams.leftMargin = itemMargin;
                layoutParams.rightMargin = edgeMargin;
            } else { // others
                layoutParams.leftMargin = itemMargin;
                layoutParams.rightMargin = 0;
            }
            // Setting the params back asks for a new layout so the changed margins take effect.
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * Copies into the existing list instead of keeping the argument, and sends no change
     * notification, so the caller must notify the adapter for the row to redraw.
     */
    public void setArticles(List<Article> articles) {
        this.articles.clear();
        this.articles.addAll(articles);
    }

    public void setSourceLabel(String label) {

    }

    // 埋点
    public void setSourceZhuge(String sourceZhuge) {
        this.sourceZhuge = sourceZhuge;
    }


    /**
     * Its fields are filled by ButterKnife.bind through the matching ViewBinding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.number_of_scan)
        TextView numberOfScan;
        @BindView(R.id.number_of_bookmark)
        TextView numberOfBookmark;
        @BindView(R.id.tag)
        ImageView tag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
