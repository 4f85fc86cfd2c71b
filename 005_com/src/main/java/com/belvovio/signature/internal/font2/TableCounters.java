/*
 * Holds seven integer counters, all zero after construction. Count, offset, length and index have
 * getters and setters, while minimum, maximum and step can only be set.
 */
package com.belvovio.signature.internal.font2;

public class TableCounters {
    private int minimum;
    private int maximum;
    private int step;
    private int count;
    private int offset;
    private int length;
    private int index;

    /**
     * Package-private, so only code in this package creates instances. Each call stores 0, the
     * same as the field defaults.
     */
    TableCounters() {
        this.setIndex(0);
        this.setLength(0);
        this.setOffset(0);
        this.setCount(0);
        this.setStep(0);
        this.setMaximum(0);
        this.setMinimum(0);
    }

    public final void setMinimum(int value) {
        minimum = value;
    }

    public final void setMaximum(int value) {
        maximum = value;
    }

    public final void setStep(int value) {
        step = value;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }

    public final int getOffset() {
        return offset;
    }

    public final void setOffset(int value) {
        offset = value;
    }

    public final int getLength() {
        return length;
    }

    public final void setLength(int value) {
        length = value;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int value) {
        index = value;
    }
}
