/*
 * Draws series as filled regions on a canvas from packed point longs, choosing the method by
 * property 12 of the shape. For values 1 and 2 the series are stacked: each row of points is
 * paired with the row before it, starting from a baseline row built from the first series'
 * categories, and the current row overwrites the previous row after each series. Any other value
 * draws each series that has values against the baseline alone, adding extra points where its line
 * crosses the baseline. Leader labels are added for each drawn series, then rerouting elements,
 * layout preparation and trendlines follow in that order.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.LongList;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.Page;
import java.util.ArrayList;
import java.util.Iterator;

final class ConnectorRouter extends FrameRenderer {
    /**
     * This is the same object as the series given to the constructor, kept as a ConnectorShape so
     * its properties can be read.
     */
    private ConnectorShape shape;


    public ConnectorRouter(ChartSeries3 series) {
        super(series);
        // The series must be a ConnectorShape, or this cast throws ClassCastException.
        this.shape = (ConnectorShape) series;
    }

    @Override
    protected final void process(GraphicsCanvas canvas, ChartStyle style) throws Exception {
        // Property 12 must hold an Integer, because unboxing a null throws NullPointerException.
        switch ((Integer) this.shape.getProperties().getProperty(12)) {
            case 1:
            case 2: {
                ChartSeries firstSeries = (ChartSeries) this.shape.getPoints().get(0);
                // Only the y part of this baseline point is used below.
                long baseline = canvas.closeFigure();
                LongList baseList = new LongList();

                // The baseline row takes x from the canvas mapping of each category of the first
                // series and y from the baseline, so the lowest series stacks on it; null
                // categories are skipped and shorten the row.
                for (int i = 0; i < firstSeries.getPointCount(); ++i) {
                    DataPoint point;
                    if ((point = firstSeries.getCategoryData().getDataPoint(i)) != null) {
                        long position = canvas.addMoveTo(point.getFloatValue(), 0.0F);
                        baseList.add(Metrics.packFloat(Float.intBitsToFloat((int) position), Metrics.unpackFloat(baseline)));
                    }
                }

                // Rows are matched by position i, not by category, and previous must be at least
                // as long as every later row, or the label loop and arraycopy go out of bounds.
                long[] previous = baseList.toArray();
                Iterator iterator = this.shape.getPoints().iterator();

                while (iterator.hasNext()) {
                    ChartSeries series = (ChartSeries) iterator.next();
                    LongList valueList = new LongList();

                    for (int i = 0; i < series.getPointCount(); ++i) {
                        DataPoint category = series.getCategoryData().getDataPoint(i);
                        DataPoint value = series.getValueData().getDataPoint(i);
                        // Points missing a category or a value are dropped, which shifts the
                        // positions that pair with previous.
                        if (category != null && value != null) {
                            valueList.add(canvas.addMoveTo(category.getFloatValue(), value.getFloatValue()));
                        }
                    }

                    long[] current = valueList.toArray();
                    long[] labelPoints = new long[current.length];

                    // labels sit halfway between this series and the one stacked below it
                    for (int i = 0; i < current.length; ++i) {
                        // With a current y of 40 and a previous y of 10, the label y is (40 + 10)
                        // / 2 = 25.
                        labelPoints[i] = Metrics.packFloat(Float.intBitsToFloat((int) current[i]),
                                (Metrics.unpackFloat(current[i]) + Metrics.unpackFloat(previous[i])) / 2.0F);
                    }

                    // With markers, buildSegments makes a clip group of quads between the two rows
                    // and adds the labels itself; otherwise routeConnector fills the closed
                    // outline of both rows and the labels are added here.
                    if (this.shape.hasMarkers()) {
                        ClipGroup group = this.buildSegments(canvas, current, previous, 0, style, series);
                        // A group whose first y is smaller than the previous row's first y is
                        // appended after existing elements; otherwise it is placed at index 0.
                        if (current.length > 0 && Metrics.unpackFloat(current[0]) < Metrics.unpackFloat(previous[0])) {
                            style.currentElement().appendElement(group);
                        } else {
                            style.currentElement().insertElement(0, group);
                        }
                    } else {
                        Page area = routeConnector(current, previous, canvas, style, series);
                        style.currentElement().appendElement(area);
                        this.addElement(LeaderLabel.create(this.getContext(), series, labelPoints, current));
                    }

                    // Only current.length entries are copied, so a longer tail of previous keeps
                    // its older values.
                    System.arraycopy(current, 0, previous, 0, current.length);
                }

                break;
            }
            default: {
                Iterator iterator = this.shape.getPoints().iterator();

                while (iterator.hasNext()) {
                    ChartSeries series;
                    // Series without values are skipped entirely, labels included.
                    if ((series = (ChartSeries) iterator.next()).hasValues()) {
                        long[] handles = canvas.getPathHandles(series);
                        if (this.shape.hasMarkers()) {
                            int index = series.getIndex();
                            long baseline = canvas.closeFigure();
                            // Each gap between points can add at most one crossing, so n points
                            // need at most 2n - 1 slots and zero points need none; for example 4
                            // points give 7.
                            int capacity = handles.length == 0 ? 0 : (handles.length << 1) - 1;
                            LongList upper = new LongList(capacity);
                            LongList lower = new LongList(capacity);

                            for (int i = 0; i < handles.length; ++i) {
                                long point = handles[i];
                                long upperPoint;
                                // In y values, upper pulls points above the baseline down to it
                                // and lower pulls points below it up to it; a point exactly on the
                                // baseline goes unchanged into both.
                                if (Metrics.unpackFloat(point) > Metrics.unpackFloat(baseline)) {
                                    upperPoint = Metrics.packFloat(Float.intBitsToFloat((int) point), Metrics.unpackFloat(baseline));
                                } else {
                                    upperPoint = point;
                                }

                                long lowerPoint;
                                if (Metrics.unpackFloat(point) < Metrics.unpackFloat(baseline)) {
                                    lowerPoint = Metrics.packFloat(Float.intBitsToFloat((int) point), Metrics.unpackFloat(baseline));
                                } else {
                                    lowerPoint = point;
                                }

                                upper.add(upperPoint);
                                lower.add(lowerPoint);
                                if (i < handles.length - 1) {
                                    long next = handles[i + 1];
                                    // the segment crosses the baseline: add the crossing point to both outlines
                                    if ((Metrics.unpackFloat(point) > Metrics.unpackFloat(baseline)
                                            && Metrics.unpackFloat(next) < Metrics.unpackFloat(baseline))
                                            || (Metrics.unpackFloat(point) < Metrics.unpackFloat(baseline)
                                            && Metrics.unpackFloat(next) > Metrics.unpackFloat(baseline))) {
                                        // cross is x1*y2 - y1*x2 of the two points, and solving
                                        // their line for y equal to the baseline gives crossingX.
                                        // From (0,10) to (10,-10) with baseline 0: cross = 0*(-10)
                                        // - 10*10 = -100, and crossingX = -100 / -(10 - (-10)) =
                                        // 5.
                                        float cross = Float.intBitsToFloat((int) point) * Metrics.unpackFloat(next)
                                                - Metrics.unpackFloat(point) * Float.intBitsToFloat((int) next);
                                        float crossingX = (cross - Metrics.unpackFloat(baseline)
                                                * (Float.intBitsToFloat((int) point) - Float.intBitsToFloat((int) next)))
                                                / -(Metrics.unpackFloat(point) - Metrics.unpackFloat(next));
                                        long crossing = Metrics.packFloat(crossingX, Metrics.unpackFloat(baseline));
                                        upper.add(crossing);
                                        lower.add(crossing);
                                    }
                                }
                            }

                            // index is the series index passed on to the AxisRenderer.
                            ClipGroup group = this.buildSegments(canvas, upper.toArray(), lower.toArray(), index, style, series);
                            style.currentElement().insertElement(0, group);
                            // continue skips the plain fill and label code below, since
                            // buildSegments has already added this series' labels.
                            continue;
                        }

                        int[] types = canvas.getPathTypes(series);
                        // LayoutHelper.buildSegments turns the handles and their path types into a
                        // list of point runs, and each run is filled down to the baseline on its
                        // own.
                        ArrayList segments = LayoutHelper.buildSegments(handles, types);
                        Iterator segmentIterator = segments.iterator();

                        while (segmentIterator.hasNext()) {
                            Page area = routeConnector((long[]) segmentIterator.next(), null, canvas, style, series);
                            style.currentElement().appendElement(area);
                        }

                        long[] labelPoints = midpoints(canvas, handles);
                        this.addElement(LeaderLabel.create(this.getContext(), series, labelPoints, handles));
                    }
                }

                break;
            }
        }

        // Property 5 on the shape decides this step, after every series has been drawn.
        if (this.shape.isRerouting()) {
            this.addElements(canvas, style);
        }

        // Layout preparation and trendlines run only after all series and rerouting elements are
        // in place.
        this.getLayoutHelper().prepare(canvas, style);
        TrendlineBuilder.addTrendlines(this.shape, canvas, style);
    }


    /**
     * The AxisRenderer maps both rows forward and back, and each pair of neighbouring points
     * yields a lower quad, an upper quad, one side face and a join face. upper and lower must have
     * the same length, since the lower arrays are indexed by upper's positions.
     */
    private ClipGroup buildSegments(GraphicsCanvas canvas, long[] upper, long[] lower, int index, ChartStyle style, ChartSeries series) throws Exception {
        AxisRenderer renderer = new AxisRenderer(canvas, series, style, index, (Integer) this.shape.getProperties().getProperty(10));
        long[] upperForward = renderer.forwardArray(upper);
        long[] upperReverse = renderer.reverseArray(upperForward);
        long[] lowerForward = renderer.forwardArray(lower);
        long[] lowerReverse = renderer.reverseArray(lowerForward);
        // An empty row gets an empty angle array, and the loop below then runs zero times.
        float[] upperAngles = upper.length == 0 ? new float[0] : AxisRenderer.computeAngles(upper);
        float[] lowerAngles = lower.length == 0 ? new float[0] : AxisRenderer.computeAngles(lowerForward);
        ClipGroup group = new ClipGroup();

        // A row of n points gives n - 1 steps of four paths each, so fewer than two points add no
        // paths.
        for (int i = 0; i < upper.length - 1; ++i) {
            BoundsQuad upperQuad = new BoundsQuad(upperReverse[i], upperForward[i], upperForward[i + 1], upperReverse[i + 1]);
            BoundsQuad lowerQuad = new BoundsQuad(lowerReverse[i], lowerForward[i], lowerForward[i + 1], lowerReverse[i + 1]);
            long[] leftFace = new long[]{upperQuad.getTop(), upperQuad.getLeft(), lowerQuad.getLeft(), lowerQuad.getTop()};
            long[] rightFace = new long[]{upperQuad.getRight(), upperQuad.getBottom(), lowerQuad.getBottom(), lowerQuad.getRight()};
            long[] joinFace = new long[]{upperQuad.getRight(), upperQuad.getTop(), lowerQuad.getTop(), lowerQuad.getRight()};
            group.add(renderer.buildPath(lowerQuad.toArray(), true, series.getIndex(), lowerAngles[i]));
            group.add(renderer.buildPath(upperQuad.toArray(), true, series.getIndex(), upperAngles[i]));
            // The side face is chosen by the x values of the lower quad's left and top corners:
            // the left face when left x is smaller, the right face otherwise.
            group.add(renderer.buildPath(
                    Float.intBitsToFloat((int) lowerQuad.getLeft()) < Float.intBitsToFloat((int) lowerQuad.getTop())
                            ? leftFace : rightFace,
                    false, series.getIndex(), 25.0F));
            // The faces get the fixed values 25 and 100 where the quads pass their computed
            // angles.
            group.add(renderer.buildPath(joinFace, false, series.getIndex(), 100.0F));
        }

        if (this.shape.isRerouting()) {
            this.paintValues(upperForward, renderer.toForward(canvas.closeFigure()), style, group);
        }

        long[] labelPoints = midpoints(canvas, upperForward);
        this.addElement(LeaderLabel.create(this.getContext(), series, labelPoints, upperForward));
        return group;
    }

    /**
     * Keeps each x and places y halfway between the baseline and the point, so y 30 over a
     * baseline y of 10 gives 20.
     */
    private static long[] midpoints(GraphicsCanvas canvas, long[] points) throws Exception {
        long baseline = canvas.closeFigure();
        long[] result = new long[points.length];

        for (int i = 0; i < points.length; ++i) {
            result[i] = Metrics.packFloat(Float.intBitsToFloat((int) points[i]),
                    (Metrics.unpackFloat(baseline) + Metrics.unpackFloat(points[i])) / 2.0F);
        }

        return result;
    }

    /**
     * Builds the outline to fill: with a lower row, the upper points run forward and then the
     * lower points run in reverse to form a loop; without one, the points are framed by baseline
     * points under the first and last x.
     */
    private static Page routeConnector(long[] points, long[] lowerPoints, GraphicsCanvas canvas, ChartStyle style, ChartSeries series) throws Exception {
        long[] outline;
        if (lowerPoints != null) {
            outline = new long[points.length + lowerPoints.length];
            System.arraycopy(points, 0, outline, 0, points.length);
            int position = points.length;

            for (int i = lowerPoints.length - 1; i >= 0; --i) {
                outline[position] = lowerPoints[i];
                ++position;
            }
        } else {
            // close the outline down to the baseline at both ends
            outline = new long[points.length + 2];
            // points must not be empty on this path, because its first and last entries are read.
            System.arraycopy(points, 0, outline, 1, points.length);
            long baseline = canvas.closeFigure();
            outline[0] = Metrics.packFloat(Float.intBitsToFloat((int) points[0]),
                    Metrics.unpackFloat(baseline));
            outline[outline.length - 1] = Metrics.packFloat(Float.intBitsToFloat((int) points[points.length - 1]),
                    Metrics.unpackFloat(baseline));
        }

        ClipGroup group = new ClipGroup();
        EmfPlusPathData path = EmfPlusPathData.create(outline, false, true);
        // The series' first format entry and the style's text settings style the path inside the
        // returned group.
        LayoutHelper.applyDefaultFrame(path, group, series.getFormats().getEntry(0), style.getTextMetrics().getSettings(),
                series.getIndex());
        return group;
    }
}
