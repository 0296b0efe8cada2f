/*
 * Lists the RecyclerView.Adapter notify methods so that items and the registry can signal changes
 * through this type. AutoTypedRecyclerAdapter inherits most of them and defines only
 * notifyDataSetInvalidated itself.
 */
package com.talrovex.video.adapter.recyclerview;

public interface TypedAdapterNotifier {

    void notifyDataSetChanged();

    void notifyItemChanged(int position);

    void notifyItemRangeChanged(int positionStart, int itemCount);

    void notifyItemRemoved(int position);

    void notifyItemRangeRemoved(int positionStart, int itemCount);

    void notifyItemInserted(int position);

    void notifyItemRangeInserted(int positionStart, int itemCount);

    void notifyItemMoved(int fromPosition, int toPosition);

    void notifyDataSetInvalidated();
}
