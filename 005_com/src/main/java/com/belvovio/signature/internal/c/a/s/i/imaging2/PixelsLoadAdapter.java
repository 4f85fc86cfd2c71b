/*
 * Adapts a RasterLoader to PixelRowFilter so each delivered area is decoded into the supplied
 * pixel array.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;

public class PixelsLoadAdapter implements PixelRowFilter {
    private final RasterLoader owner;

    public PixelsLoadAdapter(RasterLoader owner) {
        this.owner = owner;
    }

    @Override
    public void filterRow(Rectangle2 area, int[] pixels, Point2 topLeft, Point2 bottomRight) {
        owner.loadPixelsInto(area.copy(), pixels);
    }
}
