/*
 * Composite context whose compose leaves the output raster untouched, so drawing through it
 * changes no pixels.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import java.awt.image.Raster;
import java.awt.image.WritableRaster;

final class NoOpCompositeContext extends CompositeContext2 {

    @Override
    public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
    }
}
