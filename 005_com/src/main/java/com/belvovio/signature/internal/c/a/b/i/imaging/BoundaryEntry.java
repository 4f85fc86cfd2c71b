/*
 * Value record for one position in a rising or falling stretch of a profile, built from a
 * HistogramPoint and copied by value through copyTo, copy and both clone methods.
 * Histogram.buildPeaks stores 1 or 2 in index, and Histogram.mirrorBoundary reads that code and
 * swaps it. Equality compares all seven fields, so two entries built from the same point with the
 * same code are equal.
 */
package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.common.engine.recognition.runtime.system.ObjectEquality;

public class BoundaryEntry extends com.belvovio.signature.internal.common.engine.recognition.runtime.interop.StructBase {
    public int value;
    public int index;
    public int start;
    public int end;
    public int count;
    public float weight;
    public boolean isPeak;

    public BoundaryEntry() {
    }

    /**
     * start and end both take the point's position, so a new entry covers a single bin; count,
     * weight and isPeak keep their defaults of 0, 0.0f and false.
     */
    public BoundaryEntry(HistogramPoint point, int index) {
        this();
        this.index = index;
        this.value = point.value;
        this.end = point.index;
        this.start = point.index;
    }

    /**
     * Every field of the target is overwritten, which lets copy() return a separate entry holding
     * the same seven values.
     */
    public void copyTo(BoundaryEntry boundaryEntry) {
        boundaryEntry.value = this.value;
        boundaryEntry.index = this.index;
        boundaryEntry.start = this.start;
        boundaryEntry.end = this.end;
        boundaryEntry.count = this.count;
        boundaryEntry.weight = this.weight;
        boundaryEntry.isPeak = this.isPeak;
    }

    public BoundaryEntry copy() {
        BoundaryEntry boundaryEntry = new BoundaryEntry();
        copyTo(boundaryEntry);
        return boundaryEntry;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean sameAs(BoundaryEntry boundaryEntry) {
        return boundaryEntry.value == this.value && boundaryEntry.index == this.index && boundaryEntry.start == this.start && boundaryEntry.end == this.end && boundaryEntry.count == this.count && boundaryEntry.weight == this.weight && boundaryEntry.isPeak == this.isPeak;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectEquality.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof BoundaryEntry)) {
            return false;
        }
        return sameAs((BoundaryEntry) obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
