/*
 * Holds three long coordinates x, y and z, set through setters only. Its equals and hashCode look
 * at those three values alone and ignore the MetafileHeader fields the class inherits.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;

/**
 3D signed long point
 */
public class LongPoint3 extends MetafileHeader {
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

    /**
     The z-coordinate of this point.
     */
    private long z;

    public final void setZ(long value) {
        this.z = value;
    }

    /**
     * equals reaches this only after its null and type checks, so other is non-null and of the
     * same type here.
     */
    protected final boolean equalsPoint(LongPoint3 other) {
        return (this.x == other.x)
                && (this.y == other.y)
                && (this.z == other.z);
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

        return equalsPoint((LongPoint3) obj);
    }

    @Override
    public int hashCode() {

        // Each long wraps to its low 32 bits, so x = 4294967296 hashes the same as x = 0. equals
        // still tells the two apart, which is allowed because only equal objects need equal
        // hashes.
        int hashCode = (int) this.x;
        hashCode = (hashCode * 397) ^ (int) this.y;
        hashCode = (hashCode * 397) ^ (int) this.z;
        return hashCode;
    }
}
