/*
 * Holds two long coordinates, set through setters only. The class sits under MetafileHeader, but
 * its equals and hashCode look only at x and y, so the inherited header fields play no part when
 * points are compared.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;

/**
 2D signed long point
 */
public class LongPoint2 extends MetafileHeader {
    /**
     The x-coordinate of this point.
     */
    private long x;

    public final void setX(long value) {
        this.x = value;
    }

    /**
     The y-coordinate of this point.
     */
    private long y;

    public final void setY(long value) {
        this.y = value;
    }


    protected final boolean equalsPoint(LongPoint2 other) {
        return (this.x == other.x)
                && (this.y == other.y);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }


        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }


        return equalsPoint((LongPoint2) obj);
    }

    @Override
    public int hashCode() {

        // Each coordinate is cut to its low 32 bits before mixing. For example, x = 3 and y = 5
        // give 3 * 397 = 1191, and 1191 ^ 5 = 1186.
        int hashCode = (int) this.x;
        hashCode = (hashCode * 397) ^ (int) this.y;
        return hashCode;
    }
}
