/*
 * Applies the same offset-based scaling as the ViewPager transformer to ViewPager2 pages. The
 * centred page is full size, neighbours shrink linearly toward minScale, and pivots shift toward
 * the centre page.
 */
package com.talrovex.video.adapter.pro;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ScaleInTransformer2 implements ViewPager2.PageTransformer {
    private float minScale;
    private int centerPosition;

    public ScaleInTransformer2(float minScale, int centerPosition) {
        this.minScale = minScale;
        this.centerPosition = centerPosition;
    }

    @Override
    public void transformPage(@NonNull View page, float pos) {

        final int width = page.getWidth();
        final int height = page.getHeight();
        // The pivot is reset to the middle on each call because earlier frames may have moved it.
        page.setPivotY(height / 2);
        page.setPivotX(width / 2);

        if (pos < -1f) {    // 滑动到可见范围之外
            page.setScaleX(minScale);   // 设置宽的缩放大小
            page.setScaleY(minScale);   // 设置高的缩放大小
            page.setPivotX(width);

        } else if (pos == centerPosition - 1) {   // 控制高宽缩放后的位置。
            // When pos equals centerPosition - 1 exactly, the pivot is reset and the page takes
            // the minimum scale.
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setPivotY(height / 2);
            page.setPivotX(width / 2);

        } else if (pos <= 1f) { // 处于 可见内的pos

            // 居中成员的pos 0; pos没有最大值2,3,4，可以认为无穷大
            if (pos < 0f) { // view 右边跟布局的左边对齐
                // With minScale 0.8, pos -0.25 gives 0.75 × 0.2 + 0.8 = 0.95.
                final float scaleFactor = (1f + pos) * (1 - minScale) + minScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // The pivot slides from the middle toward the right edge as pos nears -1, keeping
                // the page against the centre one.
                page.setPivotX(width * (0.5f * (-pos) + 0.5f));     // 绘制线的中心点，也就是view缩放的中心点

            } else {    // view 左边跟布局的右边对齐
                final float scaleFactor = (1f - pos) * (1 - minScale) + minScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // At pos 0.5 the pivot sits at a quarter of the width, so the page shrinks toward
                // its left edge, next to the centre page.
                page.setPivotX(width * (0.5f * (1 - pos)));
            }

        } else { // pos > 1
            page.setPivotX(0);
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        }
    }
}
