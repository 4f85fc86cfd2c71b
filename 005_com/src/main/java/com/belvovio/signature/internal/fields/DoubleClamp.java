/*
 * Clamps value into the range from low to high, returning the nearer bound when it falls outside.
 */
package com.belvovio.signature.internal.fields;

final class DoubleClamp implements TernaryDoubleOp {
    @Override
    public final double combineTernary(double low, double value, double high) {
        if (value < low) return low;
        if (value > high) return high;
        return value;
    }
}
