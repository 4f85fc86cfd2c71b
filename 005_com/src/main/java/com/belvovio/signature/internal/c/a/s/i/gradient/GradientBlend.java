/*
 * Holds two parallel float arrays, factors and positions, with a one-way lock. After lock() the
 * public setters silently do nothing, while the package-private force methods still replace the
 * arrays. Getters return the stored arrays themselves.
 */
package com.belvovio.signature.internal.c.a.s.i.gradient;

public final class GradientBlend {
    private float[] factors;
    private float[] positions;
    boolean locked = false;

    public GradientBlend() {
        factors = new float[1];
        positions = new float[1];
    }

    public GradientBlend(int region) {
        factors = new float[region];
        positions = new float[region];
    }

    void lock() {
        locked = true;
    }

    public float[] getPositions() {
        return positions;
    }

    public float[] getFactors() {
        return factors;
    }

    public void setPositions(float[] value) {
        if (locked)
            return;
        positions = value;
    }

    public void setFactors(float[] value) {
        if (locked)
            return;
        factors = value;
    }

    /**
     * Bypasses the lock, so GradientBrush can fill a blend that it then locks.
     */
    void forcePositions(float[] value) {
        positions = value;
    }

    void forceFactors(float[] value) {
        factors = value;
    }
}
