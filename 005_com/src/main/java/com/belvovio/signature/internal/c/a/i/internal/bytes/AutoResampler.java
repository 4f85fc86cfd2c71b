/*
 * Resamples a packed-pixel image to a target size by picking a concrete resampler from the scale
 * ratios and handing the whole call to it. A ChannelPlanes instance is built here only to learn
 * the source width and height.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.Exceptions.ArgumentNullException2;

class AutoResampler implements Graphics
{
    @Override
    public int[] transformPixels(int[] packedImage, int imageWidth,  int destinationWidth, int destinationHeight)
    {
        if (packedImage == null)
        {
            throw new ArgumentNullException2("packedImage");
        }

        // A zero width is accepted only with an empty array, and ChannelPlanes then rejects that
        // empty input with CoreIoException.
        if (imageWidth == 0 && packedImage.length != 0)
        {
            throw new CoreIoException("Invalid image width");
        }


        final double BoundByLinearResampling = 3;
        ChannelPlanes bc = new ChannelPlanes(packedImage, imageWidth);
        double ratioX = (double) destinationWidth / (double) bc.getWidth();
        double ratioY = (double) destinationHeight / (double) bc.getHeight();

        // If either axis scales by less than 3x, the factory's type 1 resampler is used; otherwise
        // type 2 is used. For example, 100x50 to 250x200 gives ratioX 2.5, so type 1 is chosen.
        Graphics activeResampler = ((ratioX < BoundByLinearResampling) || (ratioY < BoundByLinearResampling))
                ? new ResamplerFactory().createResampler(1)
                : new ResamplerFactory().createResampler(2);
        return activeResampler != null
                ? activeResampler.transformPixels(packedImage, imageWidth, destinationWidth, destinationHeight)
                : null;

    }
}
