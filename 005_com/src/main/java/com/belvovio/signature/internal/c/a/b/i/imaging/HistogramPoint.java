/*
 * Value record for one bin of a profile: its position, value, change from the preceding value and
 * a peak flag. Histogram.buildPeaks fills an array of these and builds BoundaryEntry items from
 * them; copyTo, copy and both clone methods copy all four fields, and equals compares them all.
 */
package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.common.engine.recognition.runtime.system.ObjectEquality;

public class HistogramPoint extends com.belvovio.signature.internal.common.engine.recognition.runtime.interop.StructBase {
    public int value;
    public int index;
    /**
     * Stays 0 on plateaus, since buildPeaks sets it only where the value differs from the previous
     * bin and for the last bin.
     */
    public int delta;
    public boolean isPeak;

    public void copyTo(HistogramPoint histogramPoint) {
        histogramPoint.value = this.value;
        histogramPoint.index = this.index;
        histogramPoint.delta = this.delta;
        histogramPoint.isPeak = this.isPeak;
    }

    public HistogramPoint copy() {
        HistogramPoint histogramPoint = new HistogramPoint();
        copyTo(histogramPoint);
        return histogramPoint;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean sameAs(HistogramPoint histogramPoint) {
        return histogramPoint.value == this.value && histogramPoint.index == this.index && histogramPoint.delta == this.delta && histogramPoint.isPeak == this.isPeak;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectEquality.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof HistogramPoint)) {
            return false;
        }
        return sameAs((HistogramPoint) obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
