/*
 * Builds a WMF region object from a drawing region by splitting the region into scan rectangles
 * through ShapeGroupConverter and a PathPointFilter. The object's bounds come from computeBounds,
 * which takes the union of those same scans. Each scan becomes one PolyPolygonBounds entry whose
 * coordinates are rounded half to even.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfpath;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.drawing.Region;
import com.belvovio.signature.internal.extensions.ShapeGroupConverter;
import com.belvovio.signature.internal.fileformats.wmf.objects.PolyPolygonBounds;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionObject;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.paths.PathPointFilter;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.primitives.ImageRect;
import com.belvovio.signature.internal.c.a.i.internal.rounding.HalfEvenRounding;

public class WmfPathConverter {
    /**
     * Returned for a region with no scans: x and y at -Float.MAX_VALUE, with Float.MAX_VALUE width
     * and height. computeBounds returns this shared instance as is, so convertToWmf copies the
     * result.
     */
    private static final RectangleF EMPTY_BOUNDS = new RectangleF(-3.4028235E+38f, -3.4028235E+38f, Float.MAX_VALUE, Float.MAX_VALUE);
    private static final ImageRect EMPTY_PATH_BOUNDS = new ImageRect(-3.4028235E+38f, -3.4028235E+38f, Float.MAX_VALUE, Float.MAX_VALUE);

    /**
     * Convert region to region object
     */
    public static RegionObject convertToWmf(Region region) {
        ImageRect[] shapes = ShapeGroupConverter.createShapeGroup(region).getRegionScans(new PathPointFilter());

        RectangleF pathBounds = computeBounds(region).copy();

        RegionObject regionObject = new RegionObject();
        regionObject.setBounds(Rectangle2.fromRectangle(pathBounds.copy()).copy());
        regionObject.setObjectType((short)6);

        // An empty region yields an object with bounds set but no regions array.
        if (shapes.length == 0) {
            return regionObject;
        }

        regionObject.setRegions(new PolyPolygonBounds[shapes.length]);
        PolyPolygonBounds[] regions = regionObject.getRegions();
        for (int i = 0; i < shapes.length; i++) {
            PolyPolygonBounds region1 = new PolyPolygonBounds();
            regions[i] = region1;
            region1.setEntries(new Point2[1]);

            // Each scan keeps only its top-left location as a single entry, plus its top and
            // bottom; half-even rounding sends 2.5 to 2 and 3.5 to 4.
            Point2 point0 = new Point2(
                    HalfEvenRounding.roundHalfEvenToInt(shapes[i].getLocation().getX()),
                    HalfEvenRounding.roundHalfEvenToInt(shapes[i].getLocation().getY()));

            regions[i].getEntries()[0] = point0;

            region1.setTop(HalfEvenRounding.roundHalfEvenToInt(shapes[i].getTop()));
            region1.setBottom(HalfEvenRounding.roundHalfEvenToInt(shapes[i].getBottom()));
        }

        return regionObject;
    }

    /**
     * Compute bounds of region
     */
    public static RectangleF computeBounds(Region region) {
        ImageRect[] shapes = ShapeGroupConverter.createShapeGroup(region).getRegionScans(new PathPointFilter());

        if (shapes == null || shapes.length == 0) {
            return EMPTY_BOUNDS;
        }

        // One scan is returned directly; otherwise scans are merged in order by union into a copy
        // of the first, so no input scan is changed.
        if (shapes.length == 1) {
            return new RectangleF(shapes[0].getX(), shapes[0].getY(), shapes[0].getWidth(),
                    shapes[0].getHeight());
        } else {
            ImageRect bounds = shapes[0].copy();

            for (int i = 1; i < shapes.length; i++){
                ImageRect.union(bounds.copy(), shapes[i].copy()).copyTo(bounds);
            }

            return new RectangleF(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
        }
    }

}
