package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.cad.internal.imaging.ImageData;

/**
 *
 * Describes the interface allowing to retrive byte arrays from image data
 * 
 */

public interface SizedImageSink extends ImageSink
{
    /**
     * Determines offset for the image provided
     *
     * @param image
     *            Image to define offset for
     */
    long getOffset(ImageData image);

    /**
     * Determines length for the image
     *
     * @param image
     *            Image to define length for
     */
    long getLength(ImageData image);

    /**
     * Total size of the sink; unlike the other two members, it does not depend on an image.
     */
    long getSize();
}
