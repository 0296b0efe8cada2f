/*
 * Row holder for the shared empty-state layout, with two factories that inflate it from either a
 * given context or the parent's own context.
 */
package com.talrovex.video.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrovex.video.R;

public class EmptyCommonViewHolder extends RecyclerView.ViewHolder {
    public EmptyCommonViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static EmptyCommonViewHolder create(Context context, ViewGroup parent){
        // Passing parent with attach set to false gives the view the parent's layout parameters
        // while leaving RecyclerView to add it.
        View view = LayoutInflater.from(context).inflate(R.layout.holder_empty_common, parent, false);
        return new EmptyCommonViewHolder(view);
    }

    public static EmptyCommonViewHolder createFromGroup(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_empty_common, parent, false);
        return new EmptyCommonViewHolder(view);
    }
}
