/*
 * Picks and configures a ScanlineDecoder from the TIFF compression code in the options. Each
 * supported code maps to one pixel class, and the LZW, JPEG and Deflate branches also set codec
 * parameters or tags before returning it. The JPEG branch changes the caller's options object, so
 * any later reader of those options sees the added tags and the new rows-per-strip value. Codes
 * with no case, including 6, fall to the default branch and throw.
 */
package com.belvovio.signature.internal.c.a.ms.core.tiff.decoder;

import com.belvovio.signature.internal.external.shaded.ms.system.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.external.shaded.ms.runtime.TypeConverter;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.fileformats.tiff.codecs.pixels.CcittFaxPixels;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.fileformats.tiff.codecs.pixels.DeflatePixels;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.fileformats.tiff.codecs.pixels.JpegPixels;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.fileformats.tiff.codecs.pixels.LzwPixels;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.fileformats.tiff.codecs.pixels.PackBitsPixels;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.fileformats.tiff.codecs.pixels.UncompressedPixels;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.fileformats.tiff.enums.TiffCompression;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.fileformats.tiff.tags.ShortArrayTag;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags.UInt16ArrayTag;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.options.TiffOptions;

class TiffDecoderFactory {
    /**
     * Each call builds a new decoder, so callers do not share decoder state. Reading the
     * compression code comes first because every later step depends on the chosen branch.
     */
    public static ScanlineDecoder create(TiffOptions dataOptions,
                                         int width, int height) {
        // The cases are TIFF compression scheme codes.
        switch (dataOptions.getCompression()) {
            case 1: // uncompressed
                return new UncompressedPixels(dataOptions, width, height);

            case 2: // CCITT RLE
            case 3: // CCITT group 3
            case 4: // CCITT group 4
                return new CcittFaxPixels(dataOptions, width, height);

            case 5: // LZW
                // The LZW decoder is created first and then given its predictor, sample layout,
                // row size and code length by setters, all taken from the same options.
                LzwPixels lzwDecoder = new LzwPixels(dataOptions, width, height);
                lzwDecoder.setPredictor(dataOptions.getPredictor());
                lzwDecoder.setSamplesPerPixel(TypeConverter.castToInt32(dataOptions.getSamplesPerPixel(), 8));
                // Only the first BitsPerSample entry is read, so all samples are treated as having
                // that depth; an empty array would throw here.
                lzwDecoder.setBitsPerSample(TypeConverter.castToInt32(dataOptions.getBitsPerSample()[0], 8));
                // Row size is width times samples per pixel, e.g. a width of 100 with 3 samples
                // gives 300.
                lzwDecoder.setRowSize(width * TypeConverter.castToInt32(dataOptions.getSamplesPerPixel(), 8));
                lzwDecoder.setCodeLength(8);
                return lzwDecoder;

            case 7: { // JPEG
                // Rows per strip is set to the full image height, so the whole image is described
                // as one strip.
                dataOptions.setRowsPerStrip(TypeConverter.castToUInt32(height, 9));
                // tag 530: YCbCrSubSampling
                ShortArrayTag yCbCrSubSamplingTag = new ShortArrayTag(530);
                // YCbCr subsampling of {2, 2} is written into the options as a new tag.
                yCbCrSubSamplingTag.setValues(new short[]{2, 2});
                // tag 284: PlanarConfiguration
                UInt16ArrayTag planarConfigurationTag = new UInt16ArrayTag(284);
                // PlanarConfiguration is set to the single value 1.
                planarConfigurationTag.setValues(new int[]{1});
                // Both tags are added before JpegPixels is built, so its constructor sees them in
                // the options.
                dataOptions.addTag(yCbCrSubSamplingTag);
                dataOptions.addTag(planarConfigurationTag);
                return new JpegPixels(dataOptions, width, height);
            }

            case 8: // Deflate
            case 32946: { // PKZIP Deflate
                // The Deflate decoder gets samples per pixel, bits per sample and row size, but
                // this branch sets no predictor.
                DeflatePixels deflateDecoder = new DeflatePixels(dataOptions, width, height, true);
                deflateDecoder.setSamplesPerPixel(dataOptions.getSamplesPerPixel());
                deflateDecoder.setBitsPerSample(dataOptions.getBitsPerSample()[0]);
                // Same row-size rule as the LZW branch, here without the TypeConverter cast.
                deflateDecoder.setRowSize(width * dataOptions.getSamplesPerPixel());
                return deflateDecoder;
            }

            case 32773: // PackBits
                return new PackBitsPixels(dataOptions, width, height);

            default:
                // The message names the compression through the TiffCompression enum rather than
                // printing the raw code.
                throw new ArgumentOutOfRangeException(Strings.concat(new String[]{"codec not supported - Codec #", EnumBase.getName(TiffCompression.class, dataOptions.getCompression())}));
        }
    }
}
