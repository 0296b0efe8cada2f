/*
 * An adapter built from a list of TypedItem objects, each of which creates and binds its own
 * holder. TypedItemRegistry gives every registered position a new view type index and remembers
 * which position made it. onCreateViewHolder maps the type back to that item to build the holder,
 * and onBindViewHolder passes the wrapped holder to the item at the bound position. An observer
 * registered in the constructor makes the registry register types again when change, insert or
 * move notifications arrive.
 */
package com.talrovex.video.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AutoTypedRecyclerAdapter extends RecyclerView.Adapter<AutoTypedRecyclerAdapter.TypedViewHolder>
        implements TypedAdapterNotifier {
    /**
     * Holds the same item list passed to the constructor, so getItemCount follows changes to that
     * list.
     */
    private TypedItemRegistry registry;

    public AutoTypedRecyclerAdapter(Context context, List<TypedItem> items) {
        registry = new TypedItemRegistry(context, items, this);
        registerAdapterDataObserver(new RegistryDataObserver(registry));
    }

    @Override
    public void onBindViewHolder(TypedViewHolder holder, int position) {
        registry.items.get(position).bindItem(holder.binding, position);
    }

    @Override
    public TypedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // SparseIntArray returns 0 for an unknown key. Example: after building with 3 items, types
        // 0, 1 and 2 map to positions 0, 1 and 2, and a full onChanged then adds types 3, 4 and 5
        // for the same positions.
        int typePosition = registry.typePositions.get(viewType);
        if (typePosition < registry.items.size()) {
            return (new TypedViewHolder(registry.items.get(typePosition).createHolder(registry.inflater, parent)));
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return registry.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return registry.getItemType(position);
    }

    @Override
    public void notifyDataSetInvalidated() {
        // Invalidation is handled as a full data change.
        notifyDataSetChanged();
    }

    static class TypedViewHolder extends RecyclerView.ViewHolder {
        /**
         * The item-specific holder, given back to bindItem on each bind.
         */
        TypedItem.ItemHolder binding;

        public TypedViewHolder(TypedItem.ItemHolder binding) {
            super(binding.itemView);
            this.binding = binding;
        }
    }

    static class RegistryDataObserver extends RecyclerView.AdapterDataObserver {
        private TypedItemRegistry registry;

        public RegistryDataObserver(TypedItemRegistry registry) {
            this.registry = registry;
        }

        @Override
        public void onChanged() {
            // Registers every item again. With an empty list the end is -1, and updateRange
            // returns without doing anything.
            registry.updateRange(0, registry.items.size() - 1);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            registry.updateRange(positionStart, positionStart + itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // The items after the inserted ones move too, so everything from positionStart on is
            // registered again (-1 means up to the last item).
            registry.updateRange(positionStart, -1);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int min = Math.min(fromPosition, toPosition);
            // The range covers both the source and destination blocks, so every moved position
            // gets a type again.
            int max = Math.max(fromPosition, toPosition) + itemCount;
            registry.updateRange(min, max);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }
    }
}
