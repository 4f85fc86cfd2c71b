/*
 * A writing raster: a Composer that is also disposable and allocates buffers.
 */
package com.belvovio.signature.internal.c.a.i.internal.raster;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.environment.Disposable;

public interface RasterWriter extends Composer
, Disposable
, RasterSource
{
}
