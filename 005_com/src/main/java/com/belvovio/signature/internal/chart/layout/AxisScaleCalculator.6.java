/*
 * Works out the value range of chart axes from series data, error bars, trendline extensions and
 * manual axis limits, then lays out axis ticks and widens the major step until the labels fit the
 * available space. Range methods return their results through single-element arrays used as out
 * parameters, so callers read index 0 after the call. Group ranges come from splitting the series
 * by type, taking each group's range, and merging the results by minimum and maximum.
 * layoutAxisTicks works on the supplied AxisLayout: it sets its min, max, major and minor units,
 * and fills the supplied tick list.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.engine.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.chart.engine.layout.impl.common.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.engine.layout.impl.common.TypeHelper;
import com.belvovio.signature.internal.chart.engine.layout.impl.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.engine.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.engine.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.engine.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.engine.layout.ms.System.StringUtils;

/// <summary>
/// AxisScaleCalculator - Calculates tick positions, labels, step sizes, and range scaling for axes
/// </summary>
class AxisScaleCalculator extends ArrayEnumeratorBase {

    /**
     * Public mutable statics, so any change is seen by every caller of this class.
     */
    public static int maxTickCount = 8, minTickCount = 6;

    /**
     * Widens outMinLabel[0] or outMaxLabel[0] so that a visible error bar around value fits inside
     * them. Error type 2 can only raise the maximum, type 1 can only lower the minimum, and type 0
     * can do both. Example: value 10, value type 2 and error value 5 give 5*10/100 = 0.5, so with
     * type 0 the maximum becomes 10.5 if that is at least the current maximum.
     */
    private static void extendLabelBounds(double[] outMinLabel, double[] outMaxLabel, ErrorBarFormat errorModel, boolean isCategory, double value, ChartSeries chartSeries, int pointIndex) {
        // A missing or hidden error bar format leaves both bounds untouched.
        if (errorModel == null || !errorModel.isVisible())
            return;
        double maxYError = 0;
        double minYError = 0;
        switch (errorModel.getValueType()) {
            // Value type 1 uses the format's single value as a fixed error in both directions.
            case 1:
                maxYError = errorModel.getValue();
                minYError = maxYError;
                break;
            // Value type 2 takes a percentage of the point's own value, so a negative value gives
            // a negative error.
            case 2:
                maxYError = errorModel.getValue() * value / 100;
                minYError = maxYError;
                break;
            // Value type 0 reads per-point minus and plus values from the series. isCategory picks
            // the secondary lists, and a point index beyond the point count gives 0.
            case 0:
                try {
                    // Any runtime failure during this lookup is swallowed and minYError stays 0.
                    minYError = isCategory ? (chartSeries.getPoints().size() > pointIndex ? ChartValue.toDoubleValue(((SeriesPoint) chartSeries.getPoints().get_Item(pointIndex)).getSeriesData().getErrorBarValues().getSecondaryMinusValues()) : 0) : (chartSeries.getPoints().size() > pointIndex ? ChartValue.toDoubleValue(((SeriesPoint) chartSeries.getPoints().get_Item(pointIndex)).getSeriesData().getErrorBarValues().getMinusValues()) : 0);
                } catch (RuntimeException e) {
                    ArrayHelper.ignoreException(e);
                }
                // a failed lookup of the plus value keeps the minus value
                maxYError = minYError;
                try {
                    maxYError = isCategory ? (chartSeries.getPoints().size() > pointIndex ? ChartValue.toDoubleValue(((SeriesPoint) chartSeries.getPoints().get_Item(pointIndex)).getSeriesData().getErrorBarValues().getSecondaryPlusValues()) : 0) : (chartSeries.getPoints().size() > pointIndex ? ChartValue.toDoubleValue(((SeriesPoint) chartSeries.getPoints().get_Item(pointIndex)).getSeriesData().getErrorBarValues().getPlusValues()) : 0);
                } catch (RuntimeException e) {
                    ArrayHelper.ignoreException(e);
                }
                break;
        }
        // A positive plus error raises the maximum only when the error reaches at least the
        // current maximum.
        if (maxYError > 0 && value + maxYError >= outMaxLabel[0] && (errorModel.getType() == 0 || errorModel.getType() == 2)) {
            outMaxLabel[0] = value + maxYError;
        }
        // A negative plus error pulls the bar below the value, so it can lower the minimum
        // instead.
        if (maxYError < 0 && value + maxYError <= outMinLabel[0] && (errorModel.getType() == 0 || errorModel.getType() == 2)) {
            outMinLabel[0] = value + maxYError;
        }
        // A positive minus error lowers the minimum, for types 0 and 1.
        if (minYError > 0 && (value - minYError) <= outMinLabel[0] && (errorModel.getType() == 0 || errorModel.getType() == 1)) {
            outMinLabel[0] = value - minYError;
        }
        // A negative minus error points upward, so it can raise the maximum.
        if (minYError < 0 && (-minYError + value) >= outMaxLabel[0] && (errorModel.getType() == 0 || errorModel.getType() == 1)) {
            outMaxLabel[0] = -minYError + value;
        }
    }

    /**
     * Scans the Y values of every non-null point in every series. It returns 1 when only positive
     * values occur, 2 when only negative values occur, and 3 otherwise. That includes mixed signs,
     * all zeros, and no points at all.
     */
    static int detectValueSign(GenericList<ChartSeries> series) {
        boolean hasPositive = false, hasNegative = false;
        for (int i = 0; i < series.size(); i++) {
            GenericList<SeriesPoint> points = series.get_Item(i).getPoints();
            for (int j = 0; j < points.size(); j++) {
                if (points.get_Item(j) != null) {
                    double value = points.get_Item(j).getYValue();
                    // Zero counts as neither sign.
                    if (value > 0) hasPositive = true;
                    else if (value < 0) hasNegative = true;
                }
            }
        }
        if (hasPositive && !hasNegative) {
            return 1;
        } else if (!hasPositive && hasNegative) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Finds the overall X-value range of seriesList, widened by visible primary error bars and by
     * trendline forward and backward extensions. A manual axis minimum or maximum replaces the
     * computed one.
     */
    private static void computeRange(GenericList<ChartSeries> seriesList, double[] outMinValue, double[] outMaxValue, AxisLayout axisLayout) {
        // These sentinels survive when every series is skipped or the list is empty, giving min
        // 2147483647 and max -2147483648 unless the axis has manual limits.
        double minValue = Integer.MAX_VALUE;
        double maxValue = Integer.MIN_VALUE;
        // Axis positions 2 and 3 select the secondary error bars. Error-bar widening below is
        // applied only when this is false.
        boolean isSecondary = (axisLayout.getAxisPosition() == 2 || axisLayout.getAxisPosition() == 3);
        for (int i = 0; i < seriesList.size(); i++) {
            ChartSeries currentLocalSeries = seriesList.get_Item(i);
            // The matching series from the chart context is looked up at the same index i, so
            // seriesList must be in the same order as the context's full series list.
            ChartSeries currentSeries = (ChartSeries) axisLayout.getChartContext().getAllSeries().get_Item(i);
            GenericList<SeriesPoint> points = currentLocalSeries.getPoints();
            double sMinValue = Integer.MAX_VALUE, sMaxValue = Integer.MIN_VALUE;
            boolean first = true;
            // The error bar format and the per-point error values come from the context series,
            // while the X values come from the local series.
            ErrorBarFormat errorModel = (isSecondary ? currentSeries.getSeriesModel().getSecondaryErrorBars() : currentSeries.getSeriesModel().getErrorBars());
            // A series whose only point is missing adds nothing to the range.
            if (points.size() == 1 && points.get_Item(0).hasMissingValue()) {
                continue;
            }
            for (int j = 0; j < points.size(); j++) {
                if (points.get_Item(j) != null) {
                    double value = points.get_Item(j).getXValue();
                    // NaN values are skipped, so they neither seed nor widen the range.
                    if (DoubleUtil.isNaN(value)) continue;
                    // The first valid value seeds both ends of this series' range.
                    if (first == true) {
                        sMinValue = value;
                        sMaxValue = value;
                        first = false;
                    }
                    if (value < sMinValue) sMinValue = value;
                    if (value > sMaxValue) sMaxValue = value;
                    // Error values are found as in extendLabelBounds, but on a logarithmic axis
                    // they are applied in linear space.
                    if (errorModel != null && errorModel.isVisible() && !isSecondary) {
                        double maxYError = 0;
                        double minYError = 0;
                        switch (errorModel.getValueType()) {
                            case 1:
                                maxYError = errorModel.getValue();
                                minYError = maxYError;
                                break;
                            case 2:
                                maxYError = errorModel.getValue() * value / 100;
                                minYError = maxYError;
                                break;
                            case 0:
                                try {
                                    minYError = isSecondary ? (currentSeries.getPoints().size() > j ? ChartValue.toDoubleValue(((SeriesPoint) currentSeries.getPoints().get_Item(j)).getSeriesData().getErrorBarValues().getSecondaryMinusValues()) : 0) : (currentSeries.getPoints().size() > j ? ChartValue.toDoubleValue(((SeriesPoint) currentSeries.getPoints().get_Item(j)).getSeriesData().getErrorBarValues().getMinusValues()) : 0);
                                } catch (RuntimeException e) {
                                    ArrayHelper.ignoreException(e);
                                }
                                // a failed lookup of the plus value keeps the minus value
                                maxYError = minYError;
                                try {
                                    maxYError = isSecondary ? (currentSeries.getPoints().size() > j ? ChartValue.toDoubleValue(((SeriesPoint) currentSeries.getPoints().get_Item(j)).getSeriesData().getErrorBarValues().getSecondaryPlusValues()) : 0) : (currentSeries.getPoints().size() > j ? ChartValue.toDoubleValue(((SeriesPoint) currentSeries.getPoints().get_Item(j)).getSeriesData().getErrorBarValues().getPlusValues()) : 0);
                                } catch (RuntimeException e) {
                                    ArrayHelper.ignoreException(e);
                                }
                                break;
                        }
                        double ptValue = value;
                        // On a log axis the stored value is an exponent, so it is raised to the
                        // log base first. Example: base 10, value 2 and fixed error 50 give 100,
                        // then amMin 50 and amMax 150.
                        if (axisLayout.getAxis().isLogarithmic()) {
                            ptValue = MathUtils.pow(axisLayout.getAxis().getLogBase(), ptValue);
                        }
                        double amMin = 0.0, amMax = 0;
                        amMin = ptValue - minYError;
                        amMax = ptValue + maxYError;
                        // Converts the widened ends back to exponents. In the example above they
                        // become about 1.699 and 2.176.
                        if (axisLayout.getAxis().isLogarithmic()) {
                            amMin = MathUtils.logBase(amMin, axisLayout.getAxis().getLogBase());
                            amMax = MathUtils.logBase(amMax, axisLayout.getAxis().getLogBase());
                        }
                        // The same type rules as extendLabelBounds: type 0 or 2 may move the max
                        // end, and type 0 or 1 may move the min end.
                        if (maxYError > 0 && amMax >= sMaxValue && (errorModel.getType() == 0 || errorModel.getType() == 2)) {
                            sMaxValue = amMax;
                        }
                        if (maxYError < 0 && amMax <= sMinValue && (errorModel.getType() == 0 || errorModel.getType() == 2)) {
                            sMinValue = amMax;
                        }
                        if (minYError > 0 && amMin <= sMinValue && (errorModel.getType() == 0 || errorModel.getType() == 1)) {
                            sMinValue = amMin;
                        }
                        if (minYError < 0 && (-minYError + value) >= sMaxValue && (errorModel.getType() == 0 || errorModel.getType() == 1)) {
                            sMaxValue = -minYError + value;
                        }
                    }
                }
            }
            // A series with no valid values gets the range 0..0, which still takes part in the
            // overall minimum and maximum.
            if (first == true) {
                sMinValue = 0;
                sMaxValue = 0;
            }
            double maxForward = 0.0;
            double maxBackward = 0;
            // Only trendlines whose line fill type is 0 add to the range, and a NaN forward or
            // backward distance counts as 0.
            for (int i2 = 0; i2 < currentSeries.getSeriesLabels().size(); i2++) {
                TrendlineContext trendline = (TrendlineContext) currentSeries.getSeriesLabels().get_Item(i2);
                double forward = DoubleUtil.isNaN(trendline.getTrendlineModel().getForward()) ? 0D : trendline.getTrendlineModel().getForward();
                double backward = DoubleUtil.isNaN(trendline.getTrendlineModel().getBackward()) ? 0D : trendline.getTrendlineModel().getBackward();
                if (trendline.getTrendlineModel().getFormat().getLine().getFill().getFillType() == 0) {
                    if (forward > maxForward) maxForward = forward;
                    if (backward > maxBackward) maxBackward = backward;
                }
            }
            // Example: series range 1..9 with backward 1 and forward 2 gives 0..11.
            double min = sMinValue -maxBackward;
            double max = sMaxValue + maxForward;
            if (min < minValue) minValue = min;
            if (max > maxValue) maxValue = max;
        }
        // A manual axis limit wins over the computed data range.
        if (!(axisLayout.getAxis().isAutomaticMinValue()))
            minValue = axisLayout.getMinValueScaled();
        if (!(axisLayout.getAxis().isAutomaticMaxValue()))
            maxValue = axisLayout.getMaxValueScaled();
        outMaxValue[0] = maxValue;
        outMinValue[0] = minValue;
    }

    /**
     * Returns true only when both lists are non-empty, their first series belong to the same chart
     * group, and the primary and secondary value axes are not both present and visible.
     */
    private static boolean canShareAxis(ChartContext chartContext, GenericList<ChartSeries> shapes, GenericList<ChartSeries> lineShapes) {
        if (lineShapes.size() <= 0 || shapes.size() <= 0) return false;
        Axis primaryAxis = chartContext.getPrimaryValueAxis().getAxis();
        Axis secondaryAxis = chartContext.getSecondaryValueAxis().getAxis();
        ChartSeries seroid1 = shapes.get_Item(0);
        ChartSeries seroid2 = lineShapes.get_Item(0);
        // Only the first series of each list is compared.
        if (ChartTypes.getChartGroup(seroid1.getSeriesModel().getType()) != ChartTypes.getChartGroup(seroid2.getSeriesModel().getType()))
            return false;
        if (primaryAxis != null && primaryAxis.isVisible() && secondaryAxis != null && secondaryAxis.isVisible()) {
            return false;
        }
        return true;
    }

    /**
     * Returns the secondary value axis layout when the primary axis exists and is visible and the
     * secondary axis is missing or hidden. Otherwise it returns the primary layout.
     */
    private static AxisLayout selectActiveAxis(ChartContext chartContext) {
        Axis primaryAxis = chartContext.getPrimaryValueAxis().getAxis();
        Axis secondaryAxis = chartContext.getSecondaryValueAxis().getAxis();
        if (primaryAxis != null && primaryAxis.isVisible() &&
                (secondaryAxis == null || !secondaryAxis.isVisible())) {
            return chartContext.getSecondaryValueAxis();
        } else {
            return chartContext.getPrimaryValueAxis();
        }
    }

    /**
     * Computes separate group ranges for shapes and lineShapes, then keeps the smaller minimum and
     * the larger maximum. Example: shapes 0..50 and lines -5..40 give -5..50. Manual axis limits
     * then override either end.
     */
    static void computeCombinedRange(GenericList<ChartSeries> shapes, GenericList<ChartSeries> lineShapes, double[] outMinValue, double[] outMaxValue, AxisLayout axisLayout) {
        double[] min = new double[]{0.0};
        double[] max = new double[]{0.0};
        computeGroupRange(shapes, min, max, axisLayout);
        double minValueShapes = min[0];
        double maxValueShapes = max[0];
        min[0] = 0.0;
        max[0] = 0.0;
        computeGroupRange(lineShapes, min, max, axisLayout);
        double minValueLineShapes = min[0];
        double maxValueLineShapes = max[0];
        // On a tie the line-shape minimum is used. The two values are equal, so the result is the
        // same.
        if (minValueShapes < minValueLineShapes) {
            outMinValue[0] = minValueShapes;
        } else {
            outMinValue[0] = minValueLineShapes;
        }
        if (maxValueShapes < maxValueLineShapes) {
            outMaxValue[0] = maxValueLineShapes;
        } else {
            outMaxValue[0] = maxValueShapes;
        }
        // The override is skipped when the layout has no axis, whereas the other range methods
        // call getAxis() without this check.
        if (axisLayout.getAxis() != null) {
            if (!(axisLayout.getAxis().isAutomaticMinValue()))
                outMinValue[0] = axisLayout.getMinValueScaled();
            if (!(axisLayout.getAxis().isAutomaticMaxValue()))
                outMaxValue[0] = axisLayout.getMaxValueScaled();
        }
    }

    /**
     * Splits seriesList by type and merges the range of each group. With no groups both outputs
     * stay 0.
     */
    static void computeGroupRange(GenericList<ChartSeries> seriesList, double[] outMinValue, double[] outMaxValue, AxisLayout axisLayout) {
        GenericList<GenericList<ChartSeries>> groups = groupSeriesByType(seriesList);
        double[] min = new double[]{0.0}, max = new double[]{0.0};
        outMinValue[0] = 0.0;
        outMaxValue[0] = 0.0;
        for (int i = 0; i < groups.size(); i++) {
            min[0] = 0.0;
            max[0] = 0.0;
            GenericList<ChartSeries> group = groups.get_Item(i);
            calculateSeriesRange(group, min, max, axisLayout);
            double minValueShapes = min[0];
            double maxValueShapes = max[0];
            // The first group seeds the result. Later groups can only widen it.
            if (i == 0) {
                outMinValue[0] = minValueShapes;
                outMaxValue[0] = maxValueShapes;
            } else {
                if (minValueShapes < outMinValue[0]) {
                    outMinValue[0] = minValueShapes;
                }
                if (maxValueShapes > outMaxValue[0]) {
                    outMaxValue[0] = maxValueShapes;
                }
            }
        }
    }

    /**
     * Fills ticks for a value axis and writes the final min, max, major and minor units back into
     * axisLayout. Logarithmic axes are handed off whole to calculateTickLayout.
     */
    static void layoutAxisTicks(double minValue, double maxValue, GenericList<Object> ticks, int type, IntRectangle bounds, boolean vertical, ChartSeries chartSeries, AxisLayout axisLayout) {
        // A layout with no axis produces no ticks and no changes.
        if (axisLayout.getAxis() == null) return;
        ChartContext chartContext = axisLayout.getChartContext();
        if (axisLayout.getAxis().isLogarithmic()) {
            calculateTickLayout(minValue, maxValue, ticks, type, bounds.copy(), vertical, chartSeries, axisLayout);
            return;
        }
        double actualMaxValue = minValue;
        double actualMinValue = maxValue;
        // A 0..0 range would give no usable step, so the axis is forced to 0..1, or to -1..0 when
        // plot order is reversed.
        if (minValue == maxValue && minValue == 0) {
            if (axisLayout.getAxis().isPlotOrderReversed()) {
                axisLayout.setMaxValue(0);
                actualMaxValue = 0;
                minValue = 0;
                axisLayout.setMinValue(-1);
            } else {
                axisLayout.setMaxValue(1);
                actualMaxValue = 1;
                minValue = 1;
                axisLayout.setMinValue(0);
            }
        } else if (minValue <= maxValue) {
            // When exactly one end is manual, the layout's other end is set one unit beyond the
            // passed-in value.
            if (!(axisLayout.getAxis().isAutomaticMaxValue()) && axisLayout.getAxis().isAutomaticMinValue()) {
                axisLayout.setMinValue(minValue - 1);
                maxValue = axisLayout.getMinValue();
            } else if (axisLayout.getAxis().isAutomaticMaxValue() && !(axisLayout.getAxis().isAutomaticMinValue())) {
                axisLayout.setMaxValue(maxValue + 1);
                minValue = axisLayout.getMaxValue();
            }
        }
        boolean maxAutomatic = axisLayout.getAxis().isAutomaticMaxValue();
        boolean minAutomatic = axisLayout.getAxis().isAutomaticMinValue();
        double axisStep = 0;
        int decimalPlaces = 1;
        ChartModel chart = chartContext.getChart();
        // Type 73 is replaced by the type of the first series group on the category axis.
        int primaryType = type != 73 ? type : chartContext.getChart().getCategoryAxis().getSeriesGroups().getGroupAt(0).getType();
        boolean percentageScale = ChartTypes.isPercentStacked(primaryType);
        // Percent-stacked charts scale the major unit by 100. Example: 0.25 becomes 25. The 100
        // and -100 ends are pinned only while the matching end is automatic.
        if (percentageScale) {
            if (minValue == 100 && axisLayout.getAxis().isAutomaticMaxValue()) axisLayout.setMaxValue(100);
            if (maxValue == -100 && axisLayout.getAxis().isAutomaticMinValue()) axisLayout.setMinValue(-100);
            double maxUnit = axisLayout.getMajorUnit();
            maxUnit *= 100;
            axisLayout.setMajorUnit(maxUnit);
        }
        // Single-element arrays let setAxisScale hand back the axis ends, the step and the decimal
        // places.
        double[] maxAxis = new double[]{0.0}, minAxis = new double[]{0.0};
        double[] max = new double[]{maxValue}, min = new double[]{minValue};
        double[] step = new double[]{axisStep};
        int[] decPlaces = new int[]{decimalPlaces};
        // The returned axis ends replace minValue and maxValue for the rest of the method.
        setAxisScale(minAxis, maxAxis, max, min, step, decPlaces, vertical, actualMaxValue, actualMinValue, maxAutomatic, minAutomatic, axisLayout);
        minValue = minAxis[0];
        maxValue = maxAxis[0];
        axisStep = step[0];
        decimalPlaces = decPlaces[0];
        // With a manual minor unit, a manual major unit smaller than it is rejected. Otherwise the
        // step is kept at least as large as the minor unit.
        if (!(axisLayout.isAutoMinorUnit())) {
            if (!(axisLayout.isAutoMajorUnit()) && axisLayout.getMajorUnit() < axisLayout.getMinorUnit()) {
                throw new ArgumentException2(
                        StringUtils.concat("The numbers you specified can't be used because the interval for the minor unit",
                                "tick marks must be less than or equal to the interval for the major unit tick marks!"));
            }
            // Example: step 2 with minor unit 5 becomes 5.
            if (axisStep < axisLayout.getMinorUnit()) {
                axisStep = axisLayout.getMinorUnit();
            }
        }
        fillTickValues(decimalPlaces,
                axisStep, maxValue, minValue, ticks, actualMaxValue, actualMinValue, maxAutomatic, minAutomatic, percentageScale, axisLayout);

        float labelSize = measureLabelExtent(vertical, chartSeries, bounds.copy(), axisLayout);
        int labelSizeAtBase = 0;
        int availableSpace = 0;
        // The plot area counts as automatic only when the legend width, height, X and Y are all
        // NaN.
        boolean isAutoPlotArea = DoubleUtils.isNaN(chart.getLegendSettings().getWidth()) && DoubleUtils.isNaN(chart.getLegendSettings().getHeight())
                && DoubleUtils.isNaN(chart.getLegendSettings().getX()) && DoubleUtils.isNaN(chart.getLegendSettings().getY());

        // 3D charts measure space along the bottom wall. Otherwise the width is used when vertical
        // is true, and the height when it is false.
        if (ChartTypes.is3DChart(chartContext.getChart().getType())) {
            if (vertical) {
                availableSpace = TypeHelper.roundToPrecision(chartContext.getWallBottom().getHeightExtent(), 13);
            } else {
                availableSpace = TypeHelper.roundToPrecision(chartContext.getWallBottom().getWidthExtent(), 13);
            }
        } else {
            // For bar charts with an automatic plot area, only 45% of the bounds width is allowed.
            if (vertical)
                if (ChartTypes.isChartTypeBar(chartContext.getChart().getType()) && isAutoPlotArea)
                    availableSpace = TypeHelper.roundToPrecision(bounds.getWidth() * 0.45, 14);
                else
                    availableSpace = bounds.getWidth();
            else
                availableSpace = bounds.getHeight();
        }

        // Bar charts other than 3D retry while the measured labels exceed the available space. The
        // loops run only with an automatic major unit and while more than two ticks remain.
        if (ChartTypes.isChartTypeBar(chartContext.getChart().getType()) && !ChartTypes.is3DChart(chartContext.getChart().getType())) {
            while (axisLayout.isAutoMajorUnit() && ticks.size() > 2 && labelSize > availableSpace && availableSpace != 0) {
                double newStep = axisStep;
                double next = 0D;
                double[] newStepRef = new double[]{newStep};
                double[] nextRef = new double[]{next};
                // The step from computeNiceStep is multiplied by 10 on each pass. Ticks and label
                // size are then rebuilt, so each pass produces fewer ticks.
                computeNiceStep(axisStep, newStepRef, nextRef, axisLayout);
                newStep = newStepRef[0];
                newStep *= 10;
                axisStep = newStep;
                fillTickValues(
                        decimalPlaces,
                        axisStep, maxValue, minValue, ticks, actualMaxValue, actualMinValue, maxAutomatic, minAutomatic, percentageScale, axisLayout);
                labelSize = measureLabelExtent(vertical, chartSeries, bounds.copy(), axisLayout);
            }
        } else {
            // Space and label size are split evenly over the gaps between entries of
            // axisLayout.userData.
            int localticks = (axisLayout.userData.size() - 1);
            float spacePerTick = availableSpace / localticks;
            float localLabelSize = measureLabelExtent(vertical, chartSeries, bounds.copy(), axisLayout);
            float perValue = localLabelSize / localticks;
            // Besides a plain overflow, a vertical axis with a manual plot area also widens the
            // step when the per-gap label size times 3.937 reaches the per-gap space.
            while (axisLayout.isAutoMajorUnit() && ticks.size() > 2 && ((labelSize > availableSpace && availableSpace != 0) || (!isAutoPlotArea && vertical && ((perValue *3.937) >= spacePerTick)))) {
                double newStep = axisStep;
                double next = 0D;
                double[] newStepRef = new double[]{newStep};
                double[] nextRef = new double[]{next};
                computeNiceStep(axisStep, newStepRef, nextRef, axisLayout);
                newStep = newStepRef[0];
                newStep *= 10;
                axisStep = newStep;
                fillTickValues(
                        decimalPlaces,
                        axisStep, maxValue, minValue, ticks, actualMaxValue, actualMinValue, maxAutomatic, minAutomatic, percentageScale, axisLayout);

                labelSize = measureLabelExtent(vertical, chartSeries, bounds.copy(), axisLayout);
                localticks = (axisLayout.userData.size() - 1);
                spacePerTick = availableSpace / localticks;
                localLabelSize = measureLabelExtent(vertical, chartSeries, bounds.copy(), axisLayout);
                perValue = localLabelSize / localticks;
            }
        }

        // Ticks are read from largest first, so the first tick becomes the maximum and the last
        // becomes the minimum. With fewer than two ticks the layout keeps its current values.
        if (ticks.size() >= 2) {
            axisLayout.setMaxValue(TypeHelper.convertType(ticks.get_Item(0), double.class).doubleValue());
            axisLayout.setMinValue(TypeHelper.convertType(ticks.get_Item(ticks.size() - 1), double.class).doubleValue());
            if (axisLayout.isAutoMajorUnit()) {
                axisLayout.setMajorUnit(axisStep);
            }
            if (axisLayout.isAutoMinorUnit()) {
                // An automatic minor unit is a fifth of the major unit. Example: 20 gives 4.
                axisLayout.setMinorUnit(axisLayout.getMajorUnit() / 5);
            }
        }
    }

    /**
     * Chooses how the axis ends, step and decimal places are filled: computeAxisScale when the
     * major unit is automatic, and adjustAutoBounds when it is manual.
     */
    public static void setAxisScale(double[] minAxis, double[] maxAxis, double[] max, double[] min, double[] step, int[] decPlaces, boolean vertical, double minimumSeriesValue, double maximumSeriesValue, boolean maxAutomatic, boolean minAutomatic, AxisLayout axisLayout) {
        if (axisLayout.isAutoMajorUnit()) {
            computeAxisScale(minAxis, maxAxis, max, min, step, decPlaces, vertical, minimumSeriesValue, maximumSeriesValue, maxAutomatic, minAutomatic, axisLayout);
        } else {
            adjustAutoBounds(minAxis, maxAxis, max, min, step, decPlaces, axisLayout);
        }
    }


}
