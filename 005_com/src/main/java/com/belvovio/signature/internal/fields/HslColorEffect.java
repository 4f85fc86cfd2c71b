/*
 * A color entry of kind 1 whose base color is built from an angle and two doubles, hue and
 * luminance, through HslColor. duplicate and equals cover these three fields together with the
 * items held by the base entry.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.common.HashHelper;
import com.belvovio.signature.internal.common.HslColor;
import com.belvovio.signature.internal.pdf.MathHelper;

final class HslColorEffect extends ColorEntry {
    @Override
    public final boolean equals(Object obj) {
        // The cast below runs only after super.equals has returned true. The doubles are compared
        // with MathHelper.equals.
        if (!super.equals(obj)) return false;
        HslColorEffect effect = (HslColorEffect) obj;
        return Adapters.equals(effect.color, this.color)
                && MathHelper.equals(effect.hue, this.hue)
                && MathHelper.equals(effect.luminance, this.luminance);
    }

    @Override
    public final int hashCode() {
        // The color enters the hash through its value, not through the Angle object.
        return super.hashCode() ^ HashHelper.getHashCode(this.color.getValue())
                ^ HashHelper.getHashCode(this.hue)
                ^ HashHelper.getHashCode(this.luminance);
    }

    @Override
    public final int getKind() {
        return 1;
    }

    @Override
    public final ColorEntry duplicate() {
        HslColorEffect effect = new HslColorEffect();
        effect.luminance = this.luminance;
        effect.hue = this.hue;
        // The duplicate holds the same Angle instance as this entry. copyItemsTo then carries the
        // base entry's items across.
        effect.color = this.color;
        this.copyItemsTo(effect);
        return effect;
    }

    @Override
    protected final Brush2 computeBase(FontResolver context) {
        // The angle is turned into a fraction of a full turn before it is passed, so 90 degrees
        // becomes 0.25. luminance and hue follow it, in that order.
        HslColor hslColor = new HslColor(this.color.getDegrees() / 360.0,
                this.luminance, this.hue);
        return hslColor.toColor();
    }

    private double luminance;

    private double hue;

    private Angle color;

    final double getLuminance() {
        return this.luminance;
    }

    final void setLuminance(double value) {
        this.luminance = value;
    }

    final double getHue() {
        return this.hue;
    }

    final void setHue(double value) {
        this.hue = value;
    }

    final Angle getColor() {
        return this.color;
    }

    final void setColor(Angle value) {
        this.color = value;
    }

    HslColorEffect() {
        this.color = new Angle();
    }
}
