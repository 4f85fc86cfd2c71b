/*
 * Describes how a border line is drawn: an integer style, a transparency, a weight and a color.
 * The color is stored as a Color2 and converted to or from java.awt.Color only in getColor and
 * setColor, while isVisible combines weight, color and transparency into one yes-or-no answer.
 */
package com.belvovio.signature.domain;

import com.belvovio.signature.internal.c.a.ms.convert.DoubleUtil;
import com.belvovio.signature.internal.core.platform.ms.lang.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Color2;
import com.belvovio.signature.utils.common.Public;

import java.awt.Color;

public class BorderLine {
    @Public
    public int getStyle() {
        return style;
    }

    @Public
    public void setStyle(int value) {
        style = value;
    }

    private int style;

    @Public
    public double getTransparency() {
        return transparency;
    }

    @Public
    public void setTransparency(double value) {
        transparency = value;
    }

    private double transparency;

    @Public
    public double getWeight() {
        return weight;
    }

    @Public
    public void setWeight(double value) {
        weight = value;
    }

    private double weight;

    @Public
    public java.awt.Color getColor() {
        return Color2.toNativeColor(getInternalColor());
    }

    public Color2 getInternalColor() {
        return color;
    }

    @Public
    public void setColor(java.awt.Color value) {
        setInternalColor(Color2.fromNativeColor(value));
    }

    public void setInternalColor(Color2 value) {
        color = value;
    }

    private Color2 color = new Color2();

    /**
     * Visible only when all three hold: weight is above zero, the color differs from the
     * transparent color, and transparency is not 1.0. Weight 2 with transparency 1.0 gives false,
     * and so does weight 0 with any color.
     */
    public boolean isVisible() {
        return (getWeight() > 0
                && !getInternalColor().equals(TypeConverter.boxing(Color2.getTransparent()))
                && !DoubleUtil.equals(getTransparency(), 1.0));
    }
}
