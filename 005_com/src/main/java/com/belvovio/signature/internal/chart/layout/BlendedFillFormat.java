/*
 * Pairs a fixed blend value with its own FillFormat5, which copyFrom fills from the SolidFill
 * passed to the constructor; the class has no setters.
 */
package com.belvovio.signature.internal.chart.layout;

public class BlendedFillFormat extends EffectBase implements FillBlendHolder {
    FillFormat5 fillFormat;
    private int blend = 1;

    BlendedFillFormat(final SolidFill fill, final int blend) {
        this.blend = blend;
        this.fillFormat = new FillFormat5();
        this.fillFormat.copyFrom(fill);
    }

    @Override
    public final int getBlend() {
        return this.blend;
    }

    @Override
    public final SolidFill getFill() {
        return this.fillFormat;
    }
}
