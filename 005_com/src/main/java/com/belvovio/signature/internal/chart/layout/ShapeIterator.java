/*
 * Steps through a Node3 collection by position, returning the value of the series at the current
 * index. hasNext itself advances the cursor, so it must be called once before each next. An
 * out-of-range index from the collection is rethrown as InvalidOperationException2. Removal is not
 * supported.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.animation.exceptions.IndexOutOfRangeException;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;

class ShapeIterator implements IEnumerator {
    private int index = -1;
    private Node3 items;

    ShapeIterator(Node3 ordinaryShapeCollection) {
        this.items = ordinaryShapeCollection;
    }

    public final CmapBase getCurrent() {
        try {
            return this.items.getSeriesAt(this.index).getValue();
        } catch (IndexOutOfRangeException unused) {
            throw new InvalidOperationException2();
        }
    }

    @Override
    public final boolean hasNext() {
        this.index++;
        return this.index < this.items.size();
    }

    @Override
    public final void dispose() {
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        return getCurrent();
    }
}
