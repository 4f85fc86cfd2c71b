/*
 * Does nothing; chosen when a component's factors already equal the given factors.
 */
package com.belvovio.signature.internal.lib.dotnet.ms.core.io.buffer.image.formats.codec.jpeg.sampling;

class IdentityUpsampler implements Upsampler {

    @Override
    public void upsample(byte[][][] samples) {
    }

}
