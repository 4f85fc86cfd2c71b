/*
 * Returns the same array unchanged; used when a component's factors equal the target factors.
 */
package com.belvovio.signature.internal.lib.dotnet.ms.core.io.buffer.image.formats.codec.jpeg.sampling;

class IdentityDownsampler implements Downsampler {

    @Override
    public short[][] downsample(short[][] samples) {
        return samples;
    }

}
