/*
 * Feeds a ViewPager with one zoomable page per AtlasContent image. Each page inflates its own
 * layout and then fills it in one of two ways: with the network up it loads the image with Glide,
 * and without it it decodes a cached file from external storage. destroyItem removes the layout
 * again. A tap on any page toggles the shared controlsVisible flag and posts it as a BooleanValue
 * event. setAtlasContents must be called before the pager asks for the count.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.talrovex.video.R;
import com.talrovex.video.bean.atlas.AtlasContent;
import com.talrovex.video.event.BooleanValue;
import com.talrovex.video.imagepager.PhotoView;
import com.talrovex.video.imagepager.PhotoViewAttacher;
import com.talrovex.video.util.BitmapUtils;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.ImageSaver;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.widget.HoverScrollView;
import com.tuyenmonkey.mkloader.MKLoader;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private List<AtlasContent> atlasContents;
    /**
     * Starts true and flips on each tap; the posted value is the state after the flip, so the
     * first tap sends false.
     */
    boolean controlsVisible = true;



    public ImagePagerAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        return atlasContents.size();
    }

    /**
     * Picks one of two Glide targets by the URL's suffix. A .gif goes through gifTarget, which
     * only displays the drawable, and anything else goes through imageTarget, which chooses a
     * scale mode from the image's shape. Both hide the loader on success or clear, but only
     * imageTarget handles failure, by showing the default_one color.
     */
    private void loadImage(final PhotoView imageView, String url, final MKLoader loader) {
        DrawableImageViewTarget gifTarget = new DrawableImageViewTarget(imageView) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                loader.setVisibility(View.GONE);
                // Hides the spinner and then lets the base target set the drawable, which also
                // starts an animated gif.
                super.onResourceReady(resource, transition);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                super.onLoadCleared(placeholder);
                loader.setVisibility(View.GONE);
            }
        };

        DrawableImageViewTarget imageTarget = new DrawableImageViewTarget(imageView) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                loader.setVisibility(View.GONE);
                // The ratio is computed in float before the comparison: 2500/1000 gives 2.5.
                // A zero intrinsic width gives an infinite or NaN ratio.
                if((resource.getIntrinsicHeight() * 1.0f)/resource.getIntrinsicWidth() > DisplayUtils.getScreenRatio(context)){
                    //长图
                    float scale = (resource.getIntrinsicHeight() * 1.0f) / (resource.getIntrinsicWidth());
                    // The maximum zoom equals the height-to-width ratio, so an image 800 wide and
                    // 3200 high can zoom to 4x; the page is sized to the full screen and
                    // CENTER_CROP fills its width.
                    imageView.setMaxScale(scale);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(DisplayUtils.getScreenWidth(),DisplayUtils.getScreenHeight());
                    imageView.setLayoutParams(params);

                }else {
                    // Otherwise the image is fitted whole inside the page, with 40 dp kept clear
                    // at the bottom.
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setPadding(0,0,0, DisplayUtils.intDpToPx(40));
                }

                // The drawable is set directly instead of through super, so the cross-fade
                // transition passed in is not applied here.
                imageView.setImageDrawable(resource.getCurrent());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                super.onLoadCleared(placeholder);
                loader.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                loader.setVisibility(View.GONE);
                // On failure the page is filled with the default_one color resource instead of an
                // image.
                imageView.setImageResource(R.color.default_one);
            }
        };

        // The suffix check is case-sensitive, so .GIF, or a query string after the extension,
        // takes the static path, as does a null or empty URL.
        if(!TextUtils.isEmpty(url) && url.endsWith(".gif")){
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into((Target) gifTarget);

        }else {
            // DiskCacheStrategy.RESOURCE stores the decoded, transformed result on disk rather
            // than the original download.
            Glide.with(context).load(url)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .transition(DrawableTransitionOptions.withCrossFade(100))
                    .into(imageTarget);
        }
    }


    public void setAtlasContents(List<AtlasContent> list) {
        this.atlasContents = list;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and added to the container explicitly below; the same
        // layout is the key object matched in isViewFromObject.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.image_item_layout, container, false);
        final PhotoView imageView = (PhotoView) layout.findViewById(R.id.image);
        MKLoader loader = (MKLoader) layout.findViewById(R.id.loading);

        imageView.setAdjustViewBounds(true);
        // adjustViewBounds together with a screen-width cap keeps the view from growing wider than
        // the screen.
        imageView.setMaxWidth(DisplayUtils.getScreenWidth());

        final String imageUrl = atlasContents.get(position).getAtlasImage();

        imageView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // The flag belongs to the adapter, not to a page, so a toggle made on one page
                // carries over when the user swipes.
                controlsVisible = !controlsVisible;
                EventBus.getDefault().post(new BooleanValue(controlsVisible));
            }
        });

        // Offline, the page shows a file decoded from disk. It gets no long-press listener.
        if(!NetworkUtils.getInstance().isNetworkAvailable()){
            loader.setVisibility(View.GONE);
            // loadLocalBitmap returns null when the file is missing or cannot be decoded, which
            // leaves the page blank.
            imageView.setImageBitmap(loadLocalBitmap(imageUrl));
            container.addView(layout);
            return layout;
        }

        // With the network up, the loader stays visible until one of the Glide targets hides it.
        loadImage(imageView,imageUrl,loader);

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Converts whatever drawable is showing and saves it as a PNG under a name that
                // ImageSaver derives from the URL.
                Bitmap bmp = BitmapUtils.drawableToBitmap(imageView.getDrawable());
                String name = ImageSaver.getInstance(context).getFileNameFromUrl(imageUrl);
                ImageSaver.getInstance(context).savePngToGallery(name, bmp);
                // Returning false leaves the long press unconsumed by this listener.
                return false;
            }
        });

        container.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // View does not override equals, so pages are matched by identity with the layout returned
        // from instantiateItem.
        return view.equals(object);
    }

    @Override
    public Parcelable saveState() {
        // Returning null keeps no adapter state across recreation, and restoreState likewise does
        // nothing.
        return null;
    }

    public Bitmap loadLocalBitmap(String url) {
        //从file文件夹中加载bitmap
        String[] sourceStrArray = url.split("/");
        String filename = sourceStrArray[sourceStrArray.length - 1];
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/btmedia/fileCache/images/"+filename;
        // try-with-resources closes the stream either way; FileNotFoundException is an
        // IOException, so a missing file also ends in null.
        try (FileInputStream fijs = new FileInputStream(path)) {

            return BitmapFactory.decodeStream(fijs);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null ;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the layout added in instantiateItem so the pager can drop offscreen pages.
        container.removeView((View) object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    public void setHoverScrollView(HoverScrollView animView) {
    }
}
