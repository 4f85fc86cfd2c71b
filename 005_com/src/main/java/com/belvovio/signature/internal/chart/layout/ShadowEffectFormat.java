package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;

import java.awt.Color;

/**
 * Holds shadow values that are read through getters only. The fields are package visible.
 */
public class ShadowEffectFormat extends EffectBase implements ShadowFormat {

    ShadowEffectFormat(double blurRadius, float direction, double distance, ArgbColor colorFormat) {
        this.blurRadius = blurRadius;
        this.direction = direction;
        this.distance = distance;
        // The color goes through copyTo into this instance's own ArgbColor, which the field
        // declaration creates. A null argument throws here.
        colorFormat.copyTo(this.colorFormat);
    }

    double blurRadius;
    /// <summary>
    /// Gets the size of the blur.
    /// </summary>
    @Override
    public final double getBlurRadius() { return this.blurRadius; }

    float direction;
    /// <summary>
    /// Gets the direction in which to project the shadow.
    /// </summary>
    @Override
    public final float getDirection() { return this.direction; }

    double distance;
    /// <summary>
    /// Gets the distance of the shadow.
    /// </summary>
    @Override
    public final double getDistance() { return this.distance; }

    /**
     * getShadowColor converts this field on every call.
     */
    ArgbColor colorFormat = new ArgbColor();
    /// <summary>
    /// Gets the color of shadow.
    /// </summary>
    @Override
    public final Color getShadowColor() { return ArgbColor.ToColorOrNull(getColorFormat()); }

    ArgbColor getColorFormat() {
        return this.colorFormat;
    }
}
