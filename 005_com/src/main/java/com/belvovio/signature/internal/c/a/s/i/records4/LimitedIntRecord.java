/*
 * Style record with a count, a lower-bounded limit and a SystemArray stream; flag bits 11, 14 and
 * 15 are read from the header flags through isFlagSet.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.core.api.system.ms.System.SystemArray;

public class LimitedIntRecord extends BaseStyle {
    private int count;
    private int limit;
    private SystemArray stream;

    public LimitedIntRecord(RecordBase source) {
        super(source);
    }

    /**
     * Flag bit 15.
     */
    public final boolean isFlag15() {
        return isFlagSet(15);
    }

    /**
     * Flag bit 14.
     */
    public final boolean isFlag14() {
        return isFlagSet(14);
    }

    /**
     * Flag bit 11.
     */
    public final boolean isFlag11() {
        // Bit 11 uses mask 0x0800, e.g. flags 0x0800 returns true.
        return isFlagSet(11);
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }

    public final int getLimit() {
        return limit;
    }

    /**
     * Values below 3 are rejected.
     */
    public final void setLimit(int value) {
        // Rejects 2 or less; 3 is the smallest accepted value. On rejection the previous limit
        // stays, and before any call getLimit returns the default 0.
        if (value < 3) {
            throw new ArgumentOutOfRangeException2("value");
        }
        limit = value;
    }

    public final SystemArray getStream() {
        return stream;
    }

    public final void setStream(SystemArray value) {
        stream = value;
    }
}
