// Stand-in for LikeButton (com.github.jd-alexander:LikeButton, not served by any registry): shows the layout's
// app:like_drawable or app:unlike_drawable, which a tap (or performClick) toggles, telling its OnLikeListener.
package com.github.like;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends View and draws its drawable itself, while the library's button is a FrameLayout holding
 * an ImageView and its animation views.
 */
public class LikeButton extends View {

    private final Drawable likeDrawable;
    private final Drawable unlikeDrawable;
    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        TypedArray a = context.obtainStyledAttributes(attrs, com.talrovex.video.R.styleable.LikeButton);
        likeDrawable = a.getDrawable(com.talrovex.video.R.styleable.LikeButton_like_drawable);
        unlikeDrawable = a.getDrawable(com.talrovex.video.R.styleable.LikeButton_unlike_drawable);
        a.recycle();
    }

    /** Sets the state without telling the listener. */
    public void setLiked(boolean liked) {
        this.liked = liked;
        requestLayout();
        invalidate();
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    @Override
    public boolean performClick() {
        // Flips the state with no animation, while the library's button also plays its circle and
        // dots burst on a tap.
        setLiked(!liked);
        if (onLikeListener != null) {
            if (liked) {
                onLikeListener.liked(this);
            } else {
                onLikeListener.unLiked(this);
            }
        }
        return super.performClick();
    }

    private Drawable face() {
        return liked ? likeDrawable : unlikeDrawable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable face = face();
        int w = face == null ? 0 : face.getIntrinsicWidth(), h = face == null ? 0 : face.getIntrinsicHeight();
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable face = face();
        if (face == null) {
            return;
        }
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min(1f, Math.min(w / (float) face.getIntrinsicWidth(), h / (float) face.getIntrinsicHeight()));
        int dw = Math.round(face.getIntrinsicWidth() * scale), dh = Math.round(face.getIntrinsicHeight() * scale);
        int left = getPaddingLeft() + (w - dw) / 2, top = getPaddingTop() + (h - dh) / 2;
        face.setBounds(left, top, left + dw, top + dh);
        face.draw(canvas);
    }
}
