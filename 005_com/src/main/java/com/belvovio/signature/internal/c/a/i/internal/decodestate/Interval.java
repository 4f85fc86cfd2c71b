/*
 * Holds an int start and end plus a long duration. Duration is set on its own and is not computed
 * from end minus start.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

public class Interval {
    private int start;
    private int end;
    private long duration;

    public int getStart() {
        return start;
    }

    public void setStart(int value) {
        start = value;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int value) {
        end = value;
    }

    /**
     * As a long, duration can exceed the int range used by start and end.
     */
    public void setDuration(long value) {
        duration = value;
    }
}
