/*
 * Keeps a table of converter entries keyed by a pair of source and destination pixel-format codes,
 * filled by the static initializer, and uses it to pick and run a PixelConverter. convert tries,
 * in order, a custom converter when the mode is 2, a direct copy when the format codes match and
 * the palettes or depths allow it, and a fallback-index range check for source code 1. If none of
 * these picks a converter, findConverter builds the packed key and scans that bucket in
 * registration order. It creates a new converter from the first entry whose matches accepts both
 * formats. The chosen converter is run on the pixels before it is returned, and the table is a
 * shared static that every lookup reads.
 */
package com.belvovio.signature.internal.c.a.cad.internal.colorconversion;

import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.NotImplementedException;
import com.belvovio.signature.internal.shaded.lib.cad.internal.util.Disposable;
import com.belvovio.signature.internal.shaded.lib.cad.internal.util.ObjectUtil;
import com.belvovio.signature.internal.shaded.lib.cad.internal.util.Strings;
import com.belvovio.signature.internal.shaded.lib.cad.internal.conversion.NumberConverter;
import com.belvovio.signature.internal.cad.internal.colors.PaletteIndexer;
import com.belvovio.signature.internal.shaded.lib.cad.internal.util.MathUtil;
import com.belvovio.signature.internal.shaded.lib.cad.system.collections.generic.CadList;
import com.belvovio.signature.internal.shaded.lib.cad.system.collections.generic.Dictionary;
import com.belvovio.signature.internal.cad.PixelFormat;
import com.belvovio.signature.internal.cad.ColorPalette;
import com.belvovio.signature.internal.cad.Rectangle2;
import com.belvovio.signature.internal.shaded.lib.cad.ConversionOptions;
import com.belvovio.signature.internal.cad.Decompressor;
import com.belvovio.signature.internal.cad.exceptions.CadException;

import java.util.Iterator;

/**
 * Registry of the available color converters.
 */
public class ColorConverterRegistry {
    /**
     * Converters keyed by source and destination pixel format.
     */
    public static final Dictionary<Long, CadList<ConverterEntry>> registry =
            new Dictionary<Long, CadList<ConverterEntry>>();

    // Registers the built-in converters.
    static {
        // Each call appends one entry to the bucket for its source and destination format codes,
        // so within a bucket these lines set lookup priority: findConverter takes the first entry
        // whose match rule accepts the request. Here ConverterBits4 goes under source code 0 and
        // destination code 4 as a PixelFormatEntry, which accepts any destination bit depth in
        // that bucket.
        registerIndexedConverter(ConverterBits4.class, 0, 4);

        // A FormatEntry ignores the source bit depth and, inside its bucket, only has to agree
        // with the destination format's bits per pixel.
        registerFormatConverter(ConverterPixel1.class, 0, PixelFormat.getBlackWhite());

        // These entries also require the source to have 8 bits per pixel; the 16-bit block below
        // reuses the same destination formats, so a request from source code 0 is routed by source
        // depth to a different class.
        registerFormatBitsConverter(ConverterPlain.class, 0, 8, PixelFormat.getCmyk());
        // The same converter class is registered for two destination formats; each call builds its
        // own entry, and findConverter creates a fresh instance of the class on every lookup.
        registerFormatBitsConverter(ConverterPixel2.class, 0, 8, PixelFormat.getBgra32Bpp());
        registerFormatBitsConverter(ConverterPixel2.class, 0, 8, PixelFormat.getRgba32Bpp());
        registerFormatBitsConverter(ConverterPixel3.class, 0, 8, PixelFormat.getBgr24Bpp());
        registerFormatBitsConverter(ConverterPixel4.class, 0, 8, PixelFormat.getRgb24Bpp());

        registerFormatBitsConverter(ConverterPixel5.class, 0, 16, PixelFormat.getCmyk());
        registerFormatBitsConverter(ConverterPixel6.class, 0, 16, PixelFormat.getBgra32Bpp());
        registerFormatBitsConverter(ConverterPixel7.class, 0, 16, PixelFormat.getBgr24Bpp());
        registerFormatBitsConverter(ConverterPixel8.class, 0, 16, PixelFormat.getGrayscale());
        registerFormatBitsConverter(ConverterPixel9.class, 0, 16, PixelFormat.getRgb24Bpp());
        registerFormatBitsConverter(ConverterPixel10.class, 0, 16, PixelFormat.getRgba32Bpp());
        registerFormatBitsConverter(ConverterPixel11.class, 0, 16, PixelFormat.getRgb32Bpp());

        // For source code 3 the match ignores the source bit depth, so every source depth under
        // this code shares one converter per destination format.
        registerFormatConverter(ConverterBits3A.class, 3, PixelFormat.getRgba32Bpp());
        registerFormatConverter(ConverterBits3B.class, 3, PixelFormat.getRgb24Bpp());
        registerFormatConverter(ConverterBits3C.class, 3, PixelFormat.getBgra32Bpp());
        registerFormatConverter(ConverterBits3D.class, 3, PixelFormat.getGrayscale());
        registerFormatConverter(ConverterBits3E.class, 3, PixelFormat.getBgr24Bpp());
        registerFormatConverter(ConverterBits3F.class, 3, PixelFormat.getRgb16Bpp565());
        registerFormatConverter(ConverterBits3G.class, 3, PixelFormat.getRgb32Bpp());
        registerFormatConverter(ConverterBits3H.class, 3, PixelFormat.getBlackWhite());

        // BitsPerPixelEntry accepts any request whose destination has 8 bits per pixel, so one
        // class covers destination codes 0 to 5 at that depth; a destination of another depth
        // under these codes finds no match here.
        registerBitsConverter(ConverterBits3I.class, 3, 2, 8);
        registerBitsConverter(ConverterBits3I.class, 3, 1, 8);
        registerBitsConverter(ConverterBits3I.class, 3, 4, 8);
        registerBitsConverter(ConverterBits3I.class, 3, 0, 8);
        registerBitsConverter(ConverterBits3I.class, 3, 3, 8);
        registerBitsConverter(ConverterBits3I.class, 3, 5, 8);

        // Source code 4 entries share a bucket where the destination code repeats: for destination
        // code 1 the bucket holds the 24, 16 and 32 bit entries in that order, and the one equal
        // to the destination depth is chosen, so a 16-bit destination skips the first entry and
        // takes ConverterBits4B.
        registerBitsConverter(ConverterBits4A.class, 4, 1, 24);
        registerBitsConverter(ConverterBits4B.class, 4, 1, 16);
        registerBitsConverter(ConverterBits4C.class, 4, 1, 32);
        registerBitsConverter(ConverterBits4D.class, 4, 2, 32);
        registerBitsConverter(ConverterBits4E.class, 4, 2, 24);
        registerBitsConverter(ConverterBits4F.class, 4, 0, 16);
        registerBitsConverter(ConverterBits4G.class, 4, 0, 8);

        // A PixelFormatEntry tests the same destination code its bucket key already fixes, so it
        // accepts every lookup that reaches its bucket, and an entry added after it to that bucket
        // would never be chosen.
        registerIndexedConverter(ConverterBits4H.class, 4, 3);

        registerIndexedConverter(ConverterBits5.class, 5, 4);

        // Source code 2 entries are split by source depth: 24-bit sources use this block and
        // 32-bit sources the next one.
        registerFormatBitsConverter(ConverterRgb24A.class, 2, 24, PixelFormat.getGrayscale());
        registerFormatBitsConverter(ConverterRgb24B.class, 2, 24, PixelFormat.getBgra32Bpp());
        registerFormatBitsConverter(ConverterRgb24C.class, 2, 24, PixelFormat.getBgr24Bpp());
        registerFormatBitsConverter(ConverterRgb24D.class, 2, 24, PixelFormat.getRgb24Bpp());
        registerFormatBitsConverter(ConverterRgb24E.class, 2, 24, PixelFormat.getRgb16Bpp565());
        registerFormatBitsConverter(ConverterRgb24F.class, 2, 24, PixelFormat.getRgb32Bpp());
        registerFormatBitsConverter(ConverterRgb24G.class, 2, 24, PixelFormat.getBlackWhite());
        registerFormatBitsConverter(ConverterRgb24H.class, 2, 24, PixelFormat.getCmyk());

        registerFormatBitsConverter(ConverterRgb32A.class, 2, 32, PixelFormat.getIndexed8Bpp());
        registerFormatBitsConverter(ConverterRgb32B.class, 2, 32, PixelFormat.getGrayscale());
        registerFormatBitsConverter(ConverterRgb32C.class, 2, 32, PixelFormat.getBgra32Bpp());
        registerFormatBitsConverter(ConverterRgb32F.class, 2, 32, PixelFormat.getBgr24Bpp());
        registerFormatBitsConverter(ConverterRgb32E.class, 2, 32, PixelFormat.getRgba32Bpp());
        registerFormatBitsConverter(ConverterRgb32D.class, 2, 32, PixelFormat.getRgb16Bpp565());
        registerFormatBitsConverter(ConverterRgb32G.class, 2, 32, PixelFormat.getRgb32Bpp());
        registerFormatBitsConverter(ConverterRgb32H.class, 2, 32, PixelFormat.getBlackWhite());
        registerFormatBitsConverter(ConverterRgb32I.class, 2, 32, PixelFormat.getCmyk());

        // For source code 1 at 16, 24 and 32 bits, one class per depth serves all four indexed
        // destinations, and the destination depth from each PixelFormat getter decides which entry
        // matches.
        registerFormatBitsConverter(ConverterGray16A.class, 1, 16, PixelFormat.getIndexed1Bpp());
        registerFormatBitsConverter(ConverterGray16A.class, 1, 16, PixelFormat.getIndexed2Bpp());
        registerFormatBitsConverter(ConverterGray16A.class, 1, 16, PixelFormat.getIndexed4Bpp());
        registerFormatBitsConverter(ConverterGray16A.class, 1, 16, PixelFormat.getIndexed8Bpp());
        registerFormatBitsConverter(ConverterGray16B.class, 1, 16, PixelFormat.getBgra32Bpp());
        registerFormatBitsConverter(ConverterGray16C.class, 1, 16, PixelFormat.getBgr24Bpp());
        registerFormatBitsConverter(ConverterGray16D.class, 1, 16, PixelFormat.getRgb16Bpp565());

        registerFormatBitsConverter(ConverterGray24A.class, 1, 24, PixelFormat.getIndexed1Bpp());
        registerFormatBitsConverter(ConverterGray24A.class, 1, 24, PixelFormat.getIndexed2Bpp());
        registerFormatBitsConverter(ConverterGray24A.class, 1, 24, PixelFormat.getIndexed4Bpp());
        registerFormatBitsConverter(ConverterGray24A.class, 1, 24, PixelFormat.getIndexed8Bpp());
        registerFormatBitsConverter(ConverterGray24B.class, 1, 24, PixelFormat.getGrayscale());
        registerFormatBitsConverter(ConverterGray24C.class, 1, 24, PixelFormat.getBgr24Bpp());
        registerFormatBitsConverter(ConverterGray24D.class, 1, 24, PixelFormat.getCmyk());
        registerFormatBitsConverter(ConverterGray24E.class, 1, 24, PixelFormat.getRgb16Bpp565());
        registerFormatBitsConverter(ConverterGray24F.class, 1, 24, PixelFormat.getRgb32Bpp());
        registerFormatBitsConverter(ConverterGray24G.class, 1, 24, PixelFormat.getRgba32Bpp());
        registerFormatBitsConverter(ConverterGray24H.class, 1, 24, PixelFormat.getRgb24Bpp());

        registerFormatBitsConverter(ConverterGray32A.class, 1, 32, PixelFormat.getIndexed1Bpp());
        registerFormatBitsConverter(ConverterGray32A.class, 1, 32, PixelFormat.getIndexed2Bpp());
        registerFormatBitsConverter(ConverterGray32A.class, 1, 32, PixelFormat.getIndexed4Bpp());
        registerFormatBitsConverter(ConverterGray32A.class, 1, 32, PixelFormat.getIndexed8Bpp());
        registerFormatBitsConverter(ConverterGray32B.class, 1, 32, PixelFormat.getGrayscale());
        registerFormatBitsConverter(ConverterGray32C.class, 1, 32, PixelFormat.getBgra32Bpp());
        registerFormatBitsConverter(ConverterGray32D.class, 1, 32, PixelFormat.getCmyk());
        registerFormatBitsConverter(ConverterGray24E.class, 1, 32, PixelFormat.getRgb16Bpp565());
        registerFormatBitsConverter(ConverterGray32E.class, 1, 32, PixelFormat.getRgb32Bpp());
        registerFormatBitsConverter(ConverterRgb32C.class, 1, 32, PixelFormat.getRgba32Bpp());
        registerFormatBitsConverter(ConverterRgb32F.class, 1, 32, PixelFormat.getRgb24Bpp());

        // Indexed source and destination of the same depth, from 8 down to 1 bits per pixel.
        registerFormatBitsConverter(ConverterIndexedA.class, 1, 8, PixelFormat.getIndexed8Bpp());
        registerFormatBitsConverter(ConverterIndexedA.class, 1, 4, PixelFormat.getIndexed4Bpp());
        registerFormatBitsConverter(ConverterIndexedA.class, 1, 2, PixelFormat.getIndexed2Bpp());
        registerFormatBitsConverter(ConverterIndexedA.class, 1, 1, PixelFormat.getIndexed1Bpp());

        // Pairs where the source depth is greater than the destination depth, one class for all of
        // them.
        registerFormatBitsConverter(ConverterIndexedB.class, 1, 8, PixelFormat.getIndexed4Bpp());
        registerFormatBitsConverter(ConverterIndexedB.class, 1, 8, PixelFormat.getIndexed2Bpp());
        registerFormatBitsConverter(ConverterIndexedB.class, 1, 8, PixelFormat.getIndexed1Bpp());

        registerFormatBitsConverter(ConverterIndexedB.class, 1, 4, PixelFormat.getIndexed2Bpp());
        registerFormatBitsConverter(ConverterIndexedB.class, 1, 4, PixelFormat.getIndexed1Bpp());

        registerFormatBitsConverter(ConverterIndexedB.class, 1, 2, PixelFormat.getIndexed1Bpp());

        // Pairs where the source depth is smaller than the destination depth.
        registerFormatBitsConverter(ConverterIndexedC.class, 1, 1, PixelFormat.getIndexed2Bpp());
        registerFormatBitsConverter(ConverterIndexedC.class, 1, 1, PixelFormat.getIndexed4Bpp());
        registerFormatBitsConverter(ConverterIndexedC.class, 1, 1, PixelFormat.getIndexed8Bpp());

        registerFormatBitsConverter(ConverterIndexedC.class, 1, 2, PixelFormat.getIndexed4Bpp());
        registerFormatBitsConverter(ConverterIndexedC.class, 1, 2, PixelFormat.getIndexed8Bpp());

        registerFormatBitsConverter(ConverterIndexedC.class, 1, 4, PixelFormat.getIndexed8Bpp());

        // The 1, 2, 4 and 8 bit sources of code 1 share one class per destination format in each
        // of these blocks.
        registerFormatBitsConverter(ConverterColor1A.class, 1, 1, PixelFormat.getBlackWhite());
        registerFormatBitsConverter(ConverterColor1A.class, 1, 2, PixelFormat.getBlackWhite());
        registerFormatBitsConverter(ConverterColor1A.class, 1, 4, PixelFormat.getBlackWhite());
        registerFormatBitsConverter(ConverterColor1A.class, 1, 8, PixelFormat.getBlackWhite());
        
        registerFormatBitsConverter(ConverterColor2A.class, 1, 1, PixelFormat.getGrayscale());
        registerFormatBitsConverter(ConverterColor2A.class, 1, 2, PixelFormat.getGrayscale());
        registerFormatBitsConverter(ConverterColor2A.class, 1, 4, PixelFormat.getGrayscale());
        registerFormatBitsConverter(ConverterColor2A.class, 1, 8, PixelFormat.getGrayscale());

        registerFormatBitsConverter(ConverterColor3A.class, 1, 1, PixelFormat.getBgra32Bpp());
        registerFormatBitsConverter(ConverterColor3A.class, 1, 2, PixelFormat.getBgra32Bpp());
        registerFormatBitsConverter(ConverterColor3A.class, 1, 4, PixelFormat.getBgra32Bpp());
        registerFormatBitsConverter(ConverterColor3A.class, 1, 8, PixelFormat.getBgra32Bpp());

        registerFormatBitsConverter(ConverterColor4A.class, 1, 1, PixelFormat.getRgba32Bpp());
        registerFormatBitsConverter(ConverterColor4A.class, 1, 2, PixelFormat.getRgba32Bpp());
        registerFormatBitsConverter(ConverterColor4A.class, 1, 4, PixelFormat.getRgba32Bpp());
        registerFormatBitsConverter(ConverterColor4A.class, 1, 8, PixelFormat.getRgba32Bpp());

        registerFormatBitsConverter(ConverterBitmapA.class, 1, 1, PixelFormat.getBgr24Bpp());
        registerFormatBitsConverter(ConverterBitmapA.class, 1, 2, PixelFormat.getBgr24Bpp());
        registerFormatBitsConverter(ConverterBitmapA.class, 1, 4, PixelFormat.getBgr24Bpp());
        registerFormatBitsConverter(ConverterBitmapA.class, 1, 8, PixelFormat.getBgr24Bpp());

        registerFormatBitsConverter(ConverterBitmapB.class, 1, 1, PixelFormat.getRgb24Bpp());
        registerFormatBitsConverter(ConverterBitmapB.class, 1, 2, PixelFormat.getRgb24Bpp());
        registerFormatBitsConverter(ConverterBitmapB.class, 1, 4, PixelFormat.getRgb24Bpp());
        registerFormatBitsConverter(ConverterBitmapB.class, 1, 8, PixelFormat.getRgb24Bpp());
    }

    /**
     * Selection runs in a fixed order: custom converter, then direct copy for equal format codes,
     * then the code-1 source checks, and only then the registry lookup. The caller gets back an
     * instance that has already converted the pixels, and any exception from the checks, the
     * lookup or the converter propagates unchanged.
     */
    public static PixelConverter convert(int sourceColors, int sourceStride, int sourceHeight, ColorPalette sourcePalette, PixelFormat sourceFormat, Rectangle2 sourceBounds, ColorPalette destinationPalette, PixelFormat destinationFormat, int destinationStride, int colorConversionMode, ConversionOptions conversionOptions, Decompressor customColorConverter, int fallbackIndex, Object sourcePixels) {
        int sourceBpp;
        int destinationBpp;

        // Bit depths are read once and shared by the direct-copy test and the fallback range
        // check.
        sourceBpp = sourceFormat.getBitsPerPixel();
        destinationBpp = destinationFormat.getBitsPerPixel();
        PixelConverter colorConverter = null;

        // try to use custom external converter
        if (colorConversionMode == 2 && customColorConverter != null)
        {
            // Taken only when the mode is 2 and a custom converter is supplied; with mode 2 and no
            // custom converter, canUseDirectCopy returns false for every input, so selection falls
            // through to the registry.
            colorConverter = new CustomColorConverter();
        }
        // Creating direct converter in case where source and destination formats match
        else if (sourceFormat.getPixelFormat() == destinationFormat.getPixelFormat() && canUseDirectCopy(sourcePalette, destinationPalette, colorConversionMode, sourceBpp, destinationBpp))
        {
            // canUseDirectCopy may throw here in mode 1 when a depth of 8 bits or fewer has no
            // palette, before any converter is created.
            colorConverter = new DirectCopyConverter();
        }
        else if (sourceFormat.getPixelFormat() == 1)
        {
            if (destinationFormat.getPixelFormat() == 1 && canUseDirectCopy(sourcePalette, destinationPalette, colorConversionMode, sourceBpp, destinationBpp))
            {
                // Palettes match, so the pixels can be copied directly.
                colorConverter = new DirectCopyConverter();
            }
            // The fallback index has to fit into the destination format.
            else if (colorConversionMode != 2 &&
                destinationBpp <= 8 &&
                fallbackIndex >= (int) MathUtil.pow(2.0, destinationBpp))
            {
                // Example: a 4-bit destination allows indices 0 to 15 since 2^4 = 16, so
                // fallbackIndex 16 throws here. Destinations above 8 bits and mode 2 skip this
                // check, and when the index fits no converter is set, leaving the choice to the
                // lookup below.
                throw new ArgumentOutOfRangeException2("fallbackIndex",
                    Strings.concat(new Object[]{"Cannot use fallback index since the index value is out of range for the ",
                        destinationFormat, " format."}));
            }
        }

        // Reached for every request the cases above did not settle, including a code-1 source
        // whose fallback index passed the range check.
        if (colorConverter == null)
        {
            colorConverter = findConverter(sourceFormat, destinationFormat);
        }

        // Null means the packed key has no bucket or no entry in it matched both formats.
        if (colorConverter == null)
        {
            throw new NotImplementedException(
                Strings.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
        }

        // The bounds are handed on after toRectangle, and the converter runs before it is
        // returned, so an exception inside it means nothing is returned.
        colorConverter.convert(sourceColors, sourceStride, sourceHeight, sourcePalette, sourceFormat, sourceBounds.toRectangle(), destinationPalette, destinationFormat, destinationStride, colorConversionMode, conversionOptions, customColorConverter, fallbackIndex, sourcePixels);
        return colorConverter;
    }

    /**
     * In mode 1 direct copy depends on isSamePalette; in any other mode except 2 it needs only
     * equal depths, and mode 2 always yields false. For example mode 0 with 8 and 8 bits returns
     * true without reading either palette.
     */
    private static boolean canUseDirectCopy(
            ColorPalette sourceColorPalette,
            ColorPalette destinationColorPalette,
            int colorConversionMode,
            int sourceBpp,
            int destinationBpp)
    {
        if (colorConversionMode == 1)
        {
            // These checks mean isSamePalette never reads entries from a null palette at 8 bits or
            // fewer; above 8 bits a null palette is allowed because it is never read.
            if (sourceBpp <= 8 && sourceColorPalette == null)
            {
                throw new ArgumentNullException2("sourcePalette", "The source palette must exist for bits count <= 8.");
            }

            if (destinationBpp <= 8 && destinationColorPalette == null)
            {
                throw new ArgumentNullException2("destinationColorPalette", "The destination palette must exist for bits count <= 8.");
            }

            return isSamePalette(
                sourceColorPalette, destinationColorPalette, sourceBpp, destinationBpp);
        }

        return sourceBpp == destinationBpp && colorConversionMode != 2;
    }

    /**
     * Equal depths are required first. Above 8 bits that alone decides the result and the palettes
     * are ignored; at 8 bits or fewer the palettes are compared, first by the
     * ObjectUtil.isInstance test and, if that fails, entry by entry.
     */
    private static boolean isSamePalette(
            ColorPalette sourcePalette,
            ColorPalette destinationPalette,
            int sourceBpp,
            int destinationBpp)
    {
        boolean isSame = sourceBpp == destinationBpp;

        if (isSame && sourceBpp <= 8)
        {
            isSame = ObjectUtil.isInstance(sourcePalette, destinationPalette);

            if (!isSame)
            {
                // From here the result stays true unless the destination has fewer usable entries
                // or a source entry resolves to a different index.
                isSame = true;
                int[] sourceArgbSet = sourcePalette.getArgb32Entries();
                int[] destinationArgbSet = destinationPalette.getArgb32Entries();
                int sourceColors = NumberConverter.fixedPointScale(MathUtil.pow(2.0, sourceBpp), 14);
                int destinationColors = NumberConverter.fixedPointScale(MathUtil.pow(2.0, destinationBpp), 14);
                // Each count is capped by the length of its entry array, so the loop below cannot
                // index past the end of the source entries.
                sourceColors = MathUtil.min(sourceArgbSet.length, sourceColors);
                destinationColors = MathUtil.min(destinationArgbSet.length, destinationColors);
                // A destination with fewer usable entries than the source cannot hold every source
                // index, so the palettes count as different.
                if (destinationColors < sourceColors)
                {
                    isSame = false;
                }
                else
                {
                    // Since destinationColors is at least sourceColors here, maxColors equals
                    // sourceColors and every usable source entry is checked.
                    int maxColors = MathUtil.min(sourceColors, destinationColors);

                    // Every source color has to map to the same index in the destination palette.
                    PaletteIndexer paletteIndexer = new PaletteIndexer(destinationPalette);
                    // Example: with three usable source entries, indices 0, 1 and 2 must each come
                    // back from getNearestColorIndex as themselves; if entry 1 resolves to
                    // destination index 2 the method returns false at once.
                    for (int i = 0; i < maxColors; i++)
                    {
                        if (paletteIndexer.getNearestColorIndex(sourceArgbSet[i]) != i)
                        {
                            return false;
                        }
                    }
                }
            }
        }

        return isSame;
    }

    /**
     * Returns the list stored for the pair, creating and storing an empty one on first use so
     * later registrations for the same pair append to it. For source 1 and destination 4 the key
     * is 2^32 + 4 = 4294967300. The codes stay apart only while the destination code is
     * non-negative, since the int is sign-extended before the OR, and findConverter must build its
     * key the same way.
     */
    private static CadList<ConverterEntry> getOrCreateBucket(int sourcePixelFormat, int destinationPixelFormat) {
        // Source format in the high 32 bits, destination format in the low 32 bits.
        long key = ((long) sourcePixelFormat) << 32 | destinationPixelFormat;
        CadList<ConverterEntry> bucket;

        if (registry.containsKey(key)) {
            bucket = registry.get_Item(key);
        } else {
            bucket = new CadList<ConverterEntry>();
            registry.set_Item(key, bucket);
        }

        return bucket;
    }

    /**
     * The entry keeps the destination code that is also part of the bucket key.
     */
    private static void registerIndexedConverter(Class type, int sourcePixelFormat, int destinationPixelFormat) {
        CadList<ConverterEntry> bucket = getOrCreateBucket(sourcePixelFormat, destinationPixelFormat);

        bucket.addItem(new PixelFormatEntry<PixelConverter>(type, destinationPixelFormat));
    }

    /**
     * The entry matches on destination depth only; the destination code is already fixed by the
     * bucket.
     */
    private static void registerBitsConverter(Class type, int sourcePixelFormat, int destinationPixelFormat, int destinationBitsPerPixel) {
        CadList<ConverterEntry> bucket = getOrCreateBucket(sourcePixelFormat, destinationPixelFormat);

        bucket.addItem(new BitsPerPixelEntry<PixelConverter>(type, destinationBitsPerPixel));
    }

    /**
     * The bucket comes from the format's code, and the entry keeps the whole PixelFormat so the
     * depth can be compared at lookup.
     */
    private static void registerFormatConverter(Class type, int sourcePixelFormat, PixelFormat destinationFormat) {
        CadList<ConverterEntry> bucket = getOrCreateBucket(sourcePixelFormat, destinationFormat.getPixelFormat());

        bucket.addItem(new FormatEntry<PixelConverter>(type, destinationFormat));
    }

    /**
     * Like registerFormatConverter, but the entry also records the source depth a request must
     * have.
     */
    private static void registerFormatBitsConverter(Class type, int sourcePixelFormat, int sourceBitsPerPixel, PixelFormat destinationFormat) {
        CadList<ConverterEntry> bucket = getOrCreateBucket(sourcePixelFormat, destinationFormat.getPixelFormat());

        bucket.addItem(new BitsAndFormatEntry<PixelConverter>(type, destinationFormat, sourceBitsPerPixel));
    }

    /**
     * Walks the bucket for the packed key in registration order and creates a converter from the
     * first matching entry; returns null if the key is absent or nothing matches.
     */
    private static PixelConverter findConverter(PixelFormat sourceFormat, PixelFormat destinationFormat) {
        long key = ((long) sourceFormat.getPixelFormat()) << 32 | destinationFormat.getPixelFormat();
        PixelConverter converter = null;

        if (registry.containsKey(key)) {
            Iterator enumerator = registry.get_Item(key).getEnumerator();
            try {
                while (enumerator.hasNext())
                {
                    ConverterEntry entry = (ConverterEntry) enumerator.next();

                    if (entry.matches(sourceFormat, destinationFormat))
                    {
                        // A new instance is created for each lookup; no converter is kept between
                        // calls.
                        converter = entry.createConverter();

                        break;
                    }
                }
            } finally {
                // The iterator is disposed here whether the loop ends by break, by running out of
                // entries, or by an exception from matches or createConverter.
                if (NumberConverter.isInstanceOf(enumerator, Disposable.class)) {
                    ((Disposable) enumerator).dispose();
                }
            }
        }

        return converter;
    }

    /**
     * Holds a converter class for a destination code; inside its own bucket the code test always
     * passes.
     */
    private static class PixelFormatEntry<T extends PixelConverter> extends ConverterEntry {
        private final Class<T> converterClass;
        private final int pixelFormat;

        public PixelFormatEntry(Class<T> converterClass, int pixelFormat) {
            this.converterClass = converterClass;
            this.pixelFormat = pixelFormat;
        }

        @Override
        public boolean matches(PixelFormat sourceFormat, PixelFormat destinationFormat) {
            return destinationFormat.getPixelFormat() == pixelFormat;
        }

        @Override
        public PixelConverter createConverter() {
            PixelConverter pixelConverter = null;
            try {
                // newInstance needs an accessible no-argument constructor; any failure is rethrown
                // as CadException carrying only the original message.
                pixelConverter = converterClass.newInstance();
            } catch (Exception e) {
                throw new CadException(e.getMessage());
            }
            return pixelConverter;
        }
    }

    /**
     * The class is held as a raw Class, so the new instance is cast to PixelConverter inside the
     * try, and a class of another type surfaces as CadException from the catch.
     */
    private static class BitsPerPixelEntry<T extends PixelConverter> extends ConverterEntry {
        private final Class converterClass;
        private final int bitsPerPixel;

        public BitsPerPixelEntry(Class converterClass, int bitsPerPixel) {
            this.converterClass = converterClass;
            this.bitsPerPixel = bitsPerPixel;
        }

        @Override
        public boolean matches(PixelFormat sourceFormat, PixelFormat destinationFormat) {
            return destinationFormat.getBitsPerPixel() == bitsPerPixel;
        }

        @Override
        public PixelConverter createConverter() {
            PixelConverter pixelConverter = null;
            try {
                pixelConverter = (PixelConverter) converterClass.newInstance();
            } catch (Exception e) {
                throw new CadException(e.getMessage());
            }
            return pixelConverter;
        }
    }

    /**
     * Compares the destination's code and depth with the stored format; the source format is not
     * read.
     */
    private static class FormatEntry<T extends PixelConverter> extends ConverterEntry {
        private final Class<T> converterClass;
        private final PixelFormat pixelFormat;

        public FormatEntry(Class<T> converterClass, PixelFormat pixelFormat) {
            this.converterClass = converterClass;
            this.pixelFormat = pixelFormat;
        }

        @Override
        public boolean matches(PixelFormat sourceFormat, PixelFormat destinationFormat) {
            return destinationFormat.getPixelFormat() == pixelFormat.getPixelFormat() && destinationFormat.getBitsPerPixel() == pixelFormat.getBitsPerPixel();
        }

        @Override
        public PixelConverter createConverter() {
            PixelConverter pixelConverter = null;
            try {
                pixelConverter = converterClass.newInstance();
            } catch (Exception e) {
                throw new CadException(e.getMessage());
            }
            return pixelConverter;
        }
    }

    /**
     * Adds a source depth test to the FormatEntry checks, which is how one destination format maps
     * to different classes for sources of 8, 16, 24 or 32 bits.
     */
    private static class BitsAndFormatEntry<T extends PixelConverter> extends ConverterEntry {
        private final Class<T> converterClass;
        private final PixelFormat pixelFormat;
        private final int sourceBitsPerPixel;

        public BitsAndFormatEntry(Class<T> converterClass, PixelFormat pixelFormat, int sourceBPP) {
            this.converterClass = converterClass;
            this.pixelFormat = pixelFormat;
            this.sourceBitsPerPixel = sourceBPP;
        }

        @Override
        public boolean matches(PixelFormat sourceFormat, PixelFormat destinationFormat) {
            return destinationFormat.getPixelFormat() == pixelFormat.getPixelFormat() && destinationFormat.getBitsPerPixel() == pixelFormat.getBitsPerPixel() && sourceBitsPerPixel == sourceFormat.getBitsPerPixel();
        }

        @Override
        public PixelConverter createConverter() {
            PixelConverter pixelConverter = null;
            try {
                pixelConverter = converterClass.newInstance();
            } catch (Exception e) {
                throw new CadException(e.getMessage());
            }
            return pixelConverter;
        }
    }

    /**
     * Contract for a registry entry: matches decides whether the entry serves a request, and
     * createConverter builds the converter it holds; findConverter calls them in that order and
     * only calls createConverter after a match.
     */
    private static abstract class ConverterEntry {
        public abstract boolean matches(PixelFormat sourceFormat, PixelFormat destinationFormat);

        public abstract PixelConverter createConverter();
    }
}
