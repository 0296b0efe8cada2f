/*
 * Supplies a list item that only inflates view_blank_article_model and binds no data, so every
 * position shows the same row.
 */
package com.talrovex.video.adapter.models.article;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrovex.video.adapter.recyclerview.TypedItem;
import com.talrovex.video.R;

public class BlankArticleModel extends TypedItem<BlankArticleModel.BlankViewHolder> {

    @Override
    public BlankViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the list, not the inflater, attaches the row to parent.
        View itemView = inflater.inflate(R.layout.view_blank_article_model, parent, false);
        return new BlankViewHolder(itemView);
    }

    @Override
    public void bindItem(BlankViewHolder holder, int position) {

    }


    public static class BlankViewHolder extends ItemHolder {

        public BlankViewHolder(View itemView) {
            super(itemView);
        }
    }

}
