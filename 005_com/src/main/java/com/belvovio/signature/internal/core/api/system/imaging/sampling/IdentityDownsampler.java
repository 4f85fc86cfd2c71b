/*
 * Returns the very same array, so a later change to the result also changes the input.
 */
package com.belvovio.signature.internal.core.api.system.imaging.sampling;

class IdentityDownsampler implements Downsampler {
    @Override
    public short[][] downsample(short[][] input) {
        return input;
    }
}
