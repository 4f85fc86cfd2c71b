/*
 * Holds a two-color linear gradient, made of start and end fills plus an angle, and turns it into
 * a paint with toPaint. Public accessors take and return java.awt.Color and convert through
 * Color2. Package-level and Color2 accessors work on the stored values directly. The public
 * three-argument constructor converts its colors and delegates to the package Color2 constructor,
 * so both paths set fields through the same setters.
 */
package com.belvovio.signature.domain.extensions;

import com.belvovio.signature.config.SignatureConfig;
import com.belvovio.signature.internal.core.port.ms.system.drawing.vector.LinearGradient;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Color2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.IntRect;
import com.belvovio.signature.internal.c.a.ms.a.drawing.TransformedPaint;
import com.belvovio.signature.utils.common.Public;

import java.awt.Color;

/**
 * LinearGradientBrush class.
 */
public class LinearGradientBrush extends Brush
{

    /**
     * Starts as a fresh Color2, not null, so a brush made with the no-argument constructor already
     * has a start fill, and likewise an end fill.
     */
    private Color2 startFill = new Color2();

    @Public
    public Color getStartColor()
    {

        return Color2.toNativeColor(getStartFill());
    }

    public Color2 getStartFill()
    {
        return startFill;
    }

    @Public
    public void setStartColor(Color value)
    {
        setStartFill(Color2.fromNativeColor(value));
    }

    void setStartFill(Color2 value)
    {
        startFill = value;
    }

    private Color2 endFill = new Color2();

    @Public
    public Color getEndColor()
    {

        return Color2.toNativeColor(getEndFill());
    }

    public Color2 getEndFill()
    {
        return endFill;
    }

    @Public
    public void setEndColor(Color value)
    {
        setEndFill(Color2.fromNativeColor(value));
    }

    void setEndFill(Color2 value)
    {
        endFill = value;
    }

    /**
     * Stored as given, with no unit conversion or range check, and passed straight to the
     * gradient.
     */
    private float angle;

    @Public
    public float getAngle()
    {
        return angle;
    }

    @Public
    public void setAngle(float value)
    {
        angle = value;
    }

    @Public
    public LinearGradientBrush()
    {
    }

    @Public
    public LinearGradientBrush(Color start, Color end, float value)
    {
        this(Color2.fromNativeColor(start), Color2.fromNativeColor(end), value);
    }

    LinearGradientBrush(Color2 start, Color2 end, float value)
    {
        setStartFill(start);
        setEndFill(end);
        setAngle(value);
    }

    @Override
    public TransformedPaint toPaint(SignatureConfig config, int width, int height)
    {

        // The gradient bounds span the whole area from its origin; config is not used here.
        IntRect bounds = new IntRect(0, 0, width, height);
        return new LinearGradient(bounds, getStartFill(), getEndFill(), getAngle());
    }

}
