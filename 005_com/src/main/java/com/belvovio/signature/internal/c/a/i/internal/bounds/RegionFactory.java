/*
 * Builds region data from a region object held in the canvas object table. The header takes the
 * object's bounds, type 1 and one rectangle slot per sub-region. Each slot gets a rectangle built
 * from that sub-region's first entry and its top and bottom values.
 */
package com.belvovio.signature.internal.c.a.i.internal.bounds;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.emf.objects.RegionData;
import com.belvovio.signature.internal.fileformats.emf.objects.RegionDataHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.PolyPolygonBounds;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionObject;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.types.TypeHelper;

public class RegionFactory {

    public static RegionData buildPolyPolygon(int handle, BoundsRenderContext context) {
        return convertPolyPolygon(lookupPolyPolygon(handle, context));
    }

    private static RegionData convertPolyPolygon(RegionObject rgn) {
        // Returns null when the handle does not name a RegionObject, since the lookup's tryCast
        // yields null for other object types.
        if (rgn == null)
            return null;

        final int countRegions = rgn.getRegions().length;

        final RegionDataHeader rgnHeader = new RegionDataHeader();
        rgnHeader.copyBounds(rgn.getBounds().copy());
        rgnHeader.setCountRects(countRegions);
        rgnHeader.setType(1);

        final RegionData regionData = new RegionData();
        regionData.setRgnHeader(rgnHeader);
        regionData.setRects((Rectangle2[])
            ArrayFactory.toArray(ArrayFactory.createArray(TypeHelper.getArrayTypeOf(Rectangle2.class), countRegions)));

        int i = 0;
        for (final PolyPolygonBounds polyBounds : rgn.getRegions()) {
            // Sub-regions without entries leave a null slot, but i still advances so that slot
            // indexes follow sub-region order. For example, a first entry of (10, 30) with top 5
            // and bottom 20 gives x 10, y 5, width 20 and height 15.
            if (polyBounds.getEntries().length > 0) {
                regionData.getRects()[i] =
                    new Rectangle2(polyBounds.getEntries()[0].getX(), polyBounds.getTop(),
                        polyBounds.getEntries()[0].getY() - polyBounds.getEntries()[0].getX(),
                        polyBounds.getBottom() - polyBounds.getTop());
            }
            i++;
        }
        return regionData;
    }

    private static RegionObject lookupPolyPolygon(int rgnIndex, BoundsRenderContext context) {
        return TypeHelper.tryCast(context.getCanvas().getEmfObjects().getObject(rgnIndex), RegionObject.class);
    }
}
