/*
 * Holds an ordered pair of ints; two pairs are equal only when getType agrees and both values
 * match in place.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

public class IntPair extends FloatDataBase {

    private int first;
    private int second;

    public final int getFirst()
    {
        return first;
    }

    public final void setFirst(int value)
    {
        first = value;
    }

    public final int getSecond()
    {
        return second;
    }

    public final void setSecond(int value)
    {
        second = value;
    }

    protected final boolean sameAs(IntPair other)
    {
        return getFirst() == other.getFirst() && getSecond() == other.getSecond();
    }

    public boolean equals(Object o)
    {
        if (ObjectHelper.referenceEquals(null, o)) return false;
        if (ObjectHelper.referenceEquals(this, o)) return true;
        if (ObjectHelper.getType(o) != ObjectHelper.getType(this)) return false;
        return sameAs((IntPair)o);
    }

    public int hashCode() {
        // Order matters: first 1, second 2 gives 397^2 = 399, while first 2, second 1 gives 794^1
        // = 795.
        return (getFirst() * 397) ^ getSecond();
    }
}
