/*
 * Tag setter that overrides none of the appliers, so its tag list stays empty and collectTags
 * returns only the source options' own tags, in their order.
 */
package com.belvovio.signature.internal.drawing.internal.tiffsetters;

import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;

/// <summary>
/// This class does nothing.
/// </summary>
public class TiffEmptyTagSetter extends TiffTagSetterBase {
    public TiffEmptyTagSetter(RasterImage3 imageToLoadPixelsFrom, TiffOptions options, Rectangle2 imageInfo) {
        super(imageToLoadPixelsFrom, options, imageInfo.copy());
    }
}
