/*
 * Keeps one AxisValueRange per pair of axis node and axis type, and creates each range the first
 * time it is requested. getOrAddRange scans the list, matching the axis by reference and the type
 * by value. On a miss it seeds a new range from the axis's cap and computed values for that type
 * and appends it. All three enumeration methods hand out the list's generic enumerator.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.IEnumerator;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericSource;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.chart.layout.io.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import java.util.Iterator;

class AxisValueRangeCollection implements GenericSource<AxisValueRange> {
    private GenericList<AxisValueRange> ranges = new GenericList<>();

    /**
     * A linear search, so each lookup costs O(n) in the number of stored ranges; this class never
     * removes a range.
     */
    public final AxisValueRange getOrAddRange(AxisLayoutNode axis, int axisType) {
        Iterator iterator = this.ranges.getGenericEnumerator();

        try {
            while(iterator.hasNext()) {
                AxisValueRange range = (AxisValueRange)iterator.next();
                if (range.getAxis() == axis && range.getAxisType() == axisType) {
                    return range;
                }
            }
        } finally {
            // Disposes the enumerator both when the scan returns early and when it runs to the
            // end.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }

        }

        // The cap is passed as the first value argument and the computed value as the second.
        AxisValueRange newRange = new AxisValueRange(axis, axisType, axis.getCap(axisType), axis.getComputed(axisType));
        this.ranges.addItem(newRange);
        return newRange;
    }

    @Override
    public final IGenericEnumerator<AxisValueRange> getRanges() {
        return this.ranges.getGenericEnumerator();
    }

    @Override
    public IEnumerator getEnumerator() {
        return this.getRanges();
    }

    @Override
    public Iterator<AxisValueRange> iterator() {
        return this.getRanges();
    }
}
