package com.belvovio.signature.internal.c.a.i.internal.bmpheader;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.core.graphics.imaging.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.core.graphics.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.graphics.imaging.internal.lang.TypeHelper;
import com.belvovio.signature.internal.core.graphics.imaging.internal.rastercodecs.Raster16BitCodec;
import com.belvovio.signature.internal.core.graphics.imaging.internal.rastercodecs.Raster1BitCodec;
import com.belvovio.signature.internal.core.graphics.imaging.internal.rastercodecs.Raster24BitCodec;
import com.belvovio.signature.internal.core.graphics.imaging.internal.rastercodecs.Raster32BitCodec;
import com.belvovio.signature.internal.core.graphics.imaging.internal.rastercodecs.Raster4BitCodec;
import com.belvovio.signature.internal.core.graphics.imaging.internal.rastercodecs.Raster8BitCodec;

/**
 * The factory to create raster codec instances.
 *
 */
public class RasterCodecFactory {
    /**
     * Creates the raster codec for the header's bits per pixel.
     *
     * @param container    The image data stream container.
     * @param header       The image header to find out the compression method, height, width and bit per pixel field
     * @param colorTable   The image color table
     * @param paletteState The palette state
     * @return The codec instance.
     */
    public static RasterImageCodec create(OffsetStream container, BmpImage header, ColorPalette colorTable, RenderState paletteState) {
        // Only RGB (0) and bit fields (3) compression are handled.
        if ((header.getCompression() != 0L) && (header.getCompression() != 3L)) {
            throw new NotSupportedDetail("Compression other than RGB or Bitfields currently is not supported at the moment.");
        }

        // Only 1, 4, 8, 16, 24 and 32 bits per pixel get a codec; any other depth, 2 included,
        // throws. The compression is checked first, so an unsupported compression fails before the
        // depth is looked at.
        RasterImageCodec codec;
        switch (header.getBitsPerPixel()) {
            case 1:
                codec = new Raster1BitCodec(header, container, colorTable, paletteState);
                break;

            case 4:
                codec = new Raster4BitCodec(header, container, colorTable, paletteState);
                break;

            case 8:
                codec = new Raster8BitCodec(header, container, colorTable, paletteState);
                break;

            case 16:
                // Direct-color depths take no color table, so the colorTable argument is ignored
                // for 16, 24 and 32 bits.
                codec = new Raster16BitCodec(header, container, paletteState);
                break;

            case 24:
                codec = new Raster24BitCodec(header, container, paletteState);
                break;

            case 32:
                codec = new Raster32BitCodec(header, container, paletteState);
                break;

            default:
                // The message carries the rejected depth, to help diagnose an unusual header.
                throw new NotSupportedDetail(StringHelper.format(
                        "The requested {0} bits count is not supported.",
                        new Object[]{TypeHelper.toObject(Integer.valueOf(header.getBitsPerPixel()))}));
        }

        return codec;
    }
}
