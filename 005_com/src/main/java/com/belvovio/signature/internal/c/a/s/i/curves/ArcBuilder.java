package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.common.AngleUtils;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

/**
 * The arc generator
 */
public class ArcBuilder {
    /**
     * The ellipse origin.
     */
    private PointF origin = PointF.empty.copy();

    /**
     * Gets the ellipse origin.
     */
    public final PointF getOrigin() {
        return this.origin;
    }

    /**
     * The ellipse size.
     */
    private SizeF size = SizeF.EMPTY.copy();

    /**
     * Gets the ellipse size.
     */
    public final SizeF getSize() {
        return this.size;
    }

    /**
     * The start angle.
     */
    private double startAngle;

    /**
     * Gets the start angle.
     */
    public final double getStartAngle() {
        return this.startAngle;
    }

    /**
     * The sweep angle.
     */
    private double sweepAngle;

    /**
     * Gets the sweep angle.
     */
    public final double getSweepAngle() {
        return this.sweepAngle;
    }

    /**
     * Gets the elliptic arc start point.
     */
    public final PointF getStartPoint() {
        return pointOnEllipse(AngleUtils.toRadians(getStartAngle()));
    }

    /**
     * Converts to Bezier splines.
     *
     * @return The array of Bezier splines.
     */
    public final BezierCurve[] toBezier() {
        // One segment per started 45 degrees, capped at 8. For example, a sweep of 100 gives 2 + 1
        // = 3 segments of 45, 45 and 10 degrees. A sweep of 0 gives an empty array, and sweeps
        // beyond 360 are cut to 360 degrees of curve.
        int count = TypeHelper.toInt(MathUtils.abs(getSweepAngle()) / 45d, 14);
        if (getSweepAngle() % 45d != 0) {
            count += 1;
        }
        count = MathUtils.minInt(count, TypeHelper.toInt(8d, 14));
        BezierCurve[] arcs = (BezierCurve[]) (BezierCurve[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.elementType(BezierCurve.class), count));

        double start = getStartAngle();
        // A negative sweep steps the angle backwards.
        double signum = MathUtils.sign(getSweepAngle());
        for (int x = 0; x < count; x++) {
            // The last segment covers only the remaining sweep.
            double arc = MathUtils.minDouble(45d, MathUtils.abs(getStartAngle() + getSweepAngle() - start)) * signum;
            arcSegment(start, arc).copyFrom(arcs[x]);
            start += arc;
        }

        return arcs;
    }

    /**
     * Creates elliptic Bezier spline
     *
     * @param start Start angle in degrees.
     * @param arc   Arc sweep in degrees.
     * @return The Bezier spline
     */
    private BezierCurve arcSegment(double start, double arc) {
        BezierCurve spline = new BezierCurve();
        double alpha = AngleUtils.toRadians(start);
        double beta = AngleUtils.toRadians(arc);
        double a = toParametric(alpha);
        double b = toParametric(alpha + beta);
        // This is the control-point distance factor for a parametric span d: sin(d)·(√(4 +
        // 3·tan²(d/2)) − 1)/3. For d = 45° it is about 0.265.
        double bcp = (MathUtils.sin(b - a) * (MathUtils.sqrt(4 + (3 * MathUtils.pow(MathUtils.tan((b - a) / 2), 2))) - 1)) / 3;

        spline.copyStartTo(pointOnEllipse(alpha).copy());
        spline.copyEndPointTo(pointOnEllipse(alpha + beta).copy());
        // The control points lie along the ellipse tangent (−rx·sin t, ry·cos t), forward from the
        // start and backward from the end.
        spline.copyControl1To(new PointF((float) (spline.getStartPoint().getX() - bcp * getHalfSize().getWidth() * MathUtils.sin(a)), (float) (spline.getStartPoint().getY() + bcp * getHalfSize().getHeight() * MathUtils.cos(a))));
        spline.copyControl2To(new PointF((float) (spline.getEndPoint().getX() + bcp * getHalfSize().getWidth() * MathUtils.sin(b)), (float) (spline.getEndPoint().getY() - bcp * getHalfSize().getHeight() * MathUtils.cos(b))));

        return spline;
    }

    /**
     * Gets the point on ellipse
     *
     * @param angle The angle in radians
     * @return The point on the ellipse
     */
    private PointF pointOnEllipse(double angle) {
        double parametric = toParametric(angle);
        // The parametric angle places the point on the ray at the given angle from the center.
        return new PointF((float) (getCenter().getX() + getHalfSize().getWidth() * MathUtils.cos(parametric)), (float) (getCenter().getY() + getHalfSize().getHeight() * MathUtils.sin(parametric)));
    }

    /**
     * Converts the trigonometric angle to parametric
     *
     * @param trigonometric The trigonometric angle in radians
     * @return The parametric angle in radians
     */
    private double toParametric(double trigonometric) {
        // Scales sine and cosine by the inverse radii. With half size 100×50, 45° maps to atan2(2,
        // 1) ≈ 63.43°. For a circle the angle is unchanged.
        return MathUtils.atan2((1d / getHalfSize().getHeight()) * MathUtils.sin(trigonometric), (1d / getHalfSize().getWidth()) * MathUtils.cos(trigonometric));
    }

    public ArcBuilder() {
    }

    /**
     * Initializes a new instance of the ArcBuilder.
     *
     * @param ellipse    The ellipse contour.
     * @param startAngle The start angle.
     * @param sweepAngle The sweep angle.
     */
    public ArcBuilder(FloatRectangle ellipse, double startAngle, double sweepAngle) {
        ellipse.getLocation().copyTo(this.origin);
        ellipse.getSize().copyTo(this.size);
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    /**
     * Initializes a new instance of the ArcBuilder.
     *
     * @param ellipse The ellipse contour.
     */
    public ArcBuilder(FloatRectangle ellipse) {
        // A full ellipse, so toBezier() yields eight 45-degree segments.
        this(ellipse.copy(), 0d, 360d);
    }

    /**
     * Gets the half of the ellipse size.
     */
    public final SizeF getHalfSize() {
        // Recomputed on every call, so it always reflects the current size.
        return new SizeF(getSize().getWidth() / 2, getSize().getHeight() / 2);
    }

    /**
     * Gets the ellipse center.
     */
    public final PointF getCenter() {
        return new PointF(getOrigin().getX() + getHalfSize().getWidth(), getOrigin().getY() + getHalfSize().getHeight());
    }
}
