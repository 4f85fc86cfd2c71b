/*
 * Holds values for a JPEG quality range: bppScale, bppMax, minimum and maximum quality, scan count
 * and scan index. Only scanCount has a setter here. getDiscretizedBppMax multiplies bppScale by
 * bppMax and truncates the product to an int.
 */
package com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.jpeg;

/**
 * The settings of the image for a range of quality values.
 */
public class JpegQualityRange {
    private int bppScale;

    private double bppMax;

    private int maxQ;

    private int minQ;

    private int scanCount;

    private int scanIndex;

    public int getBppScale() {
        return this.bppScale;
    }

    public double getBppMax() {
        return this.bppMax;
    }

    public int getMaxQ() {
        return this.maxQ;
    }

    public int getMinQ() {
        return this.minQ;
    }

    public int getDiscretizedBppMax() {
        // Example: bppScale 100 and bppMax 1.237 give 123.7, which the int cast truncates to 123.
        return (int) (this.getBppScale() * this.getBppMax());
    }

    public int getScanCount() {
        return this.scanCount;
    }

    public void setScanCount(int value) {
        this.scanCount = value;
    }

    public int getScanIndex() {
        return this.scanIndex;
    }
}
