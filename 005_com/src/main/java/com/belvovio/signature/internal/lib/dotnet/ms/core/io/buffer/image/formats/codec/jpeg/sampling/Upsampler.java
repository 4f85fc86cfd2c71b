/*
 * Contract for enlarging channel data inside the given samples array in place.
 */
package com.belvovio.signature.internal.lib.dotnet.ms.core.io.buffer.image.formats.codec.jpeg.sampling;

public interface Upsampler {

    public void upsample(byte[][][] samples);

}
