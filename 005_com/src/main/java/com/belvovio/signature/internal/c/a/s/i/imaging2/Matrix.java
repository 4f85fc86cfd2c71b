package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.port.common.runtime.ms.System.DoubleUtils;
import com.belvovio.signature.internal.port.common.runtime.ms.System.StringUtils;

/**
 * Used to handle matrix transformations.
 */
public class Matrix {
    /**
     * A 2x3 affine transform. The constructor maps m11 to scaleX, m12 to shearY, m21 to shearX,
     * m22 to scaleY and m41/m42 to the translation. No setters exist, so the values and the
     * computed type never change after construction.
     */
    private float scaleX;
    private float shearX;
    private float translateX;
    private float shearY;
    private float scaleY;
    private float translateY;
    private int type;
    private int typeIndex;

    /**
     * Initializes a new instance of the <see cref="Matrix" /> class.
     */
    public Matrix() {
        // Identity by default. type and typeIndex stay 0, which is what updateType gives an
        // identity matrix.
        this.scaleY = 1f;
        this.scaleX = 1f;
    }

    /**
     * Initializes a new instance of the <see cref="Matrix" /> class.
     *
     * @param m11 The value of the first row and first column of the new matrix.
     * @param m12 The value of the first row and second column of the new matrix.
     * @param m21 The value of the second row and first column of the new matrix.
     * @param m22 The value of the second row and second column of the new matrix.
     * @param m41 The value of the fourth row and first column of the new matrix.
     * @param m42 The value of the fourth row and second column of the new matrix.
     */
    public Matrix(float m11, float m12, float m21, float m22, float m41, float m42) {
        // m12 feeds shearY and m21 feeds shearX. toString prints in this same argument order.
        this.scaleX = m11;
        this.shearY = m12;
        this.shearX = m21;
        this.scaleY = m22;
        this.translateX = m41;
        this.translateY = m42;
        this.updateType();
    }

    /**
     * Serves as a hash function for a particular type, suitable for use in hashing algorithms and data structures like a hash table.
     *
     * @return A hash code for the current Object.
     */
    @Override
    public int hashCode() {
        // Combines the raw float bits of all six elements with factor 31 in a long, then folds the
        // high half into the low.
        long num = DoubleUtils.floatBits(this.scaleX);
        num = num * 31L + DoubleUtils.floatBits(this.shearX);
        num = num * 31L + DoubleUtils.floatBits(this.translateX);
        num = num * 31L + DoubleUtils.floatBits(this.shearY);
        num = num * 31L + DoubleUtils.floatBits(this.scaleY);
        num = num * 31L + DoubleUtils.floatBits(this.translateY);
        return (int) num ^ (int) (num >> 32);
    }

    /**
     * Returns a value indicating whether this instance is equal to a specified <see cref="Object" /> instance.
     *
     * @param o Object to compare with this instance.
     * @return <c>true</c> if <paramref name="o" /> is a <see cref="Matrix" /> object and its value is the same as this instance; otherwise, <c>false</c>.
     */
    @Override
    public boolean equals(Object o) {
        return com.belvovio.signature.internal.port.common.runtime.core.lang.TypeHelper.isInstanceOf(o, Matrix.class) && matricesEqual(this, (Matrix) o);
    }

    /**
     * Retuns a value indicating whether <paramref name="m1" /> is equal to <paramref name="m2" />.
     *
     * @param m1 Matrix to compare with
     * @param m2 Matrix to compare with
     * @return <c>true</c> if <paramref name="m1" /> is the same as <paramref name="m2" />; otherwise, <c>false</c>.
     */
    public static boolean matricesEqual(Matrix m1, Matrix m2) {
        // Also covers both arguments being null.
        if (com.belvovio.signature.internal.port.common.runtime.ms.System.ObjectHelper.referenceEquals(m1, m2)) {
            return true;
        }

        if (com.belvovio.signature.internal.port.common.runtime.ms.System.ObjectHelper.referenceEquals(null, m1)) {
            return false;
        }

        // Exact float comparison with no tolerance.
        return ((m1.scaleX == m2.scaleX) && (m1.shearY == m2.shearY) && (m1.shearX == m2.shearX)) && (m1.scaleY ==
                m2.scaleY) && (m1.translateX == m2.translateX) && (m1.translateY == m2.translateY);
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getShearY() {
        return this.shearY;
    }

    public float getShearX() {
        return this.shearX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public float getTranslateX() {
        return this.translateX;
    }

    public float getTranslateY() {
        return this.translateY;
    }

    /**
     * Returns the six matrix elements as a comma-separated string.
     *
     * @return The string representation of this matrix.
     */
    @Override
    public String toString() {
        return StringUtils.format("{0}, {1}, {2}, {3}, {4}, {5}", com.belvovio.signature.internal.port.common.runtime.core.lang.TypeHelper.toStringValue(this.scaleX), com.belvovio.signature.internal.port.common.runtime.core.lang.TypeHelper.toStringValue(this.shearY), com.belvovio.signature.internal.port.common.runtime.core.lang.TypeHelper.toStringValue(this.shearX), com.belvovio.signature.internal.port.common.runtime.core.lang.TypeHelper.toStringValue(this.scaleY), com.belvovio.signature.internal.port.common.runtime.core.lang.TypeHelper.toStringValue(this.translateX), com.belvovio.signature.internal.port.common.runtime.core.lang.TypeHelper.toStringValue(this.translateY));
    }

    /**
     * Classifies the transform using exact comparisons: 0 identity, 1 translation only, 2 scale
     * only, 3 scale plus translation, 4 zero diagonal with shear, 5 the same with translation, 6
     * general without translation, 7 general with translation. typeIndex is 0 or 1 for the first
     * two and -1 otherwise. Example: (2, 0, 0, 2, 5, 5) gives 3, and (0, 1, -1, 0, 0, 0) gives 4.
     */
    private void updateType() {
        // Even a tiny nonzero shear such as 1e-7 moves the matrix into a general type.
        if ((this.shearX == 0f) && (this.shearY == 0f)) {
            if ((this.scaleX == 1f) && (this.scaleY == 1f)) {
                if ((this.translateX == 0f) && (this.translateY == 0f)) {
                    this.type = 0;
                    this.typeIndex = 0;
                } else {
                    this.type = 1;
                    this.typeIndex = 1;
                }
            } else if ((this.translateX == 0f) && (this.translateY == 0f)) {
                this.type = 2;
                this.typeIndex = -1;
            } else {
                this.type = 3;
                this.typeIndex = -1;
            }
        } else if ((this.scaleX == 0f) && (this.scaleY == 0f)) {
            if ((this.translateX == 0f) && (this.translateY == 0f)) {
                this.type = 4;
                this.typeIndex = -1;
            } else {
                this.type = 5;
                this.typeIndex = -1;
            }
        } else if ((this.translateX == 0f) && (this.translateY == 0f)) {
            this.type = 6;
            this.typeIndex = -1;
        } else {
            this.type = 7;
            this.typeIndex = -1;
        }
    }

    private static final int[] typeCodes = new int[]{4, 5, 4, 5, 2, 3, 6, 7};
}
