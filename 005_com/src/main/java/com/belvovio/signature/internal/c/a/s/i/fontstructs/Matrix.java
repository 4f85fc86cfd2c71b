/*
 * Holds six float elements, m11, m12, m21, m22, dx and dy, which are set through setters only, and
 * gives them value semantics for comparing and printing. equals and hashCode pass every element
 * through DoubleUtils helpers instead of the == operator or Float.hashCode. A change to the
 * comparison rule therefore has to be matched in the hash. toString lists the six elements in a
 * fixed bracketed form.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.core.lib.shared.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringHelper;

/*
 * Defines a 3x3 matrix.
 */
public class Matrix extends MetaObject {
    /**
     The elements of this matrix.
     */
    private float m11;

    public final void setM11(float value) {
        this.m11 = value;
    }

    private float m12;

    public final void setM12(float value) {
        this.m12 = value;
    }

    private float m21;

    public final void setM21(float value) {
        this.m21 = value;
    }

    private float m22;

    public final void setM22(float value) {
        this.m22 = value;
    }

    private float dx;

    public final void setDx(float value) {
        this.dx = value;
    }

    private float dy;

    public final void setDy(float value) {
        this.dy = value;
    }

    @Override
    public String toString() {
        return StringHelper.formatInvariant("[M11: {0}, M12: {1}, M21: {2}, M22: {3}, Dx: {4}, Dy: {5}]", this.m11, this.m12,
                this.m21, this.m22, this.dx, this.dy);
    }

    /**
     * Whatever DoubleUtils.floatEquals treats as equal, for example NaN or signed zeros, decides
     * equality here. hashCode must agree with that rule for every element.
     */
    protected final boolean equalsMatrix(Matrix other) {
        return (DoubleUtils.floatEquals(this.m11, other.m11))
                && (DoubleUtils.floatEquals(this.m12, other.m12))
                && (DoubleUtils.floatEquals(this.m21, other.m21))
                && (DoubleUtils.floatEquals(this.m22, other.m22))
                && (DoubleUtils.floatEquals(this.dx, other.dx))
                && (DoubleUtils.floatEquals(this.dy, other.dy));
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


        return equalsMatrix((Matrix) obj);
    }

    @Override
    public int hashCode() {

        // Mixes all six elements in declaration order by multiplying by 397 and XORing. Reordering
        // these lines changes every hash value, though equality is unaffected.
        int hashCode = DoubleUtils.floatHashCode(this.m11);
        hashCode = (hashCode * 397) ^ DoubleUtils.floatHashCode(this.m12);
        hashCode = (hashCode * 397) ^ DoubleUtils.floatHashCode(this.m21);
        hashCode = (hashCode * 397) ^ DoubleUtils.floatHashCode(this.m22);
        hashCode = (hashCode * 397) ^ DoubleUtils.floatHashCode(this.dx);
        hashCode = (hashCode * 397) ^ DoubleUtils.floatHashCode(this.dy);
        return hashCode;
    }
}
