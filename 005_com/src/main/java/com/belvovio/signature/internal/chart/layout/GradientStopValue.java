/*
 * A gradient stop whose position is set once in the constructor and which keeps its color in an
 * ArgbColor of its own, filled by copyTo from the argument. getColor converts that color to
 * java.awt.Color, or null.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;

import java.awt.Color;

public class GradientStopValue implements GradientStopInfo {
    GradientStopValue(float position, ArgbColor color) {
        this.position = position;
        this.colorData = new ArgbColor();
        color.copyTo(this.colorData);
    }

    @Override
    public final float getPosition() {
        return this.position;
    }

    @Override
    public final Color getColor() {
        return ArgbColor.toColorOrNull(this.getColorData());
    }

    private float position;

    ArgbColor getColorData() {
        return this.colorData;
    }

    private ArgbColor colorData;
}
