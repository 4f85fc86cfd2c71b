/*
 * Warps the glyphs of the given parts along the warp paths at index 0 and 1 from getWarpPaths, so
 * that array needs at least two entries.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.lib.common.collections.Generic.GenericList;

public abstract class PolygonGeometry extends TextWarpShape {

    @Override
    PathEntry[] buildShape(final GenericList<Segment> parts) {
        final WarpPath[] warpPaths = this.getWarpPaths();
        final Segment segment = Segment.create(parts);
        return this.warpGlyphs(segment.getGlyphs(), segment.getWarpMap(), warpPaths[0], warpPaths[1]);
    }
}
