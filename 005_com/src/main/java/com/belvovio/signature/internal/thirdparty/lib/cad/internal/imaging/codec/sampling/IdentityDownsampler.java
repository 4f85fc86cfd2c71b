package com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.codec.sampling;

/// <summary>
/// IdentityDownsampler passes original, without sampling
/// </summary>
class IdentityDownsampler implements Downsampler {

    @Override
    public short[][] downsample(short[][] component) {
        // Returns the same array, so changes made through the result also change the input.
        return component;
    }

}
