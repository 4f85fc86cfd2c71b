/*
 * Holds running totals of an int or unsigned byte sequence, led by a zero, so any window mean
 * needs only two lookups. sums[i] is the total of the first i values.
 */
package com.belvovio.signature.internal.c.a.b.i.imaging;

public class PrefixSums {
    protected float[] sums;

    protected void buildSums(int[] values) {
        this.sums = new float[values.length + 1];
        float total = 0.0F;
        int index = 1;

        for (int count = this.sums.length; index < count; ++index) {
            total += (float) values[index - 1];
            this.sums[index] = total;
        }

    }

    protected void buildSums(byte[] values) {
        this.sums = new float[values.length + 1];
        float total = 0.0F;
        int index = 1;

        for (int count = this.sums.length; index < count; ++index) {
            total += (float) (values[index - 1] & 255);
            this.sums[index] = total;
        }

    }

    public PrefixSums(int[] values) {
        this.buildSums(values);
    }

    public PrefixSums(byte[] values) {
        this.buildSums(values);
    }

    /**
     * The window is center ± radius, clipped to the data, with end exclusive. For values 10, 20,
     * 30, center 0 with radius 1 gives (30 - 0) / 2 = 15.
     */
    public float boxAverage(int center, int radius) {
        int start = center - radius;
        int end = center + radius + 1;
        if (start < 0) {
            start = 0;
        }

        if (this.sums.length - 1 < end) {
            end = this.sums.length - 1;
        }

        float average = this.sums[end] - this.sums[start];
        average /= (float) (end - start);
        return average;
    }
}
