/*
 * Buffer allocation and the total data length for rasters.
 */
package com.belvovio.signature.internal.c.a.i.internal.raster;

interface RasterSource
{
    void allocateBuffer();

    long getDataLength();
}
