/*
 * A RecyclerView.ViewHolder subclass whose only constructor is protected and passes a null item
 * view to the superclass.
 */
package com.talrovex.video.adapter.pro;

import androidx.recyclerview.widget.RecyclerView;

public class ProRightsViewHolder$ProRightsAdapter$ViewHolder extends RecyclerView.ViewHolder {

        protected ProRightsViewHolder$ProRightsAdapter$ViewHolder() {
            super(null);
        }
    }
