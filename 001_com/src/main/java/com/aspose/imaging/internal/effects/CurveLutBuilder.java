/*
 * Fills a 256-entry byte lookup table, row 0 of outLut, from cp control points whose x values are
 * in points and y values in data. Entries left of the first point take the first y, and entries
 * from the last point on take the last y. Each span between adjacent points is traced as a cubic
 * built from DropShadowEffect.CUBIC_BASIS and stepped by forward differences. The control points
 * are written last. DropShadowEffect.readResource calls buildCurveLut with the "TrnS" curve points
 * to fill its transfer curve.
 */
package com.aspose.imaging.internal.effects;

import com.aspose.imaging.internal.psdlayers.RangeUtils;
import com.aspose.imaging.internal.utils.ColorMath;

/**
 * Builds piecewise cubic curve lookup tables.
 */
public final class CurveLutBuilder {
    private CurveLutBuilder() {
    }

    /**
     * Bytes are read as unsigned, so positions fall in 0..255, and outLut[0] needs 256 entries.
     * For cp = 2 and points {10, 200}, entries 0..9 get data[0], entries 200..255 get data[1], and
     * the one segment uses indices 0, 0, 1, 1. With cp = 1 no segment is drawn.
     */
    public static void buildCurveLut(byte[][] outLut, int cp, byte[] points, byte[] data, byte[] type) {
        int i;
        for (i = 0; i < (points[0] & 0xFF); i++) {
            outLut[0][i] = data[0];
        }

        for (i = points[cp - 1] & 0xFF; i < 256; i++) {
            outLut[0][i] = data[cp - 1];
        }

        for (i = 0; i < (cp - 1); i++) {
            // At the ends there is no outer neighbour, so the endpoint is repeated in its place.
            int i1 = (i == 0) ? i : i - 1;
            int i2 = i;
            int i3 = i + 1;
            int i4 = (i == (cp - 2)) ? cp - 1 : i + 2;
            // The index wrappers let interpolateSegment rewrite i1 and i4, but buildCurveLut never
            // reads them back.
            interpolateSegment(outLut, points, data, type, new int[]{i1}, new int[]{i2}, new int[]{i3}, new int[]{i4});
        }

        // This pass runs after the segments so that the curve's rounding can never move a control
        // point's own entry.
        for (i = 0; i < cp; i++) {
            int addr = points[i] & 0xFF;
            int val = data[i] & 0xFF;
            outLut[0][addr] = (byte) val;
        }
    }

    public static void interpolateSegment(byte[][] outLut, byte[] points, byte[] data, byte[] type, int[] i1Ref, int[] i2Ref, int[] i3Ref, int[] i4Ref) {
        double[][] u = new double[4][4];
        double[][] t = new double[4][4];
        double[][] b = new double[4][4];
        double[][] r = new double[4][4];
        double x0, dx, dxx, dxxx;
        double y0, dy, dyy, dyyy;
        double steps, steps2, steps3;
        double tempx, tempy, fx, fy;
        int x, y, lastx, lasty;
        double[][][] bRef, t2Ref, rRef;
        double[][] brf, t2, rf;

        // Type 1 replaces the outer neighbour with the segment endpoint itself, so the point
        // beyond has no pull on that side. readResource sets type 1 when "Cnty" is false.
        if ((type[i2Ref[0]] & 0xFF) == 1) {
            i1Ref[0] = i2Ref[0];
        }

        if ((type[i3Ref[0]] & 0xFF) == 1) {
            i4Ref[0] = i3Ref[0];
        }

        for (int i = 0; i < 4; i++) {
            u[i][2] = 0.0;
            u[i][3] = 0.0;
        }

        // Column 0 holds x and column 1 holds y, so one product yields the coefficients for both
        // coordinates.
        u[0][0] = points[i1Ref[0]] & 0xFF;
        u[1][0] = points[i2Ref[0]] & 0xFF;
        u[2][0] = points[i3Ref[0]] & 0xFF;
        u[3][0] = points[i4Ref[0]] & 0xFF;
        u[0][1] = data[i1Ref[0]] & 0xFF;
        u[1][1] = data[i2Ref[0]] & 0xFF;
        u[2][1] = data[i3Ref[0]] & 0xFF;
        u[3][1] = data[i4Ref[0]] & 0xFF;

        // The step is h = 1/512. The rows of t map cubic coefficients a, b, c, d to the value at t
        // = 0 (d), the first difference (a·h³ + b·h² + c·h), the second (6a·h³ + 2b·h²) and the
        // third (6a·h³).
        double steps_ = 1.0 / 512.0;
        steps = steps_;
        steps2 = steps_ * steps_;
        steps3 = steps_ * steps_ * steps_;

        t[0][0] = 0.0;
        t[0][1] = 0.0;
        t[0][2] = 0.0;
        t[0][3] = 1.0;
        t[1][0] = steps3;
        t[1][1] = steps2;
        t[1][2] = steps;
        t[1][3] = 0.0;
        t[2][0] = 6.0 * steps3;
        t[2][1] = 2.0 * steps2;
        t[2][2] = 0.0;
        t[2][3] = 0.0;
        t[3][0] = 6.0 * steps3;
        t[3][1] = 0.0;
        t[3][2] = 0.0;
        t[3][3] = 0.0;

        // b = basis × u gives the cubic coefficients. r = t × b then gives the start value and the
        // three differences for x and y.
        bRef = new double[][][]{b};
        multiplyMatrix(DropShadowEffect.CUBIC_BASIS, u, bRef);
        brf = bRef[0];
        t2Ref = new double[][][]{t};
        t2 = t2Ref[0];
        rRef = new double[][][]{r};
        multiplyMatrix(t2, brf, rRef);
        rf = rRef[0];

        x0 = rf[0][0];
        dx = rf[1][0];
        dxx = rf[2][0];
        dxxx = rf[3][0];
        y0 = rf[0][1];
        dy = rf[1][1];
        dyy = rf[2][1];
        dyyy = rf[3][1];

        tempx = RangeUtils.clamp(x0, 0.0, 255.0);
        tempy = RangeUtils.clamp(y0, 0.0, 255.0);
        lastx = ColorMath.toInt(tempx);
        lasty = ColorMath.toInt(tempy);
        outLut[0][lastx] = (byte) lasty;

        // Over 512 steps, t runs from 0 to 1. Each difference is added before it is itself
        // updated, so every step uses the previous step's differences.
        for (int i = 0; i < 512; i++) {
            x0 += dx;
            dx += dxx;
            dxx += dxxx;

            y0 += dy;
            dy += dyy;
            dyy += dyyy;

            fx = x0 + 0.5;
            fy = y0 + 0.5;
            x = ColorMath.toInt(fx);
            y = ColorMath.toInt(fy);

            tempx = RangeUtils.clamp((double) x, 0.0, 255.0);
            tempy = RangeUtils.clamp((double) y, 0.0, 255.0);
            x = ColorMath.toInt(tempx);
            y = ColorMath.toInt(tempy);

            // Writes only when the rounded cell changes, because many consecutive steps land on
            // the same (x, y).
            if ((lastx != x) || (lasty != y)) {
                outLut[0][x] = (byte) y;
            }

            lastx = x;
            lasty = y;
        }
    }

    /**
     * The output goes into outMatrix[0]. If that array were also one of the inputs, later terms
     * would read already-overwritten entries.
     */
    public static void multiplyMatrix(double[][] matrix1, double[][] matrix2, double[][][] outMatrix) {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                outMatrix[0][i][j] = matrix1[i][0] * matrix2[0][j]
                        + matrix1[i][1] * matrix2[1][j]
                        + matrix1[i][2] * matrix2[2][j]
                        + matrix1[i][3] * matrix2[3][j];
            }
        }
    }
}
