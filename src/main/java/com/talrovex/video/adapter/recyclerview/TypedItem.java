package com.talrovex.video.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps one item of an {@link AutoTypedRecyclerAdapter} and creates and binds its view holder.
 */
public abstract class TypedItem<T extends TypedItem.ItemHolder> {
    /**
     * Set by TypedItemRegistry when the item is registered, and null until then.
     */
    private TypedAdapterNotifier notifier;

    void attachNotifier(TypedAdapterNotifier notifier) {
        this.notifier = notifier;
    }

    public abstract void bindItem(T holder, int position);
    /**
     * parent can be null, because the registry calls this without one to find the holder class.
     */
    public abstract T createHolder(LayoutInflater inflater, ViewGroup parent);

    public static class ItemHolder {
        public View itemView;

        public ItemHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
