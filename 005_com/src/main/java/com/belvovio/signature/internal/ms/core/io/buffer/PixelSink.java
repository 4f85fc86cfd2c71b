/*
 * Turns a pixel-loading pass into writes: each delivered block is saved into the target at a copy
 * of its region, and the tile and origin locations are ignored.
 */
package com.belvovio.signature.internal.ms.core.io.buffer;

import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.raster.io.buffer.api.AssignmentList;

public class PixelSink implements AssignmentList {

    private final TiffMetadataOptions target;

    public PixelSink(TiffMetadataOptions _target) {
        this.target = _target;
    }

    @Override
    public void process(Region position, int[] block, Point2 tileLocation, Point2 originLocation) {
        this.target.savePixels(position.copy(), block);
    }

}
