/*
 * Represents one recently viewed article row. A caller supplies the Context and VideoInfo.
 * createHolder inflates item_category and binds its views. bindItem fills the image, title and
 * time from the article, hides the scan count and collect views, and opens an article page on
 * click. setContext and setArticle must run before the list creates or binds the row, because both
 * methods read these fields without null checks.
 */
package com.talrovex.video.adapter.models.article;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.recyclerview.TypedItem;
import com.talrovex.video.database.VideoInfo;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.R;

public class RecentArticleModel extends TypedItem<RecentArticleModel.ViewHolder> {
    VideoInfo article;
    Context context;

    @Override
    public void bindItem(RecentArticleModel.ViewHolder holder, int position) {
        GlideUtil.loadPic(context, article.getUrl(), holder.image);
        holder.title.setText(article.getTitle());
        // The duration is multiplied by 1000L in long arithmetic before relative-time formatting,
        // so 90 becomes 90000 with no int overflow.
        holder.time.setText(DateTimeUtils.formatRelativeTime(article.getDuration() * 1000L));
        holder.numOfScan.setVisibility(View.GONE);
        holder.collect.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click builds the fragment from the article's type and tags it with a fixed
                // source label. context must be a BaseActivity, or the cast below throws
                // ClassCastException.
                ArticleContentFragment fragment = ArticleContentFragment.newInstance(article.getType());
                fragment.setSourceZhuge("历史阅读");
                ((BaseActivity) context).startFragment(fragment, ArticleContentFragment.class.getName());
            }
        });
    }

    @Override
    public ViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        DisplayUtils.getDp130(context);
        DisplayUtils.getDp89(context);
        return new ViewHolder(inflater.inflate(R.layout.item_category, parent, false));
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setArticle(VideoInfo article) {
        this.article = article;
    }

    public static class ViewHolder extends TypedItem.ItemHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.number_of_scan)
        TextView numOfScan;
        @BindView(R.id.collect)
        TextView collect;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding here means every view field is set before bindItem first reads it.
            ButterKnife.bind(this, itemView);
        }


    }
}
