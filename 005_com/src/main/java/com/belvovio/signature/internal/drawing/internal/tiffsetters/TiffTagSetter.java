/*
 * Copies a core set of baseline TIFF tags into a separate raster options object. Each overridden
 * applier takes the value from the source options when their tag is present, otherwise a default.
 * It stores the value through the matching raster setter, then finds the tag with that ID in the
 * raster options and appends it to the base class's tag list. Width and length come from the image
 * rectangle instead of the options. Subclasses override only the appliers whose defaults differ,
 * and may swap the raster options through setRasterOptions.
 */
package com.belvovio.signature.internal.drawing.internal.tiffsetters;

import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.tiff.TiffDataType;
import com.belvovio.signature.internal.fileformats.tiff.TiffLongValue;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.drawing.internal.bytes.ItemFinder;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ItemMatcher;
import com.belvovio.signature.internal.drawing.internal.types.TypeHelper;

/// <summary>
/// This class sets rasterTiff options according to the current TIFF Options applied to <see cref = "Image" /> 
/// </summary>
/**
 * This class sets rasterTiff options according to the current TIFF Options applied to RasterImage3
 *
 */
public class TiffTagSetter extends TiffTagSetterBase {
    //region 'appliers'
    @Override
    public void applyImageWidth() {
        // Width is taken from the image rectangle, never from the source options, so a 200 by 100
        // rectangle gives an ImageWidth tag 256 of 200. The rectangle itself falls back to the
        // source bounds when the caller's one is empty.
        TiffOptions rasterOptions = getRasterOptions();
        rasterOptions.setImageWidth(TypeHelper.toLong(getImageInfo().getWidth(), 9));
        TiffDataType[] specificTags = ItemFinder.filter(rasterOptions.getTags(), new ItemMatcher() {
            public boolean matchesTag(TiffDataType tag) {
                return tag.getTagId() == 256;
            }

            @Override
            public boolean matches(Object obj) {
                return matchesTag((TiffDataType) obj);
            }
        }, TiffDataType.class);
        getTagList().addItem(specificTags[0]);
    }

    @Override
    public void applyImageLength() {
        // Height fills ImageLength, tag 257, the same way width does.
        TiffOptions rasterOptions = getRasterOptions();
        rasterOptions.setImageLength(TypeHelper.toLong(getImageInfo().getHeight(), 9));
        TiffDataType[] specificTags = ItemFinder.filter(rasterOptions.getTags(), new ItemMatcher() {
            public boolean matchesTag(TiffDataType tag) {
                return tag.getTagId() == 257;
            }

            @Override
            public boolean matches(Object obj) {
                return matchesTag((TiffDataType) obj);
            }
        }, TiffDataType.class);
        getTagList().addItem(specificTags[0]);
    }

    @Override
    public void applyBitsPerSample() {
        TiffOptions opt = getOptions();
        // Without a source tag 258, the default is a one-entry array built from 1.
        int[] bitsPerSample = new int[] {TypeHelper.toInt(1, 9)};
        if (opt.isTagPresent(258)) {
            bitsPerSample = opt.getBitsPerSample();
        }

        TiffOptions rasterOptions = getRasterOptions();
        rasterOptions.setBitsPerSample(bitsPerSample);
        // Collects both tag 258 and samples-per-pixel tag 277, in the order the raster options
        // return them. Because this is a loop, a missing tag adds nothing instead of failing.
        for (TiffDataType tId : ItemFinder.filter(rasterOptions.getTags(), new ItemMatcher() {
            public boolean matchesTag(TiffDataType tag) {
                return tag.getTagId() == 258 || tag.getTagId() == 277;
            }

            @Override
            public boolean matches(Object obj) {
                return matchesTag((TiffDataType) obj);
            }
        }, TiffDataType.class)) {
            getTagList().addItem(tId);
        }
    }

    @Override
    public void applyCompression() {
        TiffOptions opt = getOptions();
        // Compression 1 is the TIFF code for no compression, used when the source lacks tag 259.
        int compression = 1;
        if (opt.isTagPresent(259)) {
            compression = opt.getCompression();
        }

        TiffOptions rasterOptions = getRasterOptions();
        rasterOptions.setCompression(compression);
        // Only the first tag with the ID is recorded. The setter call above is what puts that tag
        // into the raster options, so it has to run first; the other appliers follow the same
        // pattern.
        TiffDataType[] specificTags = ItemFinder.filter(rasterOptions.getTags(), new ItemMatcher() {
            public boolean matchesTag(TiffDataType tag) {
                return tag.getTagId() == 259;
            }

            @Override
            public boolean matches(Object obj) {
                return matchesTag((TiffDataType) obj);
            }
        }, TiffDataType.class);
        getTagList().addItem(specificTags[0]);
    }

    @Override
    public void applyPhotometric() {
        TiffOptions opt = getOptions();
        // Photometric 0 is the TIFF WhiteIsZero interpretation, the default when tag 262 is
        // absent; the palette and RGB subclasses override this with 3 and 2.
        int photometric = 0;
        if (opt.isTagPresent(262)) {
            photometric = opt.getPhotometric();
        }

        TiffOptions rasterOptions = getRasterOptions();
        rasterOptions.setPhotometric(photometric);
        TiffDataType[] specificTags = ItemFinder.filter(rasterOptions.getTags(), new ItemMatcher() {
            public boolean matchesTag(TiffDataType tag) {
                return tag.getTagId() == 262;
            }

            @Override
            public boolean matches(Object obj) {
                return matchesTag((TiffDataType) obj);
            }
        }, TiffDataType.class);
        getTagList().addItem(specificTags[0]);
    }

    @Override
    public void applyStripOffsets() {
        TiffOptions opt = getOptions();
        // Without a source tag 273, the strip offsets default to one strip at offset 0.
        long[] stripOffsets = new long[] {0};
        if (opt.isTagPresent(273)) {
            stripOffsets = opt.getStripOffsets();
        }

        TiffOptions rasterOptions = getRasterOptions();
        rasterOptions.setStripOffsets(stripOffsets);
        TiffDataType[] specificTags = ItemFinder.filter(rasterOptions.getTags(), new ItemMatcher() {
            public boolean matchesTag(TiffDataType tag) {
                return tag.getTagId() == 273;
            }

            @Override
            public boolean matches(Object obj) {
                return matchesTag((TiffDataType) obj);
            }
        }, TiffDataType.class);
        getTagList().addItem(specificTags[0]);
    }

    @Override
    public void applyRowsPerStrip() {
        TiffOptions opt = getOptions();
        // 4294967295 is 2^32 − 1, the largest unsigned 32-bit value, which TIFF treats as all rows
        // in one strip. It is used when the source lacks tag 278.
        long rowsPerStrip = 4294967295L;
        if (opt.isTagPresent(278)) {
            rowsPerStrip = opt.getRowsPerStrip();
        }

        TiffOptions rasterOptions = getRasterOptions();
        rasterOptions.setRowsPerStrip(rowsPerStrip);
        TiffDataType[] specificTags = ItemFinder.filter(rasterOptions.getTags(), new ItemMatcher() {
            public boolean matchesTag(TiffDataType tag) {
                return tag.getTagId() == 278;
            }

            @Override
            public boolean matches(Object obj) {
                return matchesTag((TiffDataType) obj);
            }
        }, TiffDataType.class);
        getTagList().addItem(specificTags[0]);
    }

    @Override
    public void applyStripByteCounts() {
        TiffOptions opt = getOptions();
        // Byte counts default to a single 0, matching the one-strip default of applyStripOffsets.
        long[] stripByteCounts = new long[] {0};
        if (opt.isTagPresent(279)) {
            stripByteCounts = opt.getStripByteCounts();
        }

        TiffOptions rasterOptions = getRasterOptions();
        rasterOptions.setStripByteCounts(stripByteCounts);
        TiffDataType[] specificTags = ItemFinder.filter(rasterOptions.getTags(), new ItemMatcher() {
            public boolean matchesTag(TiffDataType tag) {
                return tag.getTagId() == 279;
            }

            @Override
            public boolean matches(Object obj) {
                return matchesTag((TiffDataType) obj);
            }
        }, TiffDataType.class);
        getTagList().addItem(specificTags[0]);
    }

    @Override
    public void applyXResolution() {
        TiffOptions opt = getOptions();
        // Resolution defaults to a TiffLongValue built from 96 when the source lacks tag 282;
        // applyYResolution uses the same default for tag 283.
        TiffLongValue xResolution = new TiffLongValue(TypeHelper.toLong(96, 9));
        if (opt.isTagPresent(282)) {
            xResolution = opt.getXResolution();
        }

        TiffOptions rasterOptions = getRasterOptions();
        rasterOptions.setXResolution(xResolution);
        TiffDataType[] specificTags = ItemFinder.filter(rasterOptions.getTags(), new ItemMatcher() {
            public boolean matchesTag(TiffDataType tag) {
                return tag.getTagId() == 282;
            }

            @Override
            public boolean matches(Object obj) {
                return matchesTag((TiffDataType) obj);
            }
        }, TiffDataType.class);
        getTagList().addItem(specificTags[0]);
    }

    @Override
    public void applyYResolution() {
        TiffOptions opt = getOptions();
        TiffLongValue yResolution = new TiffLongValue(TypeHelper.toLong(96, 9));
        if (opt.isTagPresent(283)) {
            yResolution = opt.getYResolution();
        }

        TiffOptions rasterOptions = getRasterOptions();
        rasterOptions.setYResolution(yResolution);
        TiffDataType[] specificTags = ItemFinder.filter(rasterOptions.getTags(), new ItemMatcher() {
            public boolean matchesTag(TiffDataType tag) {
                return tag.getTagId() == 283;
            }

            @Override
            public boolean matches(Object obj) {
                return matchesTag((TiffDataType) obj);
            }
        }, TiffDataType.class);
        getTagList().addItem(specificTags[0]);
    }

    @Override
    public void applyResolutionUnit() {
        TiffOptions opt = getOptions();
        // Unit 2 is the TIFF code for inch, the default when tag 296 is absent.
        int resUnit = 2;
        if (opt.isTagPresent(296)) {
            resUnit = opt.getResolutionUnit();
        }

        TiffOptions rasterOptions = getRasterOptions();
        rasterOptions.setResolutionUnit(resUnit);
        TiffDataType[] specificTags = ItemFinder.filter(rasterOptions.getTags(), new ItemMatcher() {
            public boolean matchesTag(TiffDataType tag) {
                return tag.getTagId() == 296;
            }

            @Override
            public boolean matches(Object obj) {
                return matchesTag((TiffDataType) obj);
            }
        }, TiffDataType.class);
        getTagList().addItem(specificTags[0]);
    }

    //endregion
    private TiffOptions rasterOptions = new TiffOptions(13);

    /**
     * Returns the raster options that every applier writes into and then searches for the tag it
     * just set. It starts as new TiffOptions(13) from the field initializer.
     */
    public TiffOptions getRasterOptions() {
        return rasterOptions;
    }

    /**
     * Null is refused with ArgumentNullException2, so getRasterOptions never hands null to the
     * appliers.
     */
    public void setRasterOptions(TiffOptions value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }

        this.rasterOptions = value;
    }

    /**
     * copy() is called on imageInfo before the base constructor's null checks run, so imageInfo
     * must be non-null. The raster options field is initialized right after the base constructor
     * returns.
     */
    public TiffTagSetter(RasterImage3 imageToLoadPixelsFrom, TiffOptions options, Rectangle2 imageInfo) {
        super(imageToLoadPixelsFrom, options, imageInfo.copy());
    }
}
