/*
 * Leaves the buffers untouched for a component that needs no expansion.
 */
package com.belvovio.signature.internal.core.api.system.imaging.sampling;

public class NoOpUpsampler implements Upsampler {
    @Override
    public void upsample(byte[][][] buffers)
    {
        // NoOp
    }
}
