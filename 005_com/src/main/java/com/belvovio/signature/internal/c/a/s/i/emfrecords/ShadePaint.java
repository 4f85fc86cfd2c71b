/*
 * PaintSource that installs a RepeatPaint of a given size in the mapped color, scaled by the
 * renderer's stroke width. The renderer's background color fills the gaps only when its state has
 * an opaque background; otherwise the gaps stay transparent.
 */
package com.belvovio.signature.internal.c.a.s.i.emfrecords;

import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import java.awt.Color;

public final class ShadePaint extends PaintSource
{
    private int size;
    private Color color;

    public ShadePaint(int size, Color color)
    {
        this.size = size;
        this.color = color;
    }

    @Override
    public void apply(GraphicsRenderer renderer)
    {
        if (renderer.getState().opaqueBackground)
        {
            renderer.getGraphics().setPaint(new RepeatPaint(size, renderer.getStrokeWidth(), renderer.mapColor(color), renderer.getState().backgroundColor));
        }
        else
        {
            renderer.getGraphics().setPaint(new RepeatPaint(size, renderer.getStrokeWidth(), renderer.mapColor(color)));
        }
    }

    @Override
    public Object deepClone()
    {
        // A null color stays null; otherwise the clone gets a new Color with the same channels.
        return new ShadePaint(size, color == null ? color : new Color(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()));
    }
}
