/*
 * An immutable integer rectangle given as left, bottom, right and top. It can be exported as a
 * double array.
 */
package com.belvovio.signature.internal.chart.layout;

class IntQuad {
    private final int left;
    private final int bottom;
    private final int right;
    private final int top;

    public IntQuad(int left, int bottom, int right, int top) {
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.top = top;
    }

    public int getLeft() {
        return left;
    }

    public int getBottom() {
        return bottom;
    }

    public int getRight() {
        return right;
    }

    public int getTop() {
        return top;
    }

    /**
     * Keeps the constructor's order rather than left, top, right, bottom. For example, IntQuad(1,
     * 2, 3, 4) gives {1.0, 2.0, 3.0, 4.0}.
     */
    public double[] toDoubleArray() {
        double[] result = {getLeft(), getBottom(), getRight(), getTop()};
        return result;
    }

}
