/*
 * Turns a component's sample rows into an equal or smaller grid.
 */
package com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.codec.sampling;

public interface Downsampler {
    short[][] downsample(short[][] component);
}
