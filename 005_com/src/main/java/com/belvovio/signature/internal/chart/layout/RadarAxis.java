/*
 * Lays out a radar chart's category labels around a circle. onBeginLayout sizes the axis: it
 * either fits a square to the tighter dimension or takes the offered size. onLayout then anchors
 * each tick label on a ring just outside that square. The placement overrides inherited from
 * TickAxisBase throw, so only these two passes position it.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.impl.runtime.Operators;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;

class RadarAxis extends TickAxisBase {

    private SizeF center = new SizeF();

    RadarAxis(AxisLayout owner) {
        super(owner);
    }

    @Override
    protected void onBeginLayout(LayoutSize size) {
        clearChildren();
        measureLayout(size);

        SizeF maxLblSize = convertSize(new LayoutSize(1000, 1000)).copy();
        getCenterPoint(size).copyTo(center);

        ShapeAnchor2 anchor = Operators.tryCast(getAxis().getChartContext().getChart().getLayoutOptions(), ShapeAnchor2.class);
        if (anchor != null && anchor.isLocationAutocalculated()) {
            // fit into the more constrained dimension of the area
            float padding = size.getX() - maxLblSize.getWidth() * 2 > size.getY() - maxLblSize.getHeight() * 2 ?
                center.getHeight() : center.getWidth();

            // Example: size 400 by 300 with label box 50 by 40 gives 300 versus 220. The height
            // 300 becomes the length and center's height becomes the padding, so the side is 300
            // minus twice that padding.
            float length = size.getX() - maxLblSize.getWidth() * 2 > size.getY() - maxLblSize.getHeight() * 2 ?
                size.getY() : size.getX();

            setWidth(length - 2 * padding);
            setHeight(length - 2 * padding);
        } else {
            setWidth(size.getX());
            setHeight(size.getY());
        }

        applySize(center.copy());
    }

    @Override
    protected void onLayout(LayoutSize size) {
        // Labels go clockwise from the top. The angle starts one step above a quarter turn and is
        // reduced before each use, so label 0 sits at 90 degrees. Four labels give 90, 0, -90 and
        // -180 degrees.
        double step = 2 * Math.PI / tickLabelItems.size();
        double ctr_x = getWidth5() / 2.0;
        double ctr_y = getHeight5() / 2.0;
        double ln_angle = 1 * Math.PI / 2 + step;
        double rx = getWidth5() / 2 + getLabelGap() / 2.0F;

        for (int i = 0; i < tickLabelItems.size(); i++) {
            ln_angle -= step;

            double ox = ctr_x + rx * MathUtils.cos(ln_angle);
            double oy = ctr_y - rx * MathUtils.sin(ln_angle);
            double angle = ln_angle / Math.PI * 180.0;

            // Labels on the left half end at their anchor, labels at the top or bottom are centred
            // on it, and all others start at it.
            if (angle > -270 && angle < -90) // left
            {
                ox -= tickLabelItems.get_Item(
                        i).getWidth5();
            } else if (angle == -270 || angle == 90 || angle == -90) {
                ox -= tickLabelItems.get_Item(
                        i).getWidth5() / 2;
            }

            // The top label sits above its anchor, the bottom one at -90 hangs below it, and the
            // rest are centred vertically.
            if (angle == -270 || angle == 90) // top
            {
                oy -= tickLabelItems.get_Item(
                        i).getHeight5();
            } else if (angle != -90) // middle
            {
                oy -= tickLabelItems.get_Item(
                        i).getHeight5() / 2;
            }

            tickLabelItems.get_Item(i).setOffsetX((float) ox);
            tickLabelItems.get_Item(i).setOffsetY((float) oy);
        }

        for (ShapeNode item : getChildren()) {
            item.markDirty();
        }
    }

    /**
     * Asks the grandparent ChartAreaLayout for its default bounds at the chart's plot size.
     * Returns a quarter of that width and the full height, converted through convertSize.
     */
    protected final SizeF getCenterPoint(LayoutSize parentSize) {
        ChartAreaLayout parent = Operators.tryCast(getParent().getParent(), ChartAreaLayout.class);
        BoundingBox box = parent.defaultBounds(new LayoutSize(
                getAxis().getChartContext().getPlotWidth(),
                getAxis().getChartContext().getPlotHeight()));

        return convertSize(new LayoutSize(box.getWidth() * 0.25f, box.getHeight()));
    }

    @Override
    protected void updatePlacement() {
        throw new InvalidOperationException2("Opeartion is not supported by radar axis");
    }

    /**
     * A hidden axis reports a zero vector. Otherwise this returns the first tick label's size,
     * which needs at least one label.
     */
    @Override
    public SizeF getLabelPositionVector() {
        if (!isVisible2()) {
            return new SizeF(0, 0);
        } else {
            return (new SizeF(tickLabelItems.get_Item(0)
                    .getWidth5(), tickLabelItems.get_Item(0)
                    .getHeight5()));
        }
    }

    @Override
    float scaleAngle(double angle) {
        throw new InvalidOperationException2("Opeartion is not supported by radar axis");
    }

    @Override
    protected void resetLayout(LayoutSize size) {
        throw new InvalidOperationException2("Opeartion is not supported by radar axis");
    }

    @Override
    protected LayoutSize adjustPosition(LayoutSize size) {
        throw new InvalidOperationException2("Opeartion is not supported by radar axis");
    }
}
