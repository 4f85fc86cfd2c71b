/*
 * An IntRangeBase that also carries two component ranges; the caller passes the bounds separately,
 * and they are not computed from first and second.
 */
package com.aspose.email;

class RangePair extends IntRangeBase
{
    final IntRangeBase first;
    final IntRangeBase second;

    public RangePair(int left, int right, IntRangeBase first, IntRangeBase second)
    {
        super(left, right);
        this.first = first;
        this.second = second;
    }

    public final IntRangeBase getFirst()
    {
        return first;
    }

    public final IntRangeBase getSecond()
    {
        return second;
    }
}
