/*
 * Shows one atlas entry as a wide card: a cover image sized from the screen width, the title, the
 * atlas tag, a content count and a combined read and bookmark line. Tapping the row opens the
 * atlas detail fragment.
 */
package com.talrovex.video.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.fragment.atlas.AtlasDetailParentFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.widget.RoundConstraintLayout;

public class AtlasViewHolder extends RecyclerView.ViewHolder {

    /**
     * Must be a BaseActivity, because the click handler casts it to one to start the detail
     * fragment.
     */
    Context context;

    @BindView(R.id.image)
    public ImageView image;

    @BindView(R.id.tag_icon)
    public ImageView tag;

    @BindView(R.id.video_play_icon)
    public ImageView play;

    @BindView(R.id.time)
    public TextView time;

    @BindView(R.id.atlas_image_num)
    public TextView atlasImageNum;

    @BindView(R.id.number_of_view)
    public TextView numberOfView;

    @BindView(R.id.image_layout)
    public RoundConstraintLayout imageLayout;

    @BindView(R.id.atlas_side)
    public ImageView atlasSide;

    @BindView(R.id.title)
    public TextView title;

    int imageWidth;
    int imageHeight;

    public AtlasViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        // The image spans the screen minus 20dp with a 630:420 shape. On a 1080 px screen at 3x
        // density: 1080 − 60 = 1020 wide, 1020 × 420 / 630 = 680 high. Multiplying before dividing
        // keeps integer precision.
        int width = DisplayUtils.getScreenWidth();
        int padding = DisplayUtils.intDpToPx(20);
        imageWidth = width - padding;
        imageHeight = imageWidth * 420 / 630;
    }

    /**
     * Fills the card from the atlas alone and hides the time and play icon. The listener is
     * replaced on every bind, so a tap opens the atlas most recently bound to this holder.
     */
    public void bindAtlas(final Atlas atlas, String coverUrl, String video_pic) {
        title.setVisibility(View.VISIBLE);
        title.setText(atlas.getTitle());
        tag.setVisibility(View.VISIBLE);
        tag.setImageResource(R.drawable.ic_atlas);
        GlideUtil.loadPic(context, atlas.getAtlasCoverImage(), image, imageWidth, imageHeight);
        atlasImageNum.setText(Integer.toString(atlas.getNumberOfContents()));
        numberOfView.setVisibility(View.VISIBLE);
        // Joins the formatted read and bookmark counts into one line with fixed label text.
        numberOfView.setText(NumberFormatter.formatThousands(atlas.getNumberOfReads()) + "人阅读 | "
                + NumberFormatter.formatThousands(atlas.getNumberOfBookmarks()) + "人收藏");
        play.setVisibility(View.GONE);
        time.setVisibility(View.GONE);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The atlas guid and title are captured from the bound item and passed to the new
                // fragment.
                AtlasDetailParentFragment parentFragment = AtlasDetailParentFragment.newInstance(atlas.getGuid(), atlas.getTitle());
                ((BaseActivity) context).startFragment(parentFragment, "AtlasDetailParentFragment");
            }
        });
    }

}
