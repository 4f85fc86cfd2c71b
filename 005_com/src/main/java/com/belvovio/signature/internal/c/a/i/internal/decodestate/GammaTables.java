/*
 * Allocates a 65536-entry float curve and a 3-by-4 float matrix once per instance and returns the
 * arrays themselves, so callers fill them in place.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

public class GammaTables {
    private float[] curve = new float[65536];
    private float[][] matrix = new float[3][4];

    public float[] getCurve() {
        return curve;
    }

    public float[][] getMatrix() {
        return matrix;
    }
}
