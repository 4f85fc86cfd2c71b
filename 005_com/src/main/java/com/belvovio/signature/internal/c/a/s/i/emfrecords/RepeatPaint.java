/*
 * Java2D Paint that passes a pattern size, a scale, a foreground color and a background color to
 * RepeatPaintContext, which produces the pixels. Null colors become fully transparent. Any color
 * with alpha below 255 marks the paint translucent, and that flag sets both the reported
 * transparency and the color model chosen in createContext.
 */
package com.belvovio.signature.internal.c.a.s.i.emfrecords;

import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;

final class RepeatPaint implements Paint
{
    /**
     * Three 8-bit RGB masks and no alpha mask; chosen only for opaque patterns.
     */
    static final ColorModel ARGB_MODEL = new DirectColorModel(24, 0xff0000, 0xff00, 0xff);
    static final ColorModel DEFAULT_MODEL = ColorModel.getRGBdefault();
    private static final Color TRANSPARENT = new Color(0f, 0f, 0f, 0f);

    int size;
    float scale;
    Color foreground;
    Color background;
    boolean translucent; // whether pattern require alpha

    public RepeatPaint(int patternSize, float scale, Color foreground, Color background)
    {
        if (background == null)
        {
            background = TRANSPARENT;
        }
        if (foreground == null)
        {
            foreground = TRANSPARENT;
        }
        if (foreground.getAlpha() < 0xFF || background.getAlpha() < 0xFF)
        {
            this.translucent = true;
        }
        this.size = patternSize;
        this.scale = scale;
        this.foreground = foreground;
        this.background = background;
    }

    public RepeatPaint(int patternSize, float scale, Color foreground)
    {
        this(patternSize, scale, foreground, null);
    }

    @Override
    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform xform, RenderingHints hints)
    {
        // Any interpolation hint other than nearest neighbor, including none at all, turns
        // smoothing on.
        boolean smoothTexture = (hints.get(RenderingHints.KEY_INTERPOLATION) != RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        // A translucent paint needs alpha, so a supplied model without it is replaced by the
        // default ARGB model.
        if (cm == null || (translucent && !cm.hasAlpha()))
        {
            cm = this.translucent ? DEFAULT_MODEL : ARGB_MODEL;
        }

        // The scale is applied first, then xform; with scale 2 and a translation of 10 in x, the
        // pattern point (1,1) lands at (12,2).
        AffineTransform xForm = AffineTransform.getScaleInstance(this.scale, this.scale);
        if (xform != null)
        {
             xForm.preConcatenate(xform);
        }

        return new RepeatPaintContext(size, foreground, background, cm, smoothTexture, xForm) ;
    }

    @Override
    public int getTransparency()
    {
        return this.translucent ? Transparency.TRANSLUCENT : Transparency.OPAQUE;
    }
}
