/*
 * Copies X, Y, width and height from a Rectangle2 into a new ArcRect, or from a RectangleF into a
 * new ImageRect.
 */
package com.belvovio.signature.internal.drawing.bridge;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.drawing.internal.imaging.ArcRect;
import com.belvovio.signature.internal.drawing.internal.imaging.ImageRect;

public class RectangleConverter
{
    public static ArcRect convertRectangle(Rectangle2 rect)
    {
        return new ArcRect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public static ImageRect convertRectangleF(RectangleF rect)
    {
        return new ImageRect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }
}
