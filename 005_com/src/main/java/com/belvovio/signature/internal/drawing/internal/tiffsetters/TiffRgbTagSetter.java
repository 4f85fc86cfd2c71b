/*
 * Sets TIFF tags for three-sample RGB output on top of the grayscale chain, using its own raster
 * options object. Bits per sample and samples per pixel both go through withBitsPerSample, which
 * writes the source value of tag 258, or the {8, 8, 8} default, into the raster options. The two
 * appliers then record tag 258 and tag 277 respectively. Photometric defaults to RGB when the
 * source lacks tag 262.
 */
package com.belvovio.signature.internal.drawing.internal.tiffsetters;

import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.tiff.TiffDataType;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.drawing.internal.bytes.ItemFinder;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ItemMatcher;

/// <summary>
/// This class sets TIFF options for 24bpp RGB tiffs
/// </summary>
public class TiffRgbTagSetter extends TiffGrayscaleTagSetter {
    public TiffRgbTagSetter(RasterImage3 imageToLoadPixelsFrom, TiffOptions options, Rectangle2 imageInfo) {
        super(imageToLoadPixelsFrom, options, imageInfo.copy());
        // Replaces the raster options created by TiffTagSetter's field initializer. It has to
        // happen here, before any applier runs, since each applier writes into getRasterOptions().
        setRasterOptions(new TiffOptions(14));
    }

    /**
     * Sets bits per sample through withBitsPerSample, then records only the first raster tag with
     * ID 258.
     */
    @Override
    public void applyBitsPerSample() {
        // re-use common prepare bits per sample
        TiffDataType[] specificTags = ItemFinder.filter(withBitsPerSample(getOptions()).getTags(), new ItemMatcher() {
            public boolean matchesTag(TiffDataType tag) {
                return tag.getTagId() == 258;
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
        // TIFF photometric value 2 means RGB.
        int photometric = 2;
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

    /**
     * Calls withBitsPerSample again, so tag 277 is looked up in freshly set raster options even
     * when applyBitsPerSample has not run. Only the first matching tag is added.
     */
    @Override
    public void applySamplesPerPixel() {
        // re-use common prepare bits per sample
        TiffDataType[] specificTags = ItemFinder.filter(withBitsPerSample(getOptions()).getTags(), new ItemMatcher() {
            public boolean matchesTag(TiffDataType tag) {
                return tag.getTagId() == 277;
            }

            @Override
            public boolean matches(Object obj) {
                return matchesTag((TiffDataType) obj);
            }
        }, TiffDataType.class);
        getTagList().addItem(specificTags[0]);
    }

    private static final int[] defaultBitsPerSample = new int[] {8, 8, 8};

    /**
     * Writes bits per sample into the current raster options and returns that same object. A
     * source array such as {16, 16, 16} under tag 258 replaces the default.
     */
    private TiffOptions withBitsPerSample(TiffOptions opt) {
        int[] bitspersample = defaultBitsPerSample;
        if (opt.isTagPresent(258)) {
            bitspersample = opt.getBitsPerSample();
        }

        TiffOptions rasterOptions = getRasterOptions();
        rasterOptions.setBitsPerSample(bitspersample);
        return rasterOptions;
    }
}
