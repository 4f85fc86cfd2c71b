package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.thirdparty.vendor.runtime.ms.System.DeepCloneable;

/**
 * Represents an affine transformation matrix.
 */
public class AffineMatrix implements DeepCloneable {

    /**
     * Represents the A cell.
     */
    public final double getA() {
        // values holds the cells in order A, B, C, D, E, F, at indexes 0 to 5.
        return values[0];
    }

    public final void setA(double v) {
        values[0] = v;
    }

    /**
     * Represents the B cell.
     */
    public final double getB() {
        return values[1];
    }

    public final void setB(double v) {
        values[1] = v;
    }

    /**
     * Represents the C cell.
     */
    public final double getC() {
        return values[2];
    }

    public final void setC(double v) {
        values[2] = v;
    }

    /**
     * Represents the D cell.
     */
    public final double getD() {
        return values[3];
    }

    public final void setD(double v) {
        values[3] = v;
    }

    /**
     * Represents the E cell.
     */
    public final double getE() {
        return values[4];
    }

    public final void setE(double v) {
        values[4] = v;
    }

    /**
     * Represents the F cell.
     */
    public final double getF() {
        return values[5];
    }

    public final void setF(double v) {
        values[5] = v;
    }

    /**
     * Initializes a new instance of the {@link AffineMatrix} class.
     */
    public AffineMatrix() {
        // Starts as the identity: A = D = 1, all other cells 0.
        values = new double[]{1, 0, 0, 1, 0, 0};
    }

    /**
     * Initializes a new instance of the {@link AffineMatrix} class.
     *
     * @param values The values of matrix.
     */
    public AffineMatrix(double[] values) {
        // Exactly six cells are required; a null array throws NullPointerException when length is
        // read.
        if (values.length != 6) {
            throw new ArgumentException2();
        }
        // Keeps the caller's array, so later changes to it alter this matrix.
        this.values = values;
    }

    /**
     * Applies an affine transform to a specified point.
     *
     * @param x           The x-coordinate of the point to transform.
     * @param y           The y-coordinate of the point to transform.
     * @param outTempVar0 Receives the x-coordinate of the transformed point.
     * @param outTempVar1 Receives the y-coordinate of the transformed point.
     */
    public final void transformPoint(double x, double y, double[] outTempVar0, double[] outTempVar1) {
        // Each out array needs at least one element; only index 0 is written.
        outTempVar0[0] = getA() * x + getC() * y + getE();
        outTempVar1[0] = getB() * x + getD() * y + getF();
    }

    /**
     * Multiplies the matrix elements by a specified matrix.
     * @param matrix A specified {@link AffineMatrix}.
     *
     * @return AffineMatrix
     */
    public final AffineMatrix multiply(AffineMatrix matrix) {
        // The result maps a point through this matrix first and then through matrix. For example,
        // this with E = 10 and matrix with A = D = 2 gives E = 20, so (0, 0) maps to (20, 0).
        AffineMatrix result = new AffineMatrix();
        result.setA(getA() * matrix.getA() + getB() * matrix.getC());
        result.setB(getA() * matrix.getB() + getB() * matrix.getD());
        result.setC(getC() * matrix.getA() + getD() * matrix.getC());
        result.setD(getC() * matrix.getB() + getD() * matrix.getD());
        result.setE(getE() * matrix.getA() + getF() * matrix.getC() + matrix.getE());
        result.setF(getE() * matrix.getB() + getF() * matrix.getD() + matrix.getF());
        return result;
    }

    @Override
    public final Object deepClone() {
        // The new matrix is built from cloneDoubles' result rather than from the values field.
        return new AffineMatrix(ArrayHelper.cloneDoubles(values));
    }

    private double[] values;
}
