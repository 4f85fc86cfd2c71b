/*
 * Holds a pair of signed byte offsets, dx and dy, and gives them value semantics: copy() builds a
 * default instance and fills it through copyTo, both clone methods delegate to copy(), and equals
 * compares the two bytes.
 */
package com.belvovio.signature.internal.chart.layout;

class ByteOffset2D extends com.belvovio.signature.internal.chart.layout.impl.types.ArrayEnumeratorBase {
    private byte dx;
    private byte dy;

    public ByteOffset2D() {
    }

    public final byte getDx() {
        return this.dx;
    }

    public final byte getDy() {
        return this.dy;
    }

    public ByteOffset2D(byte dx, byte dy) {
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public String toString() {
        return com.belvovio.signature.internal.chart.layout.ms.System.StringUtils
                .format("Dx = {0:00}; Dy = {1:00}",
                        this.dx, this.dy);
    }

    /**
     * Overwrites both fields of target from this instance; target must be non-null and may be this
     * same object.
     */
    public void copyTo(ByteOffset2D target) {
        target.dx = this.dx;
        target.dy = this.dy;
    }

    public ByteOffset2D copy() {
        ByteOffset2D dest = new ByteOffset2D();
        copyTo(dest);
        return dest;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean isSameOffset(ByteOffset2D vector2D) {
        return vector2D.dx == this.dx && vector2D.dy == this.dy;
    }

    @Override
    public boolean equals(Object obj) {
        // Checks run null first, then identity, then type; an instance of a subclass passes the
        // type test and is compared on dx and dy alone.
        if (com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof ByteOffset2D)) {
            return false;
        }
        return isSameOffset((ByteOffset2D) obj);
    }


    @Override
    public Object Clone() {
        return copy();
    }
}
