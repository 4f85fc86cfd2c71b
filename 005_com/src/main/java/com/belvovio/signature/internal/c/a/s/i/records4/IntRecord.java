/*
 * Group record holding a single unchecked int count, zero until setCount is called.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

public class IntRecord extends GroupBase {
    private int count;

    public IntRecord(RecordBase source) {
        super(source);
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }
}
