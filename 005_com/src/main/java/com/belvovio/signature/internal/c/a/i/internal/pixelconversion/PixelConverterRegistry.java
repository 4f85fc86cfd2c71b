/*
 * Chooses and prepares a PixelConverter for a given source and destination pixel format. A static
 * map is keyed by the pair of format codes, and each key holds a list of entries. Each entry pairs
 * a converter class with a rule on the target format, the target bit count or the source bit
 * count. createConverter first takes a dithering or direct-copy converter when the mode, palettes
 * and depths allow it; otherwise it asks findConverter for the first matching entry in the key's
 * list and creates that class by reflection. The chosen converter is then given the sizes,
 * strides, palettes, area and mode through initialize before it is returned.
 */
package com.belvovio.signature.internal.c.a.i.internal.pixelconversion;

import com.belvovio.signature.internal.drawing.ColorMatcher;
import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.DitherMatrix;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.vendor.graphics.imaging.Rectangle;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.MathHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.ObjectHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.palette.NearestColorPalette;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.vendor.graphics.imaging.system.collections.Generic.ObjectList;
import java.util.Iterator;

/**
 * The map is written only through the private register methods called from the static initializer;
 * after class initialization only findConverter reads it.
 */
public class PixelConverterRegistry {
    // Keyed by (source pixel format << 32 | target pixel format).
    private static final Dictionary2<Long, ObjectList<ConverterEntry>> converterRegistry = new Dictionary2<>();

    static {
        // Each call appends one entry to the list for its (source code, target code) key.
        // findConverter takes the first entry in that list whose rule matches, so the order of
        // these lines decides the winner whenever two entries sharing a key both match.
        registerWithDepth(IndexedToRgb24Converter.class, 0, 12, PixelFormat.getRgb24());
        // For source code 3 to Rgb24, this depth-36 entry comes before the FormatEntry for the
        // same pair further down, which accepts any source depth, so only other source depths fall
        // through to that one.
        registerWithDepth(Rgb24ToIndexedConverter.class, 3, 36, PixelFormat.getRgb24());
        registerWithDepth(Bgr24ToRgb24Converter.class, 2, 36, PixelFormat.getRgb24());
        // Indexed4Converter serves every code 0 to code 4 conversion, whatever the bit counts,
        // because a PixelFormatEntry tests only the target code, which the key has already fixed.
        registerByPixelFormat(Indexed4Converter.class, 0, 4);
        registerByTargetFormat(Indexed8Converter.class, 0, PixelFormat.getGrayscaleAlpha16());
        registerWithDepth(GrayToYuvConverter.class, 0, 8, PixelFormat.getYCbCr());
        registerWithDepth(IndexedToRgb24Converter.class, 0, 8, PixelFormat.getBgr24());
        registerWithDepth(IndexedToRgb24Converter.class, 0, 8, PixelFormat.getRgb24());
        registerWithDepth(Gray8ToRgb32Converter.class, 0, 8, PixelFormat.getRgb32());
        registerWithDepth(GrayToBgra32Converter.class, 0, 8, PixelFormat.getRgba32());
        registerWithDepth(Argb32ToRgb24Converter.class, 0, 16, PixelFormat.getYCbCr());
        registerWithDepth(Rgb24ToArgb32Converter.class, 0, 16, PixelFormat.getBgr24());
        registerWithDepth(Gray8ToArgb32Converter.class, 0, 16, PixelFormat.getRgb32());
        registerWithDepth(Cmyk32ToRgb24Converter.class, 0, 16, PixelFormat.getRgb16_555());
        registerWithDepth(Rgb48ToArgb32Converter.class, 0, 16, PixelFormat.getRgba32());
        registerWithDepth(Bgra32ToRgb24Converter.class, 0, 16, PixelFormat.getRgb24());
        registerWithDepth(Rgba64ToArgb32Converter.class, 0, 16, PixelFormat.getGrayscale());
        registerByTargetFormat(Rgb24ToIndexedConverter.class, 3, PixelFormat.getRgb24());
        registerByTargetFormat(Indexed16Converter.class, 3, PixelFormat.getRgba32());
        registerByTargetFormat(Gray16Converter.class, 3, PixelFormat.getBgr24());
        registerByTargetFormat(RgbToRgb555Converter.class, 3, PixelFormat.getRgb16_555());
        registerByTargetFormat(Rgb555Converter.class, 3, PixelFormat.getRgb32());
        registerByTargetFormat(Bgr555Converter.class, 3, PixelFormat.getCmyk4());
        registerByTargetFormat(RgbToGrayConverter.class, 3, PixelFormat.getGrayscale());
        registerByTargetFormat(GrayAlphaConverter.class, 3, PixelFormat.getGrayscaleAlpha16());
        // There is one 8-bit-target entry for each target code from 0 to 5, all from source code
        // 3; BitsPerPixelEntry ignores the source depth, so any source depth qualifies.
        registerByBitsPerPixel(PaletteDitherConverter.class, 3, 2, 8);
        registerByBitsPerPixel(PaletteDitherConverter.class, 3, 1, 8);
        registerByBitsPerPixel(PaletteDitherConverter.class, 3, 4, 8);
        registerByBitsPerPixel(PaletteDitherConverter.class, 3, 0, 8);
        registerByBitsPerPixel(PaletteDitherConverter.class, 3, 3, 8);
        registerByBitsPerPixel(PaletteDitherConverter.class, 3, 5, 8);
        // Within each target code, the Packed converters from source code 4 are told apart only by
        // target bit count: for target code 1, 24 bits picks Packed4, 16 picks Packed3 and 32
        // picks Packed5.
        registerByBitsPerPixel(Packed4Converter.class, 4, 1, 24);
        registerByBitsPerPixel(Packed3Converter.class, 4, 1, 16);
        registerByBitsPerPixel(Packed5Converter.class, 4, 1, 32);
        registerByBitsPerPixel(Packed6Converter.class, 4, 2, 32);
        registerByBitsPerPixel(Packed7Converter.class, 4, 2, 24);
        registerByBitsPerPixel(Packed8Converter.class, 4, 0, 16);
        registerByBitsPerPixel(Packed9Converter.class, 4, 0, 8);
        // Packed10 takes every code 4 to code 3 conversion and PixelFormat4 takes every code 5 to
        // code 4 conversion, regardless of bit counts.
        registerByPixelFormat(Packed10Converter.class, 4, 3);
        registerByPixelFormat(PixelFormat4Converter.class, 5, 4);
        registerWithDepth(Bgr24ToRgb555Converter.class, 2, 24, PixelFormat.getRgb16_555());
        registerWithDepth(Gray16PaletteConverter.class, 1, 16, PixelFormat.getRgb24());
        registerWithDepth(Bgr24PaletteConverter.class, 2, 24, PixelFormat.getBgr24());
        registerWithDepth(Bgra32PaletteConverter.class, 2, 24, PixelFormat.getRgb32());
        registerWithDepth(Argb32PaletteConverter.class, 2, 24, PixelFormat.getRgba32());
        registerWithDepth(Gray8PaletteConverter.class, 2, 24, PixelFormat.getCmyk4());
        registerWithDepth(Rgba64PaletteConverter.class, 2, 24, PixelFormat.getGrayscale());
        registerWithDepth(Cmyk32PaletteConverter.class, 2, 24, PixelFormat.getGrayscaleAlpha16());
        registerWithDepth(Packed48Converter.class, 2, 24, PixelFormat.getYCbCr());
        registerWithDepth(Packed12Converter.class, 2, 32, PixelFormat.getIndexed8());
        registerWithDepth(Packed14Converter.class, 2, 32, PixelFormat.getRgb16_555());
        registerWithDepth(Packed16Converter.class, 2, 32, PixelFormat.getBgr24());
        registerWithDepth(Packed24Converter.class, 2, 32, PixelFormat.getRgb32());
        registerWithDepth(Packed22Converter.class, 2, 32, PixelFormat.getRgb24());
        registerWithDepth(Packed26Converter.class, 2, 32, PixelFormat.getCmyk4());
        registerWithDepth(Packed30Converter.class, 2, 32, PixelFormat.getGrayscale());
        registerWithDepth(Packed32Converter.class, 2, 32, PixelFormat.getGrayscaleAlpha16());
        registerWithDepth(Packed34Converter.class, 2, 32, PixelFormat.getYCbCr());
        // There is one entry per Indexed target because FormatAndDepthEntry requires both the
        // target code and the target bit count to equal those of the registered format.
        registerWithDepth(Packed36Converter.class, 1, 16, PixelFormat.getIndexed1());
        registerWithDepth(Packed36Converter.class, 1, 16, PixelFormat.getIndexed2());
        registerWithDepth(Packed36Converter.class, 1, 16, PixelFormat.getIndexed4());
        registerWithDepth(Packed36Converter.class, 1, 16, PixelFormat.getIndexed8());
        registerWithDepth(Depth16ToBgr24Converter.class, 1, 16, PixelFormat.getBgr24());
        registerWithDepth(Depth16ToRgb32Converter.class, 1, 16, PixelFormat.getRgb32());
        registerWithDepth(Depth16ToCmykConverter.class, 1, 16, PixelFormat.getCmyk4());
        registerWithDepth(Depth24ToIndexedConverter.class, 1, 24, PixelFormat.getIndexed1());
        registerWithDepth(Depth24ToIndexedConverter.class, 1, 24, PixelFormat.getIndexed2());
        registerWithDepth(Depth24ToIndexedConverter.class, 1, 24, PixelFormat.getIndexed4());
        registerWithDepth(Depth24ToIndexedConverter.class, 1, 24, PixelFormat.getIndexed8());
        registerWithDepth(Depth24ToRgb555Converter.class, 1, 24, PixelFormat.getRgb16_555());
        registerWithDepth(Depth24ToRgb32Converter.class, 1, 24, PixelFormat.getRgb32());
        registerWithDepth(Depth24ToYCbCrConverter.class, 1, 24, PixelFormat.getYCbCr());
        registerWithDepth(RgbToCmykConverter.class, 1, 24, PixelFormat.getCmyk4());
        registerWithDepth(Depth24ToGrayscaleConverter.class, 1, 24, PixelFormat.getGrayscale());
        // This shares its key with the Packed16 registration below and is told apart by source
        // depth: a 24-bit code 1 source going to Rgb24 gets Depth24ToRgb24Converter, while a
        // 32-bit one gets Packed16Converter.
        registerWithDepth(Depth24ToRgb24Converter.class, 1, 24, PixelFormat.getRgb24());
        registerWithDepth(Depth24ToRgba32Converter.class, 1, 24, PixelFormat.getRgba32());
        registerWithDepth(Depth32ToIndexedConverter.class, 1, 32, PixelFormat.getIndexed1());
        registerWithDepth(Depth32ToIndexedConverter.class, 1, 32, PixelFormat.getIndexed2());
        registerWithDepth(Depth32ToIndexedConverter.class, 1, 32, PixelFormat.getIndexed4());
        registerWithDepth(Depth32ToIndexedConverter.class, 1, 32, PixelFormat.getIndexed8());
        registerWithDepth(Depth32ToRgb555Converter.class, 1, 32, PixelFormat.getRgb16_555());
        registerWithDepth(Depth32ToBgr24Converter.class, 1, 32, PixelFormat.getBgr24());
        registerWithDepth(Depth32ToYCbCrConverter.class, 1, 32, PixelFormat.getYCbCr());
        registerWithDepth(RgbToCmykConverter.class, 1, 32, PixelFormat.getCmyk4());
        registerWithDepth(Depth32ToGrayscaleConverter.class, 1, 32, PixelFormat.getGrayscale());
        registerWithDepth(Packed16Converter.class, 1, 32, PixelFormat.getRgb24());
        registerWithDepth(Packed24Converter.class, 1, 32, PixelFormat.getRgba32());
        // For Indexed-to-Indexed conversion from code 1, source depths 8, 4, 2 and 1 paired with
        // Indexed8, Indexed4, Indexed2 and Indexed1 use the copy converter. Pairs whose source
        // depth exceeds the target getter's number use the reducer, and pairs where it is smaller
        // use the expander.
        registerWithDepth(IndexedCopyConverter.class, 1, 8, PixelFormat.getIndexed8());
        registerWithDepth(IndexedCopyConverter.class, 1, 4, PixelFormat.getIndexed4());
        registerWithDepth(IndexedCopyConverter.class, 1, 2, PixelFormat.getIndexed2());
        registerWithDepth(IndexedCopyConverter.class, 1, 1, PixelFormat.getIndexed1());
        registerWithDepth(IndexedDepthReducer.class, 1, 8, PixelFormat.getIndexed4());
        registerWithDepth(IndexedDepthReducer.class, 1, 8, PixelFormat.getIndexed2());
        registerWithDepth(IndexedDepthReducer.class, 1, 8, PixelFormat.getIndexed1());
        registerWithDepth(IndexedDepthReducer.class, 1, 4, PixelFormat.getIndexed2());
        registerWithDepth(IndexedDepthReducer.class, 1, 4, PixelFormat.getIndexed1());
        registerWithDepth(IndexedDepthReducer.class, 1, 2, PixelFormat.getIndexed1());
        registerWithDepth(IndexedDepthExpander.class, 1, 1, PixelFormat.getIndexed2());
        registerWithDepth(IndexedDepthExpander.class, 1, 1, PixelFormat.getIndexed4());
        registerWithDepth(IndexedDepthExpander.class, 1, 1, PixelFormat.getIndexed8());
        registerWithDepth(IndexedDepthExpander.class, 1, 2, PixelFormat.getIndexed4());
        registerWithDepth(IndexedDepthExpander.class, 1, 2, PixelFormat.getIndexed8());
        registerWithDepth(IndexedDepthExpander.class, 1, 4, PixelFormat.getIndexed8());
        // Palette sources reach these targets only at exactly 1, 2, 4 or 8 bits, since
        // FormatAndDepthEntry requires an equal source bit count; a code 1 source at any other
        // depth finds none of these entries.
        registerWithDepth(PaletteToGrayscaleAlphaConverter.class, 1, 1, PixelFormat.getGrayscaleAlpha16());
        registerWithDepth(PaletteToGrayscaleAlphaConverter.class, 1, 2, PixelFormat.getGrayscaleAlpha16());
        registerWithDepth(PaletteToGrayscaleAlphaConverter.class, 1, 4, PixelFormat.getGrayscaleAlpha16());
        registerWithDepth(PaletteToGrayscaleAlphaConverter.class, 1, 8, PixelFormat.getGrayscaleAlpha16());
        registerWithDepth(PaletteToRgb555Converter.class, 1, 1, PixelFormat.getRgb16_555());
        registerWithDepth(PaletteToRgb555Converter.class, 1, 2, PixelFormat.getRgb16_555());
        registerWithDepth(PaletteToRgb555Converter.class, 1, 4, PixelFormat.getRgb16_555());
        registerWithDepth(PaletteToRgb555Converter.class, 1, 8, PixelFormat.getRgb16_555());
        registerWithDepth(PaletteToBgr24Converter.class, 1, 1, PixelFormat.getBgr24());
        registerWithDepth(PaletteToBgr24Converter.class, 1, 2, PixelFormat.getBgr24());
        registerWithDepth(PaletteToBgr24Converter.class, 1, 4, PixelFormat.getBgr24());
        registerWithDepth(PaletteToBgr24Converter.class, 1, 8, PixelFormat.getBgr24());
        registerWithDepth(PaletteToRgb24Converter.class, 1, 1, PixelFormat.getRgb24());
        registerWithDepth(PaletteToRgb24Converter.class, 1, 2, PixelFormat.getRgb24());
        registerWithDepth(PaletteToRgb24Converter.class, 1, 4, PixelFormat.getRgb24());
        registerWithDepth(PaletteToRgb24Converter.class, 1, 8, PixelFormat.getRgb24());
        registerWithDepth(PaletteToRgb32Converter.class, 1, 1, PixelFormat.getRgb32());
        registerWithDepth(PaletteToRgb32Converter.class, 1, 2, PixelFormat.getRgb32());
        registerWithDepth(PaletteToRgb32Converter.class, 1, 4, PixelFormat.getRgb32());
        registerWithDepth(PaletteToRgb32Converter.class, 1, 8, PixelFormat.getRgb32());
        registerWithDepth(PaletteToRgba32Converter.class, 1, 1, PixelFormat.getRgba32());
        registerWithDepth(PaletteToRgba32Converter.class, 1, 2, PixelFormat.getRgba32());
        registerWithDepth(PaletteToRgba32Converter.class, 1, 4, PixelFormat.getRgba32());
        registerWithDepth(PaletteToRgba32Converter.class, 1, 8, PixelFormat.getRgba32());
        registerWithDepth(Bgr24ToRgb24Converter.class, 2, 24, PixelFormat.getBgr24());
    }

    /**
     * Each call returns a new converter instance. The selection order is: DitheringConverter for
     * mode 2 with a dither matrix, then DirectCopyConverter when both format codes match and
     * isDirectCopyPossible agrees, then the registry lookup. If nothing fits,
     * NotSupportedException is thrown.
     */
    public static PixelConverter createConverter(int width, int height, int sourceStride, ColorPalette sourcePalette,
            PixelFormat sourceFormat, Rectangle area,
            ColorPalette destinationPalette, PixelFormat destinationFormat, int destinationStride, int conversionMode,
            ColorMatcher colorMatcher, DitherMatrix ditherMatrix, int fallbackIndex, Object userData) {
        int bitsPerPixel = sourceFormat.getBitsPerPixel();
        int bitsPerPixel1 = destinationFormat.getBitsPerPixel();
        PixelConverter converter = null;
        // Mode 2 with a non-null dither matrix wins before any format check. Mode 2 with a null
        // matrix never copies directly, because isDirectCopyPossible returns false for mode 2, so
        // it goes on to the registry.
        if (conversionMode == 2 && ditherMatrix != null) {
            converter = new DitheringConverter();
        } else if (sourceFormat.getPixelFormat() == destinationFormat.getPixelFormat()
                && isDirectCopyPossible(sourcePalette, destinationPalette, conversionMode, bitsPerPixel, bitsPerPixel1)) {
            converter = new DirectCopyConverter();
        } else if (sourceFormat.getPixelFormat() == 1) {
            if (destinationFormat.getPixelFormat() == 1
                    && isDirectCopyPossible(sourcePalette, destinationPalette, conversionMode, bitsPerPixel, bitsPerPixel1)) {
                converter = new DirectCopyConverter();
            } else if (conversionMode != 2 && bitsPerPixel1 <= 8 && fallbackIndex >= 1 << bitsPerPixel1) {
                throw new ArgumentOutOfRangeException("fallbackIndex",
                        StringHelper.concat(new Object[]{"Cannot use fallback index since the index value is out of range for the ",
                        destinationFormat, " format."}));
            }
        }
        // This is also reached when the code 1 checks above pass without choosing a converter.
        if (converter == null) {
            converter = findConverter(sourceFormat, destinationFormat);
        }
        // findConverter returns null both when the key has no list and when no entry in the list
        // matches.
        if (converter == null) {
            throw new NotSupportedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.",
                    new Object[]{sourceFormat, destinationFormat}));
        }
        // Initialization runs on every path, including converters created by reflection, which
        // have run only their no-argument constructor before this call.
        converter.initialize(width, height, sourceStride, sourcePalette, sourceFormat, area.Clone(), destinationPalette,
                destinationFormat, destinationStride, conversionMode, colorMatcher, ditherMatrix, fallbackIndex, userData);
        return converter;
    }

    /**
     * In mode 1, palettes are required for any side of 8 bits or fewer, and the answer comes from
     * comparing palettes. In any other mode only equal bit counts are needed, and mode 2 always
     * yields false.
     */
    private static boolean isDirectCopyPossible(ColorPalette sourcePalette, ColorPalette destinationPalette,
            int conversionMode, int sourceBitsPerPixel, int destinationBitsPerPixel) {
        boolean result;
        if (conversionMode == 1) {
            // A side deeper than 8 bits may have a null palette, since arePalettesCompatible reads
            // palettes only when both depths are equal and 8 or less.
            if (sourceBitsPerPixel <= 8 && sourcePalette == null) {
                throw new ArgumentNullException("sourcePalette",
                        "The source palette must exist for bits count <= 8.");
            }
            if (destinationBitsPerPixel <= 8 && destinationPalette == null) {
                throw new ArgumentNullException("destinationColorPalette",
                        "The destination palette must exist for bits count <= 8.");
            }
            result = arePalettesCompatible(sourcePalette, destinationPalette, sourceBitsPerPixel, destinationBitsPerPixel);
        } else {
            result = sourceBitsPerPixel == destinationBitsPerPixel && conversionMode != 2;
        }
        return result;
    }

    // Indexed palettes are compatible when every used source entry maps to the same index in the destination.
    private static boolean arePalettesCompatible(ColorPalette sourcePalette, ColorPalette destinationPalette,
            int sourceBitsPerPixel, int destinationBitsPerPixel) {
        // Unequal depths are never compatible, and equal depths above 8 bits are compatible
        // without looking at the palettes.
        boolean compatible = sourceBitsPerPixel == destinationBitsPerPixel;
        if (compatible && sourceBitsPerPixel <= 8) {
            // If ObjectHelper.areEqual accepts the two palettes, no per-entry check is done.
            compatible = ObjectHelper.areEqual(sourcePalette, destinationPalette);
            if (!compatible) {
                compatible = true;
                // Both palettes are non-null here because isDirectCopyPossible, the only caller,
                // requires them at 8 bits or fewer.
                int[] sourceEntries = sourcePalette.getArgb32Entries();
                int[] destinationEntries = destinationPalette.getArgb32Entries();
                // Only the first 1 << bits entries can be addressed: a 4-bit palette with 20
                // entries counts as 16, and one with 8 entries counts as 8.
                int sourceColorCount = 1 << sourceBitsPerPixel;
                int destinationColorCount = 1 << destinationBitsPerPixel;
                int sourceCount = MathHelper.min(sourceEntries.length, sourceColorCount);
                int destinationCount = MathHelper.min(destinationEntries.length, destinationColorCount);
                // The destination must offer at least as many usable entries as the source; with
                // 16 source entries and 8 destination entries, the result is false.
                if (destinationCount >= sourceCount) {
                    int count = MathHelper.min(sourceCount, destinationCount);
                    NearestColorPalette nearestColorPalette = new NearestColorPalette(destinationPalette);
                    // Each source entry's color must come back from NearestColorPalette at its own
                    // index; the first index that differs ends the check with false.
                    for (int index = 0; index < count; index++) {
                        if (nearestColorPalette.getNearestColorIndex(sourceEntries[index]) != index) {
                            return false;
                        }
                    }
                    return compatible;
                }
                compatible = false;
            }
        }
        return compatible;
    }

    /**
     * This is get-or-create: a missing key gets a new empty list stored in the map, so the
     * register methods can append without checking. For example, source code 1 and target code 3
     * give the key 0x0000000100000003.
     */
    private static ObjectList<ConverterEntry> getEntries(int sourcePixelFormat, int targetPixelFormat) {
        long key = (long) sourcePixelFormat << 32 | targetPixelFormat;
        ObjectList<ConverterEntry> entries;
        if (converterRegistry.containsKey(key)) {
            entries = converterRegistry.get_Item(key);
        } else {
            entries = new ObjectList<>();
            converterRegistry.set_Item(key, entries);
        }
        return entries;
    }

    private static void registerByPixelFormat(Class converterType, int sourcePixelFormat, int targetPixelFormat) {
        getEntries(sourcePixelFormat, targetPixelFormat).addItem(new PixelFormatEntry<>(converterType, targetPixelFormat));
    }

    /**
     * The target code selects the list, and targetBitsPerPixel is the only test inside it.
     */
    private static void registerByBitsPerPixel(Class converterType, int sourcePixelFormat, int targetPixelFormat,
            int targetBitsPerPixel) {
        getEntries(sourcePixelFormat, targetPixelFormat).addItem(new BitsPerPixelEntry<>(converterType, targetBitsPerPixel));
    }

    /**
     * Both the list key and the entry's rule come from targetFormat, so within the list only the
     * target bit count is actually tested.
     */
    private static void registerByTargetFormat(Class converterType, int sourcePixelFormat, PixelFormat targetFormat) {
        getEntries(sourcePixelFormat, targetFormat.getPixelFormat()).addItem(new FormatEntry<>(converterType, targetFormat));
    }

    /**
     * This works like registerByTargetFormat, but the entry also requires the source bit count to
     * equal sourceBitsPerPixel.
     */
    private static void registerWithDepth(Class converterType, int sourcePixelFormat, int sourceBitsPerPixel,
            PixelFormat targetFormat) {
        getEntries(sourcePixelFormat, targetFormat.getPixelFormat())
                .addItem(new FormatAndDepthEntry<>(converterType, targetFormat, sourceBitsPerPixel));
    }

    /**
     * The key is packed the same way as in getEntries, and the two must stay in step or registered
     * entries would never be found. The first matching entry in the list's order is instantiated
     * and the loop stops.
     */
    private static PixelConverter findConverter(PixelFormat sourceFormat, PixelFormat targetFormat) {
        long key = (long) sourceFormat.getPixelFormat() << 32 | targetFormat.getPixelFormat();
        PixelConverter converter = null;
        if (converterRegistry.containsKey(key)) {
            Iterator iterator = converterRegistry.get_Item(key).getEnumerator();
            try {
                while (iterator.hasNext()) {
                    ConverterEntry entry = (ConverterEntry) iterator.next();
                    if (entry.matches(sourceFormat, targetFormat)) {
                        converter = entry.createConverter();
                        break;
                    }
                }
            } finally {
                // The enumerator is disposed in finally when it is Disposable, even if
                // createConverter throws.
                if (TypeHelper.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        return converter;
    }

    /**
     * This is the most specific rule: target code, target bit count and source bit count must all
     * equal the registered values.
     */
    private static class FormatAndDepthEntry<T extends PixelConverter> extends ConverterEntry {
        private Class converterType;
        private PixelFormat targetFormat;
        private int sourceBitsPerPixel;

        public FormatAndDepthEntry(Class<T> converterType, PixelFormat targetFormat, int sourceBitsPerPixel) {
            super();
            this.targetFormat = targetFormat;
            this.sourceBitsPerPixel = sourceBitsPerPixel;
            this.converterType = converterType;
        }

        @Override
        public boolean matches(PixelFormat sourceFormat, PixelFormat destinationFormat) {
            return destinationFormat.getPixelFormat() == targetFormat.getPixelFormat()
                    && destinationFormat.getBitsPerPixel() == targetFormat.getBitsPerPixel()
                    && sourceBitsPerPixel == sourceFormat.getBitsPerPixel();
        }

        @Override
        public PixelConverter createConverter() {
            // Class.newInstance needs an accessible no-argument constructor. Any failure is
            // rethrown as a CoreBaseException built from the original message alone.
            try {
                return (PixelConverter) converterType.newInstance();
            } catch (Exception exception) {
                throw new CoreBaseException(exception.getMessage());
            }
        }
    }

    /**
     * Matches on target code and target bit count and accepts any source depth.
     */
    private static class FormatEntry<T extends PixelConverter> extends ConverterEntry {
        private Class converterType;
        private PixelFormat targetFormat;

        public FormatEntry(Class<T> converterType, PixelFormat targetFormat) {
            super();
            this.converterType = converterType;
            this.targetFormat = targetFormat;
        }

        @Override
        public boolean matches(PixelFormat sourceFormat, PixelFormat destinationFormat) {
            return destinationFormat.getPixelFormat() == targetFormat.getPixelFormat()
                    && destinationFormat.getBitsPerPixel() == targetFormat.getBitsPerPixel();
        }

        @Override
        public PixelConverter createConverter() {
            try {
                return (PixelConverter) converterType.newInstance();
            } catch (Exception exception) {
                throw new CoreBaseException(exception.getMessage());
            }
        }
    }

    /**
     * Matches on target bit count alone; the key already fixes both format codes.
     */
    private static class BitsPerPixelEntry<T extends PixelConverter> extends ConverterEntry {
        private final int targetBitsPerPixel;
        private Class converterType;

        public BitsPerPixelEntry(Class converterType, int targetBitsPerPixel) {
            super();
            this.targetBitsPerPixel = targetBitsPerPixel;
            this.converterType = converterType;
        }

        @Override
        public boolean matches(PixelFormat sourceFormat, PixelFormat destinationFormat) {
            return destinationFormat.getBitsPerPixel() == targetBitsPerPixel;
        }

        @Override
        public PixelConverter createConverter() {
            // Reflective creation works the same way as in the other entry types. Each call
            // returns a new converter, so state set by initialize is not shared between jobs.
            try {
                return (PixelConverter) converterType.newInstance();
            } catch (Exception exception) {
                throw new CoreBaseException(exception.getMessage());
            }
        }
    }

    /**
     * Matches on target code alone, which the lookup key has already fixed.
     */
    private static class PixelFormatEntry<T extends PixelConverter> extends ConverterEntry {
        private final int targetPixelFormat;
        private Class converterType;

        public PixelFormatEntry(Class<T> converterType, int targetPixelFormat) {
            super();
            this.converterType = converterType;
            this.targetPixelFormat = targetPixelFormat;
        }

        @Override
        public boolean matches(PixelFormat sourceFormat, PixelFormat destinationFormat) {
            return destinationFormat.getPixelFormat() == targetPixelFormat;
        }

        @Override
        public PixelConverter createConverter() {
            Object o = null;
            try {
                return (PixelConverter) converterType.newInstance();
            } catch (Exception exception) {
                throw new CoreBaseException(exception.getMessage());
            }
        }
    }

    /**
     * matches decides whether this entry serves the requested source and destination formats, and
     * findConverter calls createConverter only after matches returns true.
     */
    private abstract static class ConverterEntry {
        public abstract boolean matches(PixelFormat sourceFormat, PixelFormat destinationFormat);

        public abstract PixelConverter createConverter();
    }
}
