/*
 * Holds an inner and an outer color for a radial gradient and builds it as a paint fitted to an
 * area. toPaint draws an elliptical path and gives the gradient the inner fill at its center and
 * the outer fill as its only surround color. Public Color accessors and the public constructor
 * convert through Color2 and end in the same package-level setters as the Color2 constructor.
 */
package com.belvovio.signature.domain.extensions;

import com.belvovio.signature.config.SignatureConfig;
import com.belvovio.signature.internal.c.a.ms.convert.MathHelper;
import com.belvovio.signature.internal.core.port.ms.system.drawing.vector.RadialGradient;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.VectorPath;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Color2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.TransformedPaint;
import com.belvovio.signature.internal.core.port.ms.lang.TypeConverter;
import com.belvovio.signature.utils.common.Public;

import java.awt.Color;

/**
 * RadialGradientBrush class.
 */
public class RadialGradientBrush extends Brush
{

    /**
     * Both fills start as fresh Color2 values, so a brush from the no-argument constructor already
     * has colors.
     */
    private Color2 innerFill = new Color2();

    @Public
    public Color getInnerColor()
    {

        return Color2.toNativeColor(getInnerFill());
    }

    public Color2 getInnerFill()
    {
        return innerFill;
    }

    @Public
    public void setInnerColor(Color value)
    {
        setInnerFill(Color2.fromNativeColor(value));
    }

    void setInnerFill(Color2 value)
    {
        innerFill = value;
    }

    private Color2 outerFill = new Color2();

    @Public
    public Color getOuterColor()
    {

        return Color2.toNativeColor(getOuterFill());
    }

    public Color2 getOuterFill()
    {
        return outerFill;
    }

    @Public
    public void setOuterColor(Color value)
    {
        setOuterFill(Color2.fromNativeColor(value));
    }

    void setOuterFill(Color2 value)
    {
        outerFill = value;
    }

    @Public
    public RadialGradientBrush()
    {
    }

    @Public
    public RadialGradientBrush(Color start, Color end)
    {
        this(Color2.fromNativeColor(start), Color2.fromNativeColor(end));
    }

    RadialGradientBrush(Color2 start, Color2 end)
    {
        setInnerFill(start);
        setOuterFill(end);
    }

    @Override
    public TransformedPaint toPaint(SignatureConfig config, int width, int height)
    {

        // Ellipse centered in the area and passing through its corners
        int xRadius = TypeConverter.castToInt32(width / MathHelper.sqrt(2.0), 14);
        // Dividing by the square root of two gives the radii of the ellipse through the corners:
        // for 100 by 60 the radii are about 70 and 42, and a corner at (0,0) sits 50/70 and 30/42
        // from the center, whose squares sum to about one.
        int yRadius = TypeConverter.castToInt32(height / MathHelper.sqrt(2.0), 14);
        VectorPath path = new VectorPath();
        // Centers the ellipse using integer halves, so it extends past the area: 100 by 60 with
        // radii 70 and 42 gives left -20, top -12, size 140 by 84.
        path.addEllipse(width / 2 - xRadius, height / 2 - yRadius, xRadius * 2, yRadius * 2);

        RadialGradient radialGradientBrush = new RadialGradient(path);
        radialGradientBrush.setCenterColor(getInnerFill());
        radialGradientBrush.setSurroundColors(new Color2[]{getOuterFill()});
        return radialGradientBrush;
    }

}
