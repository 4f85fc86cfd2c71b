/*
 * Chooses numeric axis steps and bounds and fills an axis's category list for chart layout.
 * computeNiceStep and computeStepAndRange turn a magnitude into a rounded step and a rounded-up
 * base by reading the digits of its general string form. adjustAxisBounds snaps bounds to a grid
 * of that step and then moves the step one notch with roundStepUp or roundStepDown.
 * populateCategories sends scatter and bubble charts through computeRange and layoutAxisTicks,
 * date axes through fillDateCategories, and other charts through the plot's category list. Along
 * the way it writes state held elsewhere: the axis's min, max, units and category axis type, and
 * each point's cached X value.
 */
package com.belvovio.signature.internal.chart.layout;

// This file holds part of the AxisScaleCalculator class. It works out axis step sizes,
// tick value ranges and the category axis type.
// Members used here and declared elsewhere in the class:
//   private static void computeRange(com.belvovio.signature.internal.collections.Generic.GenericList<ChartSeries5> series, double[] min, double[] max, AxisLayout axis)
//   layoutAxisTicks(double, double, com.belvovio.signature.internal.collections.Generic.GenericList<Object>, int, com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle, boolean, ChartSeries5, AxisLayout)
//   fillDateCategories(com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle, int, com.belvovio.signature.internal.collections.Generic.GenericList<ChartSeries5>, boolean, AxisLayout)
class AxisScaleCalculator extends com.belvovio.signature.internal.runtime.ArrayEnumeratorBase {
    /**
     * Both fields are public, static and non-final, so a write from any code changes them for
     * every axis.
     */
    public static int maxTickCount = 8;
    public static int minTickCount = 6;

    // Splits |value| into a rounded step and base; values of one or less are scaled up first.
    public static void computeNiceStep(double value, double[] step, double[] base, AxisLayout axis) {
        // The sign is saved so the digit logic can work on the absolute value and the sign can be
        // put back at the end.
        int positive = !(value < 0) ? 1 : 0;
        double magnitude = com.belvovio.signature.internal.dotnet.System.MathUtils.abs(value);
        // The outputs are cleared first, so a zero input returns with both step and base at 0.
        step[0] = 0;
        base[0] = 0;
        // An input of exactly 1 fails this test and takes the scaling branch below.
        if (magnitude > 1) {
            computeStepAndRange(magnitude, step, base);
        } else {
            if (magnitude == 0) {
                return;
            }
            // Values at or below 1 are scaled up by 10 to the power of the decimal places the
            // data-set helper reports, so the digit logic sees an integer-sized number, and both
            // results are divided back by the same factor; if the helper reports 3 for 0.347, the
            // work is done on 347, giving step 50 and base 400, which become 0.05 and 0.4.
            int exponent = ChartDataSet.getDecimalPlaces(magnitude);
            computeStepAndRange(magnitude * (com.belvovio.signature.internal.dotnet.System.MathUtils.pow(10, exponent)), step, base);
            step[0] /= com.belvovio.signature.internal.dotnet.System.MathUtils.pow(10, exponent);
            base[0] /= com.belvovio.signature.internal.dotnet.System.MathUtils.pow(10, exponent);
        }
        // A negative input gets a negative step and base, mirroring the positive case.
        if (positive == 0) {
            step[0] = -(step[0]);
            base[0] = -(base[0]);
        }
    }

    /**
     * The step comes out as 2, 5 or 10 times 10^(integer digits - 2), and the base as a two-digit
     * number built from the leading digits, rounded up, times the same factor; for 347 the digits
     * 3 and 4 give step 50 and base 400.
     */
    private static void computeStepAndRange(double value, double[] step, double[] base) {
        // The separator is read from the current number format settings, because the general
        // string form of the value is parsed digit by digit and the separator must be skipped.
        char decimalSeparator = com.belvovio.signature.internal.dotnet.System.Convert.toCharFromSingleCharString(com.belvovio.signature.internal.text.collation.NumberFormatSettings.getCurrent().getDecimalSeparator());
        double magnitude = com.belvovio.signature.internal.dotnet.System.MathUtils.abs(value);
        String text = com.belvovio.signature.internal.dotnet.System.DoubleUtil.toStringGeneral(magnitude);
        String exponentText = "";
        // For values printed with an exponent, only the mantissa is parsed; the exponent text is
        // kept and put back onto both results at the end.
        if (com.belvovio.signature.internal.dotnet.System.StringUtils.indexOfString(text, "E") > 0) {
            String[] parts = com.belvovio.signature.internal.dotnet.System.StringUtils.split(text, (char) 69);
            text = parts[0];
            exponentText = com.belvovio.signature.internal.dotnet.System.StringUtils.concatAll("E", parts[1]);
        }
        // leading is the first digit; next is the second digit, taken from the third character
        // when the second one is the decimal separator, and stays 0 for one-character text.
        int leading = com.belvovio.signature.internal.dotnet.System.Int32Helper.parseInt(com.belvovio.signature.internal.dotnet.System.CharClass.toStringChar(text.charAt(0)));
        int next = 0;
        if (text.length() > 1) {
            next = com.belvovio.signature.internal.dotnet.System.Int32Helper.parseInt((text.charAt(1) != decimalSeparator) ? com.belvovio.signature.internal.dotnet.System.CharClass.toStringChar(text.charAt(1)) : com.belvovio.signature.internal.dotnet.System.CharClass.toStringChar(text.charAt(2)));
        }
        int tail;
        // A leading 1 picks between step 5 and step 2 by comparing the whole magnitude with the
        // limit 19047, which is multiplied by ten for each text character beyond five.
        if (leading == 1) {
            double limit = (text.length() <= 5) ? 19047.0 : 19047.0 * (com.belvovio.signature.internal.dotnet.System.MathUtils.pow(10, text.length() - 5));
            if (magnitude > limit) {
                // When next is neither 0 nor 5, the leading digit is bumped and the tail is 0, so
                // 347 gives base digits 40; for next 0 or 5, the tail is 5.
                if (next % 5 > 0) {
                    leading++;
                    tail = 0;
                } else {
                    tail = 5;
                }
                step[0] = 5;
            } else {
                // The tail becomes the next even number above next: for 1234, next 2 gives half 2
                // and tail 4, so base digits 14 and step 2, scaled to 1400 and 200; next 8 gives
                // tail 10, so the base digits become 20.
                int half = next / 2;
                half++;
                tail = half * 2;
                step[0] = 2;
            }
        } else if (leading < 5) {
            if (next % 5 > 0) {
                leading++;
                tail = 0;
            } else {
                tail = 5;
            }
            step[0] = 5;
        } else {
            // Leading digits 5 to 9 are bumped to the next whole leading value with step 10; for
            // 7.5, leading 7 becomes 8, and the scale 10^(1-2) turns them into base 8 and step 1.
            leading++;
            step[0] = 10;
            tail = 0;
        }
        // length ends up as the count of integer digits: the whole text length when there is no
        // separator, otherwise the separator's index.
        int length = text.length();
        int dotIndex = com.belvovio.signature.internal.dotnet.System.StringUtils.indexOfCharFrom(text, decimalSeparator, 0);
        if (dotIndex > 0) {
            length = dotIndex;
        }
        if ("".equals(exponentText)) {
            // The factor 10^(length - 2) is needed because the base was built as a two-digit
            // number; 347 has 3 integer digits, so the factor is 10.
            step[0] *= (com.belvovio.signature.internal.dotnet.System.MathUtils.pow(10, (length - 2)));
            base[0] = (leading * 10 + tail) * (com.belvovio.signature.internal.dotnet.System.MathUtils.pow(10, (length - 2)));
        } else {
            // In the exponent case, the mantissa results are formatted again, joined with the
            // saved exponent text and parsed back into doubles.
            step[0] *= (com.belvovio.signature.internal.dotnet.System.MathUtils.pow(10, (length - 2)));
            base[0] = ((leading * 10) + tail) * (com.belvovio.signature.internal.dotnet.System.MathUtils.pow(10, (length - 2)));
            step[0] = com.belvovio.signature.internal.dotnet.System.Convert.toDoubleFromStringDefault(com.belvovio.signature.internal.dotnet.System.StringUtils.concatAll(com.belvovio.signature.internal.dotnet.System.DoubleUtil.toStringGeneral(step[0]), exponentText));
            base[0] = com.belvovio.signature.internal.dotnet.System.Convert.toDoubleFromStringDefault(com.belvovio.signature.internal.dotnet.System.StringUtils.concatAll(com.belvovio.signature.internal.dotnet.System.DoubleUtil.toStringGeneral(base[0]), exponentText));
        }
    }

    // Moves the step to the next larger value of the 1-2-5 sequence.
    private static void roundStepUp(double[] step) {
        // The step's leading significant digit decides the multiplier; a negative step is handled
        // on its absolute value and negated again at the end.
        char decimalSeparator = com.belvovio.signature.internal.dotnet.System.Convert.toCharFromSingleCharString(com.belvovio.signature.internal.text.collation.NumberFormatSettings.getCurrent().getDecimalSeparator());
        int positive = !(step[0] < 0) ? 1 : 0;
        step[0] = com.belvovio.signature.internal.dotnet.System.MathUtils.abs(step[0]);
        int leading = 1;
        // Above 1, the first character of the general string is the leading digit; exactly 1 keeps
        // the default leading 1.
        if (step[0] > 1) {
            leading = com.belvovio.signature.internal.dotnet.System.Int32Helper.parseInt(com.belvovio.signature.internal.dotnet.System.CharClass.toStringChar(com.belvovio.signature.internal.dotnet.System.DoubleUtil.toStringGeneral(step[0]).charAt(0)));
        } else if (step[0] == 0) {
            step[0] = 0;
            return;
        }
        // Below 1, leading zeros and the separator are skipped, so 0.05 gives leading digit 5.
        if (step[0] < 1) {
            String text = com.belvovio.signature.internal.dotnet.System.DoubleUtil.toStringGeneral(step[0]);
            for (int index = 0; index < text.length(); index++) {
                if ((text.charAt(index) != '0') && (text.charAt(index) != decimalSeparator)) {
                    leading = com.belvovio.signature.internal.dotnet.System.Int32Helper.parseInt(com.belvovio.signature.internal.dotnet.System.CharClass.toStringChar(text.charAt(index)));
                    break;
                }
            }
        }
        // Doubling maps 1 to 2 and 5 to 10, and the factor 2.5 maps 2 to 5; 0.05 becomes 0.1 and
        // 20 becomes 50.
        if ((leading == 1) || (leading == 5)) {
            step[0] = 2.0 * (step[0]);
        } else {
            step[0] = (step[0]) * 5.0 / 2.0;
        }
        if (positive == 0) {
            step[0] = -(step[0]);
        }
    }

    // Moves the step to the next smaller value of the 1-2-5 sequence.
    private static void roundStepDown(double[] step) {
        // Digit extraction matches roundStepUp: the first significant digit of the absolute value,
        // with zero returned as zero.
        char decimalSeparator = com.belvovio.signature.internal.dotnet.System.Convert.toCharFromSingleCharString(com.belvovio.signature.internal.text.collation.NumberFormatSettings.getCurrent().getDecimalSeparator());
        int positive = !(step[0] < 0) ? 1 : 0;
        step[0] = com.belvovio.signature.internal.dotnet.System.MathUtils.abs(step[0]);
        int leading = 1;
        if (step[0] > 1) {
            leading = com.belvovio.signature.internal.dotnet.System.Int32Helper.parseInt(com.belvovio.signature.internal.dotnet.System.CharClass.toStringChar(com.belvovio.signature.internal.dotnet.System.DoubleUtil.toStringGeneral(step[0]).charAt(0)));
        } else if (step[0] == 0) {
            step[0] = 0;
            return;
        }
        if (step[0] < 1) {
            String text = com.belvovio.signature.internal.dotnet.System.DoubleUtil.toStringGeneral(step[0]);
            for (int index = 0; index < text.length(); index++) {
                if ((text.charAt(index) != '0') && (text.charAt(index) != decimalSeparator)) {
                    leading = com.belvovio.signature.internal.dotnet.System.Int32Helper.parseInt(com.belvovio.signature.internal.dotnet.System.CharClass.toStringChar(text.charAt(index)));
                    break;
                }
            }
        }
        // Halving maps 2 to 1 and 1 to 0.5, and the factor 0.4 maps 5 to 2; 50 becomes 20.
        if ((leading == 1) || (leading == 2)) {
            step[0] = step[0] / 2.0;
        } else {
            step[0] = (step[0]) * 2.0 / 5.0;
        }
        if (positive == 0) {
            step[0] = -(step[0]);
        }
    }

    /**
     * boundMode 1 keeps the given max and walks down from it to find the lower bound, mode 2 keeps
     * the given min and walks up to find the upper bound, and any other mode walks both bounds out
     * from 0. The bounds are local, so the only result the caller sees is the adjusted step[0].
     */
    static void adjustAxisBounds(double minValue, double maxValue, double[] step, int boundMode, double effectiveMax, double effectiveMin, boolean flagA, boolean flagB, AxisLayout axis) {
        double lower = minValue;
        double upper = maxValue;
        // Each grid value is rounded to the step's decimal places so that repeated adding or
        // subtracting does not pile up floating error.
        int digits = ChartDataSet.getDecimalPlaces(step[0]);
        if (boundMode == 1) {
            double candidate = maxValue;
            if (axis.getAxis().isAutomaticMinValue()) {
                // The loop ends once lower is at or below minValue on a grid anchored at maxValue;
                // with max 100, min 23 and step 20, lower runs 100, 80, 60, 40, 20 and stops at
                // 20.
                while ((candidate >= minValue) || (minValue - candidate < step[0])) {
                    double rounded = com.belvovio.signature.internal.dotnet.System.MathUtils.roundDigits(candidate, digits);
                    candidate = ChartDataSet.subtract(lower = rounded, step[0]);
                }
                // One more step is added below when effectiveMin sits within a step of lower and
                // covers more than 0.9523809523809523 of the span from maxValue; in the example,
                // effectiveMin 23 gives 77/80 = 0.9625, so lower moves to 0. A lower bound already
                // at 0 is never extended.
                if ((!(ChartDataSet.subtract(effectiveMin, lower) > step[0]) || (lower == 0)) && ((effectiveMin - maxValue) / (lower - maxValue)) > 0.9523809523809523 && (lower != 0)) {
                    lower = com.belvovio.signature.internal.dotnet.System.MathUtils.roundDigits((lower - step[0]), digits);
                }
            } else {
                // A user-fixed minimum replaces the computed lower bound.
                lower = axis.getMinValue();
            }
        } else if (boundMode == 2) {
            double candidate = minValue;
            if (axis.getAxis().isAutomaticMaxValue()) {
                // Mirroring mode 1, the loop ends once upper is at or above maxValue on a grid
                // anchored at minValue.
                while ((candidate <= maxValue) || (candidate < maxValue + step[0])) {
                    double rounded = com.belvovio.signature.internal.dotnet.System.MathUtils.roundDigits(candidate, digits);
                    candidate = ChartDataSet.add(upper = rounded, step[0]);
                }
                // The same margin rule applies at the top, but never for 3D chart types.
                if ((!(ChartDataSet.subtract(upper, effectiveMax) > step[0]) || (upper == 0)) && !ChartTypes.is3DChart(axis.getChartContext().getChart().getType()) && (((effectiveMax - minValue) / (upper - minValue)) > 0.9523809523809523) && (upper != 0)) {
                    upper = com.belvovio.signature.internal.dotnet.System.MathUtils.roundDigits((upper + step[0]), digits);
                }
            } else {
                upper = axis.getMaxValue();
            }
        } else {
            // Both grids start at 0, so lower and upper are multiples of the step.
            double candidate = 0;
            if (axis.getAxis().isAutomaticMinValue()) {
                while ((candidate >= minValue) || (minValue - candidate < step[0])) {
                    double rounded = com.belvovio.signature.internal.dotnet.System.MathUtils.roundDigits(candidate, digits);
                    candidate = ChartDataSet.subtract(lower = rounded, step[0]);
                }
                if ((!(ChartDataSet.subtract(effectiveMin, lower) > step[0]) || (lower == 0)) && ((effectiveMin - maxValue) / (lower - maxValue)) > 0.9523809523809523 && (lower != 0)) {
                    lower = com.belvovio.signature.internal.dotnet.System.MathUtils.roundDigits((lower - step[0]), digits);
                }
            } else {
                lower = axis.getMinValue();
            }
            candidate = 0;
            if (axis.getAxis().isAutomaticMaxValue()) {
                while ((candidate <= maxValue) || (candidate < maxValue + step[0])) {
                    double rounded = com.belvovio.signature.internal.dotnet.System.MathUtils.roundDigits(candidate, digits);
                    candidate = ChartDataSet.add(upper = rounded, step[0]);
                }
                if ((!(ChartDataSet.subtract(upper, effectiveMax) > step[0]) || (upper == 0)) && (((effectiveMax - minValue) / (upper - minValue)) > 0.9523809523809523) && (upper != 0)) {
                    upper = com.belvovio.signature.internal.dotnet.System.MathUtils.roundDigits((upper + step[0]), digits);
                }
            } else {
                upper = axis.getMaxValue();
            }
        }
        // The step is saved so that a step-down that leaves too many intervals can be undone.
        double originalStep = step[0];
        // The interval limit is 10 for bubble charts and 11 for all other chart types.
        int tickCount = ChartTypes.isChartTypeBubble(axis.getChartContext().getChart().getType()) ? 10 : 11;
        // A span of 100 with step 5 is 20 intervals, more than 11, so the step grows to 10; with
        // step 20 it is 5 intervals, so the step shrinks to 10 and is kept, since 100 is not more
        // than 10 × 10.
        if (((upper - lower) / step[0]) > tickCount) {
            roundStepUp(step);
        } else {
            roundStepDown(step);
            // The smaller step is rejected when it would give more than ten intervals.
            if ((upper - lower) > step[0] * 10) {
                step[0] = originalStep;
            }
        }
    }

    /**
     * Rebuilds categories from nothing and, on category axes, sets the axis min, max and units;
     * scatter and bubble charts get numeric ticks instead.
     */
    static void populateCategories(com.belvovio.signature.internal.collections.Generic.GenericList<Object> categories, com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle rect, int chartType, com.belvovio.signature.internal.collections.Generic.GenericList<ChartSeries5> series, boolean flag, AxisLayout axis) {
        categories.clear();
        ChartPlotLayout plot = axis.getChartContext();
        // count is the largest category count across the series and caps the loops below.
        int count = ChartPlotLayout.maxCategoryCount(series);
        if (ChartTypes.isChartTypeScatter(chartType) || ChartTypes.isChartTypeBubble(chartType)) {
            double minVal = 0;
            double maxVal = 0;
            double[] minOut = new double[]{minVal};
            double[] maxOut = new double[]{maxVal};

            computeRange(series, minOut, maxOut, axis);
            minVal = minOut[0];
            maxVal = maxOut[0];

            // A bubble chart whose X range is all zero gets a major unit of 1.
            if (ChartTypes.isChartTypeBubble(chartType) && (minVal == 0) && (maxVal == 0)) {
                axis.setMajorUnit(1);
            }

            // Each series is measured on its own, so that a series without X data is found even
            // when the others have X data.
            for (int index = 0; index < series.size(); index++) {
                ChartSeries5 s = series.get_Item(index);
                double localMinVal = 0;
                double localMaxVal = 0;
                com.belvovio.signature.internal.collections.Generic.GenericList<ChartSeries5> localSeriesList = new com.belvovio.signature.internal.collections.Generic.GenericList<ChartSeries5>();

                localSeriesList.addItem(s);
                double[] localMinOut = new double[]{localMinVal};
                double[] localMaxOut = new double[]{localMaxVal};

                computeRange(localSeriesList, localMinOut, localMaxOut, axis);
                localMinVal = localMinOut[0];
                localMaxVal = localMaxOut[0];

                // Series without own X range get their point indices as X values.
                if ((localMinVal == 0) && (localMaxVal == 0)) {
                    com.belvovio.signature.internal.collections.Generic.GenericList<SeriesPoint> pts = s.getPoints();
                    for (int innerIndex = 0; innerIndex < pts.size(); innerIndex++) {
                        (pts.get_Item(innerIndex)).setCachedXValue(innerIndex + 1);
                    }
                }
            }

            minOut[0] = minVal;
            // The range is computed a second time, after the loop has set cached X values,
            // starting from the first result.
            maxOut[0] = maxVal;
            computeRange(series, minOut, maxOut, axis);
            minVal = minOut[0];

            // The maximum is passed before the minimum, and series.get_Item(0) needs the list to
            // hold at least one series.
            layoutAxisTicks(maxOut[0], minVal, categories, chartType, rect.copy(), true, series.get_Item(0), axis);
        } else {
            // The category axis type may be switched to 1 here, which sends the axis to
            // fillDateCategories.
            updateCategoryAxisType(axis);
            if (axis.getAxis() != null && axis.getAxis().getCategoryAxisType() == 1) {
                fillDateCategories(rect.copy(), chartType, series, flag, axis);
            } else {
                // Position 0 reads the plot's primary categories; any other position reads the
                // secondary ones.
                com.belvovio.signature.internal.collections.Generic.GenericList<CategoryItem> sourceCategories = (axis.getAxisPosition() == 0) ? plot.getCategories() : plot.getSecondaryCategories();

                if (sourceCategories.size() > 0) {
                    // If any category value is a string, enabled categories are formatted as dates
                    // from their numeric values using each label as the format.
                    boolean isStringType = containsStringValue(sourceCategories);

                    // The loop stops at count even when the plot holds more categories.
                    for (int catIndex = 0; catIndex < sourceCategories.size() && catIndex < count; catIndex++) {
                        CategoryItem ci = sourceCategories.get_Item(catIndex);
                        if (ci.isEnabled() && isStringType) {
                            categories.addItem(NumberFormatter2.formatObject(ChartDataSet.toDateValue(com.belvovio.signature.internal.dotnet.System.Convert.toDoubleDefault(ci.getValue()), false).getValue().getValue(),
                                    ci.getLabel(), ci.isHidden()));
                        } else {
                            categories.addItem(ci.getValue());
                        }
                    }

                    // Points of series that do not use an X value coordinate are placed at their
                    // 1-based index.
                    for (int seriesIndex = 0; seriesIndex < series.size(); seriesIndex++) {
                        ChartSeries5 s = series.get_Item(seriesIndex);
                        if (!ChartTypes.isSeriesUsesXValueCoordinate(s.getSeriesModel().getType())) {
                            for (int ptIndex = 0; ptIndex < s.getPoints().size(); ptIndex++) {
                                (s.getPoints().get_Item(ptIndex)).setCachedXValue(ptIndex + 1);
                            }
                        }
                    }
                } else {
                    // Chart type 26 numbers its categories from the first series' point count
                    // instead of count.
                    if (chartType == 26) {
                        for (int i = 1; i <= series.get_Item(0).getPoints().size(); i++) {
                            categories.addItem(i);
                            // Each generated number is also added as a CategoryItem to the list
                            // read from the plot.
                            CategoryItem ci = new CategoryItem(null, i);
                            sourceCategories.addItem(ci);
                        }
                    } else {
                        for (int i = 1; i <= count; i++) {
                            categories.addItem(i);
                            CategoryItem ci = new CategoryItem(null, i);
                            sourceCategories.addItem(ci);
                        }

                        // Every series' points get their 1-based index as cached X, matching the
                        // generated category numbers.
                        for (int seriesIndex = 0; seriesIndex < series.size(); seriesIndex++) {
                            ChartSeries5 s = series.get_Item(seriesIndex);
                            for (int ptIndex = 0; ptIndex < s.getPoints().size(); ptIndex++) {
                                (s.getPoints().get_Item(ptIndex)).setCachedXValue(ptIndex + 1);
                            }
                        }
                    }
                }

                // Between-category axes and charts with a data table get half a unit of padding at
                // each end; count 4 gives 0.5 to 4.5 instead of 1 to 4.
                if (axis.isAxisBetweenCategories() || axis.getChartContext().getChart().hasDataTable()) {
                    axis.setMinValue(0.5);
                    axis.setMaxValue(count + 0.5);
                } else {
                    axis.setMinValue(1);
                    axis.setMaxValue(count);
                }

                // Category axes step one category per major tick, with minor ticks at half that.
                axis.setMajorUnit(1);
                axis.setMinorUnit((axis.getMajorUnit() / 2));
            }
        }
    }

    /**
     * Returns true at the first String value and false for an empty list.
     */
    private static boolean containsStringValue(com.belvovio.signature.internal.collections.Generic.GenericList<CategoryItem> categories) {
        for (int i = 0; i < categories.size(); i++) {
            if (com.belvovio.signature.internal.runtime.TypeHelper.isInstanceOf(categories.get_Item(i).getValue(), String.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the axis to type 1 when the first category is enabled with a date-like label and every
     * unmodified category holds a non-empty Double, Integer, Boolean or DateTime value.
     */
    private static void updateCategoryAxisType(AxisLayout axis) {
        if (axis.getAxis() == null || axis.getAxis().getCategoryAxisType() == 1) {
            return;
        }

        ChartPlotLayout plot = axis.getChartContext();
        com.belvovio.signature.internal.collections.Generic.GenericList<CategoryItem> categories = (axis.getAxisPosition() == 0)
                ? plot.getCategories()
                : plot.getSecondaryCategories();

        if (categories.size() <= 0) {
            return;
        }

        // Only the first category's enabled flag and label are checked for a date format.
        CategoryItem ci = categories.get_Item(0);
        if (!ci.isEnabled() || !isDateTimeFormat(ci.getLabel())) {
            return;
        }

        boolean allSupported = true;
        for (int i = 0; i < categories.size(); i++) {
            ci = categories.get_Item(i);
            // Modified categories are skipped and do not block the change.
            if (ci.isModified()) {
                continue;
            }
            // One null or empty value is enough to keep the current axis type.
            if ((ci.getValue() == null) || (ci.getValue().equals(""))) {
                allSupported = false;
                break;
            }
            boolean isSupportedType = com.belvovio.signature.internal.runtime.TypeHelper.isInstanceOf(ci.getValue(), Double.class)
                    || com.belvovio.signature.internal.runtime.TypeHelper.isInstanceOf(ci.getValue(), Integer.class)
                    || com.belvovio.signature.internal.runtime.TypeHelper.isInstanceOf(ci.getValue(), Boolean.class)
                    || com.belvovio.signature.internal.runtime.TypeHelper.isInstanceOf(ci.getValue(), com.belvovio.signature.internal.dotnet.System.DateTime.class);
            if (!isSupportedType) {
                allSupported = false;
                break;
            }
        }

        // A list whose categories are all modified still counts as supported and sets type 1.
        if (allSupported) {
            axis.getAxis().setCategoryAxisType(1);
        }
    }

    // A format counts as a date format when it has a year, day, or month without time parts.
    private static boolean isDateTimeFormat(String format) {
        if (format == null) {
            return false;
        }

        // The check ignores case and looks for letters anywhere in the string: "yyyy" and "dd"
        // qualify, "mmm" qualifies, but "h:mm" and "mm:ss" do not, because an m counts only when
        // no h or s appears.
        String lower = com.belvovio.signature.internal.dotnet.System.StringUtils.toLower(format);

        if ((com.belvovio.signature.internal.dotnet.System.StringUtils.indexOfString(lower, "y") != -1)
                || (com.belvovio.signature.internal.dotnet.System.StringUtils.indexOfString(lower, "d") != -1)
                || ((com.belvovio.signature.internal.dotnet.System.StringUtils.indexOfString(lower, "m") != -1)
                && (((com.belvovio.signature.internal.dotnet.System.StringUtils.indexOfString(lower, "h") == -1)
                && (com.belvovio.signature.internal.dotnet.System.StringUtils.indexOfString(lower, "s") == -1))))) {
            return true;
        }

        return false;
    }

    /**
     * Runs the same checks as updateCategoryAxisType but only reports the answer, and returns true
     * at once when the axis is already type 1.
     */
    private static boolean shouldUseCategoryAxis(AxisLayout axis) {
        if (axis.getAxis() == null) {
            return false;
        }

        if (axis.getAxis().getCategoryAxisType() == 1) {
            return true;
        }

        ChartPlotLayout plot = axis.getChartContext();
        com.belvovio.signature.internal.collections.Generic.GenericList<CategoryItem> categories = (axis.getAxisPosition() == 0)
                ? plot.getCategories()
                : plot.getSecondaryCategories();

        if (categories.size() <= 0) {
            return false;
        }

        CategoryItem ci = categories.get_Item(0);
        if (!ci.isEnabled() || !isDateTimeFormat(ci.getLabel())) {
            return false;
        }

        boolean allSupported = true;
        for (int i = 0; i < categories.size(); i++) {
            ci = categories.get_Item(i);
            if (ci.isModified()) {
                continue;
            }
            if ((ci.getValue() == null) || (ci.getValue().equals(""))) {
                allSupported = false;
                break;
            }
            boolean isSupportedType = com.belvovio.signature.internal.runtime.TypeHelper.isInstanceOf(ci.getValue(), Double.class)
                    || com.belvovio.signature.internal.runtime.TypeHelper.isInstanceOf(ci.getValue(), Integer.class)
                    || com.belvovio.signature.internal.runtime.TypeHelper.isInstanceOf(ci.getValue(), Boolean.class)
                    || com.belvovio.signature.internal.runtime.TypeHelper.isInstanceOf(ci.getValue(), com.belvovio.signature.internal.dotnet.System.DateTime.class);
            if (!isSupportedType) {
                allSupported = false;
                break;
            }
        }

        return allSupported;
    }

}
