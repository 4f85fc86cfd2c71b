/*
 * Renders each line series item that has values into the chart style's element tree, then adds
 * extras that span the whole series. Each item takes one of two paths. The first builds four-point
 * quads between adjacent positions while a temporary ClipGroup is pushed. The second splits the
 * item into polylines at break indices and again wherever the point format changes. drawPath
 * reduces the points to key points before it emits polylines or Bezier curves.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.IntKeyMap;
import com.belvovio.signature.internal.pdf.PointBuffer;
import java.util.Iterator;

final class LineSeriesRenderer2 extends LayoutHelper {
    /**
     * The same object as the base series passed to the constructor, cast so the line-specific
     * settings can be read; a base series of another type fails the cast.
     */
    private LineSeriesBase series;

    public LineSeriesRenderer2(ChartSeries3 baseSeries) {
        super(baseSeries);
        this.series = (LineSeriesBase) baseSeries;
    }

    @Override
    protected final void process(ChartItemCanvas canvas, ChartStyle context) throws Exception {
        long[] forwardArray;
        getLayoutHelper().layout(canvas, context);
        Iterator it = this.series.getSeriesItems().iterator();
        while (it.hasNext()) {
            ChartSeries point = (ChartSeries) it.next();
            if (point.hasValues()) {
                long[] values = canvas.getPositions(point);
                if (this.series.hasMarkers()) {
                    AxisRenderer axisRenderer = new AxisRenderer(canvas, point, context, point.getIndex(),
                            (Integer) this.series.getProperties().getProperty(10));
                    // The group is pushed before the segments are drawn and popped after any
                    // curved values are painted, so it brackets this item's segment drawing.
                    context.insertElement(0, new ClipGroup());
                    forwardArray = axisRenderer.forwardArray(values);
                    long[] reverseArray = axisRenderer.reverseArray(forwardArray);
                    float[] computeAngles = AxisRenderer.computeAngles(values);
                    for (int i = 0; i < values.length - 1; i++) {
                        // Each quad joins the reverse and forward positions of point i and point
                        // i+1, so n positions give n-1 quads, each drawn with its own angle from
                        // computeAngles.
                        long[] segment = new long[]{reverseArray[i], forwardArray[i], forwardArray[i + 1],
                                reverseArray[i + 1]};
                        axisRenderer.drawSegment(segment, false, i, computeAngles[i]);
                    }
                    if (this.series.isCurved()) {
                        long origin = axisRenderer.toForward(canvas.getPlotOrigin());
                        paintValues(axisRenderer.forwardArray(values), origin, context, context.currentElement());
                    }
                    context.popElement();
                    long[] forwardArray2 = axisRenderer.forwardArray(values);
                    addElement(LeaderLabel.create(getContext(), point, forwardArray2));
                } else {
                    int[] breaks = canvas.getBreakIndices(point);
                    // Smoothing applies when either the series property or the item asks for it.
                    boolean smooth = ((Boolean) this.series.getProperties().getProperty(25)).booleanValue()
                            || point.getSmooth();
                    Iterator it2 = SeriesPathHelper.splitSegments(values, breaks).iterator();
                    while (it2.hasNext()) {
                        drawPath((long[]) it2.next(), false, context, point, false, smooth);
                    }
                    if (this.series.isFilled()) {
                        for (int i2 = 0; i2 < point.getPointCount(); i2++) {
                            DataPoint firstValue = point.getFirstValueData().getDataPoint(i2);
                            DataPoint secondValue = point.getSecondValueData().getDataPoint(i2);
                            // A point gets no marker when either value is missing, or when a
                            // non-positive value sits on a logarithmic axis; for example, a second
                            // value of 0 on a log axis hides the point.
                            boolean hidden = (firstValue == null || secondValue == null
                                    || (this.series.getFirstValue().isLogScale() && firstValue.getNumericValue() <= 0.0f)
                                    || (this.series.getSecondValue().isLogScale()
                                            && secondValue.getNumericValue() <= 0.0f));
                            if (!hidden && secondValue.isVisible()) {
                                ShapeUtils.drawMarker(values[i2], point.getPointFormats().getAt(i2).getMarker(),
                                        point.getIndex(), context);
                            }
                        }
                    }
                    addElement(LeaderLabel.create(getContext(), point, values));
                }
            }
        }
        if (this.series.isCurved()) {
            drawCurvedExtras(canvas, context);
        }
        if (((Boolean) this.series.getProperties().getProperty(7)).booleanValue()) {
            drawOptionalExtras(canvas, context);
        }
        // Border candles are drawn only when a visible border style exists, markers are off and
        // there are at least two items. Each point of the first item is joined to the same index
        // in the last item, and indices where any of the four values is missing are skipped.
        if (!(this.series.getBorderStyle() == null || !this.series.getBorderStyle().isVisible() || this.series.hasMarkers()
                || this.series.getSeriesItems().size() <= 1)) {
            ChartSeries point2 = (ChartSeries) this.series.getSeriesItems().get(0);
            ChartSeries point3 = (ChartSeries) this.series.getSeriesItems().get(this.series.getSeriesItems().size() - 1);
            float lineWidth = canvas.scaleLength(1, this.series.getBorderStyle().getLineWidth(), 0);
            for (int i3 = 0; i3 < point2.getPointCount(); i3++) {
                DataPoint firstStart = point2.getFirstValueData().getDataPoint(i3);
                DataPoint secondStart = point2.getSecondValueData().getDataPoint(i3);
                DataPoint firstEnd = point3.getFirstValueData().getDataPoint(i3);
                DataPoint secondEnd = point3.getSecondValueData().getDataPoint(i3);
                if (!(firstStart == null || secondStart == null || firstEnd == null || secondEnd == null)) {
                    CandlestickRenderer.drawCandle(canvas.mapPoint(firstStart.getNumericValue(), secondStart.getNumericValue()),
                            canvas.mapPoint(firstEnd.getNumericValue(), secondEnd.getNumericValue()), lineWidth,
                            this.series.getBorderStyle(), context);
                }
            }
        }
        TrendlineBuilder.addTrendlines(this.series, canvas, context);
    }

    @Override
    protected final SlotFrame createPaintOp(int index, PointFormat code, ItemGroupLayout settings, ChartStyle context)
            throws Exception {
        // Marker mode uses the marker paint op; otherwise it uses a line paint op whose fill flag
        // follows isFilled.
        return this.series.hasMarkers() ? ShapeUtils.createMarkerPaintOp(index, code, settings.getFrame(), context)
                : ShapeUtils.createLinePaintOp(true, this.series.isFilled(), index, code, settings.getFrame(), context);
    }

    /**
     * Draws one run of positions into a new ClipGroup, which is added to the current element; a
     * run of fewer than two points draws nothing. forceFlat emits the whole run as one figure
     * using the item's overall format, while the other branch splits the output by point format.
     */
    static void drawPath(long[] points, boolean closeFigure, ChartStyle context, ChartSeries point, boolean forceFlat,
            boolean smooth) throws Exception {
        if (points.length > 1) {
            ClipGroup group;
            if (forceFlat) {
                long[] keyArray = toLongArray(buildKeyPoints(points, point, 12700.0f));
                group = new ClipGroup();
                EmfPlusPathData pathData = new EmfPlusPathData();
                pathData.addFigure(!smooth && !point.getSmooth()
                        ? EmfPlusFigure.fromPolyline(keyArray, closeFigure, false)
                        : EmfPlusFigure.fromBezier(ShapeUtils.toBezierPoints(keyArray, false)));
                SeriesPathHelper.addPath(pathData, group, point.getFormat(), context.getTextMetrics().getFillStyle(),
                        point.getIndex());
            } else {
                group = new ClipGroup();
                IntKeyMap keyPoints = buildKeyPoints(points, point, 12700.0f);
                if (!smooth && !point.getSmooth()) {
                    // split the line where the point format changes
                    PointFormat point3 = point.getPointFormats().getAt(0);
                    // The buffer opens with the first key point. On a format change the buffer is
                    // drawn, and the new run restarts from the previous point so the two runs
                    // touch. With formats A, A, B, B at keys 0 to 3, the first run ends at key 1
                    // and the second covers keys 1 to 3.
                    long longValue = (Long) keyPoints.getValueAt(0);
                    PointBuffer buffer = new PointBuffer();
                    buffer.add(longValue);
                    for (int i = 0; i < keyPoints.getCount(); i++) {
                        int key = keyPoints.getKeyAt(i);
                        long longValue2 = (Long) keyPoints.getValueAt(i);
                        if (point3.getIndex() != point.getPointFormats().getAt(key).getIndex()
                                && buffer.getCount() > 0) {
                            drawPoints(group, point, point3, context, buffer);
                            buffer.clear();
                            buffer.add(longValue);
                            point3 = point.getPointFormats().getAt(key);
                        }
                        buffer.add(longValue2);
                        longValue = longValue2;
                    }
                    if (buffer.getCount() > 0) {
                        drawPoints(group, point, point3, context, buffer);
                    }
                } else {
                    // The Bezier points are cut into separate curves so each curve can carry its
                    // own format.
                    long[] longArray = ShapeUtils.toBezierPoints(toLongArray(keyPoints), false);
                    int segment = 0;
                    // each Bezier segment takes four points, sharing its first with the previous one
                    for (int i = 0; i < longArray.length - 3; i += 3) {
                        EmfPlusPathData pathData = new EmfPlusPathData();
                        // The counter is raised before it is used, so curve n, counting from 1,
                        // takes the format of the key at map index n.
                        segment++;
                        pathData.addFigure(EmfPlusFigure.fromBezier(new long[]{longArray[i], longArray[i + 1],
                                longArray[i + 2], longArray[i + 3]}));
                        SeriesPathHelper.addPath(pathData, group,
                                point.getPointFormats().getAt(keyPoints.getKeyAt(segment)),
                                context.getTextMetrics().getLineStyle(), point.getIndex());
                    }
                }
            }
            context.currentElement().addChild(group);
        }
    }

    // keeps the end points, points where the format changes and points far enough from the last kept one
    private static IntKeyMap buildKeyPoints(long[] points, ChartSeries point, float minDelta) {
        IntKeyMap keyPoints = new IntKeyMap();
        PointFormat point2 = point.getPointFormats().getAt(0);
        // last tracks the most recently kept position, and distance is always measured from it,
        // not from the previous point.
        long last = points[0];
        keyPoints.set(0, points[0]);
        // Both ends are stored before the loop, so a run of two points keeps both even when they
        // lie close together.
        keyPoints.set(points.length - 1, points[points.length - 1]);
        for (int i = 0; i < points.length; i++) {
            float distance = Adapters.distance(last, points[i]);
            PointFormat point3 = point.getPointFormats().getAt(i);
            // With minimum distance d and a single format, positions at 0, 0.4d, 0.8d, 1.2d and
            // 1.5d along a line keep indices 0, 3 and 4. Index 3 is more than d from index 0, and
            // index 4 is kept only because it is the end point.
            if (point3.getIndex() != point2.getIndex() || distance > minDelta) {
                keyPoints.set(i, points[i]);
                last = points[i];
                point2 = point3;
            }
        }
        return keyPoints;
    }

    private static long[] toLongArray(IntKeyMap map) {
        // Values are copied in the map's index order, without their keys.
        long[] jArr = new long[map.getCount()];
        for (int i = 0; i < map.getCount(); i++) {
            jArr[i] = (Long) map.getValueAt(i);
        }
        return jArr;
    }

    private static void drawPoints(ClipGroup group, ChartSeries point, PointFormat dataPoint, ChartStyle context,
            PointBuffer pointBuffer) throws Exception {
        EmfPlusPathData pathData = EmfPlusPathData.fromPoints(pointBuffer, true, false);
        SeriesPathHelper.addPath(pathData, group, dataPoint, context.getTextMetrics().getLineStyle(), point.getIndex());
        // The join style is set only when addPath left a stroke on the path data.
        if (pathData.getStroke() != null) {
            pathData.getStroke().setJoinStyle(1);
        }
    }
}
