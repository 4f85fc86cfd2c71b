/*
 * Group record that adds one int count, with no range check on set; it starts at zero.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

public class GroupIntRecord extends GroupBase {
    private int count;

    public GroupIntRecord(RecordBase source) {
        super(source);
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }
}
