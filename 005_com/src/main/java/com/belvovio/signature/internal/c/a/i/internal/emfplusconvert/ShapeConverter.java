/*
 * Converts between EmfRecord paths and Regions. A path becomes a region by being visited with a
 * RegionBuilder, and a region becomes a path through ShapeRegions.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplusconvert;

import com.belvovio.signature.internal.common.lib.imaging.internal.drawing.Region;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.common.lib.imaging.internal.regionbuild.RegionBuilder;
import com.belvovio.signature.internal.drawing.support.ShapeRegions;

/**
 * Conversions between paths and regions
 */
public class ShapeConverter {
    public static Region pathToRegion(EmfRecord path) {
        Region region = null;
        // A null path, or one without figures, gives a null region.
        if (path == null || path.getFigureCount() <= 0) return region;

        RegionBuilder builder = new RegionBuilder();
        path.accept(builder);

        return builder.getRegion();
    }

    public static EmfRecord regionToPath(Region region) {
        return ShapeRegions.toRegion(region);
    }
}
