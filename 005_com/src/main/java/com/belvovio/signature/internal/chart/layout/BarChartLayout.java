/*
 * Sizes and draws the three-dimensional walls, floor and grid behind a rotated chart plot.
 * layoutBarGeometry works first: from the plot area, the gap settings, the series and category
 * counts and the clamped X and Y rotations it sets the width, height, depth and position of
 * plot.getWallBottom(). buildBarPolygons then reads that box and the wall's anchor and projects
 * eight corner points. It fills and strokes the wall faces and draws grid lines for each axis
 * through drawGridLines. It outlines the top through addBarSideEdges and draws an extra axis line
 * at the crossing offset from computeGapOffset. The instance members hold no state and only
 * support copying and comparing.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.render.layout.impl.common.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.render.layout.impl.common.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.chart.render.layout.ms.System.ArrayHelper;
import com.belvovio.signature.internal.chart.render.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.render.layout.ms.System.ObjectHelper;

/**
 * Has no fields of its own. All the layout and drawing work is in static methods that take the
 * plot layout as a parameter.
 */
class BarChartLayout extends ArrayEnumeratorBase {
    public BarChartLayout() {
    }

    /**
     * Writes width, height, depth, X and Y of plot.getWallBottom(). It reads only the area, the
     * chart settings and the rotations, so calling it twice gives the same box. Chart types 27 and
     * 30 return before anything is written, which leaves the wall's previous values in place.
     */
    static void layoutBarGeometry(IntRectangle area, boolean invertedCol, ChartPlotLayout plot) {
        if (isPieLikeType(plot.getChart().getType())) {
            return;
        }

        // Turns a percentage into a fraction: a default gap width of 150 gives 1.5.
        final double gapWidthFrac = ((double) plot.getDefaultGapWidth()) / 100;
        // The mask reads the stored gap depth as an unsigned 16-bit value before the percentage
        // becomes a fraction, so 150 gives 1.5. Only the first chart group is consulted.
        final double gapDepthFrac = (plot.getChart().getPlotArea().getChartGroups().get(0).getFormat().getGapDepth() & 0xffff) / 100f;
        // The first chart group's gap width is masked the same way. It is later added to the
        // series count, while the plot's default gap width divides it.
        final double gapWidthOffset = ((double) (plot.getChart().getPlotArea().getChartGroups().get(0).getFormat().getGapWidth() & 0xffff)) / 100;

        // The largest category count among all series. It is used directly unless the category
        // axis or the chart type selects another count.
        final int categoryCount = ChartPlotLayout.maxCategoryCount(plot.getAllSeries());
        int effectiveSeries = plot.getAllSeries().size();
        // For the chart types listed in isBarLikeType, all series share one slot, so the numerator
        // below becomes categories times (1 + gap offset).
        if (isBarLikeType(plot.getChart().getType())) {
            effectiveSeries = 1;
        }

        int effectiveCategories;
        // A category axis type of 1 measures categories as a span of date units. Adding one counts
        // both end dates, so a difference of 6 units gives 7 slots. The types in isSpecialBarType
        // take the axis's own category count instead.
        if (plot.getPrimaryCategoryAxis().getAxis().getCategoryAxisType() == 1) {
            if (isSpecialBarType(plot.getChart().getType())) {
                effectiveCategories = plot.getPrimaryCategoryAxis().getCategoryCount();
            } else {
                effectiveCategories = AxisRenderer.getDateDifference(plot.getPrimaryCategoryAxis().getAxis().getBaseUnitScale(),
                        TypeHelper.castToInt(plot.getPrimaryCategoryAxis().getMaxValue(), 14),
                        TypeHelper.castToInt(plot.getPrimaryCategoryAxis().getMinValue(), 14), false) + 1;
            }
        } else if (isSpecialBarType(plot.getChart().getType())) {
            // The non-date path for the special types asks AxisLayout for a tick index based on
            // the category count.
            effectiveCategories = AxisLayout.getTickIndex(plot.getPrimaryCategoryAxis(), categoryCount);
        } else {
            effectiveCategories = categoryCount;
        }

        double depthSlotCount = 0;
        double unitsPerSlot;
        // unitsPerSlot is the ratio of wall width to wall depth, used when depth is set below.
        // Example: 4 categories, 2 series and all three gap fractions 1.5 give 4*3.5/(1.5+2.25) ≈
        // 3.733. The inverted formula for the same input gives 4/(2*1.5) ≈ 1.333.
        if (!isInvertedType(plot.getChart().getType())) {
            unitsPerSlot = effectiveCategories * (effectiveSeries + gapWidthOffset) / (gapWidthFrac + gapDepthFrac * gapWidthFrac);
        } else {
            unitsPerSlot = effectiveCategories / (effectiveSeries * gapWidthFrac);
        }

        // The absolute value makes a negative X rotation take the same room as the positive one.
        final double sinRotX = MathUtils.abs(MathUtils.sin(plot.getClampedRotationX() * Math.PI / 180));
        // Folds the Y rotation into 0..45, so 70 becomes 20 and 100 becomes 10. Java's % keeps the
        // sign, so a negative value is not folded here.
        int clampedRotY = plot.getClampedRotationY() % 90;
        if (clampedRotY >= 45) {
            clampedRotY = 90 - clampedRotY;
        }
        final double sinRotY = MathUtils.sin(((double) clampedRotY) * Math.PI / 180);
        // Each 45 degrees of Y rotation is one step: 100 gives quadrant 2 and 360 gives 8. A value
        // outside 0..8 matches no case below, so both projected sizes stay 0 and the wall gets
        // zero size.
        final int quadrant = plot.getClampedRotationY() / 45;
        float depthPadding = 1.0F;
        // Only with exactly one series, and only for types 6, 10, 14 and 18, is the wall height
        // later cut to 67 percent.
        if (plot.getAllSeries().size() == 1) {
            if (plot.getChart().getType() == 6 || plot.getChart().getType() == 14
                    || plot.getChart().getType() == 10 || plot.getChart().getType() == 18) {
                depthPadding = 0.67F;
            }
        }

        double projectedDepthW = 0.0;
        double projectedDepthH = 0.0;
        double projectedWidthW = 0.0;
        double projectedWidthH = 0.0;
        switch (quadrant) {
            case 0:
            case 3:
            case 4:
            case 7:
            case 8:
                if (!invertedCol) {
                    // Solves w + w*sinRotY/unitsPerSlot = area width, so the front width plus the
                    // sideways shift of the depth fits exactly. With width 400, rotY 20 and
                    // unitsPerSlot 3.733 this gives 400/1.0916 ≈ 366.4.
                    projectedDepthH = area.getWidth() / (sinRotY / unitsPerSlot + 1);
                    // Solves h + sinRotX*w/unitsPerSlot = area height, with h = w*H/W, so the wall
                    // height plus the vertical rise of the depth fits. With 400x300 and rotX 30
                    // this gives 120000/353.6 ≈ 339.4.
                    projectedDepthW = area.getHeight() * area.getWidth() / (sinRotX * area.getWidth() / unitsPerSlot + area.getHeight());
                } else {
                    // With invertedCol, depth follows the height (depth = h/unitsPerSlot) rather
                    // than the width, so the same two fits are solved with the height ratio moved
                    // into the depth term.
                    projectedDepthH = area.getWidth() * area.getWidth() / (sinRotY * area.getHeight() / unitsPerSlot + area.getWidth());
                    projectedDepthW = area.getWidth() / (1 + sinRotX / unitsPerSlot);
                }
                break;
            case 1:
            case 2:
            case 5:
            case 6:
                // In these quadrants the visible horizontal run is the depth (w/unitsPerSlot) plus
                // the width shifted by sinRotY. This matches buildBarPolygons swapping width and
                // depth for the same quadrants. invertedCol does not change this branch.
                projectedDepthH = area.getWidth() / (1 / unitsPerSlot + sinRotY);
                projectedDepthW = area.getHeight() * area.getWidth() / (sinRotX * area.getWidth() + area.getHeight());
                break;
        }

        // Heights scaled to the aspect ratio of the area; the smaller one decides the wall size.
        final double scaledDepthH = projectedDepthH * area.getHeight() / area.getWidth();
        final double scaledDepthW = projectedDepthW * area.getHeight() / area.getWidth();
        // Taking the smaller height keeps both fits inside the area. Continuing the example, 366.4
        // scales to 274.8 and 339.4 scales to 254.5, so the second branch wins with width 339.4
        // and height 254.5.
        if (scaledDepthH < scaledDepthW) {
            plot.getWallBottom().setWidth((float) projectedDepthH);
            plot.getWallBottom().setHeight((float) scaledDepthH);
        } else {
            plot.getWallBottom().setWidth((float) projectedDepthW);
            plot.getWallBottom().setHeight((float) scaledDepthW);
        }

        // The padding reduces only the height after the width is fixed, for example 254.5*0.67 ≈
        // 170.5.
        plot.getWallBottom().setHeight(plot.getWallBottom().getHeight() * depthPadding);
        // Depth must follow the same dimension as the formulas above: 339.4/3.733 ≈ 90.9 without
        // invertedCol.
        plot.getWallBottom().setDepth(!invertedCol
                ? (float) (plot.getWallBottom().getWidth() / unitsPerSlot)
                : (float) (plot.getWallBottom().getHeight() / unitsPerSlot));
        // Centers the wall horizontally: with width 400 the left edge moves in by (400-339.4)/2 ≈
        // 30.3.
        plot.getWallBottom().setX(area.getX() + (area.getWidth() - plot.getWallBottom().getWidth()) / 2);
        // Y marks the wall's lower edge, with the wall centered vertically: for height 300 and
        // wall height 254.5 it is area.Y + 300 - 22.75.
        plot.getWallBottom().setY(area.getY() + area.getHeight() - (area.getHeight() - plot.getWallBottom().getHeight()) / 2);
    }

    /**
     * Returns true only for the listed type codes. layoutBarGeometry then treats all series as a
     * single slot.
     */
    private static boolean isBarLikeType(int chartType) {
        switch (chartType) {
            case 4:
            case 5:
            case 8:
            case 9:
            case 12:
            case 13:
            case 16:
            case 17:
            case 36:
            case 37:
            case 39:
            case 40:
            case 42:
            case 43:
            case 45:
            case 46:
                return true;
        }
        return false;
    }

    /**
     * Returns true only for types 25, 50, 51 and 52. These change where the category count comes
     * from.
     */
    private static boolean isSpecialBarType(int chartType) {
        switch (chartType) {
            case 25:
            case 50:
            case 51:
            case 52:
                return true;
        }
        return false;
    }

    /**
     * Needs the wall box set by layoutBarGeometry, plus the wall's anchor. Drawing order matters:
     * faces are filled first, grid lines go over the fills, and the outline and face strokes come
     * last so edges stay on top. isColumn selects which faces are drawn and whether the depth axis
     * gets grid lines. The last step draws the axis line at the crossing.
     */
    static void buildBarPolygons(boolean isColumn, ChartPlotLayout plot) {
        if (isPieLikeType(plot.getChart().getType())) {
            return;
        }

        // The four base corners are placed around this point. Each case offsets by half of
        // (barSpan + topAngleAdjust) and half of rotXAdjust, so the base parallelogram is centered
        // on the anchor.
        final float anchorX = plot.getWallBottom().getAnchorX();
        final float anchorY = plot.getWallBottom().getAnchorY();
        final PointF anchor = new PointF(anchorX, anchorY);

        // This folding and the quadrant must match layoutBarGeometry, or the corners would use a
        // span other than the one the wall was sized for.
        int clampedRotY = plot.getClampedRotationY() % 90;
        if (clampedRotY >= 45) {
            clampedRotY = 90 - clampedRotY;
        }
        final int quadrant = plot.getClampedRotationY() / 45;

        float barSpan;
        float crossSpan;
        // Quadrants 1, 2, 5 and 6, and any other value through default, swap width and depth. This
        // mirrors the second formula branch in layoutBarGeometry.
        switch (quadrant) {
            case 0:
            case 3:
            case 4:
            case 7:
            case 8:
                barSpan = plot.getWallBottom().getWidth();
                crossSpan = plot.getWallBottom().getDepth();
                break;
            case 1:
            case 2:
            case 5:
            case 6:
            default:
                barSpan = plot.getWallBottom().getDepth();
                crossSpan = plot.getWallBottom().getWidth();
                break;
        }

        // Horizontal shift of the far edge and vertical rise across the depth. With crossSpan
        // 90.9, rotY 20 and rotX 30 these are about 31.1 and 45.45. Unlike layoutBarGeometry, the
        // X term has no absolute value, so a negative rotation reverses the rise.
        final float topAngleAdjust = crossSpan * (float) MathUtils.sin(clampedRotY * Math.PI / 180);
        final float rotXAdjust = crossSpan * (float) MathUtils.sin(plot.getClampedRotationX() * Math.PI / 180);
        // Indices 0..3 hold the base corners and 4..7 the same corners lifted by the wall height.
        // The index pairs (0,4), (1,5), (2,6), (3,7) are the vertical edges that the face polygons
        // below depend on.
        final PointF[] apex = (PointF[]) ArrayHelper.initializeElements(ArrayHelper.createInstance(
                TypeHelper.typeOf(PointF.class), 8));

        // Each case orders the base corners so that every index keeps its place on the box as the
        // view turns. The cases differ in which corner starts leftmost and whether the depth rises
        // or falls.
        switch (quadrant) {
            case 1:
                apex[0].setX(anchor.getX() - (barSpan + topAngleAdjust) / 2);
                apex[1].setX(apex[0].getX() + topAngleAdjust);
                apex[2].setX(apex[1].getX() + barSpan);
                apex[3].setX(apex[0].getX() + barSpan);
                apex[0].setY(anchor.getY() - rotXAdjust / 2);
                apex[1].setY(apex[0].getY() + rotXAdjust);
                apex[2].setY(apex[1].getY());
                apex[3].setY(apex[0].getY());
                break;
            case 2:
                apex[1].setX(anchor.getX() - (barSpan + topAngleAdjust) / 2);
                apex[0].setX(apex[1].getX() + topAngleAdjust);
                apex[2].setX(apex[1].getX() + barSpan);
                apex[3].setX(apex[0].getX() + barSpan);
                apex[0].setY(anchor.getY() - rotXAdjust / 2);
                apex[1].setY(apex[0].getY() + rotXAdjust);
                apex[2].setY(apex[1].getY());
                apex[3].setY(apex[0].getY());
                break;
            case 3:
                apex[1].setX(anchor.getX() - (barSpan + topAngleAdjust) / 2);
                apex[0].setX(apex[1].getX() + barSpan);
                apex[2].setX(apex[1].getX() + topAngleAdjust);
                apex[3].setX(apex[2].getX() + barSpan);
                apex[0].setY(anchor.getY() - rotXAdjust / 2);
                apex[1].setY(apex[0].getY());
                apex[2].setY(apex[1].getY() + rotXAdjust);
                apex[3].setY(apex[2].getY());
                break;
            case 4:
                apex[0].setX(anchor.getX() + (barSpan + topAngleAdjust) / 2);
                apex[1].setX(apex[0].getX() - barSpan);
                apex[2].setX(apex[1].getX() - topAngleAdjust);
                apex[3].setX(apex[2].getX() + barSpan);
                apex[0].setY(anchor.getY() - rotXAdjust / 2);
                apex[1].setY(apex[0].getY());
                apex[2].setY(apex[1].getY() + rotXAdjust);
                apex[3].setY(apex[2].getY());
                break;
            case 5:
                apex[0].setX(anchor.getX() + (barSpan + topAngleAdjust) / 2);
                apex[1].setX(apex[0].getX() - topAngleAdjust);
                apex[2].setX(apex[1].getX() - barSpan);
                apex[3].setX(apex[0].getX() - barSpan);
                apex[0].setY(anchor.getY() + rotXAdjust / 2);
                apex[1].setY(apex[0].getY() - rotXAdjust);
                apex[2].setY(apex[1].getY());
                apex[3].setY(apex[0].getY());
                break;
            case 6:
                apex[1].setX(anchor.getX() + (barSpan + topAngleAdjust) / 2);
                apex[0].setX(apex[1].getX() - topAngleAdjust);
                apex[2].setX(apex[1].getX() - barSpan);
                apex[3].setX(apex[0].getX() - barSpan);
                apex[0].setY(anchor.getY() + rotXAdjust / 2);
                apex[1].setY(apex[0].getY() - rotXAdjust);
                apex[2].setY(apex[1].getY());
                apex[3].setY(apex[0].getY());
                break;
            case 7:
                apex[1].setX(anchor.getX() + (barSpan + topAngleAdjust) / 2);
                apex[0].setX(apex[1].getX() - barSpan);
                apex[2].setX(apex[1].getX() - topAngleAdjust);
                apex[3].setX(apex[2].getX() - barSpan);
                apex[0].setY(anchor.getY() + rotXAdjust / 2);
                apex[1].setY(apex[0].getY());
                apex[2].setY(apex[1].getY() - rotXAdjust);
                apex[3].setY(apex[2].getY());
                break;
            // Example with anchor (200,150), barSpan 339.4, shift 31.1 and rise 45.45: corners 0
            // and 1 sit at x 14.75 and 354.15 with y 172.7. Corners 2 and 3 sit at x 385.25 and
            // 45.85 with y 127.3.
            case 0:
            case 8:
                apex[0].setX(anchor.getX() - (barSpan + topAngleAdjust) / 2);
                apex[1].setX(apex[0].getX() + barSpan);
                apex[2].setX(apex[1].getX() + topAngleAdjust);
                apex[3].setX(apex[0].getX() + topAngleAdjust);
                apex[0].setY(anchor.getY() + rotXAdjust / 2);
                apex[1].setY(apex[0].getY());
                apex[2].setY(apex[1].getY() - rotXAdjust);
                apex[3].setY(apex[2].getY());
                break;
        }

        // Top corners keep the base x and move by the wall height in decreasing y, so each face
        // below pairs a base edge with its lifted copy.
        apex[4].setX(apex[0].getX());
        apex[5].setX(apex[1].getX());
        apex[6].setX(apex[2].getX());
        apex[7].setX(apex[3].getX());
        apex[4].setY(apex[0].getY() - plot.getWallBottom().getHeight());
        apex[5].setY(apex[1].getY() - plot.getWallBottom().getHeight());
        apex[6].setY(apex[2].getY() - plot.getWallBottom().getHeight());
        apex[7].setY(apex[3].getY() - plot.getWallBottom().getHeight());

        // drawGridLines reads entry 0 to entry 1 as the direction of travel, and entries 0, 2 and
        // 4 as the start points of the line pieces. A reversed axis swaps each pair so stepping
        // starts from the other end.
        final PointF[] extremes = (PointF[]) ArrayHelper.initializeElements(ArrayHelper.createInstance(
                TypeHelper.typeOf(PointF.class), 6));
        // Passed to the top and left fills. The right-hand fills get 1.0 instead.
        final float wallStroke = 0.7F;
        if (isColumn) {
            // Uses >= here, so at rotation X exactly 0 a column chart still fills the top face,
            // while the bar branch and addBarSideEdges need > 0.
            if (plot.getClampedRotationX() >= 0) {
                final DrawingPath topPath = new DrawingPath();
                topPath.addPolygon(new PointF[]{apex[0], apex[3], apex[7], apex[4]});
                plot.getWallTop().fillPath(topPath, wallStroke);
            }

            final DrawingPath leftFace = new DrawingPath();
            leftFace.addPolygon(new PointF[]{apex[0], apex[1], apex[2], apex[3]});
            plot.getWallLeft().fillPath(leftFace, wallStroke);

            final DrawingPath rightFace = new DrawingPath();
            rightFace.addPolygon(new PointF[]{apex[2], apex[3], apex[7], apex[6]});
            plot.getWallRight().fillPath(rightFace, 1.0F);

            // Value-axis lines step from corner 0 toward corner 1. Each line is drawn from the
            // offset point on edge 0 to the matching point on edge 3 and then to edge 7.
            if (plot.getPrimaryValueAxis().getAxis() != null) {
                if (!plot.getPrimaryValueAxis().getAxis().isPlotOrderReversed()) {
                    apex[0].copyTo(extremes[0]);
                    apex[1].copyTo(extremes[1]);
                    apex[3].copyTo(extremes[2]);
                    apex[2].copyTo(extremes[3]);
                    apex[7].copyTo(extremes[4]);
                    apex[6].copyTo(extremes[5]);
                } else {
                    apex[1].copyTo(extremes[0]);
                    apex[0].copyTo(extremes[1]);
                    apex[2].copyTo(extremes[2]);
                    apex[3].copyTo(extremes[3]);
                    apex[6].copyTo(extremes[4]);
                    apex[7].copyTo(extremes[5]);
                }

                drawGridLines(extremes, plot.getPrimaryValueAxis());
            }

            // Category-axis lines step along the vertical edge from corner 0 to corner 4. Each
            // line joins the matching points starting at corners 0, 3 and 2.
            if (plot.getPrimaryCategoryAxis().getAxis() != null) {
                if (!plot.getPrimaryCategoryAxis().getAxis().isPlotOrderReversed()) {
                    apex[0].copyTo(extremes[0]);
                    apex[4].copyTo(extremes[1]);
                    apex[3].copyTo(extremes[2]);
                    apex[7].copyTo(extremes[3]);
                    apex[2].copyTo(extremes[4]);
                    apex[6].copyTo(extremes[5]);
                } else {
                    apex[4].copyTo(extremes[0]);
                    apex[0].copyTo(extremes[1]);
                    apex[7].copyTo(extremes[2]);
                    apex[3].copyTo(extremes[3]);
                    apex[6].copyTo(extremes[4]);
                    apex[2].copyTo(extremes[5]);
                }

                drawGridLines(extremes, plot.getPrimaryCategoryAxis());
            }

            // Strokes come after all grid lines so face borders are not covered. The same right
            // and left paths that were filled are stroked.
            addBarSideEdges(plot, apex, isColumn);
            plot.getWallRight().drawPath(rightFace);
            plot.getWallLeft().drawPath(leftFace);
        } else {
            // Bar charts also get depth-axis grid lines. Which faces serve as left and right walls
            // depends on the quadrant. A quadrant outside 0..8 matches no case, so no walls or
            // grid lines are drawn.
            DrawingPath depthWallLeft = null;
            DrawingPath depthWallRight = null;
            // The base quad 0..3 is filled as the top wall only for strictly positive X rotation.
            if (plot.getClampedRotationX() > 0) {
                final DrawingPath topPath = new DrawingPath();
                topPath.addPolygon(new PointF[]{apex[0], apex[1], apex[2], apex[3]});
                plot.getWallTop().fillPath(topPath, wallStroke);
            }

            switch (quadrant) {
                case 0:
                case 1:
                case 8:
                    depthWallLeft = new DrawingPath();
                    depthWallLeft.addPolygon(new PointF[]{apex[0], apex[3], apex[7], apex[4]});
                    plot.getWallLeft().fillPath(depthWallLeft, wallStroke);
                    depthWallRight = new DrawingPath();
                    depthWallRight.addPolygon(new PointF[]{apex[2], apex[3], apex[7], apex[6]});
                    plot.getWallRight().fillPath(depthWallRight, 1.0F);
                    if (plot.getPrimaryValueAxis().getAxis() != null) {
                        if (!plot.getPrimaryValueAxis().getAxis().isPlotOrderReversed()) {
                            apex[0].copyTo(extremes[0]);
                            apex[4].copyTo(extremes[1]);
                            apex[3].copyTo(extremes[2]);
                            apex[7].copyTo(extremes[3]);
                            apex[2].copyTo(extremes[4]);
                            apex[6].copyTo(extremes[5]);
                        } else {
                            apex[4].copyTo(extremes[0]);
                            apex[0].copyTo(extremes[1]);
                            apex[7].copyTo(extremes[2]);
                            apex[3].copyTo(extremes[3]);
                            apex[6].copyTo(extremes[4]);
                            apex[2].copyTo(extremes[5]);
                        }

                        drawGridLines(extremes, plot.getPrimaryValueAxis());
                    }

                    if (plot.getPrimaryCategoryAxis().getAxis() != null) {
                        if (!plot.getPrimaryCategoryAxis().getAxis().isPlotOrderReversed()) {
                            apex[0].copyTo(extremes[0]);
                            apex[1].copyTo(extremes[1]);
                            apex[3].copyTo(extremes[2]);
                            apex[2].copyTo(extremes[3]);
                            apex[7].copyTo(extremes[4]);
                            apex[6].copyTo(extremes[5]);
                        } else {
                            apex[1].copyTo(extremes[0]);
                            apex[0].copyTo(extremes[1]);
                            apex[2].copyTo(extremes[2]);
                            apex[3].copyTo(extremes[3]);
                            apex[6].copyTo(extremes[4]);
                            apex[7].copyTo(extremes[5]);
                        }

                        drawGridLines(extremes, plot.getPrimaryCategoryAxis());
                    }

                    if (plot.getDepthAxis().getAxis() != null) {
                        if (!plot.getDepthAxis().getAxis().isPlotOrderReversed()) {
                            apex[1].copyTo(extremes[0]);
                            apex[2].copyTo(extremes[1]);
                            apex[0].copyTo(extremes[2]);
                            apex[3].copyTo(extremes[3]);
                            apex[4].copyTo(extremes[4]);
                            apex[7].copyTo(extremes[5]);
                        } else {
                            apex[2].copyTo(extremes[0]);
                            apex[1].copyTo(extremes[1]);
                            apex[3].copyTo(extremes[2]);
                            apex[0].copyTo(extremes[3]);
                            apex[7].copyTo(extremes[4]);
                            apex[4].copyTo(extremes[5]);
                        }

                        drawGridLines(extremes, plot.getDepthAxis());
                    }

                    addBarSideEdges(plot, apex, isColumn);
                    plot.getWallRight().drawPath(depthWallRight);
                    plot.getWallLeft().drawPath(depthWallLeft);
                    break;
                // The right wall here is the face over corners 0 and 1, not 2 and 3. The value and
                // category corner orders change to match.
                case 2:
                case 3:
                    depthWallLeft = new DrawingPath();
                    depthWallLeft.addPolygon(new PointF[]{apex[0], apex[3], apex[7], apex[4]});
                    plot.getWallLeft().fillPath(depthWallLeft, wallStroke);
                    depthWallRight = new DrawingPath();
                    depthWallRight.addPolygon(new PointF[]{apex[0], apex[1], apex[5], apex[4]});
                    plot.getWallRight().fillPath(depthWallRight, 1.0F);
                    if (plot.getPrimaryValueAxis().getAxis() != null) {
                        if (!plot.getPrimaryValueAxis().getAxis().isPlotOrderReversed()) {
                            apex[1].copyTo(extremes[0]);
                            apex[5].copyTo(extremes[1]);
                            apex[0].copyTo(extremes[2]);
                            apex[4].copyTo(extremes[3]);
                            apex[3].copyTo(extremes[4]);
                            apex[7].copyTo(extremes[5]);
                        } else {
                            apex[5].copyTo(extremes[0]);
                            apex[1].copyTo(extremes[1]);
                            apex[4].copyTo(extremes[2]);
                            apex[0].copyTo(extremes[3]);
                            apex[7].copyTo(extremes[4]);
                            apex[3].copyTo(extremes[5]);
                        }

                        drawGridLines(extremes, plot.getPrimaryValueAxis());
                    }

                    if (plot.getPrimaryCategoryAxis().getAxis() != null) {
                        if (!plot.getPrimaryCategoryAxis().getAxis().isPlotOrderReversed()) {
                            apex[3].copyTo(extremes[0]);
                            apex[2].copyTo(extremes[1]);
                            apex[0].copyTo(extremes[2]);
                            apex[1].copyTo(extremes[3]);
                            apex[4].copyTo(extremes[4]);
                            apex[5].copyTo(extremes[5]);
                        } else {
                            apex[2].copyTo(extremes[0]);
                            apex[3].copyTo(extremes[1]);
                            apex[1].copyTo(extremes[2]);
                            apex[0].copyTo(extremes[3]);
                            apex[5].copyTo(extremes[4]);
                            apex[4].copyTo(extremes[5]);
                        }

                        drawGridLines(extremes, plot.getPrimaryCategoryAxis());
                    }

                    if (plot.getDepthAxis().getAxis() != null) {
                        if (!plot.getDepthAxis().getAxis().isPlotOrderReversed()) {
                            apex[1].copyTo(extremes[0]);
                            apex[2].copyTo(extremes[1]);
                            apex[0].copyTo(extremes[2]);
                            apex[3].copyTo(extremes[3]);
                            apex[4].copyTo(extremes[4]);
                            apex[7].copyTo(extremes[5]);
                        } else {
                            apex[2].copyTo(extremes[0]);
                            apex[1].copyTo(extremes[1]);
                            apex[3].copyTo(extremes[2]);
                            apex[0].copyTo(extremes[3]);
                            apex[7].copyTo(extremes[4]);
                            apex[4].copyTo(extremes[5]);
                        }

                        drawGridLines(extremes, plot.getDepthAxis());
                    }

                    addBarSideEdges(plot, apex, isColumn);
                    plot.getWallRight().drawPath(depthWallRight);
                    plot.getWallLeft().drawPath(depthWallLeft);
                    break;
                // Both faces move to the corner 0-1 and corner 1-2 sides. The depth axis now steps
                // from corner 3 toward corner 0.
                case 4:
                case 5:
                    depthWallRight = new DrawingPath();
                    depthWallRight.addPolygon(new PointF[]{apex[0], apex[1], apex[5], apex[4]});
                    plot.getWallRight().fillPath(depthWallRight, 1.0F);
                    depthWallLeft = new DrawingPath();
                    depthWallLeft.addPolygon(new PointF[]{apex[1], apex[2], apex[6], apex[5]});
                    plot.getWallLeft().fillPath(depthWallLeft, wallStroke);
                    if (plot.getPrimaryValueAxis().getAxis() != null) {
                        if (!plot.getPrimaryValueAxis().getAxis().isPlotOrderReversed()) {
                            apex[0].copyTo(extremes[0]);
                            apex[4].copyTo(extremes[1]);
                            apex[1].copyTo(extremes[2]);
                            apex[5].copyTo(extremes[3]);
                            apex[2].copyTo(extremes[4]);
                            apex[6].copyTo(extremes[5]);
                        } else {
                            apex[4].copyTo(extremes[0]);
                            apex[0].copyTo(extremes[1]);
                            apex[5].copyTo(extremes[2]);
                            apex[1].copyTo(extremes[3]);
                            apex[6].copyTo(extremes[4]);
                            apex[2].copyTo(extremes[5]);
                        }

                        drawGridLines(extremes, plot.getPrimaryValueAxis());
                    }

                    if (plot.getPrimaryCategoryAxis().getAxis() != null) {
                        if (!plot.getPrimaryCategoryAxis().getAxis().isPlotOrderReversed()) {
                            apex[3].copyTo(extremes[0]);
                            apex[2].copyTo(extremes[1]);
                            apex[0].copyTo(extremes[2]);
                            apex[1].copyTo(extremes[3]);
                            apex[4].copyTo(extremes[4]);
                            apex[5].copyTo(extremes[5]);
                        } else {
                            apex[2].copyTo(extremes[0]);
                            apex[3].copyTo(extremes[1]);
                            apex[1].copyTo(extremes[2]);
                            apex[0].copyTo(extremes[3]);
                            apex[5].copyTo(extremes[4]);
                            apex[4].copyTo(extremes[5]);
                        }

                        drawGridLines(extremes, plot.getPrimaryCategoryAxis());
                    }

                    if (plot.getDepthAxis().getAxis() != null) {
                        if (!plot.getDepthAxis().getAxis().isPlotOrderReversed()) {
                            apex[3].copyTo(extremes[0]);
                            apex[0].copyTo(extremes[1]);
                            apex[2].copyTo(extremes[2]);
                            apex[1].copyTo(extremes[3]);
                            apex[6].copyTo(extremes[4]);
                            apex[5].copyTo(extremes[5]);
                        } else {
                            apex[0].copyTo(extremes[0]);
                            apex[3].copyTo(extremes[1]);
                            apex[1].copyTo(extremes[2]);
                            apex[2].copyTo(extremes[3]);
                            apex[5].copyTo(extremes[4]);
                            apex[6].copyTo(extremes[5]);
                        }

                        drawGridLines(extremes, plot.getDepthAxis());
                    }

                    addBarSideEdges(plot, apex, isColumn);
                    plot.getWallRight().drawPath(depthWallRight);
                    plot.getWallLeft().drawPath(depthWallLeft);
                    break;
                // The last case has no break because nothing follows it in the switch.
                case 6:
                case 7:
                    depthWallLeft = new DrawingPath();
                    depthWallLeft.addPolygon(new PointF[]{apex[1], apex[2], apex[6], apex[5]});
                    plot.getWallLeft().fillPath(depthWallLeft, wallStroke);
                    depthWallRight = new DrawingPath();
                    depthWallRight.addPolygon(new PointF[]{apex[2], apex[3], apex[7], apex[6]});
                    plot.getWallRight().fillPath(depthWallRight, 1.0F);
                    if (plot.getPrimaryValueAxis().getAxis() != null) {
                        if (!plot.getPrimaryValueAxis().getAxis().isPlotOrderReversed()) {
                            apex[3].copyTo(extremes[0]);
                            apex[7].copyTo(extremes[1]);
                            apex[2].copyTo(extremes[2]);
                            apex[6].copyTo(extremes[3]);
                            apex[1].copyTo(extremes[4]);
                            apex[5].copyTo(extremes[5]);
                        } else {
                            apex[7].copyTo(extremes[0]);
                            apex[3].copyTo(extremes[1]);
                            apex[6].copyTo(extremes[2]);
                            apex[2].copyTo(extremes[3]);
                            apex[5].copyTo(extremes[4]);
                            apex[1].copyTo(extremes[5]);
                        }

                        drawGridLines(extremes, plot.getPrimaryValueAxis());
                    }

                    if (plot.getPrimaryCategoryAxis().getAxis() != null) {
                        if (!plot.getPrimaryCategoryAxis().getAxis().isPlotOrderReversed()) {
                            apex[0].copyTo(extremes[0]);
                            apex[1].copyTo(extremes[1]);
                            apex[3].copyTo(extremes[2]);
                            apex[2].copyTo(extremes[3]);
                            apex[7].copyTo(extremes[4]);
                            apex[6].copyTo(extremes[5]);
                        } else {
                            apex[1].copyTo(extremes[0]);
                            apex[0].copyTo(extremes[1]);
                            apex[2].copyTo(extremes[2]);
                            apex[3].copyTo(extremes[3]);
                            apex[6].copyTo(extremes[4]);
                            apex[7].copyTo(extremes[5]);
                        }

                        drawGridLines(extremes, plot.getPrimaryCategoryAxis());
                    }

                    if (plot.getDepthAxis().getAxis() != null) {
                        if (!plot.getDepthAxis().getAxis().isPlotOrderReversed()) {
                            apex[3].copyTo(extremes[0]);
                            apex[0].copyTo(extremes[1]);
                            apex[2].copyTo(extremes[2]);
                            apex[1].copyTo(extremes[3]);
                            apex[6].copyTo(extremes[4]);
                            apex[5].copyTo(extremes[5]);
                        } else {
                            apex[0].copyTo(extremes[0]);
                            apex[3].copyTo(extremes[1]);
                            apex[1].copyTo(extremes[2]);
                            apex[2].copyTo(extremes[3]);
                            apex[5].copyTo(extremes[4]);
                            apex[6].copyTo(extremes[5]);
                        }

                        drawGridLines(extremes, plot.getDepthAxis());
                    }

                    addBarSideEdges(plot, apex, isColumn);
                    plot.getWallRight().drawPath(depthWallRight);
                    plot.getWallLeft().drawPath(depthWallLeft);
            }
        }

        // A zero offset means the crossing is at the start of the range, so no extra axis line is
        // drawn.
        final int gapOffset = computeGapOffset(isColumn, plot.getPrimaryValueAxis());
        if (gapOffset != 0) {
            // Entries 2 and 3 of the computed axis points are the ends this line starts from.
            final PointF[] axisPts = ChartLayout.computeAxisPointsA(plot);
            if (isColumn) {
                // Columns get a vertical line shifted right by the offset and as tall as the wall.
                // Bars get a line between points 2 and 3 lifted by the offset.
                plot.getPrimaryCategoryAxis().drawAxisLine(axisPts[2].getX() + gapOffset, axisPts[2].getY(),
                        axisPts[2].getX() + gapOffset, axisPts[2].getY() - plot.getWallBottom().getHeight());
            } else {
                plot.getPrimaryCategoryAxis().drawAxisLine(axisPts[2].getX(), axisPts[2].getY() - gapOffset,
                        axisPts[3].getX(), axisPts[3].getY() - gapOffset);
            }
        }
    }

    // Distance of the axis crossing point along the bar length.
    private static int computeGapOffset(boolean isColumn, AxisLayout axis) {
        // The wall length comes from the axis's chart context, not from the plot passed to
        // buildBarPolygons.
        final ChartPlotLayout plotLayout = axis.getChartContext();
        final double crossAt = axis.getCrossAtScaled();
        final double maxScaled = axis.getMaxValueScaled();
        final double minScaled = axis.getMinValueScaled();
        // Measures from min, or from max when plot order is reversed. With min 0, max 100 and
        // crossing at 25, gapVal is 25, or 75 when reversed.
        double gapVal = axis.getAxis().isPlotOrderReversed() ? maxScaled - crossAt : crossAt - minScaled;
        float barLen = plotLayout.getWallBottom().getHeight();
        if (isColumn) {
            barLen = plotLayout.getWallBottom().getWidth();
        }
        // Converts the fraction of the range into wall length: 25/100 of 340 gives 85, and the
        // reversed case gives 255.
        return TypeHelper.castToInt(gapVal / (maxScaled - minScaled) * barLen, 14);
    }

    /**
     * Draws the closed four-edge outline with the top wall's pen: the lifted face 0-3-7-4 for
     * columns, or the base quad for bars. Nothing is drawn unless X rotation is strictly positive.
     */
    private static void addBarSideEdges(ChartPlotLayout plot, PointF[] apex, boolean isColumn) {
        if (plot.getClampedRotationX() > 0) {
            final DrawingPath sidePath = new DrawingPath();
            if (isColumn) {
                sidePath.addLine(apex[0].copy(), apex[3].copy());
                sidePath.addLine(apex[3].copy(), apex[7].copy());
                sidePath.addLine(apex[7].copy(), apex[4].copy());
                sidePath.addLine(apex[4].copy(), apex[0].copy());
            } else {
                sidePath.addLine(apex[0].copy(), apex[1].copy());
                sidePath.addLine(apex[1].copy(), apex[2].copy());
                sidePath.addLine(apex[2].copy(), apex[3].copy());
                sidePath.addLine(apex[3].copy(), apex[0].copy());
            }

            plot.getWallTop().drawPath(sidePath);
        }
    }

    /**
     * Draws each grid line as two segments: from the point stepped off gridPts[0] to the one off
     * gridPts[2], then on to the one off gridPts[4]. All three move by the same offset along the
     * 0-to-1 direction. Major lines are drawn through drawEndArrow and minor ones through
     * drawGridLine.
     */
    private static void drawGridLines(PointF[] gridPts, AxisLayout axis) {
        final int bu = axis.getAxis().getBaseUnitScale();
        final double maxV = axis.getMaxValueScaled();
        final double minV = axis.getMinValueScaled();
        // Logarithmic axes convert their steps with toLogScale, so they are in the same scaled
        // units as min and max.
        double majorStep = axis.getAxis().isLogarithmic() ? axis.toLogScale(axis.getMajorUnit()) : axis.getMajorUnit();
        double minorStep = axis.getAxis().isLogarithmic() ? axis.toLogScale(axis.getMinorUnit()) : axis.getMinorUnit();
        double axisLen = 0.0;
        // Date category axes at position 0 measure length in date units plus one, so both ends
        // count. Other axes use max minus min.
        if (axis.getAxisPosition() == 0 && axis.getAxis().getCategoryAxisType() == 1) {
            axisLen = AxisRenderer.getDateDifference(bu, TypeHelper.castToInt(maxV, 14), TypeHelper.castToInt(minV, 14), false) + 1;
        } else {
            axisLen = maxV - minV;
        }

        // Screen movement per axis unit. With gridPts[0].x 14.75, gridPts[1].x 354.15 and range
        // 100, incX is 3.394, so major steps of 25 place lines at offsets 0, 84.85, 169.7, 254.55
        // and 339.4.
        final double incX = (gridPts[1].getX() - gridPts[0].getX()) / axisLen;
        final double incY = (gridPts[1].getY() - gridPts[0].getY()) / axisLen;
        double currValue;
        // The positive-step check matters on the numeric path: with a zero step, currValue would
        // never grow and the loop would not end.
        if (axis.getAxis().getShowMajorGridLines() && majorStep > 0) {
            if (axis.getAxisPosition() == 0 && axis.getAxis().getCategoryAxisType() == 1) {
                // On the date path the first major line is one step after min. On the numeric path
                // it is min itself.
                currValue = AxisRenderer.addDateUnits(axis.getAxis().getBaseUnitScale(), axis.getMajorUnitScale(),
                        TypeHelper.castToInt(majorStep, 14), TypeHelper.castToInt(minV, 14), false);
            } else {
                currValue = minV;
            }

            // These three points are reused and overwritten on each pass, not reallocated.
            final PointF gLine1 = copyPoint(gridPts[0].copy()).copy();
            final PointF gLine2 = copyPoint(gridPts[2].copy()).copy();
            final PointF gLine3 = copyPoint(gridPts[4].copy()).copy();
            // The loop includes maxV, so a range of 0..100 with step 25 draws five lines.
            while (currValue <= maxV || axis.getAxisPosition() == 0 && axis.getAxis().getCategoryAxisType() == 1 && currValue <= maxV) {
                double offsetValue = 0;
                if (axis.getAxisPosition() == 0 && axis.getAxis().getCategoryAxisType() == 1) {
                    // Date offsets are counted in base units from min, matching the unit used for
                    // axisLen.
                    offsetValue = AxisRenderer.getDateDifference(bu, TypeHelper.castToInt(currValue, 14), TypeHelper.castToInt(minV, 14), false);
                } else {
                    offsetValue = currValue - minV;
                }

                gLine1.setX(gridPts[0].getX() + (float) (incX * offsetValue));
                gLine1.setY(gridPts[0].getY() + (float) (incY * offsetValue));
                gLine2.setX(gridPts[2].getX() + (float) (incX * offsetValue));
                gLine2.setY(gridPts[2].getY() + (float) (incY * offsetValue));
                gLine3.setX(gridPts[4].getX() + (float) (incX * offsetValue));
                gLine3.setY(gridPts[4].getY() + (float) (incY * offsetValue));
                axis.drawEndArrow(gLine1.getX(), gLine1.getY(), gLine2.getX(), gLine2.getY());
                axis.drawEndArrow(gLine2.getX(), gLine2.getY(), gLine3.getX(), gLine3.getY());
                if (axis.getAxisPosition() == 0 && axis.getAxis().getCategoryAxisType() == 1) {
                    currValue = AxisRenderer.addDateUnits(axis.getAxis().getBaseUnitScale(), axis.getMajorUnitScale(),
                            TypeHelper.castToInt(majorStep, 14), TypeHelper.castToInt(currValue, 14), false);
                } else
                    currValue += majorStep;
            }
        }

        // Returns without minor lines when they are hidden or the step is not positive. The
        // negated test also returns for a NaN step.
        if (!axis.getAxis().getShowMinorGridLines() || !(minorStep > 0)) {
            return;
        }
        if (axis.getAxisPosition() == 0 && axis.getAxis().getCategoryAxisType() == 1) {
            currValue = AxisRenderer.addDateUnits(axis.getAxis().getBaseUnitScale(), axis.getMinorUnitScale(),
                    TypeHelper.castToInt(minorStep, 14), TypeHelper.castToInt(minV, 14), false);
        } else {
            // Numeric minor lines start one step past min, so no minor line is drawn at min.
            currValue = minV + minorStep;
        }

        final PointF gLine1 = copyPoint(gridPts[0].copy()).copy();
        final PointF gLine2 = copyPoint(gridPts[2].copy()).copy();
        final PointF gLine3 = copyPoint(gridPts[4].copy()).copy();
        while (currValue <= maxV || axis.getAxisPosition() == 0 && axis.getAxis().getCategoryAxisType() == 1 && currValue <= maxV) {
            double offsetValue = 0;
            if (axis.getAxisPosition() == 0 && axis.getAxis().getCategoryAxisType() == 1) {
                offsetValue = AxisRenderer.getDateDifference(bu, TypeHelper.castToInt(currValue, 14), TypeHelper.castToInt(minV, 14), false);
            } else {
                offsetValue = currValue - minV;
            }

            gLine1.setX(gridPts[0].getX() + (float) (incX * offsetValue));
            gLine1.setY(gridPts[0].getY() + (float) (incY * offsetValue));
            gLine2.setX(gridPts[2].getX() + (float) (incX * offsetValue));
            gLine2.setY(gridPts[2].getY() + (float) (incY * offsetValue));
            gLine3.setX(gridPts[4].getX() + (float) (incX * offsetValue));
            gLine3.setY(gridPts[4].getY() + (float) (incY * offsetValue));
            axis.drawGridLine(gLine1.getX(), gLine1.getY(), gLine2.getX(), gLine2.getY());
            axis.drawGridLine(gLine2.getX(), gLine2.getY(), gLine3.getX(), gLine3.getY());
            if (axis.getAxisPosition() == 0 && axis.getAxis().getCategoryAxisType() == 1) {
                currValue = AxisRenderer.addDateUnits(axis.getAxis().getBaseUnitScale(), axis.getMinorUnitScale(),
                        TypeHelper.castToInt(minorStep, 14), TypeHelper.castToInt(currValue, 14), false);
            } else
                currValue += minorStep;
        }
    }

    /**
     * Returns true only for types 27 and 30. Both layoutBarGeometry and buildBarPolygons return at
     * once for these types.
     */
    private static boolean isPieLikeType(int chartType) {
        switch (chartType) {
            case 27:
            case 30:
                return true;
        }
        return false;
    }

    /**
     * Returns true only for the listed codes. It selects the simpler unitsPerSlot formula that
     * ignores gap depth and the gap offset.
     */
    static boolean isInvertedType(int chartType) {
        switch (chartType) {
            case 6:
            case 10:
            case 14:
            case 18:
            case 25:
            case 50:
                return true;
        }
        return false;
    }

    /**
     * Builds a separate PointF from the x and y of the given point.
     */
    public static PointF copyPoint(PointF point) {
        return new PointF(point.getX(), point.getY());
    }

    /**
     * Has nothing to copy because the class has no fields.
     */
    public void copyFields(BarChartLayout target) {
    }

    /** Creates a copy of this instance. */
    public BarChartLayout copyInstance() {
        // Builds a fresh instance and passes it through copyFields, so any fields added later must
        // be copied there.
        BarChartLayout copy = new BarChartLayout();
        copyFields(copy);
        return copy;
    }

    @Override
    public Object clone() {
        // Returns copyInstance() rather than calling super.clone(), so no
        // CloneNotSupportedException can arise.
        return copyInstance();
    }

    /** Returns true if this instance has identical field values to another. */
    private boolean sameAs(BarChartLayout other) {
        // With no fields to compare, any two instances count as equal.
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        // Checks null first, then identity, then type, before the field comparison in sameAs.
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof BarChartLayout)) {
            return false;
        }
        return sameAs((BarChartLayout) obj);
    }

    @Override
    public Object Clone() {
        // Same result as clone(). The @Override shows that a supertype declares this capitalized
        // method.
        return this.copyInstance();
    }
}
