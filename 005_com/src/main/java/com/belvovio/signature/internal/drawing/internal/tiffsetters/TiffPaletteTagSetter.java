/*
 * Extends the grayscale setter for paletted images by overriding the photometric and color-map
 * appliers. Each one reads a value from the source options when its TIFF tag is present and falls
 * back to a default otherwise. It then stores the value in the raster options and adds the
 * resulting raster tag to the tag list. Bits per sample still comes from the grayscale parent.
 */
package com.belvovio.signature.internal.drawing.internal.tiffsetters;

import com.belvovio.signature.internal.drawing.BorderSource2;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.tiff.TiffDataType;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.drawing.internal.bytes.ItemFinder;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ItemMatcher;
import com.belvovio.signature.internal.drawing.internal.types.TypeHelper;

/// <summary>
/// This class sets TIFF options for 8bpp paletted tiffs
/// </summary>
public class TiffPaletteTagSetter extends TiffGrayscaleTagSetter {
    public TiffPaletteTagSetter(RasterImage3 imageToLoadPixelsFrom, TiffOptions options, Rectangle2 imageInfo) {
        super(imageToLoadPixelsFrom, options, imageInfo.copy());
    }

    @Override
    public void applyPhotometric() {
        TiffOptions opt = getOptions();
        // TIFF photometric value 3 is palette color, used when the source options carry no tag
        // 262.
        int photometric = 3;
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
    public void applyColorMap() {
        TiffOptions opt = getOptions();

        TiffOptions rasterOptions = getRasterOptions();
        int[] bitsPerSample = opt.getBitsPerSample();
        // Picks the 8-bit color space only when the source bits-per-sample array exists and its
        // first entry converts to 8. A null array or any other first value selects the default
        // one. The array is read without checking that tag 258 is present.
        rasterOptions.setColorSpace(bitsPerSample != null && TypeHelper.toInt(bitsPerSample[0], 8) == 8 ? BorderSource2.create8Bit() : BorderSource2.createDefault());
        // Read after setColorSpace, so without a source tag 320 the map kept is whatever the
        // raster options hold once the new color space is in place.
        int[] colormap = rasterOptions.getColorMap();
        if (opt.isTagPresent(320)) {
            colormap = opt.getColorMap();
        }

        rasterOptions.setColorMap(colormap);
        TiffDataType[] specificTags = ItemFinder.filter(rasterOptions.getTags(), new ItemMatcher() {
            public boolean matchesTag(TiffDataType tag) {
                return tag.getTagId() == 320;
            }

            @Override
            public boolean matches(Object obj) {
                return matchesTag((TiffDataType) obj);
            }
        }, TiffDataType.class);
        getTagList().addItem(specificTags[0]);
    }
}
