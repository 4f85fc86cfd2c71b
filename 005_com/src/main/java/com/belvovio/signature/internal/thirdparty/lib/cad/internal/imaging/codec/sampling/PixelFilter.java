/*
 * Changes a flat sample array in place at position x, y.
 */
package com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.codec.sampling;

public interface PixelFilter {
    void apply(short[] component, int x, int y);
}
