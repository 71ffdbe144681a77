/*
 * Load listener with extra callbacks for a loaded item list and its later updates.
 */
package com.bytedance.msdk.support;

import java.util.List;

public interface ItemListListener extends LoadListener {
    void onItemsLoaded(List<ListItem> items);

    void onItemsUpdated(List<ListItem> items, boolean flag);
}
