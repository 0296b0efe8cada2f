/*
 * Carries the data for one share: a title, text, an image given as URL, local resource or bitmaps,
 * a link, a type and a weakly held extra object, set by one of its constructors or from a Builder.
 * The thumbnail setter shrinks large bitmaps before storing them, and checkArgs logs and reports
 * every missing field at once. getBigImage falls back to the thumbnail when no large image was
 * set.
 */
package com.talrovex.video.socialcomm;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.talrovex.video.util.AppLogger;
import com.talrovex.video.widget.ToastHelper;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * 内容类型包括标题、内容、图片、连接地址。
 */

public class ShareContent implements Serializable {
    /**
     * Holds 131072 bytes (128 * 1024); thumbnails with a smaller byte count are stored unscaled.
     */
    final int SIZE_32K = 128 * 1024;

    String title;
    String content;
    String image_url;
    /**
     * Held weakly, so getAddition returns null once the object has been garbage collected.
     */
    WeakReference<Object> addition;
    String url;

    Bitmap thumb_image;
    /**
     * One of WEB_PAGE or IMAGE below; it stays 0, WEB_PAGE, unless set.
     */
    public int type;

    public static final int WEB_PAGE = 0;
    public static final int IMAGE = 1;

    int imageRes;//本地的图片资源
    Bitmap big_image;

    public ShareContent(String title, String content, String image_url, String url) {
        this.title = title;
        this.content = content;
        this.image_url = image_url;
        this.url = url;
    }

    public ShareContent(String title, String content, int resId, String url){
        this.title = title;
        this.content = content;
        this.imageRes = resId;
        this.url = url;
    }

    /**
     * The thumbnail goes through setThumb_image, so a large builder bitmap is scaled just as with
     * the setter.
     */
    public ShareContent(Builder builder) {
        this.title = builder.title;
        this.content = builder.content;
        this.image_url = builder.imageUrl;
        this.url = builder.url;
        setThumb_image(builder.thumbImage);
        this.addition = builder.addition;
        this.type = builder.type;
        this.imageRes = builder.imageRes;
        this.big_image = builder.bigImage;
    }

    public ShareContent() {

    }

    /**
     * Checks every field instead of stopping at the first gap, logging each one and toasting all
     * but a missing image URL. A thumbnail over 32 * 1024 bytes is only logged and does not fail
     * the check, so one between 32768 and 131071 bytes, which setThumb_image keeps unscaled,
     * passes.
     */
    public boolean checkArgs() {
        boolean cann = true;
        if (TextUtils.isEmpty(title)) {
            AppLogger.error("share", "title is null");
            ToastHelper.showShortToast("title is null");
            cann =  false;
        }
        if (TextUtils.isEmpty(content)) {
            AppLogger.error("share", "content is null");
            ToastHelper.showShortToast("content is null");
            cann = false;
        }
        if (TextUtils.isEmpty(image_url)) {
            AppLogger.error("share", "image_url is null");
            cann = false;
        }
        if (TextUtils.isEmpty(url)) {
            AppLogger.error("share", "url is null");
            ToastHelper.showShortToast("url is null");
            cann =  false;
        }
        if (thumb_image == null) {
            AppLogger.error("thumb_image", "thumb_image is null");
            ToastHelper.showShortToast("thumb_image is null");
            cann = false;
        } else if (thumb_image.getByteCount() > 32 * 1024) {
            AppLogger.error("thumb_image", "thumb_image is bigger than 32K");
        }
        return cann;
    }

    /**
     * Needs setAddition or a builder addition to have been set first, since addition starts as
     * null.
     */
    public Object getAddition() {
        return addition.get();
    }

    public Bitmap getBigImage(){
        return big_image == null? thumb_image:big_image;
    }

    public String getContent() {
        return content;
    }

    public int getImageRes(){
        return imageRes;
    }

    public String getImage_url() {
        return image_url;
    }

    public Bitmap getThumb_image() {
        return thumb_image;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAddition(Object addition) {
        this.addition = new WeakReference<Object>(addition);
    }

    public void setBigImage(Bitmap bigImage){
        this.big_image = bigImage;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    /**
     * A null bitmap is ignored and the previous thumbnail kept. Larger bitmaps are scaled by
     * sqrt(bytes / 131072) on each side, cutting the pixel count by that ratio: a 400 x 400 bitmap
     * reporting 640000 bytes gives a factor of about 2.21 and a 181 x 181 result of 131044 bytes
     * at four bytes per pixel.
     */
    public void setThumb_image(Bitmap thubmb_image) {
        if (thubmb_image == null) {
            return;
        }
        AppLogger.error("ShareContent", "thumb_image_size:" + thubmb_image.getByteCount());
        if (thubmb_image.getByteCount() < SIZE_32K) {
            this.thumb_image = thubmb_image;
        } else {
            float SIZE_BITMAP = thubmb_image.getByteCount();
            AppLogger.error("ShareContent", "getByteCount():" + thubmb_image.getByteCount());
            AppLogger.error("ShareContent", "计算出来的:" + thubmb_image.getWidth() * thubmb_image.getHeight() * 4);
            //对图片进行宽窄的压缩
            float scaleFactor = (float) Math.sqrt(SIZE_BITMAP / SIZE_32K);

            AppLogger.error("ShareContent", "32K:" + SIZE_32K);
            AppLogger.error("ShareContent", "scaleFactor:" + scaleFactor);

            if (scaleFactor > 0) {
                Bitmap scaledThumb = thubmb_image;
                if (thubmb_image.getByteCount() > SIZE_32K) {
                    int scaled_height = thubmb_image.getHeight();
                    // Width and height are each truncated to int after the division.
                    scaledThumb = Bitmap.createScaledBitmap(thubmb_image, (int) (thubmb_image.getWidth() / scaleFactor), (int) (scaled_height / scaleFactor), true);
                }
                ByteArrayOutputStream baos = null;
                try {
                    baos = new ByteArrayOutputStream();
                    int quality = 80;
                    do {
                        scaledThumb.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                        quality -= 10;//如果宽窄压缩完了之后,看一看大小还需不需要压缩质量
                    } while (baos.toByteArray().length > 32 * 1024);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (baos != null) {
                        try {
                            baos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                thubmb_image = scaledThumb;
            }
            this.thumb_image = thubmb_image;

            AppLogger.error("ShareContent", "thumb_image_size_after:" + this.thumb_image.getByteCount());

        }

    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Plain holder whose fields the ShareContent(Builder) constructor copies; unset fields arrive
     * as null or 0.
     */
    public static class Builder {
        String title;
        String content;
        String imageUrl;
        String url;

        public int type;
        WeakReference<Object> addition;

        Bitmap thumbImage;

        int imageRes;//本地的图片资源
        Bitmap bigImage;

    }
}
