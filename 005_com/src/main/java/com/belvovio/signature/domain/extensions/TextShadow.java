/*
 * Holds shadow settings for text, namely distance, angle, color, transparency and blur, as an
 * extension that can be deep cloned. The constructor fills in defaults through the same setters
 * callers use, so a new shadow never starts from zeroed fields. None of the setters check ranges.
 */
package com.belvovio.signature.domain.extensions;

import com.belvovio.signature.internal.c.a.ms.a.drawing.Color2;
import com.belvovio.signature.utils.common.Public;

import java.awt.Color;

/**
 * TextShadow class.
 */
public class TextShadow extends SignatureExtension
{

    private double distance;

    @Public
    public double getDistance()
    {
        return distance;
    }

    @Public
    public void setDistance(double value)
    {
        distance = value;
    }

    /**
     * Angle and distance are stored as given, with no unit conversion or bounds.
     */
    private double angle;

    @Public
    public double getAngle()
    {
        return angle;
    }

    @Public
    public void setAngle(double value)
    {
        angle = value;
    }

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

    private double transparency;

    @Public
    public double getTransparency()
    {
        return transparency;
    }

    @Public
    public void setTransparency(double value)
    {
        transparency = value;
    }

    private double blur;

    @Public
    public double getBlur()
    {
        return blur;
    }

    @Public
    public void setBlur(double value)
    {
        blur = value;
    }

    @Public
    public TextShadow()
    {
        initDefaults();
    }

    private void initDefaults()
    {
        setDistance(1.0d);
        setAngle(0);
        // This default replaces the Color2 created at the field, since initDefaults runs after
        // field initializers.
        setFill(Color2.getKnownColor35());
        setTransparency(0.0f);
        setBlur(4);
    }

}
