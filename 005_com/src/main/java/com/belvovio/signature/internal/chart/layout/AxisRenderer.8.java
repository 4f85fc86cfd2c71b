/*
 * Measures axis labels, decides label margins and offsets, formats axis values as numbers or
 * dates, and does date arithmetic on serial day numbers in units of days, months or years. A
 * label's size comes from formatting a category item with its own label as the number format, then
 * measuring it in the axis's rotated text style; the widest width and tallest height win. Value
 * formatting runs through formatValueWithPattern, which treats values on positions 0 and 1 with
 * category axis type 1 as date serials and all other values as numbers. The date helpers convert
 * serials to DateTime and back through ChartDataSet, normalizing on each step. The class holds no
 * fields, so copy, clone and equals treat every instance as the same.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.common.lang.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.common.lang.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Convert;
import com.belvovio.signature.internal.chart.layout.ms.System.DateTime;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;

/**
 * Axis label measuring, label formatting and date-unit helpers used by the chart layout.
 */
class AxisRenderer extends ArrayEnumeratorBase {

    // Adds the measured size of every category level to the running totals.
    private static void measureCategoryLevels(AxisLayout axisLayout, IntRectangle plotRect, boolean isVertical,
            SizeF boundingBox, float[] totalWidth, float[] totalHeight) {
        GenericList categoryItems;
        GenericList[] levels;
        // Axis position 0 reads the primary category items and levels. Any other position reads
        // the secondary ones.
        if (axisLayout.getAxisPosition() == 0) {
            categoryItems = axisLayout.getChartContext().getCategories();
            levels = axisLayout.getChartContext().getCategoryLevels();
        } else {
            categoryItems = axisLayout.getChartContext().getSecondaryCategories();
            levels = axisLayout.getChartContext().getSecondaryCategoryLevels();
        }
        // With no levels or no category items, the totals stay as passed in and the level mode is
        // left alone.
        if (levels != null && levels.length > 0 && categoryItems.size() > 0) {
            axisLayout.setCategoryLevelMode(1);
            int rotation = 0;
            if (isVertical) {
                rotation = 90;
            }
            for (int level = 0; level < levels.length; level++) {
                GenericList levelItems = levels[level];
                if (isVertical) {
                    // Each label gets an equal share of the plot length along the axis and half
                    // the plot size across it. For example, a plot 300 high with 6 items gives a
                    // box 50 high on a vertical axis.
                    boundingBox.setHeight(plotRect.getHeight() / levelItems.size());
                    boundingBox.setWidth(plotRect.getWidth() * 0.5F);
                } else {
                    boundingBox.setWidth(plotRect.getWidth() / levelItems.size());
                    boundingBox.setHeight(plotRect.getHeight() * 0.5F);
                }
                // A copy of the box is passed because measureLabels widens the box it receives by
                // 4. Only the cross-axis size is summed: widths stack for a vertical axis and
                // heights for a horizontal one.
                Size sz = measureLabels(levelItems, rotation, boundingBox.copy(), axisLayout).copy();
                if (isVertical) {
                    totalWidth[0] += (float) sz.getWidth();
                } else {
                    totalHeight[0] += (float) sz.getHeight();
                }
            }
        }
    }

    /**
     * Returns 1, 10 or 100, scaled up while one position gets less than a pixel. Date axes divide
     * the plot height by displayUnitScale and other axes divide the width. For example, width 50
     * with 200 positions gives 0.25, then 2.5 after one step, so the result is 10. With 2000
     * positions the length stays below 1 after the first step, giving 100. A zero scale gives a
     * float length that is not below 1, so the result is 1.
     */
    private static int getPrecisionFactor(IntRectangle plotRect, boolean isDateAxis, ChartSeries series,
            int displayUnitScale) {
        float len;
        int maxPositions;
        int precisionFactor = 1;
        // Series types that place points by their X value coordinate always use a factor of 1.
        if (ChartTypes.isSeriesUsesXValueCoordinate(series.getSeriesModel().getType())) {
            return 1;
        }
        if (isDateAxis) {
            maxPositions = displayUnitScale;
            len = (float) plotRect.getHeight() / maxPositions;
            if (len < 1.0f) {
                len *= 10;
                precisionFactor *= 10;
                if (len < 1.0f)
                    precisionFactor *= 10;
            }
        } else {
            maxPositions = displayUnitScale;
            len = (float) plotRect.getWidth() / maxPositions;
            if (len < 1.0f) {
                len *= 10;
                precisionFactor *= 10;
                if (len < 1.0f)
                    precisionFactor *= 10;
            }
        }
        return precisionFactor;
    }

    /**
     * Builds the label for one value index, using labelStrings as a cache. When precisionFactor is
     * positive and the array is given, the stored entry is returned without formatting. Otherwise
     * the label is formatted and written back whenever the array exists.
     */
    private static String formatLabel(AxisLayout axisLayout, ChartSeries series, int precisionFactor,
            boolean isDateAxis, int valueIndex, GenericList<CategoryItem> categoryItems,
            GenericList<Object> dateValues, String dateFormatString, String[] labelStrings) {
        String label;
        if ((precisionFactor > 0) && (labelStrings != null)) {
            return labelStrings[valueIndex];
        }
        // On date axes the category item's label serves as the number format. It falls back to the
        // axis format when it is empty or General. An index past the category list uses the axis
        // format with hidden false.
        if (isDateAxis) {
            String numberFormat = "";
            boolean hidden = false;
            if (valueIndex < categoryItems.size()) {
                numberFormat = categoryItems.get_Item(valueIndex).getLabel();
                hidden = categoryItems.get_Item(valueIndex).isHidden();
            }
            if ("".equals(numberFormat) || "General".equals(numberFormat)) {
                numberFormat = axisLayout.getAxis().getNumberFormat();
            }
            // Series that use the X value coordinate format the raw value times the display unit
            // scale with dateFormatString.
            if (ChartTypes.isSeriesUsesXValueCoordinate(series.getSeriesModel().getType())) {
                label = LabelFormatter.format(TypeHelper.convertTo(dateValues.get_Item(valueIndex), double.class)
                        * getDisplayUnitScale(axisLayout), dateFormatString, false);
            } else {
                label = LabelFormatter.format(dateValues.get_Item(valueIndex), numberFormat, hidden);
            }
        } else {
            label = formatValueForAxis(dateValues.get_Item(valueIndex), axisLayout);
        }
        if (labelStrings != null) {
            labelStrings[valueIndex] = label;
        }
        return label;
    }

    /**
     * Returns the smallest bin count derived from gaps of empty category values. It returns 1 when
     * there are no categories or only one, when any gap yields a count of 1 or less, or when no
     * count was found.
     */
    private static int computeLabelInterval(AxisLayout axisLayout) {
        GenericList<CategoryItem> categoryItems;
        boolean categoryItemsExist;
        ChartContext ctx = axisLayout.getChartContext();
        if (axisLayout.getAxisPosition() == 0) {
            categoryItems = ctx.getCategories();
            categoryItemsExist = ctx.getCategories().size() > 0;
        } else {
            categoryItems = ctx.getSecondaryCategories();
            categoryItemsExist = ctx.getSecondaryCategories().size() > 0;
        }
        if (!categoryItemsExist)
            return 1;

        if (categoryItems.size() == 1)
            return 1;

        int minInterval = Integer.MAX_VALUE;
        boolean beforeFirstItem = true;
        float start = 0;
        float end = 0;

        for (int i = 0; i < categoryItems.size(); i++) {
            CategoryItem item = categoryItems.get_Item(i);
            if ((item.getValue() != null) && !item.getValue().equals("")) {
                // The first filled value fixes start. It is 100 when that value sits at index 0,
                // and otherwise it is the number of empty values before it.
                if (beforeFirstItem) {
                    if (i == 0)
                        start = 100;

                    if (start > 0)
                        beforeFirstItem = false;
                    else
                        return 1;
                } else {
                    if (i == categoryItems.size())
                        end = 100;

                    // Each later filled value halves the gap counter, caps it by start, and feeds
                    // start + 1 + end to computeBinCount. For example, start 100 and 3 empties
                    // give end 1.5, start 1.5 and an input of 4.
                    end = start < end / 2 ? start : end / 2;
                    start = end;
                    int interval = ChartDataSet.computeBinCount(start + 1 + end);
                    if (interval > 1) {
                        minInterval = interval < minInterval ? interval : minInterval;
                    } else {
                        return 1;
                    }
                }
            } else {
                // Null or empty values raise start until the first filled value and raise end
                // after it.
                if (beforeFirstItem)
                    start++;
                else
                    end++;
            }
        }

        return minInterval == Integer.MAX_VALUE ? 1 : minInterval;
    }

    /**
     * Missing or hidden axes and tick label position 3 never get an X offset. Positions 2 and 3
     * and scatter or bubble series always do. Beyond those cases, only a radar series on an
     * unrotated axis that is not between categories does.
     */
    static boolean needsOffsetX(AxisLayout axisLayout, ChartSeries series) {
        if ((axisLayout.getAxis() == null) || !axisLayout.getAxis().isVisible())
            return false;
        if (axisLayout.getAxis().getTickLabelPosition() == 3)
            return false;

        if ((axisLayout.getAxisPosition() == 2) || (axisLayout.getAxisPosition() == 3)
                || ChartTypes.isChartTypeScatter(series.getSeriesModel().getType())
                || ChartTypes.isChartTypeBubble(series.getSeriesModel().getType()))
            return true;

        if (!axisLayout.isAxisBetweenCategories() && (axisLayout.getRotation() == 0)
                && ChartTypes.isChartTypeRadar(series.getSeriesModel().getType())) {
            return true;
        }
        return false;
    }

    /**
     * An X offset rules out a Y offset, so the two never both hold. A Y offset needs position 0 or
     * 1, an axis between categories, a non-radar series, and a rotation other than 0, 90 or -90,
     * such as 45.
     */
    static boolean needsOffsetY(AxisLayout axisLayout, ChartSeries series) {
        if ((axisLayout.getAxis() == null) || !axisLayout.getAxis().isVisible())
            return false;
        if (axisLayout.getAxis().getTickLabelPosition() == 3)
            return false;

        if (needsOffsetX(axisLayout, series))
            return false;

        if (((axisLayout.getAxisPosition() == 0) || (axisLayout.getAxisPosition() == 1))
                && axisLayout.isAxisBetweenCategories() && !ChartTypes.isChartTypeRadar(series.getSeriesModel().getType())
                && (MathUtils.abs(axisLayout.getRotation()) != 90) && (axisLayout.getRotation() != 0))
            return true;

        return false;
    }

    /**
     * Width and height are maximized separately, so the result can pair the width of one label
     * with the height of another. An empty list gives 0 by 0.
     */
    static Size measureLabels(GenericList<CategoryItem> categoryData, int rotation, SizeF boundingBox,
            AxisLayout axisLayout) {
        int width = 0;
        int height = 0;
        // Widens the box it was given by 4 before measuring, so callers that need their own box
        // unchanged pass a copy.
        boundingBox.setWidth(boundingBox.getWidth() + 4);
        for (int i = 0; i < categoryData.size(); i++) {
            CategoryItem item = categoryData.get_Item(i);
            Size sz = TextMeasurer2.measureTextInBounds(
                    LabelFormatter.format(item.getValue(), item.getLabel(), item.isHidden()), rotation,
                    axisLayout.getRotatedTextStyle(), boundingBox.copy(), 1, 1).copy();
            if (sz.getWidth() > width)
                width = sz.getWidth();
            if (sz.getHeight() > height)
                height = sz.getHeight();
        }
        return new Size(width, height);
    }

    /**
     * Only the first and last userData entries are formatted and measured. Half of each measured
     * size is reserved at the start and end of the axis: half the width on date axes and half the
     * height otherwise.
     */
    static void setLabelMargins(ChartSeries mainSeries, boolean isDateAxis, AxisLayout axisLayout) {
        if (axisLayout.getAxis().getTickLabelPosition() == 3)
            return;

        // The number format comes from the main series' first point, so that series needs at least
        // one point.
        String numberFormat = ((ChartPoint) mainSeries.getPoints().get_Item(0)).getYNumberFormat();
        boolean suffix = false;

        int beginSize = 0;
        int endSize = 0;

        for (int i = 0; i < axisLayout.userData.size(); i++) {
            if ((i == 0) || (i == axisLayout.userData.size() - 1)) {
                String label = "";
                double x = TypeHelper.convertTo(axisLayout.userData.get_Item(i), double.class)
                        * getDisplayUnitScale(axisLayout);
                if (axisLayout.isGeneralNumberFormat()) {
                    if (ChartTypes.isPercentChartType(mainSeries.getSeriesModel().getType())) {
                        // Percent chart types with a general number format are shown as 0%.
                        numberFormat = "0%";
                    }
                    label = LabelFormatter.format(x, numberFormat, suffix);
                } else {
                    label = formatValueForAxis(x, axisLayout);
                }
                Size sz = TextMeasurer2.measureTextInBox(label, axisLayout.getRotation(),
                        axisLayout.getRotatedTextStyle(), axisLayout.getChartContext().plotArea.EMPTY.getSize().copy(), 1, 1)
                        .copy();

                // With a single userData entry, index 0 is both first and last, so both margins
                // come from one label.
                if (i == 0) {
                    if (isDateAxis)
                        beginSize = sz.getWidth() / 2;
                    else
                        beginSize = sz.getHeight() / 2;
                }
                if (i == axisLayout.userData.size() - 1) {
                    if (isDateAxis)
                        endSize = sz.getWidth() / 2;
                    else
                        endSize = sz.getHeight() / 2;
                }
            }
        }

        // Reversed plot order swaps the margins so each stays with the end it is drawn at.
        if (axisLayout.getAxis().isPlotOrderReversed()) {
            int stub = beginSize;
            beginSize = endSize;
            endSize = stub;
        }
        // innerWidth takes the start margin and innerHeight the end margin, whatever the axis
        // orientation.
        axisLayout.innerWidth = beginSize;
        axisLayout.innerHeight = endSize;
    }

    /**
     * Converts a serial number to a DateTime through ChartDataSet.fromSerial with its flag set to
     * false.
     */
    static DateTime toDateTime(double numberValue, boolean useDateMode) {
        return ChartDataSet.fromSerial(numberValue, false);
    }

    static int dateToSerial(DateTime date, boolean useDateMode) {
        // Normalizes the date, gets its serial from ChartDataSet and converts that serial to an
        // int.
        return TypeHelper.convertToInt(ChartDataSet.toSerial(date.normalize(), false), 14);
    }

    /**
     * An auto-scale axis on a percent chart with an empty or General number format gets the 0%
     * pattern. Every other case uses the axis's own number format.
     */
    static String formatValueForChart(Object value, AxisLabelLayoutBase layout) {
        if (TypeHelper.isInstanceOf(layout, AutoScaleAxis.class)) {
            if (ChartTypes.isPercentChartType(layout.labelItems.get_Item(0).getSeriesModel().getType())) {
                if (("".equals(layout.getAxis().getAxis().getNumberFormat()))
                        || "General".equals(layout.getAxis().getAxis().getNumberFormat())) {
                    return formatValueWithPattern(value, layout.getAxis(), "0%");
                }
            }
        }
        return formatValueForAxis(value, layout.getAxis());
    }

    static String formatValueForAxis(Object value, AxisLayout axisLayout) {
        return formatValueWithPattern(value, axisLayout, axisLayout.getAxis().getNumberFormat());
    }

    /**
     * Positions 0 and 1 with category axis type 1 read the value as a date serial through
     * Convert.toInt32Default. All other values are formatted as numbers with the pattern.
     */
    static String formatValueWithPattern(Object value, AxisLayout axisLayout, String defaultPattern) {
        String str = "";

        if (((axisLayout.getAxisPosition() == 0) || (axisLayout.getAxisPosition() == 1))
                && (axisLayout.getAxis().getCategoryAxisType() == 1)) {
            DateTime date = toDateTime(Convert.toInt32Default(value), false).normalize();
            // The given pattern is tried on the date first. If applyFormat throws, or the pattern
            // is empty, base unit scale 0 picks M/d/yyyy, 1 picks MMM-yy, and any other value
            // picks yyyy.
            if (!"".equals(defaultPattern)) {
                try {
                    date.applyFormat(defaultPattern);
                } catch (RuntimeException ignored) {
                    ArrayHelper.ignoreException(ignored);
                    if (axisLayout.getAxis().getBaseUnitScale() == 0) {
                        defaultPattern = "M/d/yyyy";
                    } else if (axisLayout.getAxis().getBaseUnitScale() == 1) {
                        defaultPattern = "MMM-yy";
                    } else {
                        defaultPattern = "yyyy";
                    }
                }
            } else if (axisLayout.getAxis().getBaseUnitScale() == 0) {
                defaultPattern = "M/d/yyyy";
            } else if (axisLayout.getAxis().getBaseUnitScale() == 1) {
                defaultPattern = "MMM-yy";
            } else {
                defaultPattern = "yyyy";
            }
            str = NumberFormatter2.formatObject(date.normalize(), defaultPattern, false);
        } else {
            str = LabelFormatter.format(value, defaultPattern, false);
        }

        return str;
    }

    /**
     * Unit 0 returns the raw serial difference in days. Unit 1 counts months from year and month
     * alone, and any other unit counts years. For example, March 31 minus January 1 of one year
     * gives 2.
     */
    static int getDateDifference(int unit, int date1, int date2, boolean useWindowsEpoch) {
        DateTime d1 = toDateTime(date1, false).normalize();
        DateTime d2 = toDateTime(date2, false).normalize();

        if (unit == 0) {
            return date1 - date2;
        } else if (unit == 1) {
            return (d1.getYear() - d2.getYear()) * 12 + d1.getMonth() - d2.getMonth();
        }
        return d1.getYear() - d2.getYear();
    }

    /**
     * Like getDateDifference, except that months gain one when date1's day of month is later than
     * date2's. For example, March 15 minus January 10 gives 3 rather than 2.
     */
    static int getDateDifferenceRounded(int unit, int date1, int date2, boolean useWindowsEpoch) {
        DateTime d1 = toDateTime(date1, false).normalize();
        DateTime d2 = toDateTime(date2, false).normalize();

        if (unit == 0) {
            return date1 - date2;
        } else if (unit == 1) {
            int diff = (d1.getYear() - d2.getYear()) * 12 + d1.getMonth() - d2.getMonth();
            if (d1.getDay() - d2.getDay() > 0)
                diff = diff + 1;
            return diff;
        }
        return d1.getYear() - d2.getYear();
    }

    /**
     * unit is the axis unit and unitValue the step unit. On a day axis the step adds days, months
     * or years. On a month axis a day step adds months. Any other axis adds years. The result is
     * returned as a serial.
     */
    static int addDateUnits(int unit, int unitValue, int n, int date, boolean useWindowsEpoch) {
        DateTime go = toDateTime(date, false);
        go = go.normalize();
        DateTime result = new DateTime();
        if (unit == 0) {
            if (unitValue == 0) {
                go.addDays(n).copyTo(result);
            } else if (unitValue == 1) {
                go.addMonths(n).copyTo(result);
            } else {
                go.addYears(n).copyTo(result);
            }
        } else if (unit == 1) {
            if ((unitValue == 1) || (unitValue == 0)) {
                go.addMonths(n).copyTo(result);
            } else {
                go.addYears(n).copyTo(result);
            }
        } else {
            go.addYears(n).copyTo(result);
        }
        return dateToSerial(result.normalize(), false);
    }

    /**
     * Unit 0 returns the serial unchanged. Unit 1 snaps to the first day of its month, and any
     * other unit snaps to January 1 of its year.
     */
    static int roundDateUnits(int unit, int date, boolean useWindowsEpoch) {
        if (unit == 0) {
            return date;
        } else if (unit == 1) {
            DateTime d1 = toDateTime(date, false).normalize();
            return dateToSerial(new DateTime(d1.getYear(), d1.getMonth(), 1).normalize(), false);
        }
        DateTime d = toDateTime(date, false).normalize();
        return dateToSerial(new DateTime(d.getYear(), 1, 1).normalize(), false);
    }

    /**
     * An item with no children counts as one leaf. Children whose value is null are skipped, so an
     * item whose children all have null values counts as 0.
     */
    static int countLeafItems(CategoryItem categoryItem) {
        if ((categoryItem.getChildren() == null) || (categoryItem.getChildren().size() == 0))
            return 1;

        int leafItems = 0;
        for (int i = 0; i < categoryItem.getChildren().size(); i++) {
            if (((CategoryItem) categoryItem.getChildren().get_Item(i)).getValue() != null) {
                leafItems += countLeafItems((CategoryItem) categoryItem.getChildren().get_Item(i));
            }
        }
        return leafItems;
    }

    /**
     * Maps position 0 to the primary value axis, 1 to the secondary value axis, 2 to the primary
     * category axis and 3 to the secondary category axis. Any other position gives null.
     */
    static AxisLayout getAxisByType(AxisLayout axisLayout) {
        ChartContext ctx = axisLayout.getChartContext();
        switch (axisLayout.getAxisPosition()) {
        case 0:
            return ctx.getPrimaryValueAxis();
        case 2:
            return ctx.getPrimaryCategoryAxis();
        case 1:
            return ctx.getSecondaryValueAxis();
        case 3:
            return ctx.getSecondaryCategoryAxis();
        default:
            return null;
        }
    }

    /**
     * With no fields to copy, a copy is just a new instance.
     */
    public void copyFields(AxisRenderer pDest) {
    }

    public AxisRenderer copy() {
        AxisRenderer pTarget = new AxisRenderer();
        copyFields(pTarget);
        return pTarget;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Instances hold no state, so any two compare equal.
     */
    private boolean isEqualTo(AxisRenderer o) {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof AxisRenderer)) {
            return false;
        }
        return isEqualTo((AxisRenderer) obj);
    }

    /**
     * Returns a new copy, the same as clone.
     */
    @Override
    public Object Clone() {
        return copy();
    }

}
