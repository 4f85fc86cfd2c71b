/*
 * Combines image data access, painting and buffer allocation in one raster contract.
 */
package com.belvovio.signature.internal.c.a.i.internal.raster;

import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.c.a.i.internal.bytes.Painter;

public interface DecodedRaster extends ImageDataSource
, Painter
, RasterSource
{
}
