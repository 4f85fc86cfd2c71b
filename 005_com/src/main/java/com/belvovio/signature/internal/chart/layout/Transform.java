/*
 * Holds a 2D transform as a kind code, a Matrix and, for rotations, an angle with its center, and
 * renders it in two text forms: a compact token such as trANGLE_X_Ye from getTransformString and a
 * function-style value such as rotate(a, x, y) from getAttributeValue. Identity transforms render
 * as an empty string and null respectively, and the static helpers give the same results for a
 * null Transform. Rotations come from the rotation factory, which normalizes the angle first.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Xml.XmlConvert;

final class Transform {
    private Matrix matrix;
    private float angle;
    private float centerX;
    private float centerY;
    // 0 identity, 1 translate, 2 scale, 3 rotate, 4 matrix
    private int kind;

    private void setMatrix(Matrix value) {
        matrix = value;
        // A null or identity matrix maps to kind 0, any other matrix to kind 4.
        kind = value == null || value.isIdentity() ? 0 : 4;
    }

    /**
     * setMatrix derives a kind, but the argument then overwrites it, so the caller's kind wins.
     */
    public Transform(Matrix matrix, int kind) {
        setMatrix(matrix);
        this.kind = kind;
    }

    public static Transform identity() {
        // The matrix stays null here; isIdentity still returns true because it tests kind == 0
        // before touching the matrix.
        return new Transform(0, null, 0, 0, 0);
    }

    public static Transform rotation(float degrees, float centerX, float centerY) {
        // Java's float % keeps the dividend's sign, so -90 stays -90 and the next step makes it
        // 270; 450 gives 90, while 360 or -720 reach 0 and return the identity.
        degrees = degrees % 360;
        if (degrees < 0) {
            degrees += 360;
        }
        if (degrees == 0) {
            return identity();
        }

        Matrix matrix = new Matrix();
        matrix.rotateAround(degrees, new PointF(centerX, centerY));

        return new Transform(3, matrix, degrees, centerX, centerY);
    }

    private Transform(int kind, Matrix matrix, float degrees, float centerX, float centerY) {
        this.kind = kind;
        this.matrix = matrix;
        angle = degrees;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public final String getTransformString() {
        // Checked first, so the switch runs only for a non-identity transform; kinds outside 1 to
        // 4 fall through to an empty string.
        if (isIdentity()) {
            return StringUtils.Empty;
        }
        switch (kind) {
            case 1:
                // Kind 1 reads elements 4 and 5 of the matrix array as the two offsets, and kind 2
                // reads elements 0 and 3 as the two factors.
                return StringUtils.format("tt{0}_{1}e", XmlConvert.toInvariantString(matrix.toArray()[4]), XmlConvert.toInvariantString(matrix.toArray()[5]));
            case 2:
                return StringUtils.format("ts{0}_{1}e", XmlConvert.toInvariantString(matrix.toArray()[0]), XmlConvert.toInvariantString(matrix.toArray()[3]));
            case 3:
                return StringUtils.format("tr{0}_{1}_{2}e", XmlConvert.toInvariantString(angle), XmlConvert.toInvariantString(centerX), XmlConvert.toInvariantString(centerY));
            case 4:
                return StringUtils.format("tm{0}_{1}_{2}_{3}_{4}_{5})", XmlConvert.toInvariantString(matrix.toArray()[0]), XmlConvert.toInvariantString(matrix.toArray()[1]), XmlConvert.toInvariantString(matrix.toArray()[2]), XmlConvert.toInvariantString(matrix.toArray()[3]), XmlConvert.toInvariantString(matrix.toArray()[4]), XmlConvert.toInvariantString(matrix.toArray()[5]));
        }
        return StringUtils.Empty;
    }

    public final String getAttributeValue() {
        // Returns null rather than an empty string for identity, and likewise for kinds outside 1
        // to 4.
        if (isIdentity()) {
            return null;
        }
        switch (kind) {
            case 1:
                // A redundant second argument is left out: a zero Y offset gives translate(x),
                // equal factors give scale(s), and a rotation around (0, 0) gives rotate(a).
                return matrix.toArray()[5] != 0 ? StringUtils.format("translate({0}, {1})", XmlConvert.toInvariantString(matrix.toArray()[4]), XmlConvert.toInvariantString(matrix.toArray()[5])) : StringUtils.format("translate({0})", XmlConvert.toInvariantString(matrix.toArray()[4]));
            case 2:
                return matrix.toArray()[3] != matrix.toArray()[0] ? StringUtils.format("scale({0}, {1})", XmlConvert.toInvariantString(matrix.toArray()[0]), XmlConvert.toInvariantString(matrix.toArray()[3])) : StringUtils.format("scale({0})", XmlConvert.toInvariantString(matrix.toArray()[0]));
            case 3:
                return centerX == 0 && centerY == 0 ? StringUtils.format("rotate({0})", XmlConvert.toInvariantString(angle)) : StringUtils.format("rotate({0}, {1}, {2})", XmlConvert.toInvariantString(angle), XmlConvert.toInvariantString(centerX), XmlConvert.toInvariantString(centerY));
            case 4:
                return StringUtils.format("matrix({0}, {1}, {2}, {3}, {4}, {5})", XmlConvert.toInvariantString(matrix.toArray()[0]),
                        XmlConvert.toInvariantString(matrix.toArray()[1]), XmlConvert.toInvariantString(matrix.toArray()[2]),
                        XmlConvert.toInvariantString(matrix.toArray()[3]), XmlConvert.toInvariantString(matrix.toArray()[4]),
                        XmlConvert.toInvariantString(matrix.toArray()[5]));
        }
        return null;
    }

    public static String toStringOrEmpty(Transform transform) {
        return transform == null ? StringUtils.Empty : transform.getTransformString();
    }

    public static String formatWith(Transform transform, String format) {
        // The token is substituted for {0} in format; a null transform yields an empty string, not
        // the template itself.
        return transform == null ? StringUtils.Empty : StringUtils.format(format, transform.getTransformString());
    }

    public static String valueOrNull(Transform transform) {
        return transform == null ? null : transform.getAttributeValue();
    }

    public final boolean isIdentity() {
        // A non-zero kind whose matrix reports identity also counts, so it renders as empty or
        // null.
        return kind == 0 || matrix.isIdentity();
    }
}
