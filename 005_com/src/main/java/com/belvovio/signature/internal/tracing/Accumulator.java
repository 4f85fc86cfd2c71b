/*
 * Keeps a running sum, count and mean of values after Orientations.arcTangentWrapped; the
 * constructor seeds one value, so count starts at one.
 */
package com.belvovio.signature.internal.tracing;

import com.belvovio.signature.internal.c.a.b.i.imaging.Orientations;

class Accumulator {
    public Accumulator(float v) {
        sum = average = Orientations.arcTangentWrapped(v);
        count = 1;
    }

    public final void add(float v) {
        float adjustedValue = Orientations.arcTangentWrapped(v);
        sum += adjustedValue;
        ++count;
        // Example: adjusted values 2 then 4 give sum 6, count 2, average 3.
        average = sum / count;
    }

    /**
     * Total.
     */
    public double sum = 0;

    /**
     * Count of items added.
     */
    public double count = 0;

    /**
     * Average of all items.
     */
    public double average = 0;
}
