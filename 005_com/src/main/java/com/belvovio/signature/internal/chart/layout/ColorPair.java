/*
 * Stores two ARGB colours, copying the constructor arguments with copyTo into instances created
 * here. Public getters turn them into java.awt colours through toColorOrNull, and the package
 * getters return the held ARGB objects themselves.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;

import java.awt.Color;

public class ColorPair extends EffectBase implements GradientColors {
    private ArgbColor color1 = new ArgbColor();
    private ArgbColor color2 = new ArgbColor();

    ColorPair(ArgbColor color1, ArgbColor color2) {
        color1.copyTo(this.color1);
        color2.copyTo(this.color2);
    }

    @Override
    public final Color getColor1() {
        return ArgbColor.toColorOrNull(getColor1Value());
    }

    ArgbColor getColor1Value() {
        return color1;
    }

    @Override
    public final Color getColor2() {
        return ArgbColor.toColorOrNull(getColor2Value());
    }

    ArgbColor getColor2Value() {
        return color2;
    }
}
