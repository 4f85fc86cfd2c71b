package com.belvovio.signature.internal.chart.layout;

/**
 * Represents a color in HSL color mode.
 */
public class HslColor extends EffectBase implements HslColor2 {
    /**
     * These values are set only in the constructor, stored as given with no range check, and never
     * changed afterward.
     */
    private float hue;

    private float saturation;

    private float luminance;

    HslColor(float hue, float saturation, float luminance) {
        this.hue = hue;
        this.saturation = saturation;
        this.luminance = luminance;
    }

    /**
     * Gets the color hue.
     */
    @Override
    public final float getHue() {
        return this.hue;
    }

    /**
     * Gets the color saturation.
     */
    @Override
    public final float getSaturation() {
        return this.saturation;
    }

    /**
     * Gets the color luminance.
     */
    @Override
    public final float getLuminance() {
        return this.luminance;
    }
}
