/*
 * An effect value of type 14 that holds a color angle and two doubles, hue and luminance. equals
 * and hashCode combine the base value's result with these three fields. The constructor starts
 * color as a new Angle, so a fresh instance never has a null color.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.common.HashHelper;
import com.belvovio.signature.internal.pdf.MathHelper;

final class ColorOffsetEffect extends BaseValue {
    @Override
    public final boolean equals(Object obj) {
        // The cast below is reached only after super.equals has returned true for obj. The doubles
        // are compared through MathHelper.equals, not with ==.
        if (!super.equals(obj)) return false;
        ColorOffsetEffect effect = (ColorOffsetEffect) obj;
        return Adapters.equals(effect.color, this.color)
                && MathHelper.equals(effect.hue, this.hue)
                && MathHelper.equals(effect.luminance, this.luminance);
    }

    @Override
    public final int hashCode() {
        // The parts are XORed, so equal instances hash alike. The color is hashed through its own
        // hashCode and the doubles through HashHelper.
        return super.hashCode() ^ this.color.hashCode()
                ^ HashHelper.getHashCode(this.hue)
                ^ HashHelper.getHashCode(this.luminance);
    }

    @Override
    final int getType() {
        return 14;
    }

    private Angle color;

    private double hue;

    private double luminance;

    ColorOffsetEffect() {
        this.color = new Angle();
    }

    final Angle getColor() {
        return this.color;
    }

    final void setColor(Angle value) {
        this.color = value;
    }

    final double getHue() {
        return this.hue;
    }

    final void setHue(double value) {
        this.hue = value;
    }

    final double getLuminance() {
        return this.luminance;
    }

    final void setLuminance(double value) {
        this.luminance = value;
    }
}
