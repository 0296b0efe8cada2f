/*
 * A LinearLayoutManager subclass whose constructors pass their arguments straight to the parent's
 * matching constructors.
 */
package com.talrovex.video.fragment.question;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Created in code (context, or context with orientation) or from XML attributes. onMeasure adds
 * nothing over the parent's measuring.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * reverseLayout set to true lays items out starting from the end of the list instead of the
     * start.
     */
    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * On the XML route the parent reads layout attributes such as orientation from attrs, using
     * the given default style attribute and resource.
     */
    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }
}
