/*
 * Picks a FrameDecoder for the compression code in the options and builds it from the same
 * options, width and height; any code without a branch throws. Branch 7 also changes the options
 * before it builds its writer: it sets rows per strip to the full height and adds two tags, so the
 * caller's options are modified and each call for that code calls addTag again.
 */
package com.belvovio.signature.internal.tiff.image;

import com.belvovio.signature.internal.external.library.core.ex.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.external.library.core.imaging.encoders.BitStripEncoder;
import com.belvovio.signature.internal.tiff.pixel.ByteStripEncoder;
import com.belvovio.signature.internal.tiff.pixel.StripEncoder;
import com.belvovio.signature.internal.tiff.pixel.TiffDeflateWriter;
import com.belvovio.signature.internal.tiff.pixel.TiffStreamWriter;
import com.belvovio.signature.internal.tiff.pixel.TiffTileWriter;
import com.belvovio.signature.internal.external.library.core.imaging.enums.TiffCompression;
import com.belvovio.signature.internal.external.library.core.imaging.helpers.TypeHelper;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.TiffShortArrayValue;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.TiffUShortArrayValue;
import com.belvovio.signature.internal.external.library.core.ms.System.Enum;
import com.belvovio.signature.internal.external.library.core.ms.System.StringExtensions;

/**
 * Creates the frame codec matching the compression of the options.
 */
class TiffDecoderFactory {

    /**
     * Create decoder.
     *
     * @param options Options.
     * @param width   Width.
     * @param height  Height.
     * @return Decoder.
     */
    public static FrameDecoder create(TiffOptions options, int width, int height) {
        // Stays null only until a branch runs: every branch either assigns a newly constructed
        // object or throws, so the method never returns null.
        FrameDecoder encoder = null;
        switch (options.getCompression()) {
            case 1:
                encoder = new ByteStripEncoder(options, width, height);
                break;
            case 5:
                // These setters get values read from the options. The strip height is fixed at 8.
                TiffStreamWriter lzw = new TiffStreamWriter(options, width, height);
                lzw.setSamplesPerPixel(options.getPredictor());
                lzw.setPredictorType(TypeHelper.toUShort(options.getSamplesPerPixel(), 8));
                // Only the first entry of the bits-per-sample array is read, so that array must be
                // non-null and non-empty or this line throws.
                lzw.setStripWidth(TypeHelper.toUShort(options.getBitsPerSample()[0], 8));
                // Width times samples per pixel, e.g. width 100 with 3 samples per pixel gives
                // 300.
                lzw.setBitsPerSample(width * TypeHelper.toUShort(options.getSamplesPerPixel(), 8));
                lzw.setStripHeight(8);
                encoder = lzw;
                break;
            case 8:
            // Both codes share this branch and get the same deflate writer, always created with
            // writeZlibHeader set to true.
            case 32946:
                boolean writeZlibHeader = true;
                TiffDeflateWriter deflate = new TiffDeflateWriter(options, width, height, writeZlibHeader);
                deflate.setPredictorSamples(options.getSamplesPerPixel());
                deflate.setPredictorWidth(options.getBitsPerSample()[0]);
                // Same product as in the code 5 branch (100 × 3 = 300), but passed without the
                // toUShort conversion that branch applies.
                deflate.setPredictorHeight(width * options.getSamplesPerPixel());
                encoder = deflate;
                break;
            case 2:
            case 3:
            case 4:
                encoder = new BitStripEncoder(options, width, height);
                break;
            case 7: {
                // Rows per strip is set to the image height, giving one strip for the whole image,
                // before the writer is constructed from these options.
                options.setRowsPerStrip(TypeHelper.toLong(height, 9));
                TiffShortArrayValue sampleFormatTag = new TiffShortArrayValue(530);
                sampleFormatTag.setValues(new short[]{2, 2});

                TiffUShortArrayValue samplesPerPixel = new TiffUShortArrayValue(284);
                samplesPerPixel.setValues(new int[]{1});

                // The tags are added to the options before the TiffTileWriter constructor receives
                // them.
                options.addTag(sampleFormatTag);
                options.addTag(samplesPerPixel);
                encoder = new TiffTileWriter(options, width, height);
            }
            break;
            case 32773: {
                StripEncoder code = new StripEncoder(options, width, height);
                encoder = code;
            }
            break;
            default:
                // The message takes the TiffCompression enum name for the code through
                // Enum.getName.
                throw new ArgumentOutOfRangeException(
                        StringExtensions.concat("codec not supported - Codec #", Enum.getName(TiffCompression.class, options.getCompression())));
        }
        return encoder;
    }
}
