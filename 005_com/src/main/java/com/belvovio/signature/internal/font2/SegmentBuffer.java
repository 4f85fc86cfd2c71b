/*
 * Holds a start and end, a count, a flag, and runs and bytes arrays set by callers, and measures
 * runs in the runs array.
 */
package com.belvovio.signature.internal.font2;

class SegmentBuffer {
    private long start;
    private long end;
    private int count;
    private byte flag;
    private int[] runs;
    private byte[] bytes;

    public final long getStart() {

        return start;
    }

    public final void setStart(long value) {
        start = value;
    }

    public final long getEnd() {

        return end;
    }

    public final void setEnd(long value) {
        end = value;
    }

    public final int getCount() {

        return count;
    }

    public final void setCount(int value) {
        count = value;
    }

    public final byte getFlag() {

        return flag;
    }

    public final void setFlag(byte value) {
        flag = value;
    }

    public final int[] getRuns() {

        return runs;
    }

    public final void setRuns(int[] value) {
        runs = value;
    }

    public final byte[] getBytes() {

        return bytes;
    }

    public final void setBytes(byte[] value) {
        bytes = value;
    }

    /**
     * Skips zero entries after startIndex to find the next run boundary, then returns through the
     * one-element arrays the distance to that boundary and runs[startIndex] minus one. With runs
     * {2,0,0,7}, count 4 and startIndex 0, i stops at 3, runLength is 5 and end is 1. Because i
     * can reach count and is still read, runs needs more than count entries.
     */
    public final void measureRun(int startIndex, int[] end, int[] runLength) {
        int i = startIndex + 1;
        while (i < getCount() && getRuns()[i] == 0)
            i++;

        runLength[0] = getRuns()[i] - getRuns()[startIndex];
        end[0] = getRuns()[startIndex] - 1;
    }
}
