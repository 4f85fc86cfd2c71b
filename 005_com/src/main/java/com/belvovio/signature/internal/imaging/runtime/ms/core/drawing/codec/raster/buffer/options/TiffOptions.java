/*
 * Keeps TIFF encoding options as a set of tags keyed by numeric id, with typed getters and setters
 * that read and write those tags. Every setter goes through a write helper that uses
 * getOrCreateTag and then addTag, so a tag whose stored type does not match the new form is
 * replaced rather than overwritten. Every getter reads the first value or the whole array of one
 * tag and returns a fixed default when the tag is absent or has another form. The palette is
 * derived from the color map tag on each read. validate checks that photometric, sample layout and
 * compression fit together.
 */
package com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.options;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.internal.imaging.runtime.ms.system.collections.generic.ArrayList2;
import com.belvovio.signature.internal.c.a.ms.convert.Type2;
import com.belvovio.signature.internal.c.a.ms.convert.MathHelper;
import com.belvovio.signature.internal.c.a.ms.convert.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.imaging.runtime.ms.system.Convert;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.Resolution;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.Colors;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.nested.CodecOptionException;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.formats.tiff.enums.AlphaStorage;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.formats.tiff.enums.Compression;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.formats.tiff.enums.Photometric;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.formats.tiff.enums.PlanarConfiguration;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.formats.tiff.enums.Predictor;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.formats.tiff.enums.ResolutionUnit;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl.ByteFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl.LongFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl.RationalFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl.ShortFactory;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.RationalLong;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.TagFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags.AsciiTag;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.formats.tiff.tags.BinaryDataTag;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags.LongTagEntry;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.formats.tiff.tags.RationalArrayTag;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags.UInt16ArrayTag;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags.ByteArrayTag;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags.UndefinedTag;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.Palette;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.ImageOptions;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.palette.IColorPalette;

/**
 * Tag state lives in two collections, tagsById and tagList, that removeTag and the write helpers
 * keep in step; the resolution from ImageOptions is mirrored into rational tags by setResolution.
 */
public class TiffOptions extends ImageOptions {
    /**
     * Lookup by tag id; every getter and isTagPresent consult only this map, never tagList.
     */
    private final com.belvovio.signature.internal.imaging.runtime.ms.system.collections.generic.Dictionary2<Integer, TiffTag> tagsById = new com.belvovio.signature.internal.imaging.runtime.ms.system.collections.generic.Dictionary2<Integer, TiffTag>();
    /**
     * Tags in the order their ids were first added; getTagArray returns a copy of it, so this
     * order is what callers see.
     */
    private final ArrayList2<TiffTag> tagList = new ArrayList2<TiffTag>();
    /**
     * Starts at 18761 and is only returned by getByteOrder; no code in the class assigns it,
     * including the copy constructor.
     */
    private int byteOrder = 18761;
    /**
     * Set only by setPalette and passed to the Palette built by buildPalette, so a palette read
     * back keeps the compact flag it was stored with.
     */
    private boolean compactPalette;

    /**
     * Builds an empty option set: every getter then returns its default, for example one bit per
     * sample and one sample per pixel.
     */
    @Deprecated
    public TiffOptions() {
    }

    /**
     * Only tags are carried over, each through copy(), so later changes to either object do not
     * touch the other's tags. byteOrder and compactPalette keep their initial values.
     */
    public TiffOptions(TiffOptions options) {
        if (options == null) {
            throw new ArgumentNullException2("options");
        }
        if (options.tagList != null) {
            this.addTags(options.tagList.toArray(new TiffTag[0]));
        }
    }

    /**
     * Each element is copied through addTags; a null element fails when copy() is called on it.
     * Tags with the same id replace earlier ones in the map.
     */
    public TiffOptions(TiffTag[] tags) {
        if (tags == null) {
            throw new ArgumentNullException2("tags");
        }
        this.addTags(tags);
    }

    public boolean isTagPresent(int tagId) {
        return this.tagsById.containsKey(Integer.valueOf(tagId));
    }

    public int getByteOrder() {
        return this.byteOrder;
    }

    /**
     * Reads the UInt16 tag 258 and falls back to a single 1-bit sample. When photometric is 2 and
     * the tag has fewer entries than samples per pixel, the array is widened to the sample count,
     * so getBitsPerPixel and checkConsistency see every sample.
     */
    public int[] getBitsPerSample() {
        int[] result;
        int[] values = this.getIntTagValues(258);
        if (values == null) {
            result = new int[]{1};
        } else if (values.length < (this.getSamplesPerPixel() & 0xFFFF) && this.getPhotometric() == 2) {
            result = new int[this.getSamplesPerPixel() & 0xFFFF];
            ArrayConverter.copy(ArrayConverter.wrap(values), ArrayConverter.wrap(result), values.length);
            int sppMinus3 = 0;
            // Tag 338, which getAlphaStorage also reads, decides how many trailing entries are
            // filled. If it is missing or not a UInt16 array, the added entries stay 0, so
            // [16,16,16] widens to [16,16,16,0].
            TiffTag tag = this.getTag(338);
            if (com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.is(tag, UInt16ArrayTag.class)) {
                UInt16ArrayTag extraSampleTag = com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.as(tag, UInt16ArrayTag.class);
                if (extraSampleTag.getValues() != null) {
                    sppMinus3 = extraSampleTag.getValues().length;
                }
            }
            // Sets the last n entries to 8, where n is the number of values in tag 338. With one
            // value, [8,8,8,0] becomes [8,8,8,8]. This overwrites copied values too when n exceeds
            // the number of added slots.
            for (int i = sppMinus3; i > 0; --i) {
                result[result.length - i] = 8;
            }
        } else {
            result = values;
        }
        return result;
    }

    /**
     * An empty array is rejected because samples per pixel is derived from its length and must be
     * at least one.
     */
    public void setBitsPerSample(int[] value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }
        if (value.length == 0) {
            throw new ArgumentOutOfRangeException2("value", "At least single array value must be specified.");
        }
        this.writeShortTag(258, value);
        // Keeps tag 277 equal to the array length, so getSamplesPerPixel agrees with the bits just
        // written. A null enum type skips the defined-value check.
        this.setEnumShortTag(277, null, value.length & 0xFFFF);
    }

    /**
     * Reads tag 259 with default 1, masked to the unsigned 16-bit range.
     */
    public int getCompression() {
        return this.getIntTagValue(259, 1) & 0xFFFF;
    }

    public void setCompression(int value) {
        this.setEnumShortTag(259, com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.typeOf(Compression.class), value);
    }

    /**
     * Returns the stored array itself, without a copy, or null when tag 320 is absent or not a
     * UInt16 array.
     */
    public int[] getColorMap() {
        return this.getIntTagValues(320);
    }

    /**
     * Needs samples per pixel equal to 1 and a non-zero bits-per-pixel total, so BitsPerSample
     * must be set before the color map.
     */
    public void setColorMap(int[] value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }
        int samplesPerPixel = this.getSamplesPerPixel() & 0xFFFF;
        if (samplesPerPixel != 1) {
            throw new InvalidOperationException2("TiffImageException: The color map may be defined for samples per pixel equal to 1 only.");
        }
        int bitsPerSample = this.getBitsPerPixel();
        if (bitsPerSample == 0) {
            throw new InvalidOperationException2("TiffImageException: The bits per sample are not defined.");
        }
        // Example: 4 bits per sample needs 3 * 16 = 48 entries, and 8 bits needs 768. The length
        // must match exactly.
        int requiredCount = (int) (3.0 * MathHelper.pow((double) 2.0, (double) bitsPerSample));
        if (value.length != requiredCount) {
            throw new ArgumentOutOfRangeException2("value", "The array length must correspond to the followign formula: 3 * (2**BitsPerSample).");
        }
        this.writeShortTag(320, value);
    }

    /**
     * Rebuilt from the color map on every call, so changes to the returned palette are not written
     * back; it is null when no color map is stored.
     */
    @Override
    public IColorPalette getPalette() {
        return this.buildPalette();
    }

    @Override
    public void setPalette(IColorPalette value) {
        // A null or empty palette removes the color map tag instead of writing an empty one.
        if (value == null || value.getEntriesCount() == 0) {
            this.removeTag(320);
        } else {
            int[] colors = value.getArgb32Entries();
            int colorsLen = value.getEntriesCount();
            int bitsPerSample = this.getBitsPerPixel();
            if (bitsPerSample == 0) {
                throw new InvalidOperationException2("TiffImageException: The bits per sample are not defined. Please specify the BitsPerSample first.");
            }
            // The color map always has 3 * 2^bits entries, whatever the palette size, so it passes
            // the exact-length check in setColorMap.
            int colorsCount = (int) MathHelper.pow((double) 2.0, (double) bitsPerSample);
            int[] result = new int[3 * colorsCount];
            // Extra palette colors beyond 2^bits are dropped, and missing ones stay 0 (black).
            // Example: a 20-color palette at 4 bits keeps the first 16.
            int count = MathHelper.min(colorsLen, colorsCount);
            for (int i = 0; i < count; ++i) {
                int color = colors[i];
                int red = color >> 16 & 0xFF;
                int green = color >> 8 & 0xFF;
                int blue = color & 0xFF;
                // Writes planar order: all reds, then all greens, then all blues. Example: with 16
                // colors, ARGB 0xFF112233 at i=2 sets result[2]=0x11, result[18]=0x22,
                // result[34]=0x33; alpha is discarded.
                result[i] = (byte) red & 0xFF;
                result[i + colorsCount] = (byte) green & 0xFF;
                result[i + colorsCount * 2] = (byte) blue & 0xFF;
            }
            // The compact flag is stored only after setColorMap succeeds, so a rejected palette
            // leaves the previous flag in place.
            this.setColorMap(result);
            this.compactPalette = value.isCompactPalette();
        }
    }

    /**
     * Returns the first value of tag 338, default 0; getBitsPerSample counts all values of this
     * same tag.
     */
    public int getAlphaStorage() {
        return this.getIntTagValue(338, 0) & 0xFFFF;
    }

    public void setAlphaStorage(int value) {
        this.setEnumShortTag(338, com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.typeOf(AlphaStorage.class), value);
    }

    public int getFillOrder() {
        return this.getIntTagValue(266, 1) & 0xFFFF;
    }

    public String getInkNames() {
        return this.getStringTagValue(333);
    }

    /**
     * Defaults to 0 when the tag is absent, which checkConsistency accepts only together with a
     * single sample.
     */
    public int getPhotometric() {
        return com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToUInt16(this.getIntTagValue(262, 0), 8);
    }

    public void setPhotometric(int value) {
        this.setEnumShortTag(262, com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.typeOf(Photometric.class), value);
    }

    public int getPlanarConfiguration() {
        return com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToUInt16(this.getIntTagValue(284, 1), 8);
    }

    public void setPlanarConfiguration(int value) {
        this.setEnumShortTag(284, com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.typeOf(PlanarConfiguration.class), value);
    }

    /**
     * Defaults to 2 when the tag is absent.
     */
    public int getResolutionUnit() {
        return com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToUInt16(this.getIntTagValue(296, 2), 8);
    }

    public void setResolutionUnit(int value) {
        this.setEnumShortTag(296, com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.typeOf(ResolutionUnit.class), value);
    }

    /**
     * Accepts the tag in byte, short or long form; when absent it returns 0xFFFFFFFF.
     */
    public long getRowsPerStrip() {
        return this.getUnsignedLongValue(278, 0xFFFFFFFFL);
    }

    /**
     * The value is stored as a short tag when it is at most 65535 and as a long tag otherwise, for
     * example 100 as short and 70000 as long; never as a byte.
     */
    public void setRowsPerStrip(long value) {
        this.writeLongArrayTag(278, new long[]{value}, false);
    }

    /**
     * When tag 339 is absent, returns one entry of 1 per sample per pixel; otherwise each stored
     * value is passed through castToInt32 into a new array.
     */
    public int[] getSampleFormat() {
        int[] intVal = this.getIntTagValues(339);
        if (intVal == null) {
            intVal = new int[this.getSamplesPerPixel()];
            for (int i = 0; i < intVal.length; ++i) {
                intVal[i] = 1;
            }
        } else {
            int[] intConverted = new int[intVal.length];
            for (int i = 0; i < intVal.length; ++i) {
                intConverted[i] = com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToInt32(intVal[i], 8);
            }
            intVal = intConverted;
        }
        return intVal;
    }

    /**
     * The length must equal getSamplesPerPixel, so BitsPerSample (which sets that count) has to be
     * set first. The values are copied into a new array before being stored.
     */
    public void setSampleFormat(int[] value) {
        this.checkArrayLength(ArrayConverter.wrap(value), com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToInt32(Integer.valueOf(this.getSamplesPerPixel()), 8), "samples per pixel.");
        int[] temp = new int[value.length];
        for (int i = 0; i < value.length; ++i) {
            temp[i] = value[i];
        }
        this.writeShortTag(339, temp);
    }

    /**
     * Default 1; unlike getCompression, the value is returned without masking, so callers mask it
     * with 0xFFFF themselves.
     */
    public int getSamplesPerPixel() {
        return this.getIntTagValue(277, 1);
    }

    /**
     * Returns a new array of unsigned 32-bit values, or null when the tag is absent or its value
     * is not an array.
     */
    public long[] getStripByteCounts() {
        return this.getLongArrayTagValues(279);
    }

    /**
     * Like the other long setters, the width is chosen by writeLongArrayTag, so offsets and counts
     * up to 65535 are stored as shorts.
     */
    public void setStripByteCounts(long[] value) {
        this.writeLongArrayTag(279, value, false);
    }

    public long[] getStripOffsets() {
        return this.getLongArrayTagValues(273);
    }

    public void setStripOffsets(long[] value) {
        this.writeLongArrayTag(273, value, false);
    }

    @Override
    public Resolution getResolution() {
        return super.getResolution();
    }

    /**
     * Keeps the rational tags 282 and 283 in step with the base resolution. The getter reads only
     * the base value, not these tags.
     */
    @Override
    public void setResolution(Resolution value) {
        super.setResolution(value);
        if (value != null) {
            // Each resolution becomes the fraction n/1 after castToUInt32, so any fractional part
            // is not carried into the tag.
            this.setXResolution(new RationalLong(com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToUInt32(Double.valueOf(value.getHorizontalResolution()), 14), 1L));
            this.setYResolution(new RationalLong(com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToUInt32(Double.valueOf(value.getVerticalResolution()), 14), 1L));
        } else {
            // Writes a one-element array holding null instead of removing the tags, so
            // getXResolution and getYResolution return null afterwards.
            this.setXResolution(null);
            this.setYResolution(null);
        }
    }

    /**
     * Returns the first rational of tag 282, or null when the tag is missing, empty or not a
     * rational array.
     */
    public RationalLong getXResolution() {
        return this.getRationalTagValue(282);
    }

    public void setXResolution(RationalLong value) {
        this.setEnumRationalTag(282, null, value);
    }

    public RationalLong getYResolution() {
        return this.getRationalTagValue(283);
    }

    public void setYResolution(RationalLong value) {
        this.setEnumRationalTag(283, null, value);
    }

    /**
     * Reads tag 292 only when it is stored as a LongTagEntry; a short or byte form falls back to
     * 0.
     */
    public long getFaxT4Options() {
        return com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToUInt32(this.getLongTagValue(292, 0L), 10);
    }

    public int getPredictor() {
        return com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToUInt16(this.getIntTagValue(317, 1), 8);
    }

    public void setPredictor(int value) {
        this.setEnumShortTag(317, com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.typeOf(Predictor.class), value);
    }

    /**
     * Like getImageWidth, accepts byte, short or long tag forms and returns 0 when the tag is
     * absent.
     */
    public long getImageLength() {
        return this.getUnsignedLongValue(257, 0L);
    }

    public void setImageLength(long value) {
        this.writeLongArrayTag(257, new long[]{value}, false);
    }

    public long getImageWidth() {
        return this.getUnsignedLongValue(256, 0L);
    }

    public void setImageWidth(long value) {
        this.writeLongArrayTag(256, new long[]{value}, false);
    }

    /**
     * Returns the raw bytes of tag 34675 only when it is a BinaryDataTag, and null for any other
     * form.
     */
    public byte[] getIccProfile() {
        TiffTag tag = this.getTag(34675);
        if (tag != null && tag instanceof BinaryDataTag) {
            return ((BinaryDataTag) tag).getData();
        }
        return null;
    }

    /**
     * A new array in the tagList order; the tags inside are the stored objects, not copies.
     */
    public TiffTag[] getTagArray() {
        return this.tagList.toArray(new TiffTag[0]);
    }

    /**
     * Adds up the entries of getBitsPerSample, including the widened ones. Example: [8,8,8,8]
     * gives 32, and with no tag the default [1] gives 1. It is 0 only when the stored entries sum
     * to zero or the array is empty.
     */
    public int getBitsPerPixel() {
        int[] bitsPerSample = this.getBitsPerSample();
        int bits = 0;
        if (bitsPerSample != null) {
            for (int i = 0; i < bitsPerSample.length; ++i) {
                bits += com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToInt32(bitsPerSample[i], 8);
            }
        }
        return bits;
    }

    /**
     * Removes the tag from both collections so they stay in step; returns false and changes
     * nothing when the id is absent.
     */
    public boolean removeTag(int tagId) {
        boolean result = false;
        if (this.tagsById.containsKey(Integer.valueOf(tagId))) {
            TiffTag existing = this.tagsById.get_Item(Integer.valueOf(tagId));
            this.tagsById.removeItemByKey(Integer.valueOf(tagId));
            this.tagList.removeItem(existing);
            result = true;
        }
        return result;
    }

    /**
     * Strict mode: the first mismatch throws CodecOptionException instead of returning false.
     */
    public void validate() {
        this.checkConsistency(false);
    }

    /**
     * The map entry is always set to the given object. The list is appended only when the id is
     * new, so re-adding a tag obtained from getOrCreateTag does not add a second list entry.
     */
    public void addTag(TiffTag tagToAdd) {
        if (tagToAdd == null) {
            throw new ArgumentNullException2("tagToAdd");
        }
        if (!this.tagsById.containsKey(Integer.valueOf(tagToAdd.getTagId()))) {
            this.tagList.addItem(tagToAdd);
        }
        this.tagsById.set_Item(tagToAdd.getTagId(), tagToAdd);
    }

    /**
     * Returns null for an absent id; the stored object itself is returned, so changing it changes
     * these options.
     */
    public TiffTag getTag(int tagId) {
        TiffTag result = null;
        if (this.tagsById.containsKey(Integer.valueOf(tagId))) {
            result = this.tagsById.get_Item(Integer.valueOf(tagId));
        }
        return result;
    }

    /**
     * Counts the entries that are non-null, not an UndefinedTag, and report isValid; a null array
     * counts as 0.
     */
    public static int countValidTags(TiffTag[] tiffTags) {
        int result = 0;
        if (tiffTags != null) {
            for (TiffTag tag : tiffTags) {
                if (tag == null || com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.is(tag, UndefinedTag.class) || !tag.isValid()) continue;
                ++result;
            }
        }
        return result;
    }

    /**
     * Converts the planar color map back to ARGB entries. If any entry exceeds 255, the whole map
     * is treated as 16-bit and each entry is scaled down.
     */
    private IColorPalette buildPalette() {
        Palette result = null;
        int[] colormap = this.getColorMap();
        if (colormap != null) {
            int[] convertedColormap;
            boolean needConvertColormap = false;
            // One value above 255 switches every entry to the high-byte form, so the map is
            // converted as a whole, never entry by entry.
            for (int i = 0; i < colormap.length; ++i) {
                if (com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToUInt16(colormap[i], 8) <= 255) continue;
                needConvertColormap = true;
                break;
            }
            // 16-bit color map entries are reduced to their high byte
            if (needConvertColormap) {
                convertedColormap = new int[colormap.length];
                for (int i = 0; i < convertedColormap.length; ++i) {
                    int t = com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToUInt16(colormap[i], 8);
                    // Example: 0xFFFF becomes 255 and 0x1200 becomes 0x12.
                    convertedColormap[i] = com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToUInt16(t >> 8 & 0xFF, 9);
                }
            } else {
                convertedColormap = colormap;
            }
            // Each third of the array is one color plane. A map shorter than 3 entries gives slice
            // 0 and the method returns null. Example: 48 entries give 16 colors, with red at i,
            // green at i+16 and blue at i+32.
            int slice = convertedColormap.length / 3;
            if (slice > 0) {
                int[] entries = new int[slice];
                for (int i = 0; i < entries.length; ++i) {
                    int red = com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToInt32(Integer.valueOf(convertedColormap[i]), 8);
                    int green = com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToInt32(Integer.valueOf(convertedColormap[i + slice]), 8);
                    int blue = com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToInt32(Integer.valueOf(convertedColormap[i + slice * 2]), 8);
                    entries[i] = Colors.toArgb(red, green, blue);
                }
                // Uses the compact flag saved by setPalette.
                result = new Palette(entries, this.compactPalette);
            }
        }
        return result;
    }

    /**
     * Throws only when the lengths differ; the message is the fixed text followed by lengthName.
     */
    private void checkArrayLength(ArrayConverter array, int expectedLength, String lengthName) {
        if (array == null) {
            throw new ArgumentNullException2("array");
        }
        if (array.getLength() != expectedLength) {
            throw new ArgumentOutOfRangeException2("array", Strings.concat(new String[]{"The array length is not valid. Expected length equal to ", lengthName}));
        }
    }

    /**
     * Reads any tag whose value is an ArrayConverter, so byte, short and long forms all come back
     * as unsigned 32-bit longs.
     */
    private long[] getLongArrayTagValues(int tagId) {
        long[] result = null;
        TiffTag tag = this.getTag(tagId);
        if (tag != null && com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.is(tag.getValue(), ArrayConverter.class)) {
            ArrayConverter arrayConverter = com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.as(tag.getValue(), ArrayConverter.class);
            result = new long[arrayConverter.getLength()];
            for (int i = 0; i < arrayConverter.getLength(); ++i) {
                result[i] = Convert.toUInt32(arrayConverter.getValue(i));
            }
        }
        return result;
    }

    // Stores the values in the narrowest tag type (byte, short or long) that holds the largest one
    private void writeLongArrayTag(int tagId, long[] array, boolean bytePermitted) {
        // The maximum is found by unsigned comparison, so negative longs count as large values. An
        // empty array leaves max at 0.
        long max = 0L;
        for (int i = 0; i < array.length; ++i) {
            if (com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToUInt32(array[i], 10) <= com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToUInt32(max, 10)) continue;
            max = array[i];
        }
        // Byte form only when the caller allows it; every caller in this class passes false, so
        // values come out as short or long.
        if (bytePermitted && com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToUInt32(max, 10) <= 255L) {
            byte[] newValue = new byte[array.length];
            for (int i = 0; i < array.length; ++i) {
                newValue[i] = com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToByte(array[i], 10);
            }
            TiffTag tag = this.getTag(tagId);
            if (tag != null && tag.getTagType() != 1) {
                this.removeTag(tagId);
            }
            this.writeByteTag(tagId, newValue);
        } else if (com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToUInt32(max, 10) <= com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToUInt16(65535, 8)) {
            int[] newValue = new int[array.length];
            for (int i = 0; i < array.length; ++i) {
                newValue[i] = com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToUInt16(array[i], 10);
            }
            TiffTag tag = this.getTag(tagId);
            if (tag != null && tag.getTagType() != 3) {
                this.removeTag(tagId);
            }
            this.writeShortTag(tagId, newValue);
        } else {
            // Any stored tag whose type code differs from 4 is removed first, so writeLongTag
            // starts from a fresh tag.
            TiffTag tag = this.getTag(tagId);
            if (tag != null && tag.getTagType() != 4) {
                this.removeTag(tagId);
            }
            this.writeLongTag(tagId, array);
        }
    }

    /**
     * Each tag is stored through copy(), so tags passed in by the caller are not shared with these
     * options.
     */
    private void addTags(TiffTag[] mergeTags) {
        for (TiffTag tag : mergeTags) {
            this.addTag(tag.copy());
        }
    }

    /**
     * Each of the four write helpers has the same steps: get or create the tag, replace its
     * values, then register it through addTag so the map and the list both see it.
     */
    private void writeByteTag(int tagId, byte[] array) {
        ByteArrayTag tag = (ByteArrayTag)this.getOrCreateTag(tagId, new ByteFactory());
        tag.setValues(array);
        this.addTag(tag);
    }

    private void writeShortTag(int tagId, int[] array) {
        UInt16ArrayTag tag = (UInt16ArrayTag)this.getOrCreateTag(tagId, new ShortFactory());
        tag.setValues(array);
        this.addTag(tag);
    }

    private void writeLongTag(int tagId, long[] array) {
        LongTagEntry tag = (LongTagEntry)this.getOrCreateTag(tagId, new LongFactory());
        tag.setValues(array);
        this.addTag(tag);
    }

    private void writeRationalTag(int tagId, RationalLong[] array) {
        RationalArrayTag tag = (RationalArrayTag)this.getOrCreateTag(tagId, new RationalFactory());
        tag.setValues(array);
        this.addTag(tag);
    }

    /**
     * Used for every short setter. With a non-null enum type, values not defined in that enum are
     * rejected before anything is written, so a failed call leaves the stored tag unchanged.
     */
    private void setEnumShortTag(int tagId, Type2 enumType, int value) {
        if (enumType != null && !EnumBase.isDefined(enumType, com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.boxing(Integer.valueOf(value)))) {
            throw new ArgumentOutOfRangeException2("value", "The value is not defined.");
        }
        this.writeShortTag(tagId, new int[]{value});
    }

    /**
     * Every caller in this class passes a null enum type, so the check is skipped and a null value
     * is stored as is.
     */
    private void setEnumRationalTag(int tagId, Type2 enumType, RationalLong value) {
        if (enumType != null && !EnumBase.isDefined(enumType, value)) {
            throw new ArgumentOutOfRangeException2("value", "The value is not defined.");
        }
        this.writeRationalTag(tagId, new RationalLong[]{value});
    }

    /**
     * Only a UInt16ArrayTag is read. A tag with the same id in byte or long form yields null,
     * which the callers treat as absent.
     */
    private int[] getIntTagValues(int tagId) {
        int[] result = null;
        UInt16ArrayTag tag = com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.as(this.getTag(tagId), UInt16ArrayTag.class);
        if (tag != null) {
            result = tag.getValues();
        }
        return result;
    }

    /**
     * Returns the first value, or the default when the tag is absent, not a UInt16 array, or
     * empty.
     */
    private int getIntTagValue(int tagId, int defaultValue) {
        int result = defaultValue;
        UInt16ArrayTag tag = com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.as(this.getTag(tagId), UInt16ArrayTag.class);
        if (tag != null && tag.getValues() != null && tag.getValues().length > 0) {
            result = tag.getValues()[0];
        }
        return result;
    }

    /**
     * Same rule as getIntTagValue, but only for LongTagEntry tags.
     */
    private long getLongTagValue(int tagId, long defaultValue) {
        long result = defaultValue;
        LongTagEntry tag = com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.as(this.getTag(tagId), LongTagEntry.class);
        if (tag != null && tag.getValues() != null && tag.getValues().length > 0) {
            result = tag.getValues()[0];
        }
        return result;
    }

    /**
     * Unlike getLongTagValue, accepts any array-valued tag and converts its first element with
     * Convert.toUInt32, so values written in any width read back the same.
     */
    private long getUnsignedLongValue(int tagId, long defaultValue) {
        long result = defaultValue;
        TiffTag tag = this.getTag(tagId);
        if (tag != null && tag.getValue() != null && com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.is(tag.getValue(), ArrayConverter.class) && com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.as(tag.getValue(), ArrayConverter.class).getLength() > 0) {
            result = Convert.toUInt32((Object) com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.as(tag.getValue(), ArrayConverter.class).getValue(0));
        }
        return result;
    }

    private RationalLong getRationalTagValue(int tagId) {
        RationalLong result = null;
        RationalArrayTag tag = com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.as(this.getTag(tagId), RationalArrayTag.class);
        if (tag != null && tag.getValues() != null && tag.getValues().length > 0) {
            result = tag.getValues()[0];
        }
        return result;
    }

    /**
     * Returns the text of an AsciiTag, or null for an absent tag or any other form.
     */
    private String getStringTagValue(int tagId) {
        String result = null;
        AsciiTag tag = com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.as(this.getTag(tagId), AsciiTag.class);
        if (tag != null) {
            result = tag.getText();
        }
        return result;
    }

    // Reuses the stored tag unless its type differs from the one the factory creates
    private TiffTag getOrCreateTag(int tagId, TagFactory factory) {
        // The factory's tag is created up front and compared by type code; it is returned only
        // when no compatible tag is stored, so an existing tag keeps its identity.
        TiffTag newTag = factory.create(tagId);
        Object result = null;
        if (this.tagsById.containsKey(Integer.valueOf(tagId))) {
            TiffTag existing = this.tagsById.get_Item(Integer.valueOf(tagId));
            result = existing;
            if (existing.getTagType() != newTag.getTagType()) {
                this.removeTag(tagId);
                result = null;
            }
        }
        if (result == null) {
            result = newTag;
        }
        return (TiffTag)result;
    }

    // Checks that photometric, samples and compression fit together; in lazy mode returns false instead of throwing
    private boolean checkConsistency(boolean isLazy) {
        // The sample count used here is the length of getBitsPerSample, not tag 277, so RGB data
        // widened by getBitsPerSample passes the check. The compression checks run only when the
        // photometric check passed.
        boolean result = true;
        int[] bitsPerSample = this.getBitsPerSample();
        int photometric = this.getPhotometric();
        switch (photometric) {
            // Photometric 0 and 1, named MinIsWhite and MinIsBlack by the message, need exactly
            // one sample.
            case 0:
            case 1:
                if (bitsPerSample.length != 1) {
                    if (isLazy) {
                        result = false;
                        break;
                    }
                    throw new CodecOptionException("The MinIsWhite or MinIsBlack photometric for tiff images require samples per pixels to be equal 1. TiffOptionsError.PhotometricSppMismatch");
                }
                break;
            case 2:
                if (bitsPerSample.length < 3) {
                    if (isLazy) {
                        result = false;
                        break;
                    }
                    throw new CodecOptionException("The samples per pixel are invalid. Samples per pixels should be at least 3 for RGB images. TiffOptionsError.PhotometricSppMismatch");
                }
                break;
            // The palette case needs one sample and a color map of exactly 3 * 2^bits entries.
            // Example: 4 bits needs 48.
            case 3: {
                if (bitsPerSample.length != 1) {
                    if (isLazy) {
                        result = false;
                        break;
                    }
                    throw new CodecOptionException("The palette tiff images require samples per pixels to be equal 1.TiffOptionsError.PhotometricSppMismatch");
                }
                int[] colorMap = this.getColorMap();
                if (colorMap == null) {
                    if (isLazy) {
                        result = false;
                        break;
                    }
                    throw new CodecOptionException("The palette tiff images require ColorMap to be defined. Use ColorMap or Palette property to specify the ColorMap. TiffOptionsError.NoColorMap");
                }
                int requiredLength = com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToInt32(3.0 * MathHelper.pow(2.0, com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToDouble(bitsPerSample[0], 8)), 14);
                if (colorMap.length != requiredLength) {
                    if (isLazy) {
                        result = false;
                        break;
                    }
                    throw new CodecOptionException("The palette tiff images require ColorMap length corresponding to the followign formula: 3 * (2**BitsPerSample). TiffOptionsError.ColorMapLengthInvalid");
                }
                break;
            }
            // Six needs exactly three samples and compression 6 or 7, the two values the message
            // calls Jpeg.
            case 6:
                if (bitsPerSample.length != 3) {
                    if (isLazy) {
                        result = false;
                        break;
                    }
                    throw new CodecOptionException("The samples per pixel are invalid. Samples per pixels should be at least 3 for YCbCr images. TiffOptionsError.PhotometricSppMismatch");
                }
                if (this.getCompression() != 7 && this.getCompression() != 6) {
                    if (isLazy) {
                        result = false;
                        break;
                    }
                    throw new CodecOptionException(Strings.concat(new String[]{"For  photometric ", EnumBase.getName(Photometric.class, photometric), " compression must be Jpeg only. TiffOptionsError.PhotometricCompressionMismatch"}));
                }
                break;
            // Any other photometric value fails, including values the Photometric enum defines.
            default:
                if (isLazy) {
                    result = false;
                    break;
                }
                throw new CodecOptionException(Strings.format("The Photometric={0} format is not supported at the moment.", EnumBase.getName(Photometric.class, photometric)));
        }
        if (result) {
            int compression = this.getCompression();
            switch (compression) {
                // These compression values are accepted with any photometric and sample layout.
                case 1:
                case 5:
                case 8:
                case 32773:
                case 32946:
                    break;
                // These compressions need bilevel data: one sample, photometric 0 or 1, and
                // exactly 1 bit.
                case 2:
                case 3:
                case 4:
                case 32771:
                    if (bitsPerSample.length != 1) {
                        if (isLazy) {
                            result = false;
                            break;
                        }
                        throw new CodecOptionException(Strings.concat(new String[]{"For compression ", EnumBase.getName(Compression.class, compression), " expected 1 sample per pixel. TiffOptionsError.CompressionSppMismatch"}));
                    }
                    if (photometric != 1 && photometric != 0) {
                        if (isLazy) {
                            result = false;
                            break;
                        }
                        throw new CodecOptionException(Strings.concat(new String[]{"For compression ", EnumBase.getName(Compression.class, compression), " the photometric should be MinIsWhite or MinIsBlack only. TiffOptionsError.PhotometricCompressionMismatch"}));
                    }
                    if (com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.castToUInt16(Integer.valueOf(bitsPerSample[0]), 8) != 1) {
                        if (isLazy) {
                            result = false;
                            break;
                        }
                        throw new CodecOptionException(Strings.concat(new String[]{"For compression ", EnumBase.getName(Compression.class, compression), " expected 1 bit per sample. TiffOptionsError.CompressionSppMismatch"}));
                    }
                    break;
                // Compression 7 is allowed only for photometric 1, 2 or 6.
                case 7:
                    if (photometric != 1 && photometric != 2 && photometric != 6) {
                        if (isLazy) {
                            result = false;
                            break;
                        }
                        throw new CodecOptionException(Strings.concat(new String[]{"For compression ", EnumBase.getName(Compression.class, compression), " the photometric should be MinIsBlack or RGB or YCbCr only. TiffOptionsError.PhotometricCompressionMismatch"}));
                    }
                    break;
                // Compression values not listed above fail; the message shows the numeric value
                // rather than an enum name.
                default:
                    if (isLazy) {
                        result = false;
                        break;
                    }
                    throw new CodecOptionException(Strings.format("The compression {0} is not supported at the moment.", com.belvovio.signature.internal.imaging.runtime.ms.lang.TypeConverter.boxing(compression)));
            }
        }
        return result;
    }
}
