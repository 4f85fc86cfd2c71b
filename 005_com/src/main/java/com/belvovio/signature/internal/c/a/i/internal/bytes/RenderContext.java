/*
 * Pairs a RasterImage3 that is fixed at construction with a RawDataRenderer that stays null until
 * setRenderer is called and can be replaced afterwards.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.RasterImage3;

public class RenderContext {
    private RasterImage3 owner;

    public RasterImage3 getOwner() {
        return owner;
    }

    private void setOwner(RasterImage3 value) {
        this.owner = value;
    }

    private RawDataRenderer renderer;

    public RawDataRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(RawDataRenderer value) {
        renderer = value;
    }

    public RenderContext(RasterImage3 owner) {
        setOwner(owner);
    }
}
