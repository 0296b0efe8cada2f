/*
 * Draws section headers and dividers for a country-code RecyclerView, and keeps the current
 * section's header pinned at the top. Rows form a leading hot block of hotCount items, then groups
 * keyed by the first character AppUtils.getFirstLetter returns for each country name.
 * isSectionStart decides where a group begins, and all three drawing callbacks consult it.
 * setHotCount must be called before layout, because every section decision depends on it.
 */
package com.talrovex.video.account.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.account.bean.CountryCode;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeItemDecoration extends RecyclerView.ItemDecoration {

    private Context context;

    /**
     * Held by reference and indexed by adapter position, so it must match the adapter's data in
     * the same order, with the hot rows first.
     */
    private List<CountryCode> countryCodes = new ArrayList<>();

    private int headerHeight;//分段标题的高度
    private Paint headerPaint;
    private Paint dividerPaint;
    private Paint textPaint;
    private int dividerHeight;

    private int textLeft;

    /**
     * With the default 0 there is no hot block, and position 0 starts the first letter group.
     */
    private int hotCount = 0;

    /**
     * 构造方法中初始化尺寸与画笔。
     */
    public CountryCodeItemDecoration(Context context, List<CountryCode> countryCodes) {

        this.context = context;
        this.countryCodes = countryCodes;
        Resources resources = context.getResources();

        this.headerHeight = DisplayUtils.floatDpToPx(26);
        this.dividerHeight = resources.getDimensionPixelSize(R.dimen.dimen_0_5dp);
        this.textLeft = resources.getDimensionPixelOffset(R.dimen.dimen_15dp);

        headerPaint = new Paint();//悬浮栏背景
        headerPaint.setColor(ContextCompat.getColor(context, R.color.message_view_bcakground));

        textPaint = new Paint();//悬浮栏字体
        textPaint.setAntiAlias(true);
        textPaint.setColor(ContextCompat.getColor(context, R.color.text_white));

        dividerPaint = new Paint();//分割线
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.bottom_nav_topline_shallow));

    }

    /*判断是否为分段起始Item，无论是热门列表还是普通A ~ Z列表*/
    private boolean isSectionStart(int position) {
        // Example with hotCount 3: positions 0 to 2 are hot and only 0 starts a section. Position
        // 3 always starts the first letter group, and position 4 starts one only if its first
        // letter differs from position 3's.
        if (position < hotCount) {//热门列表
            return position == 0;
        } else {
            if (position == hotCount) {//普通列表的第一项
                return true;
            } else {//其余按首字母分类的列表
                // Only the first character is compared, so rows must be sorted by it or one letter
                // would get several headers.
                String nameStart = String.valueOf(AppUtils.getFirstLetter(countryCodes.get(position).getCountry_name()).charAt(0));
                String nameBefore = String.valueOf(AppUtils.getFirstLetter(countryCodes.get(position - 1).getCountry_name()).charAt(0));
                return !nameBefore.equals(nameStart);
            }
        }
    }

    public void setHotCount(int count) {
        this.hotCount = count;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The top offset becomes the header band that onDraw paints; other rows get no extra
        // space.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        if (isSectionStart(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) childView.getLayoutParams()).getViewAdapterPosition();
            int top = childView.getTop();
            // Right edge for headers and dividers inside the list, 15dp short of the parent's
            // width; the pinned header in onDrawOver spans the full width.
            int offset = parent.getWidth() - DisplayUtils.floatDpToPx(15);
            if (isSectionStart(position)) {
                if (position < hotCount) {
                    canvas.drawRect(0, top - headerHeight, offset, top, headerPaint);
                    textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_14sp_dp));
                    // The baseline sits 8dp above the child's top, inside the headerHeight band
                    // that getItemOffsets reserved.
                    canvas.drawText("热门", textLeft, top - DisplayUtils.intDpToPxViaApp(context, 8), textPaint);

                } else {
                    canvas.drawRect(0, top - headerHeight, offset, top, headerPaint);
                    textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_16sp_dp));
                    canvas.drawText(String.valueOf(AppUtils.getFirstLetter(countryCodes.get(position).getCountry_name()).charAt(0)), textLeft, top - DisplayUtils.intDpToPxViaApp(context, 8), textPaint);
                }

            } else {
                // Rows inside a section get a line dividerHeight tall just above their top,
                // indented to line up with the header text.
                canvas.drawRect(textLeft, top - dividerHeight, offset, top, dividerPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        if (parent.getChildCount() > 0) {
            View childView = parent.getChildAt(0);
            int position = ((RecyclerView.LayoutParams) childView.getLayoutParams()).getViewAdapterPosition();
            int width = parent.getWidth();

            if (position < hotCount) {
                textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_14sp_dp));
                // The first attached child is treated as the top row. When it is nearly scrolled
                // out and the next row opens a new section, the band ends at its bottom, so the
                // incoming header pushes it up. For example, with bottom 40px and headerHeight
                // 78px, the band covers 0 to 40 and the text rides 8dp above 40.
                if (childView.getBottom() <= headerHeight && isSectionStart(position + 1)) {//将悬浮的title移动，消失
                    canvas.drawRect(0, 0, width, childView.getBottom(), headerPaint);
                    canvas.drawText("热门", textLeft, childView.getBottom() - DisplayUtils.intDpToPxViaApp(context, 8), textPaint);
                } else {
                    canvas.drawRect(0, 0, width, headerHeight, headerPaint);
                    canvas.drawText("热门", textLeft, headerHeight - DisplayUtils.intDpToPxViaApp(context, 8), textPaint);
                }
            } else {
                textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_16sp_dp));
                if (childView.getBottom() <= headerHeight && isSectionStart(position + 1)) {//将悬浮的title移动，消失
                    canvas.drawRect(0, 0, width, childView.getBottom(), headerPaint);
                    canvas.drawText(String.valueOf(AppUtils.getFirstLetter(countryCodes.get(position).getCountry_name()).charAt(0)), textLeft, childView.getBottom() - DisplayUtils.intDpToPxViaApp(context, 8), textPaint);
                } else {//否则正常绘制
                    canvas.drawRect(0, 0, width, headerHeight, headerPaint);
                    canvas.drawText(String.valueOf(AppUtils.getFirstLetter(countryCodes.get(position).getCountry_name()).charAt(0)), textLeft, headerHeight - DisplayUtils.intDpToPxViaApp(context, 8), textPaint);
                }
            }
        }
    }

}
