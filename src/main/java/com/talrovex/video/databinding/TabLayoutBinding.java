/*
 * Binds a tab bar layout whose root is a MainBottomView. It looks up four tab TextViews, a
 * RelativeLayout, a red-dot ImageView and a label TextView by resource id. The static bind method
 * finds each child in a fixed order and builds the binding only once every lookup succeeds. The
 * first id that resolves to null ends the search and is reported through an exception, and getRoot
 * returns the root that was passed to bind.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.MainBottomView;
import com.talrovex.video.R;

public final class TabLayoutBinding implements ViewBinding {
    @NonNull
    private final MainBottomView rootView;

    @NonNull
    public final TextView firstTabText;

    @NonNull
    public final TextView secondTabText;

    @NonNull
    public final TextView thirdTabText;

    @NonNull
    public final TextView fourthTabText;

    /**
     * Bound from id tab5, so unlike tab1 to tab4 this slot is looked up as a RelativeLayout, not a
     * TextView.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView tabMeRedDot;

    @NonNull
    public final TextView label;

    private TabLayoutBinding(@NonNull MainBottomView rootView, @NonNull TextView firstTabText,
            @NonNull TextView secondTabText, @NonNull TextView thirdTabText,
            @NonNull TextView fourthTabText, @NonNull RelativeLayout container,
            @NonNull ImageView tabMeRedDot, @NonNull TextView label) {
        this.rootView = rootView;
        this.firstTabText = firstTabText;
        this.secondTabText = secondTabText;
        this.thirdTabText = thirdTabText;
        this.fourthTabText = fourthTabText;
        this.container = container;
        this.tabMeRedDot = tabMeRedDot;
        this.label = label;
    }

    @Override
    @NonNull
    public MainBottomView getRoot() {
        return rootView;
    }

    /**
     * Example: if tab1 to tab3 exist but tab4 does not, the exception carries the resource name of
     * tab4, and tab5 and the later ids are never checked. A root that is not a MainBottomView can
     * pass every lookup and then fail with ClassCastException at construction.
     */
    @NonNull
    public static TabLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Each break jumps past the return to the code below, with id still holding the lookup
        // that returned null.
        missingId: {
            id = R.id.tab1;
            TextView firstTabText = rootView.findViewById(id);
            if (firstTabText == null) {
                break missingId;
            }

            id = R.id.tab2;
            TextView secondTabText = rootView.findViewById(id);
            if (secondTabText == null) {
                break missingId;
            }

            id = R.id.tab3;
            TextView thirdTabText = rootView.findViewById(id);
            if (thirdTabText == null) {
                break missingId;
            }

            id = R.id.tab4;
            TextView fourthTabText = rootView.findViewById(id);
            if (fourthTabText == null) {
                break missingId;
            }

            id = R.id.tab5;
            RelativeLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tab_me_red_dot;
            ImageView tabMeRedDot = rootView.findViewById(id);
            if (tabMeRedDot == null) {
                break missingId;
            }

            id = R.id.tab_me_text;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            // The cast happens only after all seven lookups succeed, so a missing child is
            // reported before a wrong root type.
            return new TabLayoutBinding((MainBottomView) rootView, firstTabText, secondTabText,
                    thirdTabText, fourthTabText, container, tabMeRedDot, label);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
