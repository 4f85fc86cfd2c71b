/*
 * Contract for a cap: initialize computes geometry, adjustCurve links the stroke to it, and
 * paintCap draws it.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.a.caps;

public interface LineCap {
    void initialize();
    void adjustCurve();
    void paintCap();
}
