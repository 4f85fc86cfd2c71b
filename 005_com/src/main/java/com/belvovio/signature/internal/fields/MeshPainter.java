/*
 * Paints a banded mesh: each series becomes a row of vertices placed at its canvas path handles,
 * with its data values as heights, and every cell between adjacent rows and columns is split into
 * two triangles. Each triangle is clipped to every value band between consecutive canvas runs,
 * turned into a styled path and stored in a RenderBucket keyed by band, and the non-empty buckets
 * are then copied to the render output. renderItems builds the matching legend with one entry per
 * pair of adjacent axis levels, and the overall value range is cached lazily for gradient scaling.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.IntKeyMap;
import com.belvovio.signature.internal.common.LongList;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.common.PointList;
import com.belvovio.signature.internal.pdf.StringHelper;

final class MeshPainter extends FrameRenderer
{
    /**
     * NaN means not computed yet; the first getter that finds its field NaN calls computeExtremes,
     * which fills both fields, and later process calls reuse the result.
     */
    private float maxValue = Float.NaN;
    private float minValue = Float.NaN;
    /**
     * Band shapes keyed by bucket index; storeShapes creates the entries on demand, and process
     * reads them back by position after the mesh pass.
     */
    private IntKeyMap buckets = new IntKeyMap();
    private ElementContext4 context2;

    public MeshPainter(ChartType sc)
    {
        super(sc);
        // A ChartType that is not an ElementContext4 or one of its subclasses fails this cast with
        // ClassCastException.
        this.context2 = (ElementContext4)sc;
    }

    @Override
    protected final void renderItems(ItemGroupLayout layout, RenderContext5 renderContext) throws Exception
    {
        Axis axis2;
        // When the axis has no values yet, the legend uses a deep copy sized to the series bounds
        // and fed every series' values, so that its strategy can supply levels.
        if (!this.context2.getSecondValue().getCategoryStrategy().hasValues())
        {
            axis2 = this.context2.getSecondValue().deepCopy();
            axis2.setArea(this.context2.getChartModel().computeSeriesBounds(
                this.context2,
                new EmfPlusPoint(0L, renderContext.getSize()),
                renderContext,
                true));
            axis2.setContext(renderContext);
            axis2.setDirtyFlag(true);
            // This is true only for chart type 13, so AltElementContext, which reports 14, gets
            // false.
            axis2.setCachedFlag(this.context2.getChartType() == 13);
            for (ChartSeries s : (ArrayList<ChartSeries>)this.context2.getPoints())
            {
                axis2.getCategoryStrategy().addValues(
                    s.getValueData(),
                    s.getSecondaryAxis(),
                    s.getPointCount());
            }
        }
        else
        {
            axis2 = this.context2.getSecondValue();
        }
        boolean horizontal = layout.getPosition() == 1 || layout.getPosition() == 4;
        // Because == binds tighter than ^, this is horizontal XOR (orientation == 0): intervals
        // are listed from low to high when exactly one of the two holds.
        if (horizontal ^ axis2.getScaling().getOrientation() == 0)
        {
            for (int i = 0; i < axis2.getCategoryStrategy().getLevels().length - 1; i++)
            {
                String title = StringHelper.format(
                    "{0}-{1}",
                    axis2.getCategoryStrategy().getLevels()[i].toFloat(),
                    axis2.getCategoryStrategy().getLevels()[i + 1].toFloat());
                // With levels 0, 10, 20 this adds 0 to 10 and then 10 to 20, using style indices 0
                // then 1 when horizontal and 1 then 0 otherwise.
                this.drawSegment(
                    layout,
                    renderContext,
                    horizontal ? i : axis2.getCategoryStrategy().getLevels().length - (i + 2),
                    title);
            }
        }
        else
        {
            for (int i = axis2.getCategoryStrategy().getLevels().length - 1; i > 0; i--)
            {
                String title = StringHelper.format(
                    "{0}-{1}",
                    axis2.getCategoryStrategy().getLevels()[i - 1].toFloat(),
                    axis2.getCategoryStrategy().getLevels()[i].toFloat());
                // With the same levels this adds 10 to 20 and then 0 to 10, with indices 0 then 1
                // when horizontal and 1 then 0 otherwise.
                this.drawSegment(
                    layout,
                    renderContext,
                    horizontal ? axis2.getCategoryStrategy().getLevels().length - (i + 1) : i - 1,
                    title);
            }
        }
    }

    private void drawSegment(ItemGroupLayout layout, RenderContext5 renderContext, int index, String title)
        throws Exception
    {
        StyleSet2 style2 = this.context2.getStyle().itemAt(index);
        layout.addItem(
            ShapeUtils.createShape(
                style2,
                index,
                layout.getInitialGap(),
                this.context2.isClosed(),
                renderContext),
            title);
    }

    @Override
    protected final void renderStrings(ItemGroupLayout layout, RenderContext5 renderContext) throws Exception
    {
        // The text entries are the same per-interval items, so they are built by renderItems.
        renderItems(layout, renderContext);
    }

    @Override
    protected final void process(GraphicsCanvas canvas, RenderContext5 renderContext) throws Exception
    {
        // Offsets each row along (scaleX, -scaleY). With three series and indent 0, the rows sit
        // 2, 1 and 0 steps out; with any other indent they sit 0, 1 and 2 steps out.
        Matrix matrix = new Matrix();
        if (canvas.getIndent() == 0)
        {
            int shift = this.context2.getPoints().size() - 1;
            matrix.translate(canvas.getScaleX() * shift, -canvas.getScaleY() * shift);
        }
        // Rows are series and columns are value slots, so each series must yield exactly
        // getValueCount handles: more overflow the row, and fewer leave null corners that the quad
        // loop reads.
        MeshVertex[][] verts = new MeshVertex[this.context2.getPoints().size()][this.context2.getValueCount()];
        for (int i = 0; i < this.context2.getPoints().size(); i++)
        {
            ChartSeries s = (ChartSeries)this.context2.getPoints().get(i);
            long[] points = canvas.getPathHandles(s);
            matrix.transformPoints(points);
            for (int j = 0; j < points.length; j++)
            {
                float value = s.getValueData().getItem(j).toFloat();
                // On a date-type axis, a value at or below zero is replaced by the strategy's base
                // value before it becomes a height.
                if (this.context2.getSecondValue().isDateType() && value <= 0.0f)
                {
                    value = this.context2.getSecondValue().getCategoryStrategy().getBaseValue();
                }
                verts[i][j] = new MeshVertex(points[j], value);
            }
            if (canvas.getIndent() == 0)
            {
                matrix.translate(-canvas.getScaleX(), canvas.getScaleY());
            }
            else
            {
                matrix.translate(canvas.getScaleX(), -canvas.getScaleY());
            }
        }
        for (int i = 0; i < this.context2.getPoints().size() - 1; i++)
        {
            for (int j = 0; j < this.context2.getValueCount() - 1; j++)
            {
                // The corners go around the cell as (i,j), (i+1,j), (i+1,j+1), (i,j+1), so 0-2 and
                // 1-3 are its diagonals.
                MeshVertex[] full = new MeshVertex[] {verts[i][j], verts[i + 1][j], verts[i + 1][j + 1], verts[i][j + 1]};
                MeshVertex minVal = full[0], maxVal = full[0];
                int minVertex = 0, maxVertex = 0;
                // The comparisons are strict, so ties keep the first corner; four equal values
                // give 0 for both minVertex and maxVertex.
                for (int k = 0; k < full.length; k++)
                {
                    if (minVal.value > full[k].value)
                    {
                        minVal = full[k];
                        minVertex = k;
                    }
                    if (maxVal.value < full[k].value)
                    {
                        maxVal = full[k];
                        maxVertex = k;
                    }
                }
                // Pick the diagonal (0-2 or 1-3) along which the quad is split into two triangles
                boolean splitMax;
                if (canvas.getAlignment() != 0)
                {
                    // With a nonzero alignment, the split follows the diagonal that holds the
                    // highest corner.
                    splitMax = maxVertex == 0 || maxVertex == 2;
                }
                else
                {
                    boolean minOnDiagonal = minVertex == 0 || minVertex == 2;
                    boolean edgeIn02 = anyEdgeIn(full[0].value, full[2].value, canvas);
                    boolean edgeIn13 = anyEdgeIn(full[1].value, full[3].value, canvas);
                    // Values 1, 5, 2, 7 with runs 0, 3, 6 put the minimum on 0-2. The values 1 and
                    // 2 share the band 0 to 3, while 5 and 7 share no band, so splitMax is true.
                    splitMax = (minOnDiagonal || edgeIn02) && !edgeIn13;
                }
                boolean horizontal = canvas.getAlignment() == 0;
                // Both triangles share the chosen diagonal: 0-2 when splitMax is true, else 1-3.
                MeshVertex[] part0 = splitMax
                    ? new MeshVertex[]{full[0], full[1], full[2]}
                    : new MeshVertex[]{full[1], full[2], full[3]};
                MeshVertex[] part1 = splitMax
                    ? new MeshVertex[]{full[0], full[3], full[2]}
                    : new MeshVertex[]{full[1], full[0], full[3]};
                float gap = (float) 1 / this.context2.getValueCount();
                // The range covers all series values; a zero range, where every value is equal,
                // gives zero gradients instead of NaN or infinity.
                float valueRange = this.getMaxValue() - this.getMinY();
                float verticalGradientY = valueRange == 0 ? 0f : (
                    (full[0].value - full[3].value) / valueRange);
                float horizontalGradientX = valueRange == 0 ? 0f : (
                    (full[1].value - full[2].value) / valueRange);
                float centerY = splitMax ? (full[0].value + full[2].value) / 2f : (full[1].value + full[3].value) / 2;
                float val0center = splitMax ? full[1].value - centerY : full[0].value - centerY;
                float val1center = splitMax ? centerY - full[3].value : centerY - full[2].value;
                float direction0 = val0center > 0 ? 1 : -1;
                float direction1 = val1center > 0 ? 1 : -1;
                // sin(atan2(gap, g)) equals gap / sqrt(gap^2 + g^2), which is 1 for a zero
                // gradient and shrinks as the gradient grows; the direction then gives it a sign.
                float s = (float)Math.sin(Math.atan2(gap, verticalGradientY));
                float c = (float)Math.sin(Math.atan2(gap, horizontalGradientX));
                s *= direction0;
                c *= direction1;
                // The nodes lie between 20 and 100. In a flat cell both centred differences are 0,
                // so both directions are -1 and both nodes are 20.
                float[] gradNodes = new float[] {60 + 40 * c, 60 + 40 * s};
                // Each pair of consecutive runs bounds one band, and res maps band k to a style
                // index; with 4 runs and horizontal true, bands 0, 1, 2 use styles 2, 1, 0.
                for (int k = 0; k < canvas.getRuns().length - 1; k++)
                {
                    float minRes = canvas.getRuns()[k].toFloat();
                    float maxRes = canvas.getRuns()[k + 1].toFloat();
                    int res = horizontal ? canvas.getRuns().length - (k + 2) : k;
                    // In closed mode, two clipped triangles that meet at exactly two shared points
                    // are merged, so the band becomes a single path.
                    if (this.context2.isClosed())
                    {
                        PointList part0full = clipPolygon(part0, minRes, maxRes);
                        PointList part1full = clipPolygon(part1, minRes, maxRes);
                        if (part0full.getCount() != 0 && part1full.getCount() != 0)
                        {
                            // Each entry packs the index in part0full (low half) and in part1full (high half)
                            LongList commonVertices = new LongList();
                            for (int vIdx0 = 0; vIdx0 < part0full.getCount(); vIdx0++)
                            {
                                for (int vIdx1 = 0; vIdx1 < part1full.getCount(); vIdx1++)
                                {
                                    if (sameVertex(part0full.get(vIdx0), part1full.get(vIdx1)))
                                    {
                                        commonVertices.add(Adapters.toLong(vIdx0, vIdx1));
                                    }
                                }
                            }
                            if (commonVertices.getCount() == 2)
                            {
                                PointList joined = new PointList();
                                // The joined ring runs over part0full from its first shared point
                                // to its second, then over part1full from the second back to the
                                // first, reading the low and high halves of the packed pairs.
                                reorderInto(part0full, joined, (int)commonVertices.get(0), (int)commonVertices.get(1));
                                reorderInto(part1full, joined, (int)(commonVertices.get(1) >> 32), (int)(commonVertices.get(0) >> 32));
                                // With part1full cleared, only shapes[0] is built for a merged
                                // band.
                                part0full.clear();
                                part1full.clear();
                                part0full.addAll(joined);
                            }
                        }
                        EmfPlusPathData[] shapes = new EmfPlusPathData[2];
                        if (part0full.getCount() > 0)
                        {
                            shapes[0] = this.buildShape(
                                part0full,
                                res,
                                gradNodes[0],
                                this.context2.getStyle().itemAt(res),
                                renderContext);
                        }
                        if (part1full.getCount() > 0)
                        {
                            shapes[1] = this.buildShape(
                                part1full,
                                res,
                                gradNodes[0],
                                this.context2.getStyle().itemAt(res),
                                renderContext);
                        }
                        // Closed mode keys the bucket by runs.length - k and open mode by k, so
                        // with 4 runs band 0 goes to bucket 4 or to bucket 0.
                        storeShapes(splitMax, canvas.getRuns().length - k, i, shapes);
                    }
                    else
                    {
                        EmfPlusPathData[] shapes = new EmfPlusPathData[2];
                        // buildPart returns null for a triangle outside the band, and
                        // RenderBucket.addItem drops that null.
                        shapes[0] = this.buildPart(part0, minRes, maxRes, res, gradNodes[0], renderContext);
                        shapes[1] = this.buildPart(part1, minRes, maxRes, res, gradNodes[1], renderContext);
                        storeShapes(splitMax, k, i, shapes);
                    }
                }
            }
        }
        for (int z = 0; z < this.buckets.getCount(); z++)
        {
            // Buckets are read by position, in reverse order when the alignment is 0.
            int orderIndex = canvas.getAlignment() == 0 ? this.buckets.getCount() - (z + 1) : z;
            RenderBucket bucket = (RenderBucket)this.buckets.getAt(orderIndex);
            if (bucket.getItems().getCount() > 0)
            {
                renderContext.getOutput().addAll(bucket.getItems());
            }
        }
    }

    /**
     * Appends the whole ring to dest starting at start. With 4 points, start 1 and end 2 give 1,
     * 0, 3, 2, and start 2 and end 1 give 2, 3, 0, 1, so when the two points are adjacent the walk
     * ends at end without crossing the edge between them.
     */
    private static void reorderInto(PointList part, PointList dest, int start, int end)
    {
        if (start == 0 && end == part.getCount() - 1)
        {
            dest.addAll(part);
        }
        else if (end == 0 && start == part.getCount() - 1)
        {
            for (int r = part.getCount() - 1; r >= 0; r--)
            {
                dest.add(part.get(r));
            }
        }
        else
        {
            if (start < end)
            {
                int idx = start;
                for (int r = 0; r < part.getCount(); r++)
                {
                    dest.add(part.get(idx(idx--, part.getCount())));
                }
            }
            else
            {
                int idx = start;
                for (int r = 0; r < part.getCount(); r++)
                {
                    dest.add(part.get(idx(idx++, part.getCount())));
                }
            }
        }
    }
    /**
     * Wraps r into [0, count): with count 4, -1 becomes 3 and 4 becomes 0. A count of zero would
     * divide by zero.
     */
    private static int idx(int r, int count)
    {
        if (r < 0)
        {
            r = r % count + count;
        }
        if (r >= count)
        {
            return r % count;
        }
        return r;
    }

    /**
     * A point is a long whose low 32 bits are the float bits of x, with y read by Metrics.getY;
     * both coordinates are compared with MathHelper.equals.
     */
    private static boolean sameVertex(long a, long b)
    {
        return MathHelper.equals(
            (double)Float.intBitsToFloat((int)a),
            Float.intBitsToFloat((int)b))
            && MathHelper.equals(Metrics.getY(a), Metrics.getY(b));
    }

    /**
     * Clips one triangle to the band and builds its path, or returns null when nothing of it lies
     * inside.
     */
    private EmfPlusPathData buildPart(MeshVertex[] part, float minRes, float maxRes, int res, float angle, RenderContext5 renderContext)
        throws Exception
    {
        PointList p = clipPolygon(part, minRes, maxRes);
        if (p.getCount() == 0)
        {
            return null;
        }
        return this.buildShape(p, res, angle, this.context2.getStyle().itemAt(res), renderContext);
    }


    // Clips the polygon to the band of values between minRes and maxRes
    private static PointList clipPolygon(MeshVertex[] part, float minRes, float maxRes)
    {
        PointList points = new PointList();
        float minVal = part[0].value, maxVal = part[0].value;
        for (MeshVertex p : part)
        {
            minVal = Math.min(minVal, p.value);
            maxVal = Math.max(maxVal, p.value);
        }
        // Touching a band edge counts as outside, so values 2 to 3 against the band 3 to 6 give an
        // empty list.
        if (minVal >= maxRes || maxVal <= minRes)
        {
            return points;
        }
        // For each edge from a to b, wrapping from the last point to the first, this adds a if it
        // is inside, then the band crossings in the order met, then b if it is inside.
        for (int i = 0; i < part.length; i++)
        {
            MeshVertex a = part[i], b = i + 1 < part.length ? part[i + 1] : part[0];
            if (edgeInside(a.value, b.value, minRes, maxRes))
            {
                addPoint(points, Metrics.toPoint(a.x, a.y));
                addPoint(points, Metrics.toPoint(b.x, b.y));
            }
            else
            {
                if (inRange(a.value, minRes, maxRes))
                {
                    addPoint(points, Metrics.toPoint(a.x, a.y));
                }
                if (a.value < b.value)
                {
                    // A rising edge meets minRes first: values 0 to 10 with the band 2 to 8 cross
                    // at fractions 0.2 and then 0.8.
                    addCrossing(minRes, a, b, points);
                    addCrossing(maxRes, a, b, points);
                }
                else
                {
                    addCrossing(maxRes, a, b, points);
                    addCrossing(minRes, a, b, points);
                }
                if (inRange(b.value, minRes, maxRes))
                {
                    addPoint(points, Metrics.toPoint(b.x, b.y));
                }
            }
        }
        // The walk ends back at its first point, so the closing duplicate is removed.
        if (points.getCount() > 1 && sameVertex(points.get(0), points.get(points.getCount() - 1)))
        {
            points.removeAt(points.getCount() - 1);
        }
        return points;
    }

    /**
     * Adds the point where the value reaches mark between a and b, or nothing when mark is outside
     * their values. The fraction is (mark - a.value) / (b.value - a.value), taken from the line
     * through (0, a.value) and (1, b.value); a = 5, b = 0 and mark 2 give 0.6.
     */
    private static void addCrossing(float mark, MeshVertex a, MeshVertex b, PointList points)
    {
        if (!inRange(mark, a.value, b.value))
        {
            return;
        }
        float fraction;
        long a1 = Metrics.toPoint(0.0F, a.value);
        long b1 = Metrics.toPoint(1.0F, b.value);
        float valueDiff = Float.intBitsToFloat((int)b1) - Float.intBitsToFloat((int)a1);
        float yDiff = Metrics.getY(b1) - Metrics.getY(a1);
        if (MathHelper.isZeroFloat(valueDiff))
        {
            fraction = Float.intBitsToFloat((int)a1);
        }
        else if (MathHelper.isZeroFloat(yDiff))
        {
            fraction = Float.NaN;
        }
        else
        {
            fraction = (mark - Metrics.getY(a1)) / (yDiff / valueDiff);
            fraction += Float.intBitsToFloat((int)a1);
        }
        addPoint(points, Metrics.toPoint(a.x + (b.x - a.x) * fraction, a.y + (b.y - a.y) * fraction));
    }

    private static void addPoint(PointList points, long point)
    {
        // A point equal to the last one is skipped, so a crossing that lands on a vertex is stored
        // once.
        if (points.getCount() == 0 || !sameVertex(point, points.get(points.getCount() - 1)))
        {
            points.add(point);
        }
    }

    private EmfPlusPathData buildShape(PointList points, int index, float gradientPoint, StyleSet2 style2, RenderContext5 renderContext)
        throws Exception
    {
        EmfPlusPathData item = EmfPlusPathData.fromPoints(points, false, true);
        LayoutHelper.applyDefaultFrame(
            item,
            style2,
            null,
            renderContext.getSettings().getTheme(),
            index);
        // In closed mode the shape keeps no fill. Otherwise the fill first passes through
        // AxisRenderer.applyBlur with the gradient node.
        if (this.context2.isClosed())
        {
            LayoutHelper.clearEmptyFill(item);
            item.setFill(null);
        }
        else
        {
            item.setFill(AxisRenderer.applyBlur(item.getFill(), gradientPoint));
            LayoutHelper.clearEmptyFill(item);
        }
        item.getPen().setMode(1);
        return item;
    }

    private void storeShapes(boolean horizontal, int bucketIndex, int order, EmfPlusPathData[] shapes)
    {
        if (buckets.get(bucketIndex) == null)
        {
            buckets.set(bucketIndex, new RenderBucket());
        }
        RenderBucket bucket = (RenderBucket)buckets.get(bucketIndex);
        // A new row resets the insertion point, so its shapes go in front: row 0 adding A and B,
        // then row 1 adding C and D, gives C, D, A, B.
        bucket.setIndex(order);
        for (int i = 0; i < shapes.length; i++)
        {
            // splitMax, received as horizontal, puts shapes[0] first; otherwise shapes[1] is added
            // first.
            bucket.addItem(shapes[horizontal ? i : shapes.length - (i + 1)]);
        }
    }

    /**
     * True when both values lie inside one band between consecutive runs, with the values in
     * either order.
     */
    private static boolean anyEdgeIn(float min, float max, GraphicsCanvas canvas)
        throws Exception
    {
        boolean anyEdgeIn = false;
        for (int k = 0; k < canvas.getRuns().length - 1; k++)
        {
            anyEdgeIn |= edgeInside(
                min,
                max,
                canvas.getRuns()[k].toFloat(),
                canvas.getRuns()[k + 1].toFloat());
        }
        return anyEdgeIn;
    }

    private static boolean edgeInside(float a, float b, float edgeMin, float edgeMax)
    {
        if (inRange(a, edgeMin, edgeMax) && inRange(b, edgeMin, edgeMax))
        {
            return true;
        }
        return false;
    }

    /**
     * Inclusive at both ends, with bounds in either order, so inRange(5, 8, 2) is true; NaN is
     * never in range.
     */
    private static boolean inRange(float point, float rangeMin, float rangeMax)
    {
        if ((point >= rangeMin && point <= rangeMax) || (point >= rangeMax && point <= rangeMin))
        {
            return true;
        }
        return false;
    }

    /**
     * Scans the first getPointCount values of every series and sets both extremes together; with
     * no values both stay NaN, and the next getter scans again.
     */
    private void computeExtremes()
    {
        for (ChartSeries s : (ArrayList<ChartSeries>)this.context2.getPoints())
        {
            for (int i = 0; i < s.getPointCount(); i++)
            {
                float value = s.getValueData().getItem(i).toFloat();
                this.maxValue = Float.isNaN(this.maxValue) ? value : Math.max(this.maxValue, value);
                this.minValue = Float.isNaN(this.minValue) ? value : Math.min(this.minValue, value);
            }
        }
    }

    private float getMaxValue()
    {
        if (Float.isNaN(this.maxValue))
        {
            this.computeExtremes();
        }
        return this.maxValue;
    }

    private float getMinY()
    {
        if (Float.isNaN(this.minValue))
        {
            this.computeExtremes();
        }
        return this.minValue;
    }

    final static class RenderBucket
    {
        private ClipGroup items = new ClipGroup();
        private int count;
        private int currentIndex;

        public final void setIndex(int index)
        {
            if (index == this.currentIndex)
            {
                return;
            }
            this.currentIndex = index;
            this.count = 0;
        }

        public final void addItem(Page item)
        {
            if (item == null)
            {
                return;
            }
            this.items.insert(this.count, item);
            this.count++;
        }

        public final ClipGroup getItems()
        {
            return this.items;
        }
    }

    /**
     * One mesh corner: its unpacked canvas position and the data value used for band clipping.
     */
    final class MeshVertex
    {
        public float value;
        public float x, y;

        public MeshVertex(long point, float value)
        {
            this.x = Float.intBitsToFloat((int)point);
            this.y = Metrics.getY(point);
            this.value = value;
        }
    }
}
