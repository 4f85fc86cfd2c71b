/*
 * Starts with a buffer length of 6 and the image marked available, and load swaps in the default
 * image from ImageHeaders, takes the length from its format and clears the available flag.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ImageHeaders;

final class ImageBuffer
{
    private boolean imageAvailable = true;

    boolean ready;
    int bufferLength;
    byte[] buffer;

    ImageBuffer()
    {
        bufferLength = 6;
    }

    final boolean isImageAvailable()
    {
        return imageAvailable;
    }

    final void load() throws Exception
    {
        buffer = ImageHeaders.loadDefaultImage();

        bufferLength = ImageHeaders.getImageFormat(buffer);

        imageAvailable = false;
    }
}
