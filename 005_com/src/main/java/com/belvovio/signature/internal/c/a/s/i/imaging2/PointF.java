/*
 * Holds a mutable float point with value-style equality, hashing and copying through copyTo; copy,
 * clone and Clone each return a new instance.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

public class PointF extends com.belvovio.signature.internal.port.common.runtime.core.lang.ArrayEnumeratorBase {
    private float x;
    private float y;
    private static final PointF empty = new PointF();

    public PointF() {
    }

    public PointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Returns x coordinate.
     */
    public float getX() {
        return this.x;
    }

    /**
     * Sets x coordinate.
     */
    public void setX(float value) {
        this.x = value;
    }

    /**
     * Returns y coordinate.
     */
    public float getY() {
        return this.y;
    }

    /**
     * Sets y coordinate.
     */
    public void setY(float value) {
        this.y = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PointF)) {
            return false;
        }

        PointF comp = ((PointF) obj).copy();

        // Coordinates are compared with ==, so a NaN coordinate never matches and 0.0 matches
        // -0.0; the getType check also requires both objects to report equal types.
        return ((comp.getX() == this.getX()) && (comp.getY() == this.getY())) && com.belvovio.signature.internal.port.common.runtime.ms.System.ObjectHelper.getType(comp).typeEquals(com.belvovio.signature.internal.port.common.runtime.ms.System.ObjectHelper.getType(this));
    }

    @Override
    public int hashCode() {
        // Truncates both coordinates to int, puts x in the upper 16 bits and the low 16 bits of y
        // below it; for example, (2.7, 3.2) gives (2 << 16) | 3 = 131075, so points that differ
        // only in their fractions share a hash.
        return ((int) this.x << 16) | ((int) this.y & 65535);
    }

    @Override
    public String toString() {
        return com.belvovio.signature.internal.port.common.runtime.ms.System.StringUtils.format(com.belvovio.signature.internal.text.collation.Culture.getDefault(), "{{X={0}, Y={1}}}", this.x, this.y);
    }

    public void copyTo(PointF target) {
        target.x = this.x;
        target.y = this.y;
    }

    public PointF copy() {
        PointF result = new PointF();
        this.copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    /**
     * Performs copy-ctor operations for value types
     *
     * @return Object
     */
    @Override
    public Object Clone() {
        return this.copy();
    }
}
