/*
 * Fill subtype grouping Latin, fill, effect and text color style collections.
 */
package com.belvovio.signature.internal.chart.layout;

public interface TextStyles extends Fill {
    PictureFillCollection getLatinStyle();

    FillStyle getFillStyle();

    ShapeCollection3 getEffectStyle();

    PictureFillCollection getTextColorStyle();
}
