/*
 * Lays out an axis's tick marks as a one-unit strip containing one ShapeOperation child per tick.
 * Major ticks sit at the axis X values and minor ticks at its Y values; either set is skipped when
 * its tick mark type is 2. Along the axis, each tick is placed at its value. Across the axis,
 * tickOffset places it according to the tick type, plot order reversal and crossing type.
 * onPending then writes the strip back into the axis bounds as a zero-thickness line.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;

/**
 * Layout tick marks.
 */
class OdpTickMarkRenderer extends ShapeNode {

    protected AxisLabelLayoutBase axis;

    OdpTickMarkRenderer(AxisLabelLayoutBase axis) {
        this.axis = axis;

        // Visibility is decided once here; later changes to tick visibility are not picked up.
        if (!this.axis.getAxis().getTickMarks().isVisible())
            setVisible(false);

    }

    @Override
    public int layer() {
        return 3;
    }

    @Override
    protected void onBeginLayout(PointF gp) {
        // Clearing first keeps repeated layout passes from piling up duplicate ticks.
        clearChildren();
        // With category labels the strip is vertical (width 1, height gp.y); otherwise it is
        // horizontal (width gp.x, height 1).
        setWidth(axis.hasCategoryLabels() ? 1 : gp.getX());
        setHeight(axis.hasCategoryLabels() ? gp.getY() : 1);
    }

    @Override
    protected void onLayout(PointF gp) {
        // Layout major tick marks
        if (getAxis().getAxis().getTickMarks().getMajorTickMark() != 2) {
            GenericList values = axis.getXValues();
            for (int i = 0; i < values.size(); i++) {
                // The boolean marks a major tick; tickOffset reads it back through markMeasured to
                // choose the major or minor tick type.
                ShapeOperation t = new ShapeOperation(getAxis(), true);
                t.layout(gp);
                if (axis.hasCategoryLabels()) {
                    // On a category-label axis the value runs along Y and the offset across X;
                    // otherwise the roles swap.
                    t.setOffsetX(tickOffset(t));
                    t.setOffsetY((Float) values.get_Item(i));
                } else {
                    t.setOffsetX((Float) values.get_Item(i));
                    t.setOffsetY(tickOffset(t));
                }

                addChild(t);
            }
        }

        // Layout minor tick marks
        if (getAxis().getAxis().getTickMarks().getMinorTickMark() != 2) {
            GenericList values = axis.getYValues();
            for (int i = 0; i < values.size(); i++) {
                ShapeOperation t = new ShapeOperation(getAxis(), false);
                t.layout(gp);
                if (axis.hasCategoryLabels()) {
                    t.setOffsetX(tickOffset(t));
                    t.setOffsetY((Float) values.get_Item(i));
                } else {
                    t.setOffsetX((Float) values.get_Item(i));
                    t.setOffsetY(tickOffset(t));
                }

                addChild(t);
            }
        }

        for (ShapeNode t : getChildren())
            t.markDirty();
    }

    protected final float tickOffset(ShapeOperation t) {
        float offset;

        boolean isMajor = t.markMeasured();
        int tickMark = isMajor
                ? axis.getAxis().getTickMarks().getMajorTickMark()
                : axis.getAxis().getTickMarks().getMinorTickMark();

        boolean crossStart = false;
        boolean crossEnd = false;

        boolean[] crossStartHolder = {crossStart};
        boolean[] crossEndHolder = {crossEnd};
        computeCrossing(tickMark, crossStartHolder, crossEndHolder);
        crossStart = crossStartHolder[0];
        crossEnd = crossEndHolder[0];

        float size = axis.hasCategoryLabels() ? t.getWidth5() : t.getHeight5();
        // Type 0 centers the tick: size 10 gives -5. Crossing at the end shifts by -size on a
        // category-label axis and by 0 otherwise, and crossing at the start does the reverse. With
        // neither flag set the offset is 0.
        if (tickMark == 0) {
            offset = -size / 2;
        } else if (crossEnd) {
            offset = axis.hasCategoryLabels() ? -size : 0;
        } else if (crossStart) {
            offset = axis.hasCategoryLabels() ? 0 : -size;
        } else {
            offset = 0;
        }

        return offset;
    }

    private void computeCrossing(int tickMark, boolean[] crossStart, boolean[] crossEnd) {
        // Both flags start false, and types other than 1 and 3 leave them so. Type 1 crosses at
        // the start and type 3 at the end, and reversed plot order swaps these. Crossing type 1
        // inverts the default: type 1, not reversed, gives start false and end true.
        boolean plotOrderReversed = getAxis().getParent2().getAxis().getTickMarks().isPlotOrderReversed();

        switch (tickMark) {
            case 1:
                crossStart[0] = true;

                if (plotOrderReversed) {
                    crossStart[0] = false;
                    crossEnd[0] = true;
                }

                if (getAxis().getParent2().getAxis().getTickMarks().getCrossType() == 1) {
                    crossStart[0] = plotOrderReversed;
                    crossEnd[0] = !plotOrderReversed;
                }

                break;
            case 3:
                crossEnd[0] = true;


                if (plotOrderReversed) {
                    crossEnd[0] = false;
                    crossStart[0] = true;
                }


                if (getAxis().getParent2().getAxis().getTickMarks().getCrossType() == 1) {
                    crossStart[0] = !plotOrderReversed;
                    crossEnd[0] = plotOrderReversed;
                }
                break;
        }
    }

    @Override
    protected void applyBounds(PointF gp) {
        // Do nothing
    }

    @Override
    protected void onPending() {
        // The axis receives a zero-width vertical line from absoluteY to absoluteY plus height, or
        // a zero-height horizontal line spanning the width.
        if (axis.hasCategoryLabels()) {
            axis.getAxis().setBounds(
                    absoluteX(),
                    absoluteY(),
                    absoluteX(),
                    absoluteY() + getHeight5());
        } else {
            axis.getAxis().setBounds(
                    absoluteX(),
                    absoluteY(),
                    absoluteX() + getWidth5(),
                    absoluteY());
        }
    }

    public final AxisLabelLayoutBase getAxis() {
        return axis;
    }
}
