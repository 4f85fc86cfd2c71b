/*
 * An ordered list of slides built for one HierarchyNode by its getChildren method. Slides are
 * appended through the package-private addValue and read back by index or through the list's
 * enumerator. getParent returns the node that built the list.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

import java.util.Iterator;

public final class NodeValueList implements IChartElement, IValueList {


    private GenericList<Slide2> values;
    private HierarchyNode owner;


    /**
     * Starts empty; getChildren returns it unchanged when its node has no data.
     */
    NodeValueList(HierarchyNode owner) {
        this.owner = owner;
        values = new GenericList<Slide2>();
    }

    @Override
    public final Slide2 getValue(int index) {
        return values.get_Item(index);
    }

    @Override
    public final int size() {
        return values.size();
    }

    /**
     * Appends in call order with no duplicate or null check; getChildren relies on this order to
     * match the presentation's slide order.
     */
    final void addValue(Slide2 value) {
        values.addItem(value);
    }

    @Override
    public final void copyTo(SystemArray array, int index) {
        values.copyTo(array, index);
    }

    @Override
    public final Object getSyncRoot() {
        // Synchronization uses the list object itself.
        return this;
    }

    @Override
    public final IGenericEnumerator<Slide2> getTypedEnumerator() {
        return values.getEnumerator();
    }

    @Override
    public final IChartElement getParent() {
        return owner;
    }

    @Override
    public IEnumerator getEnumerator() {
        return getTypedEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getTypedEnumerator();
    }
}
