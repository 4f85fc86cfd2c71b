/*
 * Keeps a static table of pixel-format converters and picks one for a given source and destination
 * format. A static initializer fills the table once. Each list of entries is keyed by the pair of
 * source and destination format codes, and each entry has its own matching rule and builds a new
 * converter by reflection. convert first tries a fallback-index converter or a direct copy, then
 * falls back to findConverter, which scans the list for the pair in registration order and takes
 * the first match. The chosen converter is initialized with every argument before it is returned,
 * and an unmatched pair raises NotImplementedException.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.framework.collections.generic.Dictionary;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.framework.collections.generic.ObjectList;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.common.runtime.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.common.palette.NearestColorLookup;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.exceptions.ImagingException;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotImplementedException;
import com.belvovio.signature.internal.cad.internal.imaging.BufferTransform;
import com.belvovio.signature.internal.cad.internal.imaging.ImageData;
import com.belvovio.signature.internal.cad.internal.imaging.Palette;
import com.belvovio.signature.internal.cad.internal.imaging.PixelConverter;
import com.belvovio.signature.internal.cad.internal.imaging.PixelFormat;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Disposable;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;

import java.util.Iterator;

/**
 * This class implements a registry for a list of converters that can handle each pixel format to other pixel format conversion.
 */
public class PixelConverterRegistry {
    /**
     * The table of available converters
     */
    public static final Dictionary<Long, ObjectList<ConverterEntry>> converterTable;

    static {
        // The table must exist before any register call below, since each of them goes through
        // getConverterList, which reads and writes it.
        converterTable = new Dictionary<>();

        // A pixel-format entry checks only the destination code, so this class is picked for every
        // request from format 0 to format 4, whatever the bits per pixel on either side.
        registerPixelFormat(Format0ToFormat4Converter.class, 0, 4);

        // A template entry ignores the source bits per pixel and matches when the destination has
        // both the format code and the bits per pixel of the template built here.
        registerTemplate(Format0ToGrayscaleAlpha16Converter.class, 0, PixelFormat.createGrayscaleAlpha16());

        // A template-bits entry also tests the source bits per pixel, so this class is chosen only
        // for 8-bit sources of format 0; the 16-bit YCbCr registration below lands in the same
        // list with a different class.
        registerTemplateBits(Format0Bits8ToYCbCrConverter.class, 0, 8, PixelFormat.createYCbCr());

        // The same class is listed against two destination templates, and each template needs its
        // own entry because a template match requires both format code and bits per pixel to
        // agree.
        registerTemplateBits(Format0Bits8ToRgb24Converter.class, 0, 8, PixelFormat.createRgb24());
        registerTemplateBits(Format0Bits8ToRgb24Converter.class, 0, 8, PixelFormat.createRgb24Packed());

        registerTemplateBits(Gray8ToRgb32.class, 0, 8, PixelFormat.createRgb32());

        registerTemplateBits(Format0Bits8ToRgba32Converter.class, 0, 8, PixelFormat.createRgba32());

        // BitsPerPixel16
        registerTemplateBits(Format0Bits16ToYCbCrConverter.class, 0, 16, PixelFormat.createYCbCr());

        registerTemplateBits(Gray16ToRgb24.class, 0, 16, PixelFormat.createRgb24());

        registerTemplateBits(Gray8ToRgba.class, 0, 16, PixelFormat.createRgb32());

        registerTemplateBits(Format0Bits16ToRgb16Converter.class, 0, 16, PixelFormat.createRgb16Bpp555());

        registerTemplateBits(Gray16ToRgba32.class, 0, 16, PixelFormat.createRgba32());

        registerTemplateBits(Gray16ToRgb.class, 0, 16, PixelFormat.createRgb24Packed());

        registerTemplateBits(ChannelExtract.class, 0, 16, PixelFormat.createGrayscale());

        registerTemplate(YccToRgb.class, 3, PixelFormat.createRgb24Packed());

        registerTemplate(YccToArgb.class, 3, PixelFormat.createRgba32());

        registerTemplate(YccToBgr.class, 3, PixelFormat.createRgb24());

        registerTemplate(YccToRgb565.class, 3, PixelFormat.createRgb16Bpp555());

        registerTemplate(YccToBgra.class, 3, PixelFormat.createRgb32());

        registerTemplate(CmykConverter.class, 3, PixelFormat.createCmyk());

        registerTemplate(Format3ToGrayscaleConverter.class, 3, PixelFormat.createGrayscale());
        registerTemplate(Format3ToGrayscaleAlpha16Converter.class, 3, PixelFormat.createGrayscaleAlpha16());

        // Bits-per-pixel entries test only the destination bits per pixel, so PaletteConverter
        // serves any 8-bit destination under each of these six keys from format 3, whatever the
        // source bits per pixel.
        registerBitsPerPixel(PaletteConverter.class, 3, 2, 8);
        registerBitsPerPixel(PaletteConverter.class, 3, 1, 8);
        registerBitsPerPixel(PaletteConverter.class, 3, 4, 8);
        registerBitsPerPixel(PaletteConverter.class, 3, 0, 8);
        registerBitsPerPixel(PaletteConverter.class, 3, 3, 8);
        registerBitsPerPixel(PaletteConverter.class, 3, 5, 8);

        // Under the key from format 4 to format 1, these three entries are told apart only by
        // destination bits per pixel: 24, 16 or 32.
        registerBitsPerPixel(Format4ToFormat1Bits24Converter.class, 4, 1, 24);
        registerBitsPerPixel(Format4ToFormat1Bits16Converter.class, 4, 1, 16);
        registerBitsPerPixel(Format4ToFormat1Bits32Converter.class, 4, 1, 32);

        registerBitsPerPixel(CmykToArgbConverter.class, 4, 2, 32);
        registerBitsPerPixel(CmykToRgbConverter.class, 4, 2, 24);

        registerBitsPerPixel(Format4ToFormat0Bits16Converter.class, 4, 0, 16);

        registerBitsPerPixel(Format4ToFormat0Bits8Converter.class, 4, 0, 8);
        registerPixelFormat(Format4ToFormat3Converter.class, 4, 3);

        registerPixelFormat(CmykToRgba.class, 5, 4);

        // BitsPerPixel24
        registerTemplateBits(Format2Bits24ToRgb16Converter.class, 2, 24, PixelFormat.createRgb16Bpp555());
        registerTemplateBits(Format2Bits24ToRgb24Converter.class, 2, 24, PixelFormat.createRgb24());
        registerTemplateBits(Format2Bits24ToRgb32Converter.class, 2, 24, PixelFormat.createRgb32());
        registerTemplateBits(Format2Bits24ToRgba32Converter.class, 2, 24, PixelFormat.createRgba32());
        registerTemplateBits(CmykToRgb24.class, 2, 24, PixelFormat.createCmyk());
        registerTemplateBits(Format2Bits24ToGrayscaleConverter.class, 2, 24, PixelFormat.createGrayscale());
        registerTemplateBits(Format2Bits24ToGrayscaleAlpha16Converter.class, 2, 24, PixelFormat.createGrayscaleAlpha16());
        registerTemplateBits(Format2Bits24ToYCbCrConverter.class, 2, 24, PixelFormat.createYCbCr());

        // BitsPerPixel32
        registerTemplateBits(Format2Bits32ToRgbIndexed8Converter.class, 2, 32, PixelFormat.createRgbIndexed8Bpp());
        registerTemplateBits(Format2Bits32ToRgb16Converter.class, 2, 32, PixelFormat.createRgb16Bpp555());
        registerTemplateBits(Bits32ToRgb24Converter.class, 2, 32, PixelFormat.createRgb24());
        registerTemplateBits(Bits32ToRgb32Converter.class, 2, 32, PixelFormat.createRgb32());
        registerTemplateBits(Format2Bits32ToRgb24PackedConverter.class, 2, 32, PixelFormat.createRgb24Packed());
        registerTemplateBits(Format2Bits32ToCmykConverter.class, 2, 32, PixelFormat.createCmyk());
        registerTemplateBits(Format2Bits32ToGrayscaleConverter.class, 2, 32, PixelFormat.createGrayscale());
        registerTemplateBits(Format2Bits32ToGrayscaleAlpha16Converter.class, 2, 32, PixelFormat.createGrayscaleAlpha16());
        registerTemplateBits(Format2Bits32ToYCbCrConverter.class, 2, 32, PixelFormat.createYCbCr());

        // BitsPerPixel16
        registerTemplateBits(Format1Bits16ToIndexedConverter.class, 1, 16, PixelFormat.createRgbIndexed1Bpp());
        registerTemplateBits(Format1Bits16ToIndexedConverter.class, 1, 16, PixelFormat.createRgbIndexed2Bpp());
        registerTemplateBits(Format1Bits16ToIndexedConverter.class, 1, 16, PixelFormat.createRgbIndexed4Bpp());
        registerTemplateBits(Format1Bits16ToIndexedConverter.class, 1, 16, PixelFormat.createRgbIndexed8Bpp());
        registerTemplateBits(Format1Bits16ToRgb24Converter.class, 1, 16, PixelFormat.createRgb24());
        registerTemplateBits(Format1Bits16ToRgb32Converter.class, 1, 16, PixelFormat.createRgb32());
        registerTemplateBits(Format1Bits16ToCmykConverter.class, 1, 16, PixelFormat.createCmyk());

        // BitsPerPixel24
        registerTemplateBits(Format1Bits24ToIndexedConverter.class, 1, 24, PixelFormat.createRgbIndexed1Bpp());
        registerTemplateBits(Format1Bits24ToIndexedConverter.class, 1, 24, PixelFormat.createRgbIndexed2Bpp());
        registerTemplateBits(Format1Bits24ToIndexedConverter.class, 1, 24, PixelFormat.createRgbIndexed4Bpp());
        registerTemplateBits(Format1Bits24ToIndexedConverter.class, 1, 24, PixelFormat.createRgbIndexed8Bpp());

        registerTemplateBits(Format1Bits24ToRgb16Converter.class, 1, 24, PixelFormat.createRgb16Bpp555());

        registerTemplateBits(Rgb24ToRgba32.class, 1, 24, PixelFormat.createRgb32());

        registerTemplateBits(Format1Bits24ToYCbCrConverter.class, 1, 24, PixelFormat.createYCbCr());
        registerTemplateBits(Format1ToCmykConverter.class, 1, 24, PixelFormat.createCmyk());
        registerTemplateBits(Format1Bits24ToGrayscaleConverter.class, 1, 24, PixelFormat.createGrayscale());
        registerTemplateBits(Bgr24ToRgb24.class, 1, 24, PixelFormat.createRgb24Packed());
        registerTemplateBits(Format1Bits24ToRgba32Converter.class, 1, 24, PixelFormat.createRgba32());

        // BitsPerPixel32
        registerTemplateBits(Format1Bits32ToIndexedConverter.class, 1, 32, PixelFormat.createRgbIndexed1Bpp());
        registerTemplateBits(Format1Bits32ToIndexedConverter.class, 1, 32, PixelFormat.createRgbIndexed2Bpp());
        registerTemplateBits(Format1Bits32ToIndexedConverter.class, 1, 32, PixelFormat.createRgbIndexed4Bpp());
        registerTemplateBits(Format1Bits32ToIndexedConverter.class, 1, 32, PixelFormat.createRgbIndexed8Bpp());

        registerTemplateBits(Format1Bits32ToRgb16Converter.class, 1, 32, PixelFormat.createRgb16Bpp555());
        registerTemplateBits(Format1Bits32ToRgb24Converter.class, 1, 32, PixelFormat.createRgb24());

        registerTemplateBits(Format1Bits32ToYCbCrConverter.class, 1, 32, PixelFormat.createYCbCr());

        registerTemplateBits(Format1ToCmykConverter.class, 1, 32, PixelFormat.createCmyk());
        registerTemplateBits(Format1Bits32ToGrayscaleConverter.class, 1, 32, PixelFormat.createGrayscale());

        registerTemplateBits(Bits32ToRgb24Converter.class, 1, 32, PixelFormat.createRgb24Packed());

        registerTemplateBits(Bits32ToRgb32Converter.class, 1, 32, PixelFormat.createRgba32());

        // Indexed sources with 1, 2, 4 and 8 bits per pixel
        registerTemplateBits(IndexedBitsToRgbIndexedConverter.class, 1, 8, PixelFormat.createRgbIndexed8Bpp());
        registerTemplateBits(IndexedBitsToRgbIndexedConverter.class, 1, 4, PixelFormat.createRgbIndexed4Bpp());
        registerTemplateBits(IndexedBitsToRgbIndexedConverter.class, 1, 2, PixelFormat.createRgbIndexed2Bpp());
        registerTemplateBits(IndexedBitsToRgbIndexedConverter.class, 1, 1, PixelFormat.createRgbIndexed1Bpp());

        registerTemplateBits(IndexedBitsToNarrowIndexedConverter.class, 1, 8, PixelFormat.createRgbIndexed4Bpp());
        registerTemplateBits(IndexedBitsToNarrowIndexedConverter.class, 1, 8, PixelFormat.createRgbIndexed2Bpp());
        registerTemplateBits(IndexedBitsToNarrowIndexedConverter.class, 1, 8, PixelFormat.createRgbIndexed1Bpp());
        registerTemplateBits(IndexedBitsToNarrowIndexedConverter.class, 1, 4, PixelFormat.createRgbIndexed2Bpp());
        registerTemplateBits(IndexedBitsToNarrowIndexedConverter.class, 1, 4, PixelFormat.createRgbIndexed1Bpp());
        registerTemplateBits(IndexedBitsToNarrowIndexedConverter.class, 1, 2, PixelFormat.createRgbIndexed1Bpp());

        registerTemplateBits(IndexedBitsToIndexedConverter.class, 1, 1, PixelFormat.createRgbIndexed2Bpp());
        registerTemplateBits(IndexedBitsToIndexedConverter.class, 1, 1, PixelFormat.createRgbIndexed4Bpp());
        registerTemplateBits(IndexedBitsToIndexedConverter.class, 1, 1, PixelFormat.createRgbIndexed8Bpp());
        registerTemplateBits(IndexedBitsToIndexedConverter.class, 1, 2, PixelFormat.createRgbIndexed4Bpp());
        registerTemplateBits(IndexedBitsToIndexedConverter.class, 1, 2, PixelFormat.createRgbIndexed8Bpp());
        registerTemplateBits(IndexedBitsToIndexedConverter.class, 1, 4, PixelFormat.createRgbIndexed8Bpp());

        // Each of the following classes is registered once per source bits per pixel of 1, 2, 4
        // and 8, because template-bits entries match one exact source value, and a source with
        // other bits per pixel finds none of them.
        registerTemplateBits(IndexedToGrayscaleAlpha16Converter.class, 1, 1, PixelFormat.createGrayscaleAlpha16());
        registerTemplateBits(IndexedToGrayscaleAlpha16Converter.class, 1, 2, PixelFormat.createGrayscaleAlpha16());
        registerTemplateBits(IndexedToGrayscaleAlpha16Converter.class, 1, 4, PixelFormat.createGrayscaleAlpha16());
        registerTemplateBits(IndexedToGrayscaleAlpha16Converter.class, 1, 8, PixelFormat.createGrayscaleAlpha16());

        registerTemplateBits(IndexedRgb16Converter.class, 1, 1, PixelFormat.createRgb16Bpp555());
        registerTemplateBits(IndexedRgb16Converter.class, 1, 2, PixelFormat.createRgb16Bpp555());
        registerTemplateBits(IndexedRgb16Converter.class, 1, 4, PixelFormat.createRgb16Bpp555());
        registerTemplateBits(IndexedRgb16Converter.class, 1, 8, PixelFormat.createRgb16Bpp555());

        registerTemplateBits(IndexedBgrConverter.class, 1, 1, PixelFormat.createRgb24());
        registerTemplateBits(IndexedBgrConverter.class, 1, 2, PixelFormat.createRgb24());
        registerTemplateBits(IndexedBgrConverter.class, 1, 4, PixelFormat.createRgb24());
        registerTemplateBits(IndexedBgrConverter.class, 1, 8, PixelFormat.createRgb24());

        registerTemplateBits(IndexedRgbConverter.class, 1, 1, PixelFormat.createRgb24Packed());
        registerTemplateBits(IndexedRgbConverter.class, 1, 2, PixelFormat.createRgb24Packed());
        registerTemplateBits(IndexedRgbConverter.class, 1, 4, PixelFormat.createRgb24Packed());
        registerTemplateBits(IndexedRgbConverter.class, 1, 8, PixelFormat.createRgb24Packed());

        registerTemplateBits(IndexedToRgb32Converter.class, 1, 1, PixelFormat.createRgb32());
        registerTemplateBits(IndexedToRgb32Converter.class, 1, 2, PixelFormat.createRgb32());
        registerTemplateBits(IndexedToRgb32Converter.class, 1, 4, PixelFormat.createRgb32());
        registerTemplateBits(IndexedToRgb32Converter.class, 1, 8, PixelFormat.createRgb32());

        registerTemplateBits(IndexedToRgba32Converter.class, 1, 1, PixelFormat.createRgba32());
        registerTemplateBits(IndexedToRgba32Converter.class, 1, 2, PixelFormat.createRgba32());
        registerTemplateBits(IndexedToRgba32Converter.class, 1, 4, PixelFormat.createRgba32());
        registerTemplateBits(IndexedToRgba32Converter.class, 1, 8, PixelFormat.createRgba32());

        // Entries added to an existing key go to the end of its list, behind every earlier
        // registration for that pair.
        registerTemplateBits(Format2Bits24ToRgb24DirectConverter.class, 2, 24, PixelFormat.createRgb24());
    }

    /**
     * Selects and initializes a converter for the supplied buffers.
     *
     * @param width                The width in pixels.
     * @param height               The height in pixels.
     * @param lineSize             The line size in bytes.
     * @param sourceColorPalette   The source color palette.
     * @param sourcePixelFormat    The source pixel format.
     * @param sourceBuffer         The source buffer.
     * @param destinationColorPalette  The destination color palette.
     * @param destinationPixelFormat   The destination pixel format.
     * @param offset               The offset.
     * @param type                 The conversion type.
     * @param transform            The buffer transform.
     * @param pixelConverter       The pixel converter.
     * @param fallbackIndex        The fallback index.
     * @param disabledColors       The disabled colors.
     * @return A pixel converter base
     */
    public static ColorConverterBase convert(int width, int height, int lineSize, Palette sourceColorPalette, PixelFormat sourcePixelFormat, ImageData sourceBuffer, Palette destinationColorPalette, PixelFormat destinationPixelFormat, int offset, int type, BufferTransform transform, PixelConverter pixelConverter, int fallbackIndex, Object disabledColors) {
        // Both bits-per-pixel values feed the direct-copy test and the fallback-index range check
        // below.
        int sourceBitsPerPixel = sourcePixelFormat.getBitsPerPixel();
        int destinationBitsPerPixel = destinationPixelFormat.getBitsPerPixel();

        // Stays null until a branch picks a converter; a null after the branches sends the request
        // to the registry lookup.
        ColorConverterBase converter = null;

        // Conversion type 2 with a supplied pixel converter uses the fallback index converter
        if (type == 2 && pixelConverter != null) {
            // This branch is checked first, so with type 2 and a pixel converter, neither direct
            // copy nor the table is consulted, even for identical formats.
            converter = new FallbackIndexConverter();
        }
        else if (sourcePixelFormat.getPixelFormat() == destinationPixelFormat.getPixelFormat()
                && isDirectCopy(sourceColorPalette, destinationColorPalette, type, sourceBitsPerPixel, destinationBitsPerPixel)) {
            // Thanks to the short-circuit, isDirectCopy runs only when the format codes match, so
            // its palette checks and throws apply only to same-format pairs.
            converter = new DirectCopyConverter();
        }
        else if (sourcePixelFormat.getPixelFormat() == 1){
            // Reached for a format-1 source only when the same-format branch did not choose a
            // direct copy, including every destination with another format code.
            if (destinationPixelFormat.getPixelFormat() == 1
                    && isDirectCopy(sourceColorPalette, destinationColorPalette, type, sourceBitsPerPixel, destinationBitsPerPixel)) {
                converter = new DirectCopyConverter();
            }
            else if (type != 2 && destinationBitsPerPixel <= 8 && fallbackIndex >= (1 << destinationBitsPerPixel)) {
                // For a type other than 2 and a destination of at most 8 bits per pixel, the
                // fallback index must fit the index range. With 4 bits there are 1 << 4 = 16
                // indices, so 15 passes and 16 throws. Passing the check leaves converter null, so
                // the lookup below still runs.
                throw new ArgumentOutOfRangeException2("fallbackIndex", StringUtil.concat(new Object[]{"Cannot use fallback index since the index value is out of range for the ", destinationPixelFormat, " format."}));
            }
        }

        // Also covers every source format other than 1 whose pair was not a direct copy.
        if (converter == null) {
            // No direct copy is possible, so look up a registered converter
            converter = findConverter(sourcePixelFormat, destinationPixelFormat);
        }

        // findConverter returns null both when the pair has no key and when no entry in its list
        // matches; either way the request fails here.
        if (converter == null) {
            throw new NotImplementedException(StringUtil.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourcePixelFormat, destinationPixelFormat}));
        }

        // Initialize the converter
        converter.initialize(width, height, lineSize, sourceColorPalette, sourcePixelFormat, sourceBuffer.getRawData(), destinationColorPalette, destinationPixelFormat, offset, type, transform, pixelConverter, fallbackIndex, disabledColors);

        // The converter comes back already initialized with the raw data of sourceBuffer, so
        // sourceBuffer must not be null. Each call yields a new instance, from a constructor above
        // or from createConverter, so converters are not shared between calls.
        return converter;
    }

    /**
     * Decides whether pixels can be copied unchanged. For conversion type 1, each palette must be
     * present when its side has at most 8 bits per pixel, and the answer comes from
     * arePalettesEquivalent. For any other type only equal bits per pixel counts, and type 2 never
     * copies directly: type 0 with 24 and 24 gives true, type 2 with 8 and 8 gives false.
     */
    private static boolean isDirectCopy(Palette sourceColorPalette, Palette destinationColorPalette, int conversionType, int sourceBitsPerPixel, int destinationBitsPerPixel) {
        boolean isDirectCopy = false;

        if (conversionType == 1) {
            // Checked before the palette comparison, which may read the entries of both palettes
            // when the bits match and are at most 8.
            if (sourceBitsPerPixel <= 8 && sourceColorPalette == null) {
                throw new ArgumentNullException2("sourcePalette", "The source palette must exist for bits count <= 8.");
            }
            if (destinationBitsPerPixel <= 8 && destinationColorPalette == null) {
                throw new ArgumentNullException2("destinationColorPalette", "The destination palette must exist for bits count <= 8.");
            }

            isDirectCopy = arePalettesEquivalent(sourceColorPalette, destinationColorPalette, sourceBitsPerPixel, destinationBitsPerPixel);
        }
        else {
            isDirectCopy = (sourceBitsPerPixel == destinationBitsPerPixel) && (conversionType != 2);
        }

        return isDirectCopy;
    }

    /**
     * Different bits per pixel are never equivalent, and above 8 bits, equal bits per pixel
     * suffice without looking at the palettes. Otherwise equal palettes pass at once; if they
     * differ, every used source entry must map to the destination entry at the same index.
     */
    private static boolean arePalettesEquivalent(Palette p1, Palette p2, int bpp1, int bpp2) {
        boolean equivalent = (bpp1 == bpp2);
        if (equivalent && bpp1 <= 8) {
            // Tried first so that two equal palettes, or the same palette twice, skip the
            // per-color search.
            equivalent = ObjectHelper.equals(p1, p2);
            if (!equivalent) {
                equivalent = true;
                int[] colors1 = p1.getArgb32Entries();
                int[] colors2 = p2.getArgb32Entries();

                // Each side uses at most 1 << bpp entries, clipped to the palette's real length:
                // for 4 bpp and a 10-entry palette the limit is min(10, 16) = 10.
                int length1 = 1 << bpp1;
                int length2 = 1 << bpp2;

                length1 = MathUtils.min(colors1.length, length1);
                length2 = MathUtils.min(colors2.length, length2);
                // A destination with fewer usable entries cannot hold every source index, so that
                // case is not equivalent; inside this branch the minimum below always equals
                // length1.
                if (length2 >= length1) {
                    int length = MathUtils.min(length1, length2);

                    // Each source color is looked up by nearest color in the destination palette
                    // and must land on its own index. With colors1 = {black, white} and colors2 =
                    // {black, white, red}, indexes 0 and 1 map back to 0 and 1, so the palettes
                    // count as equivalent; with colors2 = {white, black}, index 0 maps to 1 and
                    // the method returns false.
                    NearestColorLookup lookup = new NearestColorLookup(p2);
                    for (int i = 0; i < length; i++) {
                        if (lookup.getNearestColorIndex(colors1[i]) != i) {
                            return false;
                        }
                    }
                }
                else {
                    equivalent = false;
                }
            }
        }

        return equivalent;
    }

    /**
     * Returns the live list for a pair, creating and storing an empty one on first use, so
     * registration can append without checking whether the key exists.
     */
    private static ObjectList<ConverterEntry> getConverterList(int key1, int key2) {
        ObjectList<ConverterEntry> result;

        // The first format goes to the high 32 bits of the key, the second to the low bits
        long key = (((long)key1) << 32) | ((long)key2);
        // The key built above, e.g. key1 = 1 and key2 = 4 giving 0x0000000100000004, must match
        // the one built in findConverter, or registered lists would never be found.
        if (converterTable.containsKey(key)) {
            result = converterTable.get_Item(key);
        }
        else {
            result = new ObjectList<>();
            converterTable.set_Item(key, result);
        }

        return result;
    }

    /**
     * Adds an entry that matches on destination format code alone, filed under the pair of codes.
     */
    private static void registerPixelFormat(Class targetType, int sourceFormat, int destinationFormat) {
        getConverterList(sourceFormat, destinationFormat).addItem(new PixelFormatEntry<>(targetType, destinationFormat));
    }

    /**
     * Adds an entry that matches on destination bits per pixel alone; the pair of format codes is
     * fixed by the key.
     */
    private static void registerBitsPerPixel(Class targetType, int sourcePixelFormat, int destinationPixelFormat, int bitsPerPixel) {
        getConverterList(sourcePixelFormat, destinationPixelFormat).addItem(new BitsPerPixelEntry<>(targetType, bitsPerPixel));
    }

    /**
     * The key's destination code is read from the template itself, so the template's format and
     * the key always agree.
     */
    private static void registerTemplate(Class targetType, int sourcePixelFormat, PixelFormat pixelTo) {
        getConverterList(sourcePixelFormat, pixelTo.getPixelFormat()).addItem(new TemplateEntry<>(targetType, pixelTo));
    }

    /**
     * Same keying as registerTemplate, with the source bits per pixel stored in the entry for the
     * extra match.
     */
    private static void registerTemplateBits(Class targetType, int sourcePixelFormat, int sourceBitsPerPixel, PixelFormat pixelTo) {
        getConverterList(sourcePixelFormat, pixelTo.getPixelFormat()).addItem(new TemplateBitsEntry<>(targetType, pixelTo, sourceBitsPerPixel));
    }

    /**
     * Builds the same key as getConverterList but only reads, so looking up an unregistered pair
     * adds nothing to the table. Entries are tried in registration order, and the first whose
     * matches returns true supplies a new converter; null means no entry fit.
     */
    private static ColorConverterBase findConverter(PixelFormat sourcePixelFormat, PixelFormat destinationPixelFormat) {
        ColorConverterBase converter = null;

        long key = (((long)sourcePixelFormat.getPixelFormat()) << 32) | ((long)destinationPixelFormat.getPixelFormat());
        if (converterTable.containsKey(key)) {
            ObjectList<ConverterEntry> entryList = converterTable.get_Item(key);

            Iterator iterator = entryList.iterator();
            try {
                while (iterator.hasNext()) {
                    ConverterEntry entry = (ConverterEntry) iterator.next();
                    if (entry.matches(sourcePixelFormat, destinationPixelFormat)) {
                        converter = entry.createConverter();
                        break;
                    }
                }
            } finally {
                // Disposing in finally releases the iterator both after the break and when
                // createConverter throws.
                if (MathUtil.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        return converter;
    }

    /**
     * Pairs a matching rule with a class to instantiate; the table key has already matched the
     * format codes, so matches only adds the finer checks.
     */
    private static abstract class ConverterEntry {
        public abstract boolean matches(PixelFormat sourcePixelFormat, PixelFormat destinationPixelFormat);
        public abstract ColorConverterBase createConverter();
    }

    /**
     * Matches on the destination's format code and bits per pixel, both taken from the template,
     * and ignores the source.
     */
    private static class TemplateEntry<T extends ColorConverterBase> extends ConverterEntry {
        /**
         * Class instantiated anew on each createConverter call.
         */
        private Class targetType;
        private PixelFormat template;

        public TemplateEntry(Class<T> targetType, PixelFormat pixelFormat) {
            this.targetType = targetType;
            template = pixelFormat;
        }

        @Override
        public boolean matches(PixelFormat sourcePixelFormat, PixelFormat destinationPixelFormat) {
            return (destinationPixelFormat.getPixelFormat() == template.getPixelFormat())
                    && (destinationPixelFormat.getBitsPerPixel() == template.getBitsPerPixel());
        }

        @Override
        public ColorConverterBase createConverter() {
            T instance = null;

            try {
                // Class.newInstance fails for classes without an accessible no-argument
                // constructor or whose constructor throws; such errors are rethrown as
                // ImagingException carrying only the message.
                instance = (T) targetType.newInstance();
            } catch (Exception ex) {
                throw new ImagingException(ex.getMessage());
            }

            return instance;
        }
    }

    /**
     * Matches on destination bits per pixel only, so classes under one key differ solely by that
     * width.
     */
    private static class BitsPerPixelEntry<T extends ColorConverterBase> extends ConverterEntry {
        private Class targetType;
        private final int bitsPerPixel;

        public BitsPerPixelEntry(Class targetType, int bitsPerPixel) {
            this.bitsPerPixel = bitsPerPixel;

            this.targetType = targetType;
        }

        @Override
        public boolean matches(PixelFormat sourcePixelFormat, PixelFormat destinationPixelFormat) {
            return (destinationPixelFormat.getBitsPerPixel() == bitsPerPixel);
        }

        @Override
        public ColorConverterBase createConverter() {
            T instance = null;

            try {
                instance = (T) targetType.newInstance();
            } catch (Exception ex) {
                throw new ImagingException(ex.getMessage());
            }

            return instance;
        }
    }

    /**
     * Like TemplateEntry, but it also requires the source bits per pixel to equal the registered
     * value, so each entry accepts exactly one source width.
     */
    private static class TemplateBitsEntry<T extends ColorConverterBase> extends ConverterEntry {
        private Class targetType;
        private PixelFormat template;
        private int bitsPerPixel;

        public TemplateBitsEntry(Class<T> targetType, PixelFormat pixelFormat, int bitsPerPixel) {
            template = pixelFormat;
            this.bitsPerPixel = bitsPerPixel;

            this.targetType = targetType;
        }

        @Override
        public boolean matches(PixelFormat sourcePixelFormat, PixelFormat destinationPixelFormat) {
            return (destinationPixelFormat.getPixelFormat() == template.getPixelFormat())
                    && (destinationPixelFormat.getBitsPerPixel() == template.getBitsPerPixel())
                    && (bitsPerPixel == sourcePixelFormat.getBitsPerPixel());
        }

        @Override
        public ColorConverterBase createConverter() {
            T instance = null;

            try {
                instance = (T) targetType.newInstance();
            } catch (Exception ex) {
                throw new ImagingException(ex.getMessage());
            }

            return instance;
        }
    }
    
    /**
     * Its destination code is the value used for the key's low half, so for any lookup that
     * reaches its list, the check in matches succeeds whatever the bits per pixel on either side.
     */
    private static class PixelFormatEntry<T extends ColorConverterBase> extends ConverterEntry {
        private Class targetType;
        private final int pixelFormat;

        public PixelFormatEntry(Class<T> targetType, int pixelFormat) {
            this.targetType = targetType;
            this.pixelFormat = pixelFormat;
        }

        @Override
        public boolean matches(PixelFormat sourcePixelFormat, PixelFormat destinationPixelFormat) {
            return (destinationPixelFormat.getPixelFormat() == pixelFormat);
        }

        @Override
        public ColorConverterBase createConverter() {
            T instance = null;

            try {
                instance = (T) targetType.newInstance();
            } catch (Exception ex) {
                throw new ImagingException(ex.getMessage());
            }

            return instance;
        }
    }
}
