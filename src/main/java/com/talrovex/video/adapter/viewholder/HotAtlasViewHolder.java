/*
 * Shows one atlas card: a cover image with rounded corners and a title.
 */
package com.talrovex.video.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.network.glide.GlideUtil;

public class HotAtlasViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.atlas_cover)
    ImageView atlasCoverImg;
    @BindView(R.id.atlas_title)
    TextView atlasTitle;
    /**
     * Taken from itemView in the constructor, for image loading.
     */
    private Context context;
    public HotAtlasViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    public void bind(String url, String title) {
        // A null or empty url skips loading and clears the cover, so a recycled view shows no previous image.
        if (url != null && !TextUtils.isEmpty(url)) {
            GlideUtil.loadRoundedRectanglePic(context, url, atlasCoverImg,20);
        } else {
            atlasCoverImg.setImageDrawable(null);
        }
        // The title is set on every bind, whether or not an image is loaded.
        atlasTitle.setText(title);
    }
}
