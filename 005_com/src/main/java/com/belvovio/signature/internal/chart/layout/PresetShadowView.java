/*
 * Holds a fixed, read-only copy of a preset shadow: direction, distance, preset and a color. The
 * constructor fills a new ArgbColor through copyTo, so the view has its own color object, and
 * getShadowColor converts it to a java.awt.Color on each call. A null color argument throws
 * NullPointerException at copyTo.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;

import java.awt.Color;

public class PresetShadowView extends EffectBase implements ShadowReadOnly
{
    float direction;
    double distance;
    int preset;

    PresetShadowView(float direction, double distance, int preset, ArgbColor color)
    {
        this.direction = direction;
        this.distance = distance;
        this.preset = preset;
        colorSource = new ArgbColor();
        color.copyTo(colorSource);
    }


    @Override
    public final float getDirection()
    {
        return direction;
    }


    @Override
    public final double getDistance()
    {
        return distance;
    }

    @Override
    public final Color getShadowColor()
    {
        return ArgbColor.toColorOrNull(getColorSource());
    }

    ArgbColor colorSource;

    ArgbColor getColorSource()
    {
        return colorSource;
    }

    @Override
    public final int getPreset()
    {
        return preset;
    }
}
