/*
 * Maps the compression code in a TiffOptions to a RasterImageCodec set up for an image of the
 * given width and height. A switch on getCompression picks the decoder; codes 2, 3 and 4 share one
 * decoder, and so do 8 and 32946. For codes 5, 8 and 32946 the decoder also gets row and sample
 * settings taken from the options. For code 7 the options object itself is changed before the JPEG
 * decoder is built. Any code outside the listed cases throws instead of returning a codec.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.tiff;

import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.decoders.CcittDecoder;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.decoders.DeflateDecoder;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.decoders.JpegDecoder;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.decoders.LzwDecoder;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.decoders.PackBitsDecoder;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.decoders.UncompressedDecoder;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.enums.TiffCompressions;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.options.TiffOptions;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.runtime.MathUtil;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.tags.IntTag;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.tags.ShortTag;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.support.EnumHelper;

class CodecFactory {
    /**
     * Builds a new codec on each call and passes the caller's dataOptions instance into every
     * decoder constructor, so the decoder and the caller share one options object.
     */
    public static RasterImageCodec createCodec(TiffOptions dataOptions, int width, int height) {
        RasterImageCodec codec;
        switch (dataOptions.getCompression()) {
            case 1:
                codec = new UncompressedDecoder(dataOptions, width, height);
                break;
            case 2:
            case 3:
            case 4:
                codec = new CcittDecoder(dataOptions, width, height);
                break;
            case 5:
                LzwDecoder lzwDecoder = new LzwDecoder(dataOptions, width, height);
                lzwDecoder.setStripRows(dataOptions.getRowsPerStrip());
                lzwDecoder.setPredictor(MathUtil.toInt(Integer.valueOf(dataOptions.getSamplesPerPixel()), 8));
                lzwDecoder.setTileRows(MathUtil.toInt(Integer.valueOf(dataOptions.getBitsPerSample()[0]), 8));
                // Bytes per row is width times samples per pixel, e.g. a 100-pixel row with 3
                // samples gives 300.
                lzwDecoder.setBytesPerRow(width * MathUtil.toInt(Integer.valueOf(dataOptions.getSamplesPerPixel()), 8));
                lzwDecoder.setCompressionMode(8);
                codec = lzwDecoder;
                break;
            case 7:
                // Case 7 writes into the caller's options: rows per strip becomes the full height,
                // so the image is read as one strip, and a two-value short tag 530 and a one-value
                // int tag 284 are added. These changes remain after the method returns.
                dataOptions.setRowsPerStrip(MathUtil.toLong(Integer.valueOf(height), 9));
                ShortTag subSamplingTag = new ShortTag(530);
                subSamplingTag.setValues(new short[]{2, 2});
                IntTag planarConfiguration = new IntTag(284);
                planarConfiguration.setValues(new int[]{1});
                dataOptions.addTag(subSamplingTag);
                dataOptions.addTag(planarConfiguration);
                codec = new JpegDecoder(dataOptions, width, height);
                break;
            case 8:
            case 32946:
                DeflateDecoder zipDecoder = new DeflateDecoder(dataOptions, width, height, true);
                zipDecoder.setPredictor(dataOptions.getSamplesPerPixel());
                zipDecoder.setTileRows(dataOptions.getBitsPerSample()[0]);
                // Same product as in the code 5 branch, but samples per pixel is used without the
                // MathUtil conversion.
                zipDecoder.setBytesPerRow(width * dataOptions.getSamplesPerPixel());
                codec = zipDecoder;
                break;
            case 32773:
                codec = new PackBitsDecoder(dataOptions, width, height);
                break;
            default:
                // The message names the code through EnumHelper over TiffCompressions.
                throw new ArgumentOutOfRangeException(StringUtil.concat(new String[]{"codec not supported - Codec #", EnumHelper.getName(TiffCompressions.class, dataOptions.getCompression())}));
        }
        return codec;
    }
}
