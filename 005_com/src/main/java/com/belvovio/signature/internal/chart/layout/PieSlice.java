/*
 * Models one slice of a 3D elliptical pie: an ellipse in rect, extruded downward by depth,
 * covering startAngle to startAngle + sweepAngle. init stores the color and angle inputs, then
 * setGeometry turns them into on-screen angles, brushes, corner points and the two flat side
 * faces; update reruns that step for new bounds. draw paints back rim pieces, then the side faces
 * in an order set by the start angle, then front rim pieces. Rim and outline drawing goes through
 * the SeriesPoint style, and drawSegment and the emit methods do nothing without one. split, copy
 * and shift build new slices from the stored inputs, and dispose frees the pen, brushes and faces
 * once.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.gradient.ColorStops;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.LinearGradientBrush2;
import com.belvovio.signature.internal.c.a.s.i.runtime.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Discard;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

import java.util.Iterator;

class PieSlice implements Copyable, Disposable {
    /**
     * Set true only by split, on both halves; it makes drawSegment pass a buildSidePath path to
     * drawBorderBetween instead of calling outlineAreaScaled.
     */
    boolean doubleSided = false;
    boolean flipped = false;
    /**
     * Bounds of the top ellipse. setGeometry assigns a new FloatRectangle each time, so a
     * reference taken earlier through getBounds keeps the old bounds.
     */
    protected com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle rect = new com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle();
    /**
     * Thickness of the slice; every depth point and the lower arc are the top ones moved down by
     * this amount in y.
     */
    protected float depth;
    /**
     * Angle from the center to the start point, in [0, 360) as ellipseAngleX returns it; draw and
     * the face methods compare it against 90 and 270.
     */
    protected float startAngle;
    /**
     * Angular extent measured the same way as startAngle; setGeometry keeps it non-negative by
     * adding 360 to a negative difference.
     */
    protected float sweepAngle;
    /**
     * Despite the name, setGeometry reads this as the parametric start angle of the slice in
     * degrees, and shift adds to it to rotate the slice.
     */
    private float innerRadius;
    /**
     * Read by setGeometry as the parametric sweep in degrees; a multiple of 180 is used unchanged
     * as sweepAngle.
     */
    private float outerRadius;
    /**
     * Color the brushes are rebuilt from on every setGeometry call; copy, shift and split hand it
     * on to the new slices.
     */
    private com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor baseColor = com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.empty.copyOf();
    /**
     * Selects the brush scheme in initBrushes; only 0, 1 and 2 have a case.
     */
    private int detail = 0;
    /**
     * Passed to ColorTransform.applyShade to pick the pen color in init, and carried into every
     * copy.
     */
    private int gradientSteps = 0;
    /**
     * Brushes filled by initBrushes: highlightBrush goes to drawBackEdges and to one case in each
     * of drawStartFace and drawEndFace, startBrush and endBrush to the other face cases,
     * centerBrush to drawRims; shadowBrush is only created and disposed here.
     */
    protected com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint highlightBrush = null;
    protected com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint shadowBrush = null;
    protected com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint startBrush = null;
    protected com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint endBrush = null;
    protected com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint centerBrush = null;
    /**
     * Pen handed to every face render and segment draw; copies take over its width through
     * getWidth.
     */
    protected com.belvovio.signature.internal.c.a.s.i.codec.Pen fillPath = null;
    /**
     * The six points set by setGeometry: the ellipse center and the outer start and end points on
     * the top ellipse, each with a twin moved down by depth. They are the corners of the faces and
     * feed getBoundingRect.
     */
    protected com.belvovio.signature.internal.c.a.s.i.codec.PointF centerPoint = new com.belvovio.signature.internal.c.a.s.i.codec.PointF();
    protected com.belvovio.signature.internal.c.a.s.i.codec.PointF centerDepthPoint = new com.belvovio.signature.internal.c.a.s.i.codec.PointF();
    protected com.belvovio.signature.internal.c.a.s.i.codec.PointF startOuterPoint = new com.belvovio.signature.internal.c.a.s.i.codec.PointF();
    protected com.belvovio.signature.internal.c.a.s.i.codec.PointF startDepthPoint = new com.belvovio.signature.internal.c.a.s.i.codec.PointF();
    protected com.belvovio.signature.internal.c.a.s.i.codec.PointF endOuterPoint = new com.belvovio.signature.internal.c.a.s.i.codec.PointF();
    protected com.belvovio.signature.internal.c.a.s.i.codec.PointF endDepthPoint = new com.belvovio.signature.internal.c.a.s.i.codec.PointF();
    /**
     * RadarPlot.INSTANCE stands in where a slice has no face; setFaces puts it in place of a face
     * that split drops.
     */
    protected RadarPlot startFace = RadarPlot.INSTANCE;
    protected RadarPlot endFace = RadarPlot.INSTANCE;
    private String label;
    /**
     * Lets releaseResources do its work only on the first call.
     */
    private boolean disposed = false;
    /**
     * Static, so shared by all slices; subtracted from both face angles when detail 2 picks their
     * shading.
     */
    private static float arcGap = 20f;
    /**
     * SeriesPoint through which all rim and outline drawing goes; null when the constructor
     * without one is used.
     */
    private SeriesPoint style = null;
    /**
     * Besides callers setting it for labels, split stores the parent's sweepAngle here, and
     * buildPaths and buildSidePath read it; 0 on a new slice.
     */
    private float labelAngle;

    /**
     * Leaves rect, angles and points at their defaults and fillPath null; nothing is computed
     * until the fields are filled in.
     */
    protected PieSlice() {
    }

    public PieSlice(float x, float y, float width, float height, float depth, float innerRad, float outerRad, com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor color, int detail, int gradSteps, float lineWidth, SeriesPoint st) {
        init(x, y, width, height, depth, innerRad, outerRad, color.copyOf(), detail, gradSteps, lineWidth, st);
    }

    public PieSlice(com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle initialBounds, float depth, float innerRad, float outerRad, com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor color, int detail, int gradSteps, float lineWidth, SeriesPoint st) {
        init(initialBounds.getX(), initialBounds.getY(), initialBounds.getWidth(), initialBounds.getHeight(), depth, innerRad, outerRad, color.copyOf(), detail, gradSteps, lineWidth, st);
    }

    /**
     * Without a SeriesPoint, style stays null and fillPath keeps the shaded pen built in init.
     */
    public PieSlice(float x, float y, float width, float height, float depth, float innerRad, float outerRad, com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor color, int detail, int gradSteps, float lineWidth) {
        init(x, y, width, height, depth, innerRad, outerRad, color.copyOf(), detail, gradSteps, lineWidth, null);
    }

    /**
     * innerRadius, outerRadius, baseColor and detail must be set before setGeometry, which reads
     * all four to compute angles, points and brushes.
     */
    private void init(float x, float y, float width, float height, float depth, float innerRad, float outerRad, com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor color, int detail, int gradSteps, float lineWidth, SeriesPoint st) {
        innerRadius = innerRad;
        outerRadius = outerRad;
        color.copyTo(baseColor);
        this.detail = detail;
        gradientSteps = gradSteps;
        // Pen color is the base color shaded by gradSteps; the slice's fill brushes use baseColor
        // unshaded.
        com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor baseShade = ColorTransform.applyShade(gradSteps, color.copyOf()).copyOf();
        fillPath = new com.belvovio.signature.internal.c.a.s.i.codec.Pen(baseShade.copyOf(), lineWidth);
        fillPath.setLineJoin(2);
        // setGeometry runs before style is assigned and does not read it.
        setGeometry(x, y, width, height, depth);
        style = st;
        // With a SeriesPoint, fillPath is replaced by the pen ShapeRenderer2.resolveFillColor
        // builds from the point's outline color, its series format and the series color source;
        // the format value is cast to LineFormat5, which throws ClassCastException for any other
        // type.
        if (style != null) {
            com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle rectangle = new com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle(x, y, width, height);
            DrawingPath innerPath = new DrawingPath();
            innerPath.appendRectInBounds(rectangle.copy());
            fillPath = ShapeRenderer2.resolveFillColor(style.getOutlineColor().copyOf(), (LineFormat5) style.getSeriesData().getFormat().getValue(), style.getChartSeries().getColorSource(), 1.0F);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // The finalizer path passes false, so it only sets the flag; pen, brushes and faces are
        // disposed only through dispose().
        try {
            releaseResources(false);
        } finally {
            super.finalize();
        }
    }

    @Override
    public final void dispose() {
        releaseResources(true);
        Discard.discard(this);
    }

    /**
     * The first call does the work; any later call finds disposed true and returns without
     * touching the resources again.
     */
    protected void releaseResources(boolean disposing) {
        if (!disposed) {
            if (disposing) {
                fillPath.dispose();
                // In detail 0 and 1 one brush instance fills startBrush, endBrush and centerBrush,
                // so that instance gets dispose called three times.
                disposeBrushes();
                startFace.dispose();
                endFace.dispose();
            }
            disposed = true;
        }
    }

    /**
     * Rebuilt from the stored inputs, so geometry, brushes and both faces are recomputed;
     * doubleSided, label and labelAngle go back to their defaults, and the same style reference is
     * shared.
     */
    public final PieSlice copy() {
        return new PieSlice(getBounds().copy(), getDepth(), innerRadius, outerRadius, baseColor.copyOf(), detail, gradientSteps, fillPath.getWidth(), style);
    }

    /**
     * Only the start input moves: a slice with innerRadius 30 shifted by 15 starts from parametric
     * angle 45 with the same sweep input.
     */
    public final PieSlice shift(float shift) {
        return new PieSlice(getBounds().copy(), getDepth(), innerRadius + shift, outerRadius, baseColor.copyOf(), detail, gradientSteps, fillPath.getWidth(), style);
    }

    public final float getStartAngle() {
        return startAngle;
    }

    public final float getSweepAngle() {
        return sweepAngle;
    }

    public final float getLabelAngle() {
        return labelAngle;
    }

    public final void setLabelAngle(float value) {
        labelAngle = value;
    }

    /**
     * Wraps past one turn: start 300 with sweep 120 gives 420 % 360 = 60; a full 360 sweep from 0
     * gives 0, the same as the start.
     */
    public final float getEndAngle() {
        return (startAngle + sweepAngle) % (float) (360);
    }

    final float getInnerRadius() {
        return innerRadius;
    }

    final float getOuterRadius() {
        return outerRadius;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String value) {
        label = value;
    }

    /**
     * Point on the scaled ellipse at the middle of the slice; the angle used is returned in angle[0].
     */
    public com.belvovio.signature.internal.c.a.s.i.codec.PointF labelPoint(float radiusFactor, float[] angle) {
        com.belvovio.signature.internal.c.a.s.i.codec.PointF result = com.belvovio.signature.internal.c.a.s.i.codec.PointF.empty.copy();
        // For a sweep of 180 or more the chord midpoint lies on or past the center (at 180 it is
        // the center itself), so the direction is taken from the start angle plus half the sweep
        // instead.
        if (getSweepAngle() >= 180) {
            angle[0] = ellipseAngleY(getStartAngle()) + getSweepAngle() / 2;
            // The radii are the full rect width and height times radiusFactor, and pointOnEllipse
            // treats them as semi-axes, so a factor of 0.5 lands on the top rim.
            pointOnEllipse(centerPoint.getX(), centerPoint.getY(), rect.getWidth() * radiusFactor, rect.getHeight() * radiusFactor, angle[0]).copyTo(result);
        } else {
            // For smaller slices the midpoint of the chord between the outer start and end points
            // gives the middle direction; atan2 yields its angle from the center, which
            // ellipseAngleY turns into a parametric angle.
            float midPointX = (startOuterPoint.getX() + endOuterPoint.getX()) / 2;
            float midPointY = (startOuterPoint.getY() + endOuterPoint.getY()) / 2;
            angle[0] = ellipseAngleY((float) (MathUtils.atan2(midPointY - centerPoint.getY(), midPointX - centerPoint.getX()) * 180.0 / Math.PI));
            pointOnEllipse(centerPoint.getX(), centerPoint.getY(), rect.getWidth() * radiusFactor, rect.getHeight() * radiusFactor, angle[0]).copyTo(result);
        }
        // Java's % keeps the sign, so -30 stays -30 and becomes 330 after adding 360; 400 becomes
        // 40.
        angle[0] = angle[0] % 360;
        if (angle[0] < 0) {
            angle[0] += 360;
        }
        return result;
    }

    final com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle getBounds() {
        return rect;
    }

    final float getDepth() {
        return depth;
    }

    /**
     * Later drawing covers earlier drawing, so back rim pieces go first and front rim pieces last.
     */
    final void draw() {
        drawBackEdges();
        // With the start angle strictly between 90 and 270 the end face is drawn before the start
        // face; otherwise the start face comes first.
        if (getStartAngle() > 90 && getStartAngle() < 270) {
            drawEndFace();
            drawStartFace();
        } else {
            drawStartFace();
            drawEndFace();
        }
        drawRims();
    }

    /**
     * Example with a circular rect, where ellipseAngleY returns its input: start 30, sweep 170
     * (end 200), split at 180 gives a first slice from 30 sweeping 150 and a second from 180
     * sweeping 20. When splitAngle equals the start or end angle, a single copy is returned.
     */
    final PieSlice[] split(float splitAngle) {
        if (getStartAngle() != splitAngle && getEndAngle() != splitAngle) {
            float firstStartAngle = ellipseAngleY(getStartAngle());
            // Adding 360 before % keeps the sweep in [0, 360) when splitAngle lies below the
            // start, e.g. start 300 and split 0 give 60.
            float firstSweep = (splitAngle - firstStartAngle + 360) % (float) (360);
            PieSlice first = new PieSlice(getBounds().copy(), getDepth(), firstStartAngle, firstSweep, baseColor.copyOf(), detail, gradientSteps, fillPath.getWidth(), style);
            // Both halves carry the parent's sweep here, so buildPaths can tell halves of a full
            // 360 slice from other slices.
            first.setLabelAngle(getSweepAngle());
            first.doubleSided = true;
            // Halves of a full circle get no faces; otherwise the first keeps only its start face
            // and the second only its end face, so no face is drawn at the cut.
            if (getSweepAngle() == 360) {
                first.setFaces(false, false);
            } else {
                first.setFaces(true, false);
            }
            float secondSweep = ellipseAngleY(getEndAngle()) - splitAngle;
            PieSlice second = new PieSlice(getBounds().copy(), getDepth(), splitAngle, secondSweep, baseColor.copyOf(), detail, gradientSteps, fillPath.getWidth(), style);
            second.setLabelAngle(getSweepAngle());
            second.doubleSided = true;
            if (getSweepAngle() == 360) {
                second.setFaces(false, false);
            } else {
                second.setFaces(false, true);
            }
            PieSlice[] slices = {first, second};
            return slices;
        } else {
            return new PieSlice[]{copy()};
        }
    }

    final void update(float x, float y, float width, float height, float depth) {
        setGeometry(x, y, width, height, depth);
    }

    /**
     * Uses startBrush when the start angle is strictly between 90 and 270, highlightBrush
     * otherwise.
     */
    final void drawStartFace() {
        if (startFace != null) {
            if (getStartAngle() > 90 && getStartAngle() < 270) {
                startFace.render(fillPath, startBrush, style);
            } else {
                startFace.render(fillPath, highlightBrush, style);
            }
        }
    }

    /**
     * Pairing is the reverse of drawStartFace: highlightBrush when the end angle is strictly
     * between 90 and 270, endBrush otherwise.
     */
    final void drawEndFace() {
        if (endFace != null) {
            if (getEndAngle() > 90 && getEndAngle() < 270) {
                endFace.render(fillPath, highlightBrush, style);
            } else {
                endFace.render(fillPath, endBrush, style);
            }
        }
    }

    final void drawRims() {
        // Front rim pieces from getFrontSegments, passed with centerBrush; each piece's end angle
        // goes in as the second angle.
        for (ArcSegment segment : getFrontSegments()) {
            drawSegment(fillPath, centerBrush, segment.getStartAngle(), segment.getEndAngle(), segment.getStartPoint().copy(), segment.getEndPoint().copy());
        }
    }

    final void drawBackEdges() {
        // Back rim pieces from getBackSegments, passed with highlightBrush.
        for (ArcSegment segment : getBackSegments()) {
            drawSegment(fillPath, highlightBrush, segment.getStartAngle(), segment.getEndAngle(), segment.getStartPoint().copy(), segment.getEndPoint().copy());
        }
    }

    /**
     * Two passes over the top arc only, with no lines to the center: one built from curves goes to
     * outlineAreaWithShadow, then one goes to outlineArea, using appendArc for a full 360 sweep
     * and appendArcAsCurves otherwise.
     */
    final void emitOutline() {
        if (style != null) {
            DrawingPath p = new DrawingPath();
            p.appendArcAsCurves(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
            style.outlineAreaWithShadow(p);
        }
        if (style != null) {
            DrawingPath p = new DrawingPath();
            if (sweepAngle == 360) {
                p.appendArc(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
            } else {
                p.appendArcAsCurves(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
            }
            style.outlineArea(p);
        }
    }

    /**
     * Runs the same steps as emitOutline.
     */
    final void emitBorder() {
        if (style != null) {
            DrawingPath p = new DrawingPath();
            p.appendArcAsCurves(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
            style.outlineAreaWithShadow(p);
        }
        if (style != null) {
            DrawingPath p = new DrawingPath();
            if (sweepAngle == 360) {
                p.appendArc(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
            } else {
                p.appendArcAsCurves(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
            }
            style.outlineArea(p);
        }
    }

    final com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle getBoundingRect() {
        // Starts as a zero-size rectangle at the outer start point, then takes in the extreme
        // coordinate of each axis direction the arc passes and finally the six corner points.
        com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle r = new com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle(startOuterPoint.getX(), startOuterPoint.getY(), 0, 0);
        // The arc passes 0 degrees, the rightmost point, when it starts there or its unwrapped end
        // reaches 360.
        if (startAngle == 0 || startAngle + sweepAngle >= 360) {
            com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle[] rectHolder = {r};
            AxisRangeHelper.applyXRange(rectHolder, rect.getRight());
            rectHolder[0].unite(r);
        }
        // Passes 90 degrees when start ≤ 90 ≤ end, or after wrapping when the end reaches 450
        // (e.g. start 300, sweep 200, end 500); 90 is where pointOnEllipse gives the largest y, so
        // depth is added to rect.getBottom() for the lower ellipse.
        if (startAngle <= 90 && startAngle + sweepAngle >= 90 || startAngle + sweepAngle >= 450) {
            com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle[] rectHolder = {r};
            AxisRangeHelper.applyYRange(rectHolder, rect.getBottom() + getDepth());
            rectHolder[0].unite(r);
        }
        // Same test for 180 degrees, the leftmost point, with 540 covering the wrapped case.
        if (startAngle <= 180 && startAngle + sweepAngle >= 180 || startAngle + sweepAngle >= 540) {
            com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle[] rectHolder = {r};
            AxisRangeHelper.applyXRange(rectHolder, rect.getLeft());
            rectHolder[0].unite(r);
        }
        // Same test for 270 degrees, the topmost point, with 630 covering the wrapped case.
        if (startAngle <= 270 && startAngle + sweepAngle >= 270 || startAngle + sweepAngle >= 630) {
            com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle[] rectHolder = {r};
            AxisRangeHelper.applyYRange(rectHolder, rect.getTop());
            rectHolder[0].unite(r);
        }
        // The center, the outer start and end points and their depth twins are fed in one by one,
        // each through a one-element array holding r.
        com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle[] rectHolder = {r};
        AxisRangeHelper.applyAxisRange(rectHolder, centerPoint.copy());
        rectHolder[0].unite(r);
        rectHolder[0] = r;
        AxisRangeHelper.applyAxisRange(rectHolder, centerDepthPoint.copy());
        rectHolder[0].unite(r);
        rectHolder[0] = r;
        AxisRangeHelper.applyAxisRange(rectHolder, startOuterPoint.copy());
        rectHolder[0].unite(r);
        rectHolder[0] = r;
        AxisRangeHelper.applyAxisRange(rectHolder, startDepthPoint.copy());
        rectHolder[0].unite(r);
        rectHolder[0] = r;
        AxisRangeHelper.applyAxisRange(rectHolder, endOuterPoint.copy());
        rectHolder[0].unite(r);
        rectHolder[0] = r;
        AxisRangeHelper.applyAxisRange(rectHolder, endDepthPoint.copy());
        rectHolder[0].unite(r);
        return r;
    }

    final SeriesPoint getStyle() {
        return style;
    }

    /**
     * Runs on every setGeometry call and replaces the brush fields each time, since detail 2
     * shading depends on the current angles.
     */
    protected void initBrushes(com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor color, int detail) {
        highlightBrush = new com.belvovio.signature.internal.c.a.s.i.codec.SolidBrush2(color.copyOf());
        shadowBrush = new com.belvovio.signature.internal.c.a.s.i.codec.SolidBrush2(ColorTint.adjustLightness(color.copyOf(), 0.3f).copyOf());
        switch (detail) {
            case 0:
                // & 0xFF reads each channel as 0 to 255 before halving, e.g. red 200 becomes 100;
                // one brush then serves all three fields. Any detail other than 0, 1 or 2 leaves
                // startBrush, endBrush and centerBrush as they were, null on a new slice.
                com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor darkColor = com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.fromRgb((color.getRed() & 0xFF) / 2, (color.getGreen() & 0xFF) / 2, (color.getBlue() & 0xFF) / 2).copyOf();
                com.belvovio.signature.internal.c.a.s.i.codec.SolidBrush2 brush = new com.belvovio.signature.internal.c.a.s.i.codec.SolidBrush2(darkColor.copyOf());
                centerBrush = brush;
                endBrush = brush;
                startBrush = brush;
                break;
            case 1:
                com.belvovio.signature.internal.c.a.s.i.codec.SolidBrush2 sharedBrush = new com.belvovio.signature.internal.c.a.s.i.codec.SolidBrush2(ColorTint.adjustLightness(color.copyOf(), -0.3f).copyOf());
                centerBrush = sharedBrush;
                endBrush = sharedBrush;
                startBrush = sharedBrush;
                break;
            case 2:
                // This local shadows the field, hence this.startAngle. Example: start 30 gives 30
                // - 180 - 20 = -170, raised to 190.
                double startAngle = this.startAngle - 180 - arcGap;
                if (startAngle < 0) {
                    startAngle = startAngle + 360;
                }
                startBrush = createRadialBrush(color.copyOf(), startAngle);
                // End face angle: start 30 with sweep 90 gives 30 + 90 - 20 = 100.
                double angle2 = this.startAngle + sweepAngle - arcGap;
                if (angle2 < 0) {
                    angle2 = angle2 + 360;
                }
                endBrush = createRadialBrush(color.copyOf(), angle2);
                centerBrush = createSheenBrush(color.copyOf());
                break;
        }
    }

    /**
     * Calls dispose on all five brush fields in turn.
     */
    protected final void disposeBrushes() {
        highlightBrush.dispose();
        startBrush.dispose();
        endBrush.dispose();
        centerBrush.dispose();
        shadowBrush.dispose();
    }

    protected com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint createRadialBrush(com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor color, double angle) {
        // Darkening runs from 0.3 × 0.2 = 0.06 at 0 degrees to 0.3 × 1.8 = 0.54 at 180; 190 gives
        // about 0.536 and 100 about 0.342. The level is applied as a negative lightness change.
        float level = (float) (0.3f * (1 - 0.8 * MathUtils.cos(angle * Math.PI / 180.0)));
        return new com.belvovio.signature.internal.c.a.s.i.codec.SolidBrush2(ColorTint.adjustLightness(color.copyOf(), -level).copyOf());
    }

    protected com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint createSheenBrush(com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor color) {
        // Three stops across rect: at 0 the color darkened by 0.15, at 0.1 the color itself, at 1
        // the color darkened by 0.3; the gradient is created at angle 0.
        ColorStops cb = new ColorStops();
        cb.setColors(new com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor[]{ColorTint.adjustLightness(color.copyOf(), -0.15f), color, ColorTint.adjustLightness(color.copyOf(), -0.3f)});
        cb.setFactors(new float[]{0f, 0.1f, 1f});
        LinearGradientBrush2 res = LinearGradientBrush2.createLinear(
                rect,
                com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.knownColor37(),
                com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.knownColor164(),
                0);
        res.setColorBlend(cb);
        return res;
    }

    protected final void drawSegment(com.belvovio.signature.internal.c.a.s.i.codec.Pen pen, com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint brush,
                                     float startAngle, float sweepAngle, com.belvovio.signature.internal.c.a.s.i.codec.PointF startPoint,
                                     com.belvovio.signature.internal.c.a.s.i.codec.PointF endPoint) {
        // The same 0.5 scale goes to both drawBorderBetween and outlineAreaScaled.
        final float gapScale = 0.5f;
        DrawingPath pathBetweenFaces;
        // Every drawing step below depends on style; with none, the method draws nothing.
        if (style != null) {
            pathBetweenFaces = buildClosedPath(startAngle, sweepAngle, startPoint.copy(), endPoint.copy());
        } else {
            pathBetweenFaces = null;
        }
        if (style != null) {
            if (doubleSided) {
                DrawingPath topPath = buildSidePath(startAngle, sweepAngle, startPoint.copy(), endPoint.copy());
                style.drawBorderBetween(pathBetweenFaces, topPath, gapScale);
            } else {
                style.outlineAreaScaled(pathBetweenFaces, gapScale);
            }
        }
        if (style != null) {
            // Each path from buildPaths is outlined; the iterator is disposed in finally when it
            // implements Disposable, even if outlineArea throws.
            Iterator iterator = buildPaths(startAngle, sweepAngle, startPoint.copy(), endPoint.copy(), getLabelAngle()).iterator();
            try {
                while (iterator.hasNext()) {
                    DrawingPath p = (DrawingPath) iterator.next();
                    style.outlineArea(p);
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Angle from the center to the ellipse point at the given parametric angle, in [0, 360).
     */
    protected final float ellipseAngleX(float angle) {
        // Example with width 200 and height 100: angle 45 gives atan2(70.71, 141.42), about 26.57
        // degrees.
        double tanTeta = rect.getWidth() * MathUtils.cos(angle * Math.PI / 180.0);
        float retVal = (float) (MathUtils.atan2(rect.getHeight() * MathUtils.sin(angle * Math.PI / 180.0),
                tanTeta) * 180.0 / Math.PI);
        if (retVal < 0) {
            return retVal + 360;
        } else {
            return retVal;
        }
    }

    /**
     * Parametric ellipse angle for the given angle from the center, in [0, 360).
     */
    protected final float ellipseAngleY(float angle) {
        // Inverse of ellipseAngleX: with width 200 and height 100, 26.57 gives atan2(89.4, 89.4) =
        // 45, the original parametric angle.
        double tanTeta = rect.getHeight() * MathUtils.cos(angle * Math.PI / 180.0);
        float retVal = (float) (MathUtils.atan2(rect.getWidth() * MathUtils.sin(angle * Math.PI / 180.0),
                tanTeta) * 180.0 / Math.PI);
        if (retVal < 0) {
            return retVal + 360;
        } else {
            return retVal;
        }
    }

    /**
     * width and height are semi-axes: angle 0 gives (x + width, y) and 90 gives (x, y + height); y
     * grows with the sine, so 90 is the point with the largest y.
     */
    protected final com.belvovio.signature.internal.c.a.s.i.codec.PointF pointOnEllipse(float x, float y, float width, float height, float angle) {
        double theta = angle * Math.PI / 180;
        com.belvovio.signature.internal.c.a.s.i.codec.PointF retVal;
        retVal = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(x + (float) ((width) * MathUtils.cos(theta)), y + (float) ((height) * MathUtils.sin(theta)));
        return retVal;
    }

    private void setGeometry(float x, float y, float wWdth, float hHeight, float dDepth) {
        rect = new com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle(x, y, wWdth, hHeight);
        depth = dDepth;
        // Example with width 200 and height 100: innerRadius 45 and outerRadius 90 give start
        // ellipseAngleX(45) ≈ 26.57 and end ellipseAngleX(135) ≈ 153.43, so sweep ≈ 126.87.
        startAngle = ellipseAngleX(innerRadius);
        sweepAngle = outerRadius;
        // Multiples of 180 skip the conversion; a full 360 would otherwise give an end angle equal
        // to the start and a sweep of 0.
        if (sweepAngle % 180 != 0) {
            sweepAngle = ellipseAngleX(innerRadius + outerRadius) - startAngle;
        }
        // A negative difference means the end wrapped past 0: on a circle, start 300 with sweep
        // input 90 gives end 30, and 30 - 300 = -270 becomes 90.
        if (sweepAngle < 0) {
            sweepAngle += 360;
        }
        initBrushes(baseColor.copyOf(), detail);
        float centerPointX = x + wWdth / 2;
        float centerPointY = y + hHeight / 2;
        centerPoint = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(centerPointX, centerPointY);
        centerDepthPoint = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(centerPointX, centerPointY + dDepth);
        // Outer points use the parametric angles innerRadius and innerRadius + outerRadius with
        // half the width and height as radii.
        pointOnEllipse(centerPointX, centerPointY, wWdth / 2, hHeight / 2, innerRadius).copyTo(startOuterPoint);
        startDepthPoint = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(startOuterPoint.getX(), startOuterPoint.getY() + dDepth);
        pointOnEllipse(centerPointX, centerPointY, wWdth / 2, hHeight / 2, innerRadius + outerRadius).copyTo(endOuterPoint);
        endDepthPoint = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(endOuterPoint.getX(), endOuterPoint.getY() + dDepth);
        // Both faces are recreated here, so calling update on a split half brings back the face
        // split removed.
        updateFaces();
    }

    private void updateFaces() {
        setFaces(true, true);
    }

    private void setFaces(boolean start, boolean end) {
        // Only a sweep of exactly 180 passes false to RadarPlot. Each face is built from the
        // center, the outer point, the outer point's depth twin and the center's depth twin.
        boolean firstQuarter = sweepAngle != 180;
        if (start) {
            startFace = new RadarPlot(centerPoint.copy(), startOuterPoint.copy(), startDepthPoint.copy(), centerDepthPoint.copy(), firstQuarter);
        } else {
            startFace = RadarPlot.INSTANCE;
        }
        if (end) {
            endFace = new RadarPlot(centerPoint.copy(), endOuterPoint.copy(), endDepthPoint.copy(), centerDepthPoint.copy(), firstQuarter);
        } else {
            endFace = RadarPlot.INSTANCE;
        }
    }

    /**
     * Parts of the rim that lie on the front half of the ellipse (0 to 180 degrees).
     */
    private ArcSegment[] getFrontSegments() {
        com.belvovio.signature.internal.c.a.s.collections.Generic.GenericList<ArcSegment> segments = new com.belvovio.signature.internal.c.a.s.collections.Generic.GenericList<ArcSegment>();
        // A zero sweep yields no pieces; a slice lying wholly within 180 to 360 also yields none.
        if (sweepAngle != 0) {
            if (!(startAngle >= 180 && startAngle + sweepAngle <= 360)) {
                float angleStart2;
                com.belvovio.signature.internal.c.a.s.i.codec.PointF pointStart2;
                // A slice starting before 180 gives a piece from its start to its end, cut at 180
                // where it runs further; the cut end is the leftmost ellipse point (rect x, center
                // y).
                if (getStartAngle() < 180) {
                    angleStart2 = startAngle;
                    pointStart2 = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(startOuterPoint.getX(), startOuterPoint.getY());
                    float angleEnd2 = getEndAngle();
                    com.belvovio.signature.internal.c.a.s.i.codec.PointF pointEnd2 = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(endOuterPoint.getX(), endOuterPoint.getY());
                    if (startAngle + sweepAngle > 180) {
                        angleEnd2 = 180;
                        pointEnd2.setX(rect.getX());
                        pointEnd2.setY(centerPoint.getY());
                    }
                    segments.addItem(new ArcSegment(angleStart2, angleEnd2, pointStart2.copy(), pointEnd2.copy()));
                }
                // A slice wrapping past 360 gives a second piece from 0 (the rightmost point) to
                // the end angle, cut at 180. Example: start 100, sweep 300 (end 400) gives pieces
                // 100 to 180 and 0 to 40; start 300, sweep 120 gives only 0 to 60.
                if (startAngle + sweepAngle > 360) {
                    angleStart2 = 0;
                    pointStart2 = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(rect.getRight(), centerPoint.getY());
                    float angleEnd3 = getEndAngle();
                    com.belvovio.signature.internal.c.a.s.i.codec.PointF pointEnd3 = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(endOuterPoint.getX(), endOuterPoint.getY());
                    if (angleEnd3 > 180) {
                        angleEnd3 = 180;
                        pointEnd3.setX(rect.getLeft());
                        pointEnd3.setY(centerPoint.getY());
                    }
                    segments.addItem(new ArcSegment(angleStart2, angleEnd3, pointStart2.copy(), pointEnd3.copy()));
                }
            }
        }
        return segments.toArray(new ArcSegment[0]);
    }

    /**
     * Parts of the rim that lie on the back half of the ellipse (180 to 360 degrees).
     */
    private ArcSegment[] getBackSegments() {
        com.belvovio.signature.internal.c.a.s.collections.Generic.GenericList<ArcSegment> segments = new com.belvovio.signature.internal.c.a.s.collections.Generic.GenericList<ArcSegment>();
        // A zero sweep or a slice lying wholly within 0 to 180 yields no pieces.
        if (sweepAngle != 0) {
            if (!(startAngle >= 0 && startAngle + sweepAngle <= 180)) {
                if (startAngle + sweepAngle > 180) {
                    // The piece runs from the start, raised to 180 at the leftmost point, to the
                    // unwrapped end, lowered to 360 at the rightmost point. Example: start 100,
                    // sweep 300 gives 180 to 360.
                    float fStart = startAngle;
                    com.belvovio.signature.internal.c.a.s.i.codec.PointF pStart = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(startOuterPoint.getX(), startOuterPoint.getY());
                    float fEnd = startAngle + sweepAngle;
                    com.belvovio.signature.internal.c.a.s.i.codec.PointF pEnd = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(endOuterPoint.getX(), endOuterPoint.getY());
                    if (fStart < 180) {
                        fStart = 180;
                        pStart.setX(rect.getLeft());
                        pStart.setY(centerPoint.getY());
                    }
                    if (fEnd > 360) {
                        fEnd = 360;
                        pEnd.setX(rect.getRight());
                        pEnd.setY(centerPoint.getY());
                    }
                    segments.addItem(new ArcSegment(fStart, fEnd, pStart.copy(), pEnd.copy()));
                    // An end past 540 reenters the back half after a full turn, giving a second
                    // piece from 180 to the wrapped end: start 200, sweep 350 (end 550) adds 180
                    // to 190.
                    if (startAngle < 360 && startAngle + sweepAngle > 540) {
                        fStart = 180;
                        pStart = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(rect.getLeft(), centerPoint.getY());
                        fEnd = getEndAngle();
                        pEnd = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(endOuterPoint.getX(), endOuterPoint.getY());
                        segments.addItem(new ArcSegment(fStart, fEnd, pStart.copy(), pEnd.copy()));
                    }
                }
            }
        }
        return segments.toArray(new ArcSegment[0]);
    }

    private DrawingPath buildSidePath(float startAngle, float labelAngle, com.belvovio.signature.internal.c.a.s.i.codec.PointF startPoint, com.belvovio.signature.internal.c.a.s.i.codec.PointF endPoint) {
        // Top arc from startAngle sweeping the stored labelAngle, then a lower arc, moved down by
        // depth, starting at the second argument and sweeping back by the stored labelAngle.
        DrawingPath newPath = new DrawingPath();
        com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle r = rect.copy();
        newPath.appendArcInBounds(r, startAngle, getLabelAngle());
        newPath.appendArc(rect.getX(), rect.getY() + depth, rect.getWidth(), rect.getHeight(), labelAngle, -getLabelAngle());
        return newPath;
    }

    private DrawingPath buildClosedPath(float startAngle, float endAngle, com.belvovio.signature.internal.c.a.s.i.codec.PointF startPoint, com.belvovio.signature.internal.c.a.s.i.codec.PointF endPoint) {
        // Traces a closed band of rim: top arc from start to end, down at the end point, lower arc
        // back to the start angle, then up at the start point.
        DrawingPath newPath = new DrawingPath();
        com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle r = rect.copy();
        newPath.appendArcInBounds(r, startAngle, endAngle - startAngle);
        newPath.appendLine(endPoint.getX(), endPoint.getY(), endPoint.getX(), endPoint.getY() + depth);
        newPath.appendArc(rect.getX(), rect.getY() + depth, rect.getWidth(), rect.getHeight(), endAngle, startAngle - endAngle);
        newPath.appendLine(startPoint.getX(), startPoint.getY() + depth, startPoint.getX(), startPoint.getY());
        return newPath;
    }

    private com.belvovio.signature.internal.c.a.s.collections.Generic.GenericList<DrawingPath> buildPaths(float startAngle, float endAngle, com.belvovio.signature.internal.c.a.s.i.codec.PointF startPoint, com.belvovio.signature.internal.c.a.s.i.codec.PointF endPoint, float labelAngle) {
        com.belvovio.signature.internal.c.a.s.collections.Generic.GenericList<DrawingPath> retVal = new com.belvovio.signature.internal.c.a.s.collections.Generic.GenericList<DrawingPath>();
        DrawingPath path;
        // Any stored label angle other than 360, including the default 0, gives one closed band
        // traced as in buildClosedPath.
        if (labelAngle != 360) {
            path = new DrawingPath();
            com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle r = rect.copy();
            path.appendArcInBounds(r, startAngle, endAngle - startAngle);
            path.appendLine(endPoint.getX(), endPoint.getY(), endPoint.getX(), endPoint.getY() + depth);
            path.appendArc(rect.getX(), rect.getY() + depth, rect.getWidth(), rect.getHeight(), endAngle, startAngle - endAngle);
            path.appendLine(startPoint.getX(), startPoint.getY() + depth, startPoint.getX(), startPoint.getY());
            retVal.addItem(path);
        } else {
            // For halves of a full circle the top and bottom arcs become separate paths, and a
            // vertical edge is added only at an angle that TypeHelper.toInt turns into a multiple
            // of 180, the leftmost or rightmost point of the ellipse.
            path = new DrawingPath();
            com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle r = rect.copy();
            path.appendArcInBounds(r, startAngle, endAngle - startAngle);
            retVal.addItem(path);
            path = new DrawingPath();
            path.appendArc(rect.getX(), rect.getY() + depth, rect.getWidth(), rect.getHeight(), endAngle, startAngle - endAngle);
            retVal.addItem(path);
            if (TypeHelper.toInt(MathUtils.roundMode(startAngle, (short) 1), 14) % 180 == 0) {
                path = new DrawingPath();
                path.appendLine(startPoint.getX(), startPoint.getY() + depth, startPoint.getX(), startPoint.getY());
                retVal.addItem(path);
            }
            if (TypeHelper.toInt(MathUtils.roundMode(endAngle, (short) 1), 14) % 180 == 0) {
                path = new DrawingPath();
                path.appendLine(endPoint.getX(), endPoint.getY(), endPoint.getX(), endPoint.getY() + depth);
                retVal.addItem(path);
            }
        }
        return retVal;
    }

    @Override
    public Object cloneT() {
        // Same result as copy, so the clone also loses split state and label settings.
        return copy();
    }

    /**
     * One rim piece: an angle range plus its end points on the top ellipse; the constructor copies
     * the given points into its own fields.
     */
    private static class ArcSegment extends ArrayEnumeratorBase {
        private float startAngle;
        private float endAngle;
        private com.belvovio.signature.internal.c.a.s.i.codec.PointF startPoint = new com.belvovio.signature.internal.c.a.s.i.codec.PointF();
        private com.belvovio.signature.internal.c.a.s.i.codec.PointF endPoint = new com.belvovio.signature.internal.c.a.s.i.codec.PointF();

        public ArcSegment() {
        }

        public ArcSegment(float st, float end, com.belvovio.signature.internal.c.a.s.i.codec.PointF start, com.belvovio.signature.internal.c.a.s.i.codec.PointF end2) {
            startAngle = st;
            endAngle = end;
            start.copyTo(startPoint);
            end2.copyTo(endPoint);
        }

        public final float getStartAngle() {
            return startAngle;
        }

        public final float getEndAngle() {
            return endAngle;
        }

        public final com.belvovio.signature.internal.c.a.s.i.codec.PointF getStartPoint() {
            return startPoint;
        }

        public final com.belvovio.signature.internal.c.a.s.i.codec.PointF getEndPoint() {
            return endPoint;
        }

        /**
         * Copies angles and writes the points into the target's own PointF objects.
         */
        public void copyTo(ArcSegment instance) {
            instance.startAngle = startAngle;
            instance.endAngle = endAngle;
            startPoint.copyTo(instance.startPoint);
            endPoint.copyTo(instance.endPoint);
        }

        public ArcSegment duplicate() {
            // Fresh segment filled by copyTo.
            ArcSegment newObject = new ArcSegment();
            copyTo(newObject);
            return newObject;
        }

        @Override
        public Object clone() {
            return duplicate();
        }

        /**
         * Angles must match exactly as floats; points are compared through
         * ObjectHelper.objectEquals.
         */
        private boolean isSameAs(ArcSegment other) {
            return other.startAngle == startAngle && other.endAngle == endAngle && ObjectHelper
                    .objectEquals(other.startPoint, startPoint) && ObjectHelper.objectEquals(other.endPoint, endPoint);
        }

        @Override
        public boolean equals(Object other) {
            // null and non-ArcSegment values are unequal; the same reference is equal without
            // comparing fields.
            if (ObjectHelper.referenceEquals(null, other)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, other)) {
                return true;
            }
            if (!(other instanceof ArcSegment)) {
                return false;
            }
            return isSameAs((ArcSegment) other);
        }

        @Override
        public Object Clone() {
            return duplicate();
        }
    }
}
