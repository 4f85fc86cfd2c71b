/*
 * Keeps a list of ChartSeries3 items, each taken from the series collection of group 0 of the
 * owning ChartGroup2. add picks an item by position and rejects duplicates. insertPoint accepts an
 * object only when that exact instance is found in the group's collection. The untyped interface
 * methods cast their arguments and delegate to the typed ones. Enumeration and copying go straight
 * to the underlying GenericList.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;

import java.util.Iterator;

public class DataPointCollection2 implements DateTimeCollection {
    private final ChartGroup2 series;
    private final GenericList<ChartSeries3> points;

    /**
     * The index must lie in 0..size-1 of the group's series collection; with 3 series, an index of
     * 3 or -1 throws ArgumentOutOfRangeException2. An item already in the list throws
     * ArgumentException2.
     */
    @Override
    public final void add(int seriesIndex) {
        if (seriesIndex < 0)
            throw new ArgumentOutOfRangeException2();
        ChartSeriesCollection3 storage = series.getGroup(0).getSeriesCollection();
        if (storage.size() <= seriesIndex)
            throw new ArgumentOutOfRangeException2();
        ChartSeries3 targetPoint = storage.getSeriesAt(seriesIndex);
        if (points.containsItem(targetPoint))
            throw new ArgumentException2("Data point is already added");
        points.addItem(targetPoint);
    }

    public void addPoint(ChartSeries3 dataPoint) {
        insertPoint(dataPoint);
    }

    /**
     * Searches by reference identity (==), not equals. The enumerator is disposed in finally when
     * it is Disposable. Unlike add, this path does not reject an item that is already in the list.
     */
    final void insertPoint(ChartSeries3 dataPoint) {
        ChartSeries3 foundPoint = null;
        IGenericEnumerator<ChartSeries3> enumerator = series.getGroup(0).getSeriesCollection().getGenericEnumerator();
        try {
            while (enumerator.hasNext()) {
                if (dataPoint == enumerator.next()) {
                    foundPoint = dataPoint;
                    break;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, Disposable.class)) {
                ((Disposable) enumerator).dispose();
            }
        }

        if (foundPoint != null)
            points.addItem(foundPoint);
        else
            throw new ArgumentException2("Coudn't find dataPoint in parent series. Allowed adding dataPoint only from same chart and parent series");
    }

    @Override
    public final void clear() {
        points.clear();
    }

    public boolean hasPoint(ChartSeries3 chartSeries) {
        return containsPoint(chartSeries);
    }

    final boolean containsPoint(ChartSeries3 chartSeries) {
        return points.containsItem(chartSeries);
    }

    public void copyPoints(ChartSeries3[] dataPointsArray, int arrayIndex) {
        copyPointsTo(dataPointsArray, arrayIndex);
    }

    final void copyPointsTo(ChartSeries3[] dataPointsArray, int arrayIndex) {
        points.copyToTArray(dataPointsArray, arrayIndex);
    }

    @Override
    public final int size() {
        return points.size();
    }

    @Override
    public final IGenericEnumerator<ChartSeries3> getGenericEnumerator() {
        return points.getListEnumerator();
    }

    DataPointCollection2(ChartGroup2 series) {
        this.series = series;
        this.points = new GenericList<ChartSeries3>();
    }

    /**
     * The runtime array must be a ChartSeries3[], otherwise the cast throws ClassCastException.
     */
    @Override
    public void copyToTArray(Object[] chartSeriesArray, int arrayIndex) {
        copyPoints((ChartSeries3[]) chartSeriesArray, arrayIndex);
    }

    @Override
    public boolean containsItem(Object chartSeries) {
        return hasPoint((ChartSeries3) chartSeries);
    }

    @Override
    public void addItem(Object chartSeries) {
        addPoint((ChartSeries3) chartSeries);
    }

    @Override
    public IEnumerator getEnumerator() {
        return getGenericEnumerator();
    }

    /**
     * Hands out the same kind of list enumerator as getGenericEnumerator, which also serves as the
     * Java Iterator.
     */
    @Override
    public Iterator iterator() {
        return getGenericEnumerator();
    }
}
