/*
 * Lays out a date-based axis. It steps from the axis minimum to its maximum in major units,
 * creates and measures a tick label at each step, and turns those units into tick positions along
 * the axis. All sizing state is shared through the AxisLayout object: its min and max values,
 * major and minor units, their unit scales and the auto flags. updateAxisValues derives min and
 * max from the categories, and applyDateUnits, applyMinorUnits, advanceStep and adjustUnits choose
 * the units. measure then fills tickLabelItems, which measureLabels and getXValues read, and
 * update copies the chosen units back onto the axis.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.ms.System.Convert;
import com.belvovio.signature.internal.chart.layout.ms.System.DateTime;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.chart.layout.util.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.util.types.TypeHelper;
import java.util.Iterator;

/**
 * Base class for date based axis scale layout objects.
 * <p/>
 * Subclasses implement layoutAxis(PointF, int).
 */
abstract class AxisScaleBase extends AxisLabelLayoutBase {
    /**
     * Initializes a new instance of the AxisScaleBase class.
     */
    protected AxisScaleBase(AxisLayout axisLayout) {
        super(axisLayout);

        // An automatic major unit starts at 1 and is flagged auto, so the unit-choosing methods
        // below may replace it later; a manual major unit is not touched here.
        if (this.getAxisLayout().getAxis().isAutomaticMajorUnit()) {
            this.getAxisLayout().setMajorUnit(1);
            this.getAxisLayout().setAutoMajorUnit(true);
        }

        // The minor unit gets the same treatment, independently of the major unit.
        if (this.getAxisLayout().getAxis().isAutomaticMinorUnit()) {
            this.getAxisLayout().setMinorUnit(1);
            this.getAxisLayout().setAutoMinorUnit(true);
        }
    }

    /**
     * Creates the tick labels for the axis range.
     */
    public void measure(PointF bounds) {
        // The label list is cleared first, so each call rebuilds it from scratch rather than
        // appending to labels from an earlier pass.
        tickLabelItems.clear();

        // A hidden axis, or tick label position 3, produces no labels and leaves the list empty.
        if (!this.getAxisLayout().getAxis().isVisible() || this.getAxisLayout().getAxis().getTickLabelPosition() == 3) {
            return;
        }

        // Min and max are truncated to whole numbers with castToInt mode 14; every later step
        // works on these integers.
        int first = TypeHelper.castToInt(this.getAxisLayout().getMinValue(), 14);
        int last = TypeHelper.castToInt(this.getAxisLayout().getMaxValue(), 14);
        int x = first;
        // The first label is created before any range check, so one label at min exists even when
        // max is below min.
        createLabel(x);

        // Each step advances by one major unit in the major unit scale. For instance, if a step
        // adds 2 to x, then min 10 and max 15 give labels at 10, 12 and 14, and 16 ends the loop.
        x = AxisRenderer.addDateUnits(this.getAxisLayout().getAxis().getBaseUnitScale(), this.getAxisLayout().getMajorUnitScale(), TypeHelper.castToInt(this.getAxisLayout().getMajorUnit(), 14), x, false);

        // The test includes equality, so a step landing exactly on max still gets a label.
        while (last - x >= 0) {
            createLabel(x);

            x = AxisRenderer.addDateUnits(this.getAxisLayout().getAxis().getBaseUnitScale(), this.getAxisLayout().getMajorUnitScale(), TypeHelper.castToInt(this.getAxisLayout().getMajorUnit(), 14), x, false);
        }
    }

    /**
     * Gets the count of major ticks.
     */
    protected final int getTickCount() {
        int first = TypeHelper.castToInt(this.getAxisLayout().getMinValue(), 14);
        int last = TypeHelper.castToInt(this.getAxisLayout().getMaxValue(), 14);
        // This shortcut applies only when the major unit is auto, the minor unit is manual and the
        // major unit is 0. The count is then the rounded difference in minor units divided by the
        // minor unit; a difference of 12 with minor unit 3 gives 4.
        if (this.getAxisLayout().isAutoMajorUnit() && !this.getAxisLayout().isAutoMinorUnit() && this.getAxisLayout().getMajorUnit() == 0) {
            return ChartLayoutHelper.roundToInt((float) (AxisRenderer.getDateDifferenceRounded(this.getAxisLayout().getMinorUnitScale(), last, first, false) / this.getAxisLayout().getMinorUnit()));
        }
        // Otherwise this repeats the stepping in measure, counting from 1 for the min tick, so the
        // result matches the number of labels measure creates for a visible axis.
        int count = 1;
        int x = first;
        x = AxisRenderer.addDateUnits(this.getAxisLayout().getAxis().getBaseUnitScale(), this.getAxisLayout().getMajorUnitScale(), TypeHelper.castToInt(this.getAxisLayout().getMajorUnit(), 14), x, false);
        while (last - x >= 0) {
            count++;

            x = AxisRenderer.addDateUnits(this.getAxisLayout().getAxis().getBaseUnitScale(), this.getAxisLayout().getMajorUnitScale(), TypeHelper.castToInt(this.getAxisLayout().getMajorUnit(), 14), x, false);
        }

        return count;
    }

    /**
     * Returns the size of the label for the maximum axis value.
     */
    @Override
    protected SizeF computeLabelPosition(PointF bounds) {
        // A throwaway label for the max value is laid out to get a representative size, then
        // removed so the measurement leaves no extra label behind.
        FormattedValueCell label = createLabel(this.getAxisLayout().getMaxValue());
        SizeF labelSize = label.layoutText(bounds).copy();
        removeLabel(label);
        return labelSize;
    }

    /**
     * Calculates required size for all labels, truncating them when they are too high.
     */
    protected final SizeF measureLabels(PointF bounds) {
        // The public entry starts with labelsTruncated false, which allows exactly one
        // truncate-and-remeasure pass.
        return measureLabels(bounds, false);
    }

    private SizeF measureLabels(PointF bounds, boolean labelsTruncated) {
        float maxWidth = 0;
        float maxHeight = 0;

        // With reversed plot order the list is flipped, so the spacing walk below starts from the
        // other end. It is flipped back after measuring, so other readers see the original order.
        if (this.getAxisLayout().getAxis().isPlotOrderReversed()) {
            tickLabelItems.reverse();
        }

        int i = 0;

        // Only every tickLabelSpacing-th label is measured, because those are the ones shown. With
        // spacing 3 and seven labels, indexes 0, 3 and 6 are measured.
        while (i < tickLabelItems.size()) {
            SizeF labelSize = tickLabelItems.get_Item(i).layoutText(bounds).copy();
            if (labelSize.getWidth() > maxWidth) {
                maxWidth = labelSize.getWidth();
            }

            if (labelSize.getHeight() > maxHeight) {
                maxHeight = labelSize.getHeight();
            }

            i += this.getAxisLayout().getTickLabelSpacing();
        }

        if (this.getAxisLayout().getAxis().isPlotOrderReversed()) {
            tickLabelItems.reverse();
        }

        // Truncation applies only to a rotated CategoryAxisLayout whose tallest measured label
        // exceeds half the bounds height. For bounds Y of 100, a tallest height of 60 triggers it.
        // Every label is then truncated, not just the measured ones.
        if (!labelsTruncated && TypeHelper.isInstanceOf(this, CategoryAxisLayout.class) && this.getAxisLayout().getRotation() != 0 && maxHeight > bounds.getY() / 2.0f) {
            Iterator iterator = tickLabelItems.getEnumerator();
            try {
                while (iterator.hasNext()) {
                    truncateLabel((FormattedValueCell) iterator.next(), bounds);
                }
            } finally {
                // The enumerator is disposed only if it implements Disposable.
                if (TypeHelper.implementsType(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }

            // The recursive call passes true, so labels are truncated at most once and the second
            // pass returns the new maximum size.
            return measureLabels(bounds, true);
        }

        return (new SizeF(maxWidth, maxHeight));
    }

    private void truncateLabel(FormattedValueCell label, PointF bounds) {
        String text = label.getText();
        SizeF labelSize = label.layoutText(bounds).copy();
        // A label already within half the bounds height is left as it is.
        if (labelSize.getHeight() <= bounds.getY() / 2.0f) {
            return;
        }

        // One character is dropped at a time. The shortened text plus "..." is measured in a
        // temporary cell that is a child only while it is laid out. The loop stops once the text
        // fits or only one character remains.
        while (labelSize.getHeight() > bounds.getY() / 2.0f && text.length() > 1) {
            text = StringUtils.substring(text, 0, text.length() - 1);
            FormattedValueCell valueCell = new FormattedValueCell(StringUtils.concatAll(text, "..."), this);
            valueCell.setForceFormat(true);
            addChild(valueCell);
            valueCell.layoutText(bounds).copyTo(labelSize);
            removeChild(valueCell);
        }

        // A label of one character that is still too tall skips the loop but still gets "..."
        // appended here.
        label.setForceFormat(true);
        label.setValue(StringUtils.concatAll(text, "..."));
    }

    /**
     * Get tick mark index for given major unit.
     */
    final int getTickIndex(int majorScale) {
        int tickIndex = 0;

        // This counts the units between min and max in the given scale. Without between-categories
        // placement or a data table, the count is raised to at least 1, which keeps the dX
        // divisions in getXValues and getYValues off zero.
        if (!this.getAxisLayout().getAxis().getAxisBetweenCategories() && !this.getAxisLayout().getChartContext().getChart().hasDataTable()) {
            tickIndex = AxisRenderer.getDateDifference(majorScale, TypeHelper.castToInt(this.getAxisLayout().getMaxValue(), 14), TypeHelper.castToInt(this.getAxisLayout().getMinValue(), 14), false);
            if (tickIndex == 0) {
                tickIndex = 1;
            }
        } else {
            // With between-categories placement or a data table, one more slot is added, so a
            // difference of 4 gives 5.
            tickIndex = AxisRenderer.getDateDifference(majorScale, TypeHelper.castToInt(this.getAxisLayout().getMaxValue(), 14), TypeHelper.castToInt(this.getAxisLayout().getMinValue(), 14), false) + 1;
        }

        return tickIndex;
    }

    /**
     * Calculates the value of the last label.
     */
    protected final int getLabelCount() {
        // The value returned is an axis value, not a count. It is the max value, moved one base
        // unit further when categories sit between ticks or a data table is shown.
        int labelCount = TypeHelper.castToInt(this.getAxisLayout().getMaxValue(), 14);
        if (this.getAxisLayout().isAxisBetweenCategories() || this.getAxisLayout().getChartContext().getChart().hasDataTable()) {
            labelCount = AxisRenderer.addDateUnits(this.getAxisLayout().getAxis().getBaseUnitScale(), this.getAxisLayout().getAxis().getBaseUnitScale(), 1, labelCount, false);
        }

        return labelCount;
    }

    /**
     * Returns the scaled crossing position of the axis.
     */
    @Override
    public float getLabelHeight() {
        // The crossing value from getLabelAngle is passed through scaleAngle, so that call also
        // stores the clamped crossing point.
        return this.scaleAngle(this.getLabelAngle());
    }

    /**
     * Returns the crossing position of the axis, clamped to the axis range, and stores it.
     */
    @Override
    public double getLabelAngle() {
        int first = TypeHelper.castToInt(this.getAxisLayout().getMinValue(), 14);
        // The crossing point is cast with mode 13 and rounded to the base unit scale before
        // clamping.
        int crossingTick = AxisRenderer.roundDateUnits(this.getAxisLayout().getAxis().getBaseUnitScale(), TypeHelper.castToInt(this.getAxisLayout().getCrossAt(), 13), false);
        // Cross type 1 forces the crossing point to the end value from getLabelCount.
        if (this.getAxisLayout().getAxis().getCrossType() == 1) {
            crossingTick = this.getLabelCount();
        }

        // The value is clamped to the range from min to getLabelCount(). For example, with min 3
        // and end value 11, a crossAt of 20 becomes 11 and a crossAt of 1 becomes 3.
        if (crossingTick > this.getLabelCount()) {
            crossingTick = this.getLabelCount();
        } else if (crossingTick < first) {
            crossingTick = first;
        }

        // The clamped value is written back, so later reads of crossAt see the value inside the
        // range.
        this.getAxisLayout().setCrossAt(crossingTick);
        return crossingTick;
    }

    /**
     * Resets the automatic major and minor units.
     */
    public final void adjustUnits() {
        // When both units are auto, they reset to 1: the major unit in the base scale and the
        // minor unit in scale 0. Both stay auto, so the second check below cannot also match.
        if (this.getAxisLayout().isAutoMajorUnit() && this.getAxisLayout().isAutoMinorUnit()) {
            this.getAxisLayout().setMajorUnitScale(this.getAxisLayout().getAxis().getBaseUnitScale());
            this.getAxisLayout().setMinorUnitScale(0);
            this.getAxisLayout().setMajorUnit(1.0);
            this.getAxisLayout().setMinorUnit(1.0);
            this.getAxisLayout().setAutoMajorUnit(true);
            this.getAxisLayout().setAutoMinorUnit(true);
        }

        // With a manual major unit and an auto minor unit, the minor unit becomes half the major
        // unit, truncated and at least 1, in the major scale. Major 5 gives 2, and major 1 gives
        // 0, which is raised to 1.
        if (!this.getAxisLayout().isAutoMajorUnit() && this.getAxisLayout().isAutoMinorUnit()) {
            this.getAxisLayout().setMinorUnit(TypeHelper.castToInt(this.getAxisLayout().getMajorUnit() / 2.0, 14) == 0 ? 1.0 : TypeHelper.castToInt(this.getAxisLayout().getMajorUnit() / 2.0, 14));
            this.getAxisLayout().setAutoMinorUnit(true);
            this.getAxisLayout().setMinorUnitScale(this.getAxisLayout().getMajorUnitScale());
        }
    }

    /**
     * Calculates values of the axis ends based on the data and axis scaling.
     */
    protected final void updateAxisValues(PointF bounds) {
        // valueCount is the largest category count over the series in labelItems. It is used only
        // when values must be generated.
        int valueCount = ChartContext.maxCategoryCount(this.labelItems);
        // Axis position 0 reads the primary categories and any other position reads the secondary
        // ones. The list returned is edited in place below.
        GenericList<ValueNode> labels = this.getAxisLayout().getAxisPosition() == 0 ? this.getAxisLayout().getChartContext().getCategories() : this.getAxisLayout().getChartContext().getSecondaryCategories();
        boolean generateValues = labels.size() == 0;
        GenericList<Integer> numericValues = new GenericList<Integer>();
        int index = 0;
        while (index < labels.size()) {
            ValueNode item = labels.get_Item(index);
            // "#N/A" entries are removed from the category list itself. The index is stepped back
            // so the item shifted into this slot is not skipped.
            if (item.getValue() != null && StringUtils.equalsNullSafe(item.getValue().toString(), "#N/A")) {
                labels.removeAt(index);
                index--;
            } else {
                // A non-negative category index counts as a numeric value. A negative index on a
                // modified item keeps the item but adds no value.
                int labelIndex = AxisScaleCalculator.toCategoryIndex(item.getValue(), false);
                if (labelIndex >= 0) {
                    numericValues.addItem(labelIndex);
                } else if (!item.isModified()) {
                    // a label that is no category index: fall back to generated values
                    generateValues = true;
                    // One unmodified item without a category index discards every collected value
                    // and every label, including ones already accepted.
                    numericValues.clear();
                    labels.clear();
                    break;
                }
            }

            index++;
        }

        // Generated labels hold the values 1 to valueCount. With 4 categories, min becomes 1 and
        // max becomes 4 when both are automatic.
        if (generateValues) {
            for (int i = 1; i <= valueCount; ++i) {
                labels.addItem(new ValueNode(null, i));
                numericValues.addItem(i);
            }
        }

        int j = 0;
        while (j < labelItems.size()) {
            SeriesLayout series = labelItems.get_Item(j);

            for (int k = 0; k < labels.size(); k++) {
                SeriesPoint point = null;
                if (series.getPoints().size() > k) {
                    point = series.getPoints().get_Item(k);
                }

                if (point != null) {
                    point.setCachedXValue(toDouble(labels.get_Item(k).getValue()));
                }
            }

            j++;
        }

        // A sorted copy supplies min and max, which are set only when the axis has them automatic
        // and at least one value exists.
        GenericList<Integer> values = new GenericList<Integer>(numericValues);
        values.sort();
        if (values.size() > 0 && this.getAxisLayout().getAxis().isAutomaticMaxValue()) {
            this.getAxisLayout().setMaxValue(values.get_Item(values.size() - 1));
        }

        if (values.size() > 0 && this.getAxisLayout().getAxis().isAutomaticMinValue()) {
            this.getAxisLayout().setMinValue(values.get_Item(0));
        }
    }

    /**
     * Inner processing method.
     */
    protected abstract PointF layoutAxis(PointF bounds, int stepAnnex);

    /**
     * Try next set of units.
     */
    protected final void advanceStep(int[] step) {
        // step[0] is a stage held in an array, so the caller sees stage changes. Stage 0 moves the
        // major unit 1 to 2 to 7, and any other value moves to stage 1 with unit 1 in scale 1.
        switch (step[0]) {
            case 0:
                if (this.getAxisLayout().getMajorUnit() == 1) {
                    this.getAxisLayout().setMajorUnit(2.0);
                } else if (this.getAxisLayout().getMajorUnit() == 2) {
                    this.getAxisLayout().setMajorUnit(7.0);
                } else {
                    this.getAxisLayout().setMajorUnit(1.0);
                    step[0] = 1;
                    this.getAxisLayout().setMajorUnitScale(1);
                    this.getAxisLayout().setMinorUnitScale(1);
                }
                break;
            // Stage 1 moves the major unit 1 to 2, then moves to stage 2 with unit 1 in scale 2. A
            // full run from stage 0 at 1 gives 1, 2, 7, 1, 2, 1, 2, 3 and so on.
            case 1:
                if (this.getAxisLayout().getMajorUnit() == 1) {
                    this.getAxisLayout().setMajorUnit(2.0);
                } else {
                    this.getAxisLayout().setMajorUnit(1.0);
                    step[0] = 2;
                    this.getAxisLayout().setMajorUnitScale(2);
                    this.getAxisLayout().setMinorUnitScale(2);
                }
                break;
            // Stage 2 adds one to the major unit on every call, with no upper bound.
            case 2:
                this.getAxisLayout().setMajorUnit(this.getAxisLayout().getMajorUnit() + 1);
                break;
        }

        this.getAxisLayout().setAutoMajorUnit(true);
    }

    /**
     * This picks both units from a span value, according to the base unit scale.
     */
    protected final void applyDateUnits(int value) {
        // In base scale 0, the bands are: up to 2 (unit = value), 3 to 7 (7), 8 to 14 (14 with
        // minor 7), 15 to 30 (1 in scale 1), 31 to 360 (value/30 rounded to even, in scale 1) and
        // above 360 (value/360 rounded up, in scale 2).
        if (this.getAxisLayout().getAxis().getBaseUnitScale() == 0) {
            if (value <= 2) {
                this.getAxisLayout().setMajorUnit(value);
                this.getAxisLayout().setMinorUnit(1.0);
                this.getAxisLayout().setMajorUnitScale(this.getAxisLayout().getAxis().getBaseUnitScale());
                this.getAxisLayout().setMinorUnitScale(this.getAxisLayout().getAxis().getBaseUnitScale());
            } else if (value > 2 && value <= 7) {
                this.getAxisLayout().setMajorUnit(7.0);
                this.getAxisLayout().setMinorUnit(1);
                this.getAxisLayout().setMajorUnitScale(this.getAxisLayout().getAxis().getBaseUnitScale());
                this.getAxisLayout().setMinorUnitScale(this.getAxisLayout().getAxis().getBaseUnitScale());
            } else if (value > 7 && value <= 14) {
                this.getAxisLayout().setMajorUnit(14.0);
                this.getAxisLayout().setMinorUnit(7.0);
                this.getAxisLayout().setMajorUnitScale(this.getAxisLayout().getAxis().getBaseUnitScale());
                this.getAxisLayout().setMinorUnitScale(this.getAxisLayout().getAxis().getBaseUnitScale());
            } else if (value > 14 && value <= 30) {
                this.getAxisLayout().setMajorUnit(1.0);
                this.getAxisLayout().setMinorUnit(1.0);
                this.getAxisLayout().setMajorUnitScale(1);
                this.getAxisLayout().setMinorUnitScale(1);
            } else if (value > 30 && value <= 360) {
                // Rounding to even means 75 gives 2.5, which becomes 2, with minor 1; 90 gives 3,
                // with minor 1.
                this.getAxisLayout().setMajorUnit(MathUtils.roundToEven(value / 30.0f));
                this.getAxisLayout().setMinorUnit(TypeHelper.castToInt(this.getAxisLayout().getMajorUnit() / 2.0, 14) == 0 ? 1.0 : TypeHelper.castToInt(this.getAxisLayout().getMajorUnit() / 2.0, 14));
                this.getAxisLayout().setMajorUnitScale(1);
                this.getAxisLayout().setMinorUnitScale(1);
            } else {
                // This is a ceiling division, so 400 gives 2 and 720 gives exactly 2.
                this.getAxisLayout().setMajorUnit(value % 360 == 0 ? value / 360 : value / 360 + 1);
                this.getAxisLayout().setMinorUnit(TypeHelper.castToInt(this.getAxisLayout().getMajorUnit() / 2.0, 14) == 0 ? 1.0 : TypeHelper.castToInt(this.getAxisLayout().getMajorUnit() / 2.0, 14));
                this.getAxisLayout().setMajorUnitScale(2);
                this.getAxisLayout().setMinorUnitScale(2);
            }
        } else if (this.getAxisLayout().getAxis().getBaseUnitScale() == 1) {
            if (value < 12) {
                this.getAxisLayout().setMajorUnit(value);
                this.getAxisLayout().setMinorUnit(TypeHelper.castToInt(this.getAxisLayout().getMajorUnit() / 2.0, 14) == 0 ? 1.0 : TypeHelper.castToInt(this.getAxisLayout().getMajorUnit() / 2.0, 14));
                this.getAxisLayout().setMajorUnitScale(1);
                this.getAxisLayout().setMinorUnitScale(1);
            } else {
                // In base scale 1, values of 12 or more switch to scale 2 with a rounded-up
                // value/12, so 30 gives 3 with minor 1.
                this.getAxisLayout().setMajorUnit(value % 12 == 0 ? value / 12 : value / 12 + 1);
                this.getAxisLayout().setMinorUnit(TypeHelper.castToInt(this.getAxisLayout().getMajorUnit() / 2.0, 14) == 0 ? 1.0 : TypeHelper.castToInt(this.getAxisLayout().getMajorUnit() / 2.0, 14));
                this.getAxisLayout().setMajorUnitScale(2);
                this.getAxisLayout().setMinorUnitScale(2);
            }
        } else {
            this.getAxisLayout().setMajorUnit(value);
            this.getAxisLayout().setMinorUnit(TypeHelper.castToInt(this.getAxisLayout().getMajorUnit() / 2.0, 14) == 0 ? 1.0 : TypeHelper.castToInt(this.getAxisLayout().getMajorUnit() / 2.0, 14));
            this.getAxisLayout().setMajorUnitScale(2);
            this.getAxisLayout().setMinorUnitScale(2);
        }

        // Both units end up flagged auto, whatever branch ran.
        this.getAxisLayout().setAutoMajorUnit(true);
        this.getAxisLayout().setAutoMinorUnit(true);
    }

    /**
     * The minor unit and its scale are kept, and the major unit is chosen from value so that it is
     * not finer than the minor unit. Only the major unit is flagged auto at the end.
     */
    protected final void applyMinorUnits(int value) {
        if (this.getAxisLayout().getAxis().getBaseUnitScale() == 0) {
            if (value <= 2) {
                // If the minor scale is above the base scale, the major unit simply copies the
                // minor unit and its scale.
                if (this.getAxisLayout().getMinorUnitScale() > this.getAxisLayout().getAxis().getBaseUnitScale()) {
                    this.getAxisLayout().setMajorUnitScale(this.getAxisLayout().getMinorUnitScale());
                    this.getAxisLayout().setMajorUnit(this.getAxisLayout().getMinorUnit());
                } else {
                    this.getAxisLayout().setMajorUnitScale(this.getAxisLayout().getAxis().getBaseUnitScale());
                    this.getAxisLayout().setMajorUnit(value);
                    // In the base scale, a major unit smaller than the minor unit is raised to it.
                    if (this.getAxisLayout().getMajorUnit() < this.getAxisLayout().getMinorUnit()) {
                        this.getAxisLayout().setMajorUnit(this.getAxisLayout().getMinorUnit());
                    }
                }
            } else if (value > 2 && value <= 7) {
                if (this.getAxisLayout().getMinorUnitScale() > this.getAxisLayout().getAxis().getBaseUnitScale()) {
                    this.getAxisLayout().setMajorUnitScale(this.getAxisLayout().getMinorUnitScale());
                    this.getAxisLayout().setMajorUnit(this.getAxisLayout().getMinorUnit());
                } else {
                    this.getAxisLayout().setMajorUnitScale(this.getAxisLayout().getAxis().getBaseUnitScale());
                    this.getAxisLayout().setMajorUnit(7.0);
                    if (this.getAxisLayout().getMajorUnit() < this.getAxisLayout().getMinorUnit()) {
                        this.getAxisLayout().setMajorUnit(this.getAxisLayout().getMinorUnit());
                    }
                }
            } else if (value > 7 && value <= 30) {
                // For 8 to 30, a minor scale of 2 is copied. Otherwise the major unit is 1 in
                // scale 1, raised to the minor unit only when that is also in scale 1.
                if (this.getAxisLayout().getMinorUnitScale() == 2) {
                    this.getAxisLayout().setMajorUnitScale(this.getAxisLayout().getMinorUnitScale());
                    this.getAxisLayout().setMajorUnit(this.getAxisLayout().getMinorUnit());
                } else {
                    this.getAxisLayout().setMajorUnitScale(1);
                    this.getAxisLayout().setMajorUnit(1.0);
                    if (this.getAxisLayout().getMajorUnit() < this.getAxisLayout().getMinorUnit() && this.getAxisLayout().getMinorUnitScale() == 1) {
                        this.getAxisLayout().setMajorUnit(this.getAxisLayout().getMinorUnit());
                    }
                }
            } else if (value > 30 && value <= 360) {
                if (this.getAxisLayout().getMinorUnitScale() == 2) {
                    this.getAxisLayout().setMajorUnitScale(this.getAxisLayout().getMinorUnitScale());
                    this.getAxisLayout().setMajorUnit(this.getAxisLayout().getMinorUnit());
                } else {
                    this.getAxisLayout().setMajorUnitScale(1);
                    // This is a ceiling of value/30 in scale 1. Any result above 2 turns into 1 in
                    // scale 2, so 50 gives 2 in scale 1 and 100 gives 1 in scale 2.
                    this.getAxisLayout().setMajorUnit(value % 30 == 0 ? value / 30 : value / 30 + 1);
                    if (this.getAxisLayout().getMajorUnit() > 2) {
                        this.getAxisLayout().setMajorUnitScale(2);
                        this.getAxisLayout().setMajorUnit(1.0);
                    }

                    if (this.getAxisLayout().getMajorUnit() < this.getAxisLayout().getMinorUnit() && this.getAxisLayout().getMinorUnitScale() == 1) {
                        this.getAxisLayout().setMajorUnit(this.getAxisLayout().getMinorUnit());
                    }
                }
            } else {
                // Spans above 360 use a ceiling of value/360 in scale 2, raised to the minor unit
                // only when it is also in scale 2.
                this.getAxisLayout().setMajorUnit(value % 360 == 0 ? value / 360 : value / 360 + 1);
                this.getAxisLayout().setMajorUnitScale(2);
                if (this.getAxisLayout().getMajorUnit() < this.getAxisLayout().getMinorUnit() && this.getAxisLayout().getMinorUnitScale() == 2) {
                    this.getAxisLayout().setMajorUnit(this.getAxisLayout().getMinorUnit());
                }
            }
        } else if (this.getAxisLayout().getAxis().getBaseUnitScale() == 1) {
            if (value < 12) {
                if (this.getAxisLayout().getMinorUnitScale() == 1) {
                    // In scale 1 with minor scale 1, the major unit is the larger of value and the
                    // minor unit.
                    if (this.getAxisLayout().getMinorUnit() <= value) {
                        this.getAxisLayout().setMajorUnit(value);
                        this.getAxisLayout().setMajorUnitScale(1);
                    } else {
                        this.getAxisLayout().setMajorUnit(this.getAxisLayout().getMinorUnit());
                        this.getAxisLayout().setMajorUnitScale(1);
                    }
                } else {
                    this.getAxisLayout().setMajorUnit(this.getAxisLayout().getMinorUnit());
                    this.getAxisLayout().setMajorUnitScale(2);
                }
            } else {
                // temp is the ceiling of value/12, so 30 gives 3. With minor scale 1 it is used
                // directly in scale 2; otherwise it is raised to the minor unit if needed.
                int temp = value % 12 == 0 ? value / 12 : value / 12 + 1;
                if (this.getAxisLayout().getMinorUnitScale() == 1) {
                    this.getAxisLayout().setMajorUnit(temp);
                    this.getAxisLayout().setMajorUnitScale(2);
                } else if (this.getAxisLayout().getMinorUnit() <= temp) {
                    this.getAxisLayout().setMajorUnit(temp);
                    this.getAxisLayout().setMajorUnitScale(2);
                } else {
                    this.getAxisLayout().setMajorUnit(this.getAxisLayout().getMinorUnit());
                    this.getAxisLayout().setMajorUnitScale(2);
                }
            }
        } else {
            // In any other base scale, the major unit is the larger of value and the minor unit,
            // in scale 2.
            if (this.getAxisLayout().getMinorUnit() <= value) {
                this.getAxisLayout().setMajorUnit(value);
                this.getAxisLayout().setMajorUnitScale(2);
            } else {
                this.getAxisLayout().setMajorUnit(this.getAxisLayout().getMinorUnit());
                this.getAxisLayout().setMajorUnitScale(2);
            }
        }

        this.getAxisLayout().setAutoMajorUnit(true);
    }

    /**
     * Converts a category value to a double; returns NaN when it cannot be converted.
     */
    final double toDouble(Object d) {
        // A null category becomes NaN, and so does an empty string.
        if (d == null) {
            return Double.NaN;
        }

        if (TypeHelper.isInstanceOf(d, String.class)) {
            String text = d.toString();
            if ("".equals(text)) {
                return Double.NaN;
            }

            double[] parsed = new double[] { 0 };
            // Strings are parsed with number style 111 and the default culture, and a failed parse
            // gives NaN.
            boolean result = DoubleUtil.tryParseStyle(text, 111, Culture.getDefault(), parsed);
            double value = parsed[0];
            if (result) {
                return value;
            }

            return Double.NaN;
        }

        if (TypeHelper.isInstanceOf(d, Double.class) || TypeHelper.isInstanceOf(d, Integer.class) || TypeHelper.isInstanceOf(d, Boolean.class)) {
            return Convert.toDoubleDefault(d);
        }

        if (TypeHelper.isInstanceOf(d, DateTime.class)) {
            // Date values are converted through ChartLayoutHelper.dateToDouble.
            return ChartLayoutHelper.dateToDouble(TypeHelper.castTo(d, DateTime.class).getDate().getDate(), false);
        }

        try {
            // Any other type is tried as a 16-bit integer. A conversion exception is swallowed and
            // results in NaN.
            return Convert.toInt16Default(d);
        } catch (RuntimeException e) {
            ArrayHelper.ignoreException(e);
        }

        return Double.NaN;
    }

    /**
     * Gets the positions of the labeled major ticks along the axis.
     */
    @Override
    public GenericList<Float> getXValues() {
        GenericList<Float> xValues = new GenericList<Float>();

        // dX is the length of one base unit. With size 300 and a tick index of 10, dX is 30.
        int scale = getTickIndex(this.getAxisLayout().getAxis().getBaseUnitScale());
        float size = this.hasCategoryLabels() ? getAxisHeight() : getAxisWidth();
        double dX = (double) size / (double) scale;

        float p = 0;
        // Positions start at absoluteX(), or at size when the order is reversed.
        float x = this.getAxisLayout().getAxis().isPlotOrderReversed() ? size : absoluteX();

        int i = 0;

        while (i < tickLabelItems.size()) {
            // Each label's raw value is read as an integer so its next major step can be measured.
            int y = Convert.toInt32Default(tickLabelItems.get_Item(i).getRawValue());
            if (this.getAxisLayout().getAxis().isPlotOrderReversed()) {
                // The offset p comes from the previous label, so the first label sits at the
                // start. Each later label sits one major step further on.
                x = x - p;
            } else {
                x = x + p;
            }

            // p is dX times the number of base units from this label to its next major step. A
            // two-unit step with dX 30 gives 60.
            p = (float) (dX * AxisRenderer.getDateDifference(this.getAxisLayout().getAxis().getBaseUnitScale(),
                    AxisRenderer.addDateUnits(this.getAxisLayout().getAxis().getBaseUnitScale(), this.getAxisLayout().getMajorUnitScale(),
                            TypeHelper.castToInt(this.getAxisLayout().getMajorUnit(), 14), y, false), y, false));
            xValues.addItem(x);

            i++;
        }

        return xValues;
    }

    /**
     * Gets the positions of the minor ticks that do not coincide with a major tick.
     */
    @Override
    public GenericList<Float> getYValues() {
        GenericList<Float> yValues = new GenericList<Float>();

        // This uses the same unit length as getXValues, but starts at 0, or at p when reversed.
        int scale = getTickIndex(this.getAxisLayout().getAxis().getBaseUnitScale());
        float p = this.hasCategoryLabels() ? getAxisHeight() : getAxisWidth();
        double dX = (double) p / (double) scale;
        float value = 0;
        float y = 0;

        y = this.getAxisLayout().getAxis().isPlotOrderReversed() ? p : 0;

        int labeledY = TypeHelper.castToInt(this.getAxisLayout().getMinValue(), 14);
        // i tracks the next major tick, starting one major step after min.
        int i = AxisRenderer.addDateUnits(this.getAxisLayout().getAxis().getBaseUnitScale(), this.getAxisLayout().getMajorUnitScale(),
                TypeHelper.castToInt(this.getAxisLayout().getMajorUnit(), 14), TypeHelper.castToInt(this.getAxisLayout().getMinValue(), 14), false);
        boolean unlabeledTicks;
        int j2;
        do {
            unlabeledTicks = true;
            // j2 is the next minor tick. A minor tick that lands exactly on a major tick is not
            // emitted, and i advances past it.
            j2 = AxisRenderer.addDateUnits(this.getAxisLayout().getAxis().getBaseUnitScale(), this.getAxisLayout().getMinorUnitScale(), TypeHelper.castToInt(this.getAxisLayout().getMinorUnit(), 14), labeledY, false);
            if (j2 == i) {
                unlabeledTicks = false;
                i = AxisRenderer.addDateUnits(this.getAxisLayout().getAxis().getBaseUnitScale(), this.getAxisLayout().getMajorUnitScale(), TypeHelper.castToInt(this.getAxisLayout().getMajorUnit(), 14), i, false);
            }

            // A minor tick at or past i also pushes i forward, so i stays ahead of the walk.
            if (j2 >= i) {
                i = AxisRenderer.addDateUnits(this.getAxisLayout().getAxis().getBaseUnitScale(), this.getAxisLayout().getMajorUnitScale(), TypeHelper.castToInt(this.getAxisLayout().getMajorUnit(), 14), i, false);
            }

            // y moves by dX times the base units in one minor step. With min 0, a minor step of 1
            // and a major step of 2, the ticks at 1 and 3 are kept and 2 is skipped.
            value = (float) (dX * AxisRenderer.getDateDifference(this.getAxisLayout().getAxis().getBaseUnitScale(), j2, labeledY, false));
            if (this.getAxisLayout().getAxis().isPlotOrderReversed()) {
                y = y - value;
            } else {
                y = y + value;
            }

            // Only positions inside 0 to p are kept, and the walk stops at the first position
            // outside that range.
            if (unlabeledTicks && y >= (float) 0 && y <= (float) p) {
                yValues.addItem(y);
            }

            labeledY = j2;
        }
        while (y >= (float) 0 && y <= (float) p);

        return yValues;
    }

    @Override
    protected void update() {
        // The chosen units and their scales are copied onto the axis. The major scale goes to
        // setTickMarkOffset and the minor scale to setLabelRotation.
        this.getAxisLayout().getAxis().setScaledMajor(this.getAxisLayout().getMajorUnit());
        this.getAxisLayout().getAxis().setScaledMinor(this.getAxisLayout().getMinorUnit());
        this.getAxisLayout().getAxis().setTickMarkOffset(this.getAxisLayout().getMajorUnitScale());
        this.getAxisLayout().getAxis().setLabelRotation(this.getAxisLayout().getMinorUnitScale());
    }
}
