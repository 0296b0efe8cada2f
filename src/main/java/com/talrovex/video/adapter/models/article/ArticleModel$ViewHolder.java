/*
 * Declares a view holder whose eight annotated fields tie an article row's tag, header, divider,
 * image, title, time and scan-count views to layout ids, for ArticleModel$ViewHolder_ViewBinding
 * to fill.
 */
package com.talrovex.video.adapter.models.article;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talrovex.video.adapter.recyclerview.TypedItem;
import com.talrovex.video.R;

public class ArticleModel$ViewHolder extends TypedItem.ItemHolder {
    /**
     * The binding class writes these fields directly, so their names and types must match it.
     */
    @BindView(R.id.id_tag)
    TextView idTag;
    @BindView(R.id.id_watch_more)
    TextView idWatchMore;
    @BindView(R.id.id_header)
    RelativeLayout idHeader;
    @BindView(R.id.id_divider)
    TextView idDivider;
    @BindView(R.id.id_image)
    ImageView image;
    @BindView(R.id.id_title)
    TextView title;
    @BindView(R.id.id_time)
    TextView time;
    @BindView(R.id.id_num_scan)
    TextView numOfScan;

    protected ArticleModel$ViewHolder() {
        super(null);
    }
}
