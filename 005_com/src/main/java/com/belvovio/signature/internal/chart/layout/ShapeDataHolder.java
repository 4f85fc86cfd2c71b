/*
 * Extends the fill context with one RecolorInfo value, stored and returned as given by its
 * accessors.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.RecolorInfo;

class ShapeDataHolder extends FillContext {
    /**
     * Null until setShapeData is called.
     */
    private RecolorInfo sdt;

    public RecolorInfo getShapeData() {
        return sdt;
    }

    public void setShapeData(RecolorInfo value) {
        sdt = value;
    }
}
