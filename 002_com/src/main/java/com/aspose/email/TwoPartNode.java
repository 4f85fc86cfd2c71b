/*
 * An integer range made of two sub-ranges, storing the size of the first part alongside them.
 */
package com.aspose.email;

class TwoPartNode extends IntRangeBase {
    private final IntRangeBase first;
    private final IntRangeBase second;
    private final int count;

    public TwoPartNode(int start, int end, IntRangeBase first, int firstSize, IntRangeBase second) {
        super(start, end);
        this.first = first;
        this.second = second;
        // count holds firstSize, so getCount returns the size of the first part, not the number of
        // parts.
        count = firstSize;
    }

    public final IntRangeBase getFirst() {
        return first;
    }

    public final IntRangeBase getSecond() {
        return second;
    }

    public final int getCount() {
        return count;
    }
}
