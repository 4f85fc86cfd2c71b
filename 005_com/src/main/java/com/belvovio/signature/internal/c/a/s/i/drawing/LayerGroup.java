/*
 * ExtendedRecord holding a count and an array of PointF layers. The two are set independently, so
 * count is not derived from the array length.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PointF;

public final class LayerGroup extends ExtendedRecord {
    private int count;

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int value) {
        this.count = value;
    }

    private PointF[] layers;

    public final PointF[] getLayers() {
        return this.layers;
    }

    public final void setLayers(PointF[] value) {
        this.layers = value;
    }
}
