/*
 * Declares creation of a composite sink for a given raster image.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.RasterImage3;

public interface SinkFactory {
    CompositeSink createSink(RasterImage3 image);
}
