/*
 * Sits between a producer and another PixelWriter and converts each block of pixels with a
 * PixelRowConverter before passing it on. The RenderState overload drops the state and takes the
 * same path.
 */
package com.belvovio.signature.internal.core.graphics.drawing.internal.pngdecoding;

import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.internal.pixelconversion.PixelRowConverter;

public class RowConvertingWriter implements PixelWriter {
    private final PixelRowConverter pixelFormat;
    private final PixelWriter downstream;

    public RowConvertingWriter(PixelRowConverter pixelFormat, PixelWriter downstream) {
        this.pixelFormat = pixelFormat;
        this.downstream = downstream;
    }

    @Override
    public void process(Rectangle2 rectangle, byte[] pixels, Point2 start, Point2 end) {
        // The output size is whole bytes per pixel times width times height. For example, 32 bits
        // per pixel over a 4x2 rectangle gives 4 * 4 * 2 = 32 bytes.
        byte[] converted = new byte[(pixelFormat.destinationFormat.getBitsPerPixel() / 8) * rectangle.getWidth() * rectangle.getHeight()];
        pixelFormat.convert(rectangle.copy(), pixels, 0, converted, 0);
        // The rectangle and both points are passed on as copies, not as the caller's objects.
        downstream.process(rectangle.copy(), converted, start.copy(), end.copy());
    }

    @Override
    public void process(Rectangle2 rectangle, byte[] pixels, Point2 start, Point2 end, RenderState state) {
        process(rectangle.copy(), pixels, start.copy(), end.copy());
    }
}
