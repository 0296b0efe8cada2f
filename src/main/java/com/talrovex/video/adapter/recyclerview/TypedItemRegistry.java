/*
 * Keeps the view type tables for AutoTypedRecyclerAdapter. Each registered position gets a new
 * type index equal to the current size of typeClasses. typePositions maps that index back to the
 * item position, and positionTypes maps each position to its latest index. Indexes are never
 * reused or removed, so repeated updates keep growing the tables.
 */
package com.talrovex.video.adapter.recyclerview;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public class TypedItemRegistry {
    /**
     * The same list the adapter reads, so adds or removes made by callers show here.
     */
    List<TypedItem> items;
    List<Integer> positionTypes;
    SparseIntArray typePositions;
    List<Class<TypedItem.ItemHolder>> typeClasses;
    LayoutInflater inflater;
    private TypedAdapterNotifier notifier;

    public TypedItemRegistry(Context context, List<TypedItem> items, TypedAdapterNotifier notifier) {
        this.items = items;
        this.notifier = notifier;
        this.positionTypes = new ArrayList<>();
        this.typePositions = new SparseIntArray();
        this.typeClasses = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);

        // A null list skips the first registration.
        if (this.items != null) {
            updateRange(0, this.items.size() - 1);
        }
    }

    // Registers a new view type for every item in [start, end]; an end of -1 means up to the last item.
    void updateRange(int start, int end) {
        // -1 is resolved before the bounds check. For an empty list it stays -1, and the check
        // below returns because size 0 is not greater than start.
        if (end == -1) {
            end = items.size() - 1;
        }

        // The whole range must fit in the list, or nothing is registered. For example, with 3
        // items updateRange(2, 3) does nothing.
        if (items == null || items.size() <= start || items.size() <= end) {
            return;
        }

        for (int i=start; i <= end; i++) {
            TypedItem item = items.get(i);
            item.attachNotifier(notifier);
            // A spare holder is made with a null parent only to learn its class, so createHolder
            // must accept a null parent.
            Class clazz = item.createHolder(inflater, null).getClass();
            // For example, with 4 types already registered, the next item gets type 4.
            int typePosition = typeClasses.size();
            typeClasses.add(typePosition, clazz);
            typePositions.put(typePosition, i);
            // An index that already has a type is replaced; a new index is appended.
            if (i < positionTypes.size()) {
                positionTypes.set(i, typePosition);
            } else {
                positionTypes.add(i, typePosition);
            }
        }
    }

    int getItemType(int position) {
        // A position without a type first causes the whole list to be registered.
        if (positionTypes.size() <= position) {
            updateRange(0, -1);
        }

        return positionTypes.get(position);
    }
}
