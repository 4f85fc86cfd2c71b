/*
 * Routes and draws a connector polyline. connectPoints, or its wrapper connect, picks the nearest
 * pair of an end point and a start point lying outside a bounds polygon. It then stores two or
 * three vertices in points. onPending later shifts those vertices by the node's absolute position,
 * chains them into line segments and hands them to emitPath. emitPath strokes them using a line
 * color chosen by the chart style. connectPoints must run before onPending has anything to draw.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.MathUtils;

class ShapePathBuilder2 extends ShapeNode {
    /**
     * Reported through isPathClosed. It starts false and changes only through setClosed; routing
     * never touches it.
     */
    private boolean closed;
    /**
     * Supplies the chart series that emitPath uses for colors and the label layout.
     */
    private final CategoryText shapeContext;
    /**
     * Vertices in local coordinates. They are written by connectPoints, read by onPending and
     * cleared at the start of every route, so routes never accumulate.
     */
    private final GenericList<PointF> points;

    @Override
    public boolean isPathClosed() {
        return isClosed();
    }

    public final boolean isClosed() {
        return this.closed;
    }

    public final void setClosed(boolean value) {
        this.closed = value;
    }

    @Override
    public int layer() {
        return 4;
    }

    public ShapePathBuilder2(CategoryText shapeContext) {
        this.shapeContext = shapeContext;
        this.points = new GenericList<PointF>();
    }

    /**
     * Calls connectPoints with allowStraightConnection false and returns only its success flag.
     * The chosen points end up in locals.
     */
    public final boolean connect(FloatRectangle bounds, PointF[] startPoints, PointF[] endPoints) {
        PointF startPoint = new PointF();
        PointF endPoint = new PointF();
        PointF[] box_startPoint = { startPoint };
        PointF[] box_endPoint = { endPoint };
        boolean result = connectPoints(bounds.copy(), startPoints, endPoints, false, box_startPoint, box_endPoint);
        box_startPoint[0].copyTo(startPoint);
        box_endPoint[0].copyTo(endPoint);
        return result;
    }

    // Picks the closest start/end pair, then routes the connector towards the bounds.
    public final boolean connectPoints(FloatRectangle bounds, PointF[] startPoints, PointF[] endPoints, boolean allowStraightConnection, PointF[] startPoint, PointF[] endPoint) {
        // Resets the outputs: points is cleared and both out slots become PointF.EMPTY, which the
        // check below treats as "nothing chosen".
        this.points.clear();
        PointF.EMPTY.copyTo(startPoint[0]);
        PointF.EMPTY.copyTo(endPoint[0]);
        // Starting at Double.MAX_VALUE lets the first measured pair always win.
        double distance = 1.7976931348623157E+308d;
        TransformablePolygon transformablePolygon = new TransformablePolygon(bounds.copy());
        for (PointF point : startPoints) {
            // Start points inside the polygon are skipped, and each remaining start is measured
            // against every end point.
            if (!transformablePolygon.contains(point.copy())) {
                for (PointF candidate : endPoints) {
                    float dx = candidate.getX() - point.getX();
                    float dy = candidate.getY() - point.getY();
                    double temp_distance = MathUtils.sqrt(dx * dx + dy * dy);
                    // The strict > keeps the earlier pair on ties. Example: from start (0,0), the
                    // ends (3,4) and (6,8) give distances 5 and 10. The 5 replaces MAX and the 10
                    // fails, so (3,4) is chosen.
                    if (distance > temp_distance) {
                        distance = temp_distance;
                        candidate.copyTo(endPoint[0]);
                        point.copyTo(startPoint[0]);
                    }
                }
            }
        }
        // This check returns false with points still empty when the arrays are empty or every
        // start lies inside the polygon. It does the same when a chosen point equals PointF.EMPTY.
        if (!PointF.areNotEqual(endPoint[0], PointF.EMPTY) || !PointF.areNotEqual(startPoint[0], PointF.EMPTY)) {
            return false;
        }
        // The start point is always the first vertex.
        this.points.addItem(startPoint[0].copy());
        // This margin widens the x band in intersectAtCenter and sets the sideways step used when
        // no edge point is found.
        float offsetSpacing = 4.0f;
        boolean createFinalConnection;
        PointF finalPoint = new PointF();
        // Straight mode keeps the start's x on the top or bottom edge; otherwise the edge point
        // sits at the bounds' horizontal center.
        if (allowStraightConnection) {
            PointF[] box_finalPoint = { finalPoint };
            createFinalConnection = intersectVertically(startPoint[0].copy(), transformablePolygon.getBounds().copy(), box_finalPoint);
            box_finalPoint[0].copyTo(finalPoint);
        } else {
            PointF[] box_finalPoint2 = { finalPoint };
            createFinalConnection = intersectAtCenter(startPoint[0].copy(), transformablePolygon.getBounds().copy(), offsetSpacing, box_finalPoint2);
            box_finalPoint2[0].copyTo(finalPoint);
        }
        // When an edge point is found, it replaces the nearest end, giving a two-vertex route.
        if (createFinalConnection) {
            finalPoint.copyTo(endPoint[0]);
            this.points.addItem(endPoint[0].copy());
        } else if (MathUtils.abs(transformablePolygon.getCenter().getX() - endPoint[0].getX()) > offsetSpacing) {
            if (transformablePolygon.getCenter().getX() - endPoint[0].getX() > 0.0f) {
                offsetSpacing *= -1.0f;
            }
            PointF previousEnd = endPoint[0].copy();
            // The out value becomes the step point, while the true end is still appended last.
            endPoint[0] = new PointF(endPoint[0].getX() + offsetSpacing, endPoint[0].getY());
            this.points.addItem(endPoint[0].copy());
            this.points.addItem(previousEnd.copy());
        } else {
            // The end is within 4 units of the center x, so the route runs straight from start to
            // the nearest end.
            this.points.addItem(endPoint[0].copy());
        }
        return true;
    }

    @Override
    protected void onPending() {
        DrawingPath path = new DrawingPath();
        if (this.points.size() > 1) {
            PointF staPoint = GeometryUtils2.offsetPoint(this.points.get_Item(0).copy(), absoluteX(), absoluteY()).copy();
            for (int i = 1; i < this.points.size(); i++) {
                PointF endPoint = GeometryUtils2.offsetPoint(this.points.get_Item(i).copy(), absoluteX(), absoluteY()).copy();
                path.appendLine(staPoint.copy(), endPoint.copy());
                // Each segment's end becomes the next segment's start, so the segments chain
                // without gaps.
                endPoint.copyTo(staPoint);
            }
        }
        emitPath(path);
    }

    /**
     * This succeeds only when x lies in [left, right], inclusive. y then snaps to the top edge
     * when it is less than top, otherwise to the bottom edge, even for points already between the
     * two edges.
     */
    private static boolean intersectVertically(PointF connectionPoint, FloatRectangle bounds, PointF[] intersectionPoint) {
        boolean result = false;
        PointF.EMPTY.copyTo(intersectionPoint[0]);
        if (connectionPoint.getX() >= bounds.getLeft() && connectionPoint.getX() <= bounds.getRight()) {
            result = true;
            if (connectionPoint.getY() < bounds.getTop()) {
                intersectionPoint[0] = new PointF(connectionPoint.getX(), bounds.getTop());
            } else {
                intersectionPoint[0] = new PointF(connectionPoint.getX(), bounds.getBottom());
            }
        }
        return result;
    }

    /**
     * Like intersectVertically, but the x band is widened by offset on each side and the returned
     * x is the center. Example: x 10 and width 40 with offset 4 give the band [6, 54] and
     * positionX 10 + 20 = 30.
     */
    private static boolean intersectAtCenter(PointF connectionPoint, FloatRectangle bounds, float offset, PointF[] intersectionPoint) {
        boolean result = false;
        PointF.EMPTY.copyTo(intersectionPoint[0]);
        float left = bounds.getLeft() - offset;
        float right = bounds.getRight() + offset;
        if (connectionPoint.getX() >= left && connectionPoint.getX() <= right) {
            result = true;
            float positionX = bounds.getX() + (bounds.getWidth() / 2.0f);
            if (connectionPoint.getY() < bounds.getTop()) {
                intersectionPoint[0] = new PointF(positionX, bounds.getTop());
            } else {
                intersectionPoint[0] = new PointF(positionX, bounds.getBottom());
            }
        }
        return result;
    }

    private void emitPath(DrawingPath path) {
        // The casts to SeriesDataLabels and LabelsLayout throw ClassCastException if the labels or
        // layout are of another type.
        ChartSeries series = this.shapeContext.getChartSeries();
        LabelsLayout labelsLayout = (LabelsLayout) ((SeriesDataLabels) series.getSeriesModel().getLabels()).getDefaultLabel().getLayout();
        // Styles whose value plus one exceeds 40 use line color variant 1, and all others use
        // variant 0. Style 40 gives 41, so variant 1; style 39 gives 40, so variant 0.
        if ((series.getChart().getChartStyle().getStyle() + 1 > 40 ? (byte) 1 : 0) != 0) {
            ShapeRenderer2.strokePathWithBrush(series.getChart().getChartStyle().getLineColor((byte) 1).copyOf().copyOf(), ArgbColor.EMPTY.copyOf(), series.getChart(), path, labelsLayout, null);
        } else {
            ShapeRenderer2.strokePathWithBrush(series.getChart().getChartStyle().getLineColor((byte) 0).copyOf().copyOf(), ArgbColor.EMPTY.copyOf(), series.getChart(), path, labelsLayout, null);
        }
    }
}
