/*
 * Keeps the point groups for one GraphicsCanvas in order of creation. addGroup builds a
 * SeriesDataPoints on the same canvas, binds it to the given shape, sets flag 4 on its point data
 * and appends it. getCount and the enumerators read that list.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IGenericEnumerator;

import java.util.Iterator;

public class SeriesCollection2 implements ISeriesCollection {

    /**
     * Final and filled only by addGroup; nothing here removes entries.
     */
    private final GenericList<ISeriesPoints> series = new GenericList<ISeriesPoints>();
    GraphicsCanvas chart;

    SeriesCollection2(GraphicsCanvas chart) {
        this.chart = chart;
    }

    @Override
    public final int getCount() {
        return series.size();
    }

    @Override
    public final ISeriesPoints addGroup(Shape3 group) {
        SeriesDataPoints result = new SeriesDataPoints(chart);
        result.setOwner(group);
        // Every group made here carries flag 4 on its point data before it enters the list.
        result.getPointData().setFlag((byte) 4);

        series.addItem(result);
        return result;
    }

    @Override
    public final IGenericEnumerator<ISeriesPoints> getTypedEnumerator() {
        return series.getEnumerator();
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
