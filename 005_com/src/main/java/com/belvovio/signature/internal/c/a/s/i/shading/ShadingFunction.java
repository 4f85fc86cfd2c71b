/*
 * Contract for computing the color at a point within a given region.
 */
package com.belvovio.signature.internal.c.a.s.i.shading;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.triangulation.Region;

public interface ShadingFunction<T extends Region> {
    ArgbColor shade(float x, float y, T component);
}
