/*
 * Turns a Rectangle2 into a java.awt.Rectangle in two steps, first through the imaging layer's
 * RectangleConverter and then through ArcRect's AWT conversion.
 */
package com.belvovio.signature.internal.extensions;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.ArcRect;

import java.awt.Rectangle;

public final class AwtRectangleConverter
{
    public static Rectangle toRectangle(Rectangle2 rect)
    {
        return ArcRect
                .toAwtRectangle(com.belvovio.signature.internal.core.api.imaging.internal.converters.RectangleConverter.convertRectangle(rect));
    }
}
