/*
 * Holds a value of type code 16 that adds an adjustment and a scale to the fields of BaseValue.
 * Two instances are equal only when the base comparison succeeds and both doubles compare equal,
 * and the hash XORs both doubles into the base hash.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.DoubleHash;

final class AdjustedShape extends BaseValue {

    private double adjustment;

    private double scale;

    @Override
    final int getType() {
        return 16;
    }

    @Override
    public final boolean equals(Object other) {
        // The doubles are compared only once the base fields match; the cast below throws if other
        // is not an AdjustedShape.
        if (!super.equals(other)) {
            return false;
        }
        AdjustedShape item = (AdjustedShape) other;
        return Adapters.equals(item.scale, scale) && MathHelper.equals(item.adjustment, adjustment);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = result ^ DoubleHash.hash(adjustment);
        result = result ^ DoubleHash.hash(scale);
        return result;
    }

    final double getAdjustment() {
        return adjustment;
    }

    final void setAdjustment(double value) {
        adjustment = value;
    }

    final double getScale() {
        return scale;
    }

    final void setScale(double value) {
        scale = value;
    }
}
