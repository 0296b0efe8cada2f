/*
 * A RecyclerView base class for grids. initLayout gives it a three-column grid layout manager, and
 * setAdapter keeps the adapter so setList can notify it. Subclasses override initLayout to attach
 * their own adapters and setList to hold their own lists. A styled attribute decides whether
 * addDecorationIfEnabled adds a spacing decoration.
 */
package com.talrovex.video.stock.market.widget.grid;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.stock.market.widget.HotBoardItemDecoration;
import com.talrovex.video.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class GridLayout<T> extends RecyclerView {
    GridLayoutManager layoutManager;
    Context context;
    boolean decorationEnabled;
    RecyclerView.ItemDecoration itemDecoration;
    Adapter adapter;
    /**
     * Filled only by the base setList, which copies the given items into it.
     */
    List<T> items = new ArrayList<>();


    public GridLayout(@NonNull Context context) {
        super(context);
        initLayout(context);
    }

    public void addDecorationIfEnabled() {
        if (decorationEnabled) {
            // A new decoration is built and added on each call, using the layout manager so it can
            // place spacing by grid column.
            itemDecoration = new HotBoardItemDecoration(context, R.color.colorBaseFgActivation, DisplayUtils.halfDpPx, DisplayUtils.intDpToPx(4), layoutManager);
            addItemDecoration(itemDecoration);
        }
    }

    public void initLayout(Context context) {
        this.context = context;
        // Three columns per row unless a subclass replaces the layout manager after calling this.
        layoutManager = new GridLayoutManager(context, 3);
        setLayoutManager(layoutManager);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The adapter is kept so setList can notify it; super.setAdapter is still needed to attach
        // it to the view.
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    public GridLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Delegating to the three-argument constructor already runs initLayout, so on this path
        // initLayout runs twice and the second run replaces what the first one made.
        this(context, attrs, 0);
        initLayout(context);
    }

    public GridLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GridLayout, defStyleAttr, 0);
        // Index 0 is the first attribute declared in the GridLayout styleable; when the layout
        // does not set it, decoration is enabled.
        decorationEnabled = ta.getBoolean(0, true);
        ta.recycle();
        initLayout(context);
    }

    public void setList(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
