/*
 * Shifts and shrinks the plot rectangle, held in slot 0 of a one-element IntRectangle array, and
 * the outer box kept in ChartContext's gridIndexA to gridIndexD fields, to make room for axis
 * labels, data tables, bar groups and radar labels. Each method chooses between two modes: resize
 * the rectangle itself when the layout anchor's location is auto-calculated or the chart's plot
 * area is not auto, and otherwise grow the gridIndex box. offsetSeries dispatches on the axis tick
 * index and hands case 3 to offsetSeriesLabel, which works from where the other axis crosses.
 * clampToBounds pulls the box and rectangle back inside the plot bounds while keeping their
 * margins. calculateBarGaps and layoutRadarLabels size the rectangle for particular series types.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.core.support.runtime.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.core.support.runtime.TypeHelper;

// Moves and shrinks the plot area of a chart so that axis labels, data tables, bar gaps and
// radar labels fit into it.
class AxisScaleCalculator extends ArrayEnumeratorBase {
    /**
     * Reserves room for two stacked sizes (firstSize, then secondSize) next to the axis, either by
     * editing layoutOptions[0] or by growing the context's gridIndex box, chosen by axis.tickIndex
     * and adjustVertically; tick indexes with no case leave everything unchanged.
     */
    private static void offsetBarPair(Size firstSize, Size secondSize, IntRectangle[] layoutOptions, boolean adjustVertically, AxisLayout axis, ChartSeriesContext axisEnum) {
        ChartContext context = axis.getChartContext();
        ShapeAnchor2 anchor = TypeHelper.castTo(context.getChart().getLayoutOptions(), ShapeAnchor2.class);
        // False whenever the chart's layout options are not a ShapeAnchor2, so such charts follow
        // the same path as an anchor whose location is not auto-calculated.
        boolean autoLocation = anchor != null && anchor.isLocationAutocalculated();
        if (adjustVertically) {
            switch (axis.tickIndex) {
                case 1:
                    // This test is the exact negation of the one used in the horizontal branch
                    // below, so both branches split charts the same way: rectangle mode here,
                    // gridIndex mode in the else.
                    if (autoLocation || !context.getChart().isPlotAreaAuto()) {
                        // Both sizes come off the height with Y unchanged, so the bottom edge
                        // moves up; e.g. height 300, first 20, second 10 gives 270.
                        layoutOptions[0].setHeight(layoutOptions[0].getHeight() - firstSize.getHeight());
                        layoutOptions[0].setHeight(layoutOptions[0].getHeight() - secondSize.getHeight());
                    } else {
                        // In gridIndex mode the box's height (gridIndexD) grows by both heights
                        // instead of the rectangle shrinking.
                        context.gridIndexD = context.gridIndexD + firstSize.getHeight();
                        context.gridIndexD = context.gridIndexD + secondSize.getHeight();
                    }
                    break;
                case 2:
                    if (autoLocation || !context.getChart().isPlotAreaAuto()) {
                        // Moving Y down and cutting the height by the same amount keeps the bottom
                        // edge fixed while the top edge moves down by each size in turn.
                        layoutOptions[0].setY(layoutOptions[0].getY() + firstSize.getHeight());
                        layoutOptions[0].setHeight(layoutOptions[0].getHeight() - firstSize.getHeight());
                        layoutOptions[0].setY(layoutOptions[0].getY() + secondSize.getHeight());
                        layoutOptions[0].setHeight(layoutOptions[0].getHeight() - secondSize.getHeight());
                    } else {
                        // gridIndexB moves up while gridIndexD grows by the same amount, so the
                        // box's bottom (B + D) stays put and only its top extends.
                        context.gridIndexB = context.gridIndexB - firstSize.getHeight();
                        context.gridIndexD = context.gridIndexD + firstSize.getHeight();
                        context.gridIndexB = context.gridIndexB - secondSize.getHeight();
                        context.gridIndexD = context.gridIndexD + secondSize.getHeight();
                    }
                    break;
                case 3:
                    // Tick index 3 only trims 5 from the height, and only for charts with a data
                    // table and an auto-calculated anchor location; it does nothing in gridIndex
                    // mode.
                    if (autoLocation && context.getChart().hasDataTable()) {
                        layoutOptions[0].setHeight(layoutOptions[0].getHeight() - 5);
                    }
            }
        } else {
            switch (axis.tickIndex) {
                case 1:
                    // gridIndex mode: the box is widened to the left, with gridIndexA decreasing
                    // and gridIndexC increasing by the same amount so the right edge (A + C) stays
                    // fixed.
                    if (!autoLocation && context.getChart().isPlotAreaAuto()) {
                        if (!context.getChart().hasDataTable()) {
                            context.gridIndexA = context.gridIndexA - firstSize.getWidth();
                            context.gridIndexC = context.gridIndexC + firstSize.getWidth();
                            context.gridIndexA = context.gridIndexA - secondSize.getWidth();
                            context.gridIndexC = context.gridIndexC + secondSize.getWidth();
                        } else {
                            // With a data table only the part of the combined widths exceeding the
                            // width returned by getColorScheme is reserved; e.g. widths 40 and 30
                            // against 50 reserve 20, and 30 and 10 reserve nothing.
                            Size tableSize = axisEnum.getColorScheme().copy();
                            if (firstSize.getWidth() + secondSize.getWidth() > tableSize.getWidth()) {
                                context.gridIndexA = context.gridIndexA - (firstSize.getWidth() + secondSize.getWidth() - tableSize.getWidth());
                                context.gridIndexC = context.gridIndexC + (firstSize.getWidth() + secondSize.getWidth() - tableSize.getWidth());
                            }
                        }
                    } else if (!context.getChart().hasDataTable()) {
                        // Without a data table the rectangle's left edge moves right by each width
                        // and its width shrinks equally, so the right edge does not move.
                        layoutOptions[0].setX(layoutOptions[0].getX() + firstSize.getWidth());
                        layoutOptions[0].setWidth(layoutOptions[0].getWidth() - firstSize.getWidth());
                        layoutOptions[0].setX(layoutOptions[0].getX() + secondSize.getWidth());
                        layoutOptions[0].setWidth(layoutOptions[0].getWidth() - secondSize.getWidth());
                    } else {
                        // Same excess-over-table rule as in gridIndex mode, applied to the
                        // rectangle instead.
                        Size tableSize = axisEnum.getColorScheme().copy();
                        if (firstSize.getWidth() + secondSize.getWidth() > tableSize.getWidth()) {
                            layoutOptions[0].setX(layoutOptions[0].getX() + (firstSize.getWidth() + secondSize.getWidth() - tableSize.getWidth()));
                            layoutOptions[0].setWidth(layoutOptions[0].getWidth() - (firstSize.getWidth() + secondSize.getWidth() - tableSize.getWidth()));
                        }
                    }
                    break;
                case 2:
                    // For tick index 2 the room is taken on the right: only the width changes, so
                    // X stays put.
                    if (autoLocation || !context.getChart().isPlotAreaAuto()) {
                        layoutOptions[0].setWidth(layoutOptions[0].getWidth() - firstSize.getWidth());
                        layoutOptions[0].setWidth(layoutOptions[0].getWidth() - secondSize.getWidth());
                    } else {
                        // gridIndex mode extends the box to the right by growing gridIndexC alone.
                        context.gridIndexC = context.gridIndexC + firstSize.getWidth();
                        context.gridIndexC = context.gridIndexC + secondSize.getWidth();
                    }
            }
        }

    }

    /**
     * Pulls the gridIndex box back inside the plot bounds from
     * getPlotX/getPlotY/getPlotWidth/getPlotHeight, moving layoutOptions[0] with it so each gap
     * between box edge and rectangle edge is kept.
     */
    private static void clampToBounds(ChartContext context, IntRectangle[] layoutOptions) {
        // All four margins are measured before any field changes, because the clamps below alter
        // both the box and the rectangle and the original gaps would otherwise be lost.
        int leftMargin = layoutOptions[0].getX() - context.gridIndexA;
        int rightMargin = context.gridIndexA + context.gridIndexC - layoutOptions[0].getRight();
        int topMargin = layoutOptions[0].getY() - context.gridIndexB;
        int bottomMargin = context.gridIndexB + context.gridIndexD - layoutOptions[0].getBottom();
        // E.g. plotX 10, gridIndexA 0 and rectangle X 30 give leftMargin 30; A becomes 10 and X
        // becomes 40. Only X is set here, so the rectangle's right edge also moves right by the
        // same amount.
        if (context.gridIndexA < context.getPlotX()) {
            context.gridIndexA = context.getPlotX();
            layoutOptions[0].setX(context.getPlotX() + leftMargin);
        }

        // The width is capped at the plot width on its own, without regard to where gridIndexA now
        // sits.
        if (context.gridIndexC > context.getPlotWidth()) {
            context.gridIndexC = context.getPlotWidth();
        }

        // Right limit of the rectangle: plot right edge minus the right margin measured before
        // clamping; e.g. plotX 10, width 500, margin 15 gives 495.
        int limit = context.getPlotX() + context.getPlotWidth() - rightMargin;
        if (layoutOptions[0].getRight() > limit) {
            layoutOptions[0].setWidth(limit - layoutOptions[0].getX());
        }

        // Unlike the left side, the top clamp keeps the rectangle's bottom edge fixed by
        // recomputing the height from the saved bottom after moving Y.
        if (context.gridIndexB < context.getPlotY()) {
            context.gridIndexB = context.getPlotY();
            int bottom = layoutOptions[0].getBottom();
            layoutOptions[0].setY(context.getPlotY() + topMargin);
            layoutOptions[0].setHeight(bottom - layoutOptions[0].getY());
        }

        // The height is capped at the plot height, like the width above.
        if (context.gridIndexD > context.getPlotHeight()) {
            context.gridIndexD = context.getPlotHeight();
        }

        // Bottom limit mirrors the right limit: plot bottom minus the bottom margin measured
        // before clamping.
        limit = context.getPlotHeight() + context.getPlotY() - bottomMargin;
        if (layoutOptions[0].getBottom() > limit) {
            layoutOptions[0].setHeight(limit - layoutOptions[0].getY());
        }

    }

    /**
     * Reserves labelSize plus padding on the side chosen by axis.tickIndex, for the horizontal or
     * vertical direction; tick index 3 instead uses the axis crossing point through
     * offsetSeriesLabel.
     */
    private static void offsetSeries(Size labelSize, int padding, IntRectangle[] layoutOptions, boolean adjustHorizontally, ChartContext context, AxisLayout axis) {
        ShapeAnchor2 anchor = TypeHelper.castTo(context.getChart().getLayoutOptions(), ShapeAnchor2.class);
        boolean autoLocation = anchor != null && anchor.isLocationAutocalculated();
        if (adjustHorizontally) {
            // Cases 1 and 2 follow the same gridIndex versus rectangle split as offsetBarPair, but
            // reserve a single size with padding.
            switch (axis.tickIndex) {
                case 1:
                    if (!autoLocation && context.getChart().isPlotAreaAuto()) {
                        if (!context.getChart().hasDataTable()) {
                            // Box widened leftwards with its right edge fixed: gridIndexA drops
                            // and gridIndexC rises by width + padding.
                            context.gridIndexA = context.gridIndexA - (labelSize.getWidth() + padding);
                            context.gridIndexC = context.gridIndexC + (labelSize.getWidth() + padding);
                        } else {
                            // The data table's getColorScheme size already covers part of the
                            // space, so only label width + padding beyond it is reserved; e.g. 60
                            // + 5 against 50 reserves 15.
                            Size tableSize = context.getDataTable().getColorScheme().copy();
                            if (labelSize.getWidth() + padding > tableSize.getWidth()) {
                                context.gridIndexA = context.gridIndexA - (labelSize.getWidth() + padding - tableSize.getWidth());
                                context.gridIndexC = context.gridIndexC + (labelSize.getWidth() + padding - tableSize.getWidth());
                            }
                        }
                    } else if (!context.getChart().hasDataTable()) {
                        layoutOptions[0].setX(layoutOptions[0].getX() + (labelSize.getWidth() + padding));
                        layoutOptions[0].setWidth(layoutOptions[0].getWidth() - (labelSize.getWidth() + padding));
                    } else {
                        Size tableSize = context.getDataTable().getColorScheme().copy();
                        if (labelSize.getWidth() + padding > tableSize.getWidth()) {
                            layoutOptions[0].setX(layoutOptions[0].getX() + (labelSize.getWidth() + padding - tableSize.getWidth()));
                            layoutOptions[0].setWidth(layoutOptions[0].getWidth() - (labelSize.getWidth() + padding - tableSize.getWidth()));
                        }
                    }
                    break;
                case 2:
                    if (!autoLocation && context.getChart().isPlotAreaAuto()) {
                        // Tick index 2 reserves space on the right only: box width grows, or the
                        // rectangle narrows with X unchanged.
                        context.gridIndexC = context.gridIndexC + (labelSize.getWidth() + padding);
                    } else {
                        layoutOptions[0].setWidth(layoutOptions[0].getWidth() - (labelSize.getWidth() + padding));
                    }
                    break;
                case 3:
                    // AxisRenderer.getAxisByType(axis) supplies the AxisLayout whose scale decides
                    // the crossing point; the label size is copied before being passed on.
                    offsetSeriesLabel(AxisRenderer.getAxisByType(axis), layoutOptions, adjustHorizontally, labelSize.copy(), padding, context);
                    break;
                default:
                    break;
            }
        } else {
            // With a data table and a category axis type other than 1, the vertical reservation is
            // cancelled by setting tickIndex to 0, which matches no case below; this write to
            // axis.tickIndex stays on the axis after the call returns.
            if (context.getChart().hasDataTable() && axis.getAxis().getCategoryAxisType() != 1) {
                axis.tickIndex = 0;
                padding = 0;
            }

            // Vertical cases: 1 takes room at the bottom, 2 at the top, and 3 relies on the
            // crossing point, with extra minTickCount space when a data table sits on a category
            // axis of type 1.
            switch (axis.tickIndex) {
                case 1:
                    if (autoLocation || !context.getChart().isPlotAreaAuto()) {
                        layoutOptions[0].setHeight(layoutOptions[0].getHeight() - (labelSize.getHeight() + padding));
                    } else {
                        // The box grows downward by label height + padding; if its bottom (B + D)
                        // then passes the plot bottom, the rectangle is moved up to compensate.
                        context.gridIndexD = context.gridIndexD + (labelSize.getHeight() + padding);
                        if (!autoLocation && context.gridIndexD + context.gridIndexB > context.getPlotY() + context.getPlotHeight()) {
                            // Upper limit for the rectangle's top: minTickCount below the plot
                            // top, or below the title's fill bounds when the chart has a title.
                            int minY = context.getPlotY() + minTickCount;
                            if (context.getChart().hasTitle()) {
                                minY = context.getTitle().plotArea.defaultFill.getBottom() + minTickCount;
                            }

                            // Overflow is how far B + D runs past plotY + plotHeight; e.g. plotY
                            // 0, height 400, B 20, D 390 gives 10, so a rectangle at Y 50 moves to
                            // 40 unless that is above minY.
                            int overflow = context.gridIndexD + context.gridIndexB - context.getPlotHeight() - context.getPlotY();
                            if (layoutOptions[0].getY() - overflow < minY) {
                                layoutOptions[0].setY(minY);
                            } else {
                                layoutOptions[0].setY(layoutOptions[0].getY() - overflow);
                            }
                        }
                    }
                    break;
                case 2:
                    if (autoLocation || !context.getChart().isPlotAreaAuto()) {
                        // A data table on a category axis of type 1 also costs minTickCount from
                        // the height, on top of the label room, leaving a gap between plot and
                        // table.
                        if (context.getChart().hasDataTable() && axis.getAxis().getCategoryAxisType() == 1) {
                            layoutOptions[0].setY(layoutOptions[0].getY() + (labelSize.getHeight() + padding));
                            layoutOptions[0].setHeight(layoutOptions[0].getHeight() - (labelSize.getHeight() + padding + minTickCount));
                        } else {
                            layoutOptions[0].setY(layoutOptions[0].getY() + (labelSize.getHeight() + padding));
                            layoutOptions[0].setHeight(layoutOptions[0].getHeight() - (labelSize.getHeight() + padding));
                        }
                    } else if (context.getChart().hasDataTable() && axis.getAxis().getCategoryAxisType() == 1) {
                        context.gridIndexB = context.gridIndexB - (labelSize.getHeight() + padding);
                        // The top grows by label height + padding and the height by that plus
                        // minTickCount, so the bottom moves down by minTickCount.
                        context.gridIndexD = context.gridIndexD + (labelSize.getHeight() + padding + minTickCount);
                    } else {
                        context.gridIndexB = context.gridIndexB - (labelSize.getHeight() + padding);
                        context.gridIndexD = context.gridIndexD + (labelSize.getHeight() + padding);
                    }
                    break;
                case 3:
                    // For tick index 3 with a data table on a category axis of type 1, only the
                    // minTickCount gap is reserved and the crossing-point logic is skipped.
                    if (!autoLocation && context.getChart().isPlotAreaAuto()) {
                        if (context.getChart().hasDataTable() && axis.getAxis().getCategoryAxisType() == 1) {
                            context.gridIndexD = context.gridIndexD + minTickCount;
                        } else {
                            offsetSeriesLabel(AxisRenderer.getAxisByType(axis), layoutOptions, adjustHorizontally, labelSize.copy(), padding, context);
                        }
                    } else if (context.getChart().hasDataTable() && axis.getAxis().getCategoryAxisType() == 1) {
                        layoutOptions[0].setHeight(layoutOptions[0].getHeight() - minTickCount);
                    } else {
                        offsetSeriesLabel(AxisRenderer.getAxisByType(axis), layoutOptions, adjustHorizontally, labelSize.copy(), padding, context);
                    }
            }
        }

    }

    /**
     * Reserves only as much space as the label, padded on both sides' dimensions, sticks out past
     * the point where the other axis crosses this one. Works on layoutOptions[0] in rectangle mode
     * or on the context's gridIndex fields otherwise, and replaces the array slot with a new
     * rectangle.
     */
    static void offsetSeriesLabel(AxisLayout axis, IntRectangle[] layoutOptions, boolean adjustHorizontally, Size labelSize, int padding, ChartContext context) {
        // Padding is added to both width and height of a copy so the caller's labelSize is left
        // unchanged.
        Size paddedSize = GeometryUtils.copySize(labelSize.copy()).copy();
        paddedSize.setWidth(paddedSize.getWidth() + padding);
        paddedSize.setHeight(paddedSize.getHeight() + padding);
        // The axis length starts as the rectangle height and becomes the width for horizontal
        // adjustment.
        float crossPosition = layoutOptions[0].getHeight();
        if (adjustHorizontally) {
            crossPosition = layoutOptions[0].getWidth();
        }

        // The cross value is taken as the maximum when the axis cross type is 1, then clamped into
        // [minValue, maxValue] so the scaled position lies within the axis length.
        double crossAt = axis.getCrossAtScaled();
        double maxValue = axis.getMaxValueScaled();
        double minValue = axis.getMinValueScaled();
        // Cross type 1 overrides any stored cross value with the axis maximum.
        if (axis.getAxis().getCrossType() == 1) {
            crossAt = maxValue;
        }

        if (crossAt > maxValue) {
            crossAt = maxValue;
        }

        if (crossAt < minValue) {
            crossAt = minValue;
        }

        // Distance from the start of the axis to the point where the other axis crosses it.
        crossPosition = (float) ((crossAt - minValue) / (maxValue - minValue) * crossPosition);
        // Mode is chosen here by the anchor alone, unlike the callers, which also consult
        // isPlotAreaAuto.
        ShapeAnchor2 anchor = TypeHelper.castTo(axis.getChartContext().getChart().getLayoutOptions(), ShapeAnchor2.class);
        boolean autoLocation = anchor != null && anchor.isLocationAutocalculated();
        if (adjustHorizontally) {
            // A copy of the starting rectangle is kept so each pass restarts from it rather than
            // building on the previous pass's changes.
            IntRectangle original = GeometryUtils.copyRectangle(layoutOptions[0].copy()).copy();

            // Two passes: shrinking the rectangle also scales the crossing point, so the second
            // pass recomputes the overlap from the scaled position. Only the rectangle from the
            // last pass is kept in the array.
            for (int pass = 2; pass > 0; --pass) {
                layoutOptions[0] = new IntRectangle(original.getX(), original.getY(), original.getWidth(), original.getHeight());
                // E.g. min 0, max 100, cross 25, width 400 give crossPosition 100; a padded label
                // width of 130 gives overlap 30. The rectangle becomes X + 30, width 370,
                // crossPosition scales to 92.5, and the second pass recomputes from 130 − 92.5.
                int overlap = TypeHelper.roundToInt(paddedSize.getWidth() - crossPosition, 13);
                if (overlap > 0) {
                    // With a reversed plot order the label room is taken from the far end, so only
                    // the width shrinks; otherwise X moves right as well.
                    if (autoLocation) {
                        if (axis.getAxis().isPlotOrderReversed()) {
                            layoutOptions[0].setWidth(layoutOptions[0].getWidth() - overlap);
                        } else {
                            layoutOptions[0].setX(layoutOptions[0].getX() + overlap);
                            layoutOptions[0].setWidth(layoutOptions[0].getWidth() - overlap);
                        }
                    } else if (axis.getAxis().isPlotOrderReversed()) {
                        context.gridIndexC = context.gridIndexC + overlap;
                    } else {
                        context.gridIndexA = context.gridIndexA - overlap;
                        context.gridIndexC = context.gridIndexC + overlap;
                    }
                }

                // Rescales the crossing point in proportion to the new width over the original
                // width; an original width of 0 would make this a division by zero.
                crossPosition = layoutOptions[0].getWidth() * crossPosition / original.getWidth();
            }
        } else {
            IntRectangle original = GeometryUtils.copyRectangle(layoutOptions[0].copy()).copy();

            for (int pass = 2; pass > 0; --pass) {
                layoutOptions[0] = new IntRectangle(original.getX(), original.getY(), original.getWidth(), original.getHeight());
                // Same two-pass logic as the horizontal branch, using the padded label height
                // against the vertical crossing position.
                int overlap = TypeHelper.roundToInt(paddedSize.getHeight() - crossPosition, 13);
                if (overlap > 0) {
                    // Vertically the roles swap: a reversed order moves Y down and shrinks the
                    // height, while normal order shrinks the height only, leaving Y in place.
                    if (autoLocation) {
                        if (axis.getAxis().isPlotOrderReversed()) {
                            layoutOptions[0].setY(layoutOptions[0].getY() + overlap);
                            layoutOptions[0].setHeight(layoutOptions[0].getHeight() - overlap);
                        } else {
                            layoutOptions[0].setHeight(layoutOptions[0].getHeight() - overlap);
                        }
                    } else if (axis.getAxis().isPlotOrderReversed()) {
                        context.gridIndexB = context.gridIndexB - overlap;
                        context.gridIndexD = context.gridIndexD + overlap;
                    } else {
                        context.gridIndexD = context.gridIndexD + overlap;
                    }
                }

                // Proportional rescale as above, using height.
                crossPosition = layoutOptions[0].getHeight() * crossPosition / original.getHeight();
            }
        }

    }

    /**
     * For series whose chart-type category is 0, lays out the plot rectangle via PieLabelLayout
     * and sets group gap, bar offset and data point count on the context from the rectangle size,
     * the second pie size and the gap width.
     */
    private static void calculateBarGaps(IntRectangle[] rectangles, ChartContext context) {
        ChartSeries primarySeries = context.getFirstPrimarySeries();
        ChartSeries secondarySeries = context.getFirstSecondarySeries();
        // Runs when either the first primary or the first secondary series is present with
        // category 0; if neither qualifies the method changes nothing.
        if (primarySeries != null && ChartTypeHelper.getChartTypeCategory(primarySeries.getSeriesModel().getType()) == 0 || secondarySeries != null && ChartTypeHelper.getChartTypeCategory(secondarySeries.getSeriesModel().getType()) == 0) {
            // A missing series never reaches the gap-width reads below, since types 28 and 31 can
            // only come from a series that exists.
            int primaryType = primarySeries != null ? primarySeries.getSeriesModel().getType() : 34;
            // With no primary or secondary series, 34 stands in as its type so the checks against
            // 28 and 31 fail for it.
            int secondaryType = secondarySeries != null ? secondarySeries.getSeriesModel().getType() : 34;
            // The second pie size is read from the first item of the chart data's series list,
            // cast to ChartGroup.
            int secondPieSize = TypeHelper.roundToInt(TypeHelper.castTo(context.getChart().getChartData().getSeriesList().getItem(0), ChartGroup.class).getSecondPieSize(), 8);
            // Gap width stays at 100 unless a series of the matched type supplies its own; when
            // both series match, the secondary series' value wins because it is read last.
            int gapWidth = 100;
            // Both series are passed to adjustPlotArea, even when only one of them exists or has
            // category 0.
            PieLabelLayout.adjustPlotArea(rectangles, primarySeries);
            PieLabelLayout.adjustPlotArea(rectangles, secondarySeries);
            if (primaryType == 28 || secondaryType == 28) {
                if (primaryType == 28) {
                    gapWidth = primarySeries.getSeriesModel().getGapWidth();
                }

                if (secondaryType == 28) {
                    gapWidth = secondarySeries.getSeriesModel().getGapWidth();
                }

                // E.g. width 600, second pie size 75, gap 100: 60000 / (200 + 150 + 100) = 133
                // with integer division.
                int groupGap = 100 * rectangles[0].getWidth() / (200 + 2 * secondPieSize + gapWidth);
                // The group gap is capped at half the rectangle height; with height 200 the 133
                // above becomes 100.
                if (groupGap <= rectangles[0].getHeight() / 2) {
                    context.setGroupGap(groupGap);
                } else {
                    context.setGroupGap(rectangles[0].getHeight() / 2);
                }

                // Bar offset and data point count are the group gap scaled by the second pie size
                // and gap width as percentages; with gap 100, size 75 and width 100 they are 75
                // and 100.
                context.setBarOffset(TypeHelper.roundToInt(context.getGroupGap() * secondPieSize / 100.0F, 13));
                context.setDataPointCount(TypeHelper.roundToInt(context.getGroupGap() * gapWidth / 100.0F, 13));
            } else if (primaryType == 31 || secondaryType == 31) {
                if (primaryType == 31) {
                    gapWidth = primarySeries.getSeriesModel().getGapWidth();
                }

                if (secondaryType == 31) {
                    gapWidth = secondarySeries.getSeriesModel().getGapWidth();
                }

                // Type 31 counts the second pie size once and half the gap width; with the same
                // inputs, 60000 / (200 + 75 + 50) = 184, then capped at half the height.
                int groupGap = 100 * rectangles[0].getWidth() / (200 + secondPieSize + gapWidth / 2);
                if (groupGap <= rectangles[0].getHeight() / 2) {
                    context.setGroupGap(groupGap);
                } else {
                    context.setGroupGap(rectangles[0].getHeight() / 2);
                }

                context.setBarOffset(TypeHelper.roundToInt(context.getGroupGap() * secondPieSize / 100.0F, 13));
                // Half the gap-width share is used here; group gap 100 and gap width 100 give 50.
                context.setDataPointCount(TypeHelper.roundToInt(context.getGroupGap() * gapWidth / 100.0F / 2.0F, 13));
            } else {
                // Other category-0 types only get the generic bounds adjustment.
                ChartLayoutHelper.adjustBounds(rectangles);
            }
        }

    }

    /**
     * For radar series, records label areas on the category axes and, when the anchor's location
     * is auto-calculated, shrinks the rectangle by the largest label size plus a tick length
     * before enforcing a 15-unit minimum.
     */
    private static void layoutRadarLabels(IntRectangle[] rectangles, ChartContext context) {
        ChartSeries primarySeries = context.getFirstPrimarySeries();
        ChartSeries secondarySeries = context.getFirstSecondarySeries();
        if (primarySeries != null && ChartTypeHelper.isChartTypeRadar(primarySeries.getSeriesModel().getType()) || secondarySeries != null && ChartTypeHelper.isChartTypeRadar(secondarySeries.getSeriesModel().getType())) {
            // Label area: 20% of the plot width by the full plot height; it is both stored as the
            // axis offsets and used as the layout box when measuring rotated labels.
            SizeF labelArea = new SizeF(context.getPlotWidth() * 0.2F, context.getPlotHeight());
            // Tick label position 3 counts as labels not shown; the secondary axis counts as
            // hidden when it has no axis object.
            boolean primaryLabelsShown = context.getPrimaryCategoryAxis().getAxis().getTickLabelPosition() != 3;
            boolean secondaryLabelsShown = context.getSecondaryCategoryAxis().getAxis() != null && context.getSecondaryCategoryAxis().getAxis().getTickLabelPosition() != 3;
            ShapeAnchor2 anchor = TypeHelper.castTo(context.getChart().getLayoutOptions(), ShapeAnchor2.class);
            // Only the auto-calculated location path measures labels and shrinks the rectangle;
            // the other path just records offsets.
            if (anchor != null && anchor.isLocationAutocalculated()) {
                Size maxLabelSize = Size.EMPTY.copy();
                int primaryTickLength = 0;
                int secondaryTickLength = 0;
                if (ChartTypeHelper.isChartTypeRadar(primarySeries.getSeriesModel().getType()) && primaryLabelsShown) {
                    context.getPrimaryCategoryAxis().offsetX = labelArea.getWidth();
                    context.getPrimaryCategoryAxis().offsetY = labelArea.getHeight();
                    // The tick mark length is set to half the measured width of "a" in the axis's
                    // rotated text style, so it scales with the font.
                    Size charSize = TextMeasurer2.measureTextSize("a", context.getPrimaryCategoryAxis().getRotatedTextStyle()).copy();
                    context.getPrimaryCategoryAxis().setTickMarkLength(charSize.getWidth() / 2);
                    primaryTickLength = context.getPrimaryCategoryAxis().getTickMarkLength();

                    // Tracks the widest and tallest rotated label separately, so the result may
                    // combine the width of one label with the height of another.
                    for (int index = 0; index < context.getPrimaryCategoryAxis().userData.size(); ++index) {
                        String label = context.getPrimaryCategoryAxis().userData.get_Item(index).toString();
                        FontSpec font = context.getPrimaryCategoryAxis().getRotatedTextStyle();
                        Size labelSize = TextMeasurer2.measureRotatedTextBounds(label, context.getPrimaryCategoryAxis().getRotation(), font, labelArea.copy(), 1, 1).copy();
                        if (labelSize.getWidth() > maxLabelSize.getWidth()) {
                            maxLabelSize.setWidth(labelSize.getWidth());
                        }

                        if (labelSize.getHeight() > maxLabelSize.getHeight()) {
                            maxLabelSize.setHeight(labelSize.getHeight());
                        }
                    }
                }

                // The secondary axis feeds the same running maximum, so one size covers labels
                // from both axes.
                if (secondarySeries != null && ChartTypeHelper.isChartTypeRadar(secondarySeries.getSeriesModel().getType()) && secondaryLabelsShown) {
                    context.getSecondaryCategoryAxis().offsetX = labelArea.getWidth();
                    context.getSecondaryCategoryAxis().offsetY = labelArea.getHeight();
                    Size charSize = TextMeasurer2.measureTextSize("a", context.getSecondaryCategoryAxis().getRotatedTextStyle()).copy();
                    context.getSecondaryCategoryAxis().setTickMarkLength(charSize.getWidth() / 2);
                    secondaryTickLength = context.getSecondaryCategoryAxis().getTickMarkLength();

                    for (int index = 0; index < context.getSecondaryCategoryAxis().userData.size(); ++index) {
                        String label = context.getSecondaryCategoryAxis().userData.get_Item(index).toString();
                        FontSpec font = context.getSecondaryCategoryAxis().getRotatedTextStyle();
                        Size labelSize = TextMeasurer2.measureRotatedTextBounds(label, context.getSecondaryCategoryAxis().getRotation(), font, labelArea.copy(), 1, 1).copy();
                        if (labelSize.getWidth() > maxLabelSize.getWidth()) {
                            maxLabelSize.setWidth(labelSize.getWidth());
                        }

                        if (labelSize.getHeight() > maxLabelSize.getHeight()) {
                            maxLabelSize.setHeight(labelSize.getHeight());
                        }
                    }
                }

                // Tick length is only added when some label enlarged the size beyond Size.EMPTY,
                // and then the longer of the two axes' tick lengths is used.
                if (Size.isNotEqual(maxLabelSize, Size.EMPTY)) {
                    if (primaryTickLength < secondaryTickLength) {
                        primaryTickLength = secondaryTickLength;
                    }

                    // E.g. largest label 80 by 20 with tick length 4 gives 84 by 24.
                    maxLabelSize.setWidth(maxLabelSize.getWidth() + primaryTickLength);
                    maxLabelSize.setHeight(maxLabelSize.getHeight() + primaryTickLength);
                }

                // Inflating by negative amounts shrinks the rectangle by the label size in each
                // direction.
                rectangles[0].inflate(-maxLabelSize.getWidth(), -maxLabelSize.getHeight());
            } else {
                // Without auto location, no measuring or resizing happens; only the offsets of
                // axes whose labels are shown are set.
                if (primarySeries != null && ChartTypeHelper.isChartTypeRadar(primarySeries.getSeriesModel().getType()) && primaryLabelsShown) {
                    context.getPrimaryCategoryAxis().offsetX = labelArea.getWidth();
                    context.getPrimaryCategoryAxis().offsetY = labelArea.getHeight();
                }

                if (secondarySeries != null && ChartTypeHelper.isChartTypeRadar(secondarySeries.getSeriesModel().getType()) && secondaryLabelsShown) {
                    context.getSecondaryCategoryAxis().offsetX = labelArea.getWidth();
                    context.getSecondaryCategoryAxis().offsetY = labelArea.getHeight();
                }
            }

            // After the generic bounds adjustment, width and height are each raised to at least
            // 15, so a crowded chart still gets a drawable area.
            ChartLayoutHelper.adjustBounds(rectangles);
            int minSize = 15;
            if (rectangles[0].getWidth() < minSize) {
                rectangles[0].setWidth(minSize);
            }

            if (rectangles[0].getHeight() < minSize) {
                rectangles[0].setHeight(minSize);
            }

        }
    }

    /**
     * Extra space used in offsetSeries: the gap kept below the plot top or title when moving the
     * rectangle up, and the extra height reserved with a data table on a category axis of type 1.
     */
    public static int minTickCount = 6;
}
