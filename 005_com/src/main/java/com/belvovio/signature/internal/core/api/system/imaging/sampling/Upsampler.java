/*
 * Contract for expanding component data where the results are written back into the buffers array
 * instead of being returned.
 */
package com.belvovio.signature.internal.core.api.system.imaging.sampling;

public interface Upsampler {
    void upsample(byte[][][] buffers);
}
