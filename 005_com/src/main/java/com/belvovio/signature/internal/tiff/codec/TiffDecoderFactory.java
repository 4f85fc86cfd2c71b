/*
 * Maps the compression code in TiffOptions to a pixel decoder built for the given width and
 * height, then configures the decoders that need row-level settings. Only the LZW and Deflate
 * decoders receive predictor, sample and row-length values. The other decoders get just the
 * options and dimensions. Any code not listed fails at once instead of yielding a decoder, and the
 * returned TiffPixelDecoder is then used through decodeSamples or decodeBytes.
 */
package com.belvovio.signature.internal.tiff.codec;

import com.belvovio.signature.internal.common.graphics.drawing.fileformats.tiff.enums.TiffCompression;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.common.graphics.drawing.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.common.graphics.drawing.internal.helpers.StringHelper;
import com.belvovio.signature.internal.common.graphics.drawing.internal.pixelcodec.CcittPixelDecoder;
import com.belvovio.signature.internal.common.graphics.drawing.internal.pixelcodec.DeflatePixelDecoder;
import com.belvovio.signature.internal.common.graphics.drawing.internal.pixelcodec.JpegPixelDecoder;
import com.belvovio.signature.internal.common.graphics.drawing.internal.pixelcodec.LzwPixelDecoder;
import com.belvovio.signature.internal.common.graphics.drawing.internal.pixelcodec.PackBitsPixelDecoder;
import com.belvovio.signature.internal.common.graphics.drawing.internal.pixelcodec.UncompressedPixelDecoder;
import com.belvovio.signature.internal.runtime.system.EnumBase;

    /**
     * Pixel-decoder counterpart of TiffFrameReader.createCodec, using the same compression codes.
     * Here PackBits gets no predictor or row settings.
     */
    public class TiffDecoderFactory
    {
        public static TiffPixelDecoder createDecoder(TiffOptions options, int width, int height)
        {
            TiffPixelDecoder retVal;
            // Codes 6 and 7 both land on JpegPixelDecoder, and codes 8 and 32946 both land on the
            // Deflate decoder, so each pair is handled alike here.
            switch (options.getCompression())
            {
                case 5:
                    LzwPixelDecoder lzwCodec = new LzwPixelDecoder(options, width, height);
                    retVal = lzwCodec;
                    lzwCodec.setPredictor(options.getPredictor());
                    // Masking with 0xFFFF reads the 16-bit sample count as unsigned, so a stored
                    // value above 32767 is not taken as negative.
                    lzwCodec.setSamplesPerPixel(options.getSamplesPerPixel() & 0xFFFF);
                    // Only the first entry of the bits-per-sample array is used, so every sample
                    // is treated as having that depth, and an empty array throws here.
                    lzwCodec.setBitsPerSample(options.getBitsPerSample()[0] & 0xFFFF);
                    // Row length counts samples, not bytes: a 100-pixel-wide image with 3 samples
                    // per pixel gives 100 × 3 = 300, whatever the bit depth.
                    lzwCodec.setRowLength(width * (options.getSamplesPerPixel() & 0xFFFF));
                    lzwCodec.setCodeSize(8);
                    break;

                case 1:
                    UncompressedPixelDecoder uncompressed = new UncompressedPixelDecoder(options, width, height);
                    retVal = uncompressed;
                    break;

                case 32773:
                    PackBitsPixelDecoder packBits = new PackBitsPixelDecoder(options, width, height);
                    retVal = packBits;
                    break;

                case 2:
                case 3:
                case 4:
                    CcittPixelDecoder ccittCodec = new CcittPixelDecoder(options, width, height);
                    retVal = ccittCodec;
                    break;

                case 6:
                case 7:
                    JpegPixelDecoder oldJpeg = new JpegPixelDecoder(options, width, height);
                    retVal = oldJpeg;
                    break;

                case 8:
                case 32946:
                    short mode = 1;
                    // The flag passed to the Deflate decoder is always true, because mode is fixed
                    // at 1 on the line above.
                    DeflatePixelDecoder deflate = new DeflatePixelDecoder(options, width, height, mode == 1);
                    retVal = deflate;
                    deflate.setPredictor(options.getPredictor());
                    deflate.setSamplesPerPixel(options.getSamplesPerPixel() & 0xFFFF);
                    deflate.setBitsPerSample(options.getBitsPerSample()[0] & 0xFFFF);
                    deflate.setRowLength(width * (options.getSamplesPerPixel() & 0xFFFF));
                    break;

                default:
                    // The message carries the enum name of the rejected code, looked up through
                    // EnumBase, so the caller sees which compression was refused.
                    throw new ArgumentException2(StringHelper.concat(new String[]{"codec not supported - Codec #", EnumBase.getName(TiffCompression.class, options.getCompression())}));
            }

            return retVal;
        }
    }
