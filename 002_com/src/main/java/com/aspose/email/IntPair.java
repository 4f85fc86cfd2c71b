/*
 * Range from IntRangeBase that also carries one fixed extra integer.
 */
package com.aspose.email;

class IntPair extends IntRangeBase
{

    private final int extra;

    public IntPair(int startf, int endf, int i)
    {
        super(startf, endf);
        extra = i;
    }

    public final int getExtra()
    {
        return extra;
    }
}
