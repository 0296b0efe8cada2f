/*
 * Shows a single card holding one featured article, chosen from a sorted list by the read marks
 * stored in LocalStore under "has_read". Before setStarted(true), the card shows the first sorted
 * article. After that, a bind following setRefreshPending(true) picks the first unread article,
 * marks it read and remembers it. Later binds show that remembered article again, or the last read
 * article of the leading run. A click opens the article that was bound and may build analytics
 * properties for a special-column source.
 */
package com.talrovex.video.adapter.find;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.Article;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FindAutoPlayArticleRecommendAdapter extends RecyclerView.Adapter<FindAutoPlayArticleRecommendAdapter.ViewHolder> {

    Context context;
    /**
     * Kept in Article's natural order by setArticles; it must be non-empty before the card is
     * bound, since every path reads an index from it.
     */
    List<Article> articles = new ArrayList<>();
    String sourceName;
    String columnName;
    int screenWidth;
    int imageHeight;
    Article currentArticle;
    int currentPosition;
    /**
     * Set from outside by setStarted; until it is true the card always shows index 0.
     */
    boolean started = false;
    /**
     * Consumed by the next bind after start, which clears it once it has advanced.
     */
    boolean refreshPending = false;
    /**
     * Kept across rebinds so they keep showing the article chosen by the last refresh.
     */
    Article refreshedArticle;

    public FindAutoPlayArticleRecommendAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the index of the first article whose guid has no read mark. When all are read, it
     * deletes every mark so the rotation starts over and returns 0; for example, with three
     * articles all read, the three marks are removed and index 0 shows next. An empty list also
     * returns 0.
     */
    int findFirstUnread() {
        for (int i = 0; i < articles.size(); i++) {
            if (!LocalStore.getInstance(context).hasGuid("has_read",
                    "" + articles.get(i).getPostGuid())) {
                return i;
            }
        }

        // 全部设为未读
        for (int i = 0; i < articles.size(); i++) {
            LocalStore.getInstance(context).deleteArticleByGuid("has_read", "" + articles.get(i).getPostGuid());
        }
        return 0;
    }

    /**
     * Walks from the start while articles are marked read and returns the index of the last one in
     * that leading run. Marks on 0 and 1 but not 2 give 1; marks on 0 and 2 but not 1 give 0,
     * since the walk stops at 1. An unread first article or an empty list gives 0.
     */
    int findLastRead() {
        int latestPosition = 0;
        for (int i = 0; i < articles.size(); i++) {
            if (LocalStore.getInstance(context).hasGuid("has_read",
                    "" + articles.get(i).getPostGuid())) {
                latestPosition = i;
            } else {
                return latestPosition;
            }
        }
        return latestPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_find_auto_play_article_recommend, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // Sizes are worked out when the holder is created; for a 1080px screen, 1080 * 420 / 690
        // gives 657 after integer division.
        imageHeight = screenWidth = DisplayUtils.getScreenWidth();
        imageHeight = (screenWidth * 420) / 690;
        // 初始化currentPosition
        currentPosition = 0;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Before start, currentPosition is left as it was while the card shows index 0.
        if (!started) {
            currentArticle = articles.get(0);
        } else {
            // A pending refresh moves to the next unread article and marks it read at once.
            // Clearing the flag and remembering the article makes later rebinds land on that
            // same article.
            if (refreshPending) {
                currentPosition = findFirstUnread();
                currentArticle = articles.get(currentPosition);
                refreshedArticle = currentArticle;
                LocalStore.getInstance(context).insertUniqueValue("has_read", "" + currentArticle.getPostGuid());
                refreshPending = false;
            } else {
                // A plain rebind shows the article picked by the last refresh, or else the last
                // read article of the leading run, so the card does not advance.
                int refreshedIndex = refreshedArticle == null ? -1 : articles.indexOf(refreshedArticle);
                currentPosition = refreshedIndex >= 0 ? refreshedIndex : findLastRead();
                currentArticle = articles.get(currentPosition);
            }
        }

        //判断推广文章
        if (currentArticle.isPopularize() == 1) {
            holder.tag.setVisibility(View.VISIBLE);
            holder.tag.setImageResource(R.drawable.ic_tag_popularize);
            holder.numberOfView.setVisibility(View.GONE);
        } else {
            if (currentArticle.isProPost()) {
                holder.tag.setImageResource(R.drawable.ic_tag_pro_post);
                holder.tag.setVisibility(View.VISIBLE);
            } else {
                holder.tag.setVisibility(View.GONE);
            }
            holder.numberOfView.setVisibility(View.VISIBLE);
            holder.numberOfView.setText(NumberFormatter.formatThousands(currentArticle.getNumberOfReads()) + "人阅读" + " " + "| " + NumberFormatter.formatThousands(currentArticle.getNumberOfBookmarks()) + "人收藏");
        }
        holder.title.setText(currentArticle.getTitle());
        // The image is requested at the screenWidth by imageHeight size worked out in
        // onCreateViewHolder.
        GlideUtil.loadPic(context, currentArticle.getThumbImageUrl(), holder.image, screenWidth, imageHeight);
        // 点击时使用绑定时的文章guid
        final int postGuid = currentArticle.getPostGuid();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("firstRecommend", "click:轮播刷新ViewHolder---FindAutoPlayArticleRecommendAdapter\n" + "articleGuid:" + postGuid + "articleTitle:" + currentArticle.getTitle());
                ArticleContentFragment articleFragment = ArticleContentFragment.newInstance(postGuid);
                articleFragment.setSourceZhuge("首页推荐");
                ((BaseActivity) context).startFragment(articleFragment, ArticleContentFragment.class.getSimpleName());
                // The tracking reads currentArticle and currentPosition as they are when the click
                // happens.
                trackSpecialColumnClick(sourceName);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one card, whatever the size of the list.
        return 1;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    /**
     * Replaces the contents and sorts them, but leaves refreshedArticle and the flags untouched
     * and sends no change notification.
     */
    public void setArticles(List<Article> articles, String sourceName, String columnName) {
        this.articles.clear();
        this.articles.addAll(articles);
        Collections.sort(this.articles);
        this.sourceName = sourceName;
        this.columnName = columnName;
    }

    public void trackSpecialColumnClick(String sourceName) {
        // Only the "special_column_posts" source builds properties; the position is stored as a
        // string, so index 2 becomes "2".
        if ("special_column_posts".equals(sourceName)) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("专栏名称", columnName);
                properties.put("文章名称", currentArticle.getTitle());
                properties.put("推荐位数", String.valueOf(currentPosition));
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
    }

    public void setRefreshPending(boolean refreshPending) {
        this.refreshPending = refreshPending;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.number_of_view)
        public TextView numberOfView;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.play)
        public ImageView play;
        @BindView(R.id.tag)
        public ImageView tag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
