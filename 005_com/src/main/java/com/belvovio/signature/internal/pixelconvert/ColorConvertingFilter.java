/*
 * Delegates pixel conversion to a RowEncoder supplied at construction. Each convertRows call
 * forwards the source block, the inherited source and destination formats, the destination array
 * and the output offset to encodeRow.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.contracts.RowEncoder;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class ColorConvertingFilter extends GraphicsCanvas {
    private final RowEncoder colorConverter;

    public ColorConvertingFilter(int sourceStride, int sourceOffset, int offset, PixelFormat sourceFormat,
                                 Rectangle2 sourceRectangle, PixelFormat destFormat, int bpp,
                                 RowEncoder colorConverter) {
        super(sourceStride, sourceOffset, offset, sourceFormat, sourceRectangle.copy(), destFormat, bpp);
        // This check runs after the base constructor, since super(...) must come first. A null
        // encoder fails here rather than on the first conversion.
        if (colorConverter == null) {
            throw new ArgumentNullException2("colorConverter");
        }
        this.colorConverter = colorConverter;
    }

    @Override
    protected void convertRows(byte[] sourePixels, int offset, int sourceY, int width, int height,
                               byte[] dest, int outputOffset, int outputStride) {
        // outputStride is not passed on; only outputOffset tells the encoder where output begins.
        colorConverter.encodeRow(srcPf, sourePixels, offset, sourceY, width, height, destPf, dest, outputOffset);
    }
}
