/*
 * Attributes subclass describing a point record: count, flags, type, bounds, point items and
 * padding. computeSize derives the byte size from pointCount, flags and points, and it stores the
 * padding it needs.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public final class PathRecord extends Attributes {

    private int pointCount;

    public final int getPointCount() {
        return this.pointCount;
    }

    public final void setPointCount(int value) {
        this.pointCount = value;
    }

    private short flags;

    public final short getFlags() {
        return this.flags;
    }

    public final void setFlags(short value) {
        this.flags = value;
    }

    private SystemArray bounds;

    public final SystemArray getBounds() {
        return this.bounds;
    }

    public final void setBounds(SystemArray value) {
        this.bounds = value;
    }

    private short type;

    public final short getType() {
        return this.type;
    }

    public final void setType(short value) {
        this.type = value;
    }

    private AbstractItem[] points;

    public final AbstractItem[] getPoints() {
        return this.points;
    }

    public final void setPoints(AbstractItem[] value) {
        this.points = value;
    }

    private byte[] padding;

    public final byte[] getPadding() {
        return this.padding;
    }

    public final void setPadding(byte[] value) {
        this.padding = value;
    }

    // Computes the record size in bytes, padded to a multiple of 4.
    public int computeSize() {
        // Fixed 12-byte part, added as three 4-byte steps.
        int len = 4;
        len += 4;
        len += 4;

        if (pointCount > 0) {
            // Bit 0x0800 is tested first, so with both bits set each point counts 8 bytes. With
            // neither bit set, each point also counts 8.
            if ((flags & 0x0800) > 0/*can be double*/)
             {
                len += pointCount * 8;
            } else if ((flags & 0x4000) > 0  /*can be float*/)
             {
                len += pointCount * 4;
            } else {
                len += pointCount * 8;
            }
        }
        // Adds one byte per pointCount, not per array element, and only when points is non-null
        // and non-empty.
        if (points != null && points.length > 0){
            len += pointCount;
        }

        // For example, pointCount 3 with flags 0x4000 and non-empty points gives 12+12+3 = 27, so
        // a 1-byte padding array is stored and 28 returned. An already aligned length leaves
        // padding untouched.
        if (len % 4 != 0){
            padding = new byte[4 - (len % 4)];
            if (padding != null) {
                len += padding.length;
            }
        }

        return len;
    }
}
