// Stand-in for StickyDecoration (com.gavin.com.library, not served by any registry): names the
// group of each adapter position and builds the view shown as that group's header.
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener {
    /** Items with equal names form one group; null means the item belongs to no group. */
    String getGroupName(int position);

    View getGroupView(int position);
}
