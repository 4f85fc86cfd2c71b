/*
 * Holds the source image and background ARGB value shared by the bound-finding painters;
 * subclasses report through hasBounds whether a content edge has been recorded yet.
 */
package com.belvovio.signature.internal.c.a.i.internal.cache;

import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.c.a.i.internal.bytes.Painter;

abstract class BoundedSource implements Painter {
    protected final RasterImage3 source;
    protected final int background;

    protected BoundedSource(RasterImage3 source, int background) {
        this.source = source;
        this.background = background;
    }

    abstract boolean hasBounds();
}
