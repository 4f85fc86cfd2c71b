/*
 * Plain holder that pairs a value with an index and a rank.
 */
package com.belvovio.signature.internal.c.a.s.i.font2;

class IndexedEntry {

    private Object value;
    private int rank;
    /**
     * The index starts at Integer.MIN_VALUE rather than 0, while rank starts at 0 and value at
     * null.
     */
    private int index = Integer.MIN_VALUE;

    public final Object getValue() {
        return this.value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final int getRank() {
        return this.rank;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }
}
