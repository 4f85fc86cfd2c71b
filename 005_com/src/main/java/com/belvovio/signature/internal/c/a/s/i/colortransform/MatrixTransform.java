/*
 * Applies a 3x3 matrix, optionally followed by an offset, to the first three entries of values in
 * place, clamping inputs and results with ColorUtils.clampUnit.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;

class MatrixTransform {
    private float[] matrix;

    public MatrixTransform(float[] matrix) {
        if (matrix.length != 12 && matrix.length != 9)
            throw new ArgumentException2("Matrix can have 12 or 9 elements only");

        // The caller's array is kept, not copied, so later changes to it alter this transform.
        this.matrix = matrix;
    }

    public void apply(float[] values) {
        // Entries beyond index 2 are left untouched.
        float x = ColorUtils.clampUnit(values[0]);
        float y = ColorUtils.clampUnit(values[1]);
        float z = ColorUtils.clampUnit(values[2]);

        // new = 3x3 matrix * (x, y, z), plus an offset when the matrix has 12 elements

        float newX = matrix[0] * x + matrix[1] * y + matrix[2] * z;
        float newY = matrix[3] * x + matrix[4] * y + matrix[5] * z;
        float newZ = matrix[6] * x + matrix[7] * y + matrix[8] * z;

        if (matrix.length == 12) {
            newX += matrix[9];
            newY += matrix[10];
            newZ += matrix[11];
        }

        // Results are stored only after all three are computed, so the original x, y and z feed
        // every row.
        values[0] = ColorUtils.clampUnit(newX);
        values[1] = ColorUtils.clampUnit(newY);
        values[2] = ColorUtils.clampUnit(newZ);
    }
}
