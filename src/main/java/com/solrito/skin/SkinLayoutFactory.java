/*
 * Creates each inflated view itself and records, per view, the attributes whose values point at
 * resources, so they can all be reapplied later. Bare tag names are resolved against the framework
 * packages, with TextView and ImageView tags swapped for the skin widget subclasses.
 */
package com.solrito.skin;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SkinLayoutFactory implements LayoutInflater.Factory {

    public List<SkinItem> skinItems = new ArrayList<>();

    private static final String[] WIDGET_PACKAGE_PREFIXES = new String[]{
            "android.widget.",
            "android.view.",
            "android.webkit."
    };


    /**
     * Returning null lets the inflater build the view its own way, and such a view is not
     * recorded.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {


        View view = createView(name, context, attrs);

        if (view != null) {
            collectSkinAttributes(view, context, attrs);
        }

        return view;
    }

    public void collectSkinAttributes(View view, Context context, AttributeSet attrs) {

        List<SkinAttribute> attributes = new ArrayList<>();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attributeName = attrs.getAttributeName(i);
            String attributeValue = attrs.getAttributeValue(i);
            if (attributeValue.startsWith("@")) {
                int id = attrs.getAttributeResourceValue(i, 0);
                try {
                    String resourceTypeName = context.getResources().getResourceTypeName(id);
                    String resourceEntryName = context.getResources().getResourceEntryName(id);
                    attributes.add(new SkinAttribute(id, attributeName, resourceTypeName));
                } catch (Resources.NotFoundException ignored) {
                }
            }
        }
        // Views with no resource-backed attribute are not tracked.
        if (attributes.size() > 0) {
            WeakReference<View> viewWeakReference = new WeakReference<View>(view);
            SkinItem skinItem = new SkinItem(viewWeakReference, attributes);
            skinItems.add(skinItem);
            skinItem.logAttrs();
        }

    }

    private View createView(String name, Context context, AttributeSet attrs) {

        View view = null;

        // A dotted name is a full class name and is loaded as given.
        if (name.contains(".")) {
            view = ViewInstantiator.instantiateView(name, context, attrs);
        } else {
            String[] prefixes = WIDGET_PACKAGE_PREFIXES;
            for (String prefix : prefixes) {
                // Any bare name containing TextView or ImageView maps to the skin widget, so the
                // prefix is unused there and a failed load is retried once per prefix; other names
                // try each prefix in order, e.g. "View" fails as android.widget.View and succeeds
                // as android.view.View.
                if (name.contains("TextView")) {
                    view = ViewInstantiator.instantiateView("com.solrito.skin.widget.SkinTextView", context, attrs);
                    if (view != null) {
                        break;
                    }
                } else if (name.contains("ImageView")) {
                    view = ViewInstantiator.instantiateView("com.solrito.skin.widget.SkinImageView", context, attrs);
                    if (view != null) {
                        break;
                    }
                } else {
                    view = ViewInstantiator.instantiateView(prefix + name, context, attrs);
                    if (view != null) {
                        break;
                    }
                }
            }
        }
        return view;
    }

    public void applySkin() {
        for (SkinItem skinItem : skinItems) {
            skinItem.applySkin();
        }
    }


}
