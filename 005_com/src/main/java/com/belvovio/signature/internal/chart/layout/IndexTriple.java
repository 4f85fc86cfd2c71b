/*
 * Holds three ints fixed at construction. Only the third has a getter, so the first two are never
 * read here.
 */
package com.belvovio.signature.internal.chart.layout;

class IndexTriple {
    private final int first;
    private final int second;
    private final int third;

    public final int getThird() {
        return third;
    }

    public IndexTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
