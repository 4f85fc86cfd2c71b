/*
 * Holds four non-negative float margins that are set once at construction. The class supplies
 * value equality, a matching hash and a labelled toString.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.core.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.barcode.core.lang.FloatHelper;
import com.belvovio.signature.internal.arrays.StringUtils;

public class MarginsF
{
    private float bottom;
    private float left;
    private float right;
    private float top;
    
    public MarginsF() {
        this(0.0f, 0.0f, 0.0f, 0.0f);
    }
    
    /**
     * Arguments come in the order left, right, top, bottom, which differs from the field order.
     */
    public MarginsF(final float left, final float right, final float top, final float bottom) {
        this.setMargins(left, right, top, bottom);
    }
    
    /**
     * All four values are validated before any is assigned, so one negative value throws
     * InvalidOperationException2 and no object is created. NaN is not below zero, so it passes.
     */
    private void setMargins(final float left, final float right, final float top, final float bottom) {
        this.validateMargin(left, "left");
        this.validateMargin(right, "right");
        this.validateMargin(top, "top");
        this.validateMargin(bottom, "bottom");
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }
    
    private void validateMargin(final float value, final String side) {
        if (value < 0.0f) {
            throw new InvalidOperationException2(StringUtils.format("Invalid {0} Margin, value : {1}", new Object[] { side, value }));
        }
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MarginsF)) {
            return false;
        }
        final MarginsF marginsF = (MarginsF)o;
        // Uses exact float ==, so 0.0f equals -0.0f, and a NaN margin makes an instance unequal to
        // every other instance.
        return marginsF.left == this.left && marginsF.right == this.right && marginsF.top == this.top && marginsF.bottom == this.bottom;
    }
    
    /**
     * Each margin is cast to long, truncating it rather than taking its bits, so 1.2f and 1.7f
     * hash alike. Equal margins always truncate alike, which keeps the hash consistent with
     * equals. The four values are rotated within 32 bits by 0, 13, 26 and 7 and then XORed
     * together.
     */
    @Override
    public int hashCode() {
        final long leftBits = (long)this.left;
        final long rightBits = (long)this.right;
        final long topBits = (long)this.top;
        final long bottomBits = (long)this.bottom;
        final long hash = (leftBits & 0xFFFFFFFFL) ^ ((rightBits << 13 & 0xFFFFFFFFL) | (rightBits & 0xFFFFFFFFL) >> 19) ^ ((topBits << 26 & 0xFFFFFFFFL) | (topBits & 0xFFFFFFFFL) >> 6) ^ ((bottomBits << 7 & 0xFFFFFFFFL) | (bottomBits & 0xFFFFFFFFL) >> 25);
        return (int)((0xFFFFFFFFL & hash) | (0xFFFFFFFFL & hash) >> 32);
    }
    
    @Override
    public String toString() {
        return StringUtils.concat(new String[] { "[MarginsF Left=", FloatHelper.format(this.getLeft()), " Right=", FloatHelper.format(this.getRight()), " Top=", FloatHelper.format(this.getTop()), " Bottom=", FloatHelper.format(this.getBottom()), "]" });
    }
    
    public float getBottom() {
        return this.bottom;
    }
    
    public float getLeft() {
        return this.left;
    }
    
    public float getRight() {
        return this.right;
    }
    
    public float getTop() {
        return this.top;
    }
}
