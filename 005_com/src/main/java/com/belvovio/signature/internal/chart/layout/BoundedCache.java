/*
 * Holds TextRunKey entries in insertion order with a size limit, 100 by default, and getItems
 * exposes them through an ArrayView.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.engine.helpers.ArrayView;

final class BoundedCache {
    private final int capacity;
    private final GenericList<TextRunKey> items;

    public BoundedCache() {
        this.items = new GenericList<TextRunKey>();
        this.capacity = 100;
    }

    public BoundedCache(int cacheSize) {
        this.items = new GenericList<TextRunKey>();
        this.capacity = cacheSize;
    }

    public final void clear() {
        items.clear();
    }

    public final void add(TextRunKey item) {
        items.addItem(item);
    }

    public final ArrayView<TextRunKey> getItems() {
        return new ArrayView<TextRunKey>(TextRunKey.class, items);
    }

    /**
     * Removes at most one entry per call, the oldest one at index 0, and add never trims, so
     * calling this after each add keeps the count at or below capacity.
     */
    public final void trim() {
        if (items.size() > capacity) {
            items.removeAt(0);
        }
    }
}
