/*
 * Selects and builds the packed pixel codec for a bitmap header. It checks the compression code
 * first, then uses the bits per pixel to pick one of six codec classes, so a codec is returned
 * only for 1, 4, 8, 16, 24 or 32 bits. Any other compression or depth ends in NotSupportedDetail.
 */
package com.belvovio.signature.internal.c.a.i.internal.bmpheader;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.core.graphics.imaging.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.core.graphics.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.graphics.imaging.internal.lang.TypeHelper;
import com.belvovio.signature.internal.core.graphics.imaging.internal.packedcodecs.Packed16BitCodec;
import com.belvovio.signature.internal.core.graphics.imaging.internal.packedcodecs.Packed1BitCodec;
import com.belvovio.signature.internal.core.graphics.imaging.internal.packedcodecs.Packed24BitCodec;
import com.belvovio.signature.internal.core.graphics.imaging.internal.packedcodecs.Packed32BitCodec;
import com.belvovio.signature.internal.core.graphics.imaging.internal.packedcodecs.Packed4BitCodec;
import com.belvovio.signature.internal.core.graphics.imaging.internal.packedcodecs.Packed8BitCodec;

/**
 * Constructs packed encoders and decoders.
 *
 */
public class PackedCodecFactory {
    /**
     * Creates the packed pixel raster encoding or decoding codec.
     *
     * @param container  The data stream container.
     * @param header     The Bitmap image header.
     * @param colorTable The image color table.
     * @return The relative packed pixels codec instance.
     * @throws NotSupportedDetail The operation is not supported.
     */
    public static PackedPixelCodec create(OffsetStream container, BmpImage header, ColorPalette colorTable) {
        // Only RGB (0), bit fields (3) and RLE compression are handled.
        if (header.getCompression() != 0L
                && !header.isRle()
                && header.getCompression() != 3L) {
            // Reached when compression is neither 0 nor 3 and the header does not report RLE; the
            // bit depth has not been checked yet, so this message wins even when the depth is
            // valid.
            throw new NotSupportedDetail("Compression other than RGB, RLE4, Bitfields and RLE8 currently is not supported at the moment.");
        }

        PackedPixelCodec codec;
        // The depth comes straight from the header; a value such as 2 falls to the default branch.
        switch (header.getBitsPerPixel()) {
            case 1:
                // The indexed depths 1, 4 and 8 receive the color table, since their pixels are
                // palette indices.
                codec = new Packed1BitCodec(header, container, colorTable);
                break;

            case 4:
                codec = new Packed4BitCodec(header, container, colorTable);
                break;

            case 8:
                codec = new Packed8BitCodec(header, container, colorTable);
                break;

            case 16:
                // The direct-color depths 16, 24 and 32 are built without the color table.
                codec = new Packed16BitCodec(header, container);
                break;

            case 24:
                codec = new Packed24BitCodec(header, container);
                break;

            case 32:
                codec = new Packed32BitCodec(header, container);
                break;

            default:
                // The message carries the header's depth, for example 2 for a 2-bit header.
                throw new NotSupportedDetail(StringHelper.format(
                        "The requested {0} bits count is not supported.",
                        new Object[]{TypeHelper.toObject(Integer.valueOf(header.getBitsPerPixel()))}));
        }

        return codec;
    }
}
