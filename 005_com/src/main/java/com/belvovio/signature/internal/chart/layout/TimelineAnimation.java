/*
 * Label layout for a series point that also controls a ShapePainter timeline. Setting visibility
 * passes the value on to the point info, the timeline and the label placement. createDefaultVisual
 * uses the offset, and createVisual uses the absolute position.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.drawing.PointF;

class TimelineAnimation extends LabelLayoutBase {
    private ShapePainter timeline;

    final ShapePainter getTimeline() {
        return this.timeline;
    }

    final void setTimeline(ShapePainter value) {
        this.timeline = value;
    }

    TimelineAnimation(SeriesPoint vPoint) {
        super(vPoint);
    }

    @Override
    PointF createDefaultVisual() {
        return new PointF(this.getOffsetX(), this.getOffsetY());
    }

    @Override
    PointF createVisual(LabelLayout parent) {
        return new PointF(this.absoluteX(), this.absoluteY());
    }

    final void propagateVisible(boolean value) {
        // Each target is skipped when it is null, so a layout without a timeline or placement
        // still updates the others.
        if (this.getPointInfo() != null) {
            this.getPointInfo().setLabelsVisible(value);
        }
        if (this.getTimeline() != null) {
            this.getTimeline().setVisible(value);
        }
        if (this.getLabelPlacement() != null) {
            this.getLabelPlacement().setVisible(value);
        }
    }

    @Override
    public boolean isVisible2() {
        return super.isVisible2();
    }

    @Override
    public void setVisible(boolean value) {
        super.setVisible(value);
        this.propagateVisible(value);
    }
}
