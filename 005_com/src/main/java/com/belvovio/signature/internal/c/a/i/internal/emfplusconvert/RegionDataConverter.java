/*
 * Builds a Region as the union of the rectangles in EMF region data. Each rectangle is mapped
 * through the matrix when the matrix is neither null nor identity.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplusconvert;

import com.belvovio.signature.internal.common.lib.imaging.Rectangle;
import com.belvovio.signature.internal.fileformats.emf.objects.RegionData;
import com.belvovio.signature.internal.common.lib.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.signature.internal.common.lib.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.common.lib.imaging.internal.drawing.Region;
import com.belvovio.signature.internal.common.lib.imaging.internal.graphics.TransformMatrix;

/**
 * Converter RegionData to Region
 */
public class RegionDataConverter {
    public static Region toRegionFromData(RegionData regionData, TransformMatrix matrix) {
        if (regionData == null) {
            throw new ArgumentException("regionData");
        }

        Rectangle[] rects = regionData.getRectangles();

        // The rectangle array must match the header's count; a mismatch is reported as corrupted
        // data, and zero rectangles give null.
        if (rects.length != regionData.getHeader().getCountRects()) {
            throw new InvalidValueException("Corrupted data.", "regionData");
        }

        if (rects.length == 0) return null;

        Region region = new Region();

        // Starting from an empty region makes the result exactly the union of the rectangles.
        region.makeEmpty();

        //Direct transformation
        if (matrix != null && !matrix.isIdentity()) {
            for (int i = 0; i < rects.length; i++) {
                // Each rectangle goes through RectConverter.transformRect, so under scale 2 a
                // rectangle with edges 0, 0, 10, 5 adds 0, 0, 20, 10.
                region.union(RectConverter.transformRect(rects[i].copy(), matrix).copy());
            }
        }
        else {
            for (int i = 0; i < rects.length; i++) {
                region.unionRect(RectConverter.toRectangle(rects[i].copy()).copy());
            }
        }

        return region;
    }
}
