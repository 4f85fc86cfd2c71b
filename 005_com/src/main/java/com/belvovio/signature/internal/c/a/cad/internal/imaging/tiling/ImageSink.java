package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.cad.internal.imaging.ImageData;

/**
 *
 * Describes the interface allowing to retrive byte arrays from image data
 * 
 */

public interface ImageSink
{
    /**
     * Saves image to any kind of storage
     */
    void flush(ImageData image);
}
