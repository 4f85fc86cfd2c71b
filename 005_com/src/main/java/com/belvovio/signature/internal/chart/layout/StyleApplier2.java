package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.common.TypeHelper;

/// <summary>
/// Special version of <see cref="ShapeNode"/> that sets the axis line of its owner.
/// </summary>
class StyleApplier2 extends ShapeNode {
    /// <summary>
    /// Owner whose axis line is set.
    /// </summary>
    private AxisLabelLayoutBase target;

    /// <summary>
    /// Creates a new applier.
    /// </summary>
    StyleApplier2(AxisLabelLayoutBase ax) {
        target = ax;
    }

    /// <summary>
    /// Takes its size from the available space at the start.
    /// </summary>
    @Override
    protected void onBeginLayout(PointF availableSpace) {
        // The node fills all the space it is offered.
        setWidth(availableSpace.getX());
        setHeight(availableSpace.getY());
    }

    @Override
    protected void onPending() {
        // For these four layout types the axis line runs horizontally along the top edge. For any
        // other type it runs vertically down the left edge.
        if(TypeHelper.isInstanceOf(target, StackedBarLayout.class) || TypeHelper.isInstanceOf(target, ValueAxisLayout2.class) || TypeHelper.isInstanceOf(target, CategoryAxisLayout2.class) || TypeHelper.isInstanceOf(target, ValueAxisLayout3.class)) {
            target.getAxis().setLine(absoluteX(), absoluteY(), absoluteX() + getWidth5(), absoluteY());
        } else {
            target.getAxis().setLine(absoluteX(), absoluteY(), absoluteX(), absoluteY() + getHeight5());
        }
    }

    @Override
    protected void applyBounds(PointF location) {
    }
}
