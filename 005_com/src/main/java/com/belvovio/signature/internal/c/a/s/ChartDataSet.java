/*
 * Static helpers for chart layout. They draw clipped error bars into point labels and drop
 * categories, with their series points, that lie outside fixed date-axis bounds. They also turn
 * point values into logarithms for log axes, clip stacked values to the axis range, and round sums
 * and differences to the decimal digits of their operands. The rest convert between DateTime and
 * serial dates. The methods share only the mutable static fields; callers pass series lists and
 * axis layouts, and some methods take single-element arrays as in-out parameters.
 * removeOutOfRangeCategories builds on the serial date conversions and removePointAt, the
 * precision arithmetic on countSignificantDigits, and clampStackedValueToAxis on
 * clampStackedValue.
 */
package com.belvovio.signature.internal.c.a.s;

import java.util.Iterator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.globalization.NumberCulture;
import com.belvovio.signature.internal.c.a.s.i.helpers.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.CharClass;
import com.belvovio.signature.internal.c.a.s.ms.System.Convert;
import com.belvovio.signature.internal.c.a.s.ms.System.DateTime;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.FloatHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.TimeSpan;

/**
 * Holds no instance state; the constructor, copy, clone and equals members have nothing to carry,
 * and all layout work is in the static methods.
 */
class ChartDataSet extends ArrayEnumeratorBase {
    /**
     * These layout settings are static and not final, so a write to any of them is seen by every
     * caller in the process.
     */
    static int labelWidthLimit = 80;

    static int labelGap = 10;

    static int tickLength = 4;

    static int markerSize = 5;

    static float ratioFactor = 0.2f;

    public ChartDataSet() {
    }

    /**
     * For each point whose label location lies inside bounds (edges included), has series values
     * and has non-NaN coordinates, writes that location back through setLocation. Labels outside
     * bounds are left untouched, and the location is copied before it is compared.
     */
    static void clampLabelsToBounds(IntRectangle bounds, ChartSeries series) {
        Iterator iterator = series.getPoints().getEnumerator();
        try {
            while (iterator.hasNext()) {
                CategoryText point = (CategoryText) iterator.next();
                PointF point1 = point.getPointLabels().getLocation().copy();
                if (point1.getX() < bounds.getX()) {
                    continue;
                }

                if (point1.getY() < bounds.getY()) {
                    continue;
                }

                if (point1.getX() > bounds.getRight()) {
                    continue;
                }

                if (point1.getY() > bounds.getBottom()) {
                    continue;
                }

                // NaN fails every comparison above, so a NaN coordinate passes the bound checks;
                // this test is what excludes it.
                if (point.getSeriesData().getValues() == null || FloatHelper.isNaN(point1.getX()) || FloatHelper.isNaN(point1.getY())) {
                    continue;
                }

                point.getPointLabels().setLocation(point1.getX(), point1.getY());
            }
        } finally {
            // The enumerator may hold resources that have to be released
            if (TypeHelper.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Draws error bar arms and end caps into each point's labels, clipped to bounds. secondMeasure
     * picks the secondary style and secondary label positions, and bars run vertically only for
     * the secondary measure of a non-bar chart, horizontally otherwise. Style type 0 draws both
     * arms, 2 only the minus arm and 1 only the plus arm. Nothing is drawn for zero-sized bounds
     * or an invisible or null style.
     */
    static void layoutErrorBars(IntRectangle bounds, ChartSeries series, boolean secondMeasure) {
        // Caps reach this far on each side of the arm end, so each cap is 6 units long.
        int defaultCapHalfSize = 3;

        if (isDegenerate(bounds.copy())) {
            return;
        }

        ChartLineFormatSettings style = secondMeasure ? series.getSeriesModel().getSecondaryErrorBars() : series.getSeriesModel().getPrimaryErrorBars();
        if (style == null || !style.isVisible()) {
            return;
        }

        for (int i = 0; i < series.getPoints().size(); i++) {
            CategoryText point = (CategoryText) series.getPoints().get_Item(i);
            PointF labelTop = secondMeasure ? point.getSecondaryLabels().getPosition() : point.getPrimaryLabels().getPosition();
            labelTop = labelTop.copy();
            float errorPlus = secondMeasure ? point.getSecondaryLabels().getErrorPlus() : point.getPrimaryLabels().getErrorPlus();
            float errorMinus = secondMeasure ? point.getSecondaryLabels().getErrorMinus() : point.getPrimaryLabels().getErrorMinus();
            // Points whose label position is zero get no bar.
            if (labelTop.isZero()) {
                continue;
            }

            if (!style.isVisible()) {
                continue;
            }

            // isReversed selects vertical arms; bar chart types force horizontal arms even for the
            // secondary measure.
            boolean isReversed = secondMeasure;

            if (ChartTypes.isChartTypeBar(series.getSeriesModel().getType())) {
                isReversed = false;
            }

            // Vertical case: a start x outside the bounds skips the point, while the start y is
            // pulled inside the bounds.
            if (isReversed) {
                float labelLeft = labelTop.getX();
                float labelBottom = labelTop.getY();
                if (labelLeft < bounds.getLeft() || labelLeft > bounds.getRight()) {
                    continue;
                }

                if (labelBottom < bounds.getTop()) {
                    labelBottom = bounds.getTop();
                }

                if (labelBottom > bounds.getBottom()) {
                    labelBottom = bounds.getBottom();
                }

                // The minus arm goes to y - errorMinus, clamped to the bounds. With y = 50,
                // errorMinus = 10 and a bounds top of 45, the arm ends at 45, and no cap is drawn
                // because 40 lies outside.
                if (style.getType() == 0 || style.getType() == 2) {
                    float alteredX = labelTop.getX();
                    float alteredY = labelTop.getY() - errorMinus;
                    if (alteredY < bounds.getTop()) {
                        alteredY = bounds.getTop();
                    }

                    if (alteredY > bounds.getBottom()) {
                        alteredY = bounds.getBottom();
                    }

                    point.getSecondaryLabels().drawLine(labelLeft, labelBottom, alteredX, alteredY);
                    if (style.hasEndCap()) {
                        // The cap is placed at the unclamped end and is dropped, not clamped, when
                        // that end leaves the bounds.
                        if (labelTop.getY() - errorMinus >= bounds.getTop() && labelTop.getY() - errorMinus <= bounds.getBottom()) {
                            point.getSecondaryLabels()
                                    .drawLine(labelTop.getX() - defaultCapHalfSize, labelTop.getY() - errorMinus, labelTop.getX() + defaultCapHalfSize, labelTop.getY() - errorMinus);
                        }
                    }
                }

                // The plus arm goes to y + errorPlus; a zero errorPlus draws no arm, but a cap can
                // still be drawn at the start point.
                if (style.getType() == 0 || style.getType() == 1) {
                    float alteredX = labelTop.getX();
                    float alteredY = labelTop.getY() + errorPlus;
                    if (alteredY < bounds.getTop()) {
                        alteredY = bounds.getTop();
                    }

                    if (alteredY > bounds.getBottom()) {
                        alteredY = bounds.getBottom();
                    }

                    if (errorPlus != 0) {
                        point.getSecondaryLabels().drawLine(labelLeft, labelBottom, alteredX, alteredY);
                    }

                    if (style.hasEndCap()) {
                        if (labelTop.getY() + errorPlus >= bounds.getTop() && labelTop.getY() + errorPlus <= bounds.getBottom()) {
                            point.getSecondaryLabels()
                                    .drawLine(labelTop.getX() - defaultCapHalfSize, labelTop.getY() + errorPlus, labelTop.getX() + defaultCapHalfSize, labelTop.getY() + errorPlus);
                        }
                    }
                }
            } else {
                // Horizontal case mirrors the vertical one: the start x is clamped into the
                // bounds, and a start y outside them skips the point.
                float labelLeft = labelTop.getX();
                float labelBottom = labelTop.getY();
                if (labelLeft < bounds.getLeft()) {
                    labelLeft = bounds.getLeft();
                }

                if (labelLeft > bounds.getRight()) {
                    labelLeft = bounds.getRight();
                }

                if (labelBottom < bounds.getTop() || labelBottom > bounds.getBottom()) {
                    continue;
                }

                // Here the minus arm extends to x + errorMinus and the plus arm to x - errorPlus,
                // each clamped to the left and right edges, with vertical caps at the unclamped
                // end. With x = 100, errorMinus = 20 and a bounds right of 110, the arm stops at
                // 110 and no cap is drawn at 120.
                if (style.getType() == 0 || style.getType() == 2) {
                    float alteredX = labelTop.getX() + errorMinus;
                    float alteredY = labelTop.getY();
                    if (alteredX < bounds.getLeft()) {
                        alteredX = bounds.getLeft();
                    }

                    if (alteredX > bounds.getRight()) {
                        alteredX = bounds.getRight();
                    }

                    if (errorMinus != 0) {
                        point.getPrimaryLabels().drawLine(labelLeft, labelBottom, alteredX, alteredY);
                    }

                    if (style.hasEndCap()) {
                        if (labelTop.getX() + errorMinus >= bounds.getLeft() && labelTop.getX() + errorMinus <= bounds.getRight()) {
                            point.getPrimaryLabels().drawLine(labelTop.getX() + errorMinus, labelTop.getY() - defaultCapHalfSize, labelTop.getX() + errorMinus, labelTop.getY() + defaultCapHalfSize);
                        }
                    }
                }

                if (style.getType() == 0 || style.getType() == 1) {
                    float alteredX = labelTop.getX() - errorPlus;
                    float alteredY = labelTop.getY();
                    if (alteredX < bounds.getLeft()) {
                        alteredX = bounds.getLeft();
                    }

                    if (alteredX > bounds.getRight()) {
                        alteredX = bounds.getRight();
                    }

                    if (errorPlus != 0) {
                        point.getPrimaryLabels().drawLine(labelLeft, labelBottom, alteredX, alteredY);
                    }

                    if (style.hasEndCap()) {
                        if (labelTop.getX() - errorPlus >= bounds.getLeft() && labelTop.getX() - errorPlus <= bounds.getRight()) {
                            point.getPrimaryLabels().drawLine(labelTop.getX() - errorPlus, labelTop.getY() - defaultCapHalfSize, labelTop.getX() - errorPlus, labelTop.getY() + defaultCapHalfSize);
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the point at index from every series so points stay aligned with categories. A
     * series whose last index is below index keeps all its points.
     */
    private static void removePointAt(GenericList<ChartSeries> seriesList, int index) {
        for (int i = 0; i < seriesList.size(); i++) {
            GenericList points = seriesList.get_Item(i).getPoints();
            if (points.size() > index) {
                points.removeAt(index);
            }
        }
    }

    /**
     * Removes categories outside a manually fixed minimum or maximum of a category axis whose type
     * is 1, and the matching point in every series. It returns early unless at least one bound is
     * fixed and both lists are non-empty. Category values are compared through
     * AxisScaleCalculator.toCategoryIndex.
     */
    static void removeOutOfRangeCategories(AxisLayout axis, GenericList<CategoryItem> categories, GenericList<ChartSeries> seriesList) {
        if (axis.getAxis() == null) {
            return;
        }

        if (axis.getAxis().getCategoryAxisType() != 1) {
            return;
        }

        if (categories.size() <= 0) {
            return;
        }

        if (seriesList.size() <= 0) {
            return;
        }

        if (axis.getAxis().isAutomaticMaxValue() && axis.getAxis().isAutomaticMinValue()) {
            return;
        }

        // axisBaseUnitMinimum receives the axis maximum and maxAxisBaseUnit the minimum, and the
        // comparisons below use them in that sense.
        double axisBaseUnitMinimum = axis.getMaxValue();
        double maxAxisBaseUnit = axis.getMinValue();

        CategoryItem rightExcessIntermediate = null;
        CategoryItem leftExcessIntermediate = null;

        // For base unit scale 1, a fixed bound is widened to whole months; for scale 2, to whole
        // years, via the serial date conversions below. A fixed minimum on 15 March becomes 1
        // March and a fixed maximum on 10 June becomes 30 June. Other scales keep the bounds as
        // given.
        switch (axis.getAxis().getBaseUnitScale()) {
            case 1: {
                if (!axis.getAxis().isAutomaticMinValue()) {
                    DateTime minimumDate1 = toDateTime(maxAxisBaseUnit, false).getDate();
                    minimumDate1 = new DateTime(minimumDate1.getYear(), minimumDate1.getMonth(), 1).getDate();
                    maxAxisBaseUnit = toOADate(minimumDate1, false);
                }

                if (!axis.getAxis().isAutomaticMaxValue()) {
                    DateTime maxDate1 = toDateTime(axisBaseUnitMinimum, false).getDate();
                    maxDate1 = new DateTime(maxDate1.getYear(), maxDate1.getMonth(), DateTime.daysInMonth(maxDate1.getYear(), maxDate1.getMonth())).getDate();
                    axisBaseUnitMinimum = toOADate(maxDate1, false);
                }
            }
            break;

            case 2: {
                if (!axis.getAxis().isAutomaticMinValue()) {
                    DateTime minimumDate1 = toDateTime(maxAxisBaseUnit, false).getDate();
                    minimumDate1 = new DateTime(minimumDate1.getYear(), 1, 1).getDate();
                    maxAxisBaseUnit = toOADate(minimumDate1, false);
                }

                if (!axis.getAxis().isAutomaticMaxValue()) {
                    DateTime maxDate1 = toDateTime(axisBaseUnitMinimum, false).getDate();
                    maxDate1 = new DateTime(maxDate1.getYear(), 12, 31).getDate();
                    axisBaseUnitMinimum = toOADate(maxDate1, false);
                }
            }
            break;
        }

        // The chart type is read from the first series of the chart context, not from seriesList.
        ChartSeries model = (ChartSeries) axis.getChartContext().getSeriesList().get_Item(0);
        if (ChartTypes.isChartTypeLine(model.getSeriesModel().getType())) {
            // For a line chart with the axis between categories, this pass records the closest
            // category beyond each fixed bound: the smallest value above the maximum and the
            // largest below the minimum. Those two survive the removal loop below.
            if (axis.isAxisBetweenCategories()) {
                if (!axis.getAxis().isAutomaticMaxValue() || !axis.getAxis().isAutomaticMinValue()) {
                    for (int i = 0; i < categories.size(); i++) {
                        CategoryItem cat = categories.get_Item(i);
                        double oaDateValue = AxisScaleCalculator.toCategoryIndex(cat.getValue(), false);
                        if (!axis.getAxis().isAutomaticMaxValue()) {
                            if (oaDateValue > axisBaseUnitMinimum) {
                                if (rightExcessIntermediate == null
                                        || oaDateValue < AxisScaleCalculator.toCategoryIndex(rightExcessIntermediate.getValue(), false)) {
                                    rightExcessIntermediate = categories.get_Item(i);
                                }
                            }
                        }

                        if (!axis.getAxis().isAutomaticMinValue()) {
                            if (oaDateValue < maxAxisBaseUnit) {
                                if (leftExcessIntermediate == null
                                        || oaDateValue > AxisScaleCalculator.toCategoryIndex(leftExcessIntermediate.getValue(), false)) {
                                    leftExcessIntermediate = categories.get_Item(i);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Points are removed before their category so every series stays aligned with categories;
        // each removal shifts later items down, so i is decremented to revisit the same index.
        for (int i = 0; i < categories.size(); i++) {
            CategoryItem cat = categories.get_Item(i);
            double oaDateValue = AxisScaleCalculator.toCategoryIndex(cat.getValue(), false);
            if (!axis.getAxis().isAutomaticMaxValue()) {
                if (oaDateValue > axisBaseUnitMinimum) {
                    if (categories.get_Item(i) != rightExcessIntermediate) {
                        removePointAt(seriesList, i);
                        categories.removeAt(i);
                        i--;
                    }
                }
            }

            if (!axis.getAxis().isAutomaticMinValue()) {
                if (oaDateValue < maxAxisBaseUnit) {
                    if (categories.get_Item(i) != leftExcessIntermediate) {
                        removePointAt(seriesList, i);
                        categories.removeAt(i);
                        i--;
                    }
                }
            }
        }
    }

    /**
     * Rounds up, then converts to int with TypeHelper.cast, using the same type code as
     * floorWithPrecision and roundToNearest.
     */
    static int ceilingWithPrecision(double value) {
        return TypeHelper.cast(MathUtils.ceiling(value), 14);
    }

    static int floorWithPrecision(double value) {
        return TypeHelper.cast(MathUtils.floor(value), 14);
    }

    /**
     * Adds one half before the cast, so 2.5 is passed on as 3.0 and 2.4 as 2.9.
     */
    static int roundToNearest(double value) {
        return TypeHelper.cast(value + 0.5, 14);
    }

    /**
     * Replaces point values by their logarithms for logarithmic axes; a null model and pie or
     * radar charts are left alone. X values are converted only when the chart type plots x values,
     * and each axis is handled on its own. A positive value gets its logarithm in the axis base as
     * the cached value, so 1000 on a base 10 axis becomes 3. A zero or negative value has no
     * logarithm, so that point is hidden instead, and null points are skipped.
     */
    static void applyLogScale(GenericList<ChartSeries> chartSeries, ChartSeries chartModel, AxisLayout horizontalAxis, AxisLayout verticalAxis) {
        if (chartModel == null) {
            return;
        }

        if (ChartTypes.isPieType(chartModel.getSeriesModel().getType()) || ChartTypes.isRadarType(chartModel.getSeriesModel().getType())) {
            return;
        }

        if (horizontalAxis.getAxis() != null && horizontalAxis.getAxis().isLogarithmic()) {
            if (ChartTypes.isSeriesUsesXValueCoordinate(chartModel.getSeriesModel().getType())) {
                for (int seriesIndex = 0; seriesIndex < chartSeries.size(); seriesIndex++) {
                    for (int categoryIndex = 0; categoryIndex < chartSeries.get_Item(seriesIndex).getPoints().size(); categoryIndex++) {
                        CategoryText point = (CategoryText) chartSeries.get_Item(seriesIndex).getPoints().get_Item(categoryIndex);
                        if (point == null) {
                            continue;
                        }

                        if (point.getXValue() > 0) {
                            point.setCachedXValue(MathUtils.logBase(point.getXValue(), horizontalAxis.getAxis().getLogBase()));
                        } else {
                            point.setHidden(true);
                        }
                    }
                }
            }
        }

        if (verticalAxis.getAxis() != null && verticalAxis.getAxis().isLogarithmic()) {
            for (int seriesIndex = 0; seriesIndex < chartSeries.size(); seriesIndex++) {
                for (int categoryIndex = 0; categoryIndex < chartSeries.get_Item(seriesIndex).getPoints().size(); categoryIndex++) {
                    CategoryText point = (CategoryText) chartSeries.get_Item(seriesIndex).getPoints().get_Item(categoryIndex);
                    if (point == null) {
                        continue;
                    }

                    if (point.getYValue() > 0) {
                        point.setCachedYValue(MathUtils.logBase(point.getYValue(), verticalAxis.getAxis().getLogBase()));
                    } else {
                        point.setHidden(true);
                    }
                }
            }
        }
    }

    /**
     * Returns one plus the number of digits after the current culture's decimal separator in the
     * general string form of value, capped at 15. Exponent notation is first expanded into plain
     * digits so the fractional part can be counted.
     */
    static int countSignificantDigits(double value) {
        String suffix = "";
        char separatorChar = Convert.toCharFromSingleCharString(NumberCulture.getCurrent().getDecimalSeparator());
        int digitCount = 1;
        String text = DoubleUtil.toStringGeneral(value);
        int firstLoc = StringUtils.indexOfString(text, "E");
        int secondLoc = StringUtils.indexOfString(text, "e");
        // Only an exponent marker after the first character triggers the expansion.
        if (firstLoc > 0 || secondLoc > 0) {
            String[] splitText;
            if (firstLoc > 0) {
                splitText = StringUtils.split(text, 'E');
            } else {
                splitText = StringUtils.split(text, 'e');
            }

            // A leading minus sign is dropped so the positions below count from the first digit.
            if (splitText[0].charAt(0) == '-') {
                splitText[0] = StringUtils.substringFrom(splitText[0], 1);
            }

            int decimalPlaceLocation = StringUtils.indexOfChar(splitText[0], separatorChar);
            int exponentValue = MathUtils.abs(Convert.toInt32FromStringDefault(splitText[1]));
            if (decimalPlaceLocation > 0) {
                // For a mantissa with a separator, its digits are joined; for a negative exponent,
                // zeros are prepended before the separator is put back. For 1.5E-05,
                // relativeExponent is 5, the digits 15 become 0000015 and then 0.000015, giving 6
                // fractional digits and a result of 7.
                text = StringUtils.concatAll(StringUtils.substring(splitText[0], 0, decimalPlaceLocation), StringUtils.substringFrom(splitText[0], decimalPlaceLocation + 1));
                if (splitText[1].charAt(0) == '-') {
                    int relativeExponent = exponentValue - (decimalPlaceLocation - 1);
                    if (relativeExponent > 0) {
                        while (relativeExponent > 0) {
                            text = StringUtils.concatAll("0", text);
                            relativeExponent--;
                        }
                        text = StringUtils.concatObjects(CharClass.toStringChar(text.charAt(0)), separatorChar, StringUtils.substringFrom(text, 1));
                    } else if (relativeExponent < 0) {
                        text = StringUtils.concatObjects(StringUtils.substring(text, 0, decimalPlaceLocation + relativeExponent), separatorChar, StringUtils.substringFrom(text, decimalPlaceLocation + relativeExponent));
                    }
                } else // positive
                {
                    // A positive exponent only appends zeros and reinserts no separator, so
                    // 1.5E+20 counts as 1.
                    while (exponentValue > 0) {
                        text = StringUtils.concatAll(text, "0");
                        exponentValue--;
                    }
                }
            } else {
                // For a mantissa without a separator, such as 1E-05, the same padding turns 1 into
                // 0.00001, which yields 6.
                text = splitText[0];
                if (splitText[1].charAt(0) == '-') {
                    int relativeExponent = exponentValue - (text.length() - 1);
                    if (relativeExponent > 0) {
                        while (relativeExponent > 0) {
                            text = StringUtils.concatAll("0", text);
                            relativeExponent--;
                        }
                        text = StringUtils.concatObjects(CharClass.toStringChar(text.charAt(0)), separatorChar, StringUtils.substringFrom(text, 1));
                    } else if (relativeExponent < 0) {
                        text = StringUtils.concatObjects(StringUtils.substring(text, 0, text.length() + relativeExponent), separatorChar, StringUtils.substringFrom(text, text.length() + relativeExponent));
                    }
                } else // positive
                {
                    while (exponentValue > 0) {
                        text = StringUtils.concatAll(text, "0");
                        exponentValue--;
                    }
                }
            }
        }

        // Text without a separator, such as a whole number, keeps the starting count of 1.
        int separatorIndex = StringUtils.indexOfCharFrom(text, separatorChar, 0);
        if (separatorIndex > 0) {
            for (int i = separatorIndex + 1; i < text.length(); i++) {
                digitCount++;
            }
        }

        if (digitCount > 15) {
            digitCount = 15;
        }

        return digitCount;
    }

    /**
     * Returns 0 when no values are passed, otherwise the largest countSignificantDigits result.
     */
    static int maxSignificantDigits(double... values) {
        int hightestNumberOfSignificantDigits = 0;
        for (int i = 0; i < values.length; i++) {
            int curDigits = countSignificantDigits(values[i]);
            if (curDigits > hightestNumberOfSignificantDigits) {
                hightestNumberOfSignificantDigits = curDigits;
            }
        }

        return hightestNumberOfSignificantDigits;
    }

    /**
     * Rounds the difference to the larger digit count of the two operands. 0.3 - 0.1 evaluates to
     * 0.19999999999999998; both operands count 2, so the result rounds to 0.2.
     */
    static double subtractWithPrecision(double subtractFrom, double value) {
        int subtractFromDigitCount = countSignificantDigits(subtractFrom);
        int valueDigitCount = countSignificantDigits(value);
        int targetPrecision = (subtractFromDigitCount > valueDigitCount) ? subtractFromDigitCount : valueDigitCount;
        return MathUtils.roundDigits(subtractFrom - value, targetPrecision);
    }

    /**
     * Sums are rounded the same way, with the precision kept between 0 and 15: 0.1 + 0.2 evaluates
     * to 0.30000000000000004 and rounds to 0.3 at 2 digits.
     */
    static double addWithPrecision(double value1, double value2) {
        int value1DigitCount = countSignificantDigits(value1);
        int value2DigitCount = countSignificantDigits(value2);
        int targetPrecision = (value1DigitCount > value2DigitCount) ? value1DigitCount : value2DigitCount;
        if (targetPrecision > 15) {
            targetPrecision = 15;
        }

        if (targetPrecision < 0) {
            targetPrecision = 0;
        }

        return MathUtils.roundDigits(value1 + value2, targetPrecision);
    }

    /**
     * Returns the ceiling of the absolute base 10 logarithm of range, negated when range is below
     * 1. So 250 gives 3, 100 gives exactly 2, 1 gives 0, and 0.05 (log -1.30) gives -2.
     */
    static int computeLogExponent(double range) {
        double rangeExp = MathUtils.log10(range);
        int exponent = 1;
        if (rangeExp < 0) {
            exponent = 0;
        }

        rangeExp = MathUtils.abs(rangeExp);
        // Floor, plus one unless the logarithm is already whole, acts as a ceiling on the absolute
        // value.
        int roundedUpValue = floorWithPrecision(rangeExp);
        if (roundedUpValue != rangeExp) {
            roundedUpValue++;
        }

        return exponent == 0 ? -roundedUpValue : roundedUpValue;
    }

    /**
     * Clips a value stacked on the earlier series at the same category so the stack stays within
     * minValue and maxValue. value and cumulativeValue are single-element in-out arrays: value may
     * be reduced, and cumulativeValue ends as the stack top after this value. Only the first count
     * series are summed, and only their values of the same sign as value. Returns false, with
     * value set to 0, when none of the value can be drawn.
     */
    static boolean clampStackedValue(double[] value, double[] cumulativeValue, GenericList<ChartSeries> series, int count, int index, double maxValue, double minValue) {
        cumulativeValue[0] = 0;
        if (value[0] >= 0) {
            // A positive value on an axis whose maximum is not above zero, or a zero value with a
            // negative maximum, has no room at all.
            if ((value[0] > 0 && maxValue <= 0) || (value[0] == 0 && maxValue < 0)) {
                value[0] = 0;
                cumulativeValue[0] = 0;
                return false;
            }

            // If the earlier positive values already pass maxValue, the stack is full:
            // cumulativeValue is pinned to the maximum and the value is dropped.
            for (int i = 0; i < count; i++) {
                CategoryText point = (CategoryText) series.get_Item(i).getPoints().get_Item(index);
                if (point == null) {
                    continue;
                }

                double plottingValue = point.getYValue();
                if (plottingValue >= 0) {
                    if (cumulativeValue[0] + plottingValue <= maxValue) {
                        cumulativeValue[0] += plottingValue;
                    } else {
                        cumulativeValue[0] = maxValue;
                        value[0] = 0;
                        return false;
                    }
                }
            }

            // Example: maxValue 10 with earlier values 4 and 3 gives a stack of 7. A value of 5
            // would reach 12, so value becomes 3, cumulativeValue becomes 10, and true is
            // returned.
            if (value[0] + cumulativeValue[0] <= maxValue) {
                cumulativeValue[0] += value[0];
                // When the case, then the point is entirely drawn
            } else {
                value[0] = maxValue - cumulativeValue[0];
                cumulativeValue[0] = maxValue;
                // When the case, then the point is partially drawn
            }

            return true;
        } else {
            // Negative values mirror the positive case against minValue, summing only earlier
            // negative values.
            if ((value[0] < 0 && minValue >= 0) || (value[0] == 0 && minValue > 0)) {
                value[0] = 0;
                cumulativeValue[0] = 0;
                return false;
            }

            for (int i = 0; i < count; i++) {
                CategoryText point = (CategoryText) series.get_Item(i).getPoints().get_Item(index);
                if (point == null) {
                    continue;
                }

                double plottingValue = point.getYValue();
                if (plottingValue < 0) {
                    if (cumulativeValue[0] + plottingValue >= minValue) {
                        cumulativeValue[0] += plottingValue;
                    } else {
                        cumulativeValue[0] = minValue;
                        value[0] = 0;
                        return false;
                    }
                }
            }

            if (value[0] + cumulativeValue[0] >= minValue) {
                cumulativeValue[0] += value[0];
                // When the case, then the point is entirely drawn
            } else {
                value[0] = minValue - cumulativeValue[0];
                cumulativeValue[0] = minValue;
                // When the case, then the point is partially drawn
            }

            return true;
        }
    }

    /**
     * Adds the absolute y values of the point at index across all series, skipping null points, so
     * 3 and -2 give 5. index must be valid in every series.
     */
    static double sumValuesAt(GenericList<ChartSeries> list, int index) {

        double sum = 0;
        for (int i = 0; i < list.size(); i++) {
            ChartSeries serie = list.get_Item(i);
            CategoryText item = (CategoryText) serie.getPoints().get_Item(index);
            if (item == null) {
                continue;
            }

            sum += MathUtils.abs(item.getYValue());
        }

        return sum;
    }

    /**
     * Treats the axis maximum and minimum as percentages of itemsSum before clamping: an axis from
     * 0 to 100 with itemsSum 50 gives limits of 0 and 50.
     */
    static boolean clampStackedValueToAxis(double[] value, double[] cumulativeValue, GenericList<ChartSeries> series, int count, int index, double itemsSum, AxisLayout axis) {
        double maxAxisValue = axis.getMaxValue() * itemsSum / 100;
        double minAxisValue = axis.getMinValue() * itemsSum / 100;
        return clampStackedValue(value, cumulativeValue, series, count, index, maxAxisValue, minAxisValue);
    }

    /**
     * Shrinks the longer side of rect[0] to the shorter one and shifts it by half the difference
     * so the square stays centred, changing the rectangle in place. A rectangle at x 10, 100 wide
     * and 60 high becomes x 30 and 60 wide; integer division drops an odd leftover unit.
     */
    static void alignRectangleSides(IntRectangle[] rect) {
        if (rect[0].getWidth() > rect[0].getHeight()) {
            {
                IntRectangle tempVar = rect[0];
                int tempVar2 = rect[0].getX();
                int tempVar4 = rect[0].getWidth();
                tempVar.setX(tempVar2 + ((tempVar4 - rect[0].getHeight()) / 2));
                rect[0].setWidth(rect[0].getHeight());
            }
        } else if (rect[0].getHeight() > rect[0].getWidth()) {
            {
                IntRectangle tempVar5 = rect[0];
                int tempVar6 = rect[0].getY();
                int tempVar8 = rect[0].getHeight();
                tempVar5.setY(tempVar6 + ((tempVar8 - rect[0].getWidth()) / 2));
                rect[0].setHeight(rect[0].getWidth());
            }
        }
    }

    /**
     * True when width or height is zero or negative; layoutErrorBars uses it to skip empty areas.
     */
    static boolean isDegenerate(IntRectangle rect) {
        if (rect.getWidth() > 0 && rect.getHeight() > 0) {
            return false;
        }

        return true;
    }

    /**
     * Returns a new rectangle with the same position and size, so later changes to the result do
     * not touch rect.
     */
    static FloatRectangle copyFloatRectangle(FloatRectangle rect) {
        return new FloatRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    static IntRectangle copyIntRectangle(IntRectangle rect) {
        return new IntRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /**
     * Converts a serial date to DateTime. Serials above 2958465.99 give DateTime.MAX_VALUE, and
     * with isDate1904 the serial is shifted by 1462 days first. Serials below 60 move up a day to
     * match toOADate, which never yields 60: serial 59 becomes 60 and maps back to the day
     * toOADate numbers 59.
     */
    static DateTime toDateTime(double oADate, boolean isDate1904) {
        if (oADate > 2958465.99) {
            return DateTime.MAX_VALUE;
        }

        if (isDate1904) {
            oADate += 1462.0;
        }

        if (oADate < 60) {
            oADate++;
        }

        return DateTime.fromOADate(oADate);
    }

    /**
     * Converts a DateTime to a serial date. In 1904 mode it returns days since 1 January 1904, or
     * -1 for earlier dates. Otherwise it counts from 31 December 1899 for dates up to 1 March 1900
     * and from 30 December 1899 after it, adding one for 1 March 1900, so 28 February gives 59, 1
     * March 61 and 2 March 62. Dates before the base, or later than the maximum built below, give
     * -1.
     */
    static double toOADate(DateTime date, boolean isDate1904) {
        double num;
        TimeSpan span;
        if (isDate1904) {
            DateTime minDate1904 = new DateTime(1904, 1, 1);
            num = DateTime.subtract(date, minDate1904).getTimeSpan().getTotalDays();
            if (num < 0) {
                return -1.0;
            }

            return num;
        }

        DateTime march18900 = new DateTime();
        DateTime minDate18990 = new DateTime();
        span = DateTime.subtract(date, new DateTime(1900, 3, 1)).getTimeSpan();
        if (span.getTotalDays() > 0) {
            minDate18990 = new DateTime(1899, 12, 30);
        } else {
            minDate18990 = new DateTime(1899, 12, 31);
        }

        DateTime maxDateTime = new DateTime(9999, 12, 31, 23, 59, 59, 999);
        // assignTo writes the difference into span, which is reused for the next check.
        DateTime.subtract(maxDateTime, date).assignTo(span);
        if (span.getTotalDays() < 0) {
            return -1.0;
        }

        DateTime.subtract(date, minDate18990).assignTo(span);
        if (span.getTotalDays() < 0) {
            num = -1.0;
        } else {
            num = span.getTotalDays();
            if ((date.getYear() == 1900) && (date.getMonth() == 3) && (date.getDay() == 1)) {
                num++;
            }
        }

        return num;
    }

    /**
     * Copies nothing because the class has no instance fields; copy calls it on the new instance.
     */
    public void copyTo(ChartDataSet target) {

    }

    /**
     * @return Creates a new object that is a copy of the current instance.
     */

    public ChartDataSet copy() {
        ChartDataSet instance = this;
        ChartDataSet target = new ChartDataSet();
        instance.copyTo(target);
        return target;

    }

    /**
     * clone and Clone both return a fresh instance through copy.
     */
    @Override
    public Object clone() {
        ChartDataSet instance = this;
        return instance.copy();

    }

    /**
     * Compares no state and always returns true, so any two instances are equal.
     */
    private boolean isEqualTo(ChartDataSet other) {
        ChartDataSet instance = this;
        boolean result = true;

        return result;
    }

    /**
     * Null gives false, the same reference gives true, and any other ChartDataSet gives true
     * through isEqualTo.
     */
    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj))
            return false;

        if (ObjectHelper.referenceEquals(this, obj))
            return true;

        if (!(obj instanceof ChartDataSet))
            return false;

        return isEqualTo((ChartDataSet) obj);
    }

    @Override
    public Object Clone() {
        return this.copy();
    }
}
