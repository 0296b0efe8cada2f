package com.talrovex.video.adapter.models.article;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talrovex.video.adapter.recyclerview.TypedItem;

/**
 * Fields are package-private so the binding class in this package can assign them. Each id must
 * match the one used there.
 */
public class ArticleModel$ViewHolder extends TypedItem.ItemHolder {
    @BindView(2131362614)
    TextView idTag;
    @BindView(2131362646)
    TextView idWatchMore;
    @BindView(2131362504)
    RelativeLayout idHeader;
    @BindView(2131362481)
    TextView idDivider;
    @BindView(2131362509)
    ImageView image;
    @BindView(2131362624)
    TextView title;
    @BindView(2131362622)
    TextView time;
    @BindView(2131362557)
    TextView numOfScan;

    /**
     * Passes no item view. The fields are only set by ArticleModel$ViewHolder_ViewBinding.
     */
    protected ArticleModel$ViewHolder() {
        super(null);
    }
}
