/*
 * Stores a 5x5 color transformation matrix as twenty-five scalar fields, starting as the identity.
 * getMatrix builds a fresh 5x5 array on each call, so edits to that array never reach the matrix.
 * set_Item is the public way to change a cell: it validates both indices, takes a fresh copy,
 * changes one cell and copies all twenty-five values back through setMatrix.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.imaging.core.drawing.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.imaging.core.drawing.internal.runtime.TypeHelper;

/**
 * A 5x5 color transformation matrix.
 */
public final class ColorMatrix {
    /**
     * Fields are named m<row><col>, so m03 is getMatrix()[0][3], row 0, column 3.
     */
    private float m00;
    private float m01;
    private float m02;
    private float m03;
    private float m04;
    private float m10;
    private float m11;
    private float m12;
    private float m13;
    private float m14;
    private float m20;
    private float m21;
    private float m22;
    private float m23;
    private float m24;
    private float m30;
    private float m31;
    private float m32;
    private float m33;
    private float m34;
    private float m40;
    private float m41;
    private float m42;
    private float m43;
    private float m44;

    /**
     * Initializes a new instance of the ColorMatrix class.
     */
    public ColorMatrix() {
        // Only the diagonal is set; every other field keeps Java's default 0, which gives the
        // identity matrix.
        m00 = 1;
        m11 = 1;
        m22 = 1;
        m33 = 1;
        m44 = 1;
    }

    /**
     * Sets the item.
     * 
     * @param index1
     *            The row index.
     * @param index2
     *            The column index.
     * @param value
     *            The value.
     */
    public void set_Item(int index1, int index2, float value) {
        // Runs before the array access so a bad index raises ArgumentException2 rather than an
        // ArrayIndexOutOfBoundsException.
        ColorMatrix.checkIndex(index1, index2);
        float[][] matrix = getMatrix();
        matrix[index1][index2] = value;
        // Needed because matrix is a copy, and without this write-back the change is lost; for
        // example set_Item(4, 0, 0.5f) ends with m40 = 0.5 and the other 24 fields unchanged.
        this.setMatrix(matrix);
    }

    /**
     * Gets the matrix.
     * 
     * @return the matrix.
     */
    public float[][] getMatrix() {
        float[][] f = new float[ColorMatrix.matrixSize][];
        for (int i = 0; i < f.length; i++) {
            f[i] = new float[ColorMatrix.matrixSize];
        }
        f[0][0] = m00;
        f[0][1] = m01;
        f[0][2] = m02;
        f[0][3] = m03;
        f[0][4] = m04;

        f[1][0] = m10;
        f[1][1] = m11;
        f[1][2] = m12;
        f[1][3] = m13;
        f[1][4] = m14;

        f[2][0] = m20;
        f[2][1] = m21;
        f[2][2] = m22;
        f[2][3] = m23;
        f[2][4] = m24;

        f[3][0] = m30;
        f[3][1] = m31;
        f[3][2] = m32;
        f[3][3] = m33;
        f[3][4] = m34;

        f[4][0] = m40;
        f[4][1] = m41;
        f[4][2] = m42;
        f[4][3] = m43;
        f[4][4] = m44;
        return f;
    }

    /**
     * Expects value to be at least 5x5; only its first five rows and columns are read.
     */
    private void setMatrix(float[][] value) {
        m00 = value[0][0];
        m01 = value[0][1];
        m02 = value[0][2];
        m03 = value[0][3];
        m04 = value[0][4];

        m10 = value[1][0];
        m11 = value[1][1];
        m12 = value[1][2];
        m13 = value[1][3];
        m14 = value[1][4];

        m20 = value[2][0];
        m21 = value[2][1];
        m22 = value[2][2];
        m23 = value[2][3];
        m24 = value[2][4];

        m30 = value[3][0];
        m31 = value[3][1];
        m32 = value[3][2];
        m33 = value[3][3];
        m34 = value[3][4];

        m40 = value[4][0];
        m41 = value[4][1];
        m42 = value[4][2];
        m43 = value[4][3];
        m44 = value[4][4];
    }

    /**
     * Accepts 0 through matrixSize - 1 for each index; row is checked first, so when both are out
     * of range the error names row.
     */
    private static void checkIndex(int row, int col) {
        if ((row < 0) || (row >= ColorMatrix.matrixSize)) {
            throw new ArgumentException2("row", StringHelper.format(
                    "The row number should be positive and less than {0}.", new Object[]{TypeHelper.box(ColorMatrix.matrixSize)}));
        }
        if ((col < 0) || (col >= ColorMatrix.matrixSize)) {
            throw new ArgumentException2("column", StringHelper.format(
                    "The column number should be positive and less than {0}.", new Object[]{TypeHelper.box(ColorMatrix.matrixSize)}));
        }
    }

    private static final int matrixSize = 5;
}
