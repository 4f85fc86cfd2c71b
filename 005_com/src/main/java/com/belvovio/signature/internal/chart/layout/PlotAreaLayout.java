/*
 * Lays out a chart's plot area: it builds axis, tick-label, title, title-label, trendline and
 * data-table child nodes from the chart's series, sizes them, then positions them. The constructor
 * creates the children from the series types, and only for axes that exist. onBeginLayout lays out
 * title labels and trendlines first, then the axes in standard or data-table mode, and sets this
 * node's width and height. onLayout then assigns every child's offset from per-side spacing that
 * the getTotalSpace family derives from those sizes, so it relies on the sizes produced in
 * onBeginLayout. All state is in the axis, label, title and trendline fields, which are shared by
 * both passes.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.core.charts.layout.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.charts.layout.ms.System.Disposable;
import com.belvovio.signature.internal.core.charts.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.charts.layout.ms.System.MathUtils;
import java.util.Iterator;

/**
 * Sides are passed as int codes throughout: 0 bottom, 1 left, 2 right, 3 top, as the inline
 * comments at the call sites mark them. getLabelPlacement(), applyTextFormatting() and the axes'
 * markMeasured() results are compared against these same codes.
 */
class PlotAreaLayout extends ShapeNode {

    /**
     * Gap added after each axis title in getTitleSpacing; when a primary and a secondary title
     * share one side, largeSpacing minus smallSpacing is added too, so the pair gets 2 + 2 + (8 −
     * 2) = 10 units of spacing in total.
     */
    private float smallSpacing = 2;
    private float largeSpacing = 8;

    /**
     * Package-level accessors for the layouts built in createAxes; each returns null when no
     * series needed that axis.
     */
    final AxisLabelLayoutBase getPrimaryCategoryAxis() {
        return primaryCategoryAxis;
    }

    final AxisLabelLayoutBase getPrimaryValueAxis() {
        return primaryValueAxis;
    }

    final AxisLabelLayoutBase getSecondaryCategoryAxis() {
        return secondaryCategoryAxis;
    }

    final AxisLabelLayoutBase getSecondaryValueAxis() {
        return secondaryValueAxis;
    }

    final AxisLabelLayoutBase getLineSeriesGroup() {
        return lineSeriesGroup;
    }

    final AxisLabelLayoutBase getPrimaryLineAxis() {
        return primaryLineAxis;
    }

    final AxisLabelLayoutBase getSecondaryLineAxis() {
        return secondaryLineAxis;
    }

    /**
     * Creation order matters: axes come first, because title items, title labels and trendlines
     * are only created for axes that exist, and the data table is built against an axis that must
     * already be set.
     */
    public PlotAreaLayout(ChartAreaLayout chartContext) {
        this.chartContext = chartContext;

        createAxes(this.chartContext.getSource());
        createAxisTitles();
        createAxisTitleLabels();
        createTrendlines();
        // This branch reads the first series' type, so a chart with a data table needs at least
        // one series here.
        if (this.chartContext.getSource().getChart().hasDataTable()) {
            // The data table is aligned to the value axis for category type 3, otherwise to the category axis
            if (ChartTypes.getCategory(((ChartSeries) this.chartContext.getSource().getAllSeries().get_Item(0)).getSeriesModel().getType()) == 3) {
                dataTableLayout = new ChartSeriesLayout(this.chartContext.getSource().getDataTable(), primaryValueAxis);
            } else {
                dataTableLayout = new ChartSeriesLayout(this.chartContext.getSource().getDataTable(), primaryCategoryAxis);
            }

            // Added after all axis, title, title-label and trendline children.
            addChild(dataTableLayout);
        }
    }

    /**
     * Category-side slot, placed with placeAxisY so it uses up height. For category type 3 and 4
     * series, createAxes fills it with a layout from createValueAxis, so the field names the slot,
     * not the kind of layout.
     */
    private AxisLabelLayoutBase primaryCategoryAxis;

    /**
     * Value-side slot, placed with placeAxisX so it uses up width; for category type 3 series it
     * holds a layout from createCategoryAxis built on the category axis model.
     */
    private AxisLabelLayoutBase primaryValueAxis;

    private AxisLabelLayoutBase secondaryCategoryAxis;

    private AxisLabelLayoutBase secondaryValueAxis;

    /**
     * One RadarAxis shared by every category type 2 series and built from the primary category
     * axis model; both line axes are parented to it and sized from its getWidth5/getHeight5.
     */
    private AxisLabelLayoutBase lineSeriesGroup;

    private AxisLabelLayoutBase primaryLineAxis;

    private AxisLabelLayoutBase secondaryLineAxis;

    /**
     * Assigned a RadarPointsLayout in createAxes; each line axis and its labels are created in the
     * same branch, so they are null or non-null together.
     */
    private OdpTickMarkRenderer primaryLineLabels;

    private OdpTickMarkRenderer secondaryLineLabels;

    /**
     * Tick-label renderer created in the same branch as its axis; wherever an axis is laid out,
     * its labels are laid out right after it.
     */
    private OdpTickMarkRenderer primaryCategoryLabels;

    private OdpTickMarkRenderer primaryValueLabels;

    private OdpTickMarkRenderer secondaryCategoryLabels;

    private OdpTickMarkRenderer secondaryValueLabels;

    /**
     * One title item per existing axis, made in createAxisTitles; sized in resetLayout from axis
     * sizes and positioned in layoutAxisTitles.
     */
    private AxisTitleItem primaryValueTitle;

    private AxisTitleItem secondaryValueTitle;

    private AxisTitleItem primaryCategoryTitle;

    private AxisTitleItem secondaryCategoryTitle;

    private AxisTitleItem primaryLineTitle;

    private AxisTitleItem secondaryLineTitle;

    /**
     * Created only for axes whose model has a title. Their sizes feed getTitleSpacing, and
     * applyTextFormatting() on them is read as the side they occupy.
     */
    private ShapeLayoutBehavior categoryAxisTitleLabel;

    private ShapeLayoutBehavior valueAxisTitleLabel;

    private ShapeLayoutBehavior secondaryCategoryTitleLabel;

    private ShapeLayoutBehavior secondaryValueTitleLabel;

    /**
     * Created only when the axis model's trendline is enabled. Their sizes feed getTrendlineSpace,
     * and adjustForTitles ignores any axis that has one.
     */
    private ShapeTextRenderer primaryValueTrendline;

    private ShapeTextRenderer secondaryValueTrendline;

    private ShapeTextRenderer primaryCategoryTrendline;

    private ShapeTextRenderer secondaryCategoryTrendline;

    /**
     * Supplies the chart model, the series and bounds resolution; set once in the constructor.
     */
    private ChartAreaLayout chartContext;

    /**
     * Non-null only when the chart has a data table. Its getHeight5() is subtracted from inner
     * heights, and the float from isEffectivelyVisible() acts as a minimum extent on the left
     * side.
     */
    private ChartSeriesLayout dataTableLayout;

    /**
     * Moves the incoming box by 6 for each flag raised by axes that have tick labels but no title
     * or trendline. Worked example: bounds getX 400, getY 300, getCenterX 10, getCenterY 20,
     * primary value labels at placement 1 and primary category labels at placement 0, no data
     * table: w and h are set, top becomes 306, left 406 and x1 4, giving (406, 306, 4, 20).
     */
    final BoundingBox adjustForTitles(BoundingBox bounds) {
        int x = 0;
        int y = 0;
        int w = 0;
        int h = 0;
        // The single step size; every adjustment below is exactly this value.
        float estimatedSpacing = 6;

        // The four values read here are the ones shifted below and rebuilt into the returned box
        // in the same argument order.
        float left = bounds.getX(), top = bounds.getY(), x1 = bounds.getCenterX(), y1 = bounds.getCenterY();

        // Value axis labels
        if (primaryValueAxis != null && !primaryValueAxis.getAxis().getAxis().hasTitle() && primaryValueTrendline == null &&
                primaryValueAxis.getLabelPositionVector().getWidth() > 0) {
            // Placement 1 raises w and placement 2 raises x. With a data table, w is cleared again
            // when 6 plus the table's isEffectivelyVisible() value exceeds the axis width, e.g. 6
            // + 30 = 36 > 32 clears it.
            if (primaryValueAxis.getLabelPlacement() == 1) {
                w = 1;
                if (dataTableLayout != null) {
                    float s = estimatedSpacing + dataTableLayout.isEffectivelyVisible();
                    if (s > primaryValueAxis.getWidth5()) {
                        w = 0;
                    }
                }
            }
            if (primaryValueAxis.getLabelPlacement() == 2) {
                x = 1;
            }
        }
        // Same test for the secondary value axis. Its own data-table check can reset w to 0 even
        // after the primary axis has set it.
        if (secondaryValueAxis != null && !secondaryValueAxis.getAxis().getAxis().hasTitle() &&
                secondaryValueTrendline == null && secondaryValueAxis.getLabelPositionVector().getWidth() > 0) {
            if (secondaryValueAxis.getLabelPlacement() == 1) {
                w = 1;
                if (dataTableLayout != null) {
                    float s = estimatedSpacing + dataTableLayout.isEffectivelyVisible();
                    if (s > secondaryValueAxis.getWidth5()) {
                        w = 0;
                    }
                }
            }
            if (secondaryValueAxis.getLabelPlacement() == 2) {
                x = 1;
            }
        }

        // Category axis labels
        if (primaryCategoryAxis != null && !primaryCategoryAxis.getAxis().getAxis().hasTitle() &&
                primaryCategoryTrendline == null && primaryCategoryAxis.getLabelPositionVector().getHeight() > 0) {
            if (primaryCategoryAxis.getLabelPlacement() == 3) {
                y = 1;
            }
            if (primaryCategoryAxis.getLabelPlacement() == 0) {
                h = 1;
            }
        }
        if (secondaryCategoryAxis != null && !secondaryCategoryAxis.getAxis().getAxis().hasTitle() &&
                secondaryCategoryTrendline == null && secondaryCategoryAxis.getLabelPositionVector().getHeight() > 0) {
            if (secondaryCategoryAxis.getLabelPlacement() == 3) {
                y = 1;
            }
            if (secondaryCategoryAxis.getLabelPlacement() == 0) {
                h = 1;
            }
        }

        // A data table always raises h, whatever the category axes set.
        if (chartContext.getSource().getChart().hasDataTable()) {
            h = 1;
        }

        // y and w move the start coordinate and also reduce the second one; h and x only move the
        // start.
        if (y != 0) {
            top += estimatedSpacing;
            y1 -= estimatedSpacing;
        }

        if (h != 0) {
            top += estimatedSpacing;
        }

        if (w != 0) {
            left += estimatedSpacing;
            x1 -= estimatedSpacing;
        }

        if (x != 0) {
            left += estimatedSpacing;
        }

        // With a data table and no w, the left edge moves back by 6 and x1 grows by 6.
        if (w == 0) {
            if (chartContext.getSource().getChart().hasDataTable()) {
                left -= estimatedSpacing;
                x1 += estimatedSpacing;
            }
        }

        return new BoundingBox(left, top, x1, y1);
    }

    /**
     * First pass: sizes every child and this node. Title labels and trendlines are laid out first,
     * then the axes. The data table follows. This node's width and height are then set by one of
     * three modes: automatic location, manual location without data table layout, or manual
     * location with data table layout. resetLayout runs last.
     */
    @Override
    protected void onBeginLayout(PointF available) {
        boolean autocalculateLocation = TypeHelper.cast(chartContext.getSource().getChart().getBounds(), ShapeAnchor2.class).isLocationAutocalculated();
        // The cast requires available to be a BoundingBox; any other PointF throws a
        // ClassCastException.
        BoundingBox bound = (BoundingBox) available;
        // Title labels and trendlines must have sizes before the axes are laid out, because
        // layoutAxesStandard subtracts getTitleSpacing and the later spacing sums read
        // getTrendlineSpace.
        applyAxisTitleBounds(bound);
        applyTrendlineBounds(available);

        // Only a manual location combined with data table layout takes the data-table path; every
        // other case uses the standard layout.
        if (autocalculateLocation || !chartContext.getSource().getChart().isDataTableLayout()) {
            this.layoutAxesStandard(bound);
        } else {
            this.layoutAxesWithDataTable(bound);
        }

        // The data table gets the full available size and is laid out after the axes.
        if (dataTableLayout != null) {
            dataTableLayout.layout(available);
        }

        // Automatic location: the axes are measured against the box from adjustForTitles, and this
        // node takes that box's getX and getY as its width and height.
        if (autocalculateLocation) {
            BoundingBox minBounds = (autocalculateLocation) ? adjustForTitles((BoundingBox) available) : bound;
            measure(minBounds);

            measure(minBounds);

            setWidth(minBounds.getX());
            setHeight(minBounds.getY());
        } else if (!chartContext.getSource().getChart().isDataTableLayout()) {
            // Manual location without data table layout: the size is the available size plus title
            // spacing on both opposite sides, e.g. 400 + 20 left + 0 right = 420 wide.
            measure(available);

            setWidth(available.getX() + getTitleSpacing(1 /* left */) + getTitleSpacing(2 /* right */));
            setHeight(available.getY() + getTitleSpacing(3 /* top */) + getTitleSpacing(0 /* bottom */));
        } else {
            // Manual location with data table layout: the axes are laid out again, and the size is
            // the chart's resolved bounds plus total space on both opposite sides, e.g. resolved
            // 300 × 200 with left 40, right 0, top 10 and bottom 25 gives 340 × 235.
            this.layoutAxesWithDataTable(bound);

            com.belvovio.signature.internal.core.charts.layout.impl.codec.PointF location = new com.belvovio.signature.internal.core.charts.layout.impl.codec.PointF();
            SizeF size = new SizeF();
            com.belvovio.signature.internal.core.charts.layout.impl.codec.PointF[] tempRef_location = {location};
            SizeF[] tempRef_size = {size};
            // resolveBounds writes its results through the one-element arrays; copyTo moves them
            // back into location and size.
            chartContext.resolveBounds(chartContext.getSource().getChart().getBounds(), tempRef_location, tempRef_size);
            tempRef_location[0].copyTo(location);
            tempRef_size[0].copyTo(size);
            this.setWidth(size.getWidth() + getTotalSpace(1) + getTotalSpace(2));
            this.setHeight(size.getHeight() + getTotalSpace(3) + getTotalSpace(0));

        }

        // Runs after all axes have sizes, because each title item is sized from its axis.
        resetLayout(available);

    }

    /**
     * Sizes the title items. Value titles get the width of the axis's getParent2() and the axis's
     * own height; category titles get the axis's own width and the getParent2() height. A title
     * item exists only for an existing axis, so the axis dereferences here find a layout.
     */
    private void resetLayout(PointF available) {
        // You still need to layout the titles within the context of the axis
        // Value titles are relative to the Value Axis itself
        if (primaryValueTitle != null) {
            primaryValueTitle.layout(new PointF(primaryValueAxis.getParent2().getWidth5(), primaryValueAxis.getHeight5()));
        }

        // Category titles are relative to the Category axis
        if (primaryCategoryTitle != null) {
            primaryCategoryTitle.layout(new PointF(primaryCategoryAxis.getWidth5(), primaryCategoryAxis.getParent2().getHeight5()));
        }

        if (secondaryCategoryTitle != null) {
            secondaryCategoryTitle.layout(new PointF(secondaryCategoryAxis.getWidth5(), secondaryCategoryAxis.getParent2().getHeight5()));
        }

        if (secondaryValueTitle != null) {
            secondaryValueTitle.layout(new PointF(secondaryValueAxis.getParent2().getWidth5(), secondaryValueAxis.getHeight5()));
        }

        // Both line titles share one PointF holding the whole line series group's size.
        if (lineSeriesGroup != null) {
            PointF pos = new PointF(lineSeriesGroup.getWidth5(), lineSeriesGroup.getHeight5());
            if (primaryLineTitle != null) {
                primaryLineTitle.layout(pos);
            }
            if (secondaryLineTitle != null) {
                secondaryLineTitle.layout(pos);
            }
        }
    }

    /**
     * Left empty; every offset in this layout is assigned by onLayout and the methods it calls.
     */
    @Override
    protected void applyBounds(PointF available) {
        // No action
    }

    /**
     * Computes the node size minus total space on all four sides and minus the data table height,
     * e.g. 500 − 40 − 10 = 450 wide and 400 − 10 − 30 − 60 = 300 high. When a line series group
     * exists, its own size is returned in place of this result.
     */
    final PointF getInnerBounds() {
        float w = getWidth5() - getTotalSpace(1 /* left */) - getTotalSpace(2 /* right */);
        float h = getHeight5() - getTotalSpace(3 /* top */) - getTotalSpace(0 /* bottom */);

        // Adjust height for data table
        if (dataTableLayout != null) {
            h -= dataTableLayout.getHeight5();
        }

        if (lineSeriesGroup != null) {
            return new PointF(lineSeriesGroup.getWidth5(), lineSeriesGroup.getHeight5());
        } else {
            return new PointF(w, h);
        }
    }

    /**
     * Data-table mode: each axis gets the chart's resolved width or height rather than a reduced
     * one. Category axes receive (resolved width, incoming y), and value axes receive (an x
     * position, resolved height). The line series group receives the resolved size, and each line
     * axis is then laid out from the group.
     */
    private void layoutAxesWithDataTable(BoundingBox bounds) {
        float x = bounds.getX(), y = bounds.getY();

        com.belvovio.signature.internal.core.charts.layout.impl.codec.PointF origin = new com.belvovio.signature.internal.core.charts.layout.impl.codec.PointF();
        SizeF size = new SizeF();
        com.belvovio.signature.internal.core.charts.layout.impl.codec.PointF[] tempRef_origin = {origin};
        SizeF[] tempRef_size = {size};
        chartContext.resolveBounds(chartContext.getSource().getChart().getBounds(), tempRef_origin, tempRef_size);
        tempRef_origin[0].copyTo(origin);
        tempRef_size[0].copyTo(size);
        // fitsWithin on the chart bounds decides whether value-axis x positions come from the
        // resolved origin or from the incoming bounds.
        final boolean manualLayout = chartContext.fitsWithin(chartContext.getSource().getChart().getBounds());
        float availableWidth = size.getWidth();
        float availableHeight = size.getHeight();

        // Reads the first series of the chart data. For category type 3 the category axis is laid
        // out first, because the value axis's x adds that axis's label height.
        if (ChartTypes.getCategory(chartContext.getSource().getChart().getData().getSeries().getItem(0).getType()) == 3) {
            if (primaryCategoryAxis != null) {
                primaryCategoryAxis.layout(new PointF(availableWidth, y));
                primaryCategoryLabels.layout(new PointF(availableWidth, y));
            }
            if (primaryValueAxis != null) {
                float axisX = (manualLayout) ? origin.getX() : x;
                if (primaryCategoryAxis != null) {
                    axisX += primaryCategoryAxis.getLabelHeight();
                }

                // markMeasured() of 1 (left) puts the axis at axisX. Otherwise, in manual layout,
                // x is the chart context's getHeight() minus (origin x + width), e.g. 600 − (50 +
                // 400) = 150; without manual layout it is the incoming x.
                if (getPrimaryValueAxis().markMeasured() == 1) {
                    primaryValueAxis.layout(new PointF(axisX, availableHeight));
                } else {
                    primaryValueAxis.layout(new PointF((manualLayout)
                            ? primaryValueAxis.getAxis().getChartContext().getHeight() - (origin.getX() + availableWidth)
                            : x, availableHeight));
                }
                // The labels take the incoming x, not axisX.
                primaryValueLabels.layout(new PointF(x, availableHeight));
            }
        } else {
            if (primaryValueAxis != null) {
                primaryValueAxis.layout(new PointF(x, availableHeight));
                primaryValueLabels.layout(new PointF(x, availableHeight));
            }
            if (primaryCategoryAxis != null) {
                primaryCategoryAxis.layout(new PointF(availableWidth, y));
                primaryCategoryLabels.layout(new PointF(availableWidth, y));
            }
        }
        if (secondaryCategoryAxis != null) {
            secondaryCategoryAxis.layout(new PointF(availableWidth, y));
            secondaryCategoryLabels.layout(new PointF(availableWidth, y));
        }
        if (secondaryValueAxis != null) {
            secondaryValueAxis.layout(new PointF(x, availableHeight));
            secondaryValueLabels.layout(new PointF(x, availableHeight));
        }

        if (lineSeriesGroup != null) {
            lineSeriesGroup.layout(new PointF(availableWidth, availableHeight));
        }

        // Line axes get half the group's height and their labels the full height. lineSeriesGroup
        // is non-null here, because createAxes creates it in every branch that creates a line
        // axis.
        if (primaryLineAxis != null) {
            primaryLineAxis.layout(new PointF(lineSeriesGroup.getWidth5(), lineSeriesGroup.getHeight5() / 2));
            primaryLineLabels.layout(new PointF(lineSeriesGroup.getWidth5(), lineSeriesGroup.getHeight5()));
        }
        if (secondaryLineAxis != null) {
            secondaryLineAxis.layout(new PointF(lineSeriesGroup.getWidth5(), lineSeriesGroup.getHeight5() / 2));
            secondaryLineLabels.layout(new PointF(lineSeriesGroup.getWidth5(), lineSeriesGroup.getHeight5()));
        }
    }

    /**
     * Standard mode: each axis is laid out with the space left after the ones before it. For
     * example, bounds 500 × 400 with title spacing 20 left, 0 right, 0 top and 15 bottom start at
     * 480 × 385. A value axis 40 wide leaves 440 for the category axes, and a category axis 30
     * high then leaves 355.
     */
    private void layoutAxesStandard(BoundingBox bounds) {
        float availableWidth;
        float availableHeight;

        availableWidth = bounds.getX() - getTitleSpacing(1 /* left */) - getTitleSpacing(2
        /* right */);
        availableHeight = bounds.getY() - getTitleSpacing(3 /* top */) - getTitleSpacing(0 /* bottom */);

        // AutoScaleAxis layouts are placed before the others and so see the most room; the
        // remaining axes get what is left.
        if (TypeHelper.isType(primaryValueAxis, AutoScaleAxis.class)) {
            availableWidth = placeAxisX(primaryValueAxis, primaryValueLabels, availableWidth, availableHeight);
        }
        if (TypeHelper.isType(secondaryValueAxis, AutoScaleAxis.class)) {
            availableWidth = this.placeAxisX(secondaryValueAxis, secondaryValueLabels, availableWidth, availableHeight);
        }
        if (TypeHelper.isType(primaryCategoryAxis, AutoScaleAxis.class)) {
            availableHeight = this.placeAxisY(primaryCategoryAxis, primaryCategoryLabels, availableWidth, availableHeight);
        }
        if (TypeHelper.isType(secondaryCategoryAxis, AutoScaleAxis.class)) {
            availableHeight = this.placeAxisY(secondaryCategoryAxis, secondaryCategoryLabels, availableWidth,
                    availableHeight);
        }
        // Non-auto axes are placed here; the explicit null checks keep absent axes out of this
        // branch.
        if (primaryValueAxis != null && !TypeHelper.isType(primaryValueAxis, AutoScaleAxis.class)) {
            availableWidth = placeAxisX(primaryValueAxis, primaryValueLabels, availableWidth, availableHeight);
        }
        if (secondaryValueAxis != null && !TypeHelper.isType(secondaryValueAxis, AutoScaleAxis.class)) {
            availableWidth = placeAxisX(secondaryValueAxis, secondaryValueLabels, availableWidth, availableHeight);
        }
        if (primaryCategoryAxis != null && !TypeHelper.isType(primaryCategoryAxis, AutoScaleAxis.class)) {
            availableHeight = this.placeAxisY(primaryCategoryAxis, primaryCategoryLabels, availableWidth, availableHeight);
        }
        // The height left after the last category axis is not used again, so the return value is
        // dropped.
        if (secondaryCategoryAxis != null && !TypeHelper.isType(secondaryCategoryAxis, AutoScaleAxis.class)) {
            this.placeAxisY(secondaryCategoryAxis, secondaryCategoryLabels, availableWidth,
                    availableHeight);
        }

        // The line series group is given the full bounds, not the reduced width and height.
        invokeLayout(bounds);
    }

    /**
     * Lays out an axis and its labels with the same size and returns the width left beside it,
     * e.g. 440 − 40 = 400.
     */
    private float placeAxisX(AxisLabelLayoutBase axis, OdpTickMarkRenderer labels, float availableWidth,
                             float availableHeight) {
        axis.layout(new PointF(availableWidth, availableHeight));
        labels.layout(new PointF(availableWidth, availableHeight));

        return availableWidth - axis.getWidth5();
    }

    /**
     * Same as placeAxisX, but returns the height left, e.g. 385 − 30 = 355.
     */
    private float placeAxisY(AxisLabelLayoutBase axis, OdpTickMarkRenderer labels, float availableWidth,
                             float availableHeight) {
        axis.layout(new PointF(availableWidth, availableHeight));
        labels.layout(new PointF(availableWidth, availableHeight));
        return availableHeight - axis.getHeight5();
    }

    /**
     * The group is laid out first because the line axes and their labels take their sizes from its
     * getWidth5/getHeight5.
     */
    private void invokeLayout(PointF available) {
        if (lineSeriesGroup != null) {

            lineSeriesGroup.layout(available);
        }
        if (primaryLineAxis != null) {
            primaryLineAxis.layout(new PointF(lineSeriesGroup.getWidth5(), lineSeriesGroup.getHeight5() / 2));
            primaryLineLabels.layout(new PointF(lineSeriesGroup.getWidth5(), lineSeriesGroup.getHeight5()));
        }
        if (secondaryLineAxis != null) {
            secondaryLineAxis.layout(new PointF(lineSeriesGroup.getWidth5(), lineSeriesGroup.getHeight5() / 2));
            secondaryLineLabels.layout(new PointF(lineSeriesGroup.getWidth5(), lineSeriesGroup.getHeight5()));
        }
    }

    /**
     * Minimum extent of one side, taken from the axes' labelOffsetX/labelOffsetY. Bottom and top
     * read the value axes, while left and right read the category axes. An unknown side code
     * leaves both bases at 0.
     */
    private float getAxisExtentBase(int type) {
        float primaryBase = 0, secondaryBase = 0;
        switch (type) {
            case 0 /* bottom */:
                // When a data table exists, the bottom side ignores the value axes' offsets and
                // contributes 0.
                primaryBase = (primaryValueAxis != null) ? ((dataTableLayout == null) ? primaryValueAxis.labelOffsetX : 0)
                        : 0;
                secondaryBase = (secondaryValueAxis != null) ? ((dataTableLayout == null) ? secondaryValueAxis.labelOffsetX
                        : 0) : 0;
                break;
            case 1 /* left */:
                primaryBase = (primaryCategoryAxis != null) ? primaryCategoryAxis.labelOffsetX : 0;
                secondaryBase = (secondaryCategoryAxis != null) ? secondaryCategoryAxis.labelOffsetX : 0;
                break;
            case 2 /* right */:
                primaryBase = (primaryCategoryAxis != null) ? primaryCategoryAxis.labelOffsetY : 0;
                secondaryBase = (secondaryCategoryAxis != null) ? secondaryCategoryAxis.labelOffsetY : 0;
                break;
            case 3 /* top */:
                primaryBase = (primaryValueAxis != null) ? primaryValueAxis.labelOffsetY : 0;
                secondaryBase = (secondaryValueAxis != null) ? secondaryValueAxis.labelOffsetY : 0;
                break;
        }

        // Returns the larger of the two, e.g. offsets 12 and 18 give 18; absent axes count as 0.
        return MathUtils.maxFloat(primaryBase, secondaryBase);
    }

    /**
     * Space on one side taken by axis title labels. Value titles add their width and category
     * titles their height, each plus 2. Two value titles on the left, 14 and 16 wide, give 14 + 2
     * + 16 + 2 + 6 = 40.
     */
    final float getTitleSpacing(int type) {
        float space = 0;

        // Value axis labels layout
        if (valueAxisTitleLabel != null && valueAxisTitleLabel.applyTextFormatting() == type) {
            space += valueAxisTitleLabel.getWidth5() + smallSpacing;
        }
        if (secondaryValueTitleLabel != null && secondaryValueTitleLabel.applyTextFormatting() == type) {
            space += secondaryValueTitleLabel.getWidth5() + smallSpacing;
        }
        // The extra 6 applies only when both value titles report this same side.
        if (secondaryValueTitleLabel != null && valueAxisTitleLabel != null && valueAxisTitleLabel.applyTextFormatting() == type && secondaryValueTitleLabel.applyTextFormatting() == valueAxisTitleLabel.applyTextFormatting()) {
            space += largeSpacing - smallSpacing;
        }

        // Category axis labels layout
        if (categoryAxisTitleLabel != null && categoryAxisTitleLabel.applyTextFormatting() == type) {
            space += categoryAxisTitleLabel.getHeight5() + smallSpacing;
        }
        if (secondaryCategoryTitleLabel != null && secondaryCategoryTitleLabel.applyTextFormatting() == type) {
            space += secondaryCategoryTitleLabel.getHeight5() + smallSpacing;
        }
        // The extra 6 applies only when both category titles sit on this side.
        if (categoryAxisTitleLabel != null && secondaryCategoryTitleLabel != null && categoryAxisTitleLabel.applyTextFormatting() == type && categoryAxisTitleLabel.applyTextFormatting() == secondaryCategoryTitleLabel.applyTextFormatting()) {
            space += largeSpacing - smallSpacing;
        }

        return space;
    }

    /**
     * Trendline room on one side: value trendlines add width and category trendlines add height,
     * and only those whose applyTextFormatting() matches the side count.
     */
    private float getTrendlineSpace(int type) {
        float trendSpace = 0;

        // Determine trendline space if applicable
        if (primaryValueTrendline != null && primaryValueTrendline.applyTextFormatting() == type) {
            trendSpace += primaryValueTrendline.getWidth5();
        }

        if (secondaryValueTrendline != null && secondaryValueTrendline.applyTextFormatting() == type) {
            trendSpace += secondaryValueTrendline.getWidth5();
        }

        if (primaryCategoryTrendline != null && primaryCategoryTrendline.applyTextFormatting() == type) {
            trendSpace += primaryCategoryTrendline.getHeight5();
        }

        if (secondaryCategoryTrendline != null && secondaryCategoryTrendline.applyTextFormatting() == type) {
            trendSpace += secondaryCategoryTrendline.getHeight5();
        }

        return trendSpace;
    }

    /**
     * Tick-label room on one side: value axes add their label vector width and category axes its
     * height, for each axis whose label placement is this side.
     */
    private float getTickLabelSpace(int type) {
        float tickLabelSpace = 0;
        // Determine tick label space
        if (primaryValueAxis != null && primaryValueAxis.getLabelPlacement() == type) {
            tickLabelSpace += primaryValueAxis.getLabelPositionVector().getWidth();
        }

        if (secondaryValueAxis != null && secondaryValueAxis.getLabelPlacement() == type) {
            tickLabelSpace += secondaryValueAxis.getLabelPositionVector().getWidth();
        }

        if (primaryCategoryAxis != null && primaryCategoryAxis.getLabelPlacement() == type) {
            tickLabelSpace += primaryCategoryAxis.getLabelPositionVector().getHeight();
        }

        if (secondaryCategoryAxis != null && secondaryCategoryAxis.getLabelPlacement() == type) {
            tickLabelSpace += secondaryCategoryAxis.getLabelPositionVector().getHeight();
        }

        return tickLabelSpace;
    }

    /**
     * Total reserved space on a side: the larger of the axis extent base and titles plus tick
     * labels plus trendlines. Extent 10 with titles 16, ticks 24 and trendlines 0 gives max(10,
     * 40) = 40.
     */
    final float getTotalSpace(int axisSpaceType) {
        float space = MathUtils.maxFloat(this.getAxisExtentBase(axisSpaceType),
                this.getTitleSpacing(axisSpaceType) + this.getTickLabelSpace(axisSpaceType) +
                        this.getTrendlineSpace(axisSpaceType));

        // If we have a data table layout
        if (axisSpaceType == 1 /* left */ && dataTableLayout != null) {
            space = MathUtils.maxFloat(space, dataTableLayout.isEffectivelyVisible());
        }
        return space;
    }

    /**
     * Like getTotalSpace without the titles and trendlines; measure uses it when the location is
     * set manually.
     */
    final float getLabelSpace(int axisSpaceType) {
        float space = MathUtils.maxFloat(this.getAxisExtentBase(axisSpaceType),
                this.getTickLabelSpace(axisSpaceType));
        // If we have a data table layout
        if (axisSpaceType == 1 /* left */ && dataTableLayout != null) {
            space = MathUtils.maxFloat(space, dataTableLayout.isEffectivelyVisible());
        }

        return space;
    }

    /**
     * Returns 6 when the extent base alone exceeds titles plus ticks plus trendlines, e.g. base 30
     * against 12 + 10 + 0 = 22; otherwise 0, including when they are equal.
     */
    final float getOverflowPadding(int space) {
        if (getAxisExtentBase(space) > getTitleSpacing(space) + getTickLabelSpace(space) + getTrendlineSpace(space)) {
            return 6;
        }

        return 0;
    }

    /**
     * Re-lays out the axes against the inner size of the given bounds so that their sizes match
     * the final room. The return values of placeAxisX/placeAxisY are dropped, so only child sizes
     * change.
     */
    private void measure(PointF available) {

        float innerWidth = 0;
        float innerHeight = 0;

        // Measure the minimum spacing for the plot area (need min spacing for labels + titles etc.)
        // Don't adjust the bounds of the plot area by the manual layout (need to calculate min area)
        if (TypeHelper.cast(chartContext.getSource().getChart().getBounds(), ShapeAnchor2.class).isLocationAutocalculated()) {
            innerWidth = available.getX() - this.getTotalSpace(1 /* left */) - this.getTotalSpace(2 /* right */);
            innerHeight = available.getY() - this.getTotalSpace(0 /* bottom */) - this.getTotalSpace(3 /* top */);
        } else {
            innerWidth = available.getX() - this.getLabelSpace(1 /* left */) - this.getLabelSpace(2 /* right */);
            innerHeight = available.getY() - this.getLabelSpace(0 /* bottom */) - this.getLabelSpace(3 /* top */);
        }

        if (dataTableLayout != null) // Adjust height for data table
        {
            innerHeight -= dataTableLayout.getHeight5();
        }

        // Value axes get the full available width with the inner height, and category axes the
        // inner width with the full height. Non-auto axes go first here, the reverse of
        // layoutAxesStandard.
        if (primaryValueAxis != null && !TypeHelper.isType(primaryValueAxis, AutoScaleAxis.class)) {
            placeAxisX(primaryValueAxis, primaryValueLabels, available.getX(), innerHeight);
        }
        if (secondaryValueAxis != null && !TypeHelper.isType(secondaryValueAxis, AutoScaleAxis.class)) {
            placeAxisX(secondaryValueAxis, secondaryValueLabels, available.getX(), innerHeight);
        }

        if (primaryCategoryAxis != null && !TypeHelper.isType(primaryCategoryAxis, AutoScaleAxis.class)) {
            placeAxisY(primaryCategoryAxis, primaryCategoryLabels, innerWidth, available.getY());
        }
        if (secondaryCategoryAxis != null && !TypeHelper.isType(secondaryCategoryAxis, AutoScaleAxis.class)) {
            placeAxisY(secondaryCategoryAxis, secondaryCategoryLabels, innerWidth, available.getY());
        }

        if (TypeHelper.isType(primaryValueAxis, AutoScaleAxis.class)) {
            placeAxisX(primaryValueAxis, primaryValueLabels, available.getX(), innerHeight);
        }
        if (TypeHelper.isType(secondaryValueAxis, AutoScaleAxis.class)) {
            placeAxisX(secondaryValueAxis, secondaryValueLabels, available.getX(), innerHeight);
        }

        if (TypeHelper.isType(primaryCategoryAxis, AutoScaleAxis.class)) {
            placeAxisY(primaryCategoryAxis, primaryCategoryLabels, innerWidth, available.getY());
        }
        if (TypeHelper.isType(secondaryCategoryAxis, AutoScaleAxis.class)) {
            placeAxisY(secondaryCategoryAxis, secondaryCategoryLabels, innerWidth, available.getY());
        }

        // The data table is laid out again with the full size only when its markMeasured() is
        // true.
        if (dataTableLayout != null && dataTableLayout.markMeasured()) {
            dataTableLayout.layout(available);
        }
    }

    /**
     * Second-pass positioning of the line series group, the line axes and labels, and the four
     * main axes. Each axis method reads only sizes and the spacing sums, plus that axis's own
     * offset, so the four calls do not depend on each other's results.
     */
    private void layoutPrimaryAxesAndTitles(PointF available) {
        if (lineSeriesGroup != null) {
            if (TypeHelper.cast(chartContext.getSource().getChart().getBounds(), ShapeAnchor2.class).isLocationAutocalculated()) {
                // With an automatic location the group is centred, e.g. available width 400 and
                // group width 300 give x offset 50; with a manual one it sits at 0, 0.
                lineSeriesGroup.setOffsetX(available.getX() / 2 - lineSeriesGroup.getWidth5() / 2);
                lineSeriesGroup.setOffsetY(available.getY() / 2 - lineSeriesGroup.getHeight5() / 2);
            } else {
                lineSeriesGroup.setOffsetX(0);
                lineSeriesGroup.setOffsetY(0);
            }
        }

        if (primaryLineAxis != null) {
            // Each line axis ends at the group's centre, with its right edge at centre x and its
            // bottom edge at centre y; its labels are centred on that point.
            primaryLineAxis.setOffsetX(lineSeriesGroup.getOffsetX() + lineSeriesGroup.getWidth5() / 2 - primaryLineAxis.getWidth5());
            primaryLineAxis.setOffsetY(lineSeriesGroup.getOffsetY() + lineSeriesGroup.getHeight5() / 2 - primaryLineAxis.getHeight5());
            primaryLineLabels.setOffsetX(lineSeriesGroup.getOffsetX() + lineSeriesGroup.getWidth5() / 2 - primaryLineLabels.getWidth5() / 2);
            primaryLineLabels.setOffsetY(lineSeriesGroup.getOffsetY() + lineSeriesGroup.getHeight5() / 2 - primaryLineLabels.getHeight5() / 2);
        }
        if (secondaryLineAxis != null) {
            secondaryLineAxis.setOffsetX(lineSeriesGroup.getOffsetX() + lineSeriesGroup.getWidth5() / 2 - secondaryLineAxis.getWidth5());
            secondaryLineAxis.setOffsetY(lineSeriesGroup.getOffsetY() + lineSeriesGroup.getHeight5() / 2 - secondaryLineAxis.getHeight5());
            secondaryLineLabels.setOffsetX(lineSeriesGroup.getOffsetX() + lineSeriesGroup.getWidth5() / 2 - secondaryLineLabels.getWidth5() / 2);
            secondaryLineLabels.setOffsetY(lineSeriesGroup.getOffsetY() + lineSeriesGroup.getHeight5() / 2 - secondaryLineLabels.getHeight5() / 2);
        }
        // Primary X Primary Y
        if (primaryValueAxis != null) {
            layoutPrimaryValueAxis(available);
        }
        if (primaryCategoryAxis != null) {
            layoutPrimaryCategoryAxis(available);
        }
        if (secondaryCategoryAxis != null) {
            layoutSecondaryCategoryAxis(available);
        }
        if (secondaryValueAxis != null) {
            layoutSecondaryValueAxis(available);
        }
    }

    /**
     * Vertical offset by label placement; placements other than 0 and 3 leave it unchanged.
     * Horizontal offset is the larger of total left space and the left extent base.
     */
    private void layoutSecondaryCategoryAxis(PointF available) {
        switch (secondaryCategoryAxis.getLabelPlacement()) {
            case 0: // Bottom
                // When the parent's label height equals the parent's height, the axis sits on the
                // bottom edge above the bottom title spacing, and its labels take the same y.
                if (secondaryCategoryAxis.getParent2().getLabelHeight() == secondaryCategoryAxis.getParent2().getHeight5()) {
                    secondaryCategoryAxis.setOffsetY((getHeight5() - getTitleSpacing(0 /* bottom */)) - secondaryCategoryAxis.getHeight5());
                    secondaryCategoryLabels.setOffsetY(secondaryCategoryAxis.getOffsetY());
                } else {
                    // Tick label position 2 puts the axis just below top space plus the parent's
                    // label height; otherwise it goes to the bottom edge.
                    if (secondaryCategoryAxis.getAxis().getAxis().getTickLabelPosition() == 2) {
                        secondaryCategoryAxis.setOffsetY(getTotalSpace(3) + secondaryCategoryAxis.getParent2().getLabelHeight());
                    } else {
                    secondaryCategoryAxis.setOffsetY((getHeight5() - getTitleSpacing(0 /* bottom */)) - secondaryCategoryAxis.getHeight5());
                    if (dataTableLayout != null && !dataTableLayout.markMeasured()) {
                        // Move up to allow for data table
                        secondaryCategoryAxis.setOffsetY(secondaryCategoryAxis.getOffsetY() - dataTableLayout.getHeight5());
                    }
                    }
                    // Labels always start below the top space plus the parent's label height in
                    // this branch.
                    secondaryCategoryLabels.setOffsetY(getTotalSpace(3) + secondaryCategoryAxis.getParent2().getLabelHeight());
                }
                break;
            case 3 /* top */: // Top
                // With no parent label height the axis sits right after the top title spacing,
                // with its labels directly below it.
                if (secondaryCategoryAxis.getParent2().getLabelHeight() == 0) {
                    secondaryCategoryAxis.setOffsetY(getTitleSpacing(3 /* top */));
                    secondaryCategoryLabels.setOffsetY(secondaryCategoryAxis.getOffsetY() + secondaryCategoryAxis.getHeight5());
                } else {
                    if (secondaryCategoryAxis.getAxis().getAxis().getTickLabelPosition() == 2) {
                        secondaryCategoryAxis.setOffsetY(getTotalSpace(3 /* top */) + secondaryCategoryAxis.getParent2().getLabelHeight() - secondaryCategoryAxis.getHeight5());
                    } else {
                    secondaryCategoryAxis.setOffsetY(getTitleSpacing(3 /* top */));
                    }
                    secondaryCategoryLabels.setOffsetY(getTotalSpace(3 /* top */) + secondaryCategoryAxis.getParent2().getLabelHeight());
                }
                break;
        }

        // On a tie the else branch uses the extent base, which is the same value. With total 40
        // and base 12, the offset is 40.
        if (getTotalSpace(1) > getAxisExtentBase(1 /* left */)) {
            secondaryCategoryAxis.setOffsetX(getTotalSpace(1 /* left */));
            secondaryCategoryLabels.setOffsetX(getTotalSpace(1 /* left */));
        } else {
            secondaryCategoryAxis.setOffsetX(getAxisExtentBase(1 /* left */));
            secondaryCategoryLabels.setOffsetX(getAxisExtentBase(1 /* left */));
        }
    }

    /**
     * Horizontal offset by label placement; placements other than 1 and 2 leave it unchanged.
     * Vertical offset is the larger of total top space and the top extent base.
     */
    private void layoutSecondaryValueAxis(PointF available) {
        switch (secondaryValueAxis.getLabelPlacement()) {
            case 1 /* left */: // Left
                // With no parent label height the axis sits after the left title and trendline
                // space, e.g. 18 + 0 = 18, with its labels just to its right.
                if (secondaryValueAxis.getParent2().getLabelHeight() == 0) {
                    secondaryValueAxis.setOffsetX(getTitleSpacing(1 /* left */) + getTrendlineSpace(1 /* left */));
                    secondaryValueLabels.setOffsetX(secondaryValueAxis.getOffsetX() + secondaryValueAxis.getWidth5());
                } else {
                    if (secondaryValueAxis.getAxis().getAxis().getTickLabelPosition() == 2) {
                        secondaryValueAxis.setOffsetX(getTotalSpace(1 /* left */) + secondaryValueAxis.getParent2().getLabelHeight() - secondaryValueAxis.getWidth5());
                    } else {
                    secondaryValueAxis.setOffsetX(getTitleSpacing(1 /* left */));
                    }
                    secondaryValueLabels.setOffsetX(getTotalSpace(1 /* left */) + secondaryValueAxis.getParent2().getLabelHeight());
                }
                break;
            case 2 /* right */: // Right
                // When the parent's label height equals its width, the axis is right-aligned
                // inside the right title and trendline space, e.g. 500 − 18 − 0 − 32 = 450.
                if (secondaryValueAxis.getParent2().getLabelHeight() == secondaryValueAxis.getParent2().getWidth5()) {
                    secondaryValueAxis.setOffsetX((getWidth5() - getTitleSpacing(2 /* right */) - getTrendlineSpace(2 /* right */)) - secondaryValueAxis.getWidth5());
                    secondaryValueLabels.setOffsetX(secondaryValueAxis.getOffsetX());
                } else {
                    if (secondaryValueAxis.getAxis().getAxis().getTickLabelPosition() == 2) {
                        secondaryValueAxis.setOffsetX(getTotalSpace(1 /* left */) + secondaryValueAxis.getParent2().getLabelHeight());
                    } else {
                    secondaryValueAxis.setOffsetX((getWidth5() - getTitleSpacing(2 /* right */)) - secondaryValueAxis.getWidth5());
                    }
                    secondaryValueLabels.setOffsetX(getTotalSpace(1 /* left */) + secondaryValueAxis.getParent2().getLabelHeight());
                }
                break;
        }

        if (getTotalSpace(3) > getAxisExtentBase(3 /* top */)) {
            secondaryValueAxis.setOffsetY(getTotalSpace(3 /* top */));
            secondaryValueLabels.setOffsetY(getTotalSpace(3 /* top */));
        } else {
            secondaryValueAxis.setOffsetY(getAxisExtentBase(3 /* top */));
            secondaryValueLabels.setOffsetY(getAxisExtentBase(3 /* top */));
        }
    }

    /**
     * Tick label position 2 places the axis below top space plus the parent's label height.
     * Otherwise a bottom axis sits at height minus bottom space, e.g. 400 − 45 = 355, and a top
     * axis ends at the top space.
     */
    private void layoutPrimaryCategoryAxis(PointF available) {
        switch (primaryCategoryAxis.getLabelPlacement()) {
            case 0 /* bottom */:
                if (primaryCategoryAxis.getAxis().getAxis().getTickLabelPosition() == 2) {
                    primaryCategoryAxis.setOffsetY(getTotalSpace(3 /* top */) + primaryCategoryAxis.getParent2().getLabelHeight());
                } else {
                primaryCategoryAxis.setOffsetY(getHeight5() - getTotalSpace(0 /* bottom */));
                }
                primaryCategoryLabels.setOffsetY(getTotalSpace(3 /* top */) + primaryCategoryAxis.getParent2().getLabelHeight());
                break;
            case 3 /* top */: // Top
                if (primaryCategoryAxis.getAxis().getAxis().getTickLabelPosition() == 2) {
                    primaryCategoryAxis.setOffsetY(getTotalSpace(3 /* top */) + primaryCategoryAxis.getParent2().getLabelHeight() - primaryCategoryAxis.getHeight5());
                } else {
                primaryCategoryAxis.setOffsetY(getTotalSpace(3 /* top */) - primaryCategoryAxis.getHeight5());
                }
                primaryCategoryLabels.setOffsetY(getTotalSpace(3 /* top */) + primaryCategoryAxis.getParent2().getLabelHeight());
                break;
        }

        if (getTotalSpace(1) > getAxisExtentBase(1 /* left */)) {
            primaryCategoryAxis.setOffsetX(getTotalSpace(1 /* left */));
            primaryCategoryLabels.setOffsetX(getTotalSpace(1 /* left */));
        } else {
            primaryCategoryAxis.setOffsetX(getAxisExtentBase(1 /* left */));
            primaryCategoryLabels.setOffsetX(getAxisExtentBase(1 /* left */));
        }
    }

    /**
     * For a left axis its right edge meets the total left space, e.g. 40 − 32 = 8. For a right
     * axis it starts at left space plus the parent's width, or plus its label height for tick
     * label position 2.
     */
    private void layoutPrimaryValueAxis(PointF available) {
        switch (primaryValueAxis.getLabelPlacement()) {
            case 1: // Left
                if (primaryValueAxis.getAxis().getAxis().getTickLabelPosition() == 2) {
                    primaryValueAxis.setOffsetX(getTotalSpace(1 /* left */) + primaryValueAxis.getParent2().getLabelHeight() - primaryValueAxis.getWidth5());
                } else {
                primaryValueAxis.setOffsetX(getTotalSpace(1 /* left */) - primaryValueAxis.getWidth5());
                }
                primaryValueLabels.setOffsetX(getTotalSpace(1 /* left */) + primaryValueAxis.getParent2().getLabelHeight());
                break;
            case 2: // Right
                if (primaryValueAxis.getAxis().getAxis().getTickLabelPosition() == 2) {
                    primaryValueAxis.setOffsetX(getTotalSpace(1 /* left */) + primaryValueAxis.getParent2().getLabelHeight());
                } else {
                    primaryValueAxis.setOffsetX(getTotalSpace(1 /* left */) + primaryValueAxis.getParent2().getWidth5());
                }
                primaryValueLabels.setOffsetX(getTotalSpace(1 /* left */) + primaryValueAxis.getParent2().getLabelHeight());
                break;
        }

        // The larger of total top space and top extent base sets the vertical offset for both the
        // axis and its labels.
        if (getTotalSpace(3) > getAxisExtentBase(3 /* top */)) {
            primaryValueAxis.setOffsetY(getTotalSpace(3 /* top */));
            primaryValueLabels.setOffsetY(getTotalSpace(3 /* top */));
        } else {
            primaryValueAxis.setOffsetY(getAxisExtentBase(3 /* top */));
            primaryValueLabels.setOffsetY(getAxisExtentBase(3 /* top */));
        }
    }

    /**
     * Aligns the data table with the primary category axis, whose offset must already be set, so
     * this runs after layoutPrimaryAxesAndTitles. While markMeasured() is true, the table is
     * shifted right so that its isEffectivelyVisible() extent ends at the total left space, e.g.
     * 60 − 45 = 15. It also moves up by the secondary category label height when that axis is at
     * the bottom.
     */
    private void adjustDataTable(BoundingBox bounds) {
        if (dataTableLayout != null) {
            dataTableLayout.setOffsetY(primaryCategoryAxis.getOffsetY());

            if (getTotalSpace(1) > dataTableLayout.isEffectivelyVisible()) {
                if (dataTableLayout.markMeasured()) {
                    dataTableLayout.setOffsetX(getTotalSpace(1) - dataTableLayout.isEffectivelyVisible());
                }
            }

            if (dataTableLayout.markMeasured()) {
                if (secondaryCategoryAxis != null && secondaryCategoryAxis.getLabelPlacement() == 0) {
                    dataTableLayout.setOffsetY(dataTableLayout.getOffsetY() - secondaryCategoryAxis.getLabelPositionVector().getHeight());
                }
            }
        }
    }

    /**
     * All four axis title items share one origin: the larger of extent base and total space on the
     * left and top. Line titles are centred on the line series group, which exists whenever a line
     * axis, and so a line title, exists.
     */
    private void layoutAxisTitles(PointF available) {
        float x = MathUtils.maxFloat(getAxisExtentBase(1 /* left */), getTotalSpace(1 /* left */));
        float y = MathUtils.maxFloat(getAxisExtentBase(3 /* top */), getTotalSpace(3 /* top */));

        if (primaryValueTitle != null) {
            primaryValueTitle.setOffsetX(x);
            primaryValueTitle.setOffsetY(y);
        }

        if (primaryCategoryTitle != null) {
            primaryCategoryTitle.setOffsetX(x);
            primaryCategoryTitle.setOffsetY(y);
        }

        if (secondaryCategoryTitle != null) {
            secondaryCategoryTitle.setOffsetX(x);
            secondaryCategoryTitle.setOffsetY(y);
        }

        if (secondaryValueTitle != null) {
            secondaryValueTitle.setOffsetX(x);
            secondaryValueTitle.setOffsetY(y);
        }

        if (primaryLineTitle != null) {
            primaryLineTitle.setOffsetX(lineSeriesGroup.getOffsetX() + lineSeriesGroup.getWidth5() / 2 - primaryLineTitle.getWidth5() / 2);
            primaryLineTitle.setOffsetY(lineSeriesGroup.getOffsetY() + lineSeriesGroup.getHeight5() / 2 - primaryLineTitle.getHeight5() / 2);
        }

        if (secondaryLineTitle != null) {
            secondaryLineTitle.setOffsetX(lineSeriesGroup.getOffsetX() + lineSeriesGroup.getWidth5() / 2 - secondaryLineTitle.getWidth5() / 2);
            secondaryLineTitle.setOffsetY(lineSeriesGroup.getOffsetY() + lineSeriesGroup.getHeight5() / 2 - secondaryLineTitle.getHeight5() / 2);
        }
    }

    /**
     * Each title label gets the full available size; its measured size then drives
     * getTitleSpacing.
     */
    private void applyAxisTitleBounds(PointF available) {
        float x = available.getX(), y = available.getY();
        if (categoryAxisTitleLabel != null) {
            categoryAxisTitleLabel.layout(new PointF(x, y));
        }

        if (valueAxisTitleLabel != null) {
            valueAxisTitleLabel.layout(new PointF(x, y));
        }

        if (secondaryValueTitleLabel != null) {
            secondaryValueTitleLabel.layout(new PointF(x, y));
        }

        if (secondaryCategoryTitleLabel != null) {
            secondaryCategoryTitleLabel.layout(new PointF(x, y));
        }
    }

    /**
     * Each trendline gets the full available size before the axes are laid out.
     */
    private void applyTrendlineBounds(PointF available) {
        if (primaryCategoryTrendline != null) {
            primaryCategoryTrendline.layout(available);
        }
        if (primaryValueTrendline != null) {
            primaryValueTrendline.layout(available);
        }
        if (secondaryValueTrendline != null) {
            secondaryValueTrendline.layout(available);
        }
        if (secondaryCategoryTrendline != null) {
            secondaryCategoryTrendline.layout(available);
        }
    }

    /**
     * Places title labels outside the axes and centres them along them, then lets
     * positionTitleForAxis apply any explicit title bounds from the model. Each label exists only
     * for an existing axis.
     */
    private void positionAxisTitles(BoundingBox parentBounds) {
        if (categoryAxisTitleLabel != null) {
            // markMeasured() of 3 puts the title above the plot, its bottom at the top title
            // spacing. Otherwise its top sits at height minus bottom title spacing, e.g. 400 − 18
            // = 382.
            if (primaryCategoryAxis.markMeasured() == 3) {
                categoryAxisTitleLabel.setOffsetY(getTitleSpacing(3 /* top */) - categoryAxisTitleLabel.getHeight5());
            } else {
                categoryAxisTitleLabel.setOffsetY(getHeight5() - getTitleSpacing(0 /* bottom */));
            }

            // Centred on the axis, e.g. axis x 40 and width 400 with a 60-wide label give 40 + 200
            // − 30 = 210.
            categoryAxisTitleLabel.setOffsetX(primaryCategoryAxis.getOffsetX() + primaryCategoryAxis.getWidth5() / 2 - categoryAxisTitleLabel.getWidth5() / 2);
            positionTitleForAxis(primaryCategoryAxis.getAxis().getAxis().getTitleBounds(), categoryAxisTitleLabel,
                    parentBounds);
        }

        if (secondaryCategoryTitleLabel != null) {
            if (secondaryCategoryAxis.markMeasured() == 3) {
                // The secondary category title goes to the very top (0) or flush with the bottom
                // edge.
                secondaryCategoryTitleLabel.setOffsetY(0);
            } else {
                secondaryCategoryTitleLabel.setOffsetY(getHeight5() - secondaryCategoryTitleLabel.getHeight5());
            }

            secondaryCategoryTitleLabel.setOffsetX(secondaryCategoryAxis.getOffsetX() + secondaryCategoryAxis.getWidth5() / 2 - secondaryCategoryTitleLabel.getWidth5() / 2);

            positionTitleForAxis(secondaryCategoryAxis.getAxis().getAxis().getTitleBounds(), secondaryCategoryTitleLabel,
                    parentBounds);
        }

        if (valueAxisTitleLabel != null) {
            // markMeasured() of 1 puts the title left of the left title spacing; otherwise it
            // starts at width minus right title spacing. It is then centred vertically on the
            // axis.
            if (primaryValueAxis.markMeasured() == 1) {
                valueAxisTitleLabel.setOffsetX(getTitleSpacing(1 /* left */) - valueAxisTitleLabel.getWidth5());
            } else {
                valueAxisTitleLabel.setOffsetX(getWidth5() - getTitleSpacing(2 /* right */));
            }

            valueAxisTitleLabel.setOffsetY(primaryValueAxis.getOffsetY() + primaryValueAxis.getHeight5() / 2 - valueAxisTitleLabel.getHeight5() / 2);

            positionTitleForAxis(primaryValueAxis.getAxis().getAxis().getTitleBounds(), valueAxisTitleLabel, parentBounds);
        }

        if (secondaryValueTitleLabel != null) {
            if (secondaryValueAxis.markMeasured() == 1) {
                // The secondary value title goes to the far left (0) or flush with the right edge.
                secondaryValueTitleLabel.setOffsetX(0);
            } else {
                secondaryValueTitleLabel.setOffsetX(getWidth5() - secondaryValueTitleLabel.getWidth5());
            }

            secondaryValueTitleLabel.setOffsetY(secondaryValueAxis.getOffsetY() + secondaryValueAxis.getHeight5() / 2 - secondaryValueTitleLabel.getHeight5() / 2);

            positionTitleForAxis(secondaryValueAxis.getAxis().getAxis().getTitleBounds(), secondaryValueTitleLabel,
                    parentBounds);
        }
    }

    /**
     * Replaces the offsets the caller computed with a position resolved from the axis bounds
     * model. topLeft starts as NaN, and if either coordinate is still NaN after resolveBounds, the
     * caller's offsets stay as they are.
     */
    private void positionTitleForAxis(Bounds axisBounds, ShapeNode axisLayout, BoundingBox parentSize) {
        com.belvovio.signature.internal.core.charts.layout.impl.codec.PointF topLeft = new com.belvovio.signature.internal.core.charts.layout.impl.codec.PointF(Float.NaN,
                Float.NaN);
        SizeF size = new SizeF();
        com.belvovio.signature.internal.core.charts.layout.impl.codec.PointF[] tempRef_topLeft = {topLeft};
        SizeF[] tempRef_size = {size};
        chartContext.resolveBounds(axisBounds, tempRef_topLeft, tempRef_size);
        tempRef_topLeft[0].copyTo(topLeft);
        tempRef_size[0].copyTo(size);

        if (!DoubleUtils.isNaN(topLeft.getX()) && !DoubleUtils.isNaN(topLeft.getY())) {
            if (TypeHelper.cast(chartContext.getSource().getChart().getBounds(), ShapeAnchor2.class).isLocationAutocalculated()) {
                // Automatic location: the offset is relative to the parent box's centre values,
                // e.g. topLeft (120, 80) with centre (100, 50) gives (20, 30).
                axisLayout.setOffsetX(topLeft.getX() - parentSize.getCenterX());
                axisLayout.setOffsetY(topLeft.getY() - parentSize.getCenterY());
            } else {
                // Manual location: the reference point is the plot area bounds' centre values
                // minus total left and top space, e.g. 100 − 40 = 60 and 50 − 10 = 40, so (120,
                // 80) becomes (60, 40).
                BoundingBox adjustedSize = chartContext.plotAreaBounds(parentSize);

                float left = adjustedSize.getCenterX() - this.getTotalSpace(1 /* left */);
                float top = adjustedSize.getCenterY() - this.getTotalSpace(3 /* top */);

                axisLayout.setOffsetX(topLeft.getX() - left);
                axisLayout.setOffsetY(topLeft.getY() - top);
            }
        }
    }

    /**
     * Value trendlines share their axis's y and sit left of the axis for placement 1, otherwise
     * right of it. Category trendlines are right-aligned with the axis and sit above it for
     * placement 3, otherwise below. Explicit trendline bounds then override through
     * positionTitleForAxis.
     */
    private void positionTrendlines(BoundingBox parentSize) {
        if (primaryValueTrendline != null) {
            primaryValueTrendline.setOffsetY(primaryValueAxis.getOffsetY());
            if (primaryValueAxis.getLabelPlacement() == 1) {
                primaryValueTrendline.setOffsetX(primaryValueAxis.getOffsetX() - primaryValueTrendline.getWidth5());
            } else {
                primaryValueTrendline.setOffsetX(primaryValueAxis.getOffsetX() + primaryValueAxis.getWidth5());
            }

            positionTitleForAxis(primaryValueAxis.getAxis().getAxis().getTrendline(), primaryValueTrendline, parentSize);
        }

        if (secondaryValueTrendline != null) {
            secondaryValueTrendline.setOffsetY(secondaryValueAxis.getOffsetY());
            if (secondaryValueAxis.getLabelPlacement() == 1) {
                secondaryValueTrendline.setOffsetX(secondaryValueAxis.getOffsetX() - secondaryValueTrendline.getWidth5());
            } else {
                secondaryValueTrendline.setOffsetX(secondaryValueAxis.getOffsetX() + secondaryValueAxis.getWidth5());
            }

            positionTitleForAxis(secondaryValueAxis.getAxis().getAxis().getTrendline(), secondaryValueTrendline,
                    parentSize);
        }

        if (primaryCategoryTrendline != null) {
            primaryCategoryTrendline.setOffsetX(primaryCategoryAxis.getOffsetX() + primaryCategoryAxis.getWidth5() - primaryCategoryTrendline.getWidth5());
            if (primaryCategoryAxis.getLabelPlacement() == 3) {
                primaryCategoryTrendline.setOffsetY(primaryCategoryAxis.getOffsetY() - primaryCategoryTrendline.getHeight5());
            } else {
                primaryCategoryTrendline.setOffsetY(primaryCategoryAxis.getOffsetY() + primaryCategoryAxis.getHeight5());
            }

            positionTitleForAxis(primaryCategoryAxis.getAxis().getAxis().getTrendline(), primaryCategoryTrendline,
                    parentSize);
        }

        if (secondaryCategoryTrendline != null) {
            secondaryCategoryTrendline.setOffsetX(secondaryCategoryAxis.getOffsetX() + secondaryCategoryAxis.getWidth5() - secondaryCategoryTrendline.getWidth5());
            if (secondaryCategoryAxis.getLabelPlacement() == 3) {
                secondaryCategoryTrendline.setOffsetY(secondaryCategoryAxis.getOffsetY() - secondaryCategoryTrendline.getHeight5());
            } else {
                secondaryCategoryTrendline.setOffsetY(secondaryCategoryAxis.getOffsetY() + secondaryCategoryAxis.getHeight5());
            }

            positionTitleForAxis(secondaryCategoryAxis.getAxis().getAxis().getTrendline(), secondaryCategoryTrendline,
                    parentSize);
        }
    }

    /**
     * Chooses between four layout classes from orientation and whether the axis model is
     * logarithmic.
     */
    private AxisLabelLayoutBase createValueAxis(AxisLayout parent, boolean isHorizontal) {
        if (isHorizontal) {
            if (parent.getAxis().isLogarithmic()) {
                return new ValueAxisLayout3(parent);
            } else {
                return new ValueAxisLayout2(parent);
            }
        } else {
            if (parent.getAxis().isLogarithmic()) {
                return new ValueAxisLayout(parent);
            } else {
                return new BarChartLayout2(parent);
            }
        }
    }

    /**
     * Chooses between four layout classes from orientation and whether the axis model's category
     * axis type is 1.
     */
    private AxisLabelLayoutBase createCategoryAxis(AxisLayout parent, boolean isHorizontal) {
        if (isHorizontal) {
            if (parent.getAxis().getCategoryAxisType() == 1) {
                return new CategoryAxisLayout2(parent);
            } else {
                return new StackedBarLayout(parent);
            }
        } else {
            if (parent.getAxis().getCategoryAxisType() == 1) {
                return new CategoryAxisLayout(parent);
            } else {
                return new AxisLabelLayout(parent);
            }
        }
    }

    /**
     * Each title item is added as a child only for an axis that exists, after the axes themselves.
     */
    private void createAxisTitles() {
        if (primaryValueAxis != null) {
            primaryValueTitle = new AxisTitleItem(primaryValueAxis);
            addChild(primaryValueTitle);
        }

        if (secondaryValueAxis != null) {
            secondaryValueTitle = new AxisTitleItem(secondaryValueAxis);
            addChild(secondaryValueTitle);
        }

        if (primaryCategoryAxis != null) {
            primaryCategoryTitle = new AxisTitleItem(primaryCategoryAxis);
            addChild(primaryCategoryTitle);
        }

        if (secondaryCategoryAxis != null) {
            secondaryCategoryTitle = new AxisTitleItem(secondaryCategoryAxis);
            addChild(secondaryCategoryTitle);
        }

        if (primaryLineAxis != null) {
            primaryLineTitle = new AxisTitleItem(primaryLineAxis);
            addChild(primaryLineTitle);
        }

        if (secondaryLineAxis != null) {
            secondaryLineTitle = new AxisTitleItem(secondaryLineAxis);
            addChild(secondaryLineTitle);
        }
    }

    /**
     * Builds axes lazily while walking every series. The first series needing an axis creates it,
     * and later series reuse it. Each series goes on the secondary or primary side according to
     * getPlotOnSecondAxis(). After the loop, axes and labels are added as children and each axis
     * is parented to its partner.
     */
    private void createAxes(ChartContext context) {
        ChartSeries series;
        Iterator iterator = context.getAllSeries().iterator();
        try {
            while (iterator.hasNext()) {
                series = (ChartSeries) iterator.next();
                switch (ChartTypes.getCategory(series.getSeriesModel().getType())) {
                    // Category 2: all such series share one group; line axes are horizontal value
                    // layouts whose labels are RadarPointsLayout, and every type 2 series joins
                    // the group's labelItems.
                    case 2:
                        if (lineSeriesGroup == null) {
                            lineSeriesGroup = new RadarAxis(context.getPrimaryCategoryAxis());
                        }

                        if (series.getSeriesModel().getPlotOnSecondAxis()) {
                            if (secondaryLineAxis == null) {
                                secondaryLineAxis = this.createValueAxis(context.getSecondaryValueAxis(), true);
                                secondaryLineLabels = new RadarPointsLayout(secondaryLineAxis);
                            }

                            secondaryLineAxis.labelItems.addItem(series);
                        } else {
                            if (primaryLineAxis == null) {
                                primaryLineAxis = this.createValueAxis(context.getPrimaryValueAxis(), true);
                                primaryLineLabels = new RadarPointsLayout(primaryLineAxis);
                            }

                            primaryLineAxis.labelItems.addItem(series);
                        }

                        lineSeriesGroup.labelItems.addItem(series);
                        break;
                    // Category 1: a vertical category layout on the category slot and a horizontal
                    // value layout on the value slot.
                    case 1:
                        if (series.getSeriesModel().getPlotOnSecondAxis()) {
                            if (secondaryCategoryAxis == null) {
                                secondaryCategoryAxis = this.createCategoryAxis(context.getSecondaryCategoryAxis(), false);
                                secondaryCategoryLabels = new OdpTickMarkRenderer(secondaryCategoryAxis);
                            }
                            if (secondaryValueAxis == null) {
                                secondaryValueAxis = this.createValueAxis(context.getSecondaryValueAxis(), true);
                                secondaryValueLabels = new OdpTickMarkRenderer(secondaryValueAxis);
                            }
                        } else {
                            if (primaryCategoryAxis == null) {
                                primaryCategoryAxis = this.createCategoryAxis(context.getPrimaryCategoryAxis(), false);
                                primaryCategoryLabels = new OdpTickMarkRenderer(primaryCategoryAxis);
                            }
                            if (primaryValueAxis == null) {
                                primaryValueAxis = this.createValueAxis(context.getPrimaryValueAxis(), true);
                                primaryValueLabels = new OdpTickMarkRenderer(primaryValueAxis);
                            }
                        }

                        break;
                    // Category 3 swaps roles: the category slot gets a vertical value layout from
                    // the value axis model, and the value slot a horizontal category layout from
                    // the category axis model.
                    case 3:
                        if (series.getSeriesModel().getPlotOnSecondAxis()) {
                            if (secondaryCategoryAxis == null) {
                                secondaryCategoryAxis = this.createValueAxis(context.getSecondaryValueAxis(), false);
                                secondaryCategoryLabels = new OdpTickMarkRenderer(secondaryCategoryAxis);
                            }
                            if (secondaryValueAxis == null) {
                                secondaryValueAxis = this.createCategoryAxis(context.getSecondaryCategoryAxis(), true);
                                secondaryValueLabels = new OdpTickMarkRenderer(secondaryValueAxis);
                            }
                        } else {
                            if (primaryCategoryAxis == null) {
                                primaryCategoryAxis = this.createValueAxis(context.getPrimaryValueAxis(), false);
                                primaryCategoryLabels = new OdpTickMarkRenderer(primaryCategoryAxis);
                            }
                            if (primaryValueAxis == null) {
                                primaryValueAxis = this.createCategoryAxis(context.getPrimaryCategoryAxis(), true);
                                primaryValueLabels = new OdpTickMarkRenderer(primaryValueAxis);
                            }
                        }

                        break;
                    // Category 4 uses value layouts on both slots, with the category slot built
                    // from the category axis model.
                    case 4:
                        if (series.getSeriesModel().getPlotOnSecondAxis()) {
                            if (secondaryCategoryAxis == null) {
                                secondaryCategoryAxis = this.createValueAxis(context.getSecondaryCategoryAxis(), false);
                                secondaryCategoryLabels = new OdpTickMarkRenderer(secondaryCategoryAxis);
                            }
                            if (secondaryValueAxis == null) {
                                secondaryValueAxis = this.createValueAxis(context.getSecondaryValueAxis(), true);
                                secondaryValueLabels = new OdpTickMarkRenderer(secondaryValueAxis);
                            }
                        } else {
                            if (primaryCategoryAxis == null) {
                                primaryCategoryAxis = this.createValueAxis(context.getPrimaryCategoryAxis(), false);
                                primaryCategoryLabels = new OdpTickMarkRenderer(primaryCategoryAxis);
                            }
                            if (primaryValueAxis == null) {
                                primaryValueAxis = this.createValueAxis(context.getPrimaryValueAxis(), true);
                                primaryValueLabels = new OdpTickMarkRenderer(primaryValueAxis);
                            }
                        }

                        break;
                }

                // Add the series to the organizational axes items
                if (series.getPoints().size() > 0) {
                    if (series.getSeriesModel().getPlotOnSecondAxis()) {
                        if (secondaryCategoryAxis != null) {
                            secondaryCategoryAxis.labelItems.addItem(series);
                        }
                        if (secondaryValueAxis != null) {
                            secondaryValueAxis.labelItems.addItem(series);
                        }
                    } else {
                        if (primaryCategoryAxis != null) {
                            primaryCategoryAxis.labelItems.addItem(series);
                        }
                        if (primaryValueAxis != null) {
                            primaryValueAxis.labelItems.addItem(series);
                        }
                    }
                }
            }
        } finally {
            // Disposes the iterator only if it implements Disposable, even when the loop throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // Primary axes are on the z-bottom, the secondary on top
        if (primaryCategoryAxis != null) {
            addChild(primaryCategoryAxis);
            addChild(primaryCategoryLabels);
            // Category and value axes on each side are created together in cases 1, 3 and 4, so
            // each axis's partner passed to setParent exists.
            primaryCategoryAxis.setParent(primaryValueAxis);
        }

        if (primaryValueAxis != null) {
            addChild(primaryValueAxis);
            addChild(primaryValueLabels);
            primaryValueAxis.setParent(primaryCategoryAxis);
        }

        if (secondaryCategoryAxis != null) {
            addChild(secondaryCategoryAxis);
            addChild(secondaryCategoryLabels);
            secondaryCategoryAxis.setParent(secondaryValueAxis);
        }

        if (secondaryValueAxis != null) {
            addChild(secondaryValueAxis);
            addChild(secondaryValueLabels);
            secondaryValueAxis.setParent(secondaryCategoryAxis);
        }

        if (lineSeriesGroup != null) {
            addChild(lineSeriesGroup);
        }

        if (primaryLineAxis != null) {
            addChild(primaryLineAxis);
            addChild(primaryLineLabels);

            // Both line axes are parented to the shared group, which exists whenever they do.
            primaryLineAxis.setParent(lineSeriesGroup);
        }

        if (secondaryLineAxis != null) {
            addChild(secondaryLineAxis);
            addChild(secondaryLineLabels);

            secondaryLineAxis.setParent(lineSeriesGroup);
        }
    }

    /**
     * All trendline renderers are created before any is added, so the children are added in the
     * fixed order primary category, primary value, secondary category, secondary value.
     */
    private void createTrendlines() {
        if (primaryCategoryAxis != null && primaryCategoryAxis.getAxis().getAxis().getTrendline().isEnabled()) {
            primaryCategoryTrendline = new ShapeTextRenderer(primaryCategoryAxis.getAxis());
        }
        if (primaryValueAxis != null && primaryValueAxis.getAxis().getAxis().getTrendline().isEnabled()) {
            primaryValueTrendline = new ShapeTextRenderer(primaryValueAxis.getAxis());
        }

        if (secondaryCategoryAxis != null && secondaryCategoryAxis.getAxis().getAxis().getTrendline().isEnabled()) {
            secondaryCategoryTrendline = new ShapeTextRenderer(secondaryCategoryAxis.getAxis());
        }
        if (secondaryValueAxis != null && secondaryValueAxis.getAxis().getAxis().getTrendline().isEnabled()) {
            secondaryValueTrendline = new ShapeTextRenderer(secondaryValueAxis.getAxis());
        }

        if (primaryCategoryTrendline != null) {
            addChild(primaryCategoryTrendline);
        }

        if (primaryValueTrendline != null) {
            addChild(primaryValueTrendline);
        }

        if (secondaryCategoryTrendline != null) {
            addChild(secondaryCategoryTrendline);
        }

        if (secondaryValueTrendline != null) {
            addChild(secondaryValueTrendline);
        }
    }

    /**
     * Title labels exist only for axes whose model reports a title; they are added in the order
     * primary category, primary value, secondary category, secondary value.
     */
    private void createAxisTitleLabels() {
        if (primaryCategoryAxis != null && primaryCategoryAxis.getAxis().getAxis().hasTitle()) {
            categoryAxisTitleLabel = new ShapeLayoutBehavior(primaryCategoryAxis.getAxis());
        }
        if (primaryValueAxis != null && primaryValueAxis.getAxis().getAxis().hasTitle()) {
            valueAxisTitleLabel = new ShapeLayoutBehavior(primaryValueAxis.getAxis());
        }
        if (secondaryCategoryAxis != null && secondaryCategoryAxis.getAxis().getAxis().hasTitle()) {
            secondaryCategoryTitleLabel = new ShapeLayoutBehavior(secondaryCategoryAxis.getAxis());
        }
        if (secondaryValueAxis != null && secondaryValueAxis.getAxis().getAxis().hasTitle()) {
            secondaryValueTitleLabel = new ShapeLayoutBehavior(secondaryValueAxis.getAxis());
        }

        if (categoryAxisTitleLabel != null) {
            addChild(categoryAxisTitleLabel);
        }

        if (valueAxisTitleLabel != null) {
            addChild(valueAxisTitleLabel);
        }

        if (secondaryCategoryTitleLabel != null) {
            addChild(secondaryCategoryTitleLabel);
        }

        if (secondaryValueTitleLabel != null) {
            addChild(secondaryValueTitleLabel);
        }
    }

    /**
     * Second pass: positions children using the sizes from onBeginLayout. The box is adjusted for
     * titles under the same condition that chose standard layout there.
     */
    @Override
    protected void onLayout(PointF available) {
        BoundingBox bounds = (BoundingBox) available;
        // Obtain size due to manual layout and titles
        if (TypeHelper.cast(chartContext.getSource().getChart().getBounds(), ShapeAnchor2.class).isLocationAutocalculated() || !chartContext.getSource().getChart().isDataTableLayout()) {
            bounds = this.adjustForTitles((BoundingBox) available);
        }
        // Axes are placed first because title, trendline and data table offsets are all computed
        // from axis offsets.
        this.layoutPrimaryAxesAndTitles(available);
        this.positionAxisTitles(bounds);
        this.positionTrendlines(bounds);
        this.adjustDataTable(bounds);
        // layoutAxisTitles reads the line series group offsets set in layoutPrimaryAxesAndTitles,
        // so it must stay after that call.
        this.layoutAxisTitles(available);

        // Marks every child dirty once all offsets are assigned.
        for (ShapeNode child : getChildren()) {
            child.markDirty();
        }

    }
}
