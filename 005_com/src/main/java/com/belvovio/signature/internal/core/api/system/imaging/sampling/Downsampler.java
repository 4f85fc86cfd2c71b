/*
 * Contract for reducing one component's two-dimensional sample grid; an implementation may return
 * the same array it was given.
 */
package com.belvovio.signature.internal.core.api.system.imaging.sampling;

public interface Downsampler {
    short[][] downsample(short[][] component);
}
