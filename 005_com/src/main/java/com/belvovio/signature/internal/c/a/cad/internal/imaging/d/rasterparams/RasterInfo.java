/*
 * Plain holder for the raster fields that TagReader.readRasterInfo fills; that method defaults
 * xStep and yStep to 1.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.rasterparams;

public class RasterInfo {
    public byte[] pixelData;
    public byte[] maskData;
    public int width;
    public int height;
    public float scale;
    public int xStep;
    public int yStep;
}
