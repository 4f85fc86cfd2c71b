/*
 * Turns decoded TIFF strip or tile bytes into packed 32-bit ARGB pixels. The abstract base reads
 * image geometry, strip or tile offsets, tile size and a background colour from TiffOptions.
 * createLut builds a lookup table for the grayscale and palette photometric values, and
 * createConverter then picks a ColorConverter from the photometric value, bits per sample, alpha
 * storage and predictor. Every ScanlineConverter subclass shares one bit-position engine:
 * fillColors is fed successive chunks of raw bytes, tracks row and column across calls, skips
 * bytes outside the crop region, and keeps a partial pixel pending between chunks. Whole pixels go
 * to the subclass's convertRow, and predictor converters keep running sums that onRowStart clears
 * and advanceState replays over skipped pixels.
 */
package com.belvovio.signature.internal.tiff.codec;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageIndexException;
import com.belvovio.signature.internal.fileformats.tiff.TiffDataType;
import com.belvovio.signature.internal.fileformats.tiff.TiffFrame;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.shared.engine.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.shared.engine.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.shared.engine.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.shared.engine.imaging.internal.bytes.ItemRecord;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SourcePair;
import com.belvovio.signature.internal.shared.engine.imaging.internal.colorconversion.ChannelConverter;
import com.belvovio.signature.internal.shared.engine.imaging.internal.colorconversion.ColorConverter;
import com.belvovio.signature.internal.shared.engine.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.shared.engine.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.shared.engine.imaging.internal.lookupconversion.LookupConverterBase;
import com.belvovio.signature.internal.streams.sources.StreamSource;
import com.belvovio.signature.internal.system.io.MemoryStream;

/**
 * Holds the frame geometry and tag-derived layout that the factory methods share. Each converter
 * is given the tile size when isTiled is set and the image size otherwise, so one converter
 * instance handles one tile or one whole image.
 */
public abstract class TiffColorConverter implements SourcePair
{
    private TiffOptions options;

    private final int compression;
    private int width;
    private int height;
    /**
     * Set only by a tag with id 323 whose value casts to a non-empty int array. Once set, every
     * create*Converter method switches to the tile dimensions.
     */
    protected boolean isTiled;
    protected int tileWidth;
    protected int tileLength;
    /**
     * These start as the cached long arrays for ids 273 and 279, and the constructor loop replaces
     * them with the arrays cached under 324 and 325 when tags with those ids exist.
     */
    protected long[] offsets;
    protected long[] byteCounts;

    /**
     * The components of backgroundArgb are split out once here, so blendBackground does not unpack
     * the colour for every pixel.
     */
    private int backgroundRed;
    private int backgroundGreen;
    private int backgroundBlue;
    private int backgroundArgb;

    private StreamSource primarySource;
    private StreamSource secondarySource;
    private boolean complete;
    private TiffFrame tiffFrame;

    /**
     * Validates options, caches the background colour and compression, and scans the tag list once
     * for layout values. A null options throws ArgumentNullException2. A getBitsPerPixel of 0
     * throws ImageIndexException, because the LUT builders later divide 8 by the bit depth.
     */
    protected TiffColorConverter(TiffOptions options, int width, int height)
    {
        if (options == null)
            throw new ArgumentNullException2("options");
        if (options.getBitsPerPixel() == 0)
            throw new ImageIndexException("The bits per sample are not defined.");


        backgroundArgb = options.getColorContext().toArgb();
        // Example: an ARGB of 0xFF336699 gives red 0x33, green 0x66 and blue 0x99. The top alpha
        // byte survives only inside backgroundArgb.
        backgroundRed = (backgroundArgb >> 16) & 0xFF;
        backgroundGreen = (backgroundArgb >> 8) & 0xFF;
        backgroundBlue = backgroundArgb & 0xFF;

        compression = options.getCompression();
        this.options = options;
        // These are the defaults. The loop below swaps in the arrays cached under ids 324 and 325
        // when tags with those ids are present, so those tags win over the defaults.
        this.offsets = options.getCachedLongArray(273);
        this.byteCounts = options.getCachedLongArray(279);

        for (TiffDataType tag : getOptions().getTags())
        {
            if (tag.getTagId() == 324)
                this.offsets = getOptions().getCachedLongArray(324);
            if (tag.getTagId() == 325)
                this.byteCounts = getOptions().getCachedLongArray(325);

            if (tag.getTagId() == 322)
            {
                int[] tmp = TypeHelper.cast(tag.getValue(), int[].class);
                if (tmp != null)
                {
                    // Only the first value is used, masked to its low 16 bits so that it is read
                    // as an unsigned 16-bit size.
                    if (tmp.length > 0)
                        this.tileWidth = tmp[0] & 0xFFFF;
                }
            }

            if (tag.getTagId() == 323)
            {
                int[] tmp = TypeHelper.cast(tag.getValue(), int[].class);
                if (tmp != null)
                {
                    if (tmp.length > 0)
                    {
                        // Only this tag sets isTiled. A tag list with a 322 entry but no 323 entry
                        // keeps tileWidth, yet the image is still handled as striped.
                        this.tileLength = tmp[0] & 0xFFFF;
                        this.isTiled = true;
                    }
                }
            }

            this.width = width;
            this.height = height;
        }
    }


    @Override
    public StreamSource getFirstSource()
    {
        return primarySource;
    }

    @Override
    public StreamSource getSecondSource()
    {
        return secondarySource;
    }

    @Override
    public boolean hasData()
    {
        return complete;
    }

    public void setTiffFrame(TiffFrame tiffFrame) {
        this.tiffFrame = tiffFrame;
    }

    /**
     * True only when premultiplication is requested, extra samples are present and alpha storage
     * is 1. Alpha storage 1 is also the case that createRgbaConverter and createCmykConverter send
     * to the converters that divide colour by alpha.
     */
    public boolean isPremultiplied()
    {
        return options.getPremultiplyComponents() &&
               options.isExtraSamplesPresent() &&
               options.getAlphaStorage() == 1;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }


    public TiffOptions getOptions()
    {
        return options;
    }

    public int getCompression()
    {
        return compression;
    }


    /**
   * Gets the rows per strip.
   * 
   * @return The rows per strip.
   **/
    public int getRowsPerStrip()
    {
        return computeRowsPerStrip(options);
    }


    public static int computeRowsPerStrip(TiffOptions options)
    {
        // Both the image length and the stored rows-per-strip are treated as unsigned 32-bit
        // numbers by masking with 0xffffffffL.
        int imageLength = (int)(options.getImageLength() & 0xffffffffL);
        long rowsPerStrip = options.getRowsPerStrip();

        int rows_per_strip;
        // Example: a stored value of 0xFFFFFFFF is 4294967295 when read unsigned. That is above
        // Integer.MAX_VALUE, so it becomes Integer.MAX_VALUE here and is then cut to imageLength
        // below.
        if ((rowsPerStrip & 0xFFFFFFFFL) > Integer.MAX_VALUE)
            rows_per_strip = Integer.MAX_VALUE; // Handle integer overflow
        else
            rows_per_strip = (int)(rowsPerStrip & 0xffffffffL);

        // Zero, or any value taller than the image, means the whole image is a single strip. For
        // an image 100 rows tall, 0 or 500 both give 100, while 16 stays 16.
        if ((rows_per_strip == 0) || (rows_per_strip > imageLength))
        {
            rows_per_strip = imageLength;
        }

        return rows_per_strip;
    }

    /**
   * Creates the color lookup table for the grayscale and palette photometrics, or null for the other ones.
   **/
    public static int[][] createLut(TiffOptions options)
    {
        int[][] lut = null;
        // Photometric 0 and 1 get a generated gray ramp and 3 gets the stored palette. Values 2,
        // 5, 6, 8 and 10, and any unlisted value, return null because their converters decode
        // colour values directly.
        switch (options.getPhotometric())
        {
            case 0:
            case 1:
                lut = createGrayscaleLut(options);
                break;
            case 3:
                lut = createPaletteLut(options);
                break;
            case 2:
            case 6:
            case 5:
            case 8:
            case 10:
                break;
        }

        return lut;
    }

    /**
   * Creates the raw data to color data converter for the photometric of the options.
   **/
    public ColorConverter createConverter(TiffOptions options, int[][] lut, Rectangle2 region)
    {
        ColorConverter converter = null;
        // The returned converter is sized from isTiled. createLut must be called with the same
        // options, because 0, 1 and 3 read the lut and a null lut throws inside
        // createPaletteConverter.
        switch (options.getPhotometric())
        {
            case 0:
            case 1:
            case 3:
                converter = createPaletteConverter(options, lut, region);
                break;
            case 6:
                converter = createYCbCrConverter(options, region);
                break;
            case 2:
                converter = createRgbaConverter(options, region);
                break;
            case 5:
                // When ink names are present this case produces no converter, and the null check
                // below turns that into ImageIndexException. Photometric 10 and unlisted values
                // end up at the same check.
                if (options.getInkNames() == null)
                {
                    converter = createCmykConverter(options, region);
                }
                break;
            case 8:
                converter = createCieLabConverter(options, region);
                break;

        }

        if (converter == null)
            throw new ImageIndexException("The specified Tiff file format options are not supported. Cannot create raw data to color data converter.");

        return converter;
    }


    /**
     * Flattens count ARGB pixels, starting at offset, onto the background colour in place. A fully
     * transparent pixel becomes backgroundArgb and an opaque one is left unchanged. A partial
     * pixel is mixed per channel as c*alpha/255 + bg*(255-alpha)/255 using integer division, then
     * stored with alpha 255. Example: alpha 128, red 200 and background red 255 give 100 + 127 =
     * 227.
     */
    protected void blendBackground(int[] colors, int offset, int count)
    {
        int end = offset + count;
        for (int i = offset; i < end; i++)
        {
            int alpha = (colors[i] >> 24) & 0xff;
            if (alpha == 0)
            {
                colors[i] = backgroundArgb;
            }
            else if (alpha != 255)
            {
                int r = (colors[i] >> 16) & 0xff;
                int g = (colors[i] >> 8) & 0xff;
                int b = colors[i] & 0xff;

                r = (byte)((r * alpha / 255) + (backgroundRed * (255 - alpha) / 255)) & 0xFF;
                g = (byte)((g * alpha / 255) + (backgroundGreen * (255 - alpha) / 255)) & 0xFF;
                b = (byte)((b * alpha / 255) + (backgroundBlue * (255 - alpha) / 255)) & 0xFF;

                if (r < 0x00) r = 0;
                else if (r > 0xFF) r = 0xFF;

                if (g < 0x00) g = 0;
                else if (g > 0xFF) g = 0xFF;

                if (b < 0x00) b = 0;
                else if (b > 0xFF) b = 0xFF;

                colors[i] = (int)0xFF << 24 | r << 16 | g << 8 | b;
            }
        }
    }

    /**
     * Replaces each of length bytes starting at pos, in place, with its entry in
     * ItemRecord.bitReverseTable. The array index on the left is evaluated before pos++ on the
     * right, so each result lands in the byte it was read from.
     */
    public static void reverseBits(byte[] data, int pos, int length)
    {
        while (length-- > 0)
            data[pos] = ItemRecord.bitReverseTable[data[pos++] & 0xff];
    }


    /**
     * Builds a table from every possible byte (or 16-bit value) to the colours of the pixels
     * packed in it, so PaletteConverter can emit all pixels of a byte with one lookup. The colour
     * map must hold exactly 2^bitsPerPixel entries, otherwise ImageIndexException is thrown. The 8
     * / bitsPerSample division requires a nonzero bit depth.
     */
    public static int[][] createPaletteLut(TiffOptions options)
    {
        int bitsPerSample = options.getBitsPerPixel();
        int pixelsInByte = 8 / bitsPerSample;
        int paletteSize = 256;
        int maxColorValue = 8;

        // A 16-bit sample fills a whole 16-bit value per pixel. The table therefore has 65536 rows
        // with one colour each, and the shift base in maxColorValue is 16 instead of 8.
        if (bitsPerSample == 16)
        {
            pixelsInByte = 1;
            paletteSize = 65536;
            maxColorValue = 16;
        }

        // For 4 bits the colour map must hold 16 entries, and for 16 bits it must hold 65536.
        int colorMapSize = TypeHelper.toInt(MathUtils.pow(2, bitsPerSample));
        ColorPalette map = options.getPixelFormat();
        if (map == null)
            throw new ImageIndexException("The color map is not defined in the palettized image.");
        if (map.getEntriesCount() != colorMapSize)
            throw new ImageIndexException("Color map entries must contain 2**(bits per sample) values.");
        int[] indexedColorPalette = map.getArgb32Entries();
        boolean isSupportedBpp = bitsPerSample == 1 ||
                bitsPerSample == 2 ||
                bitsPerSample == 4 ||
                bitsPerSample == 8 ||
                bitsPerSample == 16;

        int[][] lut;

        // With predictor 2 each pixel's index depends on the previous pixel, and other bit depths
        // cannot be split per byte. In those cases only the flat colour map is kept, in lut[0],
        // for Palette16PredictorConverter, Palette4BitPredictorConverter or
        // GrayscaleCurveConverter.
        if (options.getPredictor() == 2 || !isSupportedBpp)
        {
            lut = new int[1][];
            lut[0] = new int[colorMapSize];
            System.arraycopy(indexedColorPalette, 0, lut[0], 0, colorMapSize);

        }
        else
        {
            lut = new int[paletteSize][];

            int mask = (1 << bitsPerSample) - 1;
            for (int i = 0; i < paletteSize; i++)
            {
                lut[i] = new int[pixelsInByte];

                for (int k = 0; k < pixelsInByte; k++)
                {
                    // Pixel k of byte i lies k samples from the high end, so the byte is shifted
                    // right by maxColorValue - (k+1)*bitsPerSample and masked. Example with 2
                    // bits: i = 0xE4 (binary 11100100) gives shifts 6, 4, 2 and 0 and indices 3,
                    // 2, 1 and 0, so lut[0xE4] holds palette entries 3, 2, 1 and 0.
                    lut[i][k] = indexedColorPalette[(i >> maxColorValue - (k + 1) * bitsPerSample) & mask];
                }
            }
        }

        return lut;
    }

    /**
     * Generates a linear ramp of 2^bitsPerPixel opaque gray entries, then expands it per byte in
     * the same way as createPaletteLut. Photometric 1 runs from black up to white. Any other value
     * runs from white down to black, and createLut calls this only for 0 and 1.
     */
    private static int[][] createGrayscaleLut(TiffOptions options)
    {
        int bitsPerSample = options.getBitsPerPixel();
        int colorMapSize = TypeHelper.toInt(MathUtils.pow(2, bitsPerSample));
        int pixelsInByte = 8 / bitsPerSample;
        double maxColorValue = 1.0;
        int paletteSize = 256;
        int maxColorValuePow = 8;
        int maxColorValuePow2 = 255;

        // For 16-bit samples the ramp spans 0..65535, and each value is divided by 257 when it
        // becomes an 8-bit gray level. maxColorValuePow is the shift base for the per-byte
        // expansion.
        if (bitsPerSample == 16)
        {
            maxColorValue = 257.0;
            pixelsInByte = 1;
            paletteSize = 65536;
            maxColorValuePow = 16;
            maxColorValuePow2 = paletteSize;
        }

        int[] colorPalette = new int[colorMapSize];
        // This is the step between neighbouring entries. It is negative so that the default ramp
        // descends from colorEntryOffset. Example for 4 bits: -(255*1)/15 = -17, which gives 255,
        // 238, ..., 0. For 8 bits the step is -1, and for 16 bits it is -(255*257)/65535 = -1 in
        // 16-bit units.
        double colorEntrySpace = -(255 * maxColorValue) / (colorMapSize - 1);
        double colorEntryOffset = maxColorValuePow2;

        // Photometric 1 flips the ramp so that it starts at 0 and steps upward, making index 0
        // black. For 1 bit this gives the entries 0 and 255.
        if (options.getPhotometric() == 1)
        {
            colorEntryOffset = 0;
            colorEntrySpace *= -1;
        }

        for (int i = 0; i < colorMapSize; i++)
        {
            // Dividing by maxColorValue brings 16-bit ramp values back into 0..255, and 0.5 is
            // added before TypeHelper.toInt.
            int colorEntryValue = TypeHelper.toInt(colorEntryOffset / maxColorValue + 0.5);

            // The same level goes into red, green and blue with alpha 0xff, so every entry is an
            // opaque gray.
            colorPalette[i] = colorEntryValue << 8
                    | colorEntryValue << 16
                    | colorEntryValue
                    | 0xff000000;

            colorEntryOffset += colorEntrySpace;
        }

        boolean isSupportedBpp = bitsPerSample == 1 ||
                bitsPerSample == 2 ||
                bitsPerSample == 4 ||
                bitsPerSample == 8 ||
                bitsPerSample == 16;

        int[][] lut;

        if (options.getPredictor() == 2 || !isSupportedBpp)
        {
            lut = new int[1][];
            lut[0] = colorPalette;
        }
        else
        {
            lut = new int[paletteSize][];

            int mask = (1 << bitsPerSample) - 1;
            for (int i = 0; i < paletteSize; i++)
            {
                lut[i] = new int[pixelsInByte];


                for (int k = 0; k < pixelsInByte; k++)
                {
                    // The extraction matches createPaletteLut: shifting from maxColorValuePow
                    // takes the first pixel from the most significant bits of the byte.
                    lut[i][k] = colorPalette[(i >> maxColorValuePow - (k + 1) * bitsPerSample) & mask];
                }
            }
        }

        return lut;
    }

    /**
     * Chooses a converter for single-sample data such as grayscale levels or palette indices, by
     * bit depth and predictor. At 16 bits and at 1, 2, 4 or 8 bits, indices are read straight from
     * the bytes through the lut shape that the LUT builders made for the same predictor. Any other
     * depth goes through a ChannelConverter that unpacks one channel and looks the value up in
     * lut[0].
     */
    private ColorConverter createPaletteConverter(TiffOptions options, int[][] lut, Rectangle2 region)
    {
        if (lut == null)
            throw new ArgumentNullException2("lut");

        ColorConverter converter = null;
        // Tiled data is decoded one tile at a time, so the row geometry comes from the tile size.
        int width = isTiled ? this.tileWidth : this.width;
        int height = isTiled ? this.tileLength : this.getHeight();

        if (options.getBitsPerPixel() == 16)
        {
            if (options.getPredictor() == 2)
                converter = new Palette16PredictorConverter(options.getBitsPerPixel(), width, height, lut[0], region);
            else
                converter = new Palette16Converter(options.getBitsPerPixel(), width, height, lut, region);
        }
        else if (options.getBitsPerPixel() == 1 ||
                 options.getBitsPerPixel() == 2 ||
                 options.getBitsPerPixel() == 4 ||
                 options.getBitsPerPixel() == 8)
        {
            if (options.getPredictor() == 2)
                converter = new Palette4BitPredictorConverter(options.getBitsPerPixel(), width, height, lut[0], region);
            else
                converter = new PaletteConverter(options.getBitsPerPixel(), width, height, lut, region);
        }
        else
        {
            // Unpacking works from per-channel widths, so only one sample per pixel is accepted
            // here. For example, bitsPerSample {12} passes, while {12, 12} throws with the count 2
            // in the message.
            int[] bps = options.getBitsPerSample();
            if (bps.length != 1)
                throw new ImageIndexException(StringHelper.concat(new String[]{"The grayscale color converter supports only single channel. Found ", NumberFormatter.format(bps.length), " channels instead."}));


            // A scale of 1 keeps the unpacked sample as a raw index into lut[0].
            // ChannelBitsConverter stores the value in a byte, so the index
            // GrayscaleCurveConverter reads is at most 255.
            ChannelConverter channelConverter = createChannelConverter(options, bps, new double[]{1});
            converter = new GrayscaleCurveConverter(options.getBitsPerPixel(), width, height, lut[0], region, channelConverter);
        }

        return converter;
    }

    /**
     * Picks a converter for RGB data. Alpha storage 1 with four or more channels uses the
     * alpha-dividing converters, alpha storage 2 keeps alpha as stored, and otherwise three or
     * more channels give an opaque RGB converter. Each group has a byte-stride fast path when the
     * first channels are 8 bits wide and bitsPerPixel is a whole number of bytes, and uses a
     * ChannelConverter otherwise. Fewer than three channels return null, which createConverter
     * rejects.
     */
    private ColorConverter createRgbaConverter(TiffOptions options, Rectangle2 region)
    {
        ScanlineConverter converter = null;
        int[] bitsPerSample = options.getBitsPerSample();
        int bitsPerPixel = options.getBitsPerPixel();
        int width = isTiled ? this.tileWidth : this.width;
        int height = isTiled ? this.tileLength : this.getHeight();

        if (options.getAlphaStorage() == 1 && bitsPerSample.length >= 4)
        {
            // Example: bitsPerSample {8,8,8,8} with 32 bits per pixel takes the fast path.
            // {16,16,16,16} with 64 bits falls through to the channel converter, scaled by
            // 255/65535 per channel.
            if (bitsPerPixel >= 32 &&
                bitsPerPixel % 8 == 0 &&
                (bitsPerSample[0] & 0xFFFF) == 8 &&
                (bitsPerSample[1] & 0xFFFF) == 8 &&
                (bitsPerSample[2] & 0xFFFF) == 8 &&
                (bitsPerSample[3] & 0xFFFF) == 8)
            {
                if (options.getPredictor() == 2)
                    converter = new AlphaPredictorConverter(bitsPerPixel, width, height, region);
                else
                    converter = new AlphaConverter(bitsPerPixel, width, height, region);
            }
            else
            {
                double[] functions = computeChannelScales(bitsPerSample);
                ChannelConverter channelConverter = createChannelConverter(options, bitsPerSample, functions);
                converter = new AlphaChannelConverter(bitsPerPixel, width, height, region, channelConverter);
            }
        }
        else if (bitsPerSample.length >= 4 && options.getAlphaStorage() == 2)
        {
            if (bitsPerPixel >= 32 &&
                bitsPerPixel % 8 == 0 &&
                (bitsPerSample[0] & 0xFFFF) == 8 &&
                (bitsPerSample[1] & 0xFFFF) == 8 &&
                (bitsPerSample[2] & 0xFFFF) == 8 &&
                (bitsPerSample[3] & 0xFFFF) == 8)
            {
                if (options.getPredictor() == 2)
                    converter = new ArgbPredictorConverter(bitsPerPixel, width, height, region);
                else
                    converter = new ArgbConverter(bitsPerPixel, width, height, region);
            }
            else
            {
                double[] functions = computeChannelScales(bitsPerSample);
                ChannelConverter channelConverter = createChannelConverter(options, bitsPerSample, functions);
                converter = new ArgbChannelConverter(bitsPerPixel, width, height, region, channelConverter);
            }
        }
        else if (bitsPerSample.length >= 3)
        {
            if (bitsPerPixel >= 24 &&
                bitsPerPixel % 8 == 0 &&
                (bitsPerSample[0] & 0xFFFF) == 8 &&
                (bitsPerSample[1] & 0xFFFF) == 8 &&
                (bitsPerSample[2] & 0xFFFF) == 8)
            {
                if (options.getPredictor() == 2)
                    converter = new RgbPredictorConverter(bitsPerPixel, width, height, region);
                else
                    converter = new RgbConverter(bitsPerPixel, width, height, region);
            }
            else
            {
                double[] functions = computeChannelScales(bitsPerSample);
                ChannelConverter channelConverter = createChannelConverter(options, bitsPerSample, functions);
                converter = new RgbChannelConverter(bitsPerPixel, width, height, region, channelConverter);
            }
        }

        return converter;
    }

    /**
     * Builds CMYK converters. The ICC profile stream is passed as the alphaMap argument, and when
     * it is not null the converters pack the CMYK bytes as they are instead of turning them into
     * RGB. Alpha storage 1 has only the 8-bit fast path, so other depths return null and
     * createConverter throws. Alpha storage 0 also has a channel-unpacking path, and any other
     * alpha storage returns null.
     */
    private ColorConverter createCmykConverter(TiffOptions options, Rectangle2 region)
    {
        ScanlineConverter converter = null;
        int[] bitsPerSample = options.getBitsPerSample();
        int width = isTiled ? this.tileWidth : this.width;
        int height = isTiled ? this.tileLength : this.getHeight();

        if (options.getAlphaStorage() == 1 && bitsPerSample.length >= 4)
        {
            int bitsPerPixel = options.getBitsPerPixel();
            if (bitsPerPixel >= 32 &&
                        bitsPerPixel % 8 == 0 &&
                        (bitsPerSample[0] & 0xFFFF) == 8 &&
                        (bitsPerSample[1] & 0xFFFF) == 8 &&
                        (bitsPerSample[2] & 0xFFFF) == 8 &&
                        (bitsPerSample[3] & 0xFFFF) == 8)
            {
                if (options.getPredictor() == 2)
                    converter = new CmykAlphaPredictorConverter(options.getIccProfileStream(),
                            options.getBitsPerPixel(),
                            width,
                            height,
                            region);
                else
                    converter = new CmykAlphaConverter(options.getIccProfileStream(),
                            options.getBitsPerPixel(),
                            width,
                            height,
                            region);
            }

        }
        else if (bitsPerSample.length >= 4 && options.getAlphaStorage() == 0)
        {
            int bitsPerPixel = options.getBitsPerPixel();
            if (bitsPerPixel >= 32 &&
                        bitsPerPixel % 8 == 0 &&
                        (bitsPerSample[0] & 0xFFFF) == 8 &&
                        (bitsPerSample[1] & 0xFFFF) == 8 &&
                        (bitsPerSample[2] & 0xFFFF) == 8 &&
                        (bitsPerSample[3] & 0xFFFF) == 8)
            {
                if (options.getPredictor() == 2)
                    converter = new CmykPredictorConverter(options.getIccProfileStream(),
                            options.getBitsPerPixel(),
                            width,
                            height,
                            region);
                else
                    converter = new CmykConverter(options.getIccProfileStream(),
                            options.getBitsPerPixel(),
                            width,
                            height,
                            region);

            }
            else
            {
                double[] functions = computeChannelScales(bitsPerSample);
                ChannelConverter channelConverter = createChannelConverter(options, bitsPerSample, functions);
                converter = new CmykChannelConverter(options.getIccProfileStream(),
                        options.getBitsPerPixel(),
                        width,
                                height,
                                region,
                                channelConverter);
            }

        }

        return converter;
    }

    /**
     * Handles only alpha storage 0 with at least three channels. 8-bit L, a and b use the
     * byte-stride converters, other depths use the channel converter, and any other layout returns
     * null.
     */
    private ColorConverter createCieLabConverter(TiffOptions options, Rectangle2 region)
    {
        ScanlineConverter converter = null;
        int[] bitsPerSample = options.getBitsPerSample();
        int width = isTiled ? this.tileWidth : this.width;
        int height = isTiled ? this.tileLength : this.getHeight();

        if (bitsPerSample.length >= 3 && options.getAlphaStorage() == 0)
        {
            int bitsPerPixel = options.getBitsPerPixel();
            if (bitsPerPixel >= 24 &&
                        bitsPerPixel % 8 == 0 &&
                        (bitsPerSample[0] & 0xFFFF) == 8 &&
                        (bitsPerSample[1] & 0xFFFF) == 8 &&
                        (bitsPerSample[2] & 0xFFFF) == 8)
            {
                if (options.getPredictor() == 2)
                    converter = new CieLabPredictorConverter(options.getBitsPerPixel(), width, height, region);
                else
                    converter = new CieLabConverter(options.getBitsPerPixel(), width, height, region);
            }
            else
            {
                double[] functions = computeChannelScales(bitsPerSample);
                ChannelConverter channelConverter = createChannelConverter(options, bitsPerSample, functions);
                converter = new CieLabChannelConverter(options.getBitsPerPixel(), width, height, region, channelConverter);

            }
        }

        return converter;
    }

    /**
     * Uses the same selection rules as createCieLabConverter, and also hands options on to the
     * LookupConverterBase constructor.
     */
    private ColorConverter createYCbCrConverter(TiffOptions options, Rectangle2 region)
    {
        LookupConverterBase converter = null;
        int[] bitsPerSample = options.getBitsPerSample();
        int width = isTiled ? this.tileWidth : this.width;
        int height = isTiled ? this.tileLength : this.getHeight();


        if (bitsPerSample.length >= 3 && options.getAlphaStorage() == 0)
        {
            int bitsPerPixel = options.getBitsPerPixel();
            if (bitsPerPixel >= 24 &&
                        bitsPerPixel % 8 == 0 &&
                        (bitsPerSample[0] & 0xFFFF) == 8 &&
                        (bitsPerSample[1] & 0xFFFF) == 8 &&
                        (bitsPerSample[2] & 0xFFFF) == 8)
            {
                if (options.getPredictor() == 2)
                    converter = new YCbCrPredictorConverter(options.getBitsPerPixel(), width, height, region, options);
                else
                    converter = new YCbCrConverter(options.getBitsPerPixel(), width, height, region, options);
            }
            else
            {
                double[] functions = computeChannelScales(bitsPerSample);
                ChannelConverter channelConverter = createChannelConverter(options, bitsPerSample, functions);
                converter = new YCbCrChannelConverter(options.getBitsPerPixel(), width, height, region, options, channelConverter);
            }
        }

        return converter;
    }


    /**
     * Gives each channel the factor that stretches its full range onto 0..255, namely 255 /
     * (2^bits - 1). Examples: 1 bit gives 255, 4 bits give 17, 8 bits give 1 and 16 bits give
     * about 0.00389.
     */
    private double[] computeChannelScales(int[] bitsPerSample)
    {
        double[] channelConversionFunction = new double[bitsPerSample.length];

        double maxColorValue = 255;
        for (int i = 0; i < channelConversionFunction.length; i++)
        {
            channelConversionFunction[i] = maxColorValue / (MathUtils.pow(2, bitsPerSample[i] & 0xFFFFL) - 1);
        }

        return channelConversionFunction;
    }

    /**
     * Predictor 2 gets a converter that adds each unpacked channel value to the previous value of
     * the same channel. Otherwise values are taken as they are.
     */
    private ChannelConverter createChannelConverter(TiffOptions options, int[] bps, double[] channelConversionFunction)
    {
        ChannelConverter converter;
        if (options.getPredictor() == 2)
            converter = new ChannelPredictorConverter(bps, channelConversionFunction);
        else
            converter = new ChannelBitsConverter(bps, channelConversionFunction);
        return converter;
    }

    /**
     * Base for converters that walk raw bytes row by row. Positions are absolute bit offsets into
     * the strip or tile, and each row is padded to a whole byte. A subclass only turns a run of
     * whole pixels within one row into ARGB in convertRow. The predictor subclasses also override
     * onRowStart and advanceState to keep their running sums right when pixels are skipped.
     */
    public static abstract class ScanlineConverter implements ColorConverter
    {
        /**
         * Returns the sum of the length arguments of all fillColors calls made so far.
         */
        @Override
        public int getRowsFilled()
        {
            return rowsFilled;
        }

        private final int bitsPerPixel;
        private final int width;
        private final int height;
        /**
         * The row size in bits, rounded up to whole bytes. rowPadBits is the number of unused bits
         * at the end of each row. Example: width 5 at 4 bits per pixel gives 20 bits, so
         * byteAlignedRowBits is 24 and rowPadBits is 4. Width 8 at 8 bits gives 64 and 0.
         */
        private final long byteAlignedRowBits;
        private final long rowPadBits;

        protected int getBitsPerPixel()
        {
            return bitsPerPixel;
        }


        /**
         * Pending state covers bytes whose bits are not yet converted. That is either a tail
         * shorter than one pixel, which is copied, or the rest of a chunk left when the pixel
         * array filled up, which is kept as a reference to the caller's array. pendingOffset and
         * pendingBitOffset locate the first unread bit, and pendingBits counts the bits left from
         * there.
         */
        private byte[] pendingBytes;
        private int pendingLength;
        private int pendingOffset;
        private int pendingBitOffset;
        private long pendingBits;
        /**
         * The number of whole bytes to discard from the start of the next input. It is used to
         * jump over the rows above the region and the rest of rows beyond the region.
         */
        private int skipBytes;

        /**
         * The absolute bit position of the next pixel inside the region, set by advanceToBit.
         * Region pixels are converted only when bitPosition equals it.
         */
        private long markerBits;
        private Rectangle2 region = new Rectangle2();
        private int rowsFilled;
        /**
         * The absolute bit position of the next unread bit. The row is bitPosition /
         * byteAlignedRowBits, and the column is the remainder divided by bitsPerPixel.
         */
        private long bitPosition;


        protected ScanlineConverter(int bitsPerPixel, int width, int height, Rectangle2 region)
        {
            this.width = width;
            this.height = height;

            long totalRowBits = (long)width * bitsPerPixel;
            this.rowPadBits = (8 - totalRowBits % 8) % 8;
            this.byteAlignedRowBits = (totalRowBits + 7) / 8 * 8;
            this.bitsPerPixel = bitsPerPixel;


            region.copyTo(this.region);

            // Rows above the region are never converted, so their bytes are skipped up front.
            // Example: top 3 with 24-bit rows gives 9 bytes.
            this.skipBytes = (int)((long)this.region.getTop() * byteAlignedRowBits / 8);
        }

        /**
         * True whenever pending bytes are held, whether that is a partial pixel or whole pixels
         * waiting for flushPending.
         */
        @Override
        public boolean hasPendingData()
        {
            return pendingBytes != null;
        }

        /**
         * Converts the pixels left in a pending chunk that still holds at least one whole pixel,
         * writing from length[0] onward. The call goes through convertSegment, which ends in
         * storePending, so any part that still does not fit stays pending. It must run before the
         * next fillColors call while such data is pending.
         */
        @Override
        public void flushPending(int[] pixels, int[] length)
        {
            if (pendingBytes != null && pendingBits >= bitsPerPixel)
            {
                convertSegment(pixels, length, pendingBytes, pendingOffset, pendingLength);
            }
        }

        /**
         * Jumps to pixel x of row y and cancels any skip, leaving pending bytes as they are.
         * Example: y 2 and x 3, with 24-bit rows and 8 bits per pixel, give bit 48 + 24 = 72.
         */
        @Override
        public void seekTo(int x, int y)
        {
            bitPosition = (long)y * byteAlignedRowBits + (long)x * bitsPerPixel;
            skipBytes = 0;
        }

        /**
         * Moves to the start of row y and sets skipBytes to the bytes in the rows between y and
         * the region top. For y at or below the top the value is 0 or negative, and fillColors
         * skips only when it is positive.
         */
        @Override
        public void seekRow(int y)
        {
            bitPosition = (long)y * byteAlignedRowBits;
            skipBytes = (int)((long)(region.getTop() - y) * byteAlignedRowBits / 8);
        }

        /**
         * Consumes data[0..length) as the next chunk of the strip or tile and writes ARGB pixels
         * into pixels from offset[0], advancing offset[0]. A call first either skips pending
         * skipBytes or completes a pending partial pixel, never both, then converts the rest
         * through convertSegment. It throws for a null or full pixel array, a negative length, or
         * pending data that still holds a whole pixel flushPending has not converted.
         */
        @Override
        public void fillColors(byte[] data, int length, int[] pixels, int[] offset)
        {
            if (pixels == null)
                throw new ArgumentNullException2("colors");
            if (pixels.length - offset[0] <= 0)
            {
                throw new ArgumentException2("colors", "Cannot fill colors. Check the incoming array.");
            }
            if (length < 0)
                throw new ArgumentException2("endOffset", "Expected positive integer.");

            int sourceOffset = 0;
            // bitPosition still advances by 8 per skipped byte, so row and column stay in step
            // with the data.
            if (skipBytes > 0)
            {
                int skipped = MathUtils.min(length, skipBytes);
                sourceOffset += skipped;
                bitPosition += (long)(skipped * 8);
                skipBytes -= skipped;
            }
            else if (pendingBytes != null)
            {
                if (pendingBits >= bitsPerPixel)
                    throw new CoreBaseException("The method Convert was called incorrectly. Method FillLeftValues should be called first as there is some data pending to fill.");

                // The bytes still missing from the partial pixel, rounded up. Example: 24 bits per
                // pixel with 8 bits pending needs (24 - 8 + 7) / 8 = 2 bytes.
                long neededBytes = (bitsPerPixel - pendingBits + 7) / 8;
                long bytesTaken = MathUtils.min((long)length - sourceOffset, neededBytes);
                long newLength = pendingLength + bytesTaken;
                // The pending bytes and the newly taken ones are joined in a fresh array so the
                // pixel can be read contiguously. If this chunk is too short, the joined array
                // simply stays pending for the next call.
                byte[] bytes = new byte[(int)newLength];

                int pen = 0;
                for (; pen < pendingLength; pen++)
                    bytes[pen] = pendingBytes[pen];
                for (; pen < newLength; pen++)
                {
                    bytes[pen] = data[sourceOffset++];
                    pendingLength++;
                }

                pendingBytes = bytes;
                pendingBits += bytesTaken * 8;
                // Only a complete pixel is converted. Otherwise the loop above has already
                // consumed the whole chunk, and the joined bytes wait for more input.
                if (bytesTaken == neededBytes)
                {
                    //Converting pending segment

                    int row = (int)(bitPosition / byteAlignedRowBits);
                    // pixelCount is the number of pixels in the joined bytes, normally 1.
                    // availableColumns caps it at the row end or at the region's right edge.
                    int leftColumn = (int)((bitPosition % byteAlignedRowBits) / bitsPerPixel);
                    int pixelCount = (int)(pendingBits / bitsPerPixel);

                    int availableColumns;

                    if (region.isEmpty())
                    {
                        availableColumns = MathUtils.min(width - leftColumn, pixelCount);
                    }
                    else
                    {
                        availableColumns = MathUtils.min(region.getRight() - leftColumn, pixelCount);
                    }

                    // Column 0 means this pixel begins a new row, so the per-row state is reset
                    // first.
                    if (leftColumn == 0)
                        onRowStart();

                    // A pixel left of the region is not output, but advanceState still runs so
                    // that predictor sums include it.
                    if (leftColumn < region.getLeft())
                    {
                        int skipFormer = MathUtils.min(region.getLeft() - leftColumn, availableColumns);

                        advanceState(bytes, pendingOffset, pendingBitOffset, skipFormer);

                        bitPosition += (long)skipFormer * bitsPerPixel;
                    }
                    else
                    {
                        // The count is also limited by the space left in pixels.
                        int pixelsToSkip = MathUtils.min(availableColumns, pixels.length - offset[0]);

                        convertRow(pixels, offset, bytes, pendingOffset, pendingBitOffset, pixelsToSkip);

                        // When the pixel ended the row, the position moves to the start of the
                        // next row, which also drops that row's padding bits.
                        if (leftColumn + pixelsToSkip == width)
                        {
                            row++;
                            bitPosition = (long)row * byteAlignedRowBits;
                        }
                        else
                        {
                            bitPosition += (long)pixelsToSkip * bitsPerPixel;
                        }
                    }


                    // When the pixel ends mid-byte, the last byte taken also holds the start of
                    // the next pixel. sourceOffset therefore steps back one byte, and
                    // convertSegment rereads that byte at the new bit offset. Example: 12 bits per
                    // pixel with 8 bits pending takes 1 byte, and the pixel ends at bit 4 of it.
                    if (bitPosition % 8 > 0)
                        sourceOffset--;

                    pendingBytes = null;
                    pendingLength = pendingOffset = pendingBitOffset = 0;
                    pendingBits = 0;
                }
            }

            // Skipped bytes, completing bytes and everything already read all count in
            // sourceOffset, so only the unread tail is converted.
            if (sourceOffset < length)
            {
                convertSegment(pixels, offset, data, sourceOffset, length);
            }


            // The whole chunk length is added whichever branch ran.
            rowsFilled += length;
        }


        /**
         * Hook called when output for a new row starts, either at column 0 or after a jump into a
         * region row. Converters with per-row state reset it here.
         */
        protected void onRowStart()
        {
        }

        /**
         * Hook for count pixels that are passed over without output, starting at data[offset] and
         * bit bitOffset. Predictor converters must fold these pixels into their running values,
         * otherwise later pixels in the row decode wrongly.
         */
        protected void advanceState(byte[] data, int offset, int bitOffset, int count)
        {
        }

        /**
         * Writes count pixels of one row to pixels at pxIndex[0], reading from data at byte offset
         * and bit bitOffset, and advances pxIndex[0]. The caller ensures the pixels are whole, lie
         * inside the data and stay within one row.
         */
        protected abstract void convertRow(int[] pixels, int[] pxIndex, byte[] data, int offset, int bitOffset, int count);


        /**
         * Converts whole pixels from data[sourceOffset..length) at the current bitPosition until
         * either the data or the pixel array runs out, then passes the leftover to storePending.
         * Without a region it takes runs up to the end of each row. With a region, advanceToBit
         * first moves to the next in-region pixel, and only then is a run up to the region's right
         * edge converted.
         */
        private void convertSegment(int[] pixels, int[] offset, byte[] data, int sourceOffset, int length)
        {
            long remainingBits;
            int row, leftColumn;

            row = (int)(bitPosition / byteAlignedRowBits);
            leftColumn = (int)((bitPosition % byteAlignedRowBits) / bitsPerPixel);

            // Past the last row or column nothing is converted, and pending state is left
            // untouched.
            if (row >= height || leftColumn >= width)
                return;

            int bitOffset = (int)(bitPosition % 8);
            // These are the bits available from the current bit onward. length is an end index,
            // not a count.
            remainingBits = ((long)length - sourceOffset) * 8 - bitOffset;
            while (remainingBits >= bitsPerPixel && offset[0] < pixels.length)
            {
                int availableColumns;

                if (region.isEmpty())
                {
                    availableColumns = MathUtils.min(width - leftColumn, (int)(remainingBits / bitsPerPixel));
                }
                else
                {
                    // advanceToBit updates column, row and source offset through one-element
                    // arrays, which are copied back straight afterwards.
                    int[] lc = new int[]{leftColumn};
                    int[] rw = new int[]{row};
                    int[] so = new int[]{sourceOffset};
                    advanceToBit(data, so, remainingBits, lc, rw);
                    leftColumn = lc[0];
                    row = rw[0];
                    sourceOffset = so[0];

                    // advanceToBit stops at markerBits only when the chunk reaches that far.
                    // Otherwise it lands short of the region, and no pixels are converted in this
                    // round.
                    if (bitPosition == markerBits)
                    {
                        bitOffset = (int)(bitPosition % 8);
                        availableColumns = countFittingPixels(sourceOffset, length, bitOffset, leftColumn);
                    }
                    else
                    {
                        availableColumns = 0;
                    }
                }


                availableColumns = MathUtils.min(availableColumns, pixels.length - offset[0]);

                if (availableColumns > 0)
                {
                    if (leftColumn == 0)
                        onRowStart();


                    convertRow(pixels, offset, data, sourceOffset, bitOffset, availableColumns);

                    // The whole bytes passed, counting the starting bit offset. Example: 3 pixels
                    // of 4 bits starting at bit 4 give (12 + 4) / 8 = 2 bytes and end at bit 0.
                    sourceOffset += (int)(((long)availableColumns * bitsPerPixel + bitOffset) / 8);
                    leftColumn += availableColumns;
                    bitPosition += (long)availableColumns * bitsPerPixel;

                    if (leftColumn == width)
                    {
                        leftColumn = 0;
                        row++;
                        // At the row end the padding bits are skipped. When padding exists the row
                        // ends inside its last byte, and the pad is under 8 bits, so one byte step
                        // lands on the first byte of the next row. Example: width 5 at 4 bits ends
                        // at bit 20 in byte 2, and adding the 4 pad bits gives 24 and byte 3.
                        if (rowPadBits > 0)
                        {
                            sourceOffset++;
                            bitPosition += rowPadBits;
                        }
                    }
                }

                bitOffset = (int)(bitPosition % 8);
                remainingBits = ((long)length - sourceOffset) * 8 - bitOffset;
            }

            storePending(data, sourceOffset, length, bitOffset, remainingBits, leftColumn, row);
        }

        /**
         * The number of whole pixels left in the data, capped at the columns up to the region's
         * right edge. Example: 5 bytes from bit 0 at 8 bits give 5, but with leftColumn 2 and
         * right edge 4 the result is 2.
         */
        private int countFittingPixels(long sourceOffset, long length, long bitOffset, int leftColumn)
        {
            return MathUtils.min((int)(((length - sourceOffset) * 8 - bitOffset) / bitsPerPixel), region.getRight() - leftColumn);
        }

        /**
         * Decides what happens to the unread tail of a chunk. An empty tail clears pending state,
         * a tail shorter than a pixel is skipped or copied, and when the pixel array filled up
         * first a reference to the whole data is kept.
         */
        private void storePending(byte[] data, int sourceOffset, int length, int bitOffset, long remainingBits, int leftColumn, int row)
        {

            if (length == sourceOffset)
            {
                pendingBytes = null;

                pendingOffset = pendingLength = 0;
                pendingBitOffset = 0;
                pendingBits = 0;
            }
            else if (remainingBits < bitsPerPixel)
            {
                // Skipping the row if we are out of region bounds
                if (!region.isEmpty() &&
                    !region.contains(leftColumn, row) &&
                    (row < region.getTop() || row >= region.getBottom() || leftColumn >= region.getRight()))
                {
                    //Skipping the full row.

                    bitPosition += remainingBits;

                    // The tail is dropped: bitPosition moves to the end of the data, and skipBytes
                    // covers the rest of the current row so the next chunk resumes at a row start.
                    // Example: 24-bit rows with bitPosition 40 leave (24 - 16) / 8 = 1 byte to
                    // skip.
                    skipBytes = (int)((byteAlignedRowBits - bitPosition % byteAlignedRowBits) / 8);
                    pendingBytes = null;

                    pendingOffset = pendingLength = 0;
                    pendingBitOffset = 0;
                    pendingBits = 0;
                }
                else
                {
                    //Storing pending
                    pendingLength = (int)((long)length - sourceOffset);
                    // The partial pixel is copied into a new array and read from index 0, because
                    // it must last until fillColors joins it with the first bytes of the next
                    // chunk.
                    pendingBytes = new byte[pendingLength];
                    for (int i = 0; i < pendingLength; i++)
                    {
                        pendingBytes[i] = data[sourceOffset++];
                    }
                    pendingOffset = 0;
                    pendingBitOffset = bitOffset;
                    pendingBits = remainingBits;
                }
            }
            else if (remainingBits >= bitsPerPixel)
            {
                //Storing pending
                pendingLength = length;
                // Here the pixel array filled up while whole pixels were still unread, so the
                // caller's array itself is kept together with its offset and end. flushPending
                // reads those pixels from that array, so its contents must stay unchanged until
                // then.
                pendingBytes = data;
                pendingOffset = sourceOffset;
                pendingBitOffset = bitOffset;
                pendingBits = remainingBits;
            }
        }


        /**
         * With a region set, moves bitPosition, srcOffset, column and row toward markerBits, the
         * next in-region pixel, without going past the bits in the chunk. Inside the region it
         * only records the current position as the marker. Otherwise it chooses a marker, then
         * advances by whole rows, to the row end, and by whole pixels, each step capped at the
         * marker. When it lands inside the region mid-row, it replays the skipped pixels through
         * advanceState.
         */
        private void advanceToBit(byte[] data, int[] srcOffset, long remainingBits, int[] leftColumn, int[] row)
        {
            if (region.contains(leftColumn[0], row[0]))
            {
                markerBits = bitPosition;
            }
            else
            {
                //Calculating next bit seek position
                if (bitPosition >= markerBits)
                {
                    // Above the region the marker is the region's top-left pixel. At or below the
                    // bottom, or right of the region in its last row, the marker is the end of the
                    // image, so the rest is skipped. Left of the region it is the left edge in the
                    // same row, and right of the region it is the left edge of the next row.
                    if (row[0] < region.getTop())
                    {
                        markerBits = region.getTop() * byteAlignedRowBits + region.getLeft() * bitsPerPixel;
                    }
                    else if (row[0] >= region.getBottom())
                    {
                        markerBits = this.height * byteAlignedRowBits;
                    }
                    else if (leftColumn[0] < region.getLeft())
                    {
                        markerBits = row[0] * byteAlignedRowBits + region.getLeft() * bitsPerPixel;
                    }
                    else if (row[0] + 1 == region.getBottom())
                    {
                        markerBits = this.height * byteAlignedRowBits;
                    }
                    else
                    {
                        markerBits = (row[0] + 1) * byteAlignedRowBits + region.getLeft() * bitsPerPixel;
                    }

                }


                //Calculating next bit position
                long pos = MathUtils.min(this.bitPosition + (remainingBits / byteAlignedRowBits) * byteAlignedRowBits, markerBits);
                remainingBits -= pos - this.bitPosition;
                // When the remaining bits reach the end of the current row, the position first
                // steps to the row end, still capped at the marker, and then moves by whole pixels
                // into the next row.
                if (pos % byteAlignedRowBits + remainingBits >= byteAlignedRowBits)
                {
                    long rowEnd = MathUtils.min(pos + (byteAlignedRowBits - pos % byteAlignedRowBits), markerBits);
                    remainingBits -= rowEnd - pos;
                    pos = rowEnd;
                }

                pos = MathUtils.min(pos + (remainingBits / bitsPerPixel) * bitsPerPixel, markerBits);

                int newRow = (int)(pos / byteAlignedRowBits);
                int newColumn = (int)((pos % byteAlignedRowBits) / bitsPerPixel);

                // srcOffset moves by the number of byte boundaries crossed. The bit offset within
                // the byte is recomputed by the caller from the new bitPosition.
                int delta = (int)(pos / 8 - bitPosition / 8);
                srcOffset[0] += delta;
                // Skipped pixels need replaying only when the new position is in a region row at a
                // column above 0. At column 0 nothing earlier in the row was passed over.
                if (newRow >= region.getTop() &&
                    newRow < region.getBottom() &&
                    newColumn < region.getRight() &&
                    newColumn > 0)
                {
                    if (row[0] < newRow)
                    {
                        // After a row change the replay starts at the first byte of the row, which
                        // is columnOffset bytes before the new source offset, and at bit 0.
                        int columnOffset = (int)((pos - newRow * byteAlignedRowBits) / 8);

                        onRowStart();

                        advanceState(data, srcOffset[0] - columnOffset, 0, newColumn);
                    }
                    else
                    {
                        if (leftColumn[0] == 0)
                            onRowStart();


                        // Within the same row the replay starts from the old byte and bit offset
                        // and covers the columns between the old column and the new one.
                        advanceState(data, srcOffset[0] - delta, (int)(bitPosition % 8), newColumn - leftColumn[0]);
                    }
                }


                leftColumn[0] = newColumn;
                row[0] = newRow;
                bitPosition = pos;
            }
        }
    }

    /**
     * Unpacks L, a and b at any bit depth through the ChannelConverter, rescales L, and converts
     * each pixel to opaque ARGB by way of XYZ.
     */
    private static class CieLabChannelConverter extends ScanlineConverter
    {
        private final ChannelConverter channelConverter;
        /**
         * Holds the latest labToXyz result, which labToRgb reads immediately afterwards.
         */
        private double[] xyz;

        public CieLabChannelConverter(int bitsPerPixel, int width, int height, Rectangle2 region, ChannelConverter channelConverter)
        {
            super(bitsPerPixel, width, height, region);
            this.channelConverter = channelConverter;
        }

        @Override
        protected void convertRow(int[] pixels, int[] pxIndex, byte[] data, int offset, int bitOffset, int count)
        {
            for (int i = 0; i < count; i++)
            {
                int[] o = new int[]{offset};
                byte[] cmyk = channelConverter.unpackBytes(data, o);
                offset = o[0];
                // Scales L from the byte range 0..255 onto 0..100, adding 0.5 before
                // TypeHelper.toByte. Since 100 fits in a signed byte, L stays positive when it is
                // passed on. a and b remain signed bytes and reach labToRgb as -128..127.
                cmyk[0] = TypeHelper.toByte(0.5 + (double)(100) * (cmyk[0] & 0xFF) / 255.0);
                byte[] cie = cmyk;

                int argb = labToRgb(cie[0], cie[1], cie[2]);
                pixels[pxIndex[0]++] = argb;
            }
        }

        @Override
        protected void onRowStart()
        {
            channelConverter.reset();
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int count)
        {
            channelConverter.advanceState(data, offset, bitOffset, count);
        }

        private int labToRgb(double l, double a, double b)
        {
            labToXyz(l, a, b);

            return xyzToRgb(xyz[0], xyz[1], xyz[2]);
        }

        /**
         * Each of x, y and z is cubed when the cube exceeds 0.008856, and otherwise taken from the
         * linear segment (v - 16/116) / 7.787. The results are then scaled by 95.047, 100 and
         * 108.883. Example: L 100, a 0 and b 0 give x = y = z = 1, hence XYZ 95.047, 100 and
         * 108.883.
         */
        private void labToXyz(double l, double a, double b)
        {
            double y = (l + 16) / 116;
            double x = y + a / 500;
            double z = y - b / 200;
            double y3, x3, z3;
            if (MathUtils.pow(y, 3.0) > 0.008856)
                y3 = MathUtils.pow(y, 3.0);
            else
                y3 = (y - 16.0 / 116) / 7.787;

            if (MathUtils.pow(x, 3.0) > 0.008856)
                x3 = MathUtils.pow(x, 3.0);
            else
                x3 = (x - 16.0 / 116) / 7.787;

            if (MathUtils.pow(z, 3.0) > 0.008856)
                z3 = MathUtils.pow(z, 3.0);
            else
                z3 = (z - 16.0 / 116) / 7.787;

            xyz = new double[]{x3 * 95.047, y3 * 100, z3 * 108.883};
        }

        /**
         * Applies the linear XYZ-to-RGB matrix, then the piecewise curve: 12.92 * v up to
         * 0.0031308, and 1.055 * v^(1/2.4) - 0.055 above it. The result is scaled to 0..255 and
         * clamped. Example: XYZ 95.047, 100, 108.883 gives a linear red of 3.2406*0.95047 - 1.5372
         * - 0.4986*1.08883, which is about 1.0, so the colour comes out near white.
         */
        private int xyzToRgb(double x, double y, double z)
        {
            x /= 100;        //X from 0 to  95.047      (Observer = 2°, Illuminant = D65)
            y /= 100;        //Y from 0 to 100.000
            z /= 100;        //Z from 0 to 108.883

            double r = 3.2406 * x + -1.5372 * y + -0.4986 * z;
            double g = -0.9689 * x + +1.8758 * y + 0.0415 * z;
            double bl = 0.0557 * x + -0.2040 * y + +1.0570 * z;

            if (r > 0.0031308)
                r = 1.055 * MathUtils.pow(r, 1 / 2.4) - 0.055;
            else
                r = 12.92 * r;
            if (g > 0.0031308)
                g = 1.055 * MathUtils.pow(g, 1 / 2.4) - 0.055;
            else
                g = 12.92 * g;
            if (bl > 0.0031308)
                bl = 1.055 * MathUtils.pow(bl, 1 / 2.4) - 0.055;
            else
                bl = 12.92 * bl;

            r *= 255;
            g *= 255;
            bl *= 255;


            if (r >= 255) r = 255;
            if (g >= 255) g = 255;
            if (bl >= 255) bl = 255;
            if (r < 0) r = 0;
            if (g < 0) g = 0;
            if (bl < 0) bl = 0;

            return 0xFF000000 | TypeHelper.toInt(r) << 16 |
                    TypeHelper.toInt(g) << 8 |
                    TypeHelper.toInt(bl);

        }
    }

    /**
     * Unpacks one channel per pixel through the ChannelConverter and looks the value up in
     * grayscaleCurve, the flat colour map taken from lut[0].
     */
    private static class GrayscaleCurveConverter extends ScanlineConverter
    {
        private final int[] grayscaleCurve;
        private final ChannelConverter channelConverter;

        public GrayscaleCurveConverter(int bitsPerPixel,
                                       int width,
                                       int height,
                                       int[] grayscaleCurve,
                                       Rectangle2 region,
                                       ChannelConverter channelConverter)
        {
            super(bitsPerPixel, width, height, region);
            this.grayscaleCurve = grayscaleCurve;
            this.channelConverter = channelConverter;
        }

        @Override
        protected void convertRow(int[] pixels, int[] pxIndex, byte[] data, int offset, int bitOffset, int count)
        {
            // The same offset holder is reused across pixels, so the byte position carries over
            // from one pixel to the next. The bit position lives inside the ChannelConverter,
            // which is why the bitOffset argument goes unused in the channel-based converters.
            int[] o = new int[]{offset};
            for (int i = 0; i < count; i++)
            {
                byte[] cmyk = channelConverter.unpackBytes(data, o);

                int idx = cmyk[0] & 0xFF;

                pixels[pxIndex[0]++] = grayscaleCurve[idx];
            }
        }

        @Override
        protected void onRowStart()
        {
            channelConverter.reset();
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int count)
        {
            channelConverter.advanceState(data, offset, bitOffset, count);
        }
    }


    /**
     * Unpacks four or more channels, takes the first four as red, green, blue and alpha in that
     * order, and packs alpha on top without dividing colour by alpha.
     */
    private static class ArgbChannelConverter extends ScanlineConverter
    {
        private final ChannelConverter channelConverter;

        public ArgbChannelConverter(int bitsPerPixel, int width, int height, Rectangle2 region, ChannelConverter channelConverter)
        {
            super(bitsPerPixel, width, height, region);
            this.channelConverter = channelConverter;
        }

        @Override
        protected void convertRow(int[] pixels, int[] pxIndex, byte[] data, int offset, int bitOffset, int count)
        {
            int[] o = new int[]{offset};
            for (int i = 0; i < count; i++)
            {
                byte[] argb = channelConverter.unpackBytes(data, o);
                offset = o[0];

                int val = (argb[3] & 0xFF) << 24 |
                        (argb[0] & 0xFF) << 16 |
                        (argb[1] & 0xFF) << 8 |
                        argb[2] & 0xFF;

                pixels[pxIndex[0]++] = val;
            }

        }

        @Override
        protected void onRowStart()
        {
            channelConverter.reset();
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int count)
        {
            channelConverter.advanceState(data, offset, bitOffset, count);
        }
    }

    /**
     * Unpacks the channels and packs the first three as opaque red, green and blue. Any further
     * channels are unpacked but ignored.
     */
    private static class RgbChannelConverter extends ScanlineConverter
    {
        private final ChannelConverter channelConverter;

        public RgbChannelConverter(int bitsPerPixel, int width, int height, Rectangle2 region, ChannelConverter channelConverter)
        {
            super(bitsPerPixel, width, height, region);
            this.channelConverter = channelConverter;
        }

        @Override
        protected void convertRow(int[] pixels, int[] pxIndex, byte[] data, int offset, int bitOffset, int count)
        {
            int[] idx = new int[]{offset};

            for (int i = 0; i < count; i++)
            {
                byte[] rgb = channelConverter.unpackBytes(data, idx);
                offset = idx[0];

                int val = 0xFF000000 |
                        (rgb[0] & 0xFF) << 16 |
                        (rgb[1] & 0xFF) << 8 |
                        rgb[2] & 0xFF;

                pixels[pxIndex[0]++] = val;
            }

        }

        @Override
        protected void onRowStart()
        {
            channelConverter.reset();
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int count)
        {
            channelConverter.advanceState(data, offset, bitOffset, count);
        }
    }

    /**
     * Reads 8-bit CMYK with a byte stride of bitsPerPixel / 8, so any bytes after the fourth in a
     * pixel are stepped over.
     */
    private static class CmykConverter extends ScanlineConverter
    {
        private MemoryStream alphaMap;
        final int bytesPerPixel;

        public CmykConverter(MemoryStream alphaMap, int bitsPerPixel, int width, int height, Rectangle2 region)
        {
            super(bitsPerPixel, width, height, region);
            bytesPerPixel = bitsPerPixel / 8;
            this.alphaMap = alphaMap;
        }

        @Override
        protected void convertRow(int[] pixels, int[] pxIndex, byte[] data, int offset, int bitOffset, int count)
        {
            // With a profile stream the C, M, Y and K bytes are packed unchanged, with C in the
            // top byte, and no RGB conversion is done here.
            if (alphaMap != null)
            {
                for (int i = 0; i < count; i++)
                {

                    int argb = (data[offset] & 0xFF) << 24 |
                            (data[offset + 1] & 0xFF) << 16 |
                            (data[offset + 2] & 0xFF) << 8 |
                            (data[offset + 3] & 0xFF);

                    pixels[pxIndex[0]++] = argb;
                    offset += bytesPerPixel;
                }
            }
            else
            {
                for (int i = 0; i < count; i++)
                {

                    // R = 255*(1-C/255)*(1-K/255), and likewise G from M and B from Y, always
                    // opaque. Example: C 128 and K 0 give 255*127/255 = 127 before
                    // TypeHelper.toByte, while K 255 gives 0 whatever C is.
                    int argb = 0xFF000000 |
                            (TypeHelper.toByte(255.0 *
                            (1.0 - ((byte)(data[offset]) & 0xFF) / 255.0) *
                            (1.0 - ((byte)(data[offset + 3]) & 0xFF) / 255.0)) & 0xFF) << 16 |
                            (TypeHelper.toByte(255.0 *
                            (1.0 - ((byte)(data[offset + 1]) & 0xFF) / 255.0) *
                            (1.0 - ((byte)(data[offset + 3]) & 0xFF) / 255.0)) & 0xFF) << 8 |
                            (TypeHelper.toByte(255.0 *
                            (1.0 - ((byte)(data[offset + 2]) & 0xFF) / 255.0) *
                            (1.0 - ((byte)(data[offset + 3]) & 0xFF) / 255.0)) & 0xFF);


                    pixels[pxIndex[0]++] = argb;
                    offset += bytesPerPixel;
                }
            }
        }
    }


    /**
     * Produces the same two outputs as CmykConverter but unpacks channels at any bit depth. Each
     * unpacked value is already scaled to 0..255 when the formula is applied.
     */
    private static class CmykChannelConverter extends ScanlineConverter
    {
        private final ChannelConverter channelConverter;

        private MemoryStream alphaMap = null;

        public CmykChannelConverter(MemoryStream alphaMap, int bitsPerPixel, int width, int height, Rectangle2 region, ChannelConverter channelConverter)
        {
            super(bitsPerPixel, width, height, region);
            this.channelConverter = channelConverter;
            this.alphaMap = alphaMap;
        }

        @Override
        protected void convertRow(int[] pixels, int[] pxIndex, byte[] data, int offset, int bitOffset, int count)
        {
            if (alphaMap != null)
            {
                for (int i = 0; i < count; i++)
                {

                    // A new one-element holder is made for each pixel, and offset is copied back
                    // so the next pixel starts where this one ended.
                    int[] o = new int[]{offset};
                    byte[] cmyk = channelConverter.unpackBytes(data, o);
                    offset = o[0];

                    int argb = (cmyk[0] & 0xFF) << 24 |
                            (cmyk[1] & 0xFF) << 16 |
                            (cmyk[2] & 0xFF) << 8 |
                            (cmyk[3] & 0xFF);

                    pixels[pxIndex[0]++] = argb;
                }
            }
            else
            {
                for (int i = 0; i < count; i++)
                {

                    int[] o = new int[]{offset};
                    byte[] cmyk = channelConverter.unpackBytes(data, o);
                    offset = o[0];

                    byte c = cmyk[0];
                    byte m = cmyk[1];
                    byte y = cmyk[2];
                    byte kc = cmyk[3];

                    int argb = 0xFF000000 |
                            (TypeHelper.toByte(255.0 *
                            (1.0 - (c & 0xFF) / 255.0) *
                            (1.0 - (kc & 0xFF) / 255.0)) & 0xFF) << 16 |
                            (TypeHelper.toByte(255.0 *
                            (1.0 - (m & 0xFF) / 255.0) *
                            (1.0 - (kc & 0xFF) / 255.0)) & 0xFF) << 8 |
                            (TypeHelper.toByte(255.0 *
                            (1.0 - (y & 0xFF) / 255.0) *
                            (1.0 - (kc & 0xFF) / 255.0)) & 0xFF);


                    pixels[pxIndex[0]++] = argb;
                }
            }
        }

        @Override
        protected void onRowStart()
        {
            channelConverter.reset();
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int count)
        {
            channelConverter.advanceState(data, offset, bitOffset, count);
        }
    }

    /**
     * CMYK with a fifth byte, at offset + 4, read as alpha. Without a profile stream, colour is
     * scaled by 255/alpha after the CMYK-to-RGB formula and clamped at 255, and the alpha byte
     * goes in the top byte. Alpha 0 gives the pixel value 0 on that path.
     */
    private static class CmykAlphaConverter extends ScanlineConverter
    {
        private MemoryStream alphaMap;
        protected final int bytesPerPixel;

        public CmykAlphaConverter(MemoryStream alphaMap, int bitsPerPixel, int width, int height, Rectangle2 region)
        {
            super(bitsPerPixel, width, height, region);
            bytesPerPixel = bitsPerPixel / 8;
            this.alphaMap = alphaMap;
        }

        @Override
        protected void convertRow(int[] pixels, int[] pxIndex, byte[] data, int offset, int bitOffset, int count)
        {
            if (alphaMap != null)
            {
                for (int i = 0; i < count; i++)
                {

                    byte alpha = data[offset + 4];
                    if (alpha == 0)
                    {
                        pixels[pxIndex[0]++] = 0xff;
                    }
                    else
                    {
                        double f = 255.0 / (double)(alpha & 0xFF);

                        int argb = (data[offset] & 0xFF) << 24 |
                                (data[offset + 1] & 0xFF) << 16 |
                                (data[offset + 2] & 0xFF) << 8 |
                                (data[offset + 3] & 0xFF);


                        pixels[pxIndex[0]++] = argb;
                    }
                    offset += bytesPerPixel;
                }
            }
            else
            {
                for (int i = 0; i < count; i++)
                {

                    byte alpha = data[offset + 4];
                    if (alpha == 0)
                    {
                        pixels[pxIndex[0]++] = 0x00;
                    }
                    else
                    {
                        double f = 255.0 / (double)(alpha & 0xFF);

                        byte c = data[offset];
                        byte m = data[offset + 1];
                        byte ye = data[offset + 2];
                        byte kc = data[offset + 3];

                        // Example: C 0, K 0 and alpha 128 give 255/128 * 255, about 508, which the
                        // clamp below cuts to 255.
                        int r = TypeHelper.toInt(f * 255.0 *
                                (1.0 - (c & 0xFF) / 255.0) *
                                (1.0 - (kc & 0xFF) / 255.0));
                        int g = TypeHelper.toInt(f * 255.0 *
                                (1.0 - (m & 0xFF) / 255.0) *
                                (1.0 - (kc & 0xFF) / 255.0));
                        int b = TypeHelper.toInt(f * 255.0 *
                                (1.0 - (ye & 0xFF) / 255.0) *
                                (1.0 - (kc & 0xFF) / 255.0));

                        if (r > 0xff)
                            r = 0xff;
                        if (g > 0xff)
                            g = 0xff;
                        if (b > 0xff)
                            b = 0xff;


                        // alpha is a signed byte, but shifting it left by 24 keeps only its low 8
                        // bits in the top byte, so values of 128 and above come out right.
                        pixels[pxIndex[0]++] = alpha << 24 | r << 16 | g << 8 | b;
                    }
                    offset += bytesPerPixel;
                }
            }
        }
    }

    /**
     * Adds each byte to the previous pixel's value of the same channel, modulo 256, before
     * converting. The sums carry across convertRow calls in the prev fields and are cleared at
     * every row start.
     */
    private static class CmykAlphaPredictorConverter extends CmykAlphaConverter
    {
        private byte prevC;
        private byte prevM;
        private byte prevY;
        private byte prevK;
        private byte prevAlpha;
        private MemoryStream alphaMapRef;

        public CmykAlphaPredictorConverter(MemoryStream alphaMap, int bitsPerPixel, int width, int height, Rectangle2 region)
        {
            super(alphaMap, bitsPerPixel, width, height, region);
            this.alphaMapRef = alphaMap;
        }

        @Override
        protected void convertRow(int[] pixels, int[] pxIndex, byte[] data, int offset, int bitOffset, int count)
        {

            int c = prevC & 0xff;
            int m = prevM & 0xff;
            int ye = prevY & 0xff;
            int k = prevK & 0xff;

            if (alphaMapRef != null)
                for (int i = 0; i < count; i++)
                {
                    // Addition binds tighter than &, so the sum is masked to 8 bits. Example: a
                    // previous C of 250 and a stored difference of 10 give (10 + 250) & 0xff = 4.
                    c = ((byte)(data[offset]) & 0xFF) + c & 0xff;
                    m = ((byte)(data[offset + 1]) & 0xFF) + m & 0xff;
                    ye = ((byte)(data[offset + 2]) & 0xFF) + ye & 0xff;
                    k = ((byte)(data[offset + 3]) & 0xFF) + k & 0xff;

                    pixels[pxIndex[0]++] = (c << 24 |
                            m << 16 |
                            ye << 8 |
                            k) & 0xFFFFFFFF;

                    offset += bytesPerPixel;
                }
            else
            {
                int alpha = prevAlpha & 0xff;
                for (int i = 0; i < count; i++)
                {

                    c = ((byte)(data[offset]) & 0xFF) + c & 0xff;
                    m = ((byte)(data[offset + 1]) & 0xFF) + m & 0xff;
                    ye = ((byte)(data[offset + 2]) & 0xFF) + ye & 0xff;
                    k = ((byte)(data[offset + 3]) & 0xFF) + k & 0xff;
                    alpha = ((byte)(data[offset + 4]) & 0xFF) + alpha & 0xff;


                    double alphaIntensity = 0;
                    if (alpha != 0)
                        alphaIntensity = 255.0 / (double)(alpha & 0xFF);


                    int r = TypeHelper.toInt(alphaIntensity *
                            (255.0 * (1.0 - c / 255.0) *
                            (1.0 - k / 255.0)));
                    int g = TypeHelper.toInt(alphaIntensity *
                            (255.0 * (1.0 - m / 255.0) *
                            (1.0 - k / 255.0)));
                    int b = TypeHelper.toInt(alphaIntensity *
                            (255.0 * (1.0 - ye / 255.0) *
                            (1.0 - k / 255.0)));

                    if (r > 0xff)
                        r = 0xff;
                    if (g > 0xff)
                        g = 0xff;
                    if (b > 0xff)
                        b = 0xff;


                    pixels[pxIndex[0]++] = alpha << 24 | r << 16 | g << 8 | b;

                    offset += bytesPerPixel;
                }
                prevAlpha = (byte)alpha;
            }


            prevC = (byte)c;
            prevM = (byte)m;
            prevY = (byte)ye;
            prevK = (byte)k;
        }

        @Override
        protected void onRowStart()
        {
            prevK = prevC = prevM = prevY = prevAlpha = 0;
        }

        /**
         * Replays the same sums over skipped pixels without writing output, so the next convertRow
         * continues from the right values.
         */
        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int count)
        {
            int c = prevC & 0xff;
            int m = prevM & 0xff;
            int ye = prevY & 0xff;
            int k = prevK & 0xff;
            int alpha = prevAlpha & 0xff;
            for (int i = 0; i < count; i++)
            {

                c = ((byte)(data[offset]) & 0xFF) + c & 0xff;
                m = ((byte)(data[offset + 1]) & 0xFF) + m & 0xff;
                ye = ((byte)(data[offset + 2]) & 0xFF) + ye & 0xff;
                k = ((byte)(data[offset + 3]) & 0xFF) + k & 0xff;
                alpha = ((byte)(data[offset + 4]) & 0xFF) + alpha & 0xff;

                offset += bytesPerPixel;
            }

            prevC = (byte)c;
            prevM = (byte)m;
            prevY = (byte)ye;
            prevK = (byte)k;
            prevAlpha = (byte)alpha;
        }
    }

    /**
     * Predictor form of CmykConverter: four running channel sums per row, converted in the same
     * way as CmykConverter.
     */
    private static class CmykPredictorConverter extends CmykConverter
    {
        private byte prevC;
        private byte prevM;
        private byte prevY;
        private byte prevK;
        private MemoryStream alphaMap2;

        public CmykPredictorConverter(MemoryStream alphaMap2, int bitsPerPixel, int width, int height, Rectangle2 region)
        {
            super(alphaMap2, bitsPerPixel, width, height, region);
            this.alphaMap2 = alphaMap2;
        }

        @Override
        protected void convertRow(int[] pixels, int[] pxIndex, byte[] data, int offset, int bitOffset, int count)
        {

            int c = prevC & 0xff;
            int m = prevM & 0xff;
            int ye = prevY & 0xff;
            int k = prevK & 0xff;

            if (alphaMap2 != null)
            {
                for (int i = 0; i < count; i++)
                {
                    c = ((byte)(data[offset]) & 0xFF) + c & 0xff;
                    m = ((byte)(data[offset + 1]) & 0xFF) + m & 0xff;
                    ye = ((byte)(data[offset + 2]) & 0xFF) + ye & 0xff;
                    k = ((byte)(data[offset + 3]) & 0xFF) + k & 0xff;

                    pixels[pxIndex[0]++] = (c << 24 |
                            m << 16 |
                            ye << 8 |
                            k) & 0xFFFFFFFF;

                    offset += bytesPerPixel;
                }
            }
            else
            {
                for (int i = 0; i < count; i++)
                {

                    c = ((byte)(data[offset]) & 0xFF) + c & 0xff;
                    m = ((byte)(data[offset + 1]) & 0xFF) + m & 0xff;
                    ye = ((byte)(data[offset + 2]) & 0xFF) + ye & 0xff;
                    k = ((byte)(data[offset + 3]) & 0xFF) + k & 0xff;


                    int argb = 0xFF000000 |
                            (TypeHelper.toByte(255.0 * (1.0 - c / 255.0) * (1.0 - k / 255.0)) & 0xFF) << 16 |
                            (TypeHelper.toByte(255.0 * (1.0 - m / 255.0) * (1.0 - k / 255.0)) & 0xFF) << 8 |
                            (TypeHelper.toByte(255.0 * (1.0 - ye / 255.0) * (1.0 - k / 255.0)) & 0xFF);

                    pixels[pxIndex[0]++] = argb;

                    offset += bytesPerPixel;
                }
            }


            prevC = (byte)c;
            prevM = (byte)m;
            prevY = (byte)ye;
            prevK = (byte)k;
        }

        @Override
        protected void onRowStart()
        {
            // The chained casts assign 0 to all four prev fields.
            prevK = (byte)(prevC = (byte)(prevM = (byte)(prevY = (byte)0)));
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int count)
        {
            int c = prevC & 0xff;
            int m = prevM & 0xff;
            int ye = prevY & 0xff;
            int k = prevK & 0xff;
            for (int i = 0; i < count; i++)
            {

                c = ((byte)(data[offset]) & 0xFF) + c & 0xff;
                m = ((byte)(data[offset + 1]) & 0xFF) + m & 0xff;
                ye = ((byte)(data[offset + 2]) & 0xFF) + ye & 0xff;
                k = ((byte)(data[offset + 3]) & 0xFF) + k & 0xff;

                offset += bytesPerPixel;
            }

            prevC = (byte)c;
            prevM = (byte)m;
            prevY = (byte)ye;
            prevK = (byte)k;
        }
    }

    /**
     * For channel-unpacked RGBA, each colour channel is multiplied by 255/alpha with rounding and
     * clamped to 255, and alpha 0 gives the pixel value 0. Example: alpha 128 and red 64 give 64 *
     * 1.992 + 0.5, about 128.
     */
    private static class AlphaChannelConverter extends ScanlineConverter
    {
        private final double maxValue;
        private final ChannelConverter channelConverter;

        public AlphaChannelConverter(int bitsPerPixel, int width, int height, Rectangle2 region, ChannelConverter channelConverter)
        {
            super(bitsPerPixel, width, height, region);
            this.channelConverter = channelConverter;
            this.maxValue = 255.0;
        }

        @Override
        protected void convertRow(int[] pixels, int[] pxIndex, byte[] data, int offset, int bitOffset, int count)
        {
            int[] idx = new int[]{offset};

            for (int i = 0; i < count; i++)
            {
                int r, g, b;
                double factor;

                byte[] rgba = channelConverter.unpackBytes(data, idx);
                offset = idx[0];
                byte alpha = rgba[3];
                if ((alpha & 0xFF) == 0)
                    pixels[pxIndex[0]++] = 0x00;
                else
                {
                    factor = maxValue / (double)(alpha & 0xFF);
                    
                        r = TypeHelper.toInt((rgba[0] & 0xFF) * factor + 0.5);
                        g = TypeHelper.toInt((rgba[1] & 0xFF) * factor + 0.5);
                        b = TypeHelper.toInt((rgba[2] & 0xFF) * factor + 0.5);
                    
                    if (r > 0xff)
                        r = 0xff;
                    if (g > 0xff)
                        g = 0xff;
                    if (b > 0xff)
                        b = 0xff;

                    if ((alpha & 0xFF) > 0xff)
                        alpha = (byte)0xff;

                    
                        pixels[pxIndex[0]++] = (alpha & 0xFF) << 24 | r << 16 | g << 8 | b;
                }
            }
        }

        @Override
        protected void onRowStart()
        {
            channelConverter.reset();
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int count)
        {
            channelConverter.advanceState(data, offset, bitOffset, count);
        }
    }

    /**
     * Predictor form of ArgbConverter: the R, G, B and A differences are summed per row modulo
     * 256, and alpha is packed as summed.
     */
    private static class ArgbPredictorConverter extends ArgbConverter
    {
        private byte prevR;
        private byte prevG;
        private byte prevB;
        private byte prevAlpha;

        public ArgbPredictorConverter(int bitsPerPixel, int width, int height, Rectangle2 region)
        {
            super(bitsPerPixel, width, height, region);
        }

        @Override
        protected void convertRow(int[] pixels, int[] pxIndex, byte[] data, int offset, int bitOffset, int count)
        {
            int r = prevR & 0xff;
            int g = prevG & 0xff;
            int b = prevB & 0xff;
            int alpha = prevAlpha & 0xff;

            for (int i = 0; i < count; i++)
            {
                r = ((byte)(data[offset]) & 0xFF) + r & 0xff;
                g = ((byte)(data[offset + 1]) & 0xFF) + g & 0xff;
                b = ((byte)(data[offset + 2]) & 0xFF) + b & 0xff;
                alpha = ((byte)(data[offset + 3]) & 0xFF) + alpha & 0xff;

                pixels[pxIndex[0]++] = alpha << 24 | r << 16 | g << 8 | b;
                offset += bytesPerPixel;
            }

            prevR = (byte)r;
            prevG = (byte)g;
            prevB = (byte)b;
            prevAlpha = (byte)alpha;
        }

        @Override
        protected void onRowStart()
        {
            prevR = 0;
            prevG = 0;
            prevB = 0;
            prevAlpha = 0;
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int count)
        {
            int r = prevR & 0xff;
            int g = prevG & 0xff;
            int b = prevB & 0xff;
            int a = prevAlpha & 0xff;

            for (int i = 0; i < count; i++)
            {

                r = ((byte)(data[offset]) & 0xFF) + r & 0xff;
                g = ((byte)(data[offset + 1]) & 0xFF) + g & 0xff;
                b = ((byte)(data[offset + 2]) & 0xFF) + b & 0xff;
                a = ((byte)(data[offset + 3]) & 0xFF) + a & 0xff;

                offset += bytesPerPixel;
            }

            prevR = (byte)r;
            prevG = (byte)g;
            prevB = (byte)b;
            prevAlpha = (byte)a;
        }
    }

    /**
     * Packs 8-bit R, G, B and A bytes, in that order, as ARGB without changing the colour. The
     * stride is bitsPerPixel / 8, so any samples after the fourth byte are skipped.
     */
    private static class ArgbConverter extends ScanlineConverter
    {

        protected final int bytesPerPixel;

        public ArgbConverter(int bitsPerPixel, int width, int height, Rectangle2 region)
        {
            super(bitsPerPixel, width, height, region);
            bytesPerPixel = bitsPerPixel / 8;
        }

        @Override
        protected void convertRow(int[] pixels, int[] offset, byte[] data, int start, int bitOffset, int count)
        {

            for (int i = 0; i < count; i++)
            {
                int value = 0;
                value |= (data[start + 3] & 0xFF) << 24;
                value |= (data[start] & 0xff) << 16;
                value |= (data[start + 1] & 0xff) << 8;
                value |= (data[start + 2] & 0xff);

                pixels[offset[0]++] = value;
                start += bytesPerPixel;
            }

        }
    }

    /**
     * Sums the differences first, then divides colour by alpha as AlphaConverter does. The
     * undivided sums are what carry over to the next pixel. For alpha 0, alphaIntensity stays 0
     * instead of being a division by zero.
     */
    private static class AlphaPredictorConverter extends AlphaConverter
    {

        private byte prevR;
        private byte prevG;
        private byte prevB;
        private byte prevAlpha;

        public AlphaPredictorConverter(int bitsPerPixel, int width, int height, Rectangle2 region)
        {
            super(bitsPerPixel, width, height, region);
        }

        @Override
        protected void convertRow(int[] pixels, int[] offset, byte[] data, int start, int bitOffset, int count)
        {

            int r = prevR & 0xFF;
            int g = prevG & 0xFF;
            int b = prevB & 0xFF;
            int alpha = prevAlpha & 0xFF;

            for (int i = 0; i < count; i++)
            {
                alpha = ((byte)(data[start + 3]) & 0xFF) + alpha & 0xff;
                r = ((byte)(data[start]) & 0xFF) + r & 0xff;
                g = ((byte)(data[start + 1]) & 0xFF) + g & 0xff;
                b = ((byte)(data[start + 2]) & 0xFF) + b & 0xff;


                double alphaIntensity = 0;
                if (alpha != 0)
                {
                    alphaIntensity = 255.0 / (double)(alpha & 0xFF);
                }

                int r2 = TypeHelper.toInt(alphaIntensity * r + 0.5);
                int g2 = TypeHelper.toInt(alphaIntensity * g + 0.5);
                int b2 = TypeHelper.toInt(alphaIntensity * b + 0.5);


                if (r2 > 0xff)
                    r2 = 0xff;
                if (g2 > 0xff)
                    g2 = 0xff;
                if (b2 > 0xff)
                    b2 = 0xff;

                pixels[offset[0]++] = alpha << 24 | r2 << 16 | g2 << 8 | b2;
                start += bytesPerPixel;
            }

            prevR = (byte)r;
            prevG = (byte)g;
            prevB = (byte)b;
            prevAlpha = (byte)alpha;
        }

        @Override
        protected void onRowStart()
        {
            prevAlpha = prevR = prevG = prevB = 0;
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int count)
        {
            int r = prevR & 0xFF;
            int g = prevG & 0xFF;
            int b = prevB & 0xFF;
            int alpha = prevAlpha & 0xFF;

            for (int i = 0; i < count; i++)
            {
                alpha = ((byte)(data[offset + 3]) & 0xFF) + alpha & 0xff;
                r = ((byte)(data[offset]) & 0xFF) + r & 0xff;
                g = ((byte)(data[offset + 1]) & 0xFF) + g & 0xff;
                b = ((byte)(data[offset + 2]) & 0xFF) + b & 0xff;

                offset += bytesPerPixel;
            }

            prevR = (byte)r;
            prevG = (byte)g;
            prevB = (byte)b;
            prevAlpha = (byte)alpha;
        }
    }

    /**
     * Reads 8-bit RGBA and multiplies colour by 255/alpha with 0.5 added for rounding, clamping at
     * 255. Alpha 255 gives a factor of 1, and alpha 0 gives the pixel value 0. The stride is
     * bitsPerPixel / 8.
     */
    private static class AlphaConverter extends ScanlineConverter
    {

        protected final int bytesPerPixel;

        public AlphaConverter(int bitsPerPixel, int width, int height, Rectangle2 region)
        {
            super(bitsPerPixel, width, height, region);
            bytesPerPixel = bitsPerPixel / 8;
        }

        @Override
        protected void convertRow(int[] pixels, int[] offset, byte[] data, int start, int bitOffset, int count)
        {
            int r, g, b;

            for (int i = 0; i < count; i++)
            {
                double factor;
                byte alpha = data[start + 3];
                if ((alpha & 0xFF) == 0)
                {
                    pixels[offset[0]++] = 0x00;
                }
                else
                {
                    factor = 255.0 / (double)(alpha & 0xFF);
                    r = TypeHelper.toInt((data[start] & 0xFF) * factor + 0.5);
                    g = TypeHelper.toInt((data[start + 1] & 0xFF) * factor + 0.5);
                    b = TypeHelper.toInt((data[start + 2] & 0xFF) * factor + 0.5);

                    if (r > 0xff)
                        r = 0xff;
                    if (g > 0xff)
                        g = 0xff;
                    if (b > 0xff)
                        b = 0xff;

                    pixels[offset[0]++] = (alpha & 0xFF) << 24 | r << 16 | g << 8 | b;
                }
                start += bytesPerPixel;
            }
        }
    }

    /**
     * Keeps three running sums per row, and the result is always opaque.
     */
    private static class RgbPredictorConverter extends RgbConverter
    {

        private byte prevR;
        private byte prevG;
        private byte prevB;

        public RgbPredictorConverter(int bitsPerPixel, int width, int height, Rectangle2 region)
        {
            super(bitsPerPixel, width, height, region);
        }

        @Override
        protected void convertRow(int[] pixels, int[] offset, byte[] data, int start, int bitOffset, int count)
        {

            int r = prevR & 0xFF;
            int g = prevG & 0xFF;
            int b = prevB & 0xFF;
            int bytesOfPixel = bytesPerPixel;

            for (int i = 0; i < count; i++)
            {
                r = ((byte)(data[start]) & 0xFF) + r & 0xff;
                g = ((byte)(data[start + 1]) & 0xFF) + g & 0xff;
                b = ((byte)(data[start + 2]) & 0xFF) + b & 0xff;


                pixels[offset[0]++] = 0xFF000000 | r << 16 | g << 8 | b;
                start += bytesOfPixel;
            }

            prevR = (byte)r;
            prevG = (byte)g;
            prevB = (byte)b;
        }

        @Override
        protected void onRowStart()
        {
            prevR = 0;
            prevG = 0;
            prevB = 0;
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int count)
        {
            int r = prevR & 0xFF;
            int g = prevG & 0xFF;
            int b = prevB & 0xFF;

            for (int i = 0; i < count; i++)
            {
                r = ((byte)(data[offset]) & 0xFF) + r & 0xff;
                g = ((byte)(data[offset + 1]) & 0xFF) + g & 0xff;
                b = ((byte)(data[offset + 2]) & 0xFF) + b & 0xff;

                offset += bytesPerPixel;
            }

            prevR = (byte)r;
            prevG = (byte)g;
            prevB = (byte)b;
        }
    }

    /**
     * Builds opaque RGB from the first three bytes of each pixel. With 32 bits per pixel and an
     * alpha storage other than 1 or 2, the fourth byte is stepped over.
     */
    private static class RgbConverter extends ScanlineConverter
    {

        protected final int bytesPerPixel;

        public RgbConverter(int bitsPerPixel, int width, int height, Rectangle2 region)
        {
            super(bitsPerPixel, width, height, region);
            bytesPerPixel = bitsPerPixel / 8;
        }

        @Override
        protected void convertRow(int[] pixels, int[] offset, byte[] data, int start, int bitOffset, int count)
        {

            for (int i = 0; i < count; i++)
            {
                int value = 0xFF000000;

                value |= (data[start] & 0xff) << 16;
                value |= (data[start + 1] & 0xff) << 8;
                value |= (data[start + 2] & 0xff);

                pixels[offset[0]++] = value;
                start += bytesPerPixel;
            }

        }
    }

    /**
     * Adds predictor sums to ChannelBitsConverter by remembering the last scaled byte of each
     * channel. unpackChannels adds that byte through getStoredValue and saves the new value
     * through storeValue.
     */
    private static class ChannelPredictorConverter extends ChannelBitsConverter
    {
        private final byte[] prevValues;

        public ChannelPredictorConverter(int[] channelBits, double[] channelFunctions)
        {
            super(channelBits, channelFunctions);
            prevValues = new byte[channelBits.length];
        }

        /**
         * Clears the per-channel sums before the base clears the bit buffer, so the first value of
         * each row is taken as it stands.
         */
        @Override
        public void reset()
        {
            for (int i = 0; i < prevValues.length; i++)
            {
                prevValues[i] = 0;
            }

            super.reset();
        }

        @Override
        protected int getStoredValue(int index)
        {
            // Returned unsigned, so the stored part of the sum in unpackChannels is 0..255 before
            // the byte cast.
            return prevValues[index] & 0xff;
        }

        @Override
        protected void storeValue(int index, byte v)
        {
            prevValues[index] = v;
        }

        /**
         * Unlike the base, skipped pixels are fully unpacked, with no output array, so the stored
         * sums include them. This also advances the internal bit offset, while the byte offset
         * moves only in the local holder.
         */
        @Override
        public void advanceState(byte[] data, int offset, int bitOffset, int count)
        {
            int[] off = new int[]{offset};
            unpackChannels(null, data, off, bitOffset, count);
        }
    }

    /**
     * Reads pixels whose channels have arbitrary bit widths, most significant bit first, and
     * scales each channel to a byte with channelFunctions. Bits collect in bitBuffer and
     * bitsBuffered counts them. bitOffset, the position inside the current byte, persists between
     * calls, so consecutive pixels need not start on a byte boundary.
     */
    private static class ChannelBitsConverter implements ChannelConverter
    {
        private final int[] channelBits;
        private final double[] channelFunctions;
        private int totalBits;

        private int bitsBuffered;
        private int bitBuffer;
        private int bitOffset;

        @Override
        public int[] getChannelBits()
        {
            return channelBits;
        }

        public ChannelBitsConverter(int[] channelBits, double[] channelFunctions)
        {
            // Each channel needs its own scale, so the two arrays must be the same length.
            if (channelBits.length != channelFunctions.length)
                throw new InvalidValueException("The channelBits and channelConversionFunction lengths are different.");

            this.channelBits = channelBits;
            this.channelFunctions = channelFunctions;

            for (int i = 0; i < channelBits.length; i++)
            {
                // Widths are read as unsigned 16-bit values. For example, {5, 6, 5} gives a
                // totalBits of 16.
                this.totalBits += channelBits[i] & 0xFFFF;
            }
        }

        @Override
        public void reset()
        {
            // Called at row starts, and every row begins on a byte boundary because rows are
            // padded to whole bytes.
            bitBuffer = bitOffset = bitsBuffered = 0;
        }


        @Override
        public byte[] unpackBytes(byte[] data, int[] offset)
        {
            byte[] bytes = new byte[channelBits.length];
            // Reads one pixel per call, starting from the stored bit offset. offset[0] advances
            // past each byte that is fully used.
            unpackChannels(bytes, data, offset, this.bitOffset, 1);
            return bytes;
        }

        /**
         * Only the bit offset inside a byte is tracked here, because the caller moves the byte
         * position itself. Example: channels {5, 5, 5} skipping 3 pixels from bit 0 give 45 % 8 =
         * 5.
         */
        @Override
        public void advanceState(byte[] data, int offset, int bitOffset, int count)
        {
            //Skipping channel bits
            this.bitOffset = (int)(((long)count * totalBits + bitOffset) % 8);
        }

        /**
         * Reads count pixels, filling channels with one pixel's values when channels is not null.
         * offset[0] and this.bitOffset are left on the first unread bit. bitsRemaining limits the
         * reads, so no bits beyond the last pixel are ever buffered.
         */
        protected void unpackChannels(byte[] channels, byte[] data, int[] offset, int bitOffset, int count)
        {
            // inMask keeps only the unread low bits of the current byte.
            int inMask = (1 << (8 - bitOffset)) - 1;

            int bitsRemaining = (int)((long)count * totalBits);

            while (bitsRemaining > 0)
            {
                int i = 0;
                while (i < channelBits.length)
                {
                    int bitSize = this.channelBits[i] & 0xFFFF;

                    while (bitsBuffered < bitSize)
                    {
                        // Appends the unread bits of the byte below what is already buffered. When
                        // fewer bits are wanted than the byte has left, the surplus low bits are
                        // shifted away. Example with three 4-bit channels from bit 0: the first
                        // byte gives channels 0 and 1. The second byte is then read with 4 bits
                        // wanted and shifted right by 4, so its high nibble becomes channel 2 and
                        // bitOffset ends at 4.
                        bitBuffer <<= (8 - bitOffset);
                        bitBuffer |= (data[offset[0]] & 0xff) & inMask;

                        int bits = MathUtils.min(8 - bitOffset, bitsRemaining);
                        if (bitOffset + bits < 8)
                            bitBuffer >>= (8 - bitOffset - bits);

                        bitsBuffered += bits;
                        bitsRemaining -= bits;
                        bitOffset += bits;

                        if (bitOffset == 8)
                        {
                            bitOffset = 0;
                            inMask = 0xFF;
                            offset[0]++;
                        }
                        else
                        {
                            inMask = (1 << (8 - bitOffset)) - 1;
                        }
                    }

                    // Taking every channel value that is fully buffered
                    for (; bitsBuffered >= bitSize; bitSize = this.channelBits[i] & 0xFFFF)
                    {
                        // Takes the top bitSize bits of those buffered. The scaled value plus the
                        // stored value is cut to a byte, so predictor sums wrap modulo 256.
                        // Example: a 4-bit value of 10 with scale 17 gives 170.5 before
                        // TypeHelper.toInt.
                        int bitValue = (bitBuffer >> (bitsBuffered - bitSize)) & ((1 << bitSize) - 1);
                        byte currentByte = (byte)(TypeHelper.toInt(this.channelFunctions[i] * (double)bitValue + 0.5) + getStoredValue(i));
                        storeValue(i, currentByte);
                        if (channels != null)
                            channels[i] = currentByte;

                        i++;
                        bitsBuffered -= bitSize;

                        // The loop's update step reads channelBits[i], so the loop must stop as
                        // soon as the last channel is taken, to keep the index inside the array.
                        if (i == channelBits.length)
                            break;
                    }
                }
            }

            this.bitOffset = bitOffset;
        }


        /**
         * The base converter has no predictor, so the stored value is 0 and storeValue keeps
         * nothing.
         */
        protected int getStoredValue(int index)
        {
            return 0;
        }

        protected void storeValue(int index, byte v)
        {
        }
    }

    /**
     * Uses the per-byte table from createPaletteLut or createGrayscaleLut. One lookup of a byte
     * yields all of its pixels, and a run that starts mid-byte picks from the matching position in
     * that row.
     */
    private static class PaletteConverter extends ScanlineConverter
    {
        private final int[][] lut;


        public PaletteConverter(int bitsPerPixel, int width, int height, int[][] lut, Rectangle2 region)
        {
            super(bitsPerPixel, width, height, region);
            this.lut = lut;
        }

        @Override
        protected void convertRow(int[] pixels, int[] offset, byte[] data, int start, int bitOffset, int count)
        {
            int c = 0;

            while (c < count)
            {
                int len = count - c;
                // Example with 2 bits, bitOffset 4 and count 5: this byte supplies entries 2 and
                // 3, then the next byte is read from bit 0 and supplies entries 0, 1 and 2.
                int cmb = bitOffset / getBitsPerPixel();
                len = MathUtils.min(len, (8 - bitOffset) / getBitsPerPixel());
                int[] p = lut[data[start] & 0xff];
                for (int end = c + len; c < end; c++)
                    pixels[offset[0]++] = p[cmb++];
                bitOffset += len * getBitsPerPixel();
                if (bitOffset == 8)
                {
                    bitOffset = 0;
                    start++;
                }
            }
        }
    }

    /**
     * Reads 16-bit indices with the first byte as the low half. Each table row holds one colour.
     */
    private static class Palette16Converter extends ScanlineConverter
    {
        private final int[][] lut;

        public Palette16Converter(int bitsPerPixel, int width, int height, int[][] lut, Rectangle2 region)
        {
            super(bitsPerPixel, width, height, region);
            this.lut = lut;
        }

        @Override
        protected void convertRow(int[] pixels, int[] offset, byte[] data, int start, int bitOffset, int count)
        {
            int[][] table = this.lut;

            for (int i = 0; i < count; i++)
            {
                // Example: the bytes 0x34 and 0x12 give the index 0x1234.
                int v0 = (data[start] & 0xff) | (data[start + 1] & 0xff) << 8;
                int[] v1 = table[v0 & 0xFFFF & 0xFFFF];
                pixels[offset[0]++] = v1[0];
                start += 2;
            }
        }
    }
    /**
     * Sums 16-bit differences, read with the first byte low, modulo 65536 per row and looks the
     * result up in the flat colour map. Example: a previous value of 65535 and a difference of 2
     * give 1.
     */
    private static class Palette16PredictorConverter extends ScanlineConverter
    {
        private final int[] lut;
        private int prevValue;

        public Palette16PredictorConverter(int bitsPerPixel, int width, int height, int[] lut, Rectangle2 region)
        {
            super(bitsPerPixel, width, height, region);
            this.lut = lut;
        }

        @Override
        protected void convertRow(int[] pixels, int[] offset, byte[] data, int start, int bitOffset, int count)
        {
            int[] table = this.lut;

            // prevValue carries the sum across convertRow calls within a row, for instance when a
            // row's pixels are split between two chunks.
            int v0 = prevValue;
            for (int i = 0; i < count; i++)
            {
                v0 += (data[start] & 0xff) | ((data[start + 1] & 0xff) << 8);
                v0 &= 0xffff;
                int v1 = table[v0 & 0xFFFF];
                pixels[offset[0]++] = v1;
                start += 2;
            }
            prevValue = v0;
        }

        @Override
        protected void onRowStart()
        {
            prevValue = 0;
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int count)
        {
            int v0 = prevValue;
            for (int i = 0; i < count; i++)
            {
                v0 += (data[offset] & 0xff) | ((data[offset + 1] & 0xff) << 8);
                v0 &= 0xffff;
                offset += 2;
            }
            prevValue = v0;
        }
    }

    /**
     * Predictor decoding for 1-, 2-, 4- and 8-bit indices. Samples are taken from the high bits of
     * each byte downward, each is added to the previous index modulo 2^bitsPerPixel, and the
     * result is looked up in the flat colour map.
     */
    private static class Palette4BitPredictorConverter extends ScanlineConverter
    {
        private final int[] lut;
        private final byte mask;
        private byte prevIndex;

        public Palette4BitPredictorConverter(int bitsPerPixel, int width, int height, int[] lut, Rectangle2 region)
        {
            super(bitsPerPixel, width, height, region);
            // Stored as a byte, so for 8 bits it holds -1. Every use masks it back to 255 with
            // 0xff.
            this.mask = (byte)((1 << bitsPerPixel) - 1);
            this.lut = lut;
        }

        @Override
        protected void convertRow(int[] pixels, int[] offset, byte[] data, int start, int bitOffset, int count)
        {
            int bpp = getBitsPerPixel();
            final int mask = this.mask & 0xff;
            int[] table = this.lut;

            int v0 = prevIndex & 0xff;

            while (count > 0)
            {
                // The number of pixels left in the current byte. Since 8 is a multiple of bpp at
                // these depths, a pixel never spans two bytes.
                int countOfPixelsInChunk = MathUtils.min(count, (8 - bitOffset) / bpp);
                byte d = data[start];

                for (int f = 1; f <= countOfPixelsInChunk; f++)
                {
                    // Sample f of this chunk sits at bit 8 - bitOffset - f*bpp and upward.
                    // Example: 4 bits, a previous index of 14 and a sample of 3 give 17 & 15 = 1.
                    v0 += ((d & 0xff) >> (8 - bitOffset - f * bpp)) & (mask & 0xff) & 0xff;
                    v0 &= mask;
                    int v1 = table[v0];
                    pixels[offset[0]++] = v1;
                }

                bitOffset += countOfPixelsInChunk * bpp;
                if (bitOffset == 8)
                {
                    bitOffset = 0;
                    start++;
                }

                count -= countOfPixelsInChunk;
            }

            prevIndex = (byte)v0;
        }

        @Override
        protected void onRowStart()
        {
            prevIndex = 0;
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int count)
        {
            int bpp = getBitsPerPixel();
            final int mask = this.mask & 0xff;

            int v0 = prevIndex & 0xff;

            while (count > 0)
            {
                int countOfPixelsInChunk = MathUtils.min(count, (8 - bitOffset) / bpp);
                int d = data[offset] & 0xff;

                for (int f = 1; f <= countOfPixelsInChunk; f++)
                {
                    v0 += (d >> (8 - bitOffset - f * bpp)) & mask & 0xff;
                    v0 &= mask;
                }

                bitOffset += countOfPixelsInChunk * bpp;
                if (bitOffset == 8)
                {
                    bitOffset = 0;
                    offset++;
                }

                count -= countOfPixelsInChunk;
            }
            prevIndex = (byte)v0;
        }
    }

    /**
     * Unpacks Y, Cb and Cr at any bit depth and converts them with the lookup array from
     * LookupConverterBase. Seven 256-entry segments, at 0, 256 and so on up to 1536, supply the Y
     * and chroma terms for red, green and blue.
     */
    private static class YCbCrChannelConverter extends LookupConverterBase
    {
        private final ChannelConverter channelConverter;

        public YCbCrChannelConverter(int bitsPerPixel, int width, int height, Rectangle2 region, TiffOptions options, ChannelConverter channelConverter)
        {
            super(bitsPerPixel, width, height, region, options);
            this.channelConverter = channelConverter;
        }

        @Override
        protected void convertRow(int[] pixels, int[] offset, byte[] data, int start, int bitOffset, int count)
        {
            int red = 0;
            int green = 0;
            int blue = 255;
            int[] look = lookup;


            int[] idx = new int[]{start};
            for (int i = 0; i < count; i++)
            {
                byte[] cbcrY = channelConverter.unpackBytes(data, idx);
                start = idx[0];


                int y = cbcrY[0] & 0xFF;
                int cb = cbcrY[1] & 0xFF; //Cb
                int cr = cbcrY[2] & 0xFF; //Cr


                // Addition binds tighter than >>, so the sum of both terms is shifted right by 16
                // before being clamped to 0..255.
                red = look[y + 0] + look[cr + 768] >> 16;

                green = look[y + 256] + look[cb + 1024] + look[cr + 1280] >> 16;

                blue = look[y + 512] + look[cb + 1536] >> 16;

                if (red < 0)
                    red = 0;
                else if (red > 0xFF)
                    red = 0xFF;
                if (green < 0)
                    green = 0;
                else if (green > 0xFF)
                    green = 0xFF;
                if (blue < 0)
                    blue = 0;
                else if (blue > 0xFF)
                    blue = 0xFF;

                pixels[offset[0]++] = (0xFF << 24) | (red << 16) | (green << 8) | blue;
            }
        }

        @Override
        protected void onRowStart()
        {
            channelConverter.reset();
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int count)
        {
            channelConverter.advanceState(data, offset, bitOffset, count);
        }
    }

    /**
     * Predictor form of YCbCrConverter. r, g and b hold the running Y, Cb and Cr sums rather than
     * colours, and they index the lookup segments in the same way as y, cb and cr.
     */
    private static class YCbCrPredictorConverter extends LookupConverterBase
    {
        private final int bytesPerPixel;

        private byte prevRed;
        private byte prevGreen;
        private byte prevBlue;

        public YCbCrPredictorConverter(int bitsPerPixel, int width, int height, Rectangle2 region, TiffOptions options)
        {
            super(bitsPerPixel, width, height, region, options);
            bytesPerPixel = bitsPerPixel / 8;
        }

        @Override
        protected void convertRow(int[] pixels, int[] offset, byte[] data, int start, int bitOffset, int count)
        {
            int red = 0;
            int green = 0;
            int blue = 255;
            int[] look = lookup;

            int r = prevRed & 0xFF;
            int g = prevGreen & 0xFF;
            int b = prevBlue & 0xFF;

            for (int i = 0; i < count; i++)
            {
                r = ((byte)(data[start]) & 0xFF) + r & 0xff;
                g = ((byte)(data[start + 1]) & 0xFF) + g & 0xff;
                b = ((byte)(data[start + 2]) & 0xFF) + b & 0xff;

                red = look[r + 0] + look[b + 768] >> 16;

                green = look[r + 256] + look[g + 1024] + look[b + 1280] >> 16;
                blue = look[r + 512] + look[g + 1536] >> 16;

                if (red < 0)
                    red = 0;
                else if (red > 0xFF)
                    red = 0xFF;
                if (green < 0)
                    green = 0;
                else if (green > 0xFF)
                    green = 0xFF;
                if (blue < 0)
                    blue = 0;
                else if (blue > 0xFF)
                    blue = 0xFF;

                pixels[offset[0]++] = (0xFF << 24) | (red << 16) | (green << 8) | blue;
                start += bytesPerPixel;
            }

            prevRed = (byte)r;
            prevGreen = (byte)g;
            prevBlue = (byte)b;
        }

        @Override
        protected void onRowStart()
        {
            prevRed = prevGreen = prevBlue = 0;
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int count)
        {
            int r = prevRed & 0xFF;
            int g = prevGreen & 0xFF;
            int b = prevBlue & 0xFF;

            for (int i = 0; i < count; i++)
            {
                r = ((byte)(data[offset]) & 0xFF) + r & 0xff;
                g = ((byte)(data[offset + 1]) & 0xFF) + g & 0xff;
                b = ((byte)(data[offset + 2]) & 0xFF) + b & 0xff;

                offset += bytesPerPixel;
            }

            prevRed = (byte)r;
            prevGreen = (byte)g;
            prevBlue = (byte)b;
        }
    }

    /**
     * Converts 8-bit Y, Cb and Cr bytes, in that order, through the lookup segments, always
     * opaque. The stride is bitsPerPixel / 8.
     */
    private static class YCbCrConverter extends LookupConverterBase
    {
        private final int bytesPerPixel;

        public YCbCrConverter(int bitsPerPixel, int width, int height, Rectangle2 region, TiffOptions options)
        {
            super(bitsPerPixel, width, height, region, options);
            bytesPerPixel = bitsPerPixel / 8;
        }

        @Override
        protected void convertRow(int[] pixels, int[] offset, byte[] data, int start, int bitOffset, int count)
        {
            int red = 0;
            int green = 0;
            int blue = 255;
            int[] look = lookup;

            for (int i = 0; i < count; i++)
            {
                byte y = data[start];
                byte cb = data[start + 1];
                byte cr = data[start + 2];


                red = look[(y & 0xFF) + 0] + look[(cr & 0xFF) + 768] >> 16;

                green = look[(y & 0xFF) + 256] + look[(cb & 0xFF) + 1024] + look[(cr & 0xFF) + 1280] >> 16;

                blue = look[(y & 0xFF) + 512] + look[(cb & 0xFF) + 1536] >> 16;


                if (red < 0)
                    red = 0;
                else if (red > 0xFF)
                    red = 0xFF;
                if (green < 0)
                    green = 0;
                else if (green > 0xFF)
                    green = 0xFF;
                if (blue < 0)
                    blue = 0;
                else if (blue > 0xFF)
                    blue = 0xFF;


                pixels[offset[0]++] = (0xFF << 24) | (red << 16) | (green << 8) | blue;
                start += bytesPerPixel;
            }
        }
    }

    /**
     * Sums L, a and b differences per row modulo 256, rescales the L sum to 0..100, and converts
     * through labToRgb. The a and b sums stay signed bytes, so a sum of 200 is passed on as -56.
     */
    private static class CieLabPredictorConverter extends CieLabConverter
    {

        private byte prevL;
        private byte prevA;
        private byte prevB;

        public CieLabPredictorConverter(int bitsPerPixel, int width, int height, Rectangle2 region)
        {
            super(bitsPerPixel, width, height, region);
        }

        @Override
        protected void convertRow(int[] pixels, int[] offset, byte[] data, int start, int bitOffset, int count)
        {

            int l = prevL & 0xFF;
            byte a = prevA;
            byte b = prevB;


            for (int i = 0; i < count; i++)
            {
                l = (byte)((data[start] & 0xFF) + l) & 0xff;
                byte cmyk0 = TypeHelper.toByte(0.5 + (double)(100) * l / 255.0);

                a = (byte)((data[start + 1] & 0xFF) + (a & 0xff));
                b = (byte)((data[start + 2] & 0xFF) + (b & 0xff));

                int argb = super.labToRgb(cmyk0, a, b);

                pixels[offset[0]++] = argb;
                start += bytesPerPixel;
            }

            prevL = (byte)l;
            prevA = a;
            prevB = b;
        }

        @Override
        protected void onRowStart()
        {
            prevL = prevA = prevB = 0;
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int count)
        {
            int l = prevL & 0xff;
            int a = prevA & 0xff;
            int b = prevB & 0xff;

            for (int i = 0; i < count; i++)
            {
                l = (byte)((data[offset] & 0xFF) + l) & 0xff;
                a = (byte)((data[offset + 1] & 0xFF) + a) & 0xff;
                b = (byte)((data[offset + 2] & 0xFF) + b) & 0xff;

                offset += bytesPerPixel;
            }

            prevL = (byte)l;
            prevA = (byte)a;
            prevB = (byte)b;
        }
    }

    /**
     * Handles 8-bit L, a and b with the same L scaling and Lab-to-RGB path as
     * CieLabChannelConverter. labToRgb is protected so that the predictor subclass can reuse it.
     */
    private static class CieLabConverter extends ScanlineConverter
    {

        final int bytesPerPixel;
        private double[] xyz;

        public CieLabConverter(int bitsPerPixel, int width, int height, Rectangle2 region)
        {
            super(bitsPerPixel, width, height, region);
            bytesPerPixel = bitsPerPixel / 8;
        }

        @Override
        protected void convertRow(int[] pixels, int[] offset, byte[] data, int start, int bitOffset, int count)
        {

            for (int i = 0; i < count; i++)
            {
                data[start] = TypeHelper.toByte(0.5 + ((double)100) * (data[start] & 0xFF) / 255.0);

                byte[] cmyk = new byte[3];
                System.arraycopy(data, start, cmyk, 0, 3);
                byte c = cmyk[0];
                byte m = cmyk[1];
                byte y = cmyk[2];

                // c, m and y hold L, a and b here, and a and b reach labToRgb as signed values.
                int argb = labToRgb(c, m, y);

                pixels[offset[0]++] = argb;
                start += bytesPerPixel;
            }
        }

        /**
         * The result passes through the xyz field, so labToXyz must run before xyzToRgb reads it.
         */
        protected int labToRgb(double l, double a, double b)
        {
            labToXyz(l, a, b);

            return xyzToRgb(xyz[0], xyz[1], xyz[2]);
        }

        private void labToXyz(double l, double a, double b)
        {
            double y = (l + 16) / 116;
            double x = y + a / 500;
            double z = y - b / 200;
            double y3, x3, z3;
            if (MathUtils.pow(y, 3.0) > 0.008856)
                y3 = MathUtils.pow(y, 3.0);
            else
                y3 = (y - 16.0 / 116) / 7.787;

            if (MathUtils.pow(x, 3.0) > 0.008856)
                x3 = MathUtils.pow(x, 3.0);
            else
                x3 = (x - 16.0 / 116) / 7.787;

            if (MathUtils.pow(z, 3.0) > 0.008856)
                z3 = MathUtils.pow(z, 3.0);
            else
                z3 = (z - 16.0 / 116) / 7.787;

            xyz = new double[]{x3 * 95.047, y3 * 100, z3 * 108.883};
        }

        private int xyzToRgb(double x, double y, double z)
        {


            x /= 100;        //X from 0 to  95.047      (Observer = 2°, Illuminant = D65)
            y /= 100;        //Y from 0 to 100.000
            z /= 100;        //Z from 0 to 108.883

            double r = 3.2406 * x + (-1.5372) * y + (-0.4986) * z;
            double g = (-0.9689) * x + 1.8758 * y + 0.0415 * z;
            double bl = 0.0557 * x + (-0.2040) * y + 1.0570 * z;

            if (r > 0.0031308)
                r = 1.055 * MathUtils.pow(r, 1 / 2.4) - 0.055;
            else
                r = 12.92 * r;
            if (g > 0.0031308)
                g = 1.055 * MathUtils.pow(g, 1 / 2.4) - 0.055;
            else
                g = 12.92 * g;
            if (bl > 0.0031308)
                bl = 1.055 * MathUtils.pow(bl, 1 / 2.4) - 0.055;
            else
                bl = 12.92 * bl;

            r *= 255;
            g *= 255;
            bl *= 255;


            if (r >= 0xFF) r = 0xFF;
            if (g >= 0xFF) g = 0xFF;
            if (bl >= 0xFF) bl = 0xFF;
            if (r < 0) r = 0;
            if (g < 0) g = 0;
            if (bl < 0) bl = 0;

            return 0xFF000000 | TypeHelper.toInt(r) << 16 |
                    TypeHelper.toInt(g) << 8 |
                    TypeHelper.toInt(bl);

        }
    }

}
