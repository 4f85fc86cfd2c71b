/*
 * Keeps three plain counters: a long offset plus an int count and an int size. Each has a getter
 * and a setter and no other logic.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

public class TileCounters {    
    private long offset;

    public long getOffset() {
        return offset;
    }

    public void setOffset(long value) {
        offset = value;
    }
    
    /**
     * An int, unlike the long offset, so it is limited to the int range.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private int size;

    public int getSize() {
        return size;
    }

    public void setSize(int value) {
        size = value;
    }
}
