/*
 * Supplies a label layout's points from the base class's default and actual coordinates;
 * createVisual ignores the layout it receives.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;

class DefaultShapeSizeFactory extends LabelLayoutBase {

    DefaultShapeSizeFactory(SeriesPoint source) {
        super(source);
    }

    @Override
    PointF createDefaultVisual() {
        return new PointF(getDefaultX(), getDefaultY());
    }

    @Override
    PointF createVisual(LabelLayout actualLayout) {
        return new PointF(getActualX(), getActualY());
    }

}
