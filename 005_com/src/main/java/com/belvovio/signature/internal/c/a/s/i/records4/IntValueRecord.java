/*
 * Style record with an unchecked int count; isFlag15 reports the top bit of the header flags, mask
 * 0x8000.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

public class IntValueRecord extends BaseStyle {
    private int count;

    public IntValueRecord(RecordBase source) {
        super(source);
    }

    /**
     * Flag bit 15.
     */
    public final boolean isFlag15() {
        return isFlagSet(15);
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }
}
