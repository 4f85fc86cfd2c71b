/*
 * Cap that draws nothing: all three LineCap steps are empty.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.a.caps;

public class NoCap implements LineCap {

    @Override
    public void initialize() {

    }

    @Override
    public void adjustCurve() {

    }

    @Override
    public void paintCap() {

    }
}
