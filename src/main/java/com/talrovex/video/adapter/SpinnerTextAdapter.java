/*
 * Spinner adapter over a list of strings that draws the closed spinner from one layout and each
 * drop-down row from another. Both paths inflate their layout on first use and store a holder with
 * its text view in the view's tag. Recycled views reuse that holder. Each layout must contain a
 * TextView with id text.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.talrovex.video.R;

import java.util.ArrayList;
import java.util.List;

public class SpinnerTextAdapter extends BaseAdapter implements SpinnerAdapter {
    private Context context;
    private List<String> items = new ArrayList<>();
    private int dropDownLayoutId;
    private int itemLayoutId;

    public SpinnerTextAdapter(Context context, int itemLayoutId, int dropDownLayoutId, List<String> items) {
        this.context = context;
        this.itemLayoutId = itemLayoutId;
        this.dropDownLayoutId = dropDownLayoutId;
        // The caller's list replaces the empty default and is kept by reference.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever items move.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        DropDownHolder dropDownHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(dropDownLayoutId, null);
            dropDownHolder = new DropDownHolder();
            dropDownHolder.textView = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(dropDownHolder);
        } else {
            // Recycled views must have come from this method, since the cast expects the
            // DropDownHolder stored in their tag.
            dropDownHolder = (DropDownHolder) convertView.getTag();
        }
        dropDownHolder.textView.setText(items.get(position));
        return convertView;
    }

    /**
     * Caches a drop-down row's text view so findViewById runs once per inflated view.
     */
    static class DropDownHolder{
        TextView textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(itemLayoutId, null);
            itemHolder = new ItemHolder();
            itemHolder.textView = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(itemHolder);
        } else {
            // As in the drop-down path, the cast expects a view first built here, carrying an
            // ItemHolder.
            itemHolder = (ItemHolder) convertView.getTag();
        }
        itemHolder.textView.setText(items.get(position));
        return convertView;
    }

    static class ItemHolder{
        TextView textView;
    }

}
