/*
 * Double that may be absent, stored as a value plus a present flag; the no-argument constructor
 * gives an absent value whose raw value is 0.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.DoubleHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;

final class NullableDouble {
    private boolean present;
    private double value;

    public NullableDouble() {
    }

    public NullableDouble(double d) {
        this.value = d;
        this.present = true;
    }

    public final boolean hasValue() {
        return this.present;
    }

    /**
     * Throws when the value is absent; getRawValue skips this check and returns 0 for an absent
     * value.
     */
    public final double getValue() {
        if (!this.present)
            throw new IllegalStateException("NullableDouble doesn't have a value.");
        return this.value;
    }

    public final double getRawValue() {
        return this.value;
    }

    @Override public final boolean equals(Object obj) {
        // An absent value equals null or another absent value; a present value never equals null.
        if (!this.present) {
            return obj == null || (obj instanceof NullableDouble && !((NullableDouble) obj).present);
        }
        // A present value leaves the comparison with obj to DoubleHelper.equalsValue.
        return obj == null ? false : DoubleHelper.equalsValue(this.value, obj);
    }

    @Override public final int hashCode() {
        // Every absent value hashes to 0, which agrees with absent values comparing equal.
        return !this.present ? 0 : DoubleHelper.hashOf(this.value);
    }

    @Override public final String toString() {
        // An absent value prints as an empty string.
        return !this.present ? "" : NumberFormatter.formatDouble(this.value);
    }
}
