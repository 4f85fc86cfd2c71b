/*
 * Holds the settings for a TIFF image as tag objects keyed by numeric tag id, and offers typed
 * getters and setters that read or rewrite those tags. Every setter goes through getOrCreateTag
 * and addTag, which reuse an existing tag of the same storage type or replace it. Getters fall
 * back to fixed defaults when a tag is absent. The tags live in a map for lookup and in a list
 * that keeps insertion order, both guarded by locks, and any add or remove clears a per-tag
 * long-array cache. createCodec picks a validator from the file standard, compression and
 * photometric values, and validate runs it.
 */
package com.belvovio.signature.internal.components.graphics.imaging.imageoptions;

import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.tagfactories.ByteArrayTagFactory;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.tagfactories.LongArrayTagFactory;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.tagfactories.RationalArrayTagFactory;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.tagfactories.TiffShortTagFactory;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageIndexException;
import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.IndexedPalette;
import com.belvovio.signature.internal.drawing.Resolution;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.BooleanUtil;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.ResourceKey;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.tiff.TiffDataType;
import com.belvovio.signature.internal.fileformats.tiff.TiffLongValue;
import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.tiff.enums.Compression;
import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.tiff.enums.ExtraSamples;
import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.tiff.enums.Photometric;
import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.tiff.enums.PlanarConfiguration;
import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.tiff.enums.ResolutionUnit;
import com.belvovio.signature.internal.fileformats.tiff.instancefactory.TagFactory;
import com.belvovio.signature.internal.fileformats.tiff.tifftagtypes.AsciiTag;
import com.belvovio.signature.internal.fileformats.tiff.tifftagtypes.ByteArrayTag;
import com.belvovio.signature.internal.fileformats.tiff.tifftagtypes.LongArrayTag;
import com.belvovio.signature.internal.fileformats.tiff.tifftagtypes.RationalArrayTag;
import com.belvovio.signature.internal.fileformats.tiff.tifftagtypes.TiffShortTag;
import com.belvovio.signature.internal.c.a.i.internal.tiffvalidators.BaseValidator;
import com.belvovio.signature.internal.c.a.i.internal.tiffvalidators.PhotometricValidator;
import com.belvovio.signature.internal.c.a.i.internal.tiffvalidators.RgbBitsFallbackValidator;
import com.belvovio.signature.internal.c.a.i.internal.tiffvalidators.RgbBitsValidator;
import com.belvovio.signature.internal.c.a.i.internal.tiffvalidators.SingleSampleValidator;
import com.belvovio.signature.internal.c.a.i.internal.tiffvalidators.Validator;
import com.belvovio.signature.internal.runtime.system.EnumBase;
import com.belvovio.signature.internal.vendor.graphics.imaging.system.collections.Generic.Dictionary;
import com.belvovio.signature.internal.vendor.graphics.imaging.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.MemoryStream;
import com.belvovio.signature.internal.xmp.XmpMetadata;

/**
 * Inherits encoder settings, resources, palette and compression options from ImageOptionsBase;
 * setEncoderSettings also mirrors the resolution into tags.
 */
public class TiffOptions extends ImageOptionsBase {
    /**
     * Lookup from tag id to tag. addTag replaces the entry for a repeated id, so at most one tag
     * per id is reachable here.
     */
    private final Dictionary<Integer, TiffDataType> tagsById = new Dictionary<Integer, TiffDataType>();
    /**
     * Holds the same tags in insertion order and backs getTags. A re-added id keeps its original
     * position.
     */
    private final ObjectList<TiffDataType> tagList = new ObjectList<TiffDataType>();
    /**
     * Per-tag results of getLongArrayTag, filled by getCachedLongArray, null results included, and
     * emptied whenever a tag is added or removed.
     */
    private final Dictionary<Integer, long[]> longCache = new Dictionary<Integer, long[]>();
    /**
     * The one-argument constructor passes this same value; getByteOrder returns whatever value was
     * stored.
     */
    private int byteOrder = 18761;
    private boolean compactPalette;
    private boolean premultiplyComponents = false;
    /**
     * The copy constructor writes the source color into this object with copyTo, so this reference
     * itself is never reassigned.
     */
    private Color2 colorContext = Color2.ofKnownId164().duplicate();
    private int memoryAllocationLimit = 104857600;
    private int fileStandard = 1;
    /**
     * Tells getCachedLongArray whether longCache may be read. It is set on the first miss and
     * reset by clearLongCache.
     */
    private boolean longCacheValid = false;

    /**
     * Photometric is set to 0 before the preset runs, so presets that do not set it keep 0.
     * Presets missing from the switch, such as 13, leave only that setting. setBitsPerSample also
     * writes tag 277 with the array length, so preset 3 ends with four samples per pixel. The byte
     * order is stored last, as given.
     */
    public TiffOptions(int preset, int byteOrder) {
        setPhotometric(0);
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
                setAlphaStorage(2);
                break;
            case 4:
                setCompression(5);
                setPhotometric(5);
                setBitsPerSample(new int[]{8, 8, 8, 8});
                break;
            case 5:
                setCompression(3);
                break;
            case 6:
                setCompression(4);
                break;
            case 7:
                setCompression(8);
                break;
            case 8:
                setCompression(8);
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8});
                break;
            case 9:
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8, 8});
                setAlphaStorage(2);
                break;
            case 10:
                setCompression(2);
                break;
            case 11:
                setCompression(7);
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8});
                break;
            case 12:
                setCompression(7);
                setPhotometric(6);
                setBitsPerSample(new int[]{8, 8, 8});
                break;
            case 14:
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8});
                break;
            case 15:
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8, 8});
                setAlphaStorage(2);
                break;
        }
        this.byteOrder = byteOrder;
    }

    public TiffOptions(int preset) {
        // Uses the same default byte order as the field initializer.
        this(preset, 18761);
    }

    /**
     * Builds an independent set of tag collections from options. Inherited settings are copied
     * after the tags.
     */
    public TiffOptions(TiffOptions options) {
        super(options);
        if (options == null) {
            throw new ArgumentNullException2("options");
        }
        // Each tag goes through duplicate() before addTag, so the map and list here are built
        // fresh from the source's tags.
        if (options.tagList != null) {
            addAllTags(options.tagList.toArray(new TiffDataType[0]));
        }
        byteOrder = options.byteOrder;
        compactPalette = options.compactPalette;
        premultiplyComponents = options.getPremultiplyComponents();
        options.colorContext.copyTo(colorContext);
        memoryAllocationLimit = options.memoryAllocationLimit;
        fileStandard = options.fileStandard;
        // Inherited settings are copied only when non-null. A null in options leaves whatever
        // super(options) produced.
        if (options.getResources() != null) {
            setResources(options.getResources());
        }
        // setEncoderSettings runs after the tags were copied, so it rewrites tags 282 and 283 from
        // the resolution, rounded to whole numbers.
        if (options.getEncoderSettings() != null) {
            setEncoderSettings(options.getEncoderSettings());
        }
        if (options.getCompressionOptions() != null) {
            setCompressionOptions(options.getCompressionOptions());
        }
        if (options.getPaletteOptions() != null) {
            setPaletteOptions(options.getPaletteOptions());
        }
        // Assigns the reference, so both option objects point to the same XMP metadata.
        this.xmpMetadata = options.xmpMetadata;
    }

    /**
     * No preset defaults are applied. Any tag the array lacks is covered by the getters' fallback
     * values.
     */
    public TiffOptions(TiffDataType[] tags) {
        if (tags == null) {
            throw new ArgumentNullException2("tags");
        }
        addAllTags(tags);
    }

    /**
     * Order matters: file standard 0 wins over everything else. Compression 7 with photometric 1,
     * 2 or 6 gets a dedicated validator. Every other combination, including compression 7 with
     * another photometric, gets BaseValidator.
     */
    static Validator createCodec(TiffOptions options) {
        if (options.getFileStandard() == 0) {
            return new PhotometricValidator(options);
        }
        if (options.getCompression() == 7) {
            switch (options.getPhotometric()) {
                case 1:
                    return new SingleSampleValidator(options);
                case 2:
                    return new RgbBitsValidator(options);
                case 6:
                    return new RgbBitsFallbackValidator(options);
            }
        }
        return new BaseValidator(options);
    }

    public int getFileStandard() {
        return fileStandard;
    }

    public int getDefaultMemoryAllocationLimit() {
        return memoryAllocationLimit;
    }

    /**
     * Gets a value indicating whether the color components are premultiplied.
     *
     * @return The premultiply components.
     */
    public boolean getPremultiplyComponents() {
        return premultiplyComponents;
    }

    /**
     * Gets the color context.
     *
     * @return The color context.
     */
    public Color2 getColorContext() {
        return colorContext;
    }

    /**
     * Gets the XMP data.
     *
     * @return The XMP data.
     */
    @Override
    public XmpMetadata getXmpData() {
        return this.xmpMetadata;
    }

    /**
     * Sets the XMP data.
     *
     * @param value The XMP data value.
     */
    @Override
    public void setXmpData(XmpMetadata value) {
        this.xmpMetadata = value;
    }

    /**
     * An absent tag yields {2, 2}. Values are checked on every read, not when set. Each value must
     * be 1, 2 or 4 after masking to 16 bits, and the second (vertical) must not exceed the first.
     * For example, {4, 2} passes, {2, 4} fails the order check and {3, 1} fails the value check.
     */
    public int[] getYCbCrSubsampling() {
        int[] values = getIntArrayTag(530);
        if (values == null) {
            values = new int[]{2, 2};
        }
        int[] subsampling = values;
        if (subsampling.length != 2) {
            throw new ImageIndexException("Invalid field length. YCbCrSubsampling field must consist of two values.");
        }
        if ((subsampling[0] & '\uffff') != 1 && (subsampling[0] & '\uffff') != 2 && (subsampling[0] & '\uffff') != 4 || (subsampling[1] & '\uffff') != 1 && (subsampling[1] & '\uffff') != 2 && (subsampling[1] & '\uffff') != 4) {
            throw new ImageIndexException(StringHelper.format("Invalid YCbCrSubsampling value [{0},{1}]", new Object[]{TypeHelper.formatValue(Integer.valueOf(subsampling[0])), TypeHelper.formatValue(Integer.valueOf(subsampling[1]))}));
        }
        if ((subsampling[1] & '\uffff') > (subsampling[0] & '\uffff')) {
            throw new ImageIndexException(StringHelper.format("YCbCrSubsampleVert={0} shall always be less than or equal to YCbCrSubsampleHoriz={1}", new Object[]{TypeHelper.formatValue(Integer.valueOf(subsampling[1])), TypeHelper.formatValue(Integer.valueOf(subsampling[0]))}));
        }
        return subsampling;
    }

    /**
     * Stores the array as given. Its length and values are checked only by getYCbCrSubsampling.
     */
    public void setYCbCrSubsampling(int[] value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }
        setIntTag(530, value);
    }

    /**
     * Returns null unless photometric is 6. A stored tag 529 must hold exactly three rationals.
     * Without it, a new default triple 299/1000, 587/1000, 114/1000 is built on each call.
     */
    public TiffLongValue[] getLumaCoefficients() {
        int coeffsNumber = 3;
        if (getPhotometric() == 6) {
            TiffLongValue[] rationals = getRationalArrayTag(529);
            if (rationals != null) {
                if (rationals.length != coeffsNumber) {
                    throw new ImageIndexException("Invalid count of rational coefficient values. Must be equal to " + coeffsNumber + '.');
                }
                return rationals;
            }
            return new TiffLongValue[]{new TiffLongValue(299, 1000), new TiffLongValue(587, 1000), new TiffLongValue(114, 1000)};
        }
        return null;
    }

    /**
     * True only when tags 324, 325, 322 and 323 all exist and neither the value of 322 nor that of
     * 323, read as an int array, is non-empty.
     */
    public boolean isTiled() {
        if (isTagPresent(324) && isTagPresent(325) && isTagPresent(322) && isTagPresent(323)) {
            int[] offsets = TypeHelper.<int[]>castTo(getTag(322).getValue(), int[].class);
            if (offsets != null && offsets.length > 0) {
                return false;
            }
            int[] counts = TypeHelper.<int[]>castTo(getTag(323).getValue(), int[].class);
            if (counts != null && counts.length > 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Locks only tagsById, since the map alone answers presence.
     */
    public boolean isTagPresent(int tagId) {
        boolean containsKey;
        synchronized (this.tagsById) {
            containsKey = this.tagsById.containsKey(tagId);
        }
        return containsKey;
    }

    public int getByteOrder() {
        return byteOrder;
    }

    /**
     * Gets the ICC profile stream.
     *
     * @return The ICC profile stream.
     */
    public MemoryStream getIccProfileStream() {
        MemoryStream stream = null;
        // Null when tag 34675 is absent or its value is not an ArrayFactory; otherwise its bytes
        // are wrapped in a stream.
        byte[] bytes = getByteTag(34675);
        if (bytes != null) {
            stream = new MemoryStream(bytes);
        }
        return stream;
    }

    /**
     * Gets the number of bits per component
     *
     * @return Array of type short containing the number of bits for each component.
     */
    public int[] getBitsPerSample() {
        // An absent tag 258 yields {1}. A stored array is returned unchanged unless the padding
        // case below applies.
        int[] values = getIntArrayTag(258);
        if (values == null) {
            values = new int[]{1};
        } else if (values.length < (getSamplesPerPixel() & '\uffff') && (getPhotometric() == 2 || getPhotometric() == 6)) {
            int[] result = new int[getSamplesPerPixel() & '\uffff'];
            System.arraycopy(values, 0, result, 0, values.length);
            TiffDataType tag = getTag(338);
            int count = 0;
            if (TypeHelper.isInstance(tag, TiffShortTag.class)) {
                TiffShortTag shortTag = TypeHelper.<TiffShortTag>castTo(tag, TiffShortTag.class);
                if (shortTag.getValues() != null) {
                    count = shortTag.getValues().length;
                }
            }
            // Fills the last count slots with 8, one per value of tag 338. Example: tag 258 {8, 8,
            // 8}, samples per pixel 4 and tag 338 with one value give {8, 8, 8, 8}. Without tag
            // 338, count stays 0 and the result is {8, 8, 8, 0}.
            for (int i = count; i > 0; i--) {
                result[result.length - i] = 8;
            }
            values = result;
        }
        return values;
    }

    /**
     * Sets the number of bits per component
     *
     * @param value Array of type short containing the number of bits for each component.
     */
    public void setBitsPerSample(int[] value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }
        if (value.length == 0) {
            throw new ArgumentException2("value", "At least single array value must be specified.");
        }
        // Also writes tag 277 with the array length so both tags agree. The null enum type skips
        // the defined-value check for that tag.
        setIntTag(258, value);
        setEnumValue(277, null, value.length & '\uffff');
    }

    /**
     * Gets the type of compression.
     *
     * @return The compression.
     */
    public int getCompression() {
        // Masking to 16 bits reads the stored value as unsigned. An absent tag yields 1.
        return getIntTagOrDefault(259, 1) & '\uffff';
    }

    /**
     * Sets the type of compression.
     *
     * @param value The compression.
     */
    public void setCompression(int value) {
        // Throws ArgumentException2 if the value is not defined in Compression.
        setEnumValue(259, TypeHelper.<Compression>getEnumType(Compression.class), (int) value);
    }

    public int[] getColorMap() {
        return getIntArrayTag(320);
    }

    /**
     * Specifies the array of color definitions.
     *
     * @param value The colors array.
     */
    public void setColorMap(int[] value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }
        // A color map is accepted only for exactly one sample per pixel.
        if ((getSamplesPerPixel() & '\uffff') != 1) {
            throw new ImageIndexException("The color map may be defined for samples per pixel equal to 1 only.");
        }
        int bitsPerPixel = getBitsPerPixel();
        // getBitsPerSample falls back to {1}, so zero arises only from stored zero widths.
        if (bitsPerPixel == 0) {
            throw new ImageIndexException("The bits per sample are not defined.");
        } else {
            // The expected length is three channels times 2^bits. For example, 8 bits per pixel
            // needs 768 entries and 4 bits needs 48.
            int maxEntries = TypeHelper.roundToInt(3.0D * MathUtils.pow(2.0D, (double) bitsPerPixel));
            if (value.length != maxEntries) {
                throw new ArgumentException2("value", "The array length must correspond to the followign formula: 3 * (2**BitsPerSample).");
            } else {
                setIntTag(320, value);
            }
        }
    }

    @Override
    public ColorPalette getPixelFormat() {
        // Built fresh from tag 320 on every call. It is null when no color map is stored.
        return createColorPalette();
    }

    /**
     * Specifies the indexed palette.
     *
     * @param value The palette.
     */
    @Override
    public void setPixelFormat(ColorPalette value) {
        // A null or empty palette removes the color map tag instead of writing one.
        if (value != null && value.getEntriesCount() != 0) {
            int[] argb32Entries = value.getArgb32Entries();
            int entriesCount = value.getEntriesCount();
            int bitsPerPixel = getBitsPerPixel();
            if (bitsPerPixel == 0) {
                throw new ImageIndexException("The bits per sample are not defined. Please specify the BitsPerSample first.");
            } else {
                // The map is planar: all reds, then all greens, then all blues, each block
                // maxEntries long. Example: 4 bits per pixel gives maxEntries 16 and a 48-entry
                // array, and palette entry 2 goes to slots 2, 18 and 34. Palette entries beyond
                // maxEntries are dropped, and unused slots stay 0.
                int maxEntries = TypeHelper.roundToInt(MathUtils.pow(2.0D, (double) bitsPerPixel));
                int[] colorMap = new int[3 * maxEntries];
                int count = MathUtils.min(entriesCount, maxEntries);
                for (int i = 0; i < count; ++i) {
                    int argb = argb32Entries[i];
                    // Alpha is discarded. Only the 8-bit red, green and blue channels of each ARGB
                    // entry are kept.
                    int red = argb >> 16 & 255;
                    int green = argb >> 8 & 255;
                    int blue = argb & 255;
                    colorMap[i] = ((byte) red) & 255;
                    colorMap[i + maxEntries] = ((byte) green) & 255;
                    colorMap[i + maxEntries * 2] = ((byte) blue) & 255;
                }
                // setColorMap re-checks samples per pixel and length, so the compact flag is
                // stored only if that check succeeds.
                this.setColorMap(colorMap);
                this.compactPalette = value.isCompactPalette();
            }
        } else {
            this.removeTag(320);
        }
    }

    public int getAlphaStorage() {
        // An absent tag 338 reads as 0.
        return getIntTagOrDefault(338, 0) & '\uffff';
    }

    /**
     * Specifies the alpha data representation.
     *
     * @param value The alpha storage.
     */
    public void setAlphaStorage(int value) {
        setEnumValue(338, TypeHelper.<ExtraSamples>getEnumType(ExtraSamples.class), value);
    }

    public boolean isExtraSamplesPresent() {
        int missingValue = 65535;
        // 65535 serves as the absence sentinel, so a stored value of 65535 also reports false.
        return 65535 != (getIntTagOrDefault(338, 65535) & '\uffff');
    }

    /**
     * Gets the logical order of data bits in a byte.
     *
     * @return The fill order.
     */
    public int getFillOrder() {
        // An absent tag yields 1. The value is masked to 16 bits, as in the other short getters.
        return getIntTagOrDefault(266, 1) & '\uffff';
    }

    public String getInkNames() {
        return getStringTag(333);
    }

    /**
     * Gets the type of color model.
     *
     * @return The photometric.
     */
    public int getPhotometric() {
        // An absent tag yields 0, the same value every preset constructor writes first.
        return getIntTagOrDefault(262, 0) & '\uffff';
    }

    /**
     * Sets the type of color model.
     *
     * @param value The photometric.
     */
    public void setPhotometric(int value) {
        setEnumValue(262, TypeHelper.<Photometric>getEnumType(Photometric.class), value);
    }

    /**
     * Gets the type of storage organization.
     *
     * @return The planar configuration.
     */
    public int getPlanarConfiguration() {
        return getIntTagOrDefault(284, 1) & '\uffff';
    }

    /**
     * Sets the type of storage organization.
     *
     * @param value The planar configuration.
     */
    public void setPlanarConfiguration(int value) {
        setEnumValue(284, TypeHelper.<PlanarConfiguration>getEnumType(PlanarConfiguration.class), (int) value);
    }

    public int getResolutionUnit() {
        // An absent tag yields 2.
        return getIntTagOrDefault(296, 2) & '\uffff';
    }

    /**
     * Specifies the unit of the image resolution.
     *
     * @param value The resolution unit.
     */
    public void setResolutionUnit(int value) {
        setEnumValue(296, TypeHelper.<ResolutionUnit>getEnumType(ResolutionUnit.class), (int) value);
    }

    public long getRowsPerStrip() {
        // The default 4294967295 is the largest unsigned 32-bit value. getLongValueOrDefault reads
        // whatever array type setSmallestLongTag chose.
        return getLongValueOrDefault(278, 4294967295L);
    }

    public void setRowsPerStrip(long value) {
        // Stored in the narrowest of short or long that fits the value.
        setSmallestLongTag(278, new long[]{value}, false);
    }

    public int getSamplesPerPixel() {
        // Not masked here, unlike the other short getters. Callers such as getBitsPerSample and
        // setColorMap mask with 0xFFFF themselves.
        return getIntTagOrDefault(277, 1);
    }

    public long[] getStripByteCounts() {
        // Read through getLongArrayTag, so short- and long-typed tags both come back widened to
        // long.
        return getLongArrayTag(279);
    }

    public void setStripByteCounts(long[] values) {
        setSmallestLongTag(279, values, false);
    }

    public long[] getStripOffsets() {
        return getLongArrayTag(273);
    }

    public void setStripOffsets(long[] values) {
        setSmallestLongTag(273, values, false);
    }

    @Override
    public Resolution getEncoderSettings() {
        return super.getEncoderSettings();
    }

    @Override
    public void setEncoderSettings(Resolution value) {
        // Besides storing the resolution in the base class, writes tags 282 and 283 as
        // whole-number rationals with denominator 1. For example, a horizontal resolution of 96.4
        // becomes 96/1.
        super.setEncoderSettings(value);
        if (value != null) {
            this.setXResolution(new TiffLongValue(TypeHelper.roundToLong(value.getHorizontalResolution()), 1));
            this.setYResolution(new TiffLongValue(TypeHelper.roundToLong(value.getVerticalResolution()), 1));
        } else {
            // A null resolution passes null to both setters instead of calling removeTag.
            this.setXResolution(null);
            this.setYResolution((TiffLongValue) null);
        }
    }

    public TiffLongValue getXResolution() {
        // Returns only the first rational of tag 282, or null.
        return getRationalTag(282);
    }

    /**
     * Specifies the x resolution of the image.
     *
     * @param value The x resolution value.
     */
    public void setXResolution(TiffLongValue value) {
        setRationalValue(282, null, value);
    }

    public TiffLongValue getYResolution() {
        return getRationalTag(283);
    }

    /**
     * Specifies the y resolution of the image.
     *
     * @param value The y resolution value.
     */
    public void setYResolution(TiffLongValue value) {
        setRationalValue(283, null, value);
    }

    /**
     * Gets the CCITT Group 3 options.
     *
     * @return The CCITT Group 3 options.
     */
    public long getFaxT4Options() {
        // Only a LongArrayTag is read, so a short-typed tag 292 yields 0. The mask gives the
        // unsigned 32-bit value.
        return getLongTagOrDefault(292, (long) 0) & 4294967295L;
    }

    /**
     * Gets the predictor used for compression.
     *
     * @return The predictor.
     */
    public int getPredictor() {
        return getIntTagOrDefault(317, 1) & '\uffff';
    }

    /**
     * Gets the number of rows in image.
     *
     * @return The image length.
     */
    public long getImageLength() {
        // Read through getLongValueOrDefault, so any stored array width works. An absent tag
        // yields 0.
        return getLongValueOrDefault(257, 0);
    }

    public void setImageLength(long value) {
        setSmallestLongTag(257, new long[]{value}, false);
    }

    /**
     * Gets the number of columns in image.
     *
     * @return The image width.
     */
    public long getImageWidth() {
        return getLongValueOrDefault(256, 0);
    }

    public void setImageWidth(long value) {
        setSmallestLongTag(256, new long[]{value}, false);
    }

    public TiffDataType[] getTags() {
        // Returns an array taken under the list lock, so later tag changes do not alter the array
        // handed out.
        TiffDataType[] tags = null;
        synchronized (this.tagList) {
            tags = this.tagList.toArray(new TiffDataType[0]);
        }
        return tags;
    }

    public void setTags(TiffDataType[] value) {
        // Takes both locks in the same list-then-map order used by addTag and removeTag. The
        // nested addTag calls re-enter those monitors. A null value simply leaves both collections
        // empty.
        synchronized (this.tagList) {
            synchronized (this.tagsById) {
                this.tagList.clear();
                this.tagsById.clear();
                if (value != null) {
                    for (int i = 0; i < value.length; ++i) {
                        this.addTag(value[i]);
                    }
                }
            }
        }
        // The cache is cleared once more after the locks are released.
        this.clearLongCache();
    }

    /**
     * Gets number of bits per pixel.
     *
     * @return Number of bits per pixel.
     */
    public int getBitsPerPixel() {
        // Sums the 16-bit widths. For example, {8, 8, 8, 8} gives 32, and with no tag 258 the {1}
        // default gives 1.
        int[] bitsPerSample = this.getBitsPerSample();
        int bits = 0;
        if (bitsPerSample != null) {
            for (int i = 0; i < bitsPerSample.length; ++i) {
                bits += bitsPerSample[i] & '\uffff';
            }
        }
        return bits;
    }

    public boolean removeTag(int tagTypeToRemove) {
        boolean removed = false;
        synchronized (this.tagList) {
            synchronized (this.tagsById) {
                // Removes from the map and from the list under both locks, and reports whether the
                // id was present.
                if (this.tagsById.containsKey(tagTypeToRemove)) {
                    TiffDataType tag = this.tagsById.get_Item(tagTypeToRemove);
                    this.tagsById.removeItemByKey(tagTypeToRemove);
                    this.tagList.removeItem(tag);
                    removed = true;
                }
            }
        }
        // The cache is cleared even when nothing was removed.
        this.clearLongCache();
        return removed;
    }

    public void validate() {
        // Builds a validator through createCodec from the current tags and runs it with false. The
        // boolean result is discarded.
        this.disposeResources(false);
    }

    public void addTag(TiffDataType tagToAdd) {
        // Runs before the null check, so a null argument still drops cached values before the
        // exception is thrown.
        this.clearLongCache();
        if (tagToAdd == null) {
            throw new ArgumentNullException2("tagToAdd");
        } else {
            synchronized (this.tagList) {
                synchronized (this.tagsById) {
                    // Only a new id is appended to the list. For an existing id the map entry is
                    // replaced and the list keeps its position. The private setters pass back the
                    // same tag object that getOrCreateTag returned, so both collections then refer
                    // to it.
                    if (!this.tagsById.containsKey(tagToAdd.getTagId())) {
                        this.tagList.addItem(tagToAdd);
                    }
                    this.tagsById.set_Item(tagToAdd.getTagId(), tagToAdd);
                }
            }
        }
    }

    public TiffDataType getTag(int tagId) {
        TiffDataType tag = null;
        synchronized (this.tagsById) {
            // Returns null for an unknown id. Only the map lock is taken.
            if (this.tagsById.containsKey(tagId)) {
                tag = this.tagsById.get_Item(tagId);
            }
            return tag;
        }
    }

    /**
     * Serves repeated reads of a tag's long values from longCache. A miss reads through
     * getLongArrayTag, stores the result (null included) and marks the cache valid. A hit returns
     * the very array stored on the miss.
     */
    public long[] getCachedLongArray(int tagId) {
        long[] values;
        synchronized (this.longCache) {
            Object o = null;
            long[] result;
            if (this.longCacheValid && this.longCache.containsKey(tagId)) {
                result = this.longCache.get_Item(tagId);
            } else {
                result = this.getLongArrayTag(tagId);
                this.longCacheValid = true;
                this.longCache.set_Item(tagId, result);
            }
            values = result;
        }
        return values;
    }

    private void clearLongCache() {
        // Called by addTag, removeTag and setTags, so cached arrays are dropped whenever the tag
        // set changes.
        synchronized (this.longCache) {
            this.longCacheValid = false;
            this.longCache.clear();
        }
    }

    private ColorPalette createColorPalette() {
        IndexedPalette palette = null;
        int[] colorMap = this.getColorMap();
        if (colorMap != null) {
            // If any entry exceeds 255, the whole map is treated as 16-bit.
            int highBits = 0;
            for (int i = 0; i < colorMap.length; ++i) {
                if ((colorMap[i] & '\uffff') > 255) {
                    highBits = 1;
                    break;
                }
            }
            int[] components;
            if (highBits != 0) {
                // 16-bit color map entries are reduced to their high byte
                int[] scaled = new int[colorMap.length];
                for (int i = 0; i < scaled.length; ++i) {
                    // For example, 0xABCD becomes 0xAB.
                    scaled[i] = ((colorMap[i] & '\uffff') >> 8 & 255) & '\uffff';
                }
                components = scaled;
            } else {
                components = colorMap;
            }
            // Entries are planar, so color i takes red from i, green from i + third and blue from
            // i + 2 * third, with alpha forced to 0xFF. Example: red 0x12, green 0x34 and blue
            // 0x56 give 0xFF123456. A map with fewer than three entries yields null.
            int third = components.length / 3;
            if (third > 0) {
                int[] array = new int[third];
                for (int i = 0; i < array.length; ++i) {
                    array[i] = -16777216 | (((byte) components[i]) & 255) << 16 | (((byte) components[i + third]) & 255) << 8
                            | (((byte) components[i + third * 2]) & 255);
                }
                palette = new IndexedPalette(array, compactPalette);
            }
            return palette;
        } else {
            return palette;
        }
    }

    private long[] getLongArrayTag(int tagId) {
        long[] values = null;
        TiffDataType tag = this.getTag(tagId);
        // Accepts any tag whose value is an ArrayFactory and converts each item with
        // BooleanUtil.toLong, so byte, short and long tags all widen to long[]. An absent tag
        // yields null.
        if (tag != null && TypeHelper.isInstance(tag.getValue(), ArrayFactory.class)) {
            ArrayFactory array = TypeHelper.castTo(tag.getValue(), ArrayFactory.class);
            values = new long[array.length()];
            for (int i = 0; i < array.length(); ++i) {
                values[i] = BooleanUtil.toLong(array.getItem(i));
            }
        }
        return values;
    }

    private byte[] getByteTag(int tagId) {
        byte[] bytes = null;
        TiffDataType tag = this.getTag(tagId);
        // The same conversion as getLongArrayTag, but each item narrows through
        // BooleanUtil.toByte.
        if (tag != null && TypeHelper.isInstance(tag.getValue(), ArrayFactory.class)) {
            ArrayFactory array = TypeHelper.castTo(tag.getValue(), ArrayFactory.class);
            bytes = new byte[array.length()];
            for (int i = 0; i < array.length(); ++i) {
                bytes[i] = BooleanUtil.toByte(array.getItem(i));
            }
        }
        return bytes;
    }

    /**
     * Picks the storage type from the largest value, compared as unsigned 32-bit: bytes only when
     * allowBytes is set and the maximum is at most 255, short up to 65535, long otherwise.
     */
    private void setSmallestLongTag(int tagId, long[] values, boolean allowBytes) {
        long max = 0;
        for (int i = 0; i < values.length; ++i) {
            // Compares the low 32 bits as unsigned. For example, {100, 70000} gives a max of
            // 70000.
            if ((values[i] & 4294967295L) > (max & 4294967295L)) {
                max = values[i];
            }
        }
        TiffDataType existing;
        if (allowBytes && (max & 4294967295L) <= 255L) {
            byte[] bytes = new byte[values.length];
            for (int i = 0; i < values.length; ++i) {
                bytes[i] = (byte) values[i];
            }
            existing = getTag(tagId);
            if (existing != null && existing.getTagType() != 1) {
                removeTag(tagId);
            }
            setByteTag(tagId, bytes);
        } else if ((max & 4294967295L) <= 65535L) {
            int[] ints = new int[values.length];
            for (int i = 0; i < values.length; ++i) {
                ints[i] = (int) (values[i] & 4294967295L);
            }
            existing = getTag(tagId);
            // A tag of another type under this id is removed first, so the newly typed tag
            // replaces it.
            if (existing != null && existing.getTagType() != 3) {
                removeTag(tagId);
            }
            this.setIntTag(tagId, ints);
        } else {
            existing = getTag(tagId);
            if (existing != null && existing.getTagType() != 4) {
                removeTag(tagId);
            }
            setLongTag(tagId, values);
        }
    }

    private void addAllTags(TiffDataType[] tags) {
        TiffDataType[] source = tags;
        // Each tag is duplicated before adding. A later tag with a repeated id replaces the
        // earlier one in the map.
        int count = tags.length;
        for (int i = 0; i < count; ++i) {
            TiffDataType tag = source[i];
            addTag(tag.duplicate());
        }
    }

    private void setByteTag(int tagId, byte[] bytes) {
        // getOrCreateTag returns the existing tag of this type for in-place update, or a new one.
        // addTag then registers it and clears the cache.
        ByteArrayTag tag = (ByteArrayTag) getOrCreateTag(tagId, new ByteArrayTagFactory());
        tag.setValues(bytes);
        addTag(tag);
    }

    private void setIntTag(int tagId, int[] values) {
        // The same update-or-create path as setByteTag, using a short-typed tag.
        TiffShortTag tag = (TiffShortTag) getOrCreateTag(tagId, new TiffShortTagFactory());
        tag.setValues(values);
        addTag(tag);
    }

    private void setLongTag(int tagId, long[] values) {
        LongArrayTag tag = (LongArrayTag) getOrCreateTag(tagId, new LongArrayTagFactory());
        tag.setValues(values);
        addTag(tag);
    }

    private void setRationalTag(int tagId, TiffLongValue[] values) {
        RationalArrayTag tag = (RationalArrayTag) getOrCreateTag(tagId, new RationalArrayTagFactory());
        tag.setRationals(values);
        addTag(tag);
    }

    private void setEnumValue(int tagId, ResourceKey enumType, int value) {
        // A null enumType skips the check, as for tag 277. Otherwise the value's formatted text
        // must be defined in the given enum.
        if (enumType != null && !EnumBase.isDefined(enumType, TypeHelper.formatValue(Integer.valueOf(value)))) {
            throw new ArgumentException2("value", "The value is not defined.");
        } else {
            setIntTag(tagId, new int[]{value});
        }
    }

    private void setRationalValue(int tagId, ResourceKey enumType, TiffLongValue value) {
        if (enumType != null && !EnumBase.isDefined(enumType, value)) {
            throw new ArgumentException2("value", "The value is not defined.");
        } else {
            // Stores a one-element rational array, so a null value becomes an array holding null.
            setRationalTag(tagId, new TiffLongValue[]{value});
        }
    }

    private int[] getIntArrayTag(int tagId) {
        int[] values = null;
        TiffShortTag tag = TypeHelper.<TiffShortTag>castTo(getTag(tagId), TiffShortTag.class);
        if (tag != null) {
            // Null when the tag is absent.
            values = tag.getValues();
        }
        return values;
    }

    private int getIntTagOrDefault(int tagId, int defaultValue) {
        int result = defaultValue;
        TiffShortTag tag = TypeHelper.<TiffShortTag>castTo(getTag(tagId), TiffShortTag.class);
        // Only the first value counts. A missing tag, null array or empty array yields the
        // default.
        if (tag != null && tag.getValues() != null && tag.getValues().length > 0) {
            result = tag.getValues()[0];
        }
        return result;
    }

    private long getLongTagOrDefault(int tagId, long defaultValue) {
        long result = defaultValue;
        LongArrayTag tag = TypeHelper.<LongArrayTag>castTo(getTag(tagId), LongArrayTag.class);
        if (tag != null && tag.getValues() != null && tag.getValues().length > 0) {
            result = tag.getValues()[0];
        }
        return result;
    }

    private long getLongValueOrDefault(int tagId, long defaultValue) {
        long result = defaultValue;
        TiffDataType tag = getTag(tagId);
        // Unlike getIntTagOrDefault, accepts any array-valued tag, so it works whatever width
        // setSmallestLongTag chose.
        if (tag != null && tag.getValue() != null && TypeHelper.isInstance(tag.getValue(), ArrayFactory.class) && TypeHelper.castTo(tag.getValue(), ArrayFactory.class).length() > 0) {
            result = BooleanUtil.toLong(TypeHelper.castTo(tag.getValue(), ArrayFactory.class).getItem(0));
        }
        return result;
    }

    private TiffLongValue getRationalTag(int tagId) {
        TiffLongValue value = null;
        RationalArrayTag tag = TypeHelper.<RationalArrayTag>castTo(this.getTag(tagId), RationalArrayTag.class);
        if (tag != null && tag.getRationals() != null && tag.getRationals().length > 0) {
            value = tag.getRationals()[0];
        }
        return value;
    }

    private TiffLongValue[] getRationalArrayTag(int tagId) {
        TiffLongValue[] rationals = null;
        RationalArrayTag tag = TypeHelper.<RationalArrayTag>castTo(this.getTag(tagId), RationalArrayTag.class);
        if (tag != null) {
            TiffLongValue[] rationals1 = tag.getRationals();
            if (rationals1 != null && rationals1.length > 0) {
                // Returns a new array holding the same rationals, or null when the tag is absent
                // or empty.
                rationals = new TiffLongValue[rationals1.length];
                System.arraycopy(rationals1, 0, rationals, 0, rationals1.length);
            }
        }
        return rationals;
    }

    private String getStringTag(int tagId) {
        String text = null;
        AsciiTag tag = TypeHelper.<AsciiTag>castTo(this.getTag(tagId), AsciiTag.class);
        if (tag != null) {
            text = tag.getText();
        }
        return text;
    }

    private TiffDataType getOrCreateTag(int tagId, TagFactory tagFactory) {
        // A fresh tag is created on every call. It serves as the type reference and as the result
        // when no tag of that type exists.
        TiffDataType created = tagFactory.create(tagId);
        TiffDataType tag = null;
        boolean mismatch = false;
        synchronized (this.tagsById) {
            if (this.tagsById.containsKey(tagId)) {
                tag = this.tagsById.get_Item(tagId);
                // An existing tag of another storage type cannot be reused, so it is marked for
                // removal.
                if (tag.getTagType() != created.getTagType()) {
                    mismatch = true;
                    tag = null;
                }
            }
        }
        if (mismatch) {
            // Removal happens after the map lock is released, because removeTag takes the list
            // lock before the map lock.
            this.removeTag(tagId);
        }
        if (tag == null) {
            tag = created;
        }
        return tag;
    }

    private boolean disposeResources(boolean flag) {
        // Selects a validator with createCodec and returns its validate result for the given flag.
        return TiffOptions.createCodec(this).validate(flag);
    }
}
