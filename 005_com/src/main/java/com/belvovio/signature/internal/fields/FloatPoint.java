/*
 * Pair of float coordinates, set once in the constructor and read back through getX and getY.
 */
package com.belvovio.signature.internal.fields;

final class FloatPoint {
    private float x, y;

    FloatPoint(float ax, float ay) {
        x = ax;
        y = ay;
    }

    final float getX() {
        return x;
    }

    final float getY() {
        return y;
    }
}
