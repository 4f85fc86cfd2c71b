package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.external.vendor.core.ms.System.ObjectHelper;
import com.belvovio.signature.internal.external.vendor.core.imaging.structures.GraphicsAttribute;

/**
 * Holds the rectangle coordinates, cx, cy and pen on top of BoundedRecord. All seven fields take
 * part in equality and hashing.
 */
public class RectPenRecord extends BoundedRecord {

    private long left;
    private long top;
    private long right;
    private long bottom;
    private long cx;
    private long cy;
    private GraphicsAttribute pen;

    public RectPenRecord(MetaRecord baseRecord)
    {
        super(baseRecord);
    }

    /**
     * Sets the left.
     *
     */
    public final void setLeft(long value) {
        this.left = value;
    }

    /**
     * Gets the top.
     *
     */
    public final long getTop() {
        return this.top;
    }

    /**
     * Sets the top.
     *
     */
    public final void setTop(long value) {
        this.top = value;
    }

    /**
     * Gets the right.
     *
     */
    public final long getRight() {
        return this.right;
    }

    /**
     * Sets the right.
     *
     */
    public final void setRight(long value) {
        this.right = value;
    }

    /**
     * Gets the bottom.
     *
     */
    public final long getBottom() {
        return this.bottom;
    }

    /**
     * Sets the bottom.
     *
     */
    public final void setBottom(long value) {
        this.bottom = value;
    }

    /**
     * Gets the cx.
     *
     */
    public final long getCx() {
        return this.cx;
    }

    /**
     * Sets the cx.
     *
     */
    public final void setCx(long value) {
        this.cx = value;
    }

    /**
     * Gets the cy.
     *
     */
    public final long getCy() {
        return this.cy;
    }

    /**
     * Sets the cy.
     *
     */
    public final void setCy(long value) {
        this.cy = value;
    }

    /**
     * Sets the pen.
     *
     */
    public final void setPen(GraphicsAttribute value) {
        this.pen = value;
    }

    /**
     * Helper method that allows easier derived record comparison.
     *
     * @param other The other record.
     * @return <c>true</c> if the records are the same.
     */
    protected final boolean sameAs(RectPenRecord other) {
        // The pen is compared with ObjectHelper.objectEquals, so records match only when the pen
        // matches as well as every coordinate.
        return super.sameAs(other) &&
                left == other.left &&
                top == other.top &&
                right == other.right &&
                bottom == other.bottom &&
                cx == other.cx &&
                cy == other.cy &&
                ObjectHelper.objectEquals(pen, other.pen);
    }

    /**
     * Determines whether the specified <see cref="object"/> is equal to this instance.
     *
     * @param obj The object to compare with the current object.
     * @return <c>true</c> if the specified <see cref="object"/> is equal to this instance; otherwise, <c>false</c>.
     */
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }
        // This is an exact type check, so a subclass never equals a RectPenRecord and the cast
        // below cannot fail.
        if (ObjectHelper.getType(obj) !=
                ObjectHelper.getType(this))
        {
            return false;
        }

        return sameAs((RectPenRecord)obj);
    }

    /**
     * Returns a hash code for this instance.
     *
     * @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
     */
    public int hashCode()
    {
        int hashCode = super.hashCode();
        // Each long coordinate is cut to its low 32 bits before mixing. Equals settles the
        // resulting collisions because it compares the full longs.
        hashCode = (hashCode * 397) ^ (int)left;
        hashCode = (hashCode * 397) ^ (int)top;
        hashCode = (hashCode * 397) ^ (int)right;
        hashCode = (hashCode * 397) ^ (int)bottom;
        hashCode = (hashCode * 397) ^ (int)cx;
        hashCode = (hashCode * 397) ^ (int)cy;
        // A null pen contributes 0.
        hashCode = (hashCode * 397) ^ (pen != null ? pen.hashCode() : 0);
        return hashCode;
    }
}
