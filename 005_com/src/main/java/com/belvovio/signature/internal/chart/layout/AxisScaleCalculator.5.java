/*
 * Computes the value span a value axis must cover and widens axis bounds so that visible error
 * bars fit. computeValueRange is the only non-private method: it splits the series into at most
 * three type groups with groupSeriesByType, asks calculateSeriesRange for each group's span,
 * merges the spans, and then lets fixed axis bounds override the result. calculateSeriesRange
 * treats stacked-area, other stacked, percent and plain series differently, then passes point
 * values to extendRangeForErrorBars together with the same out arrays. addAxisTicks works on an
 * AxisLayout directly: it adds major-unit tick values to the axis user data and moves automatic
 * bounds to the outermost new tick. Results come back through one-element double arrays used as
 * out parameters.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.impl.lang.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.impl.lang.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import java.util.Iterator;

// Works out value ranges and axis bounds for chart value axes, leaving room for error bars.
class AxisScaleCalculator extends ArrayEnumeratorBase {
    public static int maxTickCount = 8;

    // Extends the axis tick values so that the error bars of visible series fit inside the axis range.
    private static void addAxisTicks(AxisLayout axis) {
        // The axis user data is changed in place. Higher ticks are inserted at index 0 and lower
        // ticks are appended, so index 0 is read as the largest tick and the last item as the
        // smallest.
        GenericList values = axis.userData;
        // Axis positions 2 and 3 select Y error bars and each point's X values. Every other
        // position selects X error bars and the value from the point's data-label settings.
        boolean isHor = axis.getAxisPosition() == 2 || axis.getAxisPosition() == 3;
        ChartSeriesCollection seriesCollection = axis.getChartContext().getChart().getPlotArea().getSeriesCollection();
        // The loop covers every series in the plot area, and the error-bar check below decides
        // which series count.
        for (int i = 0; i < seriesCollection.size(); i++) {
            ChartSeries series = seriesCollection.getSeries(i);
            ChartLineFormatSettings errBars = isHor ? series.getErrorBarsY() : series.getErrorBarsX();
            if ((errBars != null) && errBars.isVisible()) {
                double xval;
                double min;
                double max;
                // For each point, xval is the value the bars are centred on; a blank value skips
                // the point entirely.
                for (int j = 0; j < series.getPicture().size(); j++) {
                    ChartDataPoint point = series.getPicture().getItem(j);
                    if (isHor) {
                        LiteralDouble val = point.getXValues();
                        if (ChartValue.isBlankValue((ChartLiteral) val)) {
                            continue;
                        }
                        xval = ChartValue.toDoubleValue(val);
                    } else {
                        NumericLiteral val = point.getDataLabelsSettings();
                        if (WordSettings.isBlankValue((ChartLiteral) val)) {
                            continue;
                        }
                        xval = WordSettings.toDoubleValue(val);
                    }
                    // min and max hold the error amounts below and above xval. They are reset for
                    // each point, so a value type with no case here leaves both at zero and adds
                    // no tick.
                    min = 0.0;
                    max = 0.0;
                    switch (errBars.getValueType()) {
                        // The amount is a percentage of the point's magnitude. For example, a
                        // setting of 10 with xval -40 gives 4 on both sides.
                        case 2:
                            min = (errBars.getValue() * MathUtils.abs(xval)) / 100.0;
                            max = (errBars.getValue() * MathUtils.abs(xval)) / 100.0;
                            break;
                        // A fixed amount is applied equally on both sides.
                        case 1:
                            min = errBars.getValue();
                            max = min;
                            break;
                        // Type 0 reads per-point bounds. A failed read leaves min at 0 and max
                        // equal to min. On a logarithmic axis, nonzero bounds are converted to the
                        // axis log base.
                        case 0:
                            min = 0.0;
                            try {
                                min = isHor ? point.getMarkerSettings().getYLowerBound().toDouble() : point.getMarkerSettings().getXLowerBound().toDouble();
                            } catch (RuntimeException ex) {
                                ArrayHelper.ignoreException(ex);
                            }
                            max = min;
                            // max is copied before min is converted, so a failed upper-bound read
                            // leaves max as the raw lower bound, which the later log step converts
                            // on its own.
                            if (axis.getAxis().isLogarithmic() && (min != 0.0))
                                min = MathUtils.logBase(min, axis.getAxis().getLogBase());
                            try {
                                max = isHor ? point.getMarkerSettings().getYUpperBound().toDouble() :
                                        point.getMarkerSettings().getXUpperBound().toDouble();
                            } catch (RuntimeException ex) {
                                ArrayHelper.ignoreException(ex);
                            }
                            if (axis.getAxis().isLogarithmic() && (max != 0.0))
                                max = MathUtils.logBase(max, axis.getAxis().getLogBase());
                            break;
                    }
                    if (isHor) {
                        // For series types 1 and 35, xval becomes the point's stacked position by
                        // adding earlier series' values at the same index when the signs match.
                        // Each test uses the already updated xval. For example, earlier values 3
                        // and -2 with xval 5 give 8, because -2 is skipped. A zero xval takes the
                        // non-positive path.
                        if ((series.getType() == 1) || (series.getType() == 35)) {
                            for (int p = 0; p < i; p++) {
                                // Earlier series with fewer points have nothing at this index and
                                // are skipped.
                                if (j >= seriesCollection.getSeries(p).getPicture().size())
                                    continue;
                                LiteralDouble val = seriesCollection.getSeries(p).getPicture().getItem(j).getXValues();
                                if (!ChartValue.isBlankValue((ChartLiteral) val)) {
                                    if ((ChartValue.toDoubleValue(val) > 0.0) && (xval > 0.0)) {
                                        xval += ChartValue.toDoubleValue(val);
                                    }
                                    if ((ChartValue.toDoubleValue(val) <= 0.0) && (xval <= 0.0))
                                        xval += ChartValue.toDoubleValue(val);
                                }
                            }
                        } else if ((series.getType() == 2) || (series.getType() == 32)) {
                            double bigVal = 0.0;
                            for (int p = 0; p < i; p++) {
                                if (j >= seriesCollection.getSeries(p).getPicture().size())
                                    continue;
                                LiteralDouble val = seriesCollection.getSeries(p).getPicture().getItem(j).getXValues();
                                if (!ChartValue.isBlankValue((ChartLiteral) val)) {
                                    if ((ChartValue.toDoubleValue(val) > 0.0) && (xval > 0.0)) {
                                        xval += ChartValue.toDoubleValue(val);
                                    }
                                    if ((ChartValue.toDoubleValue(val) <= 0.0) && (xval <= 0.0))
                                        xval += ChartValue.toDoubleValue(val);
                                }
                            }
                            for (int p = 0; p < seriesCollection.size(); p++) {
                                if (j >= seriesCollection.getSeries(p).getPicture().size())
                                    continue;
                                LiteralDouble val = seriesCollection.getSeries(p).getPicture().getItem(j).getXValues();
                                if (!ChartValue.isBlankValue((ChartLiteral) val)) {
                                    bigVal += MathUtils.abs(ChartValue.toDoubleValue(val));
                                }
                            }
                            // All three values are divided by the same total, so the error amounts
                            // stay proportional to the rescaled centre.
                            xval = (xval * 100.0) / bigVal;
                            max = (max * 100.0) / bigVal;
                            min = (min * 100.0) / bigVal;
                        }
                    }
                    // The upward extension runs only for a positive upper amount that reaches the
                    // axis maximum, and only for error-bar types 0 and 2. Ticks step up from max
                    // plus one unit until they pass xval+max plus one unit. For example, axis max
                    // 100, unit 20, xval 95 and max 10 give an end of 125, so only 120 is
                    // inserted.
                    if ((max > 0.0) && ((max + xval) >= axis.getMaxValue()) && ((errBars.getType() == 0) || (errBars.getType() == 2))) {
                        for (double k = axis.getMaxValue() + axis.getMajorUnit(); k <= ((max + xval) + axis.getMajorUnit()); k += axis.getMajorUnit()) {
                            values.insertItem(0, Double.valueOf(k));
                        }
                        if (axis.getAxis().isAutomaticMaxValue()) {
                            // Index 0 holds the last and largest inserted tick. The ticks are
                            // still added when the maximum is fixed, but the bound does not move.
                            axis.setMaxValue(TypeHelper.convert(values.get_Item(0), double.class).doubleValue());
                        }
                    }
                    // For types 0 and 1, the magnitude of a negative lower amount, added to xval,
                    // is also compared with the axis maximum and extends ticks upward in the same
                    // way.
                    if ((min < 0.0) && (((-min) + xval) >= axis.getMaxValue()) && ((errBars.getType() == 0) || (errBars.getType() == 1))) {
                        for (double k = axis.getMaxValue() + axis.getMajorUnit(); k <= (((-min) + xval) + axis.getMajorUnit()); k += axis.getMajorUnit()) {
                            values.insertItem(0, Double.valueOf(k));
                        }
                        if (axis.getAxis().isAutomaticMaxValue()) {
                            axis.setMaxValue(TypeHelper.convert(values.get_Item(0), double.class).doubleValue());
                        }
                    }
                    // The downward extension runs for a positive lower amount when xval-min
                    // reaches the axis minimum, and only for error-bar types 0 and 1. For example,
                    // axis min 0, unit 10, xval 5 and min 8 give -3. The loop runs from -10 while
                    // at or above -13, so only -10 is appended.
                    if ((min > 0.0) && ((xval - min) <= axis.getMinValue()) && ((errBars.getType() == 0) || (errBars.getType() == 1))) {
                        for (double k = axis.getMinValue() - axis.getMajorUnit(); k >= ((xval - min) - axis.getMajorUnit()); k -= axis.getMajorUnit()) {
                            values.addItem(Double.valueOf(k));
                        }
                        if (axis.getAxis().isAutomaticMinValue()) {
                            // The last item is the lowest appended tick, and it becomes the
                            // minimum only when the minimum is automatic.
                            axis.setMinValue(TypeHelper.convert(values.get_Item(values.size() - 1), double.class).doubleValue());
                        }
                    }
                    // For types 0 and 2, a negative upper amount added to xval can also push ticks
                    // below the axis minimum.
                    if ((max < 0.0) && ((xval + max) <= axis.getMinValue()) && ((errBars.getType() == 0) || (errBars.getType() == 2))) {
                        for (double k = axis.getMinValue() - axis.getMajorUnit(); k >= ((xval + max) - axis.getMajorUnit()); k -= axis.getMajorUnit()) {
                            values.addItem(Double.valueOf(k));
                        }
                        if (axis.getAxis().isAutomaticMinValue()) {
                            axis.setMinValue(TypeHelper.convert(values.get_Item(values.size() - 1), double.class).doubleValue());
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the merged span in min[0] and max[0]. Both are zeroed first, so an axis with no
     * underlying axis model returns 0 to 0 without grouping being used. The series list must not
     * be empty, because grouping reads its first item.
     */
    static void computeValueRange(GenericList<SeriesLayout> seriesList, double[] min, double[] max, AxisLayout axis) {
        GenericList<GenericList<SeriesLayout>> seriesGroups = groupSeriesByType(seriesList);
        min[0] = 0.0;
        max[0] = 0.0;
        if (axis.getAxis() == null) {
            return;
        }
        // valid counts the leading groups that reported no data. The first group with data seeds
        // the span; after that, every later group's span is merged by min and max.
        int valid = 0;
        for (int i = 0; i < seriesGroups.size(); i++) {
            double minLocal;
            double maxLocal;
            double[] minRef = {minLocal = 0.0};
            double[] maxRef = {maxLocal = 0.0};
            boolean v = calculateSeriesRange(seriesGroups.get_Item(i), minRef, maxRef, axis);
            minLocal = minRef[0];
            maxLocal = maxRef[0];
            if ((i == valid) && (!v)) {
                valid++;
                continue;
            }
            if ((i == valid)) {
                min[0] = minLocal;
                max[0] = maxLocal;
            } else {
                if (minLocal < min[0])
                    min[0] = minLocal;
                if (maxLocal > max[0])
                    max[0] = maxLocal;
            }
        }
        // When no group had data and exactly one bound is automatic, the span falls back to 0 to 1
        // and the fixed bound is set to 0 or 1. In all other cases, each fixed bound overrides the
        // computed one with the axis's scaled value.
        if ((valid == seriesGroups.size()) && (axis.getAxis().isAutomaticMinValue() != axis.getAxis().isAutomaticMaxValue())) {
            min[0] = 0.0;
            max[0] = 1.0;
            if (!axis.getAxis().isAutomaticMinValue()) {
                axis.setMinValue(0.0);
            }
            if (!axis.getAxis().isAutomaticMaxValue()) {
                axis.setMaxValue(1.0);
            }
        } else {
            if (!axis.getAxis().isAutomaticMinValue()) {
                min[0] = axis.getMinValueScaled();
            }
            if (!axis.getAxis().isAutomaticMaxValue()) {
                max[0] = axis.getMaxValueScaled();
            }
        }
    }

    /**
     * Splits the series into up to three lists while keeping their original order. The first list
     * holds series whose type matches the first series. The second holds those matching the first
     * leftover series. The third holds everything else, whatever its types. For example, types
     * A,B,A,C,B,D give [A,A], [B,B] and [C,D]. Empty lists are left out, and the input must hold
     * at least one item.
     */
    private static GenericList<GenericList<SeriesLayout>> groupSeriesByType(GenericList<SeriesLayout> chartSeries) {
        SeriesLayout rserie = chartSeries.get_Item(0);
        GenericList<GenericList<SeriesLayout>> result = new GenericList<GenericList<SeriesLayout>>();
        GenericList<SeriesLayout> seriesList = new GenericList<SeriesLayout>();
        GenericList<SeriesLayout> seriesList1 = new GenericList<SeriesLayout>();
        Iterator<SeriesLayout> ie = chartSeries.iterator();
        try {
            while (ie.hasNext()) {
                SeriesLayout serie = ie.next();
                if ((serie.isSeriesType(new int[]{rserie.getSeriesModel().getType()}))) {
                    seriesList.addItem(serie);
                } else {
                    seriesList1.addItem(serie);
                }
            }
        } finally {
            // The dispose step runs in a finally block, so the iterator is released even if a type
            // check throws.
            if (TypeHelper.isInstanceOf(ie, Disposable.class))
                ((Disposable) ie).dispose();
        }
        if (seriesList.size() > 0)
            result.addItem(seriesList);
        GenericList<SeriesLayout> seriesList2 = new GenericList<SeriesLayout>();
        if (seriesList1.size() > 0) {
            rserie = seriesList1.get_Item(0);
            // The leftovers are copied first because seriesList1 is cleared and then refilled with
            // the series that still do not match.
            GenericList<SeriesLayout> chartSeries1 = new GenericList<SeriesLayout>(seriesList1);
            seriesList1.clear();
            Iterator<SeriesLayout> ie2 = chartSeries1.iterator();
            try {
                while (ie2.hasNext()) {
                    SeriesLayout serie = ie2.next();
                    if ((serie.isSeriesType(new int[]{rserie.getSeriesModel().getType()}))) {
                        seriesList2.addItem(serie);
                    } else {
                        seriesList1.addItem(serie);
                    }
                }
            } finally {
                if (TypeHelper.isInstanceOf(ie2, Disposable.class))
                    ((Disposable) ie2).dispose();
            }
        }
        if (seriesList2.size() > 0)
            result.addItem(seriesList2);
        if (seriesList1.size() > 0)
            result.addItem(seriesList1);
        return result;
    }

    /**
     * Returns true once at least one value has set the span; percent types always return true.
     * Both out values start at 0. After the type-specific pass, a second pass over all series
     * widens the span for visible error bars.
     */
    private static boolean calculateSeriesRange(GenericList<SeriesLayout> chartSeries, double[] min, double[] max, AxisLayout axis) {
        boolean result = false;
        min[0] = 0.0;
        max[0] = 0.0;
        SeriesLayout rserie = chartSeries.get_Item(0);
        // isHor is forced false for bar charts. Otherwise axis positions 2 and 3 make it true,
        // which selects Y error bars in place of X.
        boolean isHor = !ChartTypes.isChartTypeBar(axis.getChartContext().getChart().getType()) && ((axis.getAxisPosition() == 2) || (axis.getAxisPosition() == 3));
        if (ChartTypes.isStacked(rserie.getSeriesModel().getType())) {
            // For stacked areas, a running sum is kept per category, and min and max track every
            // partial sum, not just the totals. For example, values 3, -5 and 4 give sums 3, -2
            // and 2, so the span is -2 to 3. Each category stops at the first series that is not
            // stacked.
            if (ChartTypes.isStackedArea(rserie.getSeriesModel().getType())) {
                int st = ChartPlotLayout.maxCategoryCount(chartSeries);
                boolean fst = true;
                for (int i = 0; i < st; i++) {
                    double sum = 0.0;
                    for (int j = 0; j < chartSeries.size(); j++) {
                        SeriesLayout serie = chartSeries.get_Item(j);
                        if (!(ChartTypes.isStacked(serie.getSeriesModel().getType())))
                            break;
                        SeriesPoint point = (SeriesPoint) serie.getPoints().get_Item(i);
                        if ((point != null) && (!point.hasMissingValue()) && (point != null)) {
                            double yval = point.getYValue();
                            sum += yval;
                            if (fst) {
                                fst = false;
                                result = true;
                                min[0] = sum;
                                max[0] = sum;
                            } else {
                                if (sum < min[0])
                                    min[0] = sum;
                                if (sum > max[0])
                                    max[0] = sum;
                            }
                        }
                    }
                }
            } else {
                // For other stacked types, positive and negative values are added up separately
                // per category, and the totals extend the span. For example, 4, -3 and 6 give pos
                // 10 and neg -3. The very first value seeds min when direction is 1 or max when it
                // is 2. The first value of each later category is compared against that same
                // bound.
                int direction = detectValueSign(chartSeries);
                int st = ChartPlotLayout.maxCategoryCount(chartSeries);
                boolean fst = true;
                for (int i = 0; i < st; i++) {
                    double pos = 0.0;
                    double neg = 0.0;
                    boolean pbool = false;
                    boolean nbool = false;
                    boolean firstValue = true;
                    for (int j = 0; j < chartSeries.size(); j++) {
                        SeriesLayout serie = chartSeries.get_Item(j);
                        if (!(ChartTypes.isStacked(serie.getSeriesModel().getType())))
                            break;
                        SeriesPoint point = (SeriesPoint) serie.getPoints().get_Item(i);
                        if ((point != null) && (!point.hasMissingValue())) {
                            ChartLineFormatSettings errBars = isHor ? serie.getSeriesModel().getErrorBarsY() : serie.getSeriesModel().getErrorBarsX();
                            if (point != null) {
                                double yval = point.getYValue();
                                if (fst) {
                                    fst = false;
                                    firstValue = false;
                                    result = true;
                                    if (direction == 1) {
                                        min[0] = yval;
                                    } else if (direction == 2) {
                                        max[0] = yval;
                                    }
                                } else if (firstValue) {
                                    firstValue = false;
                                    if ((direction == 1) && (yval < min[0]))
                                        min[0] = yval;
                                    else if ((direction == 2) && (yval > max[0]))
                                        max[0] = yval;
                                }
                                if (yval < 0.0) {
                                    nbool = true;
                                    neg += yval;
                                }
                                if (yval > 0.0) {
                                    pbool = true;
                                    pos += yval;
                                }
                                // Each non-missing point's own value, with its category index, is
                                // passed on for error-bar widening before the category totals are
                                // applied.
                                extendRangeForErrorBars(min, max, errBars, isHor, yval, serie, i);
                            }
                        }
                    }
                    if (nbool && (neg < min[0]))
                        min[0] = neg;
                    if (pbool && (pos > max[0]))
                        max[0] = pos;
                }
            }
        } else {
            if (ChartTypes.isPercent(rserie.getSeriesModel().getType())) {
                result = true;
                if (ChartTypes.isPercentCumulative(rserie.getSeriesModel().getType())) {
                    // For cumulative percent, the running sum starts at 0, so 0 always lies inside
                    // the category's span. Its lowest and highest points are turned into a
                    // percentage of the category's absolute total. For example, 30, -10 and 20
                    // give sums 30, 20 and 40 with an absolute total of 60, so the span is 0 to
                    // about 66.67.
                    int st = ChartPlotLayout.maxCategoryCount(chartSeries);
                    for (int i = 0; i < st; i++) {
                        double sum = 0.0;
                        double absSum = 0.0;
                        double minn = 0.0;
                        double maxx = 0.0;
                        for (int j = 0; j < chartSeries.size(); j++) {
                            SeriesLayout serie = chartSeries.get_Item(j);
                            if (!(ChartTypes.isPercent(serie.getSeriesModel().getType())))
                                break;
                            SeriesPoint point = (SeriesPoint) serie.getPoints().get_Item(i);
                            if (point != null) {
                                double val = point.getYValue();
                                sum += val;
                                absSum += MathUtils.abs(val);
                                if (sum < minn)
                                    minn = sum;
                                if (sum > maxx)
                                    maxx = sum;
                            }
                        }
                        // Categories whose absolute total is zero are skipped so that the division
                        // never uses zero.
                        if (absSum != 0.0) {
                            if (TypeHelper.roundToInt((minn * 100.0) / absSum, 14) < min[0])
                                min[0] = TypeHelper.roundToInt((minn * 100.0) / absSum, 14);
                            if (TypeHelper.roundToInt((maxx * 100.0) / absSum, 14) > max[0])
                                max[0] = TypeHelper.roundToInt((maxx * 100.0) / absSum, 14);
                        }
                    }
                } else {
                    // For non-cumulative percent, the negative and positive totals become
                    // percentages of the absolute total. For example, 30, -10 and 20 give about
                    // -16.67 and 83.33.
                    int st = ChartPlotLayout.maxCategoryCount(chartSeries);
                    for (int i = 0; i < st; i++) {
                        double sum = 0.0;
                        double pos = 0.0;
                        double neg = 0.0;
                        for (int j = 0; j < chartSeries.size(); j++) {
                            SeriesLayout serie = chartSeries.get_Item(j);
                            if (!(ChartTypes.isPercent(serie.getSeriesModel().getType())))
                                break;
                            SeriesPoint point = (SeriesPoint) serie.getPoints().get_Item(i);
                            if (point != null) {
                                double val = point.getYValue();
                                sum += MathUtils.abs(val);
                                if (val < 0.0)
                                    neg += val;
                                if (val > 0.0)
                                    pos += val;
                            }
                        }
                        if (sum != 0.0) {
                            if (TypeHelper.roundToInt((neg * 100.0) / sum, 14) < min[0])
                                min[0] = TypeHelper.roundToInt((neg * 100.0) / sum, 14);
                            if (TypeHelper.roundToInt((pos * 100.0) / sum, 14) > max[0])
                                max[0] = TypeHelper.roundToInt((pos * 100.0) / sum, 14);
                        }
                    }
                }
            } else {
                // For plain types, the span covers every point of every series in the group. Null
                // points count as 0, and points with a missing value are skipped.
                boolean fst = true;
                for (int i = 0; i < chartSeries.size(); i++) {
                    SeriesLayout serie = chartSeries.get_Item(i);
                    GenericList points = serie.getPoints();
                    for (int j = 0; j < points.size(); j++) {
                        if ((points.get_Item(j) == null) || (!((SeriesPoint) points.get_Item(j)).hasMissingValue())) {
                            double value = 0.0;
                            value = points.get_Item(j) == null ? 0.0 : ((SeriesPoint) points.get_Item(j)).getYValue();
                            if (fst) {
                                min[0] = value;
                                max[0] = value;
                                result = true;
                                fst = false;
                            } else {
                                if (value < min[0])
                                    min[0] = value;
                                if (value > max[0])
                                    max[0] = value;
                            }
                        }
                    }
                }
            }
        }
        // This pass runs for every series type and only for series with visible error bars. min1
        // and max1 track the series' own span, with null points counted as 0.
        for (int i = 0; i < chartSeries.size(); i++) {
            GenericList points = chartSeries.get_Item(i).getPoints();
            SeriesLayout serie = chartSeries.get_Item(i);
            ChartLineFormatSettings errBars = isHor ? serie.getSeriesModel().getErrorBarsY() : serie.getSeriesModel().getErrorBarsX();
            if ((errBars == null) || (!errBars.isVisible()))
                continue;
            double max1 = 0.0;
            double min1 = 0.0;
            for (int j = 0; j < points.size(); j++) {
                double value = 0.0;
                value = points.get_Item(j) == null ? 0.0 : ((SeriesPoint) points.get_Item(j)).getYValue();
                if (j == 0) {
                    max1 = value;
                    min1 = value;
                } else {
                    if (max1 < value)
                        max1 = value;
                    if (min1 > value)
                        min1 = value;
                }
                // For every value type except 4, each point value and its index are handed to
                // extendRangeForErrorBars.
                if (errBars.getValueType() != 4) {
                    extendRangeForErrorBars(min, max, errBars, isHor, value, serie, j);
                }
            }
            // For value type 4, delta is a quarter of the series span and is stored on the series
            // with setPosition. For example, values 2 to 10 give 2. Unless the group's first
            // series is a line type, max grows by delta for types 0 and 2, and min drops by delta
            // for types 0 and 1. The comparisons hold only when delta is positive.
            if (errBars.getValueType() == 4) {
                double delta = (max1 - min1) / 4.0;
                serie.setPosition(delta);
                if (!ChartTypes.isChartTypeLine(rserie.getSeriesModel().getType())) {
                    if (((max[0] + delta) > max[0]) && ((errBars.getType() == 0) || (errBars.getType() == 2))) {
                        max[0] += delta;
                    }
                    if (((min[0] - delta) < min[0]) && ((errBars.getType() == 0) || (errBars.getType() == 1))) {
                        min[0] -= delta;
                    }
                }
            }
        }
        return result;
    }

}
