/*
 * Picks the range, tick units and label rotation for a date category axis. Unit scales 0, 1 and 2
 * act as days, months and years, as the date formats and the 30, 360 and 12 conversions below
 * show. fillDateCategories turns the chart's categories into integer indices through
 * toCategoryIndex and caches them on series points. It then sets automatic bounds and calls
 * setAxisScale. setAxisScale measures one label and, depending on which units are automatic, fits
 * units itself or hands off to setAutoUnits, layoutUnits, fitUnitsDescending or
 * adjustLabelRotation. All of these write their results onto the shared AxisLayout, and
 * fillDateCategories finally steps through those results to fill the axis's userData list with
 * tick positions.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.diagnostics.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.c.a.s.i.runtime.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Convert;
import com.belvovio.signature.internal.c.a.s.ms.System.DateTime;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

// Works out axis scales, tick units and category labels for chart layouts.
class AxisScaleCalculator extends ArrayEnumeratorBase {
    public static int maxTickCount = 8;

    /**
     * Edits the chart context's category list in place, so the trimming, removals and generated
     * nodes below are what later readers of that list see; axis.userData is cleared and rebuilt as
     * the major tick positions.
     */
    private static void fillDateCategories(IntRectangle rect, int index, GenericList<ChartSeries5> seriesList, boolean vertical, AxisLayout axis) {
        GenericList axisPointsList = axis.userData;
        ChartPlotLayout ctx = axis.getChartContext();
        // Axis position 0 reads the primary categories; any other position reads the secondary
        // ones.
        GenericList categories = axis.getAxisPosition() == 0 ? ctx.getCategories() : ctx.getSecondaryCategories();
        int totalPoints = ChartPlotLayout.maxCategoryCount(seriesList);
        // An empty list, or a later category that yields no index, makes the axis fall back to
        // generated sequence nodes.
        boolean isEmpty = categories.size() == 0;
        GenericList inBound = new GenericList();
        if (categories.size() > 0) {
            // Drops trailing categories beyond the longest series, e.g. 12 categories with at most
            // 10 points per series leaves 10.
            while (categories.size() > totalPoints) {
                categories.removeAt(categories.size() - 1);
            }
            for (int i = 0; i < categories.size(); ++i) {
                ValueNode valNode = (ValueNode) categories.get_Item(i);
                if (valNode.getValue() != null && StringUtils
                        .equalsNullSafe(valNode.getValue().toString(), "#N/A")) {
                    // After a "#N/A" entry is removed, i steps back so the item that slides into
                    // slot i is still checked.
                    categories.removeAt(i);
                    i--;
                } else {
                    int catVal = AxisScaleCalculator.toCategoryIndex(valNode.getValue(), false);
                    // Only indices of 0 or more count as in bounds, so the -10000 sentinel never
                    // reaches the min/max calculation.
                    if (catVal >= 0) {
                        inBound.addItem(catVal);
                    } else if (!valNode.isModified()) {
                        isEmpty = true;
                        inBound.clear();
                        categories.clear();
                        break;
                    }
                }
            }
        }
        // Generates nodes 1..totalPoints with inBound holding the same numbers; the label format
        // follows the base unit scale: 0 gives a day format, 1 a month-year format, any other
        // value a year format.
        if (isEmpty) {
            String dateFmt = "";
            dateFmt = axis.getAxis().getBaseUnitScale() == 0 ? "M/d/yyyy" : (axis.getAxis().getBaseUnitScale() == 1 ? "MMM-yy" : "yyyy");
            for (int i = 1; i <= totalPoints; ++i) {
                ValueNode node = new ValueNode(null, i);
                node.setHidden(false);
                node.setLabel(dateFmt);
                categories.addItem(node);
                inBound.addItem(i);
            }
        }
        for (int i = 0; i < seriesList.size(); ++i) {
            ChartSeries5 series = seriesList.get_Item(i);
            // Only the first min(categories, points) points get a cached x, so with 10 categories
            // and 12 points the last 2 keep their previous value.
            int count = MathUtils.minInt(categories.size(), series.getPoints().size());
            for (int j = 0; j < count; ++j) {
                SeriesPoint point = (SeriesPoint) series.getPoints().get_Item(j);
                if (point == null) continue;
                // The cached x is the category's toCategoryIndex result, which is -10000 where the
                // value does not convert.
                point.setCachedXValue(AxisScaleCalculator.toCategoryIndex(((ValueNode) categories.get_Item(j)).getValue(), false));
            }
        }
        // Sorting a copy keeps inBound in category order while the smallest and largest index are
        // read from the ends.
        GenericList tempList = new GenericList(inBound);
        tempList.sort();
        // With no indices collected, automatic bounds keep whatever values the axis already holds.
        if (axis.getAxis().isAutomaticMaxValue() && tempList.size() > 0) {
            axis.setMaxValue(AxisRenderer.roundDateUnits(axis.getAxis().getBaseUnitScale(), (Integer) tempList.get_Item(tempList.size() - 1), false));
        }
        if (axis.getAxis().isAutomaticMinValue() && tempList.size() > 0) {
            axis.setMinValue(AxisRenderer.roundDateUnits(axis.getAxis().getBaseUnitScale(), (Integer) tempList.get_Item(0), false));
        }
        // isEmpty becomes setAxisScale's third argument, so generated categories skip the
        // rotate-and-coarsen loop there and go straight to setAutoUnits.
        AxisScaleCalculator.setAxisScale(rect.copy(), vertical, isEmpty, axis);
        // For month or year base scales with both units automatic, whatever setAxisScale chose is
        // replaced by one major unit of the base scale and one minor unit at scale 0.
        if (axis.getAxis().isAutomaticMajorUnit() && axis.getAxis().isAutomaticMinorUnit() && axis.getAxis().getBaseUnitScale() != 0) {
            axis.setMajorUnitScale(axis.getAxis().getBaseUnitScale());
            axis.setMinorUnitScale(0);
            axis.setMajorUnit(1.0);
            axis.setMinorUnit(1.0);
            axis.setAutoMajorUnit(true);
            axis.setAutoMinorUnit(true);
        }
        // collect the major tick positions from the minimum up to the maximum
        int minVal = TypeHelper.toInt(axis.getMinValue(), 14);
        int maxVal = TypeHelper.toInt(axis.getMaxValue(), 14);
        axisPointsList.clear();
        // The minimum is always the first tick, even when it already exceeds the maximum.
        axisPointsList.addItem(minVal);
        minVal = AxisRenderer.addDateUnits(axis.getAxis().getBaseUnitScale(), axis.getMajorUnitScale(), TypeHelper.toInt(axis.getMajorUnit(), 14), minVal, false);
        // Stepping stops once a value passes the maximum; if each step adds 3, a range of 1 to 10
        // yields 1, 4, 7, 10.
        while (maxVal - minVal >= 0) {
            axisPointsList.addItem(minVal);
            minVal = AxisRenderer.addDateUnits(axis.getAxis().getBaseUnitScale(), axis.getMajorUnitScale(), TypeHelper.toInt(axis.getMajorUnit(), 14), minVal, false);
        }
    }

    /**
     * Returns -10000 when no index can be derived. Numbers and booleans go through
     * Convert.toInt32Default, DateTime becomes a date serial, and other types try a 16-bit
     * conversion whose RuntimeException is swallowed.
     */
    static int toCategoryIndex(Object value, boolean allowNegative) {
        // -10000 marks a value that gives no category index
        int result = -10000;
        if (value == null) {
            return result;
        }
        if (TypeHelper.isInstanceOf(value, String.class)) {
            String txt = value.toString();
            if ("".equals(txt)) {
                return result;
            }
            double[] arrF = new double[]{0.0};
            // tryParseStyle only decides whether the text is numeric; its parsed double in arrF[0]
            // is not what gets returned.
            boolean FRVal = DoubleUtil.tryParseStyle(txt, 7, Culture.getDefault(), arrF);
            double num = arrF[0];
            if (FRVal) {
                // Text that passes the numeric check is reread as an int; text that fails falls
                // through to the sentinel.
                return Int32Helper.parseInt(txt);
            }
        } else {
            if (TypeHelper.isInstanceOf(value, Double.class) || TypeHelper.isInstanceOf(value, Integer.class) || TypeHelper.isInstanceOf(value, Boolean.class)) {
                return Convert.toInt32Default(value);
            }
            if (TypeHelper.isInstanceOf(value, DateTime.class)) {
                return AxisRenderer.dateToSerial(TypeHelper.castTo(value, DateTime.class).copy().copy(), false);
            }
            try {
                result = Convert.toInt16Default(value);
            }
            catch (RuntimeException e){
                ArrayHelper.ignoreException(e);
            }
        }
        return result;
    }

    /**
     * The third parameter arrives as fillDateCategories' isEmpty flag. labelText is the space one
     * label needs along the axis, and limit is the axis length it must fit into.
     */
    private static void setAxisScale(IntRectangle bounds, boolean isVertical, boolean hasHeaders, AxisLayout cdAxis) {
        float labelGap = 0.0f;
        String format = AxisRenderer.formatValueForAxis(cdAxis.getMaxValue(), cdAxis);
        SizeF sizeIn = new SizeF(bounds.getWidth(), bounds.getHeight());
        boolean flag = cdAxis.isAutoRotate();
        // The formatted maximum value serves as the sample label, measured within the bounds.
        Size textSize = TextShapeBuilder.measureRotatedTextBounds(format, 0, cdAxis.getRotatedTextStyle(), sizeIn.copy(), 1, 1).copy();
        Size zeroSize = TextShapeBuilder.measureTextSize("0", cdAxis.getRotatedTextStyle()).copy();
        float limit = 0.0f;
        float labelText;
        if (isVertical) {
            limit = bounds.getHeight();
            // Vertical axes use the text height whatever the rotation.
            labelText = flag ? textSize.getHeight() : textSize.getHeight();
        } else {
            limit = bounds.getWidth();
            // Horizontal auto-rotating labels reserve their width plus the width of "0" as a gap;
            // fixed angles use width at 0, height at ±90, else height / sin(|angle|), e.g. height
            // 12 at 30 degrees needs 24.
            labelText = flag ? (textSize.getWidth() + zeroSize.getWidth()) : (cdAxis.getRotation() == 0 ? textSize.getWidth() : (cdAxis.getRotation() == 90 || cdAxis.getRotation() == -90 ? (float) textSize.getHeight() : (float) (textSize.getHeight() / MathUtils.sin(MathUtils.abs(cdAxis.getRotation()) * Math.PI / 180.0))));
        }
        int baseUnit = cdAxis.getAxis().getBaseUnitScale();
        // baseIndex is the number of ticks to fit; the test below compares baseIndex × labelText
        // against limit.
        int baseIndex = cdAxis.getBaseTickIndex();
        if (cdAxis.isAutoMajorUnit() && cdAxis.isAutoMinorUnit()) {
            // Only auto-rotating axes whose third argument is false run the loop; others get units
            // from setAutoUnits with rotation untouched.
            if (flag && !hasHeaders) {
                cdAxis.setMajorUnitScale(0);
                cdAxis.setMinorUnitScale(0);
                cdAxis.setMajorUnit(1.0);
                cdAxis.setMinorUnit(1.0);
                // Each failing pass takes the next step: rotation 0 to 45, 45 to 90 (extent
                // doubled), then at 90 a coarser major unit with labels flat again. Days go 1, 2,
                // 7, then 1 month; months 1, 2, then 1 year; years grow by 1 each pass.
                while (baseIndex * (labelText + labelGap) > limit) {
                    switch (cdAxis.getRotation()) {
                        case 0: {
                            cdAxis.setRotation(45);
                            labelText = (float) (textSize.getHeight() / MathUtils.sin(MathUtils.abs(cdAxis.getRotation()) * Math.PI / 180.0));
                            continue;
                        }
                        case 45: {
                            cdAxis.setRotation(90);
                            labelText = (float) (textSize.getHeight() * 2);
                            continue;
                        }
                        case 90: {
                            switch (baseUnit) {
                                case 0: {
                                    if (cdAxis.getMajorUnit() == 1.0) {
                                        cdAxis.setMajorUnit(2.0);
                                        break;
                                    }
                                    if (cdAxis.getMajorUnit() == 2.0) {
                                        cdAxis.setMajorUnit(7.0);
                                    } else {
                                        cdAxis.setMajorUnit(1.0);
                                        baseUnit = 1;
                                        cdAxis.setMajorUnitScale(1);
                                        cdAxis.setMinorUnitScale(1);
                                    }
                                    break;
                                }
                                case 1: {
                                    if (cdAxis.getMajorUnit() == 1.0) {
                                        cdAxis.setMajorUnit(2.0);
                                        break;
                                    }
                                    cdAxis.setMajorUnit(1.0);
                                    baseUnit = 2;
                                    cdAxis.setMajorUnitScale(2);
                                    cdAxis.setMinorUnitScale(2);
                                    break;
                                }
                                case 2: {
                                    cdAxis.setMajorUnit(cdAxis.getMajorUnit() + 1.0);
                                    break;
                                }
                            }
                            cdAxis.setRotation(0);
                            labelText = textSize.getWidth();
                            // After coarsening, the tick count is recomputed for the new base unit
                            // and floored at 1. It is then divided by the major unit so the test
                            // counts labels rather than base units, e.g. 28 days at a major unit
                            // of 7 gives 4.
                            baseIndex = cdAxis.calcTickIndex(baseUnit);
                            if (baseIndex == 0) {
                                baseIndex = 1;
                            }
                            baseIndex = TypeHelper.toInt(baseIndex / cdAxis.getMajorUnit(), 14);
                            continue;
                        }
                    }
                }
            } else {
                AxisScaleCalculator.setAutoUnits(cdAxis, baseIndex, labelText, limit);
            }
        } else if (cdAxis.isAutoMajorUnit() && !cdAxis.isAutoMinorUnit()) {
            // Automatic major with fixed minor: layoutUnits builds the major unit on top of the
            // given minor unit.
            AxisScaleCalculator.layoutUnits(baseIndex, hasHeaders, cdAxis, labelText, limit, textSize.copy());
        } else if (!cdAxis.isAutoMajorUnit() && cdAxis.isAutoMinorUnit()) {
            // Fixed major with automatic minor: fitUnitsDescending derives the minor unit and may
            // rotate labels.
            AxisScaleCalculator.fitUnitsDescending(baseIndex, hasHeaders, cdAxis, labelText, limit, textSize.copy());
        } else {
            // With neither unit automatic, adjustLabelRotation receives the same measurements.
            AxisScaleCalculator.adjustLabelRotation(baseIndex, hasHeaders, cdAxis, labelText, limit, textSize.copy());
        }
    }

    private static void setAutoUnits(AxisLayout cdAxis, int baseIndex, float labelText, float limit) {
        float firstLabel = 0.0f;
        // If every base-unit tick fits, both units become one base unit.
        if ((float)baseIndex * (labelText + firstLabel) < limit) {
            cdAxis.setMajorUnit(1.0);
            cdAxis.setMinorUnit(1.0);
            cdAxis.setMajorUnitScale(cdAxis.getAxis().getBaseUnitScale());
            cdAxis.setMinorUnitScale(cdAxis.getAxis().getBaseUnitScale());
        } else {
            // labelPerBase is how many labels fit, at least 1; labelPerBasePlus1 is the ceiling of
            // baseIndex / labelPerBase, i.e. base units per label. Example: baseIndex 100,
            // labelText 50, limit 400 gives 8, then 13, landing in the 8 to 14 day band: major 14,
            // minor 7.
            int labelPerBase = Math.max(1, TypeHelper.toInt(limit / (labelText + firstLabel), 13));
            int labelPerBasePlus1 = baseIndex % labelPerBase == 0 ? baseIndex / labelPerBase : baseIndex / labelPerBase + 1;
            // Day bases snap to 1 or 2 days, a week, or a fortnight, and beyond that switch to
            // months or years.
            if (cdAxis.getAxis().getBaseUnitScale() == 0) {
                if (labelPerBasePlus1 <= 2) {
                    cdAxis.setMajorUnit(labelPerBasePlus1);
                    cdAxis.setMinorUnit(1.0);
                    cdAxis.setMajorUnitScale(cdAxis.getAxis().getBaseUnitScale());
                    cdAxis.setMinorUnitScale(cdAxis.getAxis().getBaseUnitScale());
                } else if (labelPerBasePlus1 > 2 && labelPerBasePlus1 <= 7) {
                    cdAxis.setMajorUnit(7.0);
                    cdAxis.setMinorUnit(1.0);
                    cdAxis.setMajorUnitScale(cdAxis.getAxis().getBaseUnitScale());
                    cdAxis.setMinorUnitScale(cdAxis.getAxis().getBaseUnitScale());
                } else if (labelPerBasePlus1 > 7 && labelPerBasePlus1 <= 14) {
                    cdAxis.setMajorUnit(14.0);
                    cdAxis.setMinorUnit(7.0);
                    cdAxis.setMajorUnitScale(cdAxis.getAxis().getBaseUnitScale());
                    cdAxis.setMinorUnitScale(cdAxis.getAxis().getBaseUnitScale());
                } else if (labelPerBasePlus1 > 14 && labelPerBasePlus1 <= 30) {
                    // 15 to 30 days per label become one month.
                    cdAxis.setMajorUnit(1.0);
                    cdAxis.setMinorUnit(1.0);
                    cdAxis.setMajorUnitScale(1);
                    cdAxis.setMinorUnitScale(1);
                } else if (labelPerBasePlus1 > 30 && labelPerBasePlus1 <= 360) {
                    // 31 to 360 days become ceil(n/30) months, e.g. 95 gives 4 months; the minor
                    // unit is half the major converted to int, or 1 when that gives 0.
                    cdAxis.setMajorUnit(labelPerBasePlus1 % 30 == 0 ? (double)(labelPerBasePlus1 / 30) : (double)(labelPerBasePlus1 / 30 + 1));
                    cdAxis.setMinorUnit(TypeHelper.unboxToInt(Double.valueOf(cdAxis.getMajorUnit() / 2.0), 14) == 0 ? 1.0 : TypeHelper.unboxToInt(Double.valueOf(cdAxis.getMajorUnit() / 2.0), 14));
                    cdAxis.setMajorUnitScale(1);
                    cdAxis.setMinorUnitScale(1);
                } else {
                    // More than 360 days become ceil(n/360) years.
                    cdAxis.setMajorUnit(labelPerBasePlus1 % 360 == 0 ? (double)(labelPerBasePlus1 / 360) : (double)(labelPerBasePlus1 / 360 + 1));
                    cdAxis.setMinorUnit(TypeHelper.unboxToInt(Double.valueOf(cdAxis.getMajorUnit() / 2.0), 14) == 0 ? 1.0 : TypeHelper.unboxToInt(Double.valueOf(cdAxis.getMajorUnit() / 2.0), 14));
                    cdAxis.setMajorUnitScale(2);
                    cdAxis.setMinorUnitScale(2);
                }
            } else if (cdAxis.getAxis().getBaseUnitScale() == 1) {
                // Month bases keep n months below 12; from 12 up they use ceil(n/12) years, e.g.
                // 48 gives 4 years with minor 2.
                if (labelPerBasePlus1 < 12) {
                    cdAxis.setMajorUnit(labelPerBasePlus1);
                    cdAxis.setMinorUnit(TypeHelper.unboxToInt(Double.valueOf(cdAxis.getMajorUnit() / 2.0), 14) == 0 ? 1.0 : TypeHelper.unboxToInt(Double.valueOf(cdAxis.getMajorUnit() / 2.0), 14));
                    cdAxis.setMajorUnitScale(1);
                    cdAxis.setMinorUnitScale(1);
                } else {
                    cdAxis.setMajorUnit(labelPerBasePlus1 % 12 == 0 ? (double)(labelPerBasePlus1 / 12) : (double)(labelPerBasePlus1 / 12 + 1));
                    cdAxis.setMinorUnit(TypeHelper.unboxToInt(Double.valueOf(cdAxis.getMajorUnit() / 2.0), 14) == 0 ? 1.0 : TypeHelper.unboxToInt(Double.valueOf(cdAxis.getMajorUnit() / 2.0), 14));
                    cdAxis.setMajorUnitScale(2);
                    cdAxis.setMinorUnitScale(2);
                }
            } else {
                // Year bases use n years directly.
                cdAxis.setMajorUnit(labelPerBasePlus1);
                cdAxis.setMinorUnit(TypeHelper.unboxToInt(Double.valueOf(cdAxis.getMajorUnit() / 2.0), 14) == 0 ? 1.0 : TypeHelper.unboxToInt(Double.valueOf(cdAxis.getMajorUnit() / 2.0), 14));
                cdAxis.setMajorUnitScale(2);
                cdAxis.setMinorUnitScale(2);
            }
        }
    }

    /**
     * Chooses only the major unit, keeping the given minor unit and scale. f is the label extent,
     * f1 the available length, and flag the third argument of setAxisScale.
     */
    private static void layoutUnits(int i, boolean flag, AxisLayout axis, float f, float f1, Size size) {
        int j = TypeHelper.toInt(axis.getMaxValue(), 14);
        int k = TypeHelper.toInt(axis.getMinValue(), 14);
        float f2 = 0;
        boolean flag2 = axis.isAutoRotate();
        // l is the number of minor units across the range: the rounded date difference at the
        // minor scale divided by the minor unit.
        int l = ChartLayoutHelper.floatToInt((float) (AxisRenderer.getDateDifferenceRounded(axis.getMinorUnitScale(), j, k, false) / axis.getMinorUnit()));
        // Between-categories axes and charts with a data table get one extra slot; otherwise an
        // empty range still counts as one.
        if (axis.isAxisBetweenCategories() || axis.getChartContext().getChart().hasDataTable()) {
            l++;
        } else if (l == 0) {
            l = 1;
        }
        while (true) {
            // If every minor tick can carry a label, major simply equals minor.
            if ((float) l * (f + f2) < f1) {
                axis.setMajorUnitScale(axis.getMinorUnitScale());
                axis.setMajorUnit(axis.getMinorUnit());
                return;
            }
            // Without auto rotation, or with flag set, rotation stays and the units are sized for
            // the current extent.
            if (!flag2 || flag) break;
            if (axis.getRotation() == 0) {
                axis.setRotation(45);
                f = (float) (size.getHeight() / MathUtils.sin(MathUtils.abs(axis.getRotation()) * Math.PI / 180.0));
                continue;
            }
            // Reaching 90 degrees ends the retesting; units are then sized for the rotated labels.
            if (axis.getRotation() == 45) {
                axis.setRotation(90);
                f = (float) size.getHeight();
            }
            break;
        }
        // Any rotation above 0 after auto rotation doubles the extent, e.g. height 12 at 90
        // degrees needs 24 per label.
        if (flag2 && !flag && axis.getRotation() > 0) {
            f *= 2.0f;
        }
        int k1 = Math.max(1, TypeHelper.toInt(f1 / (f + f2), 13));
        // k1 is how many labels fit, at least 1; j1 is ceil(l / k1), the minor units each label
        // must span.
        int j1 = l % k1 == 0 ? l / k1 : l / k1 + 1;
        // Day bases use the same bands as setAutoUnits. When the minor scale is coarser than days,
        // the major unit copies the minor, so the major unit never falls below the minor.
        if (axis.getAxis().getBaseUnitScale() == 0) {
            if (j1 <= 2) {
                if (axis.getMinorUnitScale() > axis.getAxis().getBaseUnitScale()) {
                    axis.setMajorUnitScale(axis.getMinorUnitScale());
                    axis.setMajorUnit(axis.getMinorUnit());
                } else {
                    axis.setMajorUnitScale(axis.getAxis().getBaseUnitScale());
                    axis.setMajorUnit(j1);
                    if (axis.getMajorUnit() < axis.getMinorUnit())
                        axis.setMajorUnit(axis.getMinorUnit());
                }
            } else if (j1 > 2 && j1 <= 7) {
                if (axis.getMinorUnitScale() > axis.getAxis().getBaseUnitScale()) {
                    axis.setMajorUnitScale(axis.getMinorUnitScale());
                    axis.setMajorUnit(axis.getMinorUnit());
                } else {
                    axis.setMajorUnitScale(axis.getAxis().getBaseUnitScale());
                    axis.setMajorUnit(7.0);
                    if (axis.getMajorUnit() < axis.getMinorUnit())
                        axis.setMajorUnit(axis.getMinorUnit());
                }
            } else if (j1 > 7 && j1 <= 14) {
                if (axis.getMinorUnitScale() > axis.getAxis().getBaseUnitScale()) {
                    axis.setMajorUnitScale(axis.getMinorUnitScale());
                    axis.setMajorUnit(axis.getMinorUnit());
                } else {
                    axis.setMajorUnitScale(axis.getAxis().getBaseUnitScale());
                    axis.setMajorUnit(14.0);
                    if (axis.getMajorUnit() < axis.getMinorUnit())
                        axis.setMajorUnit(axis.getMinorUnit());
                }
            } else if (j1 > 14 && j1 <= 30) {
                // From 15 units up, a year minor is copied, while month results are raised to the
                // minor only when the minor is also in months.
                if (axis.getMinorUnitScale() == 2) {
                    axis.setMajorUnitScale(axis.getMinorUnitScale());
                    axis.setMajorUnit(axis.getMinorUnit());
                } else {
                    axis.setMajorUnitScale(1);
                    axis.setMajorUnit(1.0);
                    if (axis.getMajorUnit() < axis.getMinorUnit() && axis.getMinorUnitScale() == 1)
                        axis.setMajorUnit(axis.getMinorUnit());
                }
            } else if (j1 > 30 && j1 <= 360) {
                if (axis.getMinorUnitScale() == 2) {
                    axis.setMajorUnitScale(axis.getMinorUnitScale());
                    axis.setMajorUnit(axis.getMinorUnit());
                } else {
                    axis.setMajorUnitScale(1);
                    axis.setMajorUnit(j1 % 30 == 0 ? (double) (j1 / 30) : (double) (j1 / 30 + 1));
                    if (axis.getMajorUnit() < axis.getMinorUnit() && axis.getMinorUnitScale() == 1)
                        axis.setMajorUnit(axis.getMinorUnit());
                }
            } else {
                // Beyond 360 the major becomes ceil(j1/360) years, raised to the minor only when
                // the minor is also in years.
                axis.setMajorUnit(j1 % 360 == 0 ? (double) (j1 / 360) : (double) (j1 / 360 + 1));
                axis.setMajorUnitScale(2);
                if (axis.getMajorUnit() < axis.getMinorUnit() && axis.getMinorUnitScale() == 2)
                    axis.setMajorUnit(axis.getMinorUnit());
            }
        } else if (axis.getAxis().getBaseUnitScale() == 1) {
            // Month bases under 12 take the larger of j1 and a month minor; any other minor scale
            // copies the minor unit as years.
            if (j1 < 12) {
                if (axis.getMinorUnitScale() == 1) {
                    if (axis.getMinorUnit() <= j1) {
                        axis.setMajorUnit(j1);
                        axis.setMajorUnitScale(1);
                    } else {
                        axis.setMajorUnit(axis.getMinorUnit());
                        axis.setMajorUnitScale(1);
                    }
                } else {
                    axis.setMajorUnit(axis.getMinorUnit());
                    axis.setMajorUnitScale(2);
                }
            } else {
                // 12 or more months turn into years by ceiling, e.g. 25 gives 3; a month minor
                // takes this directly, a year minor takes the larger of the two.
                j1 = j1 % 12 == 0 ? j1 / 12 : j1 / 12 + 1;
                if (axis.getMinorUnitScale() == 1) {
                    axis.setMajorUnit(j1);
                    axis.setMajorUnitScale(2);
                } else if (axis.getMinorUnit() <= j1) {
                    axis.setMajorUnit(j1);
                    axis.setMajorUnitScale(2);
                } else {
                    axis.setMajorUnit(axis.getMinorUnit());
                    axis.setMajorUnitScale(2);
                }
            }
        } else {
            // Year bases take the larger of j1 and the minor unit, in years.
            if (axis.getMinorUnit() <= j1) {
                axis.setMajorUnit(j1);
            } else {
                axis.setMajorUnit(axis.getMinorUnit());
            }
            axis.setMajorUnitScale(2);
        }
    }

    /**
     * Keeps the fixed major unit and derives the minor as half of it converted to int (or 1 when
     * that gives 0), at the same scale. Only auto-rotating axes with flag clear go on to rotate
     * labels; units are not changed further.
     */
    private static void fitUnitsDescending(int i, boolean flag, AxisLayout axis, float f, float f1, Size size) {
        boolean autoRotate = axis.isAutoRotate();
        int j = TypeHelper.toInt(axis.getMaxValue(), 14);
        int k = TypeHelper.toInt(axis.getMinValue(), 14);
        float f2 = 0;
        axis.setMinorUnit(TypeHelper.unboxToInt(Double.valueOf(axis.getMajorUnit() / 2.0), 14) == 0 ? 1.0 : TypeHelper.unboxToInt(Double.valueOf(axis.getMajorUnit() / 2.0), 14));
        axis.setMinorUnitScale(axis.getMajorUnitScale());
        if (!(autoRotate && !flag)) return;
        // l counts major units across the range, with the same extra slot and empty-range floor as
        // layoutUnits.
        int l = ChartLayoutHelper.floatToInt((float) (AxisRenderer.getDateDifferenceRounded(axis.getMajorUnitScale(), j, k, false) / axis.getMajorUnit()));
        if (axis.isAxisBetweenCategories() || axis.getChartContext().getChart().hasDataTable()) {
            l++;
        } else if (l == 0) {
            l = 1;
        }
        // Rotates while l labels of extent f overflow f1: 0 to 45 recomputes the extent and
        // retests.
        while ((float) l * (f + f2) > f1) {
            if (axis.getRotation() == 0) {
                axis.setRotation(45);
                f = (float) (size.getHeight() / MathUtils.sin(MathUtils.abs(axis.getRotation()) * Math.PI / 180.0));
                continue;
            }
            // At 45 the labels go to 90 and the loop stops without retesting; any other angle
            // stops at once.
            if (axis.getRotation() != 45) break;
            axis.setRotation(90);
            break;
        }
    }
}
