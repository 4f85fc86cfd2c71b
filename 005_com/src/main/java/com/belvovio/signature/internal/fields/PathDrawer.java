/*
 * Draws each series in a PathSource's point list as a path and adds a leader label for it. In fill
 * mode 0 the whole closed point list is stroked in one call. Any other mode splits the list into
 * segments with LayoutHelper.buildSegments, using the canvas path types; mode 1 also applies
 * character offsets to each segment. createPaintOp chooses its paint op by the same mode.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;

final class PathDrawer extends FrameRenderer {
    private PathSource pathSource;

    public PathDrawer(ChartSeries3 series) {
        super(series);
        // The series passed in must be a PathSource, or this cast throws ClassCastException.
        this.pathSource = (PathSource)series;
    }

    @Override
    protected final void process(GraphicsCanvas canvas, RenderContext5 context) throws Exception {
        Iterator iterator = this.pathSource.getPoints().iterator();

        // The outer loop runs only once: the inner loop drains the iterator and then returns.
        while(true) {
            while(iterator.hasNext()) {
                ChartSeries index = (ChartSeries)iterator.next();
                long[] points = canvas.getPathHandles(index);
                long[] paths = new long[points.length + 1];
                System.arraycopy(points, 0, paths, 0, points.length);
                // Repeats the first point at the end to close the path, which assumes at least one
                // handle.
                paths[paths.length - 1] = paths[0];
                if (this.isStrokeEnabled()) {
                    this.drawSegment(context, paths, index);
                } else {
                    int[] types = canvas.getPathTypes(index);
                    // The sum of the last two type entries is compared with the point count. For
                    // example, six points with types ending in 3, 3 sum to 6, a match.
                    int lastPathIndex = types[types.length - 2] + types[types.length - 1];
                    boolean isClosed = lastPathIndex == points.length && types[0] == 0;
                    // a closed path gets one more point for the repeated start point
                    types[types.length - 1] += isClosed ? 1 : 0;
                    ArrayList testPath = LayoutHelper.buildSegments(paths, types);
                    Iterator segmentIterator = testPath.iterator();

                    while(segmentIterator.hasNext()) {
                        long[] segment = (long[])segmentIterator.next();
                        this.drawSegment(context, segment, index);
                    }
                }

                // The label receives the closed array, including the repeated start point.
                this.addElement(LeaderLabel.create(this.getContext(), index, paths));
            }

            return;
        }
    }

    private void drawSegment(RenderContext5 context, long[] segment, ChartSeries index) throws Exception {
        LineSeriesRenderer2.drawPath(segment, true, context, index, this.isStrokeEnabled(), index.getSmooth());
        if (this.isFillEnabled()) {
            LayoutHelper.applyCharacterOffsets(segment, context, index);
        }

    }

    @Override
    protected final SlotFrame createPaintOp(int index, ChartSeries4 series, ItemGroupLayout hints, RenderContext5 position) throws Exception {
        // In non-stroke modes the op is built with fill on only in mode 1, using the hints'
        // initial gap.
        return this.isStrokeEnabled() ? super.createPaintOp(index, series, hints, position) : ShapeUtils.buildPaintOp(true, this.isFillEnabled(), index, series, hints.getInitialGap(), position);
    }

    private boolean isFillEnabled() {
        return this.pathSource.getPathFillMode() == 1;
    }

    private boolean isStrokeEnabled() {
        return this.pathSource.getPathFillMode() == 0;
    }
}
