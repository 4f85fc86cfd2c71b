/*
 * Associates a fixed numeric id and name with a growable list of ISlide items.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;

class LabelEntry {
    private final long id;
    public final long getId() {
        return id;
    }

    private final String name;
    public final String getName() {
        return name;
    }

    /**
     * Created once per entry and returned directly by getItems, so callers fill and read the same
     * list.
     */
    private final GenericList<ISlide> items = new GenericList<ISlide>();
    public final GenericList<ISlide> getItems() {
        return items;
    }

    public LabelEntry(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
