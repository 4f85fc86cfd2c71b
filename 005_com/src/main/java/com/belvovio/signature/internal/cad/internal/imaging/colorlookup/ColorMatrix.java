/*
 * Applies a 3x3 matrix, optionally followed by an offset, to the first three channels of a color
 * in place, clamping both the inputs and the results.
 */
package com.belvovio.signature.internal.cad.internal.imaging.colorlookup;

import com.belvovio.signature.internal.vendor.lib.cad.internal.imaging.core.util.ClampUtil;
import com.belvovio.signature.internal.vendor.lib.cad.internal.imaging.core.exceptions.ArgumentException;

/**
 * Color matrix.
 */
public class ColorMatrix {
    /**
     * The matrix.
     */
    private float[] matrix;

    /**
     * Initializes a new instance of the {@link ColorMatrix} class.
     *
     * @param matrix
     *            The matrix.
     */
    public ColorMatrix(float[] matrix) {
        // Nine values form a row-major 3x3 matrix; twelve add one offset per output in the last
        // three. The array is stored as given, not copied.
        if (matrix.length != 12 && matrix.length != 9)
            throw new ArgumentException("Matrix can have 12 or 9 elements only");
        this.matrix = matrix;
    }

    /**
     * Transforms the specified color.
     *
     * @param c
     *            The color.
     */
    public void transform(float[] c) {
        float r = ClampUtil.clamp(c[0]);
        float g = ClampUtil.clamp(c[1]);
        float b = ClampUtil.clamp(c[2]);
        float x = this.matrix[0] * r + this.matrix[1] * g + this.matrix[2] * b;
        float y = this.matrix[3] * r + this.matrix[4] * g + this.matrix[5] * b;
        float z = this.matrix[6] * r + this.matrix[7] * g + this.matrix[8] * b;
        // With an identity matrix and offsets of 0.1, an input of 0.5 per channel gives 0.6 per
        // channel before the final clamp.
        if (this.matrix.length == 12) {
            x += this.matrix[9];
            y += this.matrix[10];
            z += this.matrix[11];
        }

        c[0] = ClampUtil.clamp(x);
        c[1] = ClampUtil.clamp(y);
        c[2] = ClampUtil.clamp(z);
    }
}
