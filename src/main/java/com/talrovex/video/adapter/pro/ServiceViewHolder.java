/*
 * Holds a title view and a body text view found by id in the item view, and bindTexts writes both.
 * The constructor is package-private, so only code in this package can create the holder.
 */
package com.talrovex.video.adapter.pro;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;

public class ServiceViewHolder extends RecyclerView.ViewHolder {

    public TextView text;

    public TextView title;

    ServiceViewHolder(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.text);
        title = itemView.findViewById(R.id.title);
        TextView seeMore = itemView.findViewById(R.id.see_more);
    }

    /**
     * Both views must exist in the item layout, or the setText calls throw NullPointerException.
     */
    public void bindTexts(String mTitle, String mText) {
        title.setText(mTitle);
        this.text.setText(mText);
    }

}
