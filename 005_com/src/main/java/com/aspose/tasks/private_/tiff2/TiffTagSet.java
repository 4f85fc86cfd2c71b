/*
 * Holds the TIFF directory entries of one image and exposes typed getters and setters for the
 * common fields on top of ColorConfig. Entries are kept in a map keyed by tag id and in an
 * insertion-ordered list. Each setter calls getOrCreateTag, which reuses an entry of the same
 * value type or removes one of another type, then fills the entry and passes it to addTag, which
 * keeps the map and the list in step. Getters read the first value, or all values, of an entry and
 * fall back to a default when the tag is absent, of another value type or empty. The palette is
 * converted both ways between the packed ColorTable form and the planar color-map tag, and
 * validate checks that photometric, samples and compression agree.
 */
package com.aspose.tasks.private_.tiff2;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.codec.ColorTable;
import com.aspose.tasks.private_.decimal.Conversions;
import com.aspose.tasks.private_.decimal.EnumBase;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.decimal.TypeDescriptor;
import com.aspose.tasks.private_.enums.CompressionType;
import com.aspose.tasks.private_.enums.ExtraSamplesType;
import com.aspose.tasks.private_.enums.PhotometricType;
import com.aspose.tasks.private_.enums.PlanarConfigType;
import com.aspose.tasks.private_.enums.PredictorType;
import com.aspose.tasks.private_.enums.ResolutionUnitType;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.streamerrors.SeekError;
import com.aspose.tasks.private_.imaging.BigDecimal2;
import com.aspose.tasks.private_.imaging2.ColorConfig;
import com.aspose.tasks.private_.imaging2.ColorUtils;
import com.aspose.tasks.private_.imaging2.IndexedPalette;
import com.aspose.tasks.private_.tagfactory.types.ByteFactory;
import com.aspose.tasks.private_.tagfactory.types.LongFactory;
import com.aspose.tasks.private_.tagfactory.types.RationalFactory;
import com.aspose.tasks.private_.tagfactory.types.ShortFactory;
import com.aspose.tasks.private_.tagfactory.TagValueFactory;
import com.aspose.tasks.private_.tagvalue.AsciiValue;
import com.aspose.tasks.private_.tagvalue.ByteArrayValue;
import com.aspose.tasks.private_.tagvalue.ByteValue;
import com.aspose.tasks.private_.tagvalue.LongValue;
import com.aspose.tasks.private_.tagvalue.RationalValue;
import com.aspose.tasks.private_.tagvalue.UnreadableValue;
import com.aspose.tasks.private_.tagvalue.UnsignedShortArrayValue;
import com.aspose.tasks.private_.tiff.IfdEntry;
import com.aspose.tasks.private_.tiff.Rational;

/**
 * Extends ColorConfig so that the color-space and handler accessors are backed by tag values
 * instead of separate fields.
 */
public class TiffTagSet extends ColorConfig {
    /**
     * Lookup by tag id; it holds the same entry instances as tagList.
     */
    private final HashIntMap<Integer, IfdEntry> tagsById = new HashIntMap<Integer, IfdEntry>();
    /**
     * Insertion order of the entries, returned by getTags; addTag and removeTag keep it matching
     * tagsById.
     */
    private final ObjectList<IfdEntry> tagList = new ObjectList<IfdEntry>();
    // 0x4949 ("II"), the little-endian byte order mark
    private int byteOrder = 18761;
    /**
     * Set from ColorTable.isReady in setColorSpace and passed to the IndexedPalette that
     * buildPalette creates; it is not stored in any tag.
     */
    private boolean hasAlpha;


    /**
     * Photometric 0 is written before the switch, so every preset ends up with a photometric tag.
     * A preset code with no case, such as 0 or 11, gets only that tag and reads back the defaults
     * of one sample of 1 bit.
     */
    public TiffTagSet(final int preset, final int byteOrder) {
        setPhotometric(0);
        // each preset sets the compression and, for some, the photometric and sample layout
        switch (preset) {
            case 1:
                setCompression(5);
                break;
            case 2:
                setCompression(5);
                setPhotometric(2);
                // setBitsPerSample also writes samples per pixel as the array length, here 3.
                setBitsPerSample(new int[] { 8, 8, 8 });
                break;
            case 3:
                setCompression(5);
                setPhotometric(2);
                setBitsPerSample(new int[] { 8, 8, 8, 8 });
                // Presets 3 and 13 add a fourth 8-bit sample and record it in the extra-samples
                // tag as the single value 2.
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
                setBitsPerSample(new int[] { 8, 8, 8 });
                break;
            case 8:
                setCompression(2);
                break;
            case 9:
                setCompression(7);
                setPhotometric(2);
                setBitsPerSample(new int[] { 8, 8, 8 });
                break;
            case 10:
                setCompression(7);
                setPhotometric(6);
                setBitsPerSample(new int[] { 8, 8, 8 });
                break;
            case 12:
                setPhotometric(2);
                setBitsPerSample(new int[] { 8, 8, 8 });
                break;
            case 13:
                setPhotometric(2);
                setBitsPerSample(new int[] { 8, 8, 8, 8 });
                setExtraSamples(2);
                break;
        }

        // Any int is accepted; it is only stored here and returned by getByteOrder.
        this.byteOrder = byteOrder;
    }


    public TiffTagSet(final int preset) {
        this(preset, 18761);
    }


    /**
     * Only the entries are taken over, through addTags; the byte order keeps its default and
     * hasAlpha stays false.
     */
    public TiffTagSet(final TiffTagSet options) {
        if (options == null) {
            throw new ArgumentNullException2("options");
        }

        if (options.tagList != null) {
            addTags(options.tagList.toArray(new IfdEntry[0]));
        }
    }


    /**
     * Entries sharing an id collapse to the last one, because addTag replaces by id; a null
     * element makes tag.copy() throw a NullPointerException.
     */
    public TiffTagSet(final IfdEntry[] tags) {
        if (tags == null) {
            throw new ArgumentNullException2("tags");
        }

        addTags(tags);
    }


    /**
     * Checks the map only, so it is true for any stored entry, even one with an empty or
     * unreadable value.
     */
    public boolean containsTag(final int tag) {
        return tagsById.containsKey(tag);
    }


    public int getByteOrder() {
        return byteOrder;
    }


    /**
     * Without a bits-per-sample tag the result is a single 1-bit sample. With photometric 2 and
     * fewer stored values than samples per pixel, the array is widened and the trailing slots for
     * extra samples are set to 8.
     */
    public int[] getBitsPerSample() {
        int[] result = getIntArrayTag(258);
        if (result == null) {
            result = new int[] { 1 };
        } else if (result.length < (getSamplesPerPixel() & 65535) && getPhotometric() == 2) {
            // pad the missing entries of the extra samples with 8 bits each
            final int[] actualSamples = new int[(getSamplesPerPixel() & 65535)];
            System.arraycopy(result, 0, actualSamples, 0, result.length);

            int extraSamplesCount = 0;
            final IfdEntry extraValue = getTag(338);
            if (ArrayConverter.is(extraValue, UnsignedShortArrayValue.class)) {
                final UnsignedShortArrayValue extraSamples = ArrayConverter.as(extraValue, UnsignedShortArrayValue.class);
                if (extraSamples.getValues() != null) {
                    extraSamplesCount = extraSamples.getValues().length;
                }
            }

            // Fills backwards from the end, so extra samples take the last positions and the
            // stored values keep the first ones.
            for (int i = extraSamplesCount; i > 0; i--) {
                actualSamples[actualSamples.length - i] = 8;
            }

            result = actualSamples;
        }

        return result;
    }


    /**
     * Writing bits per sample also rewrites samples per pixel as the array length masked to 16
     * bits, with no enum check, so the two tags agree right after this call.
     */
    public void setBitsPerSample(final int[] value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }

        if (value.length == 0) {
            throw new ArgumentOutOfRangeException2(
                    "value", "At least single array value must be specified.");
        }

        setIntTag(258, value);
        setIntTagChecked(277, null, value.length & 65535);
    }


    public int getCompression() {
        // Defaults to 1 when absent; the mask keeps the result in 0..65535.
        return getIntTag(259, 1) & 65535;
    }


    public void setCompression(final int value) {
        // Throws ArgumentOutOfRangeException2 unless the value is a defined CompressionType
        // constant; the other enum-typed setters guard their values the same way.
        setIntTagChecked(259, ArrayConverter.typeOf(CompressionType.class), value);
    }


    /**
     * Null when absent; the values are in planar order, with all red values first, then green,
     * then blue.
     */
    public int[] getColorMap() {
        return getIntArrayTag(320);
    }


    /**
     * Requires exactly one sample per pixel, so the bits-per-pixel sum equals that sample's depth
     * and the map must hold 3 * 2^bits values.
     */
    public void setColorMap(final int[] value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }

        if ((getSamplesPerPixel() & 65535) != 1) {
            throw new InvalidOperationException2(
                    "TiffImageException: The color map may be defined for samples per pixel equal to 1 only.");
        }

        final int bitsPerSample = getBitsPerPixel();
        if (bitsPerSample == 0) {
            throw new InvalidOperationException2(
                    "TiffImageException: The bits per sample are not defined.");
        }

        // For 4 bits this is 3 * 16 = 48 values, and for 8 bits it is 3 * 256 = 768.
        final int expectedLength = (int) (3 * MathHelper.pow(2, bitsPerSample));
        if (value.length != expectedLength) {
            throw new ArgumentOutOfRangeException2(
                    "value", "The array length must correspond to the followign formula: 3 * (2**BitsPerSample).");
        }

        this.setIntTag(320, value);
    }


    @Override
    public ColorTable getColorSpace() {
        // Rebuilt from the color-map tag on each call, so changes to the returned table do not
        // reach the tags.
        return buildPalette();
    }


    @Override
    public void setColorSpace(final ColorTable value) {
        if (value == null || value.size() == 0) {
            removeTag(320);
        } else {
            final int[] tableValue = value.table();
            final int tableSize = value.size();

            final int bitsPerSample = getBitsPerPixel();
            if (bitsPerSample == 0) {
                throw new InvalidOperationException2(
                        "TiffImageException: The bits per sample are not defined. Please specify the BitsPerSample first.");
            }

            // With 8 bits, size is 256 and entry i goes to palette[i], palette[i + 256] and
            // palette[i + 512]. Colors beyond size are dropped, and missing entries stay 0, which
            // is black.
            final int size = (int) MathHelper.pow(2, bitsPerSample);
            final int[] palette = new int[3 * size];
            final int actualSize = MathHelper.minInt(tableSize, size);
            for (int i = 0; i < actualSize; i++) {
                final int c = tableValue[i];

                // Reads the color as 0xRRGGBB in its low 24 bits; for 0x00FF8040 this gives r =
                // 255, g = 128 and b = 64. The byte cast followed by the mask keeps each part in
                // 0..255.
                final int r = (c >> 16) & 255;
                final int g = (c >> 8) & 255;
                final int b = c & 255;
                palette[i] = (byte) r & 255;
                palette[i + size] = (byte) g & 255;
                palette[i + (size * 2)] = (byte) b & 255;
            }

            // setColorMap checks samples per pixel again, and its length check always passes here
            // because the palette was sized from the same bits per pixel.
            setColorMap(palette);

            // update has alpha state
            hasAlpha = value.isReady();
        }
    }


    public int getExtraSamples() {
        // Returns only the first extra-samples value, or 0 when absent.
        return getIntTag(338, 0) & 65535;
    }


    public void setExtraSamples(final int value) {
        // Replaces the whole extra-samples tag with this single value, which must be a defined
        // ExtraSamplesType constant.
        setIntTagChecked(338, ArrayConverter.typeOf(ExtraSamplesType.class), value);
    }


    public int getCellLength() {
        // Defaults to 1 when no cell-length tag exists.
        return getIntTag(266, 1) & 65535;
    }


    public String getInkNames() {
        // Null unless the ink-names entry is an AsciiValue.
        return getStringTag(333);
    }


    public int getPhotometric() {
        // Defaults to 0; unlike getCompression, the result is not masked to 16 bits.
        return getIntTag(262, 0);
    }


    public void setPhotometric(final int value) {
        setIntTagChecked(262, ArrayConverter.typeOf(PhotometricType.class), value);
    }


    public int getPlanarConfiguration() {
        // Defaults to 1 when absent.
        return ArrayConverter.castToUInt16(
                getIntTag(284, 1), 8);
    }


    public void setPlanarConfiguration(final int value) {
        setIntTagChecked(284, ArrayConverter.typeOf(PlanarConfigType.class), value);
    }


    public int getResolutionUnit() {
        // Defaults to 2 when absent.
        return ArrayConverter.castToUInt16(
                getIntTag(296, 2), 8);
    }


    public void setResolutionUnit(final int value) {
        setIntTagChecked(296, ArrayConverter.typeOf(ResolutionUnitType.class), value);
    }


    public long getRowsPerStrip() {
        // Defaults to 4294967295, the largest unsigned 32-bit value, when no rows-per-strip tag
        // exists. The first element of any array-typed entry is read, so both the short and the
        // long forms work.
        return (long) getUnsignedLongTag(278, (long) ((long) 4294967295L));
    }


    public void setRowsPerStrip(final long value) {
        // Stored through setLongTagAuto, so a value up to 65535 becomes a short entry and a larger
        // one becomes a long entry.
        setLongTagAuto(278, new long[] { value }, false);
    }


    public int[] getSampleFormats() {
        // With no tag, returns one format value of 1 per sample, for example {1,1,1} for three
        // samples; otherwise returns a new array converted from the stored values.
        final int[] result = getIntArrayTag(339);
        int[] values;
        if (result == null) {
            values = new int[getSamplesPerPixel()];
            for (int i = 0; i < values.length; i++) {
                values[i] = 1;
            }
        } else {
            values = new int[result.length];
            for (int i = 0; i < result.length; i++) {
                values[i] = ArrayConverter.castToInt32(result[i], 8);
            }
        }

        return values;
    }


    public void setSampleFormats(final int[] value) {
        // The length must equal samples per pixel, so bits per sample, which sets that count, has
        // to be written before the sample formats.
        checkArrayLength(SystemArray.wrap(value),
                ArrayConverter.castToInt32(getSamplesPerPixel(), 8),
                "samples per pixel.");
        // Stores a fresh copy, so later changes to the caller's array do not reach the tag.
        final int[] cInts = new int[value.length];
        for (int i = 0; i < value.length; i++) {
            cInts[i] = value[i];
        }

        setIntTag(339, cInts);
    }


    public int getSamplesPerPixel() {
        // Defaults to 1 when the tag is absent or empty.
        return getIntTag(277, 1);
    }


    public long[] getStripByteCounts() {
        // Null when absent; each element is converted to an unsigned 32-bit long, whatever the
        // stored element type.
        return getLongArrayTag(279);
    }


    public void setStripByteCounts(final long[] value) {
        // On each call, short or long storage is chosen from the largest value, and the entry is
        // replaced if its type changes.
        setLongTagAuto(279, value, false);
    }


    public long[] getStripOffsets() {
        return getLongArrayTag(273);
    }


    public void setStripOffsets(final long[] value) {
        setLongTagAuto(273, value, false);
    }


    @Override
    public BigDecimal2 getHandler() {
        return super.getHandler();
    }

    @Override
    public void setHandler(final BigDecimal2 handler) {
        super.setHandler(handler);

        if (handler != null) {
            final double xResolution = handler.getHorizontalResolution();
            final double yResolution = handler.getVerticalResolution();

            setXResolution(new Rational(ArrayConverter.castToUInt32(xResolution, 14), (long) 1));
            setYResolution(new Rational(ArrayConverter.castToUInt32(yResolution, 14), (long) 1));
        } else {
            setXResolution((Rational) null);
            setYResolution((Rational) null);
        }
    }

    public Rational getXResolution() {
        // Null when the entry is absent or holds no rationals.
        return getRationalTag(282);
    }


    public void setXResolution(final Rational value) {
        // The validation type is null, so any rational, null included, is stored without a check.
        setRationalTagChecked(282, null, value);
    }


    public Rational getYResolution() {
        return getRationalTag(283);
    }


    public void setYResolution(final Rational value) {
        setRationalTagChecked(283, null, value);
    }


    public long getT4Options() {
        // Reads only LongValue entries and defaults to 0.
        return (long) ArrayConverter.castLongToUInt32(
                getLongTag(292, 0L), 10);
    }

    public int getPredictor() {
        // Defaults to 1 when absent.
        return ArrayConverter.castToUInt16(
                getIntTag(317, 1), 8);
    }


    public void setPredictor(final int value) {
        setIntTagChecked(317, ArrayConverter.typeOf(PredictorType.class), value);
    }


    public long getImageLength() {
        // Defaults to 0 when absent; like the other dimension getters, it accepts any array-typed
        // entry.
        return (long) getUnsignedLongTag(257, 0L);
    }


    public void setImageLength(final long value) {
        // setLongTagAuto picks short storage up to 65535 and long storage above it.
        setLongTagAuto(257, new long[] { value }, false);
    }


    public long getImageWidth() {
        return (long) getUnsignedLongTag(256, 0L);
    }


    public void setImageWidth(final long value) {
        setLongTagAuto(256, new long[] { value }, false);
    }


    public byte[] getIccProfile() {
        // Returns null when the entry is missing or is not a ByteArrayValue.
        final IfdEntry tag = this.getTag(34675);
        if (tag != null && tag instanceof ByteArrayValue) {
            return ((ByteArrayValue) tag).getBytes();
        }

        return null;
    }


    public IfdEntry[] getTags() {
        // Returns a new array in insertion order, so a replaced id appears at its new place at the
        // end.
        return tagList.toArray(new IfdEntry[0]);
    }


    public int getBitsPerPixel() {
        // Sums the per-sample depths from getBitsPerSample, padding included; the default single
        // sample gives 1, and {8,8,8,8} gives 32.
        final int[] bitsPerSamples = getBitsPerSample();
        int result = 0;
        if (bitsPerSamples != null) {
            for (int i = 0; i < bitsPerSamples.length; i++) {
                result += ArrayConverter.castToInt32(bitsPerSamples[i], 8);
            }
        }

        return result;
    }


    public boolean removeTag(final int tagId) {
        // Returns true only when the id was present, and in that case both the map and the list
        // lose the entry.
        boolean result = false;
        if (tagsById.containsKey(tagId)) {
            final IfdEntry oldTag = tagsById.get(tagId);
            tagsById.remove(tagId);
            tagList.removeItem(oldTag);
            result = true;
        }

        return result;
    }


    public void validate() {
        // Runs the checks in throwing mode, so the first mismatch raises a SeekError and the
        // boolean result is discarded.
        validateSettings(false);
    }


    /**
     * A new id is appended to the list, and an id replaced by a different entry moves to the end.
     * The map entry is always replaced.
     */
    public void addTag(final IfdEntry tagToAdd) {
        if (tagToAdd == null) {
            throw new ArgumentNullException2("tagToAdd");
        }

        if (!tagsById.containsKey(tagToAdd.getTag())) {
            tagList.append(tagToAdd);
        } else if (tagsById.get(tagToAdd.getTag()) != tagToAdd) {
            tagList.removeItem(tagsById.get(tagToAdd.getTag()));
            tagList.append(tagToAdd);
        }

        tagsById.put(tagToAdd.getTag(), tagToAdd);
    }


    public IfdEntry getTag(final int tag) {
        // Returns null when the id is absent.
        IfdEntry result = null;
        if (tagsById.containsKey(tag)) {
            result = tagsById.get(tag);
        }

        return result;
    }


    /**
     * A null array counts as 0. For {entry with a count, null, UnreadableValue entry} the result
     * is 1.
     */
    public static int countValidTags(final IfdEntry[] tags) {
        int validTagsCount = 0;

        if (tags != null) {
            for (final IfdEntry tag : tags) {
                // skip null tags, tags with unreadable values and tags without a count
                if (tag != null && !ArrayConverter.is(tag, UnreadableValue.class) && tag.hasCount()) {
                    validTagsCount++;
                }
            }
        }

        return validTagsCount;
    }


    /**
     * Returns null when there is no color map or it holds fewer than 3 values. If any value
     * exceeds 255, the whole map is treated as 16-bit and each value is shifted right by 8, so
     * 65535 becomes 255 and 0x8000 becomes 128; otherwise the values are used unchanged.
     */
    private ColorTable buildPalette() {
        ColorTable result = null;
        final int[] palette = getColorMap();
        if (palette != null) {
            boolean maxValueBigs = false;
            for (int i = 0; i < palette.length; i++) {
                if (ArrayConverter.castToUInt16(palette[i], 8) > 255) {
                    maxValueBigs = true;
                    break;
                }
            }

            final int[] fixedPalette;
            if (maxValueBigs) {
                // palette contains 0-65535 values, need to rescale it to the 0-255 range
                fixedPalette = new int[palette.length];

                for (int i = 0; i < fixedPalette.length; i++) {
                    final int paletteValue = ArrayConverter.castToUInt16(
                            ArrayConverter.castToUInt16(palette[i], 8) >> 8 & 255, 9);
                    fixedPalette[i] = paletteValue;
                }
            } else {
                fixedPalette = palette;
            }

            // The entry count is a third of the length, with red, green and blue as three
            // consecutive blocks. When the length is not a multiple of 3, the leftover values are
            // ignored.
            final int entries = fixedPalette.length / 3;
            if (entries > 0) {
                final int[] table = new int[entries];
                for (int i = 0; i < table.length; i++) {
                    final int r = ArrayConverter.castToInt32(fixedPalette[i], 8);
                    final int g = ArrayConverter.castToInt32(fixedPalette[i + entries], 8);
                    final int b = ArrayConverter.castToInt32(fixedPalette[i + (entries * 2)], 8);
                    table[i] = ColorUtils.packRgb(r, g, b);
                }

                // The alpha flag comes from the last setColorSpace call, not from the tags.
                result = new IndexedPalette(table, hasAlpha);
            }
        }

        return result;
    }


    /**
     * desc is appended to a fixed message prefix to name the expected length in the exception.
     */
    private void checkArrayLength(final SystemArray value, final int expectedLength, final String desc) {
        if (value == null) {
            throw new ArgumentNullException2("array");
        }

        if (value.getLength() != expectedLength) {
            throw new ArgumentOutOfRangeException2(
                    "array", StringHelper.concatStrings(
                            new String[] { "The array length is not valid. Expected length equal to ", desc }));
        }
    }


    /**
     * Accepts any entry whose value is a SystemArray, so counts stored as shorts by setLongTagAuto
     * read back as longs.
     */
    private long[] getLongArrayTag(final int tagId) {
        long[] longsTag = null;
        final IfdEntry tag = getTag(tagId);
        if (tag != null && ArrayConverter.is(tag.getValue(), SystemArray.class)) {
            final SystemArray value = ArrayConverter.as(tag.getValue(), SystemArray.class);
            longsTag = new long[value.getLength()];
            for (int i = 0; i < value.getLength(); i++) {
                longsTag[i] = Conversions.toUInt32(value.getValue(i));
            }
        }

        return longsTag;
    }


    /**
     * Finds the largest value compared as unsigned 32-bit, then stores bytes (only when
     * usesByteValue is set), shorts up to 65535 or longs otherwise. For example, {100, 70000} has
     * a maximum above 65535 and gives a long entry, while {100, 200} with usesByteValue false
     * gives a short entry.
     */
    private void setLongTagAuto(final int tagId, final long[] value, final boolean usesByteValue) {
        long maxVal = (long) 0L;
        // An empty array leaves the maximum at 0 and so produces an empty short entry, or an empty
        // byte entry when usesByteValue is set.
        for (int i = 0; i < value.length; i++) {
            if (ArrayConverter.castLongToUInt32(value[i], 10) > ArrayConverter.castLongToUInt32(
                    maxVal, 10)) {
                maxVal = value[i];
            }
        }

        if (usesByteValue && ArrayConverter.castLongToUInt32(maxVal, 10) <= 255) {
            final byte[] bytes = new byte[value.length];
            for (int i = 0; i < value.length; i++) {
                bytes[i] = ArrayConverter.castToByte(value[i], 10);
            }

            // a byte tag should be used
            IfdEntry tag = getTag(tagId);
            // An entry of another type is removed first, so the new entry is appended at the end
            // of the list instead of keeping the old position.
            if (tag != null && tag.getType() != 1) {
                removeTag(tagId);
            }

            setByteTag(tagId, bytes);
        } else if (ArrayConverter.castLongToUInt32(maxVal, 10) <= ArrayConverter.castToUInt16(65535, 8)) {
            final int[] ints = new int[value.length];
            for (int i = 0; i < value.length; i++) {
                ints[i] = ArrayConverter.castToUInt16(value[i], 10);
            }

            // an int tag should be used
            IfdEntry tag = getTag(tagId);
            if (tag != null && tag.getType() != 3) {
                removeTag(tagId);
            }

            setIntTag(tagId, ints);
        } else {
            // a long tag should be used
            IfdEntry tag = getTag(tagId);
            if (tag != null && tag.getType() != 4) {
                removeTag(tagId);
            }

            setLongTag(tagId, value);
        }
    }


    /**
     * Adds the copy of each entry in array order; a later entry with an id already seen replaces
     * the earlier one.
     */
    private void addTags(final IfdEntry[] tags) {
        for (final IfdEntry tag : tags) {
            addTag(tag.copy());
        }
    }


    private void setByteTag(final int tagId, final byte[] value) {
        // Reuses the existing byte entry or creates one, sets its bytes and registers it through
        // addTag; the short, long and rational setters below follow the same pattern.
        final ByteValue tag = (ByteValue) getOrCreateTag(tagId, new ByteFactory());
        tag.setBytes(value);
        addTag(tag);
    }


    private void setIntTag(final int tagId, final int[] value) {
        final UnsignedShortArrayValue tag = (UnsignedShortArrayValue) getOrCreateTag(tagId, new ShortFactory());
        tag.setValues(value);
        addTag(tag);
    }


    private void setLongTag(final int tagId, final long[] value) {
        final LongValue tag = (LongValue) getOrCreateTag(tagId, new LongFactory());
        tag.setLongs(value);
        addTag(tag);
    }


    private void setRationalTag(final int tagId, final Rational[] value) {
        final RationalValue tag = (RationalValue) getOrCreateTag(tagId, new RationalFactory());
        tag.setRationals(value);
        addTag(tag);
    }


    /**
     * With a null validation type any value is stored; otherwise the value must be a defined
     * constant of that enum type. The value is written as a one-element short array.
     */
    private void setIntTagChecked(final int tagId, final TypeDescriptor validationType, final int value) {
        if (validationType != null && !EnumBase.isDefined(validationType, ArrayConverter.box(value))) {
            throw new ArgumentOutOfRangeException2("value", "The value is not defined.");
        }

        setIntTag(tagId, new int[] { value });
    }


    private void setRationalTagChecked(final int tagId, final TypeDescriptor validationType, final Rational value) {
        if (validationType != null && !EnumBase.isDefined(validationType, value)) {
            throw new ArgumentOutOfRangeException2("value", "The value is not defined.");
        }

        setRationalTag(tagId, new Rational[] { value });
    }


    private int[] getIntArrayTag(final int tagId) {
        int[] result = null;
        // Returns null when the entry is absent or is not a short-array entry.
        final UnsignedShortArrayValue wrapTag = ArrayConverter.as(getTag(tagId), UnsignedShortArrayValue.class);
        if (wrapTag != null) {
            result = wrapTag.getValues();
        }

        return result;
    }


    /**
     * Returns the first value, or defaultValue when the entry is absent, not a short-array entry,
     * or empty.
     */
    private int getIntTag(final int tagId, final int defaultValue) {
        int result = defaultValue;
        final UnsignedShortArrayValue wrapTag = ArrayConverter.as(getTag(tagId), UnsignedShortArrayValue.class);
        if (wrapTag != null && wrapTag.getValues() != null && wrapTag.getValues().length > 0) {
            result = wrapTag.getValues()[0];
        }

        return result;
    }


    private long getLongTag(final int tagId, final long defaultValue) {
        long result = defaultValue;
        final LongValue wrapTag = ArrayConverter.as(getTag(tagId), LongValue.class);
        if (wrapTag != null && wrapTag.getLongs() != null && wrapTag.getLongs().length > 0) {
            result = wrapTag.getLongs()[0];
        }

        return result;
    }


    /**
     * Accepts any array-typed entry and converts its first element to unsigned 32-bit; otherwise
     * returns defaultValue.
     */
    private long getUnsignedLongTag(final int tagId, final long defaultValue) {
        long result = defaultValue;
        final IfdEntry tag = getTag(tagId);
        if (tag != null && tag.getValue() != null && ArrayConverter.is(tag.getValue(), SystemArray.class) && ArrayConverter.as(tag.getValue(), SystemArray.class).getLength() > 0) {
            result = Conversions.toUInt32(ArrayConverter.as(tag.getValue(), SystemArray.class).getValue(0));
        }

        return result;
    }


    private Rational getRationalTag(final int tagId) {
        Rational result = null;
        final RationalValue wrapTag = ArrayConverter.as(getTag(tagId), RationalValue.class);
        if (wrapTag != null && wrapTag.getRationals() != null && wrapTag.getRationals().length > 0) {
            result = wrapTag.getRationals()[0];
        }

        return result;
    }


    private String getStringTag(final int tagId) {
        String result = null;
        final AsciiValue wrapTag = ArrayConverter.as(getTag(tagId), AsciiValue.class);
        if (wrapTag != null) {
            result = wrapTag.getText();
        }

        return result;
    }


    /**
     * A fresh entry is built from the factory on every call. The existing entry is returned for
     * in-place update when its type matches; on a type mismatch it is removed first and the fresh
     * one is returned.
     */
    private IfdEntry getOrCreateTag(final int tagId, final TagValueFactory tagFactory) {
        final IfdEntry newTag = tagFactory.createValue(tagId);
        IfdEntry existedTag = null;
        if (tagsById.containsKey(tagId)) {
            existedTag = tagsById.get(tagId);
            // we need replace the tag in such case
            if (existedTag.getType() != newTag.getType()) {
                removeTag(tagId);
                existedTag = null;
            }
        }

        return existedTag == null ? newTag : existedTag;
    }


    /**
     * In soft mode, mismatches set the result to false instead of throwing. The photometric value
     * is checked first against the sample count, and compression is checked only if that step
     * passed.
     */
    private boolean validateSettings(final boolean soft) {
        boolean valid = true;
        final int[] bitPerSamples = getBitsPerSample();
        final int photometricValue = getPhotometric();
        switch (photometricValue) {
            case 0:
            case 1:
                // these photometricValue values require 1 sample per pixels only
                if (bitPerSamples.length != 1) {
                    if (soft) {
                        valid = false;
                    } else {
                        throw new SeekError(
                                "The MinIsWhite or MinIsBlack photometric for tiff images require samples per pixels to be equal 1. TiffOptionsError.PhotometricSppMismatch");
                    }
                }

                break;
            case 2:
                // The message calls this case RGB; it needs at least 3 samples, so a fourth alpha
                // sample such as in preset 3 still passes.
                if (bitPerSamples.length < 3) {
                    if (soft) {
                        valid = false;
                    } else {
                        throw new SeekError(
                                "The samples per pixel are invalid. Samples per pixels should be at least 3 for RGB images. TiffOptionsError.PhotometricSppMismatch");
                    }
                }
                break;
            case 3:
                if (bitPerSamples.length != 1) {
                    if (soft) {
                        valid = false;
                    } else {
                        throw new SeekError(
                                "The palette tiff images require samples per pixels to be equal 1.TiffOptionsError.PhotometricSppMismatch");
                    }
                } else {
                    // A palette image needs a color map whose length is 3 * 2^bits of its single
                    // sample, for example 48 values for 4 bits.
                    final int[] colorMap = getColorMap();
                    if (colorMap == null) {
                        if (soft) {
                            valid = false;
                        } else {
                            throw new SeekError(
                                    "The palette tiff images require ColorMap to be defined. Use ColorMap or Palette property to specify the ColorMap. TiffOptionsError.NoColorMap");
                        }
                    } else {
                        // validate the colorMap array
                        final double expectedLength =
                                3 * MathHelper.pow(2,
                                        ArrayConverter.castToDouble(bitPerSamples[0], 8));

                        if (colorMap.length != ArrayConverter.castToInt32(expectedLength, 14)) {
                            if (soft) {
                                valid = false;
                            } else {
                                throw new SeekError(
                                        "The palette tiff images require ColorMap length corresponding to the followign formula: 3 * (2**BitsPerSample). TiffOptionsError.ColorMapLengthInvalid");
                            }
                        }
                    }
                }

                break;
            case 6:
                // Exactly 3 samples are required here, together with compression 6 or 7.
                if (bitPerSamples.length != 3) {
                    if (soft) {
                        valid = false;
                    } else {
                        throw new SeekError(
                                "The samples per pixel are invalid. Samples per pixels should be at least 3 for YCbCr images. TiffOptionsError.PhotometricSppMismatch");
                    }
                } else {
                    if (getCompression() != 7 && getCompression() != 6) {
                        if (soft) {
                            valid = false;
                        } else {
                            throw new SeekError(
                                    StringHelper.concatStrings(
                                            new String[] {
                                                    "For  photometric ",
                                                    EnumBase.getName(PhotometricType.class, photometricValue),
                                                    " compression must be Jpeg only. TiffOptionsError.PhotometricCompressionMismatch" }));
                        }
                    }
                }

                break;
            default:
                // Any other photometric code, for example 4 or 5, makes the settings invalid.
                if (soft) {
                    valid = false;
                } else {
                    throw new SeekError(
                            StringHelper.format(
                                    "The Photometric={0} format is not supported at the moment.", new Object[] {
                                            EnumBase.getName(PhotometricType.class, photometricValue) }));
                }
        }

        if (valid) {
            // validate compression
            final int compressionValue = getCompression();
            // Codes 1, 5, 8, 32773 and 32946 pass with no further check.
            switch (compressionValue) {
                case 1:
                case 5:
                case 8:
                case 32773:
                case 32946:
                    break;
                case 2:
                case 3:
                case 4:
                case 32771:
                    // here we must have 1 sample per pixel
                    if (bitPerSamples.length != 1) {
                        if (soft) {
                            valid = false;
                        } else {
                            throw new SeekError(
                                    StringHelper.concatStrings(
                                            new String[] {
                                                    "For compression ",
                                                    EnumBase.getName(CompressionType.class, compressionValue),
                                                    " expected 1 sample per pixel. TiffOptionsError.CompressionSppMismatch" }));
                        }
                    } else {
                        // These codes also need photometric 0 or 1 and a 1-bit sample; preset 4
                        // (compression 3, photometric 0, default bits {1}) passes all three
                        // checks.
                        if (photometricValue != 1
                                && photometricValue != 0) {
                            if (soft) {
                                valid = false;
                            } else {
                                throw new SeekError(
                                        StringHelper.concatStrings(
                                                new String[] {
                                                        "For compression ",
                                                        EnumBase.getName(CompressionType.class, compressionValue),
                                                        " the photometric should be MinIsWhite or MinIsBlack only. TiffOptionsError.PhotometricCompressionMismatch" }));
                            }
                        } else {
                            if (ArrayConverter.castToUInt16(
                                    bitPerSamples[0], 8) != 1) {
                                if (soft) {
                                    valid = false;
                                } else {
                                    throw new SeekError(
                                            StringHelper.concatStrings(
                                                    new String[] {
                                                            "For compression ",
                                                            EnumBase.getName(CompressionType.class, compressionValue),
                                                            " expected 1 bit per sample. TiffOptionsError.CompressionSppMismatch" }));
                                }
                            }
                        }
                    }

                    break;
                case 7:
                    // Compression 7 accepts photometric 1, 2 or 6 but not 0, so presets 9 and 10
                    // pass while compression 7 with the default photometric 0 does not.
                    if (photometricValue != 1
                            && photometricValue != 2
                            && photometricValue != 6) {
                        if (soft) {
                            valid = false;
                        } else {
                            throw new SeekError(
                                    StringHelper.concatStrings(
                                            new String[] {
                                                    "For compression ",
                                                    EnumBase.getName(CompressionType.class, compressionValue),
                                                    " the photometric should be MinIsBlack or RGB or YCbCr only. TiffOptionsError.PhotometricCompressionMismatch" }));
                        }
                    }

                    break;
                default:
                    // Any other compression code, 6 among them, is reported with its number in the
                    // message in throwing mode.
                    if (soft) {
                        valid = false;
                    } else {
                        throw new SeekError(
                                StringHelper.format(
                                        "The compression {0} is not supported at the moment.", new Object[] {
                                                ArrayConverter.box(compressionValue) }));
                    }
            }
        }

        return valid;
    }

}
