/*
 * Draws a radar chart's spokes. The node fills the offered size, and onPending draws one axis line
 * per tick label of the parent axis, from the rim to the node's absolute centre.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.drawing.PointF;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;

class RadarPointsLayout extends OdpTickMarkRenderer {
    RadarPointsLayout(AxisLabelLayoutBase axis) {
        super(axis);
    }

    @Override
    protected void onBeginLayout(LayoutSize size) {
        setWidth(size.getX());
        setHeight(size.getY());
    }

    @Override
    protected void onLayout(LayoutSize size) {
    }

    @Override
    protected void onPending() {
        int ax_line_counts = getAxis().getParent2().tickLabelItems.size();

        double step = 2 * Math.PI / ax_line_counts;
        double ctr_x = absoluteX() + getWidth5() / 2;
        double ctr_y = absoluteY() + getHeight5() / 2;

        PointF ctr_pnt = new PointF((float)ctr_x, (float)ctr_y);

        // Follows RadarAxis.onLayout's angle sequence: start at the top and step clockwise by a
        // full turn divided by the line count, so each spoke shares its label's angle.
        double ln_angle = 1 * Math.PI / 2 + step;
        double rx = getWidth5() / 2;

        // one axis line from the rim to the centre per category
        for (int i = 0; i < ax_line_counts; i++) {
            ln_angle -= step;
            float ox = (float)(ctr_x + rx * MathUtils.cos(ln_angle));
            float oy = (float)(ctr_y - rx * MathUtils.sin(ln_angle));

            getAxis().getAxis().drawAxisLine(ox, oy, ctr_pnt.getX(), ctr_pnt.getY());
        }
    }
}
