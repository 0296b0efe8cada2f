/*
 * Wires DataAdapter's bottom-row holder to its layout. The constructor is reached through
 * ButterKnife.bind; it finds the list view by id and stores it in the holder, and unbind sets that
 * field back to null.
 */
package com.talrovex.video.adapter.data;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talrovex.video.R;

public class DataAdapter$BottomViewHolder_ViewBinding implements Unbinder {
    private DataAdapter.BottomViewHolder target;

    @UiThread
    public DataAdapter$BottomViewHolder_ViewBinding(DataAdapter.BottomViewHolder target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataAdapter.BottomViewHolder target = this.target;
        // Reading and clearing target first lets unbind run only once; a second call finds null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
