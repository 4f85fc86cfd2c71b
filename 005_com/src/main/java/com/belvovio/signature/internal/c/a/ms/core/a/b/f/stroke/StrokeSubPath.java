/*
 * Pairs a front list and a back list for one closed piece of a stroke outline. BaseStroker draws
 * the front list forward and the back list backward.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke;

public class StrokeSubPath {
    private StrokeItemList frontItems;
    private StrokeItemList backItems;
    public StrokeSubPath() {
        this.frontItems = new LinkedStrokeItemList();
        this.backItems = new LinkedStrokeItemList();
    }
    /**
     * Deep copy built from each list's copy, so the new sub-path's lists and items are independent
     * of this one's.
     */
    public StrokeSubPath copy() {
        final StrokeSubPath copy = new StrokeSubPath();
        copy.frontItems = this.frontItems.copy();
        copy.backItems = this.backItems.copy();
        return copy;
    }
    public StrokeItemList getFrontItems() {
        return this.frontItems;
    }
    public StrokeItemList getBackItems() {
        return this.backItems;
    }
    public void prependFront(final StrokeItem strokeItem) {
        this.frontItems.addFirst(strokeItem);
    }
    public void appendFront(final StrokeItem strokeItem) {
        this.frontItems.addLast(strokeItem);
    }
    public void prependBack(final StrokeItem strokeItem) {
        this.backItems.addFirst(strokeItem);
    }
    public void appendBack(final StrokeItem strokeItem) {
        this.backItems.addLast(strokeItem);
    }
}
