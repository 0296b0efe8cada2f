/*
 * Shows one article row with cover image, title, relative publish time and read count. Setters let
 * the adapter choose the sort image and hide it or the line layout.
 */
package com.talrovex.video.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.bean.Article;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.NumberFormatter;

public class HotArticleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_sort)
    ImageView mSortImg;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.focus_num)
    TextView mFocusNum;
    @BindView(R.id.line_layout)
    RelativeLayout mLineLayout;
    private Context context;

    public HotArticleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    /**
     * Takes a drawable resource id.
     */
    public void setSortImage(int imgId){
        mSortImg.setImageResource(imgId);
    }

    /**
     * Hidden views use GONE, so they take no space in the row.
     */
    public void setSortVisible(boolean isVisible){
        if (isVisible){
            mSortImg.setVisibility(View.VISIBLE);
        } else {
            mSortImg.setVisibility(View.GONE);
        }
    }

    /**
     * Same VISIBLE or GONE switch, applied to the line layout.
     */
    public void setLineVisible(boolean isVisible){
        if (isVisible){
            mLineLayout.setVisibility(View.VISIBLE);
        } else {
            mLineLayout.setVisibility(View.GONE);
        }
    }

    public void bind(Article article){
        GlideUtil.loadPic(context, article.getThumbImageUrl(), mImg);
        mTitle.setText(article.getTitle());
        // Publish time is stored in seconds; 1000L makes the product a long count of milliseconds.
        String time = DateTimeUtils.formatRelativeTime(article.getTimePublished()*1000L);
        mTime.setText(time);
        mFocusNum.setText(NumberFormatter.formatThousands(article.getNumberOfReads()));
    }
}
