/*
 * Holds an integer x/y pair with value semantics: copy makes a zero point and fills it through
 * copyTo, both clone methods delegate to copy, and equals and hashCode work from the two
 * coordinates.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.c.a.s.i.types.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

/**
 * Represents an ordered pair of integer type x and y coordinates that defines a point in a two-dimensional plane
 */
public class IntPoint extends ArrayEnumeratorBase {


    private int pointX;
    private int pointY;

    public IntPoint() {

    }

    public IntPoint(int x, int y) {
        this.pointX = x;
        this.pointY = y;
    }

    public void copyTo(IntPoint target) {
        target.pointX = this.pointX;
        target.pointY = this.pointY;
    }

    public IntPoint copy() {
        IntPoint cpy = new IntPoint();
        this.copyTo(cpy);
        return cpy;
    }

    @Override
    public java.lang.Object clone() {
        return this.copy();
    }

    private boolean equalsPoint(IntPoint other) {
        return other.pointX == this.pointX && other.pointY == this.pointY;
    }

    @Override
    public boolean equals(Object obj) {
        assert obj != null;
        if (ObjectHelper.referenceEquals(null, obj))
            return false;

        if (ObjectHelper.referenceEquals(this, obj))
            return true;

        if (!(obj instanceof IntPoint))
            return false;

        // Reached only for a different IntPoint instance, and compares both coordinates exactly.
        return this.equalsPoint((IntPoint) obj);
    }

    @Override
    public int hashCode() {
        // Combines the coordinates as x*31+y with int overflow wrapping. For example, (1, 2) gives
        // 33, the same as (0, 33), so equal hashes do not imply equal points.
        return this.pointX * 31 + this.pointY;
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
