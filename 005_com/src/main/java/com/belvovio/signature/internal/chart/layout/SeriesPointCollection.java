/*
 * Holds the series of one chart group in insertion order and keeps each series' group reference in
 * step with the list. add sets that reference to the owning group before appending, and remove
 * sets it to null before removing. The remaining members expose the list by index, count, copy and
 * enumeration, and the collection itself serves as the sync root.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;
import java.util.Iterator;

/**
 * Represents a collection of chart series belonging to one chart group.
 */
class SeriesPointCollection implements ChartSeriesSet
{
    @Override
    public final ChartSeries2 getSeriesAt(int index) {            return items.get_Item(index);}

    @Override
    public final int size() {       return items.size();}

    @Override
    public final void copyTo(SystemArray array, int index)                {       items.copyTo(array, index);}

    @Override
    public final Object getSyncRoot()  
    {
        return this;
    }

    @Override
    public final IEnumerator<ChartSeries2> getItemEnumerator() 
    {
        return items.getEnumerator();
    }

    private GenericList<ChartSeries2> items = new GenericList<ChartSeries2>();
    private ChartGroup owner;

    SeriesPointCollection(ChartGroup owner)
    {
        this.owner = owner;
    }

    final void add(ChartSeries item)
    {
        // The owner is fixed at construction, so every series added through this collection points
        // back to the same group.
        item.setChartGroup(owner);
        items.addItem(item);
    }

    final void remove(ChartSeries item)
    {
        item.setChartGroup(null);
        items.removeItem(item);
    }

    @Override
    public com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator getEnumerator() {
        return getItemEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getItemEnumerator();
    }
}
