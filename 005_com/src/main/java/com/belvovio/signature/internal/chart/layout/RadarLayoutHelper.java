/*
 * Turns a radar series into screen points and label anchors. buildPoints walks the categories
 * clockwise from the top of the bounds and scales each value onto the radius between the axis
 * minimum and maximum. It records each point on the series point's labels and returns one
 * PriorityEntry per present value. placeLabels later hands those entries to
 * BarSeriesLayout3.positionValueLabel. The helper has no fields, so copy, clone and equals treat
 * every instance alike.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.chart.layout.impl.drawing.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.layout.impl.runtime.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.impl.runtime.Operators;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;

class RadarLayoutHelper extends ArrayEnumeratorBase {
    public RadarLayoutHelper() {
    }

    static GenericList<PriorityEntry> buildPoints(ChartSeries5 series, IntRectangle chartBounds, int pointCount, ChartContext context) {
        int[] supportedTypes = new int[] { 70, 71, 72 };

        AxisLayout valueAxis;
        AxisLayout labelAxis;

        // A series plotted on the secondary axis reads the secondary value and category axes; all
        // others use the primary pair.
        if (!series.getSeriesModel().getPlotOnSecondAxis()) {
            valueAxis = context.getPrimaryValueAxis();
            labelAxis = context.getPrimaryCategoryAxis();
        } else {
            valueAxis = context.getSecondaryValueAxis();
            labelAxis = context.getSecondaryCategoryAxis();
        }

        GenericList<PriorityEntry> labels = new GenericList<PriorityEntry>();

        double navelX = chartBounds.getX() + chartBounds.getWidth() / 2.0;
        double navelY = chartBounds.getY() + chartBounds.getHeight() / 2.0;
        // The radius is half the bounds width, so the bounds height only moves the centre and
        // never the scale.
        double radiusSegmentLength = chartBounds.getWidth() / 2;
        double angleStep = 2 * Math.PI / pointCount;
        int seriesIndex = series.getIndex();
        GenericList<PointF> points = new GenericList<PointF>();
        GenericList<PointF> memberPoints = new GenericList<PointF>();
        GenericList seriesPoints = series.getPoints();
        double angle = 1 * Math.PI / 2;

        for (int pointIndex = 0; pointIndex < pointCount; pointIndex++) {
            SeriesPoint item = (SeriesPoint) seriesPoints.get_Item(pointIndex);
            if (item != null) {
                // Distance from the centre is radius times abs(y - min) / (max - min). Example:
                // radius 100, min 0, max 50 and y 25 give 50, so the first point at the top lands
                // at (centreX, centreY - 50).
                double value = radiusSegmentLength
                        * MathUtils.abs((item.getYValue() - valueAxis.getMinValue()))
                        / (valueAxis.getMaxValue() - valueAxis.getMinValue());

                double px = navelX + value * MathUtils.cos(angle);
                double py = navelY - value * MathUtils.sin(angle);

                PointF point = new PointF((float)px, (float)py);
                points.addItem(point.copy());
                memberPoints.addItem(point.copy());

                item.getPointLabels().addPoint(new PointF((float)px, (float)py));

                // The label anchor lies on the same ray at 1.2 times the point's distance, just
                // outside the point.
                px = navelX + value * 1.2 * MathUtils.cos(angle);
                py = navelY - value * 1.2 * MathUtils.sin(angle);
                PointF pos = new PointF((float)px, (float)py);

                labels.addItem(new PriorityEntry(seriesIndex, pointIndex, pos,
                        labelAxis,
                        Operators.roundTo(radiusSegmentLength, 14)));
            } else {
                // A missing value leaves a null gap in the outline list, collapses to the centre
                // in the polygon list and gets no label entry.
                points.addItem(null);
                memberPoints.addItem(new PointF((float)navelX, (float)navelY));
            }

            // close the outline back to the first point
            if (pointIndex == pointCount - 1) {
                // The outline list gets the first point again at the top angle. It therefore ends
                // with pointCount + 1 entries, while memberPoints keeps pointCount.
                item = (SeriesPoint) seriesPoints.get_Item(0);

                if (item != null) {
                    double value = radiusSegmentLength
                            * MathUtils.abs((item.getYValue() - valueAxis.getMinValue()))
                            / (valueAxis.getMaxValue() - valueAxis.getMinValue());

                    double px = navelX + value * MathUtils.cos(1 * Math.PI / 2);
                    double py = navelY - value * MathUtils.sin(1 * Math.PI / 2);
                    points.addItem(new PointF((float) px, (float)py).copy());
                } else {
                    points.addItem(null);
                }
            }

            angle -= angleStep;
        }

        // Type 72 series draw a polygon from memberPoints through applyPoints. Others pass the
        // closed outline to applySmoothing when it holds more than one entry.
        if (series.getSeriesModel().getType() != 72) {
            if (points.size() > 1) {
                BarSeriesLayout3.applySmoothing(series, points, chartBounds.copy());
            }
        } else {
            applyPoints(memberPoints, series);
        }

        return labels;
    }

    static void placeLabels(GenericList<PriorityEntry> entries, ChartContext context) {
        for (int i = 0; i < entries.size(); i++) {
            PriorityEntry entry = entries.get_Item(i);
            int idx = entry.getIndex();
            int count = entry.getCount();
            PointF position = entry.getPosition().copy();
            // An entry whose axis is the primary category axis keeps it; any other axis resolves
            // to the secondary category axis.
            AxisLayout labelsAxis = entry.getAxis() == context.getPrimaryCategoryAxis() ? context
                    .getPrimaryCategoryAxis() : context.getSecondaryCategoryAxis();

            int priority = entry.getPriority();
            BarSeriesLayout3.positionValueLabel(idx, count, position.copy(), priority, context, labelsAxis, 0);
        }
    }

    private static void applyPoints(GenericList<PointF> points, ChartSeries5 series) {
        // Builds a PointF array of the list's size and copies each point into its existing
        // element. The array becomes one polygon path that serves both the series label and the
        // point labels.
        PointF[] pointArray = (PointF[])SystemArray.unwrap(
                SystemArray.newArray(Operators.arrayTypeOf(PointF.class), points.size()));

        for (int i = 0; i < points.size(); i++) {
            points.get_Item(i).copy().copyTo(pointArray[i]);
        }

        DrawingPath ptsLine = new DrawingPath();
        ptsLine.appendPolygon(pointArray);

        series.drawSeriesLabel(ptsLine);
        series.drawPointLabel(ptsLine);
    }

    public void copyTo(RadarLayoutHelper target) {
    }

    public RadarLayoutHelper copy() {
        RadarLayoutHelper clone = new RadarLayoutHelper();
        copyTo(clone);
        return clone;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    /**
     * No fields are compared, so any two helpers are equal.
     */
    private boolean isEqualTo(RadarLayoutHelper other) {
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
        if (!(obj instanceof RadarLayoutHelper)) {
            return false;
        }
        return this.isEqualTo((RadarLayoutHelper) obj);
    }

    @Override
    public Object Clone() {
        Object BuiltInClone = this.copy();
        return BuiltInClone;
    }
}
