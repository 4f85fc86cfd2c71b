/*
 * Represents a CSS angle in degrees that prints as the formatted number followed by deg. Equality
 * is tolerant: another CssAngle matches when the degree values lie within 0.005 of each other, so
 * 45.001 and 45.004 count as equal.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.DoubleComparer;
import com.belvovio.signature.internal.pdf.NumberText;

final class CssAngle extends CssValue {
    private double degrees;

    CssAngle(double degrees) {
        super(10, degrees);
        this.degrees = degrees;
    }

    @Override
    final void appendTo(StringBuilder builder) {
        Adapters.appendFormat(builder, "{0}deg", new Object[]{NumberText.format(this.degrees)});
    }

    @Override
    protected final boolean isSameValue(CssValue other) {
        if (!(other instanceof CssAngle)) {
            return false;
        }
        CssAngle angle = (CssAngle)other;
        return DoubleComparer.equalsWithin(this.degrees, angle.degrees, 0.005);
    }

    @Override
    final double getNumber() {
        return this.degrees;
    }
}
