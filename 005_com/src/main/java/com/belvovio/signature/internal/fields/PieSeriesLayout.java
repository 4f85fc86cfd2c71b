/*
 * Lays out and draws one pie series, using the first series that has values. Sweep angles are
 * split in proportion to the area of one-degree wedges of the ellipse, and exploded slices are
 * shifted outward by a clamped translation. process walks the slices twice. The first pass gathers
 * leader label bounds and may rebuild the geometry; the second draws each slice and adds its
 * label. The series, the points and the sweep angles are each computed once and then cached.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ArcSampler;
import com.belvovio.signature.internal.pdf.ClipBounds;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;

class PieSeriesLayout extends FrameRenderer {
    private PieChart pieChart;
    private GraphicsCanvas plotArea;
    /**
     * Packed point for the center: the low 32 bits hold the float bits of x, and Metrics.getY
     * reads y.
     */
    private long origin = 0;
    /**
     * Half-extents of the pie, already shrunk by scaleByExplosion.
     */
    private float width, height, depth;
    /**
     * Outer ellipse rectangle, plus the rectangle of the hole that is computed for chart type 9.
     */
    private EmfPlusPoint bounds, innerBounds;
    private DataPoint[] points;
    private double[] sweepAngles;
    private ChartSeries pieSeries;

    public PieSeriesLayout(ChartType chartType) {
        super(chartType);
        this.pieChart = (PieChart) chartType;
    }

    @Override
    protected void process(GraphicsCanvas plotArea, ChartStyle order) throws Exception {
        // plotArea must be set before initGeometry, because it reads all of its sizes from
        // plotArea.
        this.plotArea = plotArea;
        initGeometry();

        PieSeriesLayout curve = this;
        // First pass: collects the bounds of leader labels whose label has no layout yet.
        ClipGroup hit = new ClipGroup();
        double angle = curve.getStartAngle();
        for (int i = 0; i < curve.getSweepAngles().length; i++) {
            int pointIndex = curve.getPoints()[i].getIndex();
            DataLabels plTagPoint = curve.getPieSeries().getPoints().getPoint(pointIndex);
            Matrix m;
            // computeSlice returns the explosion translation for this slice, and it is applied to
            // both the outer and the inner rectangles.
            EmfPlusPoint bounds = (m = PieSeriesLayout.computeSlice(angle, curve.getSweepAngles()[i], curve.width, curve.height, plTagPoint.getExplosion(), curve.plotArea)).transformRect(curve.bounds);
            EmfPlusPoint ib = m.transformRect(curve.innerBounds);
            LeaderLabel leaderLabel;
            if ((leaderLabel = LeaderLabel.create(curve.getContext(),
                                pointIndex, curve.getPieSeries(), bounds, ib, curve.depth, angle, curve.getSweepAngles()[i])) != null &&
                    leaderLabel.getLabel().getLayout() == null) {
                leaderLabel.addBoundsTo(hit);
            }
            // Angles accumulate, so each slice starts where the previous one ended.
            angle += curve.getSweepAngles()[i];
        }

        ClipBounds cbInfo = new ClipBounds();
        EmfPlusPoint region = cbInfo.getBounds(hit);
        // When the union of the collected label bounds fits in the plot area, the geometry is read
        // from plotArea again. The sweep angles stay as cached on the first call.
        if (curve.plotArea.containsBounds(region)) {
            initGeometry();
        }

        ArcRenderer arcRenderer = new ArcRenderer(getPieSeries(), order);
        // Second pass: restarts at the same start angle and draws the slices.
        angle = getStartAngle();
        for (int i = 0; i < getSweepAngles().length; i++) {
            int pointIndex = getPoints()[i].getIndex();
            DataLabels plTagPoint = getPieSeries().getPoints().getPoint(pointIndex);
            Matrix m;
            EmfPlusPoint bounds = (m = PieSeriesLayout.computeSlice(angle, getSweepAngles()[i], width, height, plTagPoint.getExplosion(), plotArea)).transformRect(this.bounds);
            EmfPlusPoint ib = m.transformRect(this.innerBounds);
            // A slice with zero sweep is not drawn, but it still gets a leader label below.
            if (!MathHelper.isZero(getSweepAngles()[i])) {
                // With markers the slice is drawn as an arc ring with depth; otherwise it is drawn
                // as a segment that uses the inner bounds.
                if (pieChart.hasMarkers()) {
                    arcRenderer.drawArcRing(depth, angle, getSweepAngles()[i], bounds, pointIndex);
                } else 
                    arcRenderer.drawSegment(angle, getSweepAngles()[i], bounds, ib, pointIndex);
            }

            addElement(LeaderLabel.create(getContext(),  pointIndex, getPieSeries(), bounds, ib, depth, angle, getSweepAngles()[i]));
            angle += getSweepAngles()[i];
        }

        // Runs after every label of the series has been added to elements.
        LeaderLineLayout.buildSpans(elements);
    }

    @Override
    protected final void renderStrings(final ItemGroupLayout ctx, final ChartStyle order) throws Exception {
        // Draws one string per point, where string i goes with point index i.
        String[] strings = collectStrings(getPieSeries());
        for (int i = 0; i < strings.length; i++) 
            drawText(ctx, order, i, getPieSeries().getPoints().getPoint(i), strings[i]);
    }

    /**
     * Circle of radius r centered on p.
     */
    protected static EmfPlusPoint boundsOf(long p, float r) {
        return createBounds(p, r, r);
    }

    /**
     * Rectangle (x - rw, y - rh, 2rw, 2rh). For example, center (100, 50) with rh 20 and rw 30
     * gives x 70, y 30, width 60 and height 40.
     */
    protected static EmfPlusPoint createBounds(long p, float rh, float rw) {
        return new EmfPlusPoint(Float.intBitsToFloat((int) p) - rw, (float) Metrics.getY(p) - rh,
                rw * 2, rh * 2);
    }

    private void initGeometry() throws Exception {
        this.origin = plotArea.closeFigure();
        this.width = scaleByExplosion(plotArea.getLineSpacing());
        this.height = scaleByExplosion(plotArea.getSpaceBefore());
        this.depth = scaleByExplosion(plotArea.getSpaceAfter());
        // width is passed as rh, so it sets the vertical half-extent and height sets the
        // horizontal one.
        this.bounds = createBounds(origin, width, height);
        long t0 = origin;
        float t1 = width, t2 = height, t3 = t1;
        long t4 = t0;
        // Except for chart type 9, innerBounds stays as built here from origin and 0L.
        EmfPlusPoint innerBounds = new EmfPlusPoint(t0, 0L);
        PieSeriesLayout layout = this;
        if (layout.pieChart.getChartType() == 9) {
            ShapePropertyHolder p = (ShapePropertyHolder) layout.pieChart;
            // The hole is p.getIndex() percent of the outer extents. For example, width 80 at
            // index 50 gives 40. The swap of width and height matches the one in createBounds.
            t3 = (t1) * p.getIndex() / 100.0f;
            t2 = (t2) * p.getIndex() / 100.0f;
            innerBounds = new EmfPlusPoint(Float.intBitsToFloat((int) t4) - t2, (float) Metrics.getY(t0) - t3, t2 * 2, t3 * 2);
        }
        this.innerBounds = innerBounds;

    }

    /**
     * Divides by 1 + explosion/100 when explosion is zero or more. For example, span 120 with
     * explosion 20 gives 100, and 100 plus 20% of 100 is back to 120.
     */
    protected final float scaleByExplosion(float span) {
        if (getPieSeries().getDataLabels().getExplosion() >= 0)
            span /= (1 + (float) getPieSeries().getDataLabels().getExplosion() / 100.0f);
        return span;
    }

    protected static Matrix sliceBounds(double angle, double sweep, float radius, int m, GraphicsCanvas ctx) {

        return computeSlice(angle, sweep, radius, radius, m, ctx);
    }

    /**
     * Returns the identity matrix for no explosion; otherwise it returns a translation of the
     * slice along its mid-angle. The 90 subtracted in getStartAngle is added back first. For
     * example, angle -90, sweep 90, percentage 10 and both extents 100 give fa = 45°, xo ≈ 7.07
     * and yo ≈ -7.07.
     */
    private static Matrix computeSlice(double angle, double sweep, float width, float height, int percentage, GraphicsCanvas ctx) {
        if (percentage <= 0) 
            return new Matrix();
        

        angle += 90;
        double fa = MathHelper.toRadians(angle + sweep / 2);
        float e1 = height * ((float) percentage / 100);
        float e2 = width * ((float) percentage / 100);
        float xo = e1 * (float) Math.sin(fa);
        float yo = -e2 * (float) Math.cos(fa);

        float t0 = width, t1 = height, t2 = t0;
        double t3 = angle, t4 = sweep;
        double a0 = t3;
        double a1 = t3 + t4;
        double af = a0 + t4 / 2.0;
        // Clamps the arc ends to the quadrant that holds the mid-angle af; an af outside 0 to 360
        // is left unclamped. For example, a0 30 and a1 120 give af 75, so a1 becomes 90.
        if (af >= 0 && af <= 90) {
            a0 = (a0 < 0) ? 0 : a0;
            a1 = (a1 > 90) ? 90 : a1;
        } else if (af > 90 && af <= 180) {
            a0 = (a0 < 90) ? 90 : a0;
            a1 = (a1 > 180) ? 180 : a1;
        } else if (af > 180 && af <= 270) {
            a0 = (a0 < 180) ? 180 : a0;
            a1 = (a1 > 270) ? 270 : a1;
        } else if (af > 270 && af <= 360) {
            a0 = (a0 < 270) ? 270 : a0;
            a1 = (a1 > 360) ? 360 : a1;
        }

        double y0 = MathHelper.toRadians(a0), y1 = MathHelper.toRadians(a1);
        // The larger sine and cosine reach of the clamped ends gives the slice's extent within
        // that quadrant.
        float boundsWidth = maxAbs(t1 * (float) Math.sin(y0), t1 * (float) Math.sin(y1));
        float boundsHeight = maxAbs(t2 * (float) Math.cos(y0), t2 * (float) Math.cos(y1));
        long sliceBounds = PageSizeUtil.toSize(boundsWidth, boundsHeight);

        long ps = ctx.getSize();
        // If the extent plus the offset passes half the plot width, xo is cut to the room left,
        // and yo is recomputed with tan(fa) along the same direction.
        if (Float.intBitsToFloat((int) sliceBounds) + Math.abs(xo) > Float.intBitsToFloat((int) ps) / 2) {
            xo = (Float.intBitsToFloat((int) ps) / 2 - Float.intBitsToFloat((int) sliceBounds)) * ((xo < 0) ? -1 : 1);
            yo = -xo / (float) Math.tan(fa);
        }
        // Same clamp vertically, with xo recomputed from yo.
        if (PageSizeUtil.getHeight(sliceBounds) + Math.abs(yo) > PageSizeUtil.getHeight(ps) / 2) {
            yo = (PageSizeUtil.getHeight(ps) / 2 - PageSizeUtil.getHeight(sliceBounds)) * ((yo < 0) ? -1 : 1);
            xo = -yo * (float) Math.tan(fa);
        }

        Matrix m;
        (m = new Matrix()).translate(xo, yo);
        return m;
    }

    private static float maxAbs(float a, float b) {
        return Math.max(Math.abs(a), Math.abs(b));
    }

    /**
     * Samples 360 one-degree wedges from offset and measures the area of each triangle (start,
     * center, end) with Heron's formula. Each nonzero point then consumes wedges until the running
     * area reaches its share of the total. The overshoot of the last wedge is carried, as a
     * fraction, into the next slice.
     */
    protected static double[] distributeAngles(double offset, DataPoint[] points, double total, EmfPlusPoint bounds) {
        EmfPlusPoint area = bounds;
        double t0 = offset;
        double[] arcs = new double[360];
        double sampleAngle = t0;
        for (int sample = 0; sample < arcs.length; sampleAngle += 1, sample++) {
            ArcSampler sampler = new ArcSampler(area, sampleAngle, 1.0);
            long a1 = sampler.getStartPoint(), a2 = sampler.getCenterPoint(), a3 = sampler.getEndPoint();
            double v1 = Math.sqrt(Math.pow(Math.abs(Float.intBitsToFloat((int) a2) - Float.intBitsToFloat((int) a1)), 2) + Math.pow(Math.abs((float) Metrics.getY(a2) - (float) Metrics.getY(a1)), 2));
            double v2 = Math.sqrt(Math.pow(Math.abs(Float.intBitsToFloat((int) a2) - Float.intBitsToFloat((int) a3)), 2) + Math.pow(Math.abs(Metrics.getY(a2) - Metrics.getY(a3)), 2));
            double v3 = Math.sqrt(Math.pow(Math.abs(Float.intBitsToFloat((int) a3) - Float.intBitsToFloat((int) a1)), 2) + Math.pow(Math.abs(Metrics.getY(a3) - Metrics.getY(a1)), 2));
            // v4 is the semi-perimeter used by Heron's formula.
            double v4 = (v1 + v2 + v3) / 2;
            arcs[sample] = Math.sqrt(v4 * (v4 - v1) * (v4 - v2) * (v4 - v3));
        }

        double totalSquare = 0;
        for (int i = 0; i < 360; i++) 
            totalSquare += arcs[i];
        double[] sweepAngles = new double[points.length];
        double ratio = 0, sumPercent = 0;
        float sumValues = 0;
        int arcIndex = 0;
        for (int dataIndex = 0; dataIndex < sweepAngles.length; dataIndex++) {
            // A zero value gets zero sweep and takes no wedges. Other values count by their
            // absolute value.
            if (MathHelper.isZeroFloat(points[dataIndex].getFloatValue())) 
                sweepAngles[dataIndex] = 0;
             else {
                sumValues += Math.abs((float) points[dataIndex].getFloatValue());
                double endSquare = totalSquare * (sumValues / total);
                int dSectorCount = 0;
                while (dSectorCount + arcIndex < 360 && ratio < endSquare) {
                    ratio += arcs[dSectorCount + arcIndex];
                    dSectorCount++;
                }
                // frac is how far the last consumed wedge overshoots the target. For example, on a
                // circle with values 1 and 3 out of 4, the first point consumes exactly 90 wedges
                // (frac 0, sweep 90), and the second consumes 270.
                double frac = (ratio - endSquare) / arcs[(arcIndex += dSectorCount) - 1];
                sweepAngles[dataIndex] = sumPercent + ((double) dSectorCount - frac);
                sumPercent = frac;
            }
        }
        // The last slice receives the fraction still carried after the loop.
        sweepAngles[sweepAngles.length - 1] += sumPercent;
        return sweepAngles;
    }

    protected final ChartSeries getPieSeries() {
        // Takes the first series that has values. If none has values, the last one examined is
        // kept; with no series at all it stays null, and the search repeats on the next call.
        if (pieSeries == null) {
            for (int i = 0; i < pieChart.getPoints().size(); i++) {
                pieSeries = (ChartSeries) pieChart.getPoints().get(i);
                if (pieSeries.hasValues())
                    break;
            }
        }
        return pieSeries;
    }

    private double getStartAngle() {
        double angle;
        // The style's start angle is used only when the chart has markers and the style defines
        // one; otherwise PieChart's offset is used, which is 0 for types 8 and 12.
        angle = (pieChart.hasMarkers() && plotArea.getStyle().hasStartAngle())
                ? plotArea.getStyle().getStartAngle()
                : pieChart.getStartAngleOffset();
        return angle - 90;
    }

    private DataPoint[] getPoints() {
        if (points == null) {
            points = getPieSeries().getValueData().getDataPoints();
        }
        return points;
    }

    private double[] getSweepAngles() {
        // The angles are computed once, from the bounds current at the first call, so a later
        // initGeometry does not change them.
        if (sweepAngles == null) 
            sweepAngles = distributeAngles(getStartAngle(),
                    getPoints(),
                    getPieSeries().getValueData().getTotal(), bounds);
        return sweepAngles;
    }

}
