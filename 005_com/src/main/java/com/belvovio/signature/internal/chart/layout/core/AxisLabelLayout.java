/*
 * Lays out the category labels along a horizontal chart axis: it measures them, picks a tick label
 * spacing and, when auto-rotation is on, a rotation of 0, 45 or 90 degrees, then positions labels,
 * tick marks and the axis line as child nodes. onBeginLayout drives the sequence: it resets the
 * spacing, measures through measureLabels, adds grouped multi-level labels, and finally computes
 * how far the outermost labels overhang the bounds. The horizontal and rotated measuring paths may
 * change the axis spacing or rotation and then call themselves again until the labels fit.
 * onLayout later places each shown label in its slot and adds tick marks. Spacing and rotation
 * live on the axis object, and the size of the children list sets the slot count.
 */
package com.belvovio.signature.internal.chart.layout.core;

import java.util.Iterator;

import com.belvovio.signature.internal.chart.layout.core.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.core.common.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.core.common.lang.TypeHelper;
import com.belvovio.signature.internal.chart.layout.core.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.core.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils;

class AxisLabelLayout extends TickAxisBase {

    AxisLabelLayout(AxisLayout axis) {
        super(axis);
    }

    @Override
    protected void onBeginLayout(LayoutPoint bounds) {
        // With auto spacing, each layout pass restarts the spacing at 1, so the fitting steps
        // below can only grow it from a known start instead of keeping a value raised in an
        // earlier pass.
        if (getAxis().isAutoTickLabelSpacing())
            getAxis().setTickLabelSpacing(1);

        // Children are cleared before the early return, so zero-sized bounds leave the axis with
        // no labels at all.
        clearChildren();

        // cannot layout when bounds are not set.
        if (bounds.getX() == 0 || bounds.getY() == 0)
            return;

        updateSize(bounds);
        updateLabelPosition();

        // With a data table the axis at position 0 is hidden, but its size is still measured
        // below.
        if (hasDataTable2() && getAxis().getAxisPosition() == 0)
            setVisible(false);

        setWidth(bounds.getX());
        // deepClone keeps this size independent of the object measureLabels returned.
        SizeF size = measureLabels(bounds).deepClone();
        resetLayoutState();
        // The base height is the label block plus one gap; layoutStackedSeries then adds one row
        // per series group on top of it.
        setHeight(size.getHeight() + getLabelGap());

        applyLabelSize(size.deepClone());
        // Must run after the setHeight above, because each group row is added to the current
        // height.
        layoutStackedSeries(bounds);
        // Runs last so that all labels exist when the first and last visible ones are looked up
        // for overhang.
        resetLayout(bounds);
    }

    /**
     * Builds one row of labels per entry in the chart's series items, one label per category item,
     * and collects each row in getSeriesGroups for layoutTickMarks. Nothing is added when the
     * series items are null.
     */
    private void layoutStackedSeries(LayoutPoint bounds) {
        if (getAxis().getChartContext().getSeriesItems() == null)
            return;
        getSeriesGroups().clear();
        for (int i = 0; i < getAxis().getChartContext().getSeriesItems().length; i++) {
            GenericList<FormattedValueCell> group = new GenericList<FormattedValueCell>();
            getSeriesGroups().addItem(group);
            // Despite its name, this tracks the tallest label in the group and becomes the row
            // height.
            float width = 0;
            for (int j = 0; j < getAxis().getChartContext().getSeriesItems()[i].size(); j++) {
                FormattedValueCell label = new FormattedValueCell(((CategoryItem) getAxis().getChartContext().getSeriesItems()[i].get_Item(j)).getValue(), this);
                label.setExplicitWidth(0.f);
                // The kind holds the leaf count of the category item, which is the number of slots
                // the label spans when layoutTickMarks positions it.
                label.setKind(AxisRenderer.countLeafItems((CategoryItem) getAxis().getChartContext().getSeriesItems()[i].get_Item(j)));
                addChild(label);
                group.addItem(label);

                SizeF size = label.layoutText(bounds).deepClone();
                if (label.layoutText(bounds).getHeight() > width) {
                    width = size.getHeight();
                }
                label.layout(new LayoutPoint(size.getWidth(), size.getHeight()));
            }
            // Reversal follows layout, so layoutTickMarks walks a reversed group from left to
            // right.
            if (getAxis().getAxis().isPlotOrderReversed())
                group.reverse();
            // Each group adds one gap plus its tallest label; with a gap of 4 and labels 12 and 15
            // tall, the height grows by 19.
            setHeight(getHeight5() + getLabelGap() + width);
        }
    }

    /**
     * Between categories each label gets its own slot, otherwise labels sit on slot boundaries: a
     * width of 300 with 3 labels gives 100 between categories and 150 on the ticks.
     */
    final float getSlotWidth() {
        return getAxis().isAxisBetweenCategories() ?
                getWidth5() / children.size() :
                getWidth5() / (children.size() - 1);
    }

    @Override
    protected void onLayout(LayoutPoint bounds) {
        // Only every spacing-th label is positioned: with spacing 3, labels 0, 3 and 6 are placed.
        for (int i = 0; i < children.size(); i += getAxis().getTickLabelSpacing()) {
            FormattedValueCell label = children.get_Item(i);
            // Between categories x is the slot center (slot 100, i = 2 gives 250); otherwise it is
            // the tick position itself (200).
            float x = getAxis().isAxisBetweenCategories() ?
                    getSlotWidth() * i + getSlotWidth() / 2 :
                    getSlotWidth() * i;
            // Labels at 0 or a multiple of 90 degrees are centered on x. Negative angles start the
            // label at x minus the rotation offset, and positive angles end it there. Reversed
            // plot order swaps the two sides.
            if (getAxis().getRotation() == 0 || getAxis().getRotation() % 90 == 0) {
                label.setOffsetX(x - label.getWidth5() / 2);
            } else if (getAxis().getRotation() < 0) {
                if (getParent2().getAxis().getAxis().isPlotOrderReversed())
                    label.setOffsetX(x - label.getWidth5() + getRotationOffset());
                else
                    label.setOffsetX(x - getRotationOffset());
            } else {
                if (getParent2().getAxis().getAxis().isPlotOrderReversed())
                    label.setOffsetX(x - getRotationOffset());
                else
                    label.setOffsetX(x - label.getWidth5() + getRotationOffset());
            }
            // Placement 3 aligns each label to the bottom edge less the gap; any other placement
            // puts it one gap below the top.
            label.setOffsetY(getLabelPlacement() == 3 ?
                    getHeight5() - getLabelGap() - label.getHeight5() : getLabelGap());
        }

        layoutTickMarks(bounds);

        // Offsets changed above, so every child is flagged dirty.
        for (ShapeNode node : getChildren())
            node.markDirty();
    }

    /**
     * Draws the multi-level category grouping: slot ticks, an axis line, and for each series group
     * a row of labels, each centered over the slots it spans, with a separating tick at its right
     * end. Returns early when there are no groups.
     */
    private void layoutTickMarks(LayoutPoint bounds) {
        if (getSeriesGroups().size() == 0)
            return;

        float tickSpacing = getSlotWidth();

        // layout tickMarks
        if (getAxis().getAxis().getMajorTickMark() != 2) {
            // Unless the major tick mark type is 2, one tick is placed at every slot boundary, at
            // 0, slot, 2 × slot and so on, each as tall as the labels plus the gap.
            SizeF size = measureLabels(bounds).deepClone();

            for (int i = 0; i <= children.size(); i++) {
                StyleApplier2 tick = new StyleApplier2(this);
                addChild(tick);
                tick.layout(new LayoutPoint(1, size.getHeight() + getLabelGap()));
                tick.setOffsetX(tickSpacing * i);
                tick.setOffsetY(0);
            }
        }

        // Rows stack downward from the top when placement is 3, otherwise upward from the bottom
        // edge.
        float offsetY = getLabelPlacement() == 3 ? 0 : getHeight5();

        StyleApplier2 axisLine = new StyleApplier2(this);
        addChild(axisLine);
        axisLine.layout(new LayoutPoint(1, getHeight5()));
        axisLine.setOffsetX(0);
        axisLine.setOffsetY(getLabelPlacement() == 3 ? offsetY : 0);

        Iterator iterator = getSeriesGroups().getEnumerator();
        try {
            while (iterator.hasNext()) {
                GenericList<FormattedValueCell> group = (GenericList<FormattedValueCell>) iterator.next();
                float x = 0;
                float height = 0;
                for (int i = 0; i < group.size(); i++) {
                    FormattedValueCell label = group.get_Item(i);
                    // A label spans kind slots. With a slot of 50 and kinds 2 then 3, the first
                    // label is centered at 50 with a tick at 100, and the second is centered at
                    // 175 with a tick at 250.
                    float xx = tickSpacing * label.getKind();
                    float txtXpos = (float) (x + xx / 2f);
                    x += xx;
                    StyleApplier2 tick = new StyleApplier2(this);
                    addChild(tick);
                    tick.layout(new LayoutPoint(1, getLabelPlacement() == 3 ? getHeight5() - offsetY : offsetY));
                    tick.setOffsetX(x);
                    tick.setOffsetY(getLabelPlacement() == 3 ? offsetY : 0);
                    label.setOffsetX(txtXpos - label.getWidth5() / 2f);
                    label.setOffsetY(getLabelPlacement() == 3 ? offsetY : offsetY - label.getHeight5());
                    if (label.getHeight5() > height)
                        height = label.getHeight5();
                }
                // The next row begins one gap beyond the tallest label of this row, in the
                // stacking direction.
                offsetY = getLabelPlacement() == 3 ? offsetY + height + getLabelGap() : offsetY - height - getLabelGap();
            }
        } finally {
            // The iterator is disposed in finally whenever it supports Disposable, even if layout
            // throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Returns the overall label block size after fitting the spacing. Hidden axes and tick label
     * position 3 yield an empty size without touching the labels.
     */
    protected final SizeF measureLabels(LayoutPoint bounds) {
        // no labels when the axis or its tick labels are hidden
        if (!getAxis().getAxis().isVisible() || getAxis().getAxis().getTickLabelPosition() == 3)
            return new SizeF(0, 0);

        if (getAxis().isAutoRotate()) {
            fitLabelsToWidth(bounds);
            return layoutRotatedLabels(bounds);
        }

        fitLabelsToWidth(bounds);
        return layoutHorizontalLabels(bounds);
    }

    private void fitLabelsToWidth(LayoutPoint bounds) {
        // Only when auto spacing leaves less than one unit of width per label, the spacing grows
        // by 10 until each shown label is at least as wide as an "x". For example, with 1000
        // labels, width 500 and an "x" 6 wide, spacing 1 gives 0.5, 11 gives 5.5, and 21 gives
        // about 10.6, so the loop stops.
        if (getAxis().isAutoTickLabelSpacing() && getWidth5() / children.size() < 1) {
            FormattedValueCell label = createLabel("x");
            float width = label.layoutText(bounds).getWidth();
            while (getWidth5() / (children.size() / getAxis().getTickLabelSpacing()) < width) {
                getAxis().setTickLabelSpacing(getAxis().getTickLabelSpacing() + 10);
            }
            // The probe label was only used for measuring and is removed again.
            removeLabel(label);
        }
    }

    private boolean hasDataTable2() {
        return getAxis().getChartContext().getDataTable().hasDataTable();
    }

    @Override
    protected void updatePlacement() {
        maxLayer();
    }

    @Override
    protected LayoutPoint computeLabelBounds(LayoutPoint bounds) {
        // Counts the non-empty labels that will be shown at the current spacing and gives each an
        // equal share of the width plus 2, and half the height minus the gap. For bounds of 400 by
        // 200, four labels and a gap of 5, this yields 102 by 95.
        int count = 0;
        for (int j = 0; j < children.size(); j += getAxis().getTickLabelSpacing())
            if (!StringUtils.isNullOrEmpty(children.get_Item(j).getText()))
                count += 1;

        float horizontalSpacing = bounds.getX() / count + 2;
        float verticalSpacing = bounds.getY() * 0.5f - getLabelGap();
        return new LayoutPoint(horizontalSpacing, verticalSpacing);
    }

    protected final SizeF layoutHorizontalLabels(LayoutPoint bounds) {
        LayoutPoint maxBounds = computeLabelBounds(bounds);
        LayoutPoint oversizedBounds = new LayoutPoint(getAxis().getChartContext().getChartWidth(), getAxis().getChartContext().getChartHeight());

        // straight horizontal labels
        if (getAxis().getRotation() == 0) {
            // When the spacing is at least the label count, only the first label is shown, so its
            // size is measured directly.
            if (getAxis().getTickLabelSpacing() >= children.size()) {
                return computeLabelPosition(maxBounds);
            }

            float width = measureExtent(oversizedBounds);
            // the labels are too wide for the available space and exceed the bounds
            // of their layout compartment
            if (width > maxBounds.getX()) {
                // if auto-layout labels
                if (getAxis().isAutoTickLabelSpacing()) {
                    // The spacing grows by the overflow ratio, then layout is retried. With a
                    // width of 500, a measured extent of 100 and 10 labels, the scale is 5 and the
                    // spacing becomes ceil(10 / 5) = 2.
                    float scale = getWidth5() / width;
                    getAxis().setTickLabelSpacing(TypeHelper.toInt(MathUtils.ceiling(children.size() / scale), 14));
                    return layoutHorizontalLabels(bounds);
                } else {
                    return computeLabelPosition(oversizedBounds);
                }
            } else {
                return layoutLabelsWithWidth(bounds, maxBounds, width);
            }
        }
        // horizontal labels with vertical rotation
        else if (getAxis().getRotation() % 90 == 0) {
            if (getAxis().getTickLabelSpacing() >= children.size()) {
                return computeLabelPosition(maxBounds);
            }

            // Vertical text is measured with chart-sized bounds so the wrapping doesn't shrink it
            // before the comparison.
            SizeF size = computeLabelPosition(oversizedBounds).deepClone();
            // measure the dimensions of the labels
            if (size.getWidth() > maxBounds.getX()) {
                // the labels dimensions exceed bounds, then auto-layout them if possible
                if (getAxis().isAutoTickLabelSpacing()) {
                    float scale = getWidth5() / size.getWidth();
                    getAxis().setTickLabelSpacing(TypeHelper.toInt(MathUtils.ceiling(children.size() / scale), 14));
                    return layoutHorizontalLabels(bounds);
                } else {
                    return size;
                }
            } else {
                return computeLabelPosition(maxBounds);
            }
        }

        // any other angle
        else {
            SizeF size = computeLabelPosition(oversizedBounds).deepClone();

            // if contains 1 label, return it's size, otherwise compute label bounds
            if (getAxis().getTickLabelSpacing() >= children.size()) {
                return size;
            }

            // At other angles, auto spacing grows by 1 per retry until fitsAtRotation accepts the
            // slot span; the recursion ends once the spacing reaches the label count.
            if (getAxis().isAutoTickLabelSpacing() && !fitsAtRotation(getSlotWidth())) {
                getAxis().setTickLabelSpacing(getAxis().getTickLabelSpacing() + 1);
                return layoutHorizontalLabels(bounds);
            }

            return size;
        }
    }

    /**
     * Auto-rotation steps from 0 to 45 to 90 degrees while the labels still collide. If vertical
     * labels are too wide with auto spacing, it returns to 0 degrees with the spacing increased by
     * 1. Each step recurses with the new axis state.
     */
    protected final SizeF layoutRotatedLabels(LayoutPoint bounds) {
        LayoutPoint maxBounds = computeLabelBounds(bounds);
        LayoutPoint oversizedBounds = new LayoutPoint(getAxis().getChartContext().getChartWidth(), getAxis().getChartContext().getChartHeight());

        SizeF labelSize = new SizeF();
        if (getAxis().getRotation() == 0) {
            if (!fitsWithinBounds(maxBounds)) {
                // if the labels won't fit - try a 45-deg angle and recompute the bounding box
                getAxis().setRotation(45);
                return layoutRotatedLabels(bounds);
            }
            layoutLabelsWithWidth(bounds, maxBounds, measureExtent(oversizedBounds)).copyTo(labelSize);
        } else if (getAxis().getRotation() == 45) {
            if (fitsAtRotation(getSlotWidth())) {
                computeLabelPosition(oversizedBounds).copyTo(labelSize);
            } else {
                // labels intersect at 45 deg, try labels vertical
                getAxis().setRotation(90);
                return layoutRotatedLabels(bounds);
            }
        } else // vertical labels: -90, 90
        {
            // Only the first label is measured to judge vertical width against the per-label
            // bound.
            children.get_Item(0).layoutText(oversizedBounds).copyTo(labelSize);
            if (labelSize.getWidth() > maxBounds.getX()) {
                if (getAxis().isAutoTickLabelSpacing()) {
                    getAxis().setRotation(0);
                    getAxis().setTickLabelSpacing(getAxis().getTickLabelSpacing() + 1);
                    return layoutRotatedLabels(bounds);
                }
            }
            computeLabelPosition(oversizedBounds).copyTo(labelSize);
        }

        if (getAxis().getRotation() != 0) {
            // Rotated labels taller than the bound are shortened one by one, then the block is
            // measured again.
            if (labelSize.getHeight() > maxBounds.getY()) {
                Iterator iterator = children.getEnumerator();
                try {
                    while (iterator.hasNext()) {
                        truncateLabelText((FormattedValueCell) iterator.next(), maxBounds);
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }

                computeLabelPosition(oversizedBounds).copyTo(labelSize);
            }
        }

        return labelSize;
    }

    /**
     * Returns the label block size measured with a width bound. If one label at spacing 1 overlaps
     * its per-label share, the width bound becomes the larger of the axis share and the measured
     * width; otherwise the computed per-label bounds are used. With a width of 400 and 10 labels,
     * the share is 40, so a measured width of 60 gives a bound of 60.
     */
    private SizeF layoutLabelsWithWidth(LayoutPoint bounds, LayoutPoint maxLabelSize, float width) {
        SizeF labelBounds2 = new SizeF();
        // check whether x position on axis will lead to overlap the labels
        float positionOnAxis = bounds.getX() / children.size();

        // need to use longer label bounds if will be overlapped
        if (positionOnAxis < maxLabelSize.getX() && getAxis().getTickLabelSpacing() == 1) {
            if (positionOnAxis < width) {
                LayoutPoint labelBounds = new LayoutPoint(width, maxLabelSize.getY());
                computeLabelPosition(labelBounds).copyTo(labelBounds2);
            } else {
                LayoutPoint labelBounds = new LayoutPoint(positionOnAxis, maxLabelSize.getY());
                computeLabelPosition(labelBounds).copyTo(labelBounds2);
            }
        } else {
            computeLabelPosition(maxLabelSize).copyTo(labelBounds2);
        }

        return labelBounds2;
    }

    private void truncateLabelText(FormattedValueCell label, LayoutPoint maxBounds) {
        LayoutPoint oversizedBounds = new LayoutPoint(getAxis().getChartContext().getChartWidth(), getAxis().getChartContext().getChartHeight());
        String text = label.getText();
        // A temporary child measures the text in this layout's context and is removed right after
        // each measurement.
        FormattedValueCell tmpLabel = new FormattedValueCell(text, this);
        addChild(tmpLabel);
        SizeF contentSize = tmpLabel.layoutText(oversizedBounds).deepClone();
        removeChild(tmpLabel);
        if (contentSize.getHeight() > maxBounds.getY()) {
            // Drops one character at a time and measures the text with an appended "..." until it
            // fits, keeping at least one character; "Revenue" may become "Reven..." for example.
            while (contentSize.getHeight() > maxBounds.getY() && text.length() > 1) {
                text = StringUtils.substring(text, 0, text.length() - 1);
                tmpLabel = new FormattedValueCell(StringUtils.concatAll(text, "..."), this);
                addChild(tmpLabel);
                tmpLabel.layoutText(oversizedBounds).copyTo(contentSize);
                removeChild(tmpLabel);
            }

            // The label is only changed when the full text was too tall; forcing the format makes
            // the shortened text apply as set.
            label.setForceFormat(true);
            label.setValue(StringUtils.concatAll(text, "..."));
        }
    }

    /**
     * Returns computed initial offset for label position. Do not change the
     * vector instance because it will affect internal calculation.
     */
    @Override
    public SizeF getLabelPositionVector() {
        return getOffsetVector1();
    }

    @Override
    float scaleAngle(double angle) {
        // Maps a category position from 1 to the maximum onto the axis width. With a maximum of 5
        // and a width of 400, position 3 maps to 200; with reversed plot order, position 2 maps to
        // (5 - 2) / 4 × 400 = 300.
        return getAxis().getAxis().isPlotOrderReversed() ?
                (float) ((getMaxValue() - angle) / (getMaxValue() - 1) * getWidth5()) :
                (float) ((angle - 1) / (getMaxValue() - 1) * getWidth5());
    }

    private boolean fitsAtRotation(float slotWidth) {
        LayoutPoint oversizedBounds = new LayoutPoint(getAxis().getChartContext().getChartWidth(), getAxis().getChartContext().getChartHeight());
        // try calculate if labels will fit given the new angle
        PointF ptLeft = new PointF(500f, 500f);
        PointF ptRight = new PointF(500f + slotWidth * getAxis().getTickLabelSpacing(), 500f);
        PointF ptHalf = new PointF(500f + slotWidth * getAxis().getTickLabelSpacing() / 2, 500f);

        double angle = -MathUtils.abs(getAxis().getRotation()) * Math.PI / 180.0;
        int maxRotation = getAxis().getRotation();
        // The label box is measured unrotated, and the axis rotation is restored right away, so
        // the caller's rotation is unchanged.
        getAxis().setRotation(0);
        SizeF size = computeLabelPosition(oversizedBounds).deepClone();
        getAxis().setRotation(maxRotation);
        // The box height is reduced by 20% before building the corners.
        SizeF hb = new SizeF(size.getWidth(), size.getHeight() - 0.2f * size.getHeight());

        PointF hbl = new PointF(ptLeft.getX() + hb.getWidth() / 2, ptLeft.getY() + hb.getHeight() / 2);
        PointF hbr = new PointF(ptRight.getX() - hb.getWidth() / 2, ptRight.getY() - hb.getHeight() / 2);

        // roll back to normal coordinate system
        rotatePoint(ptLeft.deepClone(), hbl.deepClone(), angle).copyTo(hbl);
        rotatePoint(ptRight.deepClone(), hbr.deepClone(), angle).copyTo(hbr);

        rotatePoint(ptHalf.deepClone(), hbl.deepClone(), -angle).copyTo(hbl);
        rotatePoint(ptHalf.deepClone(), hbr.deepClone(), -angle).copyTo(hbr);

        // compare labels y coordinates
        if (hbl.getY() > hbr.getY())
            return false;
        return true;
    }

    @Override
    protected void resetLayout(LayoutPoint bounds) {
        // Clears the left overhang in labelOffsetX and the right overhang in labelOffsetY, so a
        // hidden axis or one without visible text labels reports none.
        labelOffsetY = labelOffsetX = 0;

        if (!isVisible2())
            return;

        FormattedValueCell first = null;
        FormattedValueCell last = null;

        float leftBound = Float.NaN;
        float rightBound = Float.NaN;

        float slotWidth = getSlotWidth();

        for (int i = 0; i < children.size(); i++) {
            if (children.get_Item(i).isVisible2() && !StringUtils.isNullOrEmpty(children.get_Item(i).getText())) {
                first = children.get_Item(i);
                // The outer bounds are the first and last slot centers between categories, or the
                // axis ends otherwise.
                leftBound = getAxis().isAxisBetweenCategories() ? (slotWidth / 2) : 0;
                break;
            }
        }

        for (int i = children.size() - 1; i >= 0; i--) {
            if (children.get_Item(i).isVisible2() && !StringUtils.isNullOrEmpty(children.get_Item(i).getText())) {
                last = children.get_Item(i);
                rightBound = getAxis().isAxisBetweenCategories() ? bounds.getX() - (slotWidth / 2) : bounds.getX();
                break;
            }
        }

        if (first == null || last == null)
            return;

        float leftLabel = 0;
        float rightLabel = 0;

        // At 0 degrees, half of each outer label hangs past its position. With a slot of 50 and a
        // width of 400, a first label 80 wide gives 25 - 40 = -15, so labelOffsetX is 15. Vertical
        // angles other than 0 leave both overhangs at 0.
        if (getAxis().getRotation() == 0) {
            leftLabel = leftBound - first.getWidth5() / 2;
            rightLabel = rightBound + last.getWidth5() / 2;
        } else if (getAxis().getRotation() % 90 != 0) {
            float height = getAxis().getRotatedTextStyle().getRotation();
            // The extra term scales the rotated style's rotation value by the angle fraction of
            // 90; at 45 degrees with a value of 12, it is 6.
            float extra = MathUtils.abs(getAxis().getRotation() / 90.0f * height);

            if (getAxis().getRotation() > 0) {
                leftLabel = leftBound + getRotationOffset() - first.getWidth5();
                rightLabel = rightBound + getRotationOffset() + extra;
                leftLabel += extra;
            } else {
                leftLabel = leftBound + getRotationOffset() * -1 - extra;
                rightLabel = rightBound - getRotationOffset() + last.getWidth5() - extra;
            }
        }

        if (leftLabel < 0)
            labelOffsetX = leftLabel * -1;

        // Only the part beyond the axis width is stored as the right overhang.
        if (rightLabel > bounds.getX())
            labelOffsetY = rightLabel - bounds.getX();
    }
}
