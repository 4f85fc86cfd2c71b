/*
 * Sizes and draws a single tick mark as a layout node for an axis label layout. The constructor
 * records the source layout, the choice between major and minor tick length, and whether the
 * source is one of four layout types. onBeginLayout sizes the node from those flags and the axis
 * format's rotation offset. onPending then draws the line from the node's absolute position.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;

class ShapeOperation
    extends ShapeNode {
    private AxisLabelLayoutBase source;
    private boolean reversed;
    private boolean matchesTypes;

    /**
     * Creates the node for the given axis layout.
     *
     * @param source    source layout whose axis is drawn
     * @param reversed  whether majorTickLength is used instead of minorTickLength
     */
    public ShapeOperation(AxisLabelLayoutBase source, boolean reversed) {
        // True for the four listed layout classes; it makes the tick horizontal, with its length
        // along the width, while for any other source the length goes along the height.
        this.matchesTypes = TypeHelper.isInstance(source, StackedBarLayout.class)
            || TypeHelper.isInstance(source, ValueAxisLayout2.class)
            || TypeHelper.isInstance(source, CategoryAxisLayout2.class)
            || TypeHelper.isInstance(source, ValueAxisLayout3.class);
        this.source = source;
        this.reversed = reversed;
    }

    @Override
    protected void onBeginLayout(PointF absolutePosition) {
        // Example: reversed false with a CategoryAxisLayout2 source gives width =
        // minorTickLength(offset) and height 1, a horizontal line one unit thick.
        if (this.reversed) {
            if (this.matchesTypes) {
                this.setWidth(AxisRenderer.majorTickLength(this.source.getAxis().getFormat().getRotationOffset()));
                this.setHeight(1.0f);
            } else {
                this.setWidth(1.0f);
                this.setHeight(AxisRenderer.majorTickLength(this.source.getAxis().getFormat().getRotationOffset()));
            }
        } else if (this.matchesTypes) {
            this.setWidth(AxisRenderer.minorTickLength(this.source.getAxis().getFormat().getRotationOffset()));
            this.setHeight(1.0f);
        } else {
            this.setWidth(1.0f);
            this.setHeight(AxisRenderer.minorTickLength(this.source.getAxis().getFormat().getRotationOffset()));
        }
    }

    @Override
    protected void onPending() {
        // The line runs along x for the four matched types and along y otherwise, matching the
        // dimension that onBeginLayout set to the tick length.
        if (this.matchesTypes) {
            this.source.getAxis().drawLine(this.absoluteX(), this.absoluteY(), this.absoluteX() + this.getWidth5(), this.absoluteY());
        } else {
            this.source.getAxis().drawLine(this.absoluteX(), this.absoluteY(), this.absoluteX(), this.absoluteY() + this.getHeight5());
        }
    }

    /**
     * Reports the reversed flag given to the constructor.
     */
    public final boolean markMeasured() {
        return this.reversed;
    }

    @Override
    protected void applyBounds(PointF position) {}
}
