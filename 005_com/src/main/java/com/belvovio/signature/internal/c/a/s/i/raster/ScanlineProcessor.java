package com.belvovio.signature.internal.c.a.s.i.raster;

/**
 * Processor of image scan lines
 */
public interface ScanlineProcessor {
    /**
     * Processes the image data
     */
    void process();
}
