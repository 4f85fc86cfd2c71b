/*
 * Exposes a list of objects as a collection whose parent is the owning Presentation2. All three
 * enumeration entry points return the same list enumerator, and size and copyTo forward to the
 * list. The shown class has no method that adds to the list.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.drawing.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.drawing.layout.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.SystemArray;

class ParentedCollection implements ICollectionSource, IChartElement {
    private final Presentation2 owner;
    private final GenericList<Object> items;

    ParentedCollection(Presentation2 owner) {
        this.owner = owner;
        this.items = new GenericList<Object>();
    }

    @Override
    public final IEnumerator<Object> getIterator() {
        return this.items.getListEnumerator();
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    @Override
    public final Object getSyncRoot() {
        // The collection itself is the synchronization object, so code that locks on it locks this
        // instance.
        return this;
    }

    @Override
    public final void copyTo(SystemArray list, int index) {
        this.items.copyTo(list, index);
    }

    @Override
    public final IChartElement getParent() {
        return this.owner;
    }

    @Override
    public com.belvovio.signature.internal.chart.drawing.layout.collections.IEnumerator getEnumerator() {
        return this.getIterator();
    }

    @Override
    public java.util.Iterator iterator() {
        return this.getIterator();
    }
}
