/*
 * PaintSource that sets a single color, passed through renderer.mapColor, as the current paint.
 */
package com.belvovio.signature.internal.c.a.s.i.emfrecords;

import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import java.awt.Color;

public final class SolidPaint extends PaintSource
{
    static Color DEFAULT_COLOR = new Color(0, 0, 0, 0);

    Color color;

    public SolidPaint(Color color)
    {
        // Null becomes fully transparent black, so color is never null and deepClone can read its
        // channels.
        if (color == null)
        {
            color = DEFAULT_COLOR;
        }
        this.color = color;
    }

    @Override
    public void apply(GraphicsRenderer renderer)
    {
        renderer.getGraphics().setPaint(renderer.mapColor(color));
    }

    public Color getColor()
    {
        return color;
    }

    @Override
    public Object deepClone()
    {
        return new SolidPaint(new Color(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()));
    }
}
