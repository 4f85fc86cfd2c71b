/*
 * Effect with type code 15 that holds a brightness and a contrast, each limited to the range 0 to
 * 1. Equality and hashing combine the base class results with both values.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.HashUtil;
import com.belvovio.signature.internal.pdf.MathHelper;

final class BrightnessContrastEffect extends Effect2 {
    @Override
    final int getType() {
        return 15;
    }

    @Override
    public final boolean equals(Object o) {
        // The cast and the MathHelper comparison of both values run only after the base comparison
        // succeeds.
        if (!super.equals(o))
            return false;

        BrightnessContrastEffect evs;
        return MathHelper.equals((evs = (BrightnessContrastEffect)o).brightness,
                brightness) && MathHelper.equals(evs.contrast,
                contrast);
    }

    @Override
    public final int hashCode() {
        return super.hashCode() ^ HashUtil.getHashCode(brightness) ^
                HashUtil.getHashCode(contrast);
    }

    final double getBrightness() {
        return brightness;
    }
    final void setBrightness(double value) {
        // Both ends are allowed, so 0 and 1 are accepted, while -0.1 or 1.5 throw and leave the
        // stored value unchanged.
        if (value < 0 || value > 1) {
            throw new IllegalArgumentException("Parameter name: value");
        }

        brightness = value;
    }
    private double brightness;

    final double getContrast() {
        return contrast;
    }
    final void setContrast(double value) {
        // Same range check as brightness: from 0 to 1 inclusive.
        if (value < 0 || value > 1) {
            throw new IllegalArgumentException("Parameter name: value");
        }

        contrast = value;
    }
    private double contrast;
}
