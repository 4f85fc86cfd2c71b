package com.belvovio.signature.internal.spatialindex;

import com.belvovio.signature.internal.core.engine.base.impl.geometry.Rect;

// Item paired with a copy of its bounds
public class SpatialEntry<T extends SpatialObject> {
    public T item;
    /**
     * Snapshot of the item's bounds taken at construction. Later changes to the item are not
     * reflected here.
     */
    public Rect bounds = new Rect();

    public SpatialEntry(T item)
    {
        this.item = item;
        item.getBounds().copyTo(this.bounds);
    }
}
