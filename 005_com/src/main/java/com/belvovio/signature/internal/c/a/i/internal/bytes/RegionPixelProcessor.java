/*
 * Base for processors that hold a row-major pixel buffer covering a fixed bounds rectangle and
 * push it to a RasterImage3 sink. Subclasses fill the buffer through render and setPixels. draw
 * then writes either the whole buffer or a sub-rectangle copied out of it.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.Exceptions.ArrayAllocationException;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.Exceptions.ArraySizeOverflowException;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.primitives.RasterBitmap;

public abstract class RegionPixelProcessor implements DocumentBuilder2
{
    protected final Rectangle2 bounds;
    protected final RasterImage3 sink;
    private int[] pixels;

    public RegionPixelProcessor(RasterImage3 target, Rectangle2 rect)
    {
        bounds = new Rectangle2();
        sink = target;
        // bounds is a private copy, so later changes to rect do not move this processor's area.
        rect.copyTo(bounds);
    }

    protected int[] getPixels()
    {
        return pixels;
    }

    protected void setPixels(int[] value)
    {
        pixels = value;
    }

    public abstract void render(RasterBitmap bitmap, int[] pixels);

    @Override
    public void draw(Rectangle2 rect)
    {
        int bottom = rect.getBottom();
        int top = rect.getTop();
        // When the rectangles match exactly, the stored buffer goes to the sink without copying.
        if (rect.getLeft() != bounds.getLeft() || top != bounds.getTop() || rect.getRight() != bounds.getRight() || bottom != bounds.getBottom())
        {
            // The requested area differs from the stored bounds: copy the matching rows into a new buffer.
            final int width = rect.getWidth();
            int[] subset;
            try
            {
                // The product is formed as a long before the cast. Allocation failures are
                // rethrown as ArrayAllocationException or OutOfMemoryError.
                subset = new int[(int) ((long) width * rect.getHeight())];
            }
            catch (ArraySizeOverflowException ex)
            {
                throw new ArrayAllocationException();
            }
            catch (ArithmeticException exception)
            {
                throw new OutOfMemoryError();
            }

            final int[] source = getPixels();
            // rect must lie inside bounds. For example, bounds at left 10, top 20 with width 100
            // and rect at left 15, top 22 with width 30 give srcOffsetY 5, so row 22 copies 30
            // pixels from index 205 and row 23 from index 305.
            for (int y = top, yc = bottom, srcOffsetY = rect.getLeft() - bounds.getLeft(); y < yc; y++)
            {
                System.arraycopy(source, srcOffsetY + (y - bounds.getTop()) * bounds.getWidth(), subset, (y - top) * width, width);
            }

            sink.writePixels(rect, subset);
        }
        else
            sink.writePixels(rect, getPixels());
    }
}
