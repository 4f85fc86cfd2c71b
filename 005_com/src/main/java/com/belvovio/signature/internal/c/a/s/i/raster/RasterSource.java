package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.imaging.codec.BitmapData;

/**
 * Raster source wrapper interface
 */
public interface RasterSource {
    /**
     * Opens the bitmap data of this source
     *
     * @param flushContent flag passed to the source
     * @return opened source bitmap data object
     */
    BitmapData openSource(boolean flushContent);
}
