/*
 * Wraps one fill color and turns it into a solid paint; the area size and config passed to toPaint
 * do not affect the result. The public Color constructor and setter convert through Color2 and
 * delegate to the package-level Color2 forms.
 */
package com.belvovio.signature.domain.extensions;

import com.belvovio.signature.config.SignatureConfig;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Color2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.SolidBrush2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.TransformedPaint;
import com.belvovio.signature.utils.common.Public;

import java.awt.Color;

/**
 * SolidBrush class.
 */
public class SolidBrush extends Brush
{

    /**
     * Starts as a fresh Color2, so the no-argument constructor leaves a fill in place.
     */
    private Color2 fill = new Color2();

    @Public
    public Color getColor()
    {

        return Color2.toNativeColor(getFill());
    }

    public Color2 getFill()
    {
        return fill;
    }

    @Public
    public void setColor(Color value)
    {
        setFill(Color2.fromNativeColor(value));
    }

    void setFill(Color2 value)
    {
        fill = value;
    }

    @Public
    public SolidBrush()
    {
    }

    @Public
    public SolidBrush(Color value)
    {
        this(Color2.fromNativeColor(value));
    }

    SolidBrush(Color2 value)
    {
        setFill(value);
    }

    @Override
    public TransformedPaint toPaint(SignatureConfig config, int width, int height)
    {

        return new SolidBrush2(getFill());
    }

}
