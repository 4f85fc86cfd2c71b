package com.belvovio.signature.internal.c.a.s.i.contracts;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

/**
 * Pixel row filter working on raw bytes.
 */
public interface ByteRowFilter {
    /**
     * Filters row of pixels.
     *
     * @param area      Area to process.
     * @param pixelData Pixel row data.
     * @param movement  Movement of the input pointer per row.
     * @param counter   Pixel row index.
     */
    void filterBytes(Rectangle2 area, byte[] pixelData, Point2 movement, Point2 counter);
}
