/*
 * Turns decoded TIFF sample bytes into 32-bit ARGB colors. The constructor validates the options.
 * buildLookupTable prepares a gray ramp or color-map table, and createColorConverter picks a
 * converter from the photometric interpretation, the bits per sample, the extra-samples value and
 * whether predictor 2 (horizontal differencing) is set; when nothing fits it falls back to
 * PackedConverter. The table must come from the same options, because its shape depends on the bit
 * depth and the predictor. Every converter extends BaseConverter, which tracks the absolute bit
 * position in the image, skips data outside the source rectangle, carries partial samples across
 * process calls and hands runs of whole samples to convertRow. Predictor converters keep running
 * sums that resetState clears at each row start and skipRows advances over pixels that are not
 * output.
 */
package com.belvovio.signature.internal.tiff.image;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.coding.BlockFilter;
import com.belvovio.signature.internal.c.a.s.i.coding.StreamCoder;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.colortransform.CachingTransform;
import com.belvovio.signature.internal.c.a.s.i.colortransform.ProfileTransform;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ArgbColors;
import com.belvovio.signature.internal.core.api.shared.imaging.imaging2.BitReverseTables;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IccProfiles;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.palette.ArrayOps;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;
import com.belvovio.signature.internal.core.api.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;

import java.awt.Color;

/**
 * Validates TIFF options and creates the color converters that turn packed samples into ARGB values.
 */
public abstract class ImageConverterFactory {

    /**
     * The options are kept as given. Width and height size every converter that
     * createColorConverter builds, while the options passed to that method choose which converter
     * it is.
     */
    private final TiffOptions options;
    private final int width;
    private final int height;
    private final int stride;

    /**
     * All checks run before any field is assigned, so a failed check throws without building a
     * factory. Photometric planar configuration 1 means the samples of one pixel are stored
     * together. Width and height are stored without any check.
     */
    protected ImageConverterFactory(TiffOptions options, int width, int height) {
        if (options == null)
            throw new ArgumentNullException2("options");

        if (options.getBitsPerPixel() == 0)
            throw new IllegalArgumentException("The bits per sample are not defined.");

        if (options.getPlanarConfiguration() != 1)
            throw new IllegalArgumentException("Only contiguous planar configuration is supported at the moment.");

        stride = options.getCompression();

        this.options = options;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }


    public int getHeight() {
        return height;
    }


    public TiffOptions getOptions() {
        return options;
    }


    public int getBytesPerRow() {
        return stride;
    }


    /**
     * Recomputes the clamped rows per strip from the stored options on every call instead of
     * caching it.
     */
    public int getStride() {
        return clampStride(options);
    }


    /**
     * Returns the rows per strip, limited to the image length; zero means the whole image.
     */
    public static int clampStride(TiffOptions options) {
        // The image length and rows per strip are read as unsigned 32-bit values, and a
        // rows-per-strip value above Integer.MAX_VALUE saturates there. Example: length 100 with
        // rows 16 gives 16, while rows 0 or 4294967295 give 100.
        int height = (int) ((options.getImageLength() & 0xFFFFFFFFL));
        long rowsPerStrip = options.getRowsPerStrip();
        int stride = (rowsPerStrip & 0xFFFFFFFFL) > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) ((rowsPerStrip & 0xFFFFFFFFL));
        if (stride == 0 || stride > height)
            stride = height;

        return stride;
    }


    /**
     * Builds the color lookup table for grayscale and palette images, or returns null.
     */
    public static int[][] buildLookupTable(TiffOptions options) {
        // Photometric 3 is a palette image, and 0 and 1 are grayscale with white or black as zero.
        // Other interpretations get null. createColorConverter accepts that null, because only its
        // 0, 1 and 3 branches pass the table on to createLutConverter.
        int[][] colors = null;
        switch (options.getPhotometric()) {
            case 3:
                colors = buildIndexedLookup(options);
                break;

            case 0:
            case 1:
                colors = buildGrayscaleLookup(options);
                break;
            default:
                break;
        }

        return colors;
    }


    /**
     * Picks a converter for the photometric interpretation; falls back to a plain byte packer.
     */
    public StreamCoder createColorConverter(TiffOptions options, int[][] lut, Rectangle2 bounds) {
        StreamCoder converter = null;
        // The cases follow the TIFF photometric values: 8 is CIE L*a*b*, 2 is RGB, 5 is separated
        // (CMYK), 0 and 1 are grayscale and 3 is palette. Photometric 8 goes to
        // createRgbConverter, which builds the L*a*b* converters.
        switch (options.getPhotometric()) {
            case 8:
                converter = createRgbConverter(options, bounds.copy());
                break;

            case 2:
                converter = createRgbaConverter(options, bounds.copy());
                break;

            case 5:
                // Separated data is only handled when no ink names are set. With ink names the
                // converter stays null and the packed fallback is used.
                if (options.getInkNames() == null)
                    converter = createAlphaConverter(options, bounds.copy());
                break;

            case 0:
            case 1:
            case 3:
                converter = createLutConverter(options, lut, bounds.copy());
                break;
            default:
                break;
        }

        // This is reached for an unknown photometric value or when a factory method returns null
        // for an unsupported channel layout, for example L*a*b* with extra samples or CMYK with
        // extra samples 2. The fallback copies the raw sample bytes into the color value.
        if (converter == null)
            converter = new PackedConverter(options.getBitsPerPixel(), width, height, bounds.copy());

        return converter;
    }


    /**
     * Reverses the bit order of count bytes starting at offset.
     */
    public static void reverseBits(byte[] bytes, int offset, int count) {
        // Each byte is replaced by the table entry at its unsigned value (0..255). A count of zero
        // changes nothing. offset + count must stay within bytes.
        while (count-- > 0) {
            bytes[offset] = BitReverseTables.reverseTable[(0xff & bytes[offset])];
            offset++;
        }
    }


    /**
     * Builds the lookup table of a palette image from its color map.
     */
    public static int[][] buildIndexedLookup(TiffOptions options) {
        // 8 / bits gives the samples per byte: 8 for 1 bit, 4 for 2 bits, 2 for 4 bits and 1 for 8
        // bits. 16-bit samples instead get one sample per 16-bit value, so the table gets 65536
        // rows and a shift of 16.
        int pixelsPerByte = 8 / options.getBitsPerPixel();
        int bytesPerRow = 256;
        int shift = 8;
        if (options.getBitsPerPixel() == 16) {
            pixelsPerByte = 1;
            bytesPerRow = 65536;
            shift = 16;
        }

        // The color map must hold exactly 2^bits entries, for example 16 for 4-bit indices. A
        // missing map or one of any other size throws InvalidOperationException2.
        int colors = (int) MathUtils.pow(2, options.getBitsPerPixel());
        PaletteReader pal = options.getPalette();
        if (pal == null)
            throw new InvalidOperationException2("The color map is not defined in the palettized image.");

        if (pal.getWidth() != colors)
            throw new InvalidOperationException2("Color map entries must contain 2**(bits per sample) values.");

        int[] colormap = pal.getLengths();
        int mask = (1 << options.getBitsPerPixel()) - 1;
        // Only these depths split a byte evenly or fill 16 bits, so only they get the per-byte
        // expansion. Other depths, and any image that uses predictor 2, get one flat row that is
        // indexed by the sample value after unpacking or accumulating.
        boolean indexed = (options.getBitsPerPixel() == 1 ||
                options.getBitsPerPixel() == 2 ||
                options.getBitsPerPixel() == 4 ||
                options.getBitsPerPixel() == 8 ||
                options.getBitsPerPixel() == 16);

        int[][] lut = null;
        // Predictor 2 needs the flat row because an index is only known after the previous pixel's
        // value is added to the stored difference. Precomputing colors per raw byte would then
        // give wrong colors.
        if (options.getPredictor() == 2 || indexed != true) {
            lut = new int[1][];
            lut[0] = new int[colors];
            for (int i1 = 0; i1 < colors; i1++) {
                lut[0][i1] = colormap[i1];
            }

        } else {
            // One row per possible byte value, holding the colors of every pixel packed into it
            lut = new int[bytesPerRow][];
            // Row i lists the colors of the pixels packed into byte i, leftmost pixel first, taken
            // from the high bits. Example for 2 bits: byte 228 (binary 11100100) gives
            // colormap[3], colormap[2], colormap[1], colormap[0].
            for (int i = 0; i < bytesPerRow; i++) {
                lut[i] = new int[pixelsPerByte];
                for (int q = 0; q < pixelsPerByte; q++)
                    lut[i][q] = colormap[(i >> (shift - (q + 1) * options.getBitsPerPixel())) & mask];
            }
        }

        return lut;
    }


    /**
     * Builds a gray ramp lookup table; photometric 1 means zero is black.
     */
    private static int[][] buildGrayscaleLookup(TiffOptions options) {
        // For 16 bits, colorMapScale 257 stretches the ramp to 0..65535 before each level is
        // divided back down to 0..255. factor is the starting level used when zero is white.
        double colorMapScale = 1;
        int colors = (int) MathUtils.pow(2, options.getBitsPerPixel());
        int pixelsPerByte = 8 / options.getBitsPerPixel();
        int bytesPerRow = 256;
        int shift = 8;
        int factor = 255;
        if (options.getBitsPerPixel() == 16) {
            colorMapScale = 257d;
            pixelsPerByte = 1;
            bytesPerRow = 65536;
            shift = 16;
            factor = 256 * 256;
        }

        int[] mapping = new int[colors];
        // step spreads 255 levels over the colors - 1 gaps. Example for 4 bits with photometric 0:
        // it starts at 255 and steps by -17 down to 0. For 8 bits with photometric 1 it starts at
        // 0 and steps by +1 up to 255.
        double step = -(255 * colorMapScale) / (colors - 1);
        double currentStep = factor;
        if (options.getPhotometric() == 1) {
            currentStep = 0;
            step = step * -1;
        }

        // Each level is rounded to the nearest integer and copied into red, green and blue with
        // alpha 0xFF, so mapping[i] is an opaque gray. For 16 bits with photometric 1, entry 65535
        // gives 65535 / 257 = 255.
        for (int i = 0; i < colors; i++) {
            int c = (int) ((currentStep / colorMapScale) + 0.5);
            mapping[i] = (int) (c | (c << 8) | (c << 16) | 0xFF000000);
            currentStep += step;
        }


        int[][] lut = null;
        boolean indexed = (options.getBitsPerPixel() == 1 ||
                options.getBitsPerPixel() == 2 ||
                options.getBitsPerPixel() == 4 ||
                options.getBitsPerPixel() == 8 ||
                options.getBitsPerPixel() == 16);

        int mask = (1 << options.getBitsPerPixel()) - 1;
        // The branch rule matches buildIndexedLookup. Here the flat row is the mapping array
        // itself rather than a fresh copy of its entries.
        if (options.getPredictor() == 2 || indexed != true) {
            lut = new int[1][];
            lut[0] = mapping;

        } else {
            // For 16-bit samples pixelsPerByte is 1 and the shift is 16, so row i holds
            // mapping[i]. For 1 bit, row 0x80 holds the levels for 1 followed by seven levels for
            // 0.
            lut = new int[bytesPerRow][];
            for (int i = 0; i < bytesPerRow; i++) {
                lut[i] = new int[pixelsPerByte];
                for (int q = 0; q < pixelsPerByte; q++)
                    lut[i][q] = mapping[(i >> (shift - (q + 1) * options.getBitsPerPixel())) & mask];
            }
        }

        return lut;
    }


    private StreamCoder createLutConverter(TiffOptions options, int[][] lut, Rectangle2 sourceInfo) {
        // lut must come from buildLookupTable for these same options. The flat variants read
        // lut[0] indexed by sample value, while the table variants index lut by the raw byte or
        // the 16-bit value, so a table of the wrong shape gives wrong indices.
        if (lut == null)
            throw new ArgumentNullException2("lut");

        BaseConverter converter = null;
        // 16-bit samples use a 65536-row table without a predictor, or the flat row with running
        // sums when predictor 2 is set.
        if (options.getBitsPerPixel() == 16) {
            if (options.getPredictor() == 2)
                converter = new Palette16Converter(options.getBitsPerPixel(), width, height, lut[0], sourceInfo.copy());
            else
                converter = new PaletteConverter(options.getBitsPerPixel(), width, height, lut, sourceInfo.copy());

        }
        else {
            if (options.getBitsPerPixel() == 1 ||
                options.getBitsPerPixel() == 2 ||
                options.getBitsPerPixel() == 4 ||
                options.getBitsPerPixel() == 8)
                if (options.getPredictor() == 2)
                    converter = new PackedPaletteConverter(options.getBitsPerPixel(), width, height, lut[0], sourceInfo.copy());
                else
                    converter = new PackedPaletteTableConverter(options.getBitsPerPixel(), width, height, lut, sourceInfo.copy());

            else {
                // Depths such as 12 bits are unpacked by a channel decoder with scale 1, so the
                // sample value is not stretched to 8 bits before its decoded byte is used as the
                // index into lut[0].
                int[] samples = options.getBitsPerSample();
                // Only single-channel data is accepted here. For example, bits per sample {12, 12}
                // throws, and the message gives the channel count.
                if (samples.length != 1)
                    throw new InvalidOperationException2(StringUtils.concatObjects("The grayscale color converter supports only single channel. Found ",
                            samples.length,
                            " channels instead."));

                double[] scale = {1};
                converter = new GrayscaleConverter(options.getBitsPerPixel(), width, height, lut[0], sourceInfo.copy(), createChannelConverter(options, samples, scale));
            }
        }

        return converter;
    }


    /**
     * Extra samples 1 with at least four channels is treated as premultiplied alpha and 2 as
     * straight alpha, following the TIFF ExtraSamples values. Any other layout with at least three
     * channels is decoded as opaque RGB, and fewer than three channels return null.
     */
    private StreamCoder createRgbaConverter(TiffOptions options, Rectangle2 sourceInfo) {
        BaseConverter converter = null;
        int[] bits = options.getBitsPerSample();
        int bitsPerPixel = options.getBitsPerPixel();

        // RGB with alpha
        if (options.getExtraSamples() == 1 && bits.length >= 4) {
            // A fast way for "Format32bppPArgb" (each component is 8bit)
            if (bitsPerPixel >= 32 && bitsPerPixel % 8 == 0 &&
                    (bits[0] & 0xFFFF) == 8 &&
                    (bits[1] & 0xFFFF) == 8 &&
                    (bits[2] & 0xFFFF) == 8 &&
                    (bits[3] & 0xFFFF) == 8) {
                // The 8-bit paths read the bytes directly. bitsPerPixel may be larger than 32, and
                // the converters then step over the trailing bytes of each pixel through
                // pixelSize. Other depths go through a channel decoder that scales every channel
                // to 8 bits.
                if (options.getPredictor() == 2)
                    converter = new ScaledPremultipliedConverter(options.getBitsPerPixel(), width, height, sourceInfo.copy());
                else
                    converter = new PremultipliedConverter(options.getBitsPerPixel(), width, height, sourceInfo.copy());

            } else
                converter = new ScaledAlphaConverter(bitsPerPixel, width, height, sourceInfo.copy(), createChannelConverter(options, bits, computeChannelScales(bits)));
        }
        // ARGB
        else if (bits.length >= 4 && options.getExtraSamples() == 2) {
            // This mirrors the premultiplied branch but keeps the alpha value as it is, without
            // dividing the colors by it.
            if (bitsPerPixel >= 32 && bitsPerPixel % 8 == 0 &&
                    (bits[0] & 0xFFFF) == 8 &&
                    (bits[1] & 0xFFFF) == 8 &&
                    (bits[2] & 0xFFFF) == 8 &&
                    (bits[3] & 0xFFFF) == 8) {
                if (options.getPredictor() == 2)
                    converter = new BgraPixelConverter(options.getBitsPerPixel(), width, height, sourceInfo.copy());
                else
                    converter = new Argb32Converter(options.getBitsPerPixel(), width, height, sourceInfo.copy());

            }
            else
                converter = new ArgbChannelConverter(options.getBitsPerPixel(), width, height, sourceInfo.copy(), createChannelConverter(options, bits, computeChannelScales(bits)));
        }

        // RGB
        else if (bits.length >= 3) {
            // A fast way for "Format24bppRgb" (each component is 8bit)
            if (bitsPerPixel >= 24 && bitsPerPixel % 8 == 0 &&
                    (bits[0] & 0xFFFF) == 8 &&
                    (bits[1] & 0xFFFF) == 8 &&
                    (bits[2] & 0xFFFF) == 8) {
                // The 24-bit fast path covers 8-bit RGB with any extra bytes at the end of each
                // pixel. bits[i] & 0xFFFF reads each depth as an unsigned 16-bit value.
                if (options.getPredictor() == 2)
                    converter = new RgbRunConverter(options.getBitsPerPixel(), width, height, sourceInfo.copy());
                else
                    converter = new Rgb24Converter(options.getBitsPerPixel(), width, height, sourceInfo.copy());

            }
            else
                converter = new RgbChannelConverter(options.getBitsPerPixel(), width, height, sourceInfo.copy(), createChannelConverter(options, bits, computeChannelScales(bits)));
        }

        return converter;
    }


    /**
     * Creates a CMYK(A) converter, or returns null when the layout is not supported.
     */
    private StreamCoder createAlphaConverter(TiffOptions options, Rectangle2 sourceInfo) {
        // With one extra sample, only 8-bit CMYKA is supported and other depths return null.
        // Without extra samples, 8-bit CMYK goes through the ICC profile transform when there is
        // no predictor, and through the simple ink formula with predictor 2. Other depths use the
        // channel decoder.
        BaseConverter converter = null;
        int[] bits = options.getBitsPerSample();
        if (options.getExtraSamples() == 1 && bits.length >= 4) {
            int bitsPerPixel = options.getBitsPerPixel();
            if (bitsPerPixel >= 32 && bitsPerPixel % 8 == 0 &&
                    (bits[0] & 0xFFFF) == 8 &&
                    (bits[1] & 0xFFFF) == 8 &&
                    (bits[2] & 0xFFFF) == 8 &&
                    (bits[3] & 0xFFFF) == 8) {
                if (options.getPredictor() == 2)
                    converter = new CmykaAlphaConverter(options.getBitsPerPixel(), width, height, sourceInfo.copy());
                else
                    converter = new CmykaConverter(options.getBitsPerPixel(), width, height, sourceInfo.copy());

            }
        } else if (bits.length >= 4 && options.getExtraSamples() == 0) {
            int bitsPerPixel = options.getBitsPerPixel();
            if (bitsPerPixel >= 32 && bitsPerPixel % 8 == 0 &&
                    (bits[0] & 0xFFFF) == 8 &&
                    (bits[1] & 0xFFFF) == 8 &&
                    (bits[2] & 0xFFFF) == 8 &&
                    (bits[3] & 0xFFFF) == 8) {
                if (options.getPredictor() == 2)
                    converter = new CmykaRunConverter(options.getBitsPerPixel(), width, height, sourceInfo.copy());
                else
                    converter = new IccConverter(options.getBitsPerPixel(), width, height, sourceInfo.copy(), options.getIccProfile());

            }
            else
                converter = new CmykChannelConverter(options.getBitsPerPixel(), width, height, sourceInfo.copy(), createChannelConverter(options, bits, computeChannelScales(bits)));
        }
        return converter;
    }


    /**
     * Creates a CIE L*a*b* converter, or returns null when the layout is not supported.
     */
    private StreamCoder createRgbConverter(TiffOptions options, Rectangle2 sourceInfo) {
        // Three 8-bit channels take the byte converters and other depths take the channel decoder.
        // L*a*b* data with any extra samples, or with fewer than three channels, returns null.
        BaseConverter converter = null;
        int[] bits = options.getBitsPerSample();
        if (bits.length >= 3 && options.getExtraSamples() == 0) {
            int bitsPerPixel = options.getBitsPerPixel();
            if (bitsPerPixel >= 24 && bitsPerPixel % 8 == 0 &&
                    (bits[0] & 0xFFFF) == 8 &&
                    (bits[1] & 0xFFFF) == 8 &&
                    (bits[2] & 0xFFFF) == 8) {
                if (options.getPredictor() == 2)
                    converter = new Lab16Converter(options.getBitsPerPixel(), width, height, sourceInfo.copy());
                else
                    converter = new LabConverter(options.getBitsPerPixel(), width, height, sourceInfo.copy());

            }
            else {
                converter = new LabChannelConverter(options.getBitsPerPixel(), width, height, sourceInfo.copy(), createChannelConverter(options, bits, computeChannelScales(bits)));
            }
        }

        return converter;
    }


    /**
     * Example: {5, 6, 5} gives 255/31 ≈ 8.23, 255/63 ≈ 4.05 and 255/31. {16} gives 255/65535, so
     * the largest 16-bit value maps to 255.
     */
    private double[] computeChannelScales(int[] bits) {
        double[] scale = new double[bits.length];
        double maxColor = 255;
        for (int i1 = 0; i1 < scale.length; i1++) {
            // The formula explained: n bit can contain 2**n values. The achievable
            // range for every channel will be (2**n)-1. To scale it to 8bit,
            // color value for each channel needs to be maxColorVal/((2**n)-1)
            scale[i1] = maxColor / (MathUtils.pow(2, bits[i1]) - 1.0);
        }

        return scale;
    }


    /**
     * Creates the channel unpacker; predictor 2 accumulates horizontal differences.
     */
    private BlockFilter createChannelConverter(TiffOptions options, int[] bits, double[] scales)
    {
        // Both decoders unpack bits the same way. ShortChannelDecoder also adds the previous
        // decoded value of each channel, after scaling, and the sum wraps modulo 256.
        BlockFilter filter = null;
        if (options.getPredictor() == 2) {
            filter = new ShortChannelDecoder(bits, scales);
        }
        else {
            filter = new BitFieldDecoder(bits, scales);
        }

        return filter;
    }

    // 
    // ARGB with 8 bits per sample and no predictor.
    // 
    private static class Argb32Converter extends BaseConverter {
        /**
         * Bytes per pixel derived from the bits per pixel. For 40 bits it is 5, and the fifth byte
         * of each pixel is skipped.
         */
        protected final int pixelSize;

        public Argb32Converter(int b, int w, int h, Rectangle2 sourceInfo) {
            super(b, w, h, sourceInfo.copy());
            pixelSize = b / 8;
        }


        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            // bitStart is ignored because every 8-bit sample starts on a byte boundary.
            for (int i = 0; i < pixels; i++) {
                // The samples come as R, G, B, A; the result is A, R, G, B
                colors[offset[0]++] = (data[dataOffset + 3] & 0xFF) << 24 | (data[dataOffset] & 0xFF) << 16 | (data[dataOffset + 1] & 0xFF) << 8 | data[dataOffset + 2] & 0xFF;
                dataOffset += pixelSize;
            }
        }
    }

    // 
    // ARGB with 8 bits per sample and horizontal differencing.
    // 
    private static class BgraPixelConverter extends Argb32Converter {
        /**
         * Running byte sums carried from the previous pixel of the row. Each difference is added
         * modulo 256, so differences 10, 5 and 250 give 10, 15 and 9.
         */
        private byte a;
        private byte r;
        private byte g;
        private byte b;

        public BgraPixelConverter(int b, int w, int h, Rectangle2 sourceInfo) {
            super(b, w, h, sourceInfo.copy());
        }

        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                a = (byte) ((data[dataOffset] & 0xFF) + (0xFF & a));
                r = (byte) ((data[dataOffset + 1] & 0xFF) + (0xFF & r));
                g = (byte) ((data[dataOffset + 2] & 0xFF) + (0xFF & g));
                b = (byte) ((data[dataOffset + 3] & 0xFF) + (0xFF & b));
                // The accumulated byte from offset 3 goes to bits 24-31, and those from offsets 0,
                // 1 and 2 go to bits 16-23, 8-15 and 0-7. This is the same placement as
                // Argb32Converter.
                colors[offset[0]++] = (b & 0xFF) << 24 | (a & 0xFF) << 16 | (r & 0xFF) << 8 | g & 0xFF;
                dataOffset += pixelSize;
            }
        }


        /**
         * Runs the same accumulation without writing colors, so pixels left of the source
         * rectangle still feed the sums of later pixels in the row.
         */
        @Override
        protected void skipRows(byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                a = (byte) ((data[dataOffset] & 0xFF) + (0xFF & a));
                r = (byte) ((data[dataOffset + 1] & 0xFF) + (0xFF & r));
                g = (byte) ((data[dataOffset + 2] & 0xFF) + (0xFF & g));
                b = (byte) ((data[dataOffset + 3] & 0xFF) + (0xFF & b));
                dataOffset += pixelSize;
            }
        }


        /**
         * BaseConverter calls this when x is 0, because horizontal differences restart at each
         * row.
         */
        @Override
        protected void resetState() {
            a = 0;
            r = 0;
            g = 0;
            b = 0;
        }
    }

    /**
     * Each pixel is decoded by the channel decoder into R, G, B and A, already scaled to 8 bits. A
     * one-element array carries the byte offset in and the advanced offset back out.
     */
    private static class ArgbChannelConverter extends BaseConverter {
        private final BlockFilter channelConverter;

        public ArgbChannelConverter(int b, int w, int h, Rectangle2 sourceInfo, BlockFilter channelConverter) {
            super(b, w, h, sourceInfo.copy());
            this.channelConverter = channelConverter;
        }

        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                int[] argb = new int[1];
                argb[0] = dataOffset;
                byte[] rgba = channelConverter.filter(data, argb);
                dataOffset = argb[0];
                int a = rgba[3] & 0xFF;
                int r = rgba[0] & 0xFF;
                int g = rgba[1] & 0xFF;
                int b = rgba[2] & 0xFF;
                colors[offset[0]++] = a << 24 | (r) << 16 |
                        (g) << 8 |
                        (b);
            }
        }


        /**
         * Delegates to writeBlock. BitFieldDecoder only updates its bit offset within a byte,
         * while ShortChannelDecoder also unpacks the pixels to advance its running sums.
         */
        @Override
        protected void skipRows(byte[] data, int dataOffset, int bitStart, int pixels) {
            channelConverter.writeBlock(data, dataOffset, bitStart, pixels);
        }


        /**
         * Clears the decoder's bit buffer and offsets, and for ShortChannelDecoder also its
         * running sums.
         */
        @Override
        protected void resetState() {
            channelConverter.flush();
        }
    }

    // 
    // CMYK for sample sizes other than 8 bits
    // 
    private static class CmykChannelConverter extends BaseConverter {
        private final BlockFilter channelConverter;

        public CmykChannelConverter(int b, int w, int h, Rectangle2 sourceInfo, BlockFilter channelConverter) {
            super(b, w, h, sourceInfo.copy());
            this.channelConverter = channelConverter;
        }

        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                int[] cmyk = new int[1];
                cmyk[0] = dataOffset;
                byte[] bytes = channelConverter.filter(data, cmyk);
                dataOffset = cmyk[0];
                byte c = bytes[0];
                byte m = bytes[1];
                byte y = bytes[2];
                byte k = bytes[3];
                // The decoded 8-bit inks are inverted and multiplied by the inverted black, and
                // alpha is always 0xFF. Cyan 255 gives red 0, and black 255 gives 0 in all three
                // colors.
                colors[offset[0]++] = (int) ((byte) (255.0 * (1.0 - (0xFF & c) / 255.0) * (1.0 - (0xFF & k) / 255.0)) & 0xFF) << 16 | (int) ((byte) (255.0 * (1.0 - (0xFF & m) / 255.0) * (1.0 - (0xFF & k) / 255.0)) & 0xFF) << 8 | (int) ((byte) (255.0 * (1.0 - (0xFF & y) / 255.0) * (1.0 - (0xFF & k) / 255.0)) & 0xFF) | 0xFF000000;
            }
        }


        @Override
        protected void skipRows(byte[] data, int dataOffset, int bitStart, int pixels) {
            channelConverter.writeBlock(data, dataOffset, bitStart, pixels);
        }


        @Override
        protected void resetState() {
            channelConverter.flush();
        }
    }

    private static class CmykToRgbConverter extends BaseConverter {
        protected final int pixelSize;

        public CmykToRgbConverter(int b, int w, int h, Rectangle2 sourceInfo) {
            super(b, w, h, sourceInfo.copy());
            pixelSize = b / 8;
        }

        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            // Each channel: 255 * (1 - ink) * (1 - black)
            for (int i = 0; i < pixels; i++) {
                // Example: cyan 0 with black 0 gives red 255. Cyan 128 with black 128 gives 255 ×
                // 127/255 × 127/255 ≈ 63 after truncation.
                byte r = (byte) (255.0 * (1.0 - (data[dataOffset] & 0xFF) / 255.0) * (1.0 - (data[dataOffset + 3] & 0xFF) / 255.0));
                byte g = (byte) (255.0 * (1.0 - (data[dataOffset + 1] & 0xFF) / 255.0) * (1.0 - (data[dataOffset + 3] & 0xFF) / 255.0));
                byte b = (byte) (255.0 * (1.0 - (data[dataOffset + 2] & 0xFF) / 255.0) * (1.0 - (data[dataOffset + 3] & 0xFF) / 255.0));
                colors[offset[0]++] = 0xFF000000 |
                        (r & 0xFF) << 16 |
                        (g & 0xFF) << 8 |
                        b & 0xFF;
                dataOffset += pixelSize;
            }
        }
    }

    // 
    // CMYK to RGB through ICC profiles
    // 
    private static class IccConverter extends BaseConverter {
        /**
         * The transform is created per converter instance and loaded with profiles in the
         * constructor.
         */
        protected ProfileTransform transform = new CachingTransform();

        protected IccConverter(int b, int width, int height, Rectangle2 sourceInfo, byte[] profileData) {
            super(b, width, height, sourceInfo);
            // The two profile streams are added in this order before any row is converted.
            transform.addProfileStream(IccProfiles.getSwopProfile().getStream());
            transform.addProfileStream(IccProfiles.getSystemProfile().getStream());
        }


        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                // Each pixel consumes exactly four bytes, normalized to 0..1. transformDoubles
                // writes three values, which are scaled by 255 and truncated, and the result is
                // opaque.
                double c = (0xFF & data[dataOffset++]) / 255.0;
                double m = (0xFF & data[dataOffset++]) / 255.0;
                double y = (0xFF & data[dataOffset++]) / 255.0;
                double k = (0xFF & data[dataOffset++]) / 255.0;
                double[] cmyk = {c, m, y, k};
                double[] values = new double[3];
                transform.transformDoubles(cmyk, values);
                byte rb = (byte) (values[0] * 0xFF);
                byte gb = (byte) (values[1] * 0xFF);
                byte bb = (byte) (values[2] * 0xFF);
                colors[offset[0]++] = 0xFF000000 | (rb & 0xFF) << 16 | (gb & 0xFF) << 8 | bb & 0xFF;
            }
        }
    }

    // 
    // CMYK with 8 bits per sample and horizontal differencing
    // 
    private static class CmykaRunConverter extends CmykToRgbConverter {
        /**
         * Running sums of the four inks, kept modulo 256 across the pixels of a row.
         */
        private byte c;
        private byte m;
        private byte y;
        private byte k;

        public CmykaRunConverter(int b, int w, int h, Rectangle2 sourceInfo) {
            super(b, w, h, sourceInfo.copy());
        }

        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                c = (byte) ((data[dataOffset] & 0xFF) + (0xFF & c));
                m = (byte) ((data[dataOffset + 1] & 0xFF) + (0xFF & m));
                y = (byte) ((data[dataOffset + 2] & 0xFF) + (0xFF & y));
                k = (byte) ((data[dataOffset + 3] & 0xFF) + (0xFF & k));
                // The ink formula is applied to the accumulated sums, not to the raw differences.
                byte r = (byte) (255.0 * (1.0 - (c & 0xFF) / 255.0) * (1.0 - (k & 0xFF) / 255.0));
                byte g = (byte) (255.0 * (1.0 - (m & 0xFF) / 255.0) * (1.0 - (k & 0xFF) / 255.0));
                byte b = (byte) (255.0 * (1.0 - (y & 0xFF) / 255.0) * (1.0 - (k & 0xFF) / 255.0));
                colors[offset[0]++] = 0xFF000000 |
                        (r & 0xFF) << 16 |
                        (g & 0xFF) << 8 |
                        b & 0xFF;
                dataOffset += pixelSize;
            }
        }


        /**
         * Called at each row start, so the first pixel of a row is read as an absolute value.
         */
        @Override
        protected void resetState() {
            c = 0;
            m = 0;
            y = 0;
            k = 0;
        }


        /**
         * Advances the sums over pixels outside the source rectangle so that later pixels in the
         * row decode correctly.
         */
        @Override
        protected void skipRows(byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                c = (byte) ((data[dataOffset] & 0xFF) + (0xFF & c));
                m = (byte) ((data[dataOffset + 1] & 0xFF) + (0xFF & m));
                y = (byte) ((data[dataOffset + 2] & 0xFF) + (0xFF & y));
                k = (byte) ((data[dataOffset + 3] & 0xFF) + (0xFF & k));
                dataOffset += pixelSize;
            }
        }
    }

    // 
    // Horizontal differencing decoding of CMYKA images with 8 bits per sample
    // 
    private static class CmykaAlphaConverter extends CmykaConverter {
        /**
         * Running sums for C, M, Y, K and the alpha at byte offset 4. The pixel size comes from
         * CmykaConverter.
         */
        private byte c;
        private byte m;
        private byte y;
        private byte k;
        private byte a;

        public CmykaAlphaConverter(int b, int w, int h, Rectangle2 sourceInfo) {
            super(b, w, h, sourceInfo.copy());
        }

        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                c = (byte) ((data[dataOffset] & 0xFF) + (0xFF & c));
                m = (byte) ((data[dataOffset + 1] & 0xFF) + (0xFF & m));
                y = (byte) ((data[dataOffset + 2] & 0xFF) + (0xFF & y));
                k = (byte) ((data[dataOffset + 3] & 0xFF) + (0xFF & k));
                a = (byte) ((data[dataOffset + 4] & 0xFF) + (0xFF & a));
                // A zero alpha leaves the ratio at 0, giving black with alpha 0. Otherwise the RGB
                // is divided by alpha/255. For example, alpha 128 with cyan 0 and black 0 gives
                // 255 × 255/128 ≈ 508, clamped to 255.
                double ratio = 0;
                if (a != 0)
                    ratio = 255.0 / (0xFF & a);

                int r = (int) (ratio *
                        (255.0 *
                                (1.0 - (c & 0xFF) / 255.0) *
                                (1.0 - (k & 0xFF) / 255.0)));
                int g = (int) (ratio *
                        (
                                255.0 *
                                        (1.0 - (m & 0xFF) / 255.0) *
                                        (1.0 - (k & 0xFF) / 255.0)));
                int b = (int) (ratio *
                        (
                                255.0 *
                                        (1.0 - (y & 0xFF) / 255.0) *
                                        (1.0 - (k & 0xFF) / 255.0)));
                if (r > 255)
                    r = 255;

                if (g > 255)
                    g = 255;

                if (b > 255)
                    b = 255;

                // Alpha is the accumulated byte, and the clamped RGB fills the lower three bytes.
                colors[offset[0]++] = (int) (((a & 0xFF) << 24) |
                        ((r & 0xFF) << 16) |
                        ((g & 0xFF) << 8) |
                        (b & 0xFF));
                dataOffset += pixelSize;
            }
        }


        @Override
        protected void skipRows(byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                c = (byte) ((data[dataOffset] & 0xFF) + (0xFF & c));
                m = (byte) ((data[dataOffset + 1] & 0xFF) + (0xFF & m));
                y = (byte) ((data[dataOffset + 2] & 0xFF) + (0xFF & y));
                k = (byte) ((data[dataOffset + 3] & 0xFF) + (0xFF & k));
                a = (byte) ((data[dataOffset + 4] & 0xFF) + (0xFF & a));
                dataOffset += pixelSize;
            }
        }


        @Override
        protected void resetState() {
            c = 0;
            m = 0;
            y = 0;
            k = 0;
            a = 0;
        }
    }

    // 
    // CMYKA with 8 bits per sample and no predictor.
    // 
    private static class CmykaConverter extends BaseConverter {
        /**
         * Used directly when there is no predictor, and as the base of CmykaAlphaConverter for the
         * pixel size.
         */
        protected final int pixelSize;

        public CmykaConverter(int b, int w, int h, Rectangle2 sourceInfo) {
            super(b, w, h, sourceInfo.copy());
            pixelSize = b / 8;
        }

        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                // Premultiplied CMYKA: the colors are scaled back by 255 / alpha
                int alpha = data[dataOffset + 4];
                // Alpha is read as a signed byte, so only the zero test uses it signed, and 0xFF &
                // alpha recovers 128..255 for the ratio. Example: cyan 0, magenta 255, yellow 0,
                // black 0 and alpha 255 give 0xFFFF00FF.
                int r, g, b;
                if (alpha == 0) {
                    r = 0;
                    g = 0;
                    b = 0;
                }

                else {
                    double ratio = 255.0 / (0xFF & alpha);
                    int c = 0xFF & data[dataOffset];
                    int m = 0xFF & data[dataOffset + 1];
                    int y = 0xFF & data[dataOffset + 2];
                    int k = 0xFF & data[dataOffset + 3];
                    r = (int) (ratio * 255.0 * (1.0 - c / 255.0) * (1.0 - k / 255.0));
                    g = (int) (ratio * 255.0 * (1.0 - m / 255.0) * (1.0 - k / 255.0));
                    b = (int) (ratio * 255.0 * (1.0 - y / 255.0) * (1.0 - k / 255.0));
                    if (r > 255)
                        r = 255;

                    if (g > 255)
                        g = 255;

                    if (b > 255)
                        b = 255;

                }

                colors[offset[0]++] = ((alpha & 0xFF) << 24) |
                        ((r & 0xFF) << 16) |
                        ((g & 0xFF) << 8) |
                        (b & 0xFF);
                dataOffset += pixelSize;
            }
        }
    }

    private static class Lab16Converter extends LabConverter {
        /**
         * Running sums of L, a and b, kept as bytes so they wrap modulo 256.
         */
        private byte l;
        private byte a;
        private byte b;

        public Lab16Converter(int b, int w, int h, Rectangle2 sourceInfo) {
            super(b, w, h, sourceInfo.copy());
        }


        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                // Example: an accumulated L of 255 becomes 100 and 128 becomes 50 after the
                // rounding below.
                l = (byte) ((0xFF & data[dataOffset]) + (0xFF & l));
                // Normalize the lightness to 0..100
                byte lightness = (byte) (0.5 + (100.0 * (0xFF & l) / 255.0));
                // a and b stay signed bytes, so they reach toRgb in -128..127, the signed range
                // that TIFF CIE L*a*b* uses for them.
                a = (byte) ((0xFF & data[dataOffset + 1]) + (0xFF & a));
                b = (byte) ((0xFF & data[dataOffset + 2]) + (0xFF & b));
                byte[] lab = new byte[3];
                // The three bytes are copied into lab and passed to LabConverter.toRgb, widening
                // to doubles on the way.
                ArrayOps.copyBytes(new byte[]{lightness, a, b}, 0, lab, 0, 3);
                Color c = super.toRgb(lab[0], lab[1], lab[2]);
                colors[offset[0]++] = ArgbColors.toArgb(c);
                dataOffset += pixelSize;
            }
        }


        /**
         * Called at each row start so the sums restart.
         */
        @Override
        protected void resetState() {
            l = 0;
            a = 0;
            b = 0;
        }


        /**
         * Keeps the sums in step for pixels left of the source rectangle.
         */
        @Override
        protected void skipRows(byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                l = (byte) ((0xFF & data[dataOffset]) + (0xFF & l));
                a = (byte) ((0xFF & data[dataOffset + 1]) + (0xFF & a));
                b = (byte) ((0xFF & data[dataOffset + 2]) + (0xFF & b));
                dataOffset += pixelSize;
            }
        }
    }

    /**
     * Decodes non-8-bit L*a*b* through a channel decoder and keeps its own private copies of the
     * color formulas.
     */
    private static class LabChannelConverter extends BaseConverter {
        private final BlockFilter channelConverter;

        public LabChannelConverter(int b, int w, int h, Rectangle2 sourceInfo, BlockFilter channelConverter) {
            super(b, w, h, sourceInfo.copy());
            this.channelConverter = channelConverter;
        }

        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                int[] lab = new int[1];
                lab[0] = dataOffset;
                byte[] bytes = channelConverter.filter(data, lab);
                dataOffset = lab[0];
                // Normalize the lightness to 0..100
                bytes[0] = (byte) (0.5 + (100.0 * (0xFF & bytes[0]) / 255.0));
                // Only the first three decoded channels are converted. The decoder's output is
                // copied before use.
                byte[] rgb = new byte[bytes.length];
                ArrayOps.copyBytes(bytes, 0, rgb, 0, bytes.length);
                Color c = toRgb(rgb[0], rgb[1], rgb[2]);
                colors[offset[0]++] = ArgbColors.toArgb(c);
            }
        }


        @Override
        protected void skipRows(byte[] data, int dataOffset, int bitStart, int pixels) {
            channelConverter.writeBlock(data, dataOffset, bitStart, pixels);
        }


        @Override
        protected void resetState() {
            channelConverter.flush();
        }


        /**
         * Goes through the xyzValues field: computeXyz stores the XYZ triple there and xyzToRgb
         * reads it right after, so the two calls must stay in this order.
         */
        private Color toRgb(double l, double a, double b) {
            // First convert to XYZ
            computeXyz(l, a, b);
            // The convert to Rgb
            return xyzToRgb(xyzValues[0], xyzValues[1], xyzValues[2]);
        }


        /**
         * Holds the last XYZ result and is replaced on every computeXyz call.
         */
        private double[] xyzValues;

        /**
         * Uses the standard CIE L*a*b* to XYZ formulas with the D65 reference white. Example: L
         * 100 with a 0 and b 0 gives 1, 1, 1 before scaling, so XYZ is 95.047, 100, 108.883. L 0
         * gives 16/116 for Y, which falls under the threshold and becomes 0.
         */
        private void computeXyz(double l, double a, double b) {
            // CIE-L*ab->XYZ
            double var_y = (l + 16) / 116;
            double var_x = (a / 500) + var_y;
            double var_z = var_y - (b / 200);
            if (MathUtils.pow(var_y, 3) > 0.008856)
                var_y = MathUtils.pow(var_y, 3);
            else
                var_y = (var_y - (16 / 116d)) / 7.787;

            if (MathUtils.pow(var_x, 3) > 0.008856)
                var_x = MathUtils.pow(var_x, 3);
            else
                var_x = (var_x - (16 / 116d)) / 7.787;

            if (MathUtils.pow(var_z, 3) > 0.008856)
                var_z = MathUtils.pow(var_z, 3);
            else
                var_z = (var_z - (16 / 116d)) / 7.787;

            xyzValues = new double[]{95.047 * var_x, 100.000 * var_y, 108.883 * var_z};
        }


        /**
         * XYZ scaled to 0..1 goes through the linear sRGB matrix and then the sRGB gamma curve.
         * The white from the L 100 example gives about 1.0 for each channel, which ends up as 255.
         */
        private Color xyzToRgb(double x, double y, double z) {
            double var_x = x / 100.0;
            double var_y = y / 100.0;
            double var_z = z / 100.0;
            // 3.2406 -1.5372 -0.4986
            // -0.9689 1.8758 0.0415
            // 0.0557 -0.2040 1.0570
            double var_r = 3.2406 * var_x - 1.5372 * var_y - 0.4986 * var_z;
            double var_g = -0.9689 * var_x + 1.8758 * var_y + 0.0415 * var_z;
            double var_b = 0.0557 * var_x - 0.2040 * var_y + 1.0570 * var_z;
            if (var_r > 0.0031308)
                var_r = 1.055 * MathUtils.pow(var_r, 1 / 2.4) - 0.055;
            else
                var_r = 12.92 * var_r;

            if (var_g > 0.0031308)
                var_g = 1.055 * MathUtils.pow(var_g, 1 / 2.4) - 0.055;
            else
                var_g = 12.92 * var_g;

            if (var_b > 0.0031308)
                var_b = 1.055 * MathUtils.pow(var_b, 1 / 2.4) - 0.055;
            else
                var_b = 12.92 * var_b;

            // Scaled to 0..255, clamped at both ends and truncated, so 254.9 becomes 254 and
            // negative values become 0.
            var_r *= 255.0;
            var_g *= 255.0;
            var_b *= 255.0;
            if (var_r >= 255.0)
                var_r = 255.0;

            if (var_g >= 255.0)
                var_g = 255.0;

            if (var_b >= 255.0)
                var_b = 255.0;

            if (var_r < 0.0)
                var_r = 0;

            if (var_g < 0.0)
                var_g = 0;

            if (var_b < 0.0)
                var_b = 0;

            // The cast to byte followed by & 0xFF leaves 0..255 unchanged. For example, 255
            // becomes -1 as a byte and 255 again after masking.
            return ArgbColors.fromRgb((byte) ((int) var_r) & 0xFF,
                    (byte) ((int) var_g) & 0xFF,
                    (byte) ((int) var_b) & 0xFF);
        }
    }

    /**
     * 8-bit L*a*b* without a predictor. It also provides toRgb for Lab16Converter.
     */
    private static class LabConverter extends BaseConverter {
        protected final int pixelSize;

        public LabConverter(int b, int w, int h, Rectangle2 sourceInfo) {
            super(b, w, h, sourceInfo.copy());
            pixelSize = b / 8;
        }

        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            // The normalized lightness is written back into data at dataOffset, so after the call
            // the caller's buffer holds 0..100 there. a and b are read as signed bytes.
            for (int i = 0; i < pixels; i++) {
                // Normalize the lightness to 0..100
                data[dataOffset] = (byte) (0.5 + (100.0 * (0xFF & data[dataOffset]) / 255.0));
                byte[] rgb = new byte[3];
                ArrayOps.copyBytes(new byte[]{data[dataOffset], data[dataOffset + 1], data[dataOffset + 2]}, 0, rgb, 0, 3);
                Color c = toRgb(rgb[0], rgb[1], rgb[2]);
                colors[offset[0]++] = ArgbColors.toArgb(c);
                dataOffset += pixelSize;
            }
        }


        /**
         * Protected so Lab16Converter can reuse it. It follows the same xyzValues order as in
         * LabChannelConverter.
         */
        protected Color toRgb(double l, double a, double b) {
            // First convert to XYZ
            computeXyz(l, a, b);
            // The convert to Rgb
            return xyzToRgb(xyzValues[0], xyzValues[1], xyzValues[2]);
        }


        private double[] xyzValues;

        /**
         * Same formulas and constants as the LabChannelConverter copy. Changes must be made in
         * both places to keep the two converters consistent.
         */
        private void computeXyz(double l, double a, double b) {
            // CIE-L*ab->XYZ
            double var_y = (l + 16) / 116;
            double var_x = (a / 500) + var_y;
            double var_z = var_y - (b / 200);
            if (MathUtils.pow(var_y, 3) > 0.008856)
                var_y = MathUtils.pow(var_y, 3);
            else
                var_y = (var_y - (16 / 116d)) / 7.787;

            if (MathUtils.pow(var_x, 3) > 0.008856)
                var_x = MathUtils.pow(var_x, 3);
            else
                var_x = (var_x - (16 / 116d)) / 7.787;

            if (MathUtils.pow(var_z, 3) > 0.008856)
                var_z = MathUtils.pow(var_z, 3);
            else
                var_z = (var_z - (16 / 116d)) / 7.787;

            xyzValues = new double[]{95.047 * var_x, 100.000 * var_y, 108.883 * var_z};
        }


        /**
         * Same matrix, gamma curve and clamping as the LabChannelConverter copy.
         */
        private Color xyzToRgb(double x, double y, double z) {
            double var_x = x / 100.0;
            double var_y = y / 100.0;
            double var_z = z / 100.0;
            // 3.2406 -1.5372 -0.4986
            // -0.9689 1.8758 0.0415
            // 0.0557 -0.2040 1.0570
            double var_r = 3.2406 * var_x - 1.5372 * var_y - 0.4986 * var_z;
            double var_g = -0.9689 * var_x + 1.8758 * var_y + 0.0415 * var_z;
            double var_b = 0.0557 * var_x - 0.2040 * var_y + 1.0570 * var_z;
            if (var_r > 0.0031308)
                var_r = 1.055 * MathUtils.pow(var_r, 1 / 2.4) - 0.055;
            else
                var_r = 12.92 * var_r;

            if (var_g > 0.0031308)
                var_g = 1.055 * MathUtils.pow(var_g, 1 / 2.4) - 0.055;
            else
                var_g = 12.92 * var_g;

            if (var_b > 0.0031308)
                var_b = 1.055 * MathUtils.pow(var_b, 1 / 2.4) - 0.055;
            else
                var_b = 12.92 * var_b;

            var_r *= 255.0;
            var_g *= 255.0;
            var_b *= 255.0;
            if (var_r >= 255.0)
                var_r = 255.0;

            if (var_g >= 255.0)
                var_g = 255.0;

            if (var_b >= 255.0)
                var_b = 255.0;

            if (var_r < 0.0)
                var_r = 0;

            if (var_g < 0.0)
                var_g = 0;

            if (var_b < 0.0)
                var_b = 0;

            return ArgbColors.fromRgb((byte) ((int) var_r) & 0xFF,
                    (byte) ((int) var_g) & 0xFF,
                    (byte) ((int) var_b) & 0xFF);
        }
    }

    /**
     * RGB of any other depth, decoded and scaled to 8 bits by the channel decoder. The result is
     * always opaque.
     */
    private static class RgbChannelConverter extends BaseConverter {
        private final BlockFilter channelConverter;

        public RgbChannelConverter(int b, int w, int h, Rectangle2 sourceInfo, BlockFilter channelConverter) {
            super(b, w, h, sourceInfo.copy());
            this.channelConverter = channelConverter;
        }

        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                int[] rgb = new int[1];
                rgb[0] = dataOffset;
                // Extra channels beyond the third are decoded but not used.
                byte[] bytes = channelConverter.filter(data, rgb);
                dataOffset = rgb[0];
                int r = bytes[0] & 0xFF;
                int g = bytes[1] & 0xFF;
                int b = bytes[2] & 0xFF;
                colors[offset[0]++] = 0xFF000000 |
                        (r) << 16 |
                        (g) << 8 |
                        (b);
            }
        }


        @Override
        protected void skipRows(byte[] data, int dataOffset, int bitStart, int pixels) {
            channelConverter.writeBlock(data, dataOffset, bitStart, pixels);
        }


        @Override
        protected void resetState() {
            channelConverter.flush();
        }
    }

    // 
    // Optimized for Rgb, having 8bit per sample
    // and no predictor
    // 
    private static class Rgb24Converter extends BaseConverter {
        /**
         * Bytes per pixel, so any extra samples after R, G and B are stepped over.
         */
        protected final int pixelSize;

        public Rgb24Converter(int b, int w, int h, Rectangle2 sourceInfo) {
            super(b, w, h, sourceInfo.copy());
            pixelSize = b / 8;
        }

        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                // bitStart is ignored because 8-bit samples are byte aligned.
                colors[offset[0]++] = 0xFF000000 | // opaque
                        (data[dataOffset] & 0xFF) << 16 |
                        (data[dataOffset + 1] & 0xFF) << 8 |
                        data[dataOffset + 2] & 0xFF;
                dataOffset += pixelSize;
            }
        }
    }

    // 
    // RGB with 8 bits per sample and horizontal differencing
    // 
    private static class RgbRunConverter extends Rgb24Converter {
        /**
         * Running sums of R, G and B for the current row, wrapping modulo 256.
         */
        private byte r;
        private byte g;
        private byte b;

        public RgbRunConverter(int b, int w, int h, Rectangle2 sourceInfo) {
            super(b, w, h, sourceInfo.copy());
        }

        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                r = (byte) ((data[dataOffset] & 0xFF) + (0xFF & r));
                g = (byte) ((data[dataOffset + 1] & 0xFF) + (0xFF & g));
                b = (byte) ((data[dataOffset + 2] & 0xFF) + (0xFF & b));
                colors[offset[0]++] = 0xFF000000 | // opaque
                        (r & 0xFF) << 16 |
                        (g & 0xFF) << 8 |
                        b & 0xFF;
                dataOffset += pixelSize;
            }
        }


        /**
         * Feeds the differences of skipped pixels into the sums without writing colors.
         */
        @Override
        protected void skipRows(byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                r = (byte) ((data[dataOffset] & 0xFF) + (0xFF & r));
                g = (byte) ((data[dataOffset + 1] & 0xFF) + (0xFF & g));
                b = (byte) ((data[dataOffset + 2] & 0xFF) + (0xFF & b));
                dataOffset += pixelSize;
            }
        }


        /**
         * Called at each row start, when x is 0.
         */
        @Override
        protected void resetState() {
            r = 0;
            g = 0;
            b = 0;
        }
    }

    // 
    // Optimized for ARGBPre, having 8bit per sample
    // and no predictor
    // 
    private static class PremultipliedConverter extends BaseConverter {
        /**
         * Bytes per pixel derived from the bits per pixel, so pixels with extra trailing bytes are
         * stepped over.
         */
        protected final int pixelSize;

        public PremultipliedConverter(int b, int w, int h, Rectangle2 sourceInfo) {
            super(b, w, h, sourceInfo.copy());
            pixelSize = b / 8;
        }

        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                byte a = data[dataOffset + 3];
                int r, g, b;
                // A zero alpha gives 0, fully transparent black. Otherwise each color is divided
                // by alpha/255 and rounded. For example, alpha 128 and red 64 give 64 × 255/128 +
                // 0.5 = 128.
                if (a == 0) {
                    r = 0;
                    g = 0;
                    b = 0;
                }

                else {
                    double ratio = 255.0 / (0xFF & a);
                    r = (int) (((0xFF & data[dataOffset]) * ratio) + 0.5);
                    g = (int) (((0xFF & data[dataOffset + 1]) * ratio) + 0.5);
                    b = (int) (((0xFF & data[dataOffset + 2]) * ratio) + 0.5);
                    if (r > 255)
                        r = 255;

                    if (g > 255)
                        g = 255;

                    if (b > 255)
                        b = 255;

                }

                colors[offset[0]++] = ((a & 0xFF) << 24) |
                        ((r) << 16) |
                        ((g) << 8) |
                        (b);
                dataOffset += pixelSize;
            }
        }
    }

    // 
    // Premultiplied RGBA with 8 bits per sample and horizontal differencing
    // 
    private static class ScaledPremultipliedConverter extends PremultipliedConverter {
        /**
         * Running sums of the four samples, with alpha at byte offset 3.
         */
        private byte r;
        private byte g;
        private byte b;
        private byte a;

        public ScaledPremultipliedConverter(int bps, int w, int h, Rectangle2 sourceInfo) {
            super(bps, w, h, sourceInfo.copy());
        }

        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                this.a = (byte) ((data[dataOffset + 3] & 0xFF) + (0xFF & a));
                r = (byte) ((data[dataOffset] & 0xFF) + (0xFF & r));
                g = (byte) ((data[dataOffset + 1] & 0xFF) + (0xFF & g));
                b = (byte) ((data[dataOffset + 2] & 0xFF) + (0xFF & b));
                double ratio = 0;
                if (this.a != 0)
                    ratio = 255.0 / (0xFF & this.a);

                // The local r, g and b shadow the running-sum fields, which are read here through
                // this.
                int r, g, b;
                r = (int) (((0xFF & this.r) * ratio) + 0.5);
                g = (int) (((0xFF & this.g) * ratio) + 0.5);
                b = (int) (((0xFF & this.b) * ratio) + 0.5);
                if (r > 255) r = 255;

                if (g > 255) g = 255;

                if (b > 255) b = 255;

                // a here is the accumulated alpha field, because no local variable is named a.
                colors[offset[0]++] = (int) ((((0xFF & a) << 24)) |
                        ((r&0xFF) << 16) |
                        ((g&0xFF) << 8) |
                        (b&0xFF));
                dataOffset += pixelSize;
            }
        }


        /**
         * Keeps all four sums in step for pixels that are not output.
         */
        @Override
        protected void skipRows(byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                a = (byte) ((data[dataOffset + 3] & 0xFF) + (0xFF & a));
                r = (byte) ((data[dataOffset] & 0xFF) + (0xFF & r));
                g = (byte) ((data[dataOffset + 1] & 0xFF) + (0xFF & g));
                b = (byte) ((data[dataOffset + 2] & 0xFF) + (0xFF & b));
                dataOffset += pixelSize;
            }
        }


        @Override
        protected void resetState() {
            a = 0;
            r = 0;
            g = 0;
            b = 0;
        }
    }

    // 
    // RGB with alpha for sample sizes other than 8 bits
    // 
    private static class ScaledAlphaConverter extends BaseConverter {
        private final double maxAlpha;
        private final BlockFilter channelConverter;

        public ScaledAlphaConverter(int b, int w, int h, Rectangle2 sourceInfo, BlockFilter channelConverter) {
            super(b, w, h, sourceInfo.copy());
            this.channelConverter = channelConverter;
            // The channel decoder already scales alpha to 8 bits, so its largest value is 255.
            maxAlpha = 255;
        }

        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                int[] rgba = new int[1];
                rgba[0] = dataOffset;
                byte[] bytes = channelConverter.filter(data, rgba);
                dataOffset = rgba[0];
                byte a = bytes[3];
                // A zero alpha writes 0, which is transparent black, and the colors are not
                // divided.
                if (a == 0) {
                    colors[offset[0]++] = 0;
                }

                else {
                    // For example, alpha 128 and a decoded red of 64 give 64 × 255/128 + 0.5 =
                    // 128. Values above 255 are clamped.
                    double cf = maxAlpha / (0xFF & a);
                    int r = (int) ((bytes[0] & 0xFF) * cf + 0.5);
                    int g = (int) ((bytes[1] & 0xFF) * cf + 0.5);
                    int b = (int) ((bytes[2] & 0xFF) * cf + 0.5);
                    if (r > 255)
                        r = 255;

                    if (g > 255)
                        g = 255;

                    if (b > 255)
                        b = 255;

                    if ((0xFF & a) > 255)
                        a = (byte) (0xFF);

                    colors[offset[0]++] = ((a & 0xFF) << 24) |
                            (r << 16) |
                            (g << 8) |
                            (b);
                }

            }
        }


        @Override
        protected void skipRows(byte[] data, int dataOffset, int bitStart, int pixels) {
            channelConverter.writeBlock(data, dataOffset, bitStart, pixels);
        }


        @Override
        protected void resetState() {
            channelConverter.flush();
        }
    }

    // 
    // Indexed 16-bit samples without a predictor
    // 
    private static class PaletteConverter extends BaseConverter {
        /**
         * Holds the 65536-row table from buildIndexedLookup, where each row holds one color.
         */
        private final int[][] palette;

        public PaletteConverter(int b, int w, int h, int[][] palette, Rectangle2 sourceInfo) {
            super(b, w, h, sourceInfo.copy());
            this.palette = palette;
        }

        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                // The 16-bit index is assembled low byte first, and rgb[0] is its color. Each
                // pixel takes two bytes, and bitStart is not used.
                int index = (data[dataOffset] & 0xFF) | ((data[dataOffset + 1] & 0xFF) << 8);
                int[] rgb = palette[index & 0xFFFF];
                colors[offset[0]++] = rgb[0];
                dataOffset += 2;
            }
        }
    }

    // 
    // Indexed 16-bit samples with horizontal differencing
    // 
    private static class Palette16Converter extends BaseConverter {
        /**
         * palette is the flat color row. index is the running 16-bit sum, kept modulo 65536, so
         * 65535 plus a difference of 2 gives 1.
         */
        private final int[] palette;
        private int index;

        public Palette16Converter(int b, int w, int h, int[] palette, Rectangle2 sourceInfo) {
            super(b, w, h, sourceInfo.copy());
            this.palette = palette;
        }

        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                index = 0xFFFF & (0xFFFF & index) + ((data[dataOffset] & 0xFF) | ((data[dataOffset + 1] & 0xFF) << 8));
                colors[offset[0]++] = palette[0xFFFF & index];
                dataOffset += 2;
            }
        }


        /**
         * Each row starts with an index of 0.
         */
        @Override
        protected void resetState() {
            index = 0;
        }


        /**
         * Advances the running index over skipped pixels.
         */
        @Override
        protected void skipRows(byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                index = 0xFFFF & (0xFFFF & index) + ((data[dataOffset] & 0xFF) | ((data[dataOffset + 1] & 0xFF) << 8));
                dataOffset += 2;
            }
        }
    }

    // 
    // Table lookup for 1, 2, 4 or 8 bits per pixel without a predictor
    // 
    private static class PackedPaletteTableConverter extends BaseConverter {
        /**
         * One row per possible byte value, listing the colors of its packed pixels from left to
         * right.
         */
        private final int[][] lookupTable;

        public PackedPaletteTableConverter(int b, int w, int h, int[][] lookupTable, Rectangle2 sourceInfo) {
            super(b, w, h, sourceInfo.copy());
            this.lookupTable = lookupTable;
        }

        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] stream, int dataOffset, int bitStart, int pixels) {
            int i = 0;
            while (i < pixels) {
                // Converts byte by byte. Example for 2 bits with bitStart 4 and 5 pixels: the
                // first byte yields entries 2 and 3 and moves to the next byte, and the second
                // byte yields entries 0 to 2, leaving bitStart at 6.
                int pixelCount = MathUtils.minInt(pixels - i, (8 - bitStart) / getBitsPerSample());
                int[] colorValues = lookupTable[stream[dataOffset] & 0xFF];
                int co = 0;
                co += bitStart / getBitsPerSample();
                for (int q = 0; q < pixelCount; q++)
                    colors[offset[0]++] = colorValues[co++];
                i += pixelCount;
                bitStart += pixelCount * getBitsPerSample();
                if (bitStart == 8) {
                    bitStart = 0;
                    dataOffset++;
                }

            }

        }
    }

    // 
    // This method is used when the predictor is HorizontalDifferencing and bits per pixel is 1, 2, 4 or 8
    // 
    private static class PackedPaletteConverter extends BaseConverter {
        /**
         * mask keeps one sample's bits, for example 0x0F for 4 bits. accumulator is the running
         * index, wrapped to the sample size.
         */
        private final byte mask;
        private final int[] palette;
        private byte accumulator;

        public PackedPaletteConverter(int b, int w, int h, int[] palette, Rectangle2 sourceInfo) {
            super(b, w, h, sourceInfo.copy());
            mask = (byte) ((1 << b) - 1);
            this.palette = palette;
        }

        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] stream, int dataOffset, int bitStart, int pixels) {
            int bps = getBitsPerSample();
            int i = 0;
            while (i < pixels) {
                // Handles as many samples as remain in the current byte, starting after bitStart,
                // or fewer at the end of the run.
                int pixelCount = MathUtils.minInt(pixels - i, (8 - bitStart) / bps);
                byte sample = stream[dataOffset];
                for (int q = 1; q <= pixelCount; q++) {
                    //samples are big-endian encoded, so bits must be read from MSB to LSB
                    int mult = 8 - bitStart - q * bps;
                    byte index = (byte) ((sample & 0xFF) >> mult & (mask & 0xFF));
                    // The difference is added and then masked, so the sum wraps at 2^bits. Example
                    // for 4 bits: byte 0x35 gives differences 3 and 5, so indices 3 and 8, and a
                    // following byte 0xF0 then gives 7 and 7.
                    accumulator = (byte) ((accumulator & 0xFF) + (index & 0xFF));
                    accumulator = (byte) (accumulator & mask);
                    colors[offset[0]++] = palette[accumulator & 0xFF];
                }

                i += pixelCount;
                bitStart += pixelCount * bps;
                if (bitStart == 8) {
                    bitStart = 0;
                    dataOffset++;
                }

            }

        }


        @Override
        protected void resetState() {
            accumulator = 0;
        }


        /**
         * Same unpacking and accumulation as convertRow, without writing colors, so the
         * accumulator is right for the first output pixel.
         */
        @Override
        protected void skipRows(byte[] stream, int dataOffset, int bitStart, int pixels) {
            int bps = getBitsPerSample();
            int i = 0;
            while (i < pixels) {
                int pixelCount = MathUtils.minInt(pixels - i, (8 - bitStart) / bps);
                byte sample = stream[dataOffset];
                for (int q = 1; q <= pixelCount; q++) {
                    //samples are big-endian encoded, so bits must be read from MSB to LSB
                    int mult = 8 - bitStart - q * bps;
                    byte index = (byte) ((sample & 0xFF) >> mult & (mask & 0xFF));
                    accumulator = (byte) ((accumulator & 0xFF) + (index & 0xFF));
                    accumulator = (byte) (accumulator & mask);
                }

                i += pixelCount;
                bitStart += pixelCount * bps;
                if (bitStart == 8) {
                    bitStart = 0;
                    dataOffset++;
                }

            }

        }
    }

    // 
    // Grayscale samples whose bit depth is not 1, 2, 4, 8 or 16
    // 
    private static class GrayscaleConverter extends BaseConverter {
        /**
         * grayLevels is the flat row from the lookup table. The channel decoder unpacks one sample
         * per pixel at any bit depth.
         */
        private final int[] grayLevels;
        private final BlockFilter channelConverter;

        public GrayscaleConverter(int b, int w, int h, int[] grayLevels, Rectangle2 sourceInfo, BlockFilter channelConverter) {
            super(b, w, h, sourceInfo.copy());
            this.grayLevels = grayLevels;
            this.channelConverter = channelConverter;
        }

        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                int[] array = new int[1];
                array[0] = dataOffset;
                byte[] pixel = channelConverter.filter(data, array);
                dataOffset = array[0];
                // The decoder's first byte, read as unsigned, is the index into grayLevels.
                int sampleValue = pixel[0] & 0xFF;
                colors[offset[0]++] = grayLevels[sampleValue];
            }

        }


        @Override
        protected void resetState() {
            channelConverter.flush();
        }


        @Override
        protected void skipRows(byte[] data, int dataOffset, int bitStart, int pixels) {
            channelConverter.writeBlock(data, dataOffset, bitStart, pixels);
        }
    }

    // 
    // Fallback that packs the raw sample bytes into the color value
    // 
    private static class PackedConverter extends BaseConverter {
        /**
         * The whole bytes of one pixel. For depths below 8 bits this is 0, and the loop below
         * writes nothing but still advances offset[0].
         */
        protected final int bytesPerPixel;

        protected PackedConverter(int b, int w, int h, Rectangle2 sourceInfo) {
            super(b, w, h, sourceInfo);
            bytesPerPixel = b / 8;
        }

        @Override
        protected void convertRow(int[] colors, int[] offset, byte[] data, int dataOffset, int bitStart, int pixels) {
            for (int i = 0; i < pixels; i++) {
                // Bytes are ORed in from bit 24 downward, so 24 bits 0x11 0x22 0x33 add 0x11223300
                // to the slot. The existing value of the slot is kept in the ORed bits.
                for (int q = 0; q < bytesPerPixel; q++)
                    colors[offset[0]] |= (0xFF & data[dataOffset++]) << (24 - 8 * q);
                offset[0]++;
            }

        }
    }

    // 
    // Channel decoder that accumulates horizontal differences
    // 
    private static class ShortChannelDecoder extends BitFieldDecoder {
        /**
         * Last decoded value per channel. readChannel hands it to unpackBits as the base that the
         * next difference is added to, and writeChannel stores the new sum.
         */
        private final byte[] shortValues;

        public ShortChannelDecoder(int[] bits, double[] channelConversionFunction) {
            super(bits, channelConversionFunction);
            shortValues = new byte[bits.length];
        }


        /**
         * Clears the sums and then the bit state of the base decoder, once per row.
         */
        @Override
        public void flush() {
            for (int i = 0; i < shortValues.length; i++)
                shortValues[i] = 0;

            super.flush();
        }


        @Override
        protected int readChannel(int channel) {
            return shortValues[channel] & 0xFF;
        }


        @Override
        protected void writeChannel(int channel, byte value) {
            shortValues[channel] = value;
        }


        /**
         * Runs a full unpack with a null target, so the running sums, the bit buffer and the bit
         * offset all move past the skipped pixels. Unlike the base writeBlock, it reads the data.
         */
        @Override
        public void writeBlock(byte[] data, int offset, int skipValue, int pixels) {
            // Unpack without output, only to advance the accumulated values
            int[] array = new int[1];
            array[0] = offset;
            unpackBits(null, data, array, skipValue, pixels);
            int end = array[0];
        }
    }

    // 
    // Unpacks bit-packed channels and scales each of them to 8 bits
    // 
    private static class BitFieldDecoder implements BlockFilter {
        /**
         * channelBits are read as unsigned 16-bit depths, and channelScales stretch each channel
         * to 8 bits. bitCount and bitBuffer hold bits that have been read but not yet extracted.
         * bitOffset is the position inside the current byte, carried between filter calls.
         */
        private final int[] channelBits;
        private final double[] channelScales;
        private int totalBits;
        private int bitCount;
        private int bitBuffer;
        private int bitOffset;

        public BitFieldDecoder(int[] channelBits, double[] channelScales) {
            // Every channel needs its own scale, so arrays of different lengths are rejected.
            if (channelBits.length != channelScales.length) {
                throw new ArgumentException2("The channelBits and channelConversionFunction lengths are different.");
            }

            this.channelBits = channelBits;
            this.channelScales = channelScales;
            // totalBits is the bits per pixel, for example 16 for {5, 6, 5}.
            for (int i = 0; i < channelBits.length; i++) {
                totalBits += channelBits[i] & 0xFFFF;
            }

        }


        @Override
        public void flush() {
            bitCount = 0;
            bitBuffer = 0;
            bitOffset = 0;
        }


        /**
         * Decodes one pixel starting at inputOffset[0] and advances the offset.
         */
        @Override
        public byte[] filter(byte[] input, int[] inputOffset) {
            // Returns one byte per channel and starts reading at the stored bit offset, so
            // consecutive calls walk through a row.
            byte[] output = new byte[channelBits.length];
            unpackBits(output, input, inputOffset, bitOffset, 1);
            return output;
        }


        @Override
        public int[] getCodes() {
            return channelBits;
        }


        /**
         * Only moves the bit offset within a byte, past the skipped bits. Example: 3 pixels of 15
         * bits with skipValue 0 give 45 % 8 = 5. The byte offset and the buffer are not touched.
         */
        @Override
        public void writeBlock(byte[] data, int offset, int skipValue, int pixels) {
            bitOffset = ((pixels * totalBits) + skipValue) % 8;
        }


        /**
         * 0 here means no accumulation. ShortChannelDecoder overrides this to return the previous
         * value.
         */
        protected int readChannel(int channel) {
            return 0;
        }


        protected void writeChannel(int channel, byte value) {

        }


        /**
         * Reads the channels of the given number of pixels; target may be null.
         */
        protected void unpackBits(byte[] target, byte[] src, int[] srcOffset, int srcBitOffset, int pixels) {
            // mask keeps the unread low bits of the current byte. Example for {5, 6, 5}, one pixel
            // from bytes 0xF8 0x1F: the first byte yields 31 for red, which scales to 255. The
            // second byte completes green as 0 and blue as 31, which scales to 255. Then srcOffset
            // has advanced by 2.
            int mask = (1 << (8 - srcBitOffset)) - 1;
            int bits = pixels * totalBits;
            while (bits > 0) {
                int cc = 0;
                while (cc < channelBits.length) {
                    int channelLength = channelBits[cc] & 0xFFFF;
                    // Fill the bit buffer until it holds the whole channel
                    while (bitCount < channelLength) {
                        // The buffer shifts left by the bits taken from this byte. Old high bits
                        // are never cleared, but each extraction masks them away, and bitCount
                        // stays below the channel length plus 8.
                        bitBuffer <<= 8 - srcBitOffset;
                        bitBuffer |= ((int) (src[srcOffset[0]])) & 0xFF & mask;
                        int bitsToProcess = MathUtils.minInt(8 - srcBitOffset, bits);
                        // When the run ends inside the byte, the low bits belonging to later data
                        // are shifted off. For example, with 4 bits left at offset 0, the buffer
                        // is shifted right by 4.
                        if (srcBitOffset + bitsToProcess < 8)
                            bitBuffer >>= (8 - srcBitOffset - bitsToProcess);

                        bitCount += bitsToProcess;
                        bits -= bitsToProcess;
                        srcBitOffset += bitsToProcess;
                        if (srcBitOffset == 8) {
                            srcBitOffset = 0;
                            mask = 255; // all bits
                            srcOffset[0]++;
                        }

                        else
                        {
                            mask = (1 << (8 - srcBitOffset)) - 1;
                        }

                    }

                    // Extract and scale every channel that is complete in the buffer
                    while (bitCount >= channelLength) {
                        // Takes the top channelLength buffered bits, scales and rounds them to 8
                        // bits, and adds the previous value. The byte cast wraps the result modulo
                        // 256.
                        int currentChannelByte = ((int) (bitBuffer >> (bitCount - channelLength) &
                                ((1 << channelLength) - 1)));
                        byte extracted
                                =
                                (byte) ((int) ((channelScales[cc] * currentChannelByte + 0.5)) + readChannel(cc));
                        writeChannel(cc, extracted);
                        if (target != null)
                            target[cc] = extracted;

                        // next
                        cc++;
                        bitCount -= channelLength;
                        if (cc == channelBits.length)
                            break;

                        channelLength = channelBits[cc] & 0xFFFF;
                    }

                }

            }

            // The byte offset stays in srcOffset, and the bit offset is saved so the next filter
            // call continues from it.
            this.bitOffset = srcBitOffset;
        }
    }

    // 
    // Decodes packed sample bytes into ARGB colors, limited to the source rectangle when one is set.
    // Bytes that do not hold a whole sample are kept until the next call.
    // 
    public static abstract class BaseConverter implements StreamCoder {
        private final int bitsPerSample;
        private final int width;
        private final int height;
        /**
         * bitsPerRow rounds each row up to whole bytes. padBits are the unused bits at the end of
         * a row.
         */
        private final long bitsPerRow;
        private final long padBits;
        /**
         * Data held over between calls: either a copy of a partial sample, or a reference to the
         * caller's array when colors ran out. pendingLength is then the end index in that array,
         * and pendingBits counts the usable bits after pendingBitOffset.
         */
        private byte[] pendingBytes;
        private int pendingLength;
        private int pendingOffset;
        private int pendingBitOffset;
        private long pendingBits;
        /**
         * Input bytes still to discard before any decoding, such as rows above the source
         * rectangle.
         */
        private int skipBytes;
        /**
         * Bit position where the next run inside the source rectangle starts. It equals
         * bitPosition while inside the rectangle.
         */
        private long nextBoundary;
        private Rectangle2 sourceInfo = new Rectangle2();
        /**
         * position is the total number of bytes handed to process. bitPosition is the absolute bit
         * offset from the image start, including row padding.
         */
        private int position;
        private long bitPosition;

        /**
         * Example: width 3 at 4 bits uses 12 bits per row, so padBits is 4 and bitsPerRow is 16.
         * Width 10 at 8 bits gives 80 and no padding. width * b is computed as an int.
         */
        protected BaseConverter(int b, int w, int h, Rectangle2 sourceInfo) {
            width = w;
            height = h;
            // Rows are padded to whole bytes
            padBits = (8 - ((width * b) % 8)) % 8;
            bitsPerRow = (((width * b) + 7) / 8) * 8;
            bitsPerSample = b;
            sourceInfo.copyTo(this.sourceInfo);
            // Rows above the rectangle's top are skipped as whole bytes, for example y 3 with
            // 80-bit rows skips 30 bytes.
            skipBytes = (int) ((this.sourceInfo.getY() * bitsPerRow) / 8);
        }


        @Override
        public int getPosition() {
            return position;
        }


        protected int getBitsPerSample() {
            return bitsPerSample;
        }


        /**
         * Returns true whenever bytes are held from an earlier call. That is either a partial
         * sample waiting for more input, or unconverted data left when colors filled up.
         */
        @Override
        public boolean isDone() {
            return pendingBytes != null;
        }


        /**
         * Converts pending data that still holds at least one whole sample.
         */
        @Override
        public void transform(int[] colors, int[] offset) {
            // Continues a conversion that stopped because colors was full. Call it with room in
            // colors until fewer bits than one sample remain, and only then call process again.
            if (pendingBytes != null && pendingBits >= bitsPerSample)
                decodeRange(colors, offset, pendingBytes, pendingOffset, pendingLength);

        }


        /**
         * Example: top 2 and left 3 with 80-bit rows and 8-bit samples give bit 184. Clearing
         * skipBytes means the next byte is decoded at once.
         */
        @Override
        public void setRange(int left, int top) {
            bitPosition = top * bitsPerRow +
                    (long) left * bitsPerSample;
            skipBytes = 0;
        }


        /**
         * Example: rectangle y 10, level 4 and 80-bit rows give bit 320 and skipBytes 60. A level
         * at or below the rectangle top gives zero or less, which skips nothing.
         */
        @Override
        public void setLevel(int level) {
            bitPosition = level * bitsPerRow;
            skipBytes = (int) (((long) sourceInfo.getY() - level) * bitsPerRow / 8);
        }


        /**
         * Converts the first endOffset bytes of bottomLine into colors starting at offset[0].
         */
        @Override
        public void process(byte[] bottomLine, int endOffset, int[] colors, int[] offset)
        {
            // offset[0] is read and advanced in place. colors must have room at offset[0],
            // endOffset must not be negative, and only bottomLine[0..endOffset) is read.
            if (colors == null) throw
                    new ArgumentNullException2("colors");

            if (colors.length - offset[0] <= 0)
                throw new ArgumentOutOfRangeException2("colors", "Cannot fill colors. Check the incoming array.");

            if (endOffset < 0) throw new ArgumentOutOfRangeException2("endOffset", "Expected positive integer.");

            int bottomLineOffset = 0;
            // Owed skip bytes are consumed first and counted in bitPosition. For example, with 100
            // owed and 40 given, all 40 are dropped and 60 remain, so this call decodes nothing.
            if (skipBytes > 0) {
                int skipped = MathUtils.minInt(endOffset, skipBytes);
                bottomLineOffset += skipped;
                bitPosition += skipped * 8;
                skipBytes -= skipped;
            }

            else if (pendingBytes != null) {
                // Pending whole samples mean transform was not called after colors filled up.
                // process throws rather than drop that data.
                if (pendingBits >= bitsPerSample)
                    throw new InvalidOperationException2("The method Convert was called incorrectly. Method FillLeftValues should be called first as there is some data pending to fill.");

                // Calculate how much pending bytes it should be
                long need = ((bitsPerSample - pendingBits) + 7) / 8;
                // Take bytes
                long possibleRead = MathUtils.minLong(endOffset - bottomLineOffset, need);
                // Example: 24-bit samples with 8 pending bits need (16 + 7) / 8 = 2 bytes. With
                // only 1 byte available, the pending array grows by it and the sample stays
                // incomplete until the next call, which then needs 1 byte.
                long totalLength = pendingLength + possibleRead;
                byte[] takenBytes = new byte[(int) totalLength];
                int counter = 0;
                while (counter < pendingLength) {
                    takenBytes[counter] = pendingBytes[counter];
                    counter++;
                }

                while (counter < totalLength) {
                    takenBytes[counter] = bottomLine[bottomLineOffset++];
                    pendingLength++;
                    counter++;
                }

                pendingBytes = takenBytes;
                pendingBits += (possibleRead * 8);
                // The pending sample is complete now
                if (possibleRead == need) {
                    // The completed sample's row and column come from bitPosition. pendingCount is
                    // capped by the row end, or by the rectangle's right edge when a rectangle is
                    // set.
                    int pendingY = (int) (bitPosition / bitsPerRow);
                    int pendingX = (int) ((bitPosition % bitsPerRow) / bitsPerSample);
                    int pendingWidth = (int) (pendingBits / bitsPerSample);
                    int pendingCount;
                    if (sourceInfo.isEmpty())
                        pendingCount = MathUtils.minInt(width - pendingX, pendingWidth);

                    else
                        pendingCount =
                                MathUtils.minInt(sourceInfo.getRight() - pendingX, pendingWidth);

                    // A sample that opens a row restarts the predictor state.
                    if (pendingX == 0)
                        resetState();

                    // Samples left of the rectangle go to skipRows so the sums advance. Otherwise
                    // they are converted, limited to the room left in colors.
                    if (pendingX < sourceInfo.getX()) {
                        int skipped = MathUtils.minInt(sourceInfo.getX() - pendingX, pendingCount);
                        // Skip this data it is not needed
                        skipRows(takenBytes, pendingOffset, pendingBitOffset, skipped);
                        bitPosition += skipped * bitsPerSample;
                    }

                    else
                    { // Write pending values
                        int restPixels = MathUtils.minInt(pendingCount, colors.length - offset[0]);
                        pendingCount = restPixels;
                        convertRow(colors, offset, takenBytes, pendingOffset, pendingBitOffset, pendingCount);
                        // Finishing a row moves bitPosition to the next row start, which also
                        // passes over the pad bits.
                        if (pendingX + pendingCount == width)
                        {
                            pendingY++;
                            bitPosition = pendingY * bitsPerRow;
                        }

                        else
                        {
                            bitPosition += pendingCount * bitsPerSample;
                        }

                    }

                    if (bitPosition % 8 > 0)
                        // The last taken byte is only partly used, read it again
                        bottomLineOffset--;

                    // The pending state is cleared only here, after the sample is complete. An
                    // incomplete sample stays pending with the new bytes added.
                    pendingBytes = null;
                    pendingOffset = 0;
                    pendingLength = 0;
                    pendingBitOffset = 0;
                    pendingBits = 0;
                }

            }

            // Whatever remains after the skip or the pending merge is decoded from
            // bottomLineOffset on.
            if (bottomLineOffset < endOffset)
                decodeRange(colors, offset, bottomLine, bottomLineOffset, endOffset);

            // position grows by endOffset even when bytes were skipped or absorbed into pending
            // data.
            position += endOffset;
        }


        /**
         * Default for converters without running sums. It is called whenever a run starts at x 0.
         */
        protected void resetState() {
        }


        /**
         * decodeRange assumes that an implementation writes pixels colors from offset[0] and
         * advances offset[0] by that count. dataOffset and bitStart locate the first sample, and
         * bitStart is nonzero only for samples that do not fill whole bytes.
         */
        protected abstract void convertRow(int[] colors, int[] offset, byte[] stream, int dataOffset, int bitStart, int pixels);


        /**
         * Consumes samples without output, keeping any accumulated state in step.
         */
        protected void skipRows(byte[] stream, int dataOffset, int bitStart, int pixels) {

        }


        /**
         * Works on bytes[begin..end) starting at bitPosition. The loop ends when fewer bits than
         * one sample remain or colors is full, and savePending then decides what to keep.
         */
        private void decodeRange(int[] colors, int[] offset, byte[] bytes, int begin, int end) {
            int curY = (int) (bitPosition / bitsPerRow);
            int curX = (int) (bitPosition % bitsPerRow / bitsPerSample);
            // Past the last row or column nothing is decoded, and the pending state is left as it
            // was.
            if (curY >= height || curX >= width)
                return;

            int bitStart = (int) (bitPosition % 8);
            // Example: begin 0, end 3 and bitStart 4 leave 20 usable bits.
            long bitsLeft = ((long) end - begin) * 8 -
                    bitStart;
            while (bitsLeft >= bitsPerSample &&
                    offset[0] < colors.length) {

                int pixelCount = 0; // Tells how much pixels are there
                // Without a rectangle a run reaches to the row end. With one, advance first jumps
                // over outside data. A run is counted only when bitPosition sits at nextBoundary;
                // otherwise pixelCount stays 0 and the loop just recomputes the remaining bits.
                if (sourceInfo.isEmpty())
                    pixelCount =
                            MathUtils.minInt(width - curX, (int)
                            ((bitsLeft / bitsPerSample)));

                else
                {
                    int[] beginRef = new int[1];
                    beginRef[0] = begin;
                    int[] curXRef = new int[1];
                    curXRef[0] = curX;
                    int[] curYRef = new int[1];
                    curYRef[0] = curY;
                    advance(bytes, beginRef, bitsLeft, curXRef, curYRef);
                    begin = beginRef[0];
                    curX = curXRef[0];
                    curY = curYRef[0];
                    if (bitPosition == nextBoundary)
                    {
                        // Check how much values should we skip
                        bitStart = (int) (bitPosition % 8);
                        pixelCount = countPixels(begin, end, bitStart, curX);
                    }

                }

                // Convert the row; pixels - either width or what's left in the end of the colors array
                pixelCount = MathUtils.minInt(pixelCount, colors.length - offset[0]);
                if (pixelCount > 0)
                {
                    // A run that starts a row restarts the predictor state first.
                    if (curX == 0)
                        resetState();

                    convertRow(colors, offset, bytes, begin, bitStart, pixelCount);
                    // Advances by whole bytes only. For example, 3 samples of 4 bits from bitStart
                    // 4 move begin by 2, and the partly used byte stays current.
                    begin += (pixelCount * bitsPerSample + bitStart) / 8;
                    curX += pixelCount;
                    bitPosition += pixelCount * bitsPerSample;
                    // Example: width 3 at 4 bits ends a row halfway through its second byte.
                    // begin++ passes that byte, and bitPosition gains the 4 pad bits, reaching 16.
                    if (curX == width)
                    {
                        curX = 0;
                        curY++;
                        if (padBits > 0)
                        {
                            begin++;
                            bitPosition += padBits;
                        }

                    }

                }

                bitStart = (int) (bitPosition % 8);
                bitsLeft = ((end - begin) * 8) - bitStart;
            }

            // The loop's final begin, bit start and remaining bits decide whether the rest is
            // dropped, copied or referenced.
            savePending(bytes, begin, end, bitStart, bitsLeft, curX, curY);
        }


        /**
         * Moves the position past data outside of the source rectangle, up to the next boundary.
         */
        private void advance(byte[] stream, int[] begin, long bitsLeft, int[] curX, int[] curY) {
            // Inside the rectangle, the boundary is set to the current position, which tells
            // decodeRange to convert.
            if (sourceInfo.contains(curX[0], curY[0]))
            {
                nextBoundary = bitPosition;
            }

            else
            {
                // A new boundary is chosen only once the previous one is reached. Above the
                // rectangle it is the rectangle's top-left sample; below it, the image end; left
                // of it, the same row's left edge; past the right edge on the last rectangle row,
                // the image end; otherwise, the next row's left edge.
                if (bitPosition >= nextBoundary)
                {
                    if (curY[0] < sourceInfo.getY())
                    {
                        nextBoundary = sourceInfo.getY() * bitsPerRow +
                                sourceInfo.getX() * bitsPerSample;
                    }

                    else if (curY[0] >= sourceInfo.getBottom())
                    {
                        nextBoundary = height * bitsPerRow;
                    }

                    else if (curX[0] < sourceInfo.getX())
                    {
                        nextBoundary = curY[0] * bitsPerRow +
                                sourceInfo.getX() * bitsPerSample;
                    }

                    else if (curY[0] + 1 == sourceInfo.getBottom())
                    {
                        nextBoundary = height * bitsPerRow;
                    }

                    else
                    {
                        nextBoundary = ((curY[0] + 1) * bitsPerRow +
                                sourceInfo.getX() * bitsPerSample);
                    }

                }

                // The jump is limited by the available bits and by the boundary: first whole rows,
                // then, if the rest reaches past the row end, up to the next row start, then whole
                // samples. Example: 80-bit rows, rectangle x 2, y 1, right 7, bottom 3, starting
                // at bit 0 with 800 bits: the boundary is 96 and every step stops there.
                long maxPossible = MathUtils.minLong(bitPosition + ((bitsLeft / bitsPerRow) * bitsPerRow),
                        nextBoundary);
                long remainingBits = bitsLeft - (maxPossible - bitPosition);
                if (maxPossible % bitsPerRow + remainingBits >= bitsPerRow)
                {
                    // What's remaining is more than a scanline
                    long other = MathUtils.minLong((maxPossible + (bitsPerRow - (maxPossible % bitsPerRow))),
                            nextBoundary);
                    remainingBits -= other - maxPossible;
                    maxPossible = other;
                }

                long further = MathUtils.minLong(maxPossible + ((remainingBits / bitsPerSample) * bitsPerSample),
                        nextBoundary);
                int newY = (int) (further / bitsPerRow);
                int newX = (int) ((further % bitsPerRow) / bitsPerSample);
                // Counts the whole bytes crossed between the old and the new position, so begin
                // stays aligned with bitPosition. In the example above, that is 12 bytes.
                int pendingSkip = (int) (further / 8 - (bitPosition / 8));
                begin[0] += pendingSkip;
                // When the new position lands inside a rectangle row past x 0, the skipped samples
                // of that row are fed to skipRows so predictor sums are right. In the example
                // above, the sums restart and row 1's first two samples are fed from its first
                // byte.
                if (newY >= sourceInfo.getY() &&
                        newY < sourceInfo.getBottom() &&
                        newX < sourceInfo.getRight() && newX > 0)
                {
                    // Feed the skipped samples of the row so that accumulated values stay valid
                    if (curY[0] < newY)
                    {
                        int rowBegin = (int) ((further - newY * bitsPerRow) / 8);
                        resetState();
                        skipRows(stream, begin[0] - rowBegin, 0, newX);
                    }

                    else
                    {
                        if (curX[0] == 0)
                            resetState();

                        skipRows(stream, begin[0] - pendingSkip, (int) (bitPosition % 8),
                                newX - curX[0]);
                    }

                }

                curX[0] = newX;
                curY[0] = newY;
                bitPosition = further;
            }
        }


        /**
         * Whole samples left in the buffer, capped by the rectangle's right edge. For example, 5
         * bytes of 8-bit samples from bitStart 0 with curX 4 and right 7 give min(5, 3) = 3.
         */
        private int countPixels(long begin, long end, long bitStart, int curX) {
            return MathUtils.minInt((int) (((end - begin) * 8 -
                    bitStart) / bitsPerSample),
                    sourceInfo.getRight() - curX);
        }


        /**
         * Keeps the unconverted rest of the data for the next call, or drops it.
         */
        private void savePending(byte[] bottomLine, int begin, int end, int bitStart, long bitsLeft, int curX, int curY) {
            // All bytes were used, so nothing is kept.
            if (end == begin)
            {
                // No more info
                pendingBytes = null;
                pendingLength = 0;
                pendingOffset = 0;
                pendingBitOffset = 0;
                pendingBits = 0;
            }

            else if (bitsLeft < bitsPerSample)
            {
                // With a rectangle, a leftover partial sample that lies above, below or right of
                // it is dropped.
                if (!sourceInfo.isEmpty() && !sourceInfo.contains(curX, curY)
                        && (curY < sourceInfo.getY() || curY >= sourceInfo.getBottom() || curX >= sourceInfo.getRight()))
                {
                    // The rest lies outside of the source rectangle: skip to the next row
                    bitPosition += bitsLeft;
                    // The rest of the current row is skipped as whole bytes. For example,
                    // bitPosition 250 in 80-bit rows leaves 70 bits, so 8 bytes are skipped.
                    skipBytes = (int) ((bitsPerRow - bitPosition % bitsPerRow) / 8);
                    pendingBytes = null;
                    pendingLength = 0;
                    pendingOffset = 0;
                    pendingBitOffset = 0;
                    pendingBits = 0;
                }

                else
                {
                    // Less than one sample is left; keep it for the next call
                    pendingLength = (int) ((long) end - begin);
                    // The partial sample is copied, so the caller may reuse bottomLine after this
                    // call.
                    pendingBytes = new byte[pendingLength];
                    // Copy bytes
                    for (int i = 0; i < pendingLength; i++)
                        pendingBytes[i] = bottomLine[begin++];

                    pendingOffset = 0;
                    pendingBitOffset = bitStart;
                    pendingBits = bitsLeft;
                }
            }

            else if (bitsLeft >= bitsPerSample)
            {
                // The colors array is full; keep a reference to the rest
                pendingLength = end;
                // Here bottomLine itself is kept, not copied, so the caller must leave it
                // unchanged until transform has used it. pendingLength holds the end index rather
                // than a length.
                pendingBytes = bottomLine;
                pendingOffset = begin;
                pendingBitOffset = bitStart;
                pendingBits = bitsLeft;
            }

        }
    }

}
