package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;

import java.awt.Color;

/**
 * Holds the two gradient end colors in ArgbColor fields created here. The constructor fills them
 * with copyTo and does not keep the caller's objects.
 */
public class GradientColorPair extends EffectBase implements ColorBlend {
    private ArgbColor fromColorValue = new ArgbColor();
    private ArgbColor toColorValue = new ArgbColor();
    private boolean useAlpha;

    GradientColorPair(ArgbColor fromColor, ArgbColor toColor, boolean useAlpha) {
        fromColor.copyTo(this.fromColorValue);
        toColor.copyTo(this.toColorValue);
        this.useAlpha = useAlpha;
    }

    /**
     * Gets color of start gradient.
     *
     * @return From color of start gradient.
     */
    @Override
    public final Color getFromColor() {
        return ArgbColor.toColorOrNull(getFromColorValue());
    }

    /**
     * Returns the field itself, not a copy, so package code that changes the result changes this
     * pair's start color.
     */
    ArgbColor getFromColorValue() {
        return fromColorValue;
    }

    /**
     * Gets color of end gradient.
     *
     * @return To color of end gradient.
     */
    @Override
    public final Color getToColor() {
        return ArgbColor.toColorOrNull(getToColorValue());
    }

    /**
     * Same as getFromColorValue: the stored end color object is returned directly.
     */
    ArgbColor getToColorValue() {
        return toColorValue;
    }

    /**
     * Gets a value specifying whether transparency is used on the fill.
     *
     * @return If {@code true} transparency is used on the fill, or {@code false} if the opposite.
     */
    @Override
    public final boolean getUseAlpha() {
        return useAlpha;
    }
}
