/*
 * Reapplies the recorded resource-backed attributes of one inflated view after a day/night switch.
 * Each attribute is dispatched by its XML name to the matching setter, with colours and drawables
 * fetched through SkinManager, which picks day or night values by its current mode. Attributes
 * that do not fit the view's class are skipped, and some containers are then redrawn so their
 * contents pick up the change.
 */
package com.solrito.skin;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solrito.cardview.CardView;
import com.solrito.skin.widget.SkinImageView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

public class SkinItem {

    public WeakReference<View> viewRef;
    public List<SkinAttribute> attrs; // 保存属性集合

    boolean debug = false;

    public SkinItem(WeakReference<View> viewRef, List<SkinAttribute> attrs) {
        this.viewRef = viewRef;
        this.attrs = attrs;
    }


    public void applySkin() {

        // The view is held weakly, so an item whose view has been collected does nothing here.
        View view = viewRef.get();
        if (view == null) {
            return;
        }

        // Attributes are applied in recorded order; names with no case below are ignored.
        for (int j = 0; j < attrs.size(); j++) {
            switch (attrs.get(j).attrName) {

                case "background"://更换背景
                    // Drawable-like types go through getDrawable2 with the recorded type; colour
                    // types take the reflection path below; any other type leaves the background
                    // unchanged.
                    if (attrs.get(j).resType.equals("drawable") || attrs.get(j).resType.equals("mipmap") ||
                            attrs.get(j).resType.equals("drawable-night") || attrs.get(j).resType.equals("mipmap-night")) {
                        view.setBackgroundDrawable(SkinManager.getInstance().getDrawable2(attrs.get(j).resId, attrs.get(j).resType));
                    } else if (attrs.get(j).resType.equals("color") || attrs.get(j).resType.equals("color-night")) {
                        try {
                            // Reads the view's private background resource id by reflection; any
                            // failure is printed and this attribute is left as it was.
                            Field field = View.class.getDeclaredField("mBackgroundResource");//背景只允许@color或者@drawable
                            field.setAccessible(true);
                            int mBackgroundResource = (int) field.get(view);
                            // setBackgroundResource ignores a call with the id it already holds,
                            // so the field is zeroed first to force a reload from the updated
                            // resources; with no stored id the colour is fetched and set directly.
                            if (mBackgroundResource != 0) {
                                field.setInt(view, 0);
                                view.setBackgroundResource(mBackgroundResource);
                            } else {
                                int color = SkinManager.getInstance().getColor2(attrs.get(j).resId);
                                view.setBackgroundColor(color);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case "textColor"://更换字体颜色
                    if (view instanceof TextView) {
                        // Taken whole, so a selector keeps its pressed and selected colours.
                        ((TextView) view).setTextColor(ContextCompat.getColorStateList(SkinManager.getInstance().context, attrs.get(j).resId));
                    }
                    break;

                // The night variant is looked up under the drawable type even when the recorded
                // type is mipmap.
                case "drawableRight"://更换DrawableRight
                    if (view instanceof TextView) {
                        // Each compound-drawable case sets one side and keeps the other three.
                        Drawable drawable = SkinManager.getInstance().getDrawable2(attrs.get(j).resId, "drawable");
                        Drawable[] sides = ((TextView) view).getCompoundDrawables();
                        ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(sides[0], sides[1], drawable, sides[3]);
                    }
                    break;
                case "drawableLeft"://更换DrawableLeft
                    if (view instanceof TextView) {
                        Drawable drawable = SkinManager.getInstance().getDrawable2(attrs.get(j).resId, "drawable");
                        Drawable[] sides = ((TextView) view).getCompoundDrawables();
                        ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(drawable, sides[1], sides[2], sides[3]);
                    }
                    break;
                case "drawableBottom"://更换DrawableBottom
                    if (view instanceof TextView) {
                        Drawable drawable = SkinManager.getInstance().getDrawable2(attrs.get(j).resId, "drawable");
                        Drawable[] sides = ((TextView) view).getCompoundDrawables();
                        ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(sides[0], sides[1], sides[2], drawable);
                    }
                    break;
                case "drawableTop"://更换DrawableTop
                    if (view instanceof TextView) {
                        Drawable drawable = SkinManager.getInstance().getDrawable2(attrs.get(j).resId, "drawable");
                        Drawable[] sides = ((TextView) view).getCompoundDrawables();
                        ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(sides[0], drawable, sides[2], sides[3]);
                    }
                    break;

                // The colour is fetched on every version, but setForegroundTintList exists only
                // from API 23, so older devices skip the tint.
                case "foregroundTint"://更换foregroundTint
                    int textColor = SkinManager.getInstance().getColor2(attrs.get(j).resId);
                    if (Build.VERSION.SDK_INT >= 23) {
                        view.setForegroundTintList(ColorStateList.valueOf(textColor));
                    }
                    break;
                // Tints are applied as a single colour, so a state-dependent colour selector is
                // flattened to its default colour.
                case "backgroundTint"://更换backgroundTint
                    int intercolor3 = SkinManager.getInstance().getColor2(attrs.get(j).resId);
                    view.setBackgroundTintList(ColorStateList.valueOf(intercolor3));
                    break;
                case "tint"://更换tint
                    int tint = SkinManager.getInstance().getColor2(attrs.get(j).resId);
                    if (view instanceof ImageView) {
                        ((ImageView) view).setImageTintList(ColorStateList.valueOf(tint));
                    }
                    break;

                // Card shadow colours apply only to com.solrito.cardview.CardView; other views
                // ignore them.
                case "cardShadowStartColor":

                    if (view instanceof CardView) {
                        int intercolor1 = SkinManager.getInstance().getColor2(attrs.get(j).resId);
                        ((CardView) view).setShadowStartColor(intercolor1);
                    }
                    break;
                case "cardShadowEndColor":

                    if (view instanceof CardView) {
                        int intercolor2 = SkinManager.getInstance().getColor2(attrs.get(j).resId);
                        ((CardView) view).setShadowEndColor(intercolor2);

                    }
                    break;

                // Replaces the whole progress drawable, again resolved under the drawable type.
                case "progressDrawable":
                    if (view instanceof SeekBar) {
                        Drawable drawable = SkinManager.getInstance().getDrawable2(attrs.get(j).resId, "drawable");
                        ((SeekBar) view).setProgressDrawable(drawable);
                    }
                    break;

                // The image source is not set here; SkinImageView reloads it through its own
                // onChangeSkin, and other ImageViews keep their current image.
                case "src":
                    if (view instanceof SkinImageView) {
                        ((SkinImageView) view).onChangeSkin();
                    }
                    break;
            }
        }

        // Item decorations are invalidated so a RecyclerView lays out and draws them again with
        // the new resources.
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).invalidateItemDecorations();
        }


        if (view instanceof RecyclerView) {
            ((RecyclerView) view).invalidateItemDecorations();
        }
        // For a ViewFlipper only the displayed child is invalidated; a null child at that index is
        // skipped.
        if (view instanceof ViewFlipper) {
            View currentView = ((ViewFlipper) view).getChildAt(((ViewFlipper) view).getDisplayedChild());
            if (currentView != null) {
                currentView.invalidate();
            }
        }
    }


    /**
     * Dumps each attribute's name and type at error level, only while debug is true.
     */
    public void logAttrs() {
        if (!debug) {
            return;
        }
        Log.e("SkinItem", "SkinItem:");

        for (int i = 0; i < attrs.size(); i++) {
            Log.e("SkinItem", "attrName: " + attrs.get(i).attrName + ", attrType：" + attrs.get(i).resType);
        }
    }
}
