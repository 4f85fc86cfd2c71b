/*
 * Contract for shrinking a 2D plane of samples into a returned plane.
 */
package com.belvovio.signature.internal.lib.dotnet.ms.core.io.buffer.image.formats.codec.jpeg.sampling;

public interface Downsampler {

    public short[][] downsample(short[][] samples);

}
