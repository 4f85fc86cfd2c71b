package com.belvovio.signature.internal.c.a.s.i.contracts;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

/**
 * Filter applied to rows of decoded pixels.
 */
public interface PixelRowFilter {
    /**
     * Filters row of pixels.
     *
     * @param area      Area to process.
     * @param pixelData Pixel row data.
     * @param movement  Movement of the output pointer per row.
     * @param counter   Pixel row index.
     */
    void filterRow(Rectangle2 area, int[] pixelData, Point2 movement, Point2 counter);
}
