/*
 * PaintSource that tiles a BufferedImage. The first apply builds a TexturePaint anchored at the
 * renderer's brush origin, with a tile size scaled by the stroke width, and later calls reuse that
 * paint unchanged.
 */
package com.belvovio.signature.internal.c.a.s.i.emfrecords;

import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import java.awt.Color;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

public final class TexturePaint2 extends PaintSource
{
    static int serialId = 0;

    BufferedImage image;
    Paint paint;

    public TexturePaint2(BufferedImage image)
    {
        this.image = image;
    }

    @Override
    public synchronized void apply(GraphicsRenderer renderer)
    {
        if (paint == null)
        {
            // The tile size rounds to nearest: an 8x8 image at stroke width 1.5 gives 8 * 1.5 +
            // 0.5 = 12.5, truncated to 12.
            paint = new TexturePaint(image, new Rectangle(renderer.getState().brushOriginX, renderer.getState().brushOriginY,
                (int) (image.getWidth() * renderer.getStrokeWidth() + 0.5), (int) (image.getHeight() * renderer.getStrokeWidth() + 0.5)));
        }
        renderer.getGraphics().setPaint(paint);
    }

    @Override
    public Object deepClone()
    {
        // The clone shares the image and the cached paint, so it keeps the origin and scale of the
        // first renderer applied.
        TexturePaint2 clone = new TexturePaint2(image);
        clone.paint = paint;
        if (paint instanceof Color)
        {
            clone.paint = new Color(((Color) paint).getRed(), ((Color) paint).getGreen(), ((Color) paint).getBlue(), ((Color) paint).getAlpha());
        }
        return clone;
    }
}
