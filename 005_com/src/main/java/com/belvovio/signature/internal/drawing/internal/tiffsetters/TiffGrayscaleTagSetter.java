/*
 * Fills the bits-per-sample entry for grayscale output. It takes the source options' value for
 * TIFF tag 258 when present, otherwise a one-entry default built from 8. It writes that value into
 * the raster options and records the resulting tag in the tag list. All other appliers are
 * inherited from TiffTagSetter.
 */
package com.belvovio.signature.internal.drawing.internal.tiffsetters;

import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.tiff.TiffDataType;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.drawing.internal.bytes.ItemFinder;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ItemMatcher;
import com.belvovio.signature.internal.drawing.internal.types.TypeHelper;

/// <summary>
/// This class sets TIFF options for grayscale image with various bpp
/// </summary>
public class TiffGrayscaleTagSetter extends TiffTagSetter {
    public TiffGrayscaleTagSetter(RasterImage3 imageToLoadPixelsFrom, TiffOptions options, Rectangle2 imageInfo) {
        super(imageToLoadPixelsFrom, options, imageInfo.copy());
    }

    @Override
    public void applyBitsPerSample() {
        TiffOptions opt = getOptions();
        int[] bitspersample = new int[] {TypeHelper.toInt(8, 9)};
        if (opt.isTagPresent(258)) {
            bitspersample = opt.getBitsPerSample();
        }

        TiffOptions rasterOptions = getRasterOptions();
        rasterOptions.setBitsPerSample(bitspersample);
        TiffDataType[] specificTags = ItemFinder.filter(rasterOptions.getTags(), new ItemMatcher() {
            public boolean matchesTag(TiffDataType tag) {
                return tag.getTagId() == 258;
            }

            @Override
            public boolean matches(Object obj) {
                return matchesTag((TiffDataType) obj);
            }
        }, TiffDataType.class);
        // Only tag 258 is recorded, unlike the parent, which also adds samples-per-pixel tag 277.
        // The first match is taken, so the setBitsPerSample call above has to have produced tag
        // 258.
        getTagList().addItem(specificTags[0]);
    }
}
