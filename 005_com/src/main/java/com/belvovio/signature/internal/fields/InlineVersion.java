/*
 * A version triple whose all-maximum value INLINE prints as the word inline, with component-wise
 * addition that clamps instead of wrapping.
 */
package com.belvovio.signature.internal.fields;

final class InlineVersion extends Version
{
    static InlineVersion INLINE = new InlineVersion(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
    static InlineVersion ZERO = new InlineVersion(0, 0, 0);

    InlineVersion(int major, int minor, int patch)
    {
        super(major, minor, patch);
    }

    @Override public final String toString()
    {
        if (getMajor() == Integer.MAX_VALUE && getMinor() == Integer.MAX_VALUE && getPatch() == Integer.MAX_VALUE)
        {
            return "inline";
        }
        else
        {
            return getMajor() + "." + getMinor() + "." + getPatch();
        }
    }

    final InlineVersion add(InlineVersion other)
    {
        return new InlineVersion(
            saturatedAdd(getMajor(), other.getMajor()),
            saturatedAdd(getMinor(), other.getMinor()),
            saturatedAdd(getPatch(), other.getPatch()));
    }

    private static int saturatedAdd(int a, int b)
    {
        int result = a + b;
        // A negative sum, as when Integer.MAX_VALUE plus 1 wraps to Integer.MIN_VALUE, becomes
        // Integer.MAX_VALUE, so adding non-negative parts to INLINE keeps it INLINE.
        return (result < 0) ? Integer.MAX_VALUE : result;
    }
}
