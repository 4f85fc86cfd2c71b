/*
 * Holds TIFF image options as a set of tags keyed by tag code, with typed getters that fall back
 * to defaults when a tag is absent and setters that choose the stored tag type. Tags live both in
 * a dictionary for lookup and in a list that keeps the order in which each code was first added;
 * addTag and removeTag keep the two in step. Every setter ends in setByteTag, setIntTag,
 * setLongTag or setRationalTag, which reuse the existing tag through getOrCreateTag or replace it
 * when its data type differs. validate cross-checks photometric, sample count and compression and
 * throws ConversionException on the first mismatch. The palette and color map accessors convert
 * between packed RGB entries and the planar three-channel map.
 */
package com.belvovio.signature.internal.tiff.tags;

import com.belvovio.signature.internal.vendor.imaging.lib.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.vendor.imaging.lib.collections.Generic.GenericList;
import com.belvovio.signature.internal.vendor.imaging.lib.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.vendor.imaging.lib.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.vendor.imaging.lib.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ArgbColors;
import com.belvovio.signature.internal.c.a.s.i.imaging2.DoublePoint;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IndexedPalette;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ProfileHolder;
import com.belvovio.signature.internal.vendor.imaging.lib.image.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.errors.ConversionException;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.tiff.image.Rational;
import com.belvovio.signature.internal.tiff.image.TiffTag;
import com.belvovio.signature.internal.vendor.imaging.lib.image.tiffenums.Compression;
import com.belvovio.signature.internal.vendor.imaging.lib.image.tiffenums.ExtraSamples;
import com.belvovio.signature.internal.vendor.imaging.lib.image.tiffenums.Photometric;
import com.belvovio.signature.internal.vendor.imaging.lib.image.tiffenums.PlanarConfiguration;
import com.belvovio.signature.internal.vendor.imaging.lib.image.tiffenums.Predictor;
import com.belvovio.signature.internal.vendor.imaging.lib.image.tiffenums.ResolutionUnit;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.AsciiStringValue;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.RationalArrayValue;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.TiffByteArrayValue;
import com.belvovio.signature.internal.vendor.imaging.lib.image.tiffvalue.TiffShortArrayValue;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.TiffULongArrayValue;
import com.belvovio.signature.internal.vendor.imaging.lib.image.tiffvalue.TiffUncountedValue;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.TiffUndefinedValue;
import com.belvovio.signature.internal.c.a.s.i.tifftagfactory.ValueCreator;
import com.belvovio.signature.internal.c.a.s.i.tiffvaluecreators.ByteValueCreator;
import com.belvovio.signature.internal.c.a.s.i.tiffvaluecreators.LongValueCreator;
import com.belvovio.signature.internal.c.a.s.i.tiffvaluecreators.RationalValueCreator;
import com.belvovio.signature.internal.c.a.s.i.tiffvaluecreators.ShortValueCreator;
import com.belvovio.signature.internal.vendor.imaging.lib.ms.System.ClrType;
import com.belvovio.signature.internal.vendor.imaging.lib.ms.System.Convert;
import com.belvovio.signature.internal.vendor.imaging.lib.ms.System.Enum;
import com.belvovio.signature.internal.vendor.imaging.lib.ms.System.MathUtils;
import com.belvovio.signature.internal.vendor.imaging.lib.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.imaging.lib.ms.System.SystemArray;

public class TiffOptions extends ProfileHolder {
    /**
     * One tag per code; addTag overwrites the entry for a code that is already present.
     */
    private final Dictionary2<Integer, TiffTag> tagsByCode = new Dictionary2<>();
    /**
     * Order of first addition for each code; getTags returns tags in this order.
     */
    private final GenericList<TiffTag> tagList = new GenericList<>();
    /**
     * Only the two-argument constructor changes this, and only getByteOrder reads it; the copy and
     * tag-array constructors keep this initial value.
     */
    private int byteOrder = 18761;
    /**
     * Set from the palette's hasAlpha in setPalette and handed to IndexedPalette when the palette
     * is rebuilt; the copy constructor does not carry it over.
     */
    private boolean isDefined;

    /**
     * Photometric 0 is stored first, so presets that set no photometric keep 0, and an unlisted
     * preset such as 11 leaves only that tag. For preset 3 the tags end up in the order 262, 259,
     * 258, 277, 338, because setPhotometric(2) reuses the 262 tag and setBitsPerSample adds both
     * 258 and 277.
     */
    public TiffOptions(int preset, int byteOrder) {
        setPhotometric(0);
        // each preset selects compression, photometric interpretation and bits per sample
        switch (preset) {
            case 1:
                setCompression(5);
                break;
            case 2:
                setCompression(5);
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8});
                break;
            case 3:
                setCompression(5);
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8, 8});
                setExtraSamples(2);
                break;
            case 4:
                setCompression(3);
                break;
            case 5:
                setCompression(4);
                break;
            case 6:
                setCompression(8);
                break;
            case 7:
                setCompression(8);
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8});
                break;
            case 8:
                setCompression(2);
                break;
            case 9:
                setCompression(7);
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8});
                break;
            case 10:
                setCompression(7);
                setPhotometric(6);
                setBitsPerSample(new int[]{8, 8, 8});
                break;
            case 12:
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8});
                break;
            case 13:
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8, 8});
                setExtraSamples(2);
                break;
        }
        // Assigned after the switch; none of the preset setters reads or changes it.
        this.byteOrder = byteOrder;
    }

    public TiffOptions(int preset) {
        this(preset, 18761);
    }

    /**
     * Copies every tag through addTags; the byte order field and the palette alpha flag keep their
     * initial values instead of the source's.
     */
    public TiffOptions(TiffOptions options) {
        if (options == null) {
            throw new ArgumentNullException("options");
        }
        if (options.tagList != null) {
            addTags(options.tagList.toArray(new TiffTag[]{}));
        }
    }

    /**
     * Every element must be non-null, because addTags calls copy on each one; when two tags share
     * a code, the later one wins in the dictionary.
     */
    public TiffOptions(TiffTag[] tags) {
        if (tags == null) {
            throw new ArgumentNullException("tags");
        }
        addTags(tags);
    }

    public boolean hasTag(int tagCode) {
        return tagsByCode.containsKey(tagCode);
    }

    public int getByteOrder() {
        return byteOrder;
    }

    /**
     * Returns {1} when tag 258 is absent. For photometric 2 with fewer entries than samples per
     * pixel, the array is widened to the sample count. For example, bits {8,8,8} with 5 samples
     * and an extra-samples tag holding one value becomes {8,8,8,0,8}: the copied entries stay, the
     * gap stays 0 and the last slot gets 8.
     */
    public int[] getBitsPerSample() {
        int[] bitsPerSample = getIntArrayTag(258);
        if (bitsPerSample == null) {
            bitsPerSample = new int[]{1};
        } else if (bitsPerSample.length < (getSamplesPerPixel()&0xffff) && getPhotometric() == 2) {
            int[] bitsPerSamples = new int[getSamplesPerPixel()&0xffff];
            System.arraycopy(bitsPerSample, 0, bitsPerSamples, 0, bitsPerSample.length);
            int extraSamplesCount = 0;

            TiffTag extraSamplesTag = getTag(338);
            if (TypeHelper.isInstance(extraSamplesTag, TiffShortArrayValue.class)) {
                // The count is the number of values in the extra-samples tag, not the value stored
                // in it, and it is 0 when that tag is missing, has another type or has no values.
                extraSamplesCount = TypeHelper.<TiffShortArrayValue>cast(extraSamplesTag, TiffShortArrayValue.class).getValues() != null ? TypeHelper.<TiffShortArrayValue>cast(extraSamplesTag, TiffShortArrayValue.class).getValues().length : 0;
            }
            // the trailing extra samples are 8 bits wide
            for (int i = extraSamplesCount; i > 0; i--) {
                bitsPerSamples[bitsPerSamples.length - i] = 8;
            }
            bitsPerSample = bitsPerSamples;
        }
        return bitsPerSample;
    }

    /**
     * Keeps samples per pixel (tag 277) equal to the array length, so callers must not set the two
     * separately. {8,8,8,8} therefore also stores 4 samples per pixel.
     */
    public void setBitsPerSample(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (value.length == 0) {
            throw new ArgumentOutOfRangeException("value", "At least single array value must be specified.");
        }

        setIntTag(258, value);
        // No enum check is applied to the sample count, so any length is accepted here.
        setCheckedIntTag(277, null, value.length&0xffff);
    }

    public int getCompression() {
        // Defaults to 1 when no compression tag is stored.
        return getIntTagValue(259, 1)&0xffff;
    }

    public void setCompression(int value) {
        // Throws ArgumentOutOfRangeException for any value not defined in the Compression enum.
        setCheckedIntTag(259, TypeHelper.getClrType(Compression.class), value);
    }

    public int[] getColorMap() {
        return getIntArrayTag(320);
    }

    /**
     * Requires a single sample per pixel and exactly 3 * 2^bits entries; nothing is stored when
     * either check fails.
     */
    public void setColorMap(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if ((getSamplesPerPixel()&0xffff) != 1) {
            throw new InvalidOperationException("TiffImageException: The color map may be defined for samples per pixel equal to 1 only.");
        }
        // The sum of all bits-per-sample entries; with no 258 tag this is 1, so the zero check
        // only trips when a stored entry is 0.
        int bitsPerSample = getBitsPerPixel();
        if (bitsPerSample == 0) {
            throw new InvalidOperationException("TiffImageException: The bits per sample are not defined.");
        }
        // Worked value: 8 bits gives 3 * 256 = 768 entries, and 1 bit gives 6.
        int expectedMapLength = (int) (3.0 * MathUtils.pow(2.0, ((int) bitsPerSample)));
        if (value.length != expectedMapLength) {
            throw new ArgumentOutOfRangeException("value", "The array length must correspond to the followign formula: 3 * (2**BitsPerSample).");
        }

        setIntTag(320, value);
    }

    @Override
    public PaletteReader getPalette() {
        return buildColorModel();
    }

    /**
     * A null or zero-width palette removes the color map instead of storing an empty one.
     */
    @Override
    public void setPalette(PaletteReader value) {
        if (value == null || value.getWidth() == 0) {
            removeTag(320);
            return;
        }
        int[] rgb = value.getLengths();
        int paletteSize = value.getWidth();

        int bitsPerSample = getBitsPerPixel();
        if (bitsPerSample == 0) {
            throw new InvalidOperationException("TiffImageException: The bits per sample are not defined. Please specify the BitsPerSample first.");
        }

        // The map always has 2^bits slots per channel. With 4 bits that is 16 slots and a 48-entry
        // map; a 20-colour palette is cut to its first 16 colours, while a 10-colour palette
        // leaves slots 10 to 15 at 0 in each channel.
        int mapLength = (int) MathUtils.pow(2.0, (int) bitsPerSample);
        int[] colorMap = new int[3 * mapLength];
        int maxCount = MathUtils.minInt(paletteSize, mapLength);

        // the color map holds all red values, then all green, then all blue
        for (int index = 0; index < maxCount; index++) {
            int pd = (int) rgb[index];
            // Splits the packed colour into 8-bit red, green and blue from bits 16, 8 and 0; any
            // alpha bits above are dropped.
            int r = (pd >> 16) & 255;
            int g = (pd >> 8) & 255;
            int b = (pd) & 255;

            // The byte cast and 255 mask give back the same 0 to 255 channel value, so map entries
            // written here never exceed 255.
            colorMap[index] = (int) ((byte) r) & 255;
            colorMap[index + mapLength] = ((int) ((byte) g)) & 255;
            colorMap[(index + (mapLength * 2))] = ((int) ((byte) b)) & 255;
        }

        // setColorMap repeats the single-sample and length checks, so the exception for a
        // multi-sample image only comes after the map has been built.
        setColorMap(colorMap);
        // Reached only when setColorMap did not throw, so the alpha flag changes only when the map
        // was stored.
        isDefined = value.hasAlpha();
    }

    public int getPhotometric() {
        // Defaults to 0 when absent and, unlike the neighbouring getters, is not masked.
        return getIntTagValue(262, 0);
    }

    public int getExtraSamples() {
        return getIntTagValue(338, 0)&0xffff;
    }

    public void setExtraSamples(int value) {
        setCheckedIntTag(338, TypeHelper.getClrType(ExtraSamples.class), value);
    }

    public int getFillOrder() {
        // Defaults to 1; this class has no setter for it.
        return getIntTagValue(266, 1)&0xffff;
    }

    public String getInkNames() {
        // Null unless tag 333 is stored as an ASCII string value.
        return getStringTag(333);
    }

    public void setPhotometric(int value) {
        setCheckedIntTag(262, TypeHelper.getClrType(Photometric.class), value);
    }

    public int getPlanarConfiguration() {
        // Defaults to 1 when no planar configuration tag is stored.
        return TypeHelper.truncateBits(getIntTagValue(284, 1), 8);
    }

    public void setPlanarConfiguration(int value) {
        // Throws ArgumentOutOfRangeException for values outside the PlanarConfiguration enum.
        setCheckedIntTag(284, TypeHelper.getClrType(PlanarConfiguration.class), value);
    }

    public int getResolutionUnit() {
        // Defaults to 2 when no resolution unit tag is stored.
        return TypeHelper.truncateBits(getIntTagValue(296, 2), 8);
    }

    public void setResolutionUnit(int value) {
        setCheckedIntTag(296, TypeHelper.getClrType(ResolutionUnit.class), value);
    }

    public long getRowsPerStripValue() {
        // Defaults to 0xffffffff, the largest unsigned 32-bit value, when the tag is absent; a tag
        // of any array type is read.
        return getUIntTagValue(278, 0xffffffffL);
    }

    public void setRowsPerStripValue(long value) {
        // Passes allowByte as false, so the value is stored as a short tag when it fits the short
        // bound and as a long tag otherwise.
        setLongValues(278, new long[]{value}, false);
    }

    /**
     * When no format tag is stored, returns one entry of 1 per sample, for example {1,1,1} for
     * three samples.
     */
    public int[] getSampleFormats() {
        int[] formats = getIntArrayTag(339);
        int[] sampleFormats;
        if (formats == null) {
            sampleFormats = new int[getSamplesPerPixel()];

            for (int index = 0; index < sampleFormats.length; index++) {
                sampleFormats[index] = 1;
            }
        } else {
            sampleFormats = new int[formats.length];

            for (int index = 0; index < formats.length; index++) {
                sampleFormats[index] = TypeHelper.convertToInt(formats[index], 8);
            }
        }
        return sampleFormats;
    }

    /**
     * The array length must equal samples per pixel, otherwise ArgumentOutOfRangeException; set
     * bits per sample first, since that fixes the sample count.
     */
    public void setSampleFormats(int[] value) {
        checkArrayLength(SystemArray.fromArray(value), TypeHelper.convertToInt(Integer.valueOf(getSamplesPerPixel()), 8), "samples per pixel.");
        // The values are copied into a new array, so the caller's array itself is not handed to
        // the tag.
        int[] formats = new int[value.length];

        for (int index = 0; index < value.length; index++) {
            formats[index] = value[index];
        }
        setIntTag(339, formats);
    }

    public int getSamplesPerPixel() {
        // Defaults to 1 when no samples-per-pixel tag is stored.
        return getIntTagValue(277, 0x01);
    }

    public long[] getStripByteCounts() {
        // Null when absent; a tag of any array type is read and each element is turned into an
        // unsigned 32-bit value.
        return getLongArrayTag(279);
    }

    public void setStripByteCounts(long[] value) {
        // Chooses short or long storage from the largest count, so reading the tag back directly
        // may show a different type than before.
        setLongValues(279, value, false);
    }

    public long[] getStripOffsets() {
        return getLongArrayTag(273);
    }

    public void setStripOffsets(long[] value) {
        setLongValues(273, value, false);
    }

    @Override
    public DoublePoint getOffset() {
        return super.getOffset();
    }

    @Override
    public void setOffset(DoublePoint value) {
        super.setOffset(value);
        if (value != null) {
            this.setXResolution(new Rational(TypeHelper.castToLong(Double.valueOf(value.getX()), 14), 1L));
            this.setYResolution(new Rational(TypeHelper.castToLong(Double.valueOf(value.getY()), 14), 1L));
        } else {
            // A null offset stores a null rational rather than removing the tags, so the
            // resolution getters then return null while hasTag(282) stays true.
            this.setXResolution(((Rational) null));
            this.setYResolution(((Rational) null));
        }
    }

    public Rational getXResolution() {
        return getRationalTag(282);
    }

    public void setXResolution(Rational value) {
        // No enum check applies, so any rational, including null, is stored.
        setCheckedRationalTag(282, null, value);
    }

    public Rational getYResolution() {
        return getRationalTag(283);
    }

    public void setYResolution(Rational value) {
        setCheckedRationalTag(283, null, value);
    }

    public long getT4Options() {
        // Only a tag stored as an unsigned-long array is read; a short-stored tag yields the
        // default 0.
        return TypeHelper.castToLong(getLongTagValue(292, 0L), 10);
    }

    public int getPredictor() {
        return TypeHelper.truncateBits(getIntTagValue(317, 1), 8);
    }

    public void setPredictor(int value) {
        setCheckedIntTag(317, TypeHelper.getClrType(Predictor.class), value);
    }

    public long getImageLength() {
        // Defaults to 0 when the length tag is absent.
        return getUIntTagValue(257, 0);
    }

    public void setImageLength(long value) {
        setLongValues(257, new long[]{value}, false);
    }

    public long getImageWidth() {
        return getUIntTagValue(256, 0);
    }

    public void setImageWidth(long value) {
        // Stored as a short tag when the width fits the short bound and as a long tag otherwise,
        // through setLongValues.
        setLongValues(256, new long[]{value}, false);
    }

    public byte[] getIccProfile() {
        // Null unless tag 34675 is stored as an undefined-type value.
        TiffTag tag = getTag(34675);
        byte[] iccProfile = null;
        if (tag != null && (tag instanceof TiffUndefinedValue)) {
            iccProfile = ((TiffUndefinedValue) tag).getValues();
        }
        return iccProfile;
    }

    public TiffTag[] getTags() {
        // Builds a new array in order of first addition; later changes to the options do not
        // resize it.
        TiffTag[] tags = new TiffTag[]{};
        tags = tagList.toArray(tags);
        return tags;
    }

    /**
     * Sums the entries of getBitsPerSample, for example {8,8,8,8} gives 32, and an absent tag
     * gives 1 because of the {1} default; padded entries are included.
     */
    public int getBitsPerPixel() {
        int[] bitsPerSample = getBitsPerSample();
        int bits = 0;
        if (bitsPerSample != null) {
            for (int b = 0; b < bitsPerSample.length; b++) {
                bits += TypeHelper.convertToInt(bitsPerSample[b], 8);
            }
        }
        return bits;
    }

    /**
     * Returns false when the code is absent; otherwise it removes the tag from both the dictionary
     * and the list.
     */
    public boolean removeTag(int tagCode) {
        boolean result = false;

        if (tagsByCode.containsKey(tagCode)) {
            TiffTag tag = tagsByCode.get_Item(tagCode);
            tagsByCode.removeItemByKey(tagCode);
            tagList.removeItem(tag);

            result = true;
        }

        return result;
    }

    public void validate() {
        // Runs the non-silent check, so the first inconsistency throws ConversionException and a
        // valid set returns normally.
        validateConsistency(false);
    }

    /**
     * A new code is appended to the list; for a code already present only the dictionary entry is
     * overwritten, so the list position of that code does not change.
     */
    public void addTag(TiffTag tagToAdd) {
        if (tagToAdd == null) {
            throw new ArgumentNullException("tagToAdd");
        }
        if (!tagsByCode.containsKey(tagToAdd.getTagId())) {
            tagList.addItem(tagToAdd);
        }
        tagsByCode.set_Item(tagToAdd.getTagId(), tagToAdd);
    }

    /**
     * Null when no tag is stored for the code.
     */
    public TiffTag getTag(int tagCode) {
        TiffTag tag = null;

        if (tagsByCode.containsKey(tagCode)) {
            tag = tagsByCode.get_Item(tagCode);
        }

        return tag;
    }

    /**
     * Counts non-null tags that have a value and are not uncounted values; a null array gives 0.
     */
    public static int countTags(TiffTag[] tags) {
        int count = 0;
        if (tags != null) {
            for (TiffTag tag : tags) {
                if (tag != null && !TypeHelper.isInstance(tag, TiffUncountedValue.class) && tag.hasValue()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Turns the planar color map into packed RGB entries; returns null when there is no map or the
     * map has fewer than 3 entries.
     */
    private PaletteReader buildColorModel() {
        PaletteReader palette = null;
        int[] map = getColorMap();

        if (map != null) {
            // One entry above 255 switches the whole map to 16-bit handling.
            boolean needDivide = false;
            for (int i = 0; i < map.length; i++) {
                if (TypeHelper.truncateBits(map[i], 8) > 0xff) {
                    needDivide = true;
                    break;
                }
            }

            // 16-bit color map entries are reduced to their high byte
            int[] colorMap = map;
            if (needDivide) {
                colorMap = new int[map.length];

                for (int i = 0; i < colorMap.length; i++) {
                    // Keeps the high byte of each entry, so 0xFF00 becomes 0xFF and 0x8080 becomes
                    // 0x80; once the map is scaled, small entries such as 0x00FF become 0.
                    colorMap[i] = TypeHelper.truncateBits(((TypeHelper.truncateBits(map[i], 8) >> 8) & 0xff), 9);
                }
            }
            // Integer division, so one or two trailing entries beyond a multiple of 3 are ignored.
            int mapLength = colorMap.length / 3;

            if (mapLength > 0) {
                int[] argb = new int[mapLength];
                for (int i = 0; i < argb.length; i++) {
                    // Entry i takes red from the first third, green from the second and blue from
                    // the last third of the map.
                    argb[i] = (ArgbColors.packRgb(TypeHelper.convertToInt(colorMap[i], 8), TypeHelper.convertToInt(colorMap[i + mapLength], 8), TypeHelper.convertToInt(colorMap[i + (mapLength * 2)], 8)));
                }

                palette = new IndexedPalette(argb, isDefined);
            }
        }
        return palette;
    }

    /**
     * The name is appended to the error message to tell which length was expected.
     */
    private void checkArrayLength(SystemArray array, int expectedLength, String name) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (array.getLength() != expectedLength) {
            throw new ArgumentOutOfRangeException("array", StringUtils.concatAll("The array length is not valid. Expected length equal to ", name));
        }
    }

    /**
     * Null when the tag is absent or its value is not an array; otherwise each element is
     * converted to an unsigned 32-bit value.
     */
    private long[] getLongArrayTag(int tagId) {
        long[] values = null;
        TiffTag tag = getTag(tagId);
        if (tag != null && TypeHelper.isInstance(tag.getValue(), SystemArray.class)) {
            SystemArray supportedTypes = TypeHelper.<SystemArray>cast(tag.getValue(), SystemArray.class);
            values = new long[supportedTypes.getLength()];
            for (int index = 0; index < supportedTypes.getLength(); index++) {
                values[index] = Convert.toUInt32Default(supportedTypes.getValue(index));
            }
        }

        return values;
    }

    // stores the values with the narrowest tag type that holds the largest of them
    private void setLongValues(int tagId, long[] longValues, boolean allowByte) {
        // An empty array leaves the maximum at 0, so it takes the small-type branch and stores an
        // empty array.
        long maxValue = 0;
        for (int index = 0; index < longValues.length; index++) {
            if (TypeHelper.castToLong(longValues[index], 10) > TypeHelper.castToLong(maxValue, 10)) {
                maxValue = longValues[index];
            }
        }
        if (allowByte && TypeHelper.castToLong(maxValue, 10) <= 0xff) {
            byte[] values = new byte[longValues.length];
            for (int index = 0; index < longValues.length; index++) {
                values[index] = TypeHelper.toByte(longValues[index], 10);
            }
            TiffTag tag = getTag(tagId);
            if (tag != null && tag.getType() != 1) {
                removeTag(tagId);
            }
            setByteTag(tagId, values);
        } else if (TypeHelper.castToLong(maxValue, 10) <= TypeHelper.truncateBits(0xffff, 8)) {
            int[] values = new int[longValues.length];
            for (int index = 0; index < longValues.length; index++) {
                values[index] = TypeHelper.truncateBits(longValues[index], 10);
            }
            TiffTag tag1 = getTag(tagId);
            // A tag of another type under this code is removed first, so only one tag per code is
            // kept.
            if (tag1 != null && tag1.getType() != 3) {
                removeTag(tagId);
            }
            setIntTag(tagId, values);
        } else {
            TiffTag tag2 = getTag(tagId);
            if (tag2 != null && tag2.getType() != 4) {
                removeTag(tagId);
            }
            // The original long values are stored unchanged; no narrowing happens on this branch.
            setLongTag(tagId, longValues);
        }
    }

    private void addTags(TiffTag[] tags) {
        // Each tag is added as its copy; a null element throws NullPointerException before
        // anything after it is added.
        for (TiffTag tag : tags) {
            addTag(tag.copy());
        }
    }

    private void setByteTag(int tagId, byte[] value) {
        // Adding the reused tag again leaves its list position unchanged and only refreshes the
        // dictionary entry.
        TiffByteArrayValue tag = (TiffByteArrayValue) getOrCreateTag(tagId, new ByteValueCreator());
        tag.setValues(value);
        addTag(tag);
    }

    private void setIntTag(int tagId, int[] values) {
        TiffShortArrayValue tag = (TiffShortArrayValue) getOrCreateTag(tagId, new ShortValueCreator());

        tag.setValues(values);
        addTag(tag);
    }

    private void setLongTag(int tagId, long[] value) {
        TiffULongArrayValue tag = (TiffULongArrayValue) getOrCreateTag(tagId, new LongValueCreator());
        tag.setValues(value);
        addTag(tag);
    }

    private void setRationalTag(int tagId, Rational[] value) {
        RationalArrayValue tag = (RationalArrayValue) getOrCreateTag(tagId, new RationalValueCreator());
        tag.setRationals(value);
        addTag(tag);
    }

    /**
     * A null enum type skips the check, which is how the samples-per-pixel count is stored.
     */
    private void setCheckedIntTag(int tagId, ClrType enumtype, int value) {
        // Example: a compression value not defined in the Compression enum throws here before any
        // tag is touched.
        if (enumtype != null && !Enum.isDefinedAny(enumtype, TypeHelper.box(value))) {
            throw new ArgumentOutOfRangeException("value", "The value is not defined.");
        }

        setIntTag(tagId, new int[]{value});
    }

    private void setCheckedRationalTag(int tagId, ClrType enumtype, Rational value) {
        // Every caller shown passes a null enum type, so the rational is always stored.
        if (enumtype != null && !Enum.isDefinedAny(enumtype, value)) {
            throw new ArgumentOutOfRangeException("value", "The value is not defined.");
        }

        setRationalTag(tagId, new Rational[]{value});
    }

    private int[] getIntArrayTag(int tagId) {
        int[] values = null;
        TiffShortArrayValue supportedTypes = TypeHelper.cast(getTag(tagId), TiffShortArrayValue.class);

        if (supportedTypes != null) {
            values = supportedTypes.getValues();
        }

        return values;
    }

    /**
     * Reads only the first value of a short-array tag; an absent, differently typed or empty tag
     * gives the default.
     */
    private int getIntTagValue(int tagId, int defaultValue) {
        int value = defaultValue;

        TiffShortArrayValue supportedTypes = TypeHelper.cast(getTag(tagId), TiffShortArrayValue.class);

        if (supportedTypes != null && supportedTypes.getValues() != null && supportedTypes.getValues().length > 0) {
            value = supportedTypes.getValues()[0];
        }

        return value;
    }

    /**
     * Reads only the first value of an unsigned-long array tag; any other storage type gives the
     * default.
     */
    private long getLongTagValue(int tagId, long defaultValue) {
        long value = defaultValue;
        TiffULongArrayValue supportedTypes = TypeHelper.<TiffULongArrayValue>cast(getTag(tagId), TiffULongArrayValue.class);

        if (supportedTypes != null && supportedTypes.getValues() != null && supportedTypes.getValues().length > 0) {
            value = supportedTypes.getValues()[0];
        }
        return value;
    }

    /**
     * Accepts any array-valued tag, so byte, short and long storage all read back as one unsigned
     * 32-bit number.
     */
    private long getUIntTagValue(int tagId, long defaultValue) {
        long value = defaultValue;
        TiffTag supportedTypes = getTag(tagId);

        if (supportedTypes != null && supportedTypes.getValue() != null && TypeHelper.isInstance(supportedTypes.getValue(), SystemArray.class) && TypeHelper.<SystemArray>cast(supportedTypes.getValue(), SystemArray.class).getLength() > 0) {
            value = Convert.toUInt32Default(TypeHelper.<SystemArray>cast(supportedTypes.getValue(), SystemArray.class).getValue(0));
        }
        return value;
    }

    /**
     * Null when the tag is absent, not a rational array or empty.
     */
    private Rational getRationalTag(int tagId) {
        Rational value = null;
        RationalArrayValue supportedTypes = TypeHelper.cast(getTag(tagId), RationalArrayValue.class);
        if (supportedTypes != null && supportedTypes.getRationals() != null && supportedTypes.getRationals().length > 0) {
            value = supportedTypes.getRationals()[0];
        }

        return value;
    }

    private String getStringTag(int tagId) {
        String value = null;
        AsciiStringValue supportedTypes = TypeHelper.cast(getTag(tagId), AsciiStringValue.class);

        if (supportedTypes != null) {
            value = supportedTypes.getText();
        }

        return value;
    }

    // reuses the existing tag unless its data type differs from the new one
    private TiffTag getOrCreateTag(int tagCode, ValueCreator creator) {
        // A new tag is built on every call and discarded when the existing tag is reused; its type
        // is what the stored tag is compared with.
        TiffTag newTag = creator.create(tagCode);
        TiffTag resultTag = null;

        if (tagsByCode.containsKey(tagCode)) {
            resultTag = tagsByCode.get_Item(tagCode);

            // A stored tag of another type is removed at once, so it is dropped from the list and
            // re-added at the end by the caller's addTag.
            if (resultTag.getType() != newTag.getType()) {
                removeTag(tagCode);
                resultTag = null;
            }
        }

        if (resultTag == null) {
            resultTag = newTag;
        }

        return resultTag;
    }

    // when silent, returns false on the first inconsistency instead of throwing
    private boolean validateConsistency(boolean silent) {
        boolean validated = true;
        // Uses the padded or {1} default array, so an options set with no bits tag counts as one
        // sample of one bit.
        int[] bitsPerSamples = getBitsPerSample();
        int photometric = getPhotometric();

        // The sample count checked is the bits-per-sample length, not the samples-per-pixel tag;
        // an absent photometric reads as 0 and takes the first case.
        switch (photometric) {
            case 0:
            case 1:
                if (bitsPerSamples.length != 1) {
                    if (silent) {
                        validated = false;
                    } else {
                        throw new ConversionException("The MinIsWhite or MinIsBlack photometric for tiff images require samples per pixels to be equal 1. TiffOptionsError.PhotometricSppMismatch");
                    }
                }
                break;
            case 2:
                if (bitsPerSamples.length < 3) {
                    if (silent) {
                        validated = false;
                    } else {
                        throw new ConversionException("The samples per pixel are invalid. Samples per pixels should be at least 3 for RGB images. TiffOptionsError.PhotometricSppMismatch");
                    }
                }
                break;
            case 6:
                if (bitsPerSamples.length != 3) {
                    if (silent) {
                        validated = false;
                    } else {
                        throw new ConversionException("The samples per pixel are invalid. Samples per pixels should be at least 3 for YCbCr images. TiffOptionsError.PhotometricSppMismatch");
                    }
                } else if (getCompression() == 7 || getCompression() == 6) {
                    // ok
                } else {
                    if (silent) {
                        validated = false;
                    } else {
                        throw new ConversionException(StringUtils.concatAll("For  photometric ", Enum.getName(Photometric.class, photometric), " compression must be Jpeg only. TiffOptionsError.PhotometricCompressionMismatch"));
                    }
                }
                break;
            case 3:
                if (bitsPerSamples.length != 1) {
                    if (silent) {
                        validated = false;
                    } else {
                        throw new ConversionException("The palette tiff images require samples per pixels to be equal 1.TiffOptionsError.PhotometricSppMismatch");
                    }
                } else {
                    int[] colorMap = getColorMap();
                    if (colorMap == null) {
                        if (silent) {
                            validated = false;
                        } else {
                            throw new ConversionException("The palette tiff images require ColorMap to be defined. Use ColorMap or Palette property to specify the ColorMap. TiffOptionsError.NoColorMap");
                        }
                    } else {
                        // Example: 8 bits per sample requires 3 * 256 = 768 map entries.
                        int expectedLength = TypeHelper.convertToInt(3.0 * MathUtils.pow(2.0, TypeHelper.toCharBits(bitsPerSamples[0], 8)), 14);
                        if (colorMap.length != expectedLength) {
                            if (silent) {
                                validated = false;
                            } else {
                                throw new ConversionException("The palette tiff images require ColorMap length corresponding to the followign formula: 3 * (2**BitsPerSample). TiffOptionsError.ColorMapLengthInvalid");
                            }
                        }
                    }
                }
                break;
            // Any photometric value not listed above is rejected.
            default:
                if (silent) {
                    validated = false;
                } else {
                    throw new ConversionException(StringUtils.format("The Photometric={0} format is not supported at the moment.", Enum.getName(Photometric.class, photometric)));
                }
        }
        // In silent mode the compression checks run only when the photometric checks passed; in
        // throwing mode they are reached only when nothing was thrown.
        if (validated) {
            int compression = getCompression();
            switch (compression) {
                case 2:
                case 3:
                case 4:
                case 32771:
                    // These compressions need a single sample, photometric 0 or 1, and one bit per
                    // sample; preset 4 (compression 3, photometric 0, no bits tag) passes because
                    // the default is {1}.
                    if (bitsPerSamples.length != 1) {
                        if (silent) {
                            validated = false;
                            // Leaves the switch early, so the one-bit check below is skipped once
                            // a mismatch is found.
                            break;
                        } else {
                            throw new ConversionException(StringUtils.concatAll("For compression ", Enum.getName(Compression.class, compression), " expected 1 sample per pixel. TiffOptionsError.CompressionSppMismatch"));
                        }
                    } else if (photometric == 1 || photometric == 0) {
                        // ok
                    } else {
                        if (silent) {
                            validated = false;
                            break;
                        } else {
                            throw new ConversionException(StringUtils.concatAll("For compression ", Enum.getName(Compression.class, compression), " the photometric should be MinIsWhite or MinIsBlack only. TiffOptionsError.PhotometricCompressionMismatch"));
                        }
                    }

                    // Example: compression 3 with bits {8} fails here even though the sample count
                    // and photometric are accepted.
                    if (TypeHelper.truncateBits(Integer.valueOf(bitsPerSamples[0]), 8) != 1) {
                        if (silent) {
                            validated = false;
                        } else {
                            throw new ConversionException(StringUtils.concatAll("For compression ", Enum.getName(Compression.class, compression), " expected 1 bit per sample. TiffOptionsError.CompressionSppMismatch"));
                        }
                    }
                    break;
                case 7:
                    // Photometric 0 is rejected with compression 7; presets 9 and 10 pass because
                    // they set photometric 2 and 6.
                    if (photometric == 1 || photometric == 2 || photometric == 6) {
                        // ok
                    } else {
                        if (silent) {
                            validated = false;
                        } else {
                            throw new ConversionException(StringUtils.concatAll("For compression ", Enum.getName(Compression.class, compression), " the photometric should be MinIsBlack or RGB or YCbCr only. TiffOptionsError.PhotometricCompressionMismatch"));
                        }
                    }
                    break;
                // These compressions are accepted with no further checks.
                case 1:
                case 5:
                case 8:
                case 32773:
                case 32946:
                    // ok
                    break;
                // Any compression value not listed above is rejected.
                default:
                    if (silent) {
                        validated = false;
                    } else {
                        throw new ConversionException(StringUtils.format("The compression {0} is not supported at the moment.", TypeHelper.box(compression)));
                    }
            }
        }
        // validate ignores this result; only a silent caller uses it.
        return validated;
    }
}
