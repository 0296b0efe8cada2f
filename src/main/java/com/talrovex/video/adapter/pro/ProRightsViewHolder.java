/*
 * A RecyclerView.ViewHolder whose protected constructor passes a null item view to its superclass.
 */
package com.talrovex.video.adapter.pro;

import androidx.recyclerview.widget.RecyclerView;

public class ProRightsViewHolder extends RecyclerView.ViewHolder {

    protected ProRightsViewHolder() {
        super(null);
    }

}
