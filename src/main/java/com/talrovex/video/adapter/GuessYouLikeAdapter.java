/*
 * A list-view adapter for recommended articles, where each row shows the article title. Tapping a
 * row opens the article page with a fixed source label and then reports the click. The value
 * passed to setPosition is the one sent as the position in every click report, not the index of
 * the row that was tapped.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.recommend.RecommendArticle;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.util.QingLanReporter;

import java.util.List;

public class GuessYouLikeAdapter extends ScrollRefreshAdapter {
    /**
     * Set only through setPosition and read when a row is clicked. It stays 0 if setPosition is
     * never called.
     */
    int position;
    List<RecommendArticle> articles;
    Context context;

    public GuessYouLikeAdapter(Context context, List<RecommendArticle> articles) {
        this.context = context;
        this.articles = articles;
    }

    @Override
    public RecommendArticle getItem(int i) {
        return articles.get(i);
    }

    /**
     * Sends a click report of type post, with the position as text, the article guid and its
     * parameter string.
     */
    public void trackClick(int position, RecommendArticle article) {
        String destId = article.getGuid();
        String destMetadata = article.getParameter();
        QingLanReporter.reportClick("post", String.valueOf(position), destId, destMetadata);

    }


    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // A new view is inflated only when no recycled view is offered. A recycled view carries
        // its holder in its tag, which avoids a second binding.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_guessyou_like, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) view.getTag();
        final RecommendArticle article = getItem(i);
        viewHolder.title.setText(article.getTitle());
        // The listener is replaced on every call so that it captures the article now shown in this
        // row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer.valueOf throws NumberFormatException when the guid is not a decimal
                // integer, so recommended guids must be numeric.
                ArticleContentFragment fragment = ArticleContentFragment.newInstance(Integer.valueOf(article.getGuid()));
                fragment.setSourceZhuge("详情－猜你喜欢");
                ((BaseActivity) context).startFragment(fragment, "ArticleContentFragment");
                trackClick(position, article);

            }
        });
        return view;
    }

    /**
     * All rows share one layout, so the list needs only one view type.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    static class ViewHolder {
        @BindView(R.id.title)
        TextView title;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
