package com.belvovio.signature.internal.arcgeometry;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * The ArcShape is a class that represents an elliptical arc defined by a pair of center
 * coordinates in the x y plane, a pair of radii along the x and y axes, a rotation angle,
 * a pair of start and end angles, and a boolean flag that indicates whether the arc is
 * closed through the center or left open.
 * <p>
 * The path is approximated by line segments, quadratic or cubic Bezier curves. The arc is
 * split into as many portions as needed for the estimated deviation of each portion to
 * stay within the requested tolerance.
 * <p>
 * The methods <code>contains()</code>, <code>intersects()</code> and <code>getBounds()</code>
 * do not rely on the path approximation: they are computed analytically.
 */
public class ArcShape implements Shape {

    /**
     * Error model coefficients for quadratic approximation of thin ellipses.
     */
    private static final double[][][] coeffsA = {{
            {
                    3.92478, -13.5822, -0.233377, 0.0128206
            }, {
                    -1.08814, 0.859987, 0.000362265, 0.000229036
            }, {
                    -0.942512, 0.390456, 0.0080909, 0.00723895
            }, {
                    -0.736228, 0.20998, 0.0129867, 0.0103456
            }
    }, {
            {
                    -0.395018, 6.82464, 0.0995293, 0.0122198
            }, {
                    -0.545608, 0.0774863, 0.0267327, 0.0132482
            }, {
                    0.0534754, -0.0884167, 0.012595, 0.0343396
            }, {
                    0.209052, -0.0599987, -0.00723897, 0.00789976
            }
    }};
    /**
     * Error model coefficients for quadratic approximation of other ellipses.
     */
    private static final double[][][] coeffsB = {{
            {
                    0.0863805, -11.5595, -2.68765, 0.181224
            }, {
                    0.242856, -1.81073, 1.56876, 1.68544
            }, {
                    0.233337, -0.455621, 0.222856, 0.403469
            }, {
                    0.0612978, -0.104879, 0.0446799, 0.00867312
            }
    }, {
            {
                    0.028973, 6.68407, 0.171472, 0.0211706
            }, {
                    0.0307674, -0.0517815, 0.0216803, -0.0749348
            }, {
                    -0.0471179, 0.1288, -0.0781702, 2.0
            }, {
                    -0.0309683, 0.0531557, -0.0227191, 0.0434511
            }
    }};
    /**
     * Scale coefficients of the quadratic error model.
     */
    private static final double[] scalesA =
            {0.02, 2.83, 0.125, 0.01};
    /**
     * Error model coefficients for cubic approximation of thin ellipses.
     */
    private static final double[][][] coeffsC = {{
            {
                    3.85268, -21.229, -0.330434, 0.0127842
            }, {
                    -1.61486, 0.706564, 0.225945, 0.263682
            }, {
                    -0.910164, 0.388383, 0.00551445, 0.00671814
            }, {
                    -0.630184, 0.192402, 0.0098871, 0.0102527
            }
    }, {
            {
                    -0.162211, 9.94329, 0.13723, 0.0124084
            }, {
                    -0.253135, 0.00187735, 0.0230286, 0.01264
            }, {
                    -0.0695069, -0.0437594, 0.0120636, 0.0163087
            }, {
                    -0.0328856, -0.00926032, -0.00173573, 0.00527385
            }
    }};
    /**
     * Error model coefficients for cubic approximation of other ellipses.
     */
    private static final double[][][] coeffsD = {{
            {
                    0.0899116, -19.2349, -4.11711, 0.183362
            }, {
                    0.138148, -1.45804, 1.32044, 1.38474
            }, {
                    0.230903, -0.450262, 0.219963, 0.414038
            }, {
                    0.0590565, -0.101062, 0.0430592, 0.0204699
            }
    }, {
            {
                    0.0164649, 9.89394, 0.0919496, 0.00760802
            }, {
                    0.0191603, -0.0322058, 0.0134667, -0.0825018
            }, {
                    0.0156192, -0.017535, 0.00326508, -0.228157
            }, {
                    -0.0236752, 0.0405821, -0.0173086, 0.176187
            }
    }};
    /**
     * Scale coefficients of the cubic error model.
     */
    private static final double[] scalesB =
            {0.001, 4.98, 0.207, 0.0067};
    /**
     * Coordinates of the ellipse center.
     */
    protected double centerX;
    /**
     * Coordinates of the ellipse center.
     */
    protected double centerY;
    /**
     * Radius parameter of the ellipse before rotation.
     */
    protected double radiusX;
    /**
     * Radius parameter of the ellipse before rotation.
     */
    protected double radiusY;
    /**
     * Rotation angle of the ellipse.
     */
    protected double rotation;
    /**
     * Cosine of the rotation angle.
     */
    private double cosRotation;
    /**
     * Sine of the rotation angle.
     */
    private double sinRotation;
    /**
     * Initial angle in radians of the arc.
     */
    protected double startAngle;
    /**
     * Final angle in radians of the arc.
     */
    protected double endAngle;
    /**
     * Abscissa of the arc start point.
     */
    protected double startX;
    /**
     * Ordinate of the arc start point.
     */
    protected double startY;
    /**
     * Abscissa of the arc end point.
     */
    protected double endX;
    /**
     * Ordinate of the arc end point.
     */
    protected double endY;
    /**
     * Abscissa of the first focus.
     */
    protected double boxMinX;
    /**
     * Ordinate of the first focus.
     */
    protected double boxMinY;
    /**
     * Abscissa of the second focus.
     */
    protected double boxMaxX;
    /**
     * Ordinate of the second focus.
     */
    protected double boxMaxY;
    /**
     * Minimum abscissa of the bounding box.
     */
    private double boundsX;
    /**
     * Minimum ordinate of the bounding box.
     */
    private double boundsY;
    /**
     * Width of the bounding box.
     */
    private double boundsWidth;
    /**
     * Height of the bounding box.
     */
    private double boundsHeight;
    /**
     * Flag indicating if the arc is closed.
     */
    protected boolean closed;
    /**
     * Path algorithm type: 1 for line segments, 2 for quadratic Bezier curves and 3 for cubic Bezier curves.
     */
    private int pathType;
    /**
     * Tolerance used by the default path iterator.
     */
    private double flatness;
    /**
     * Flattening value of the ellipse (0=circle, 1=line).
     */
    protected double flattening;
    /**
     * Square of the eccentricity.
     */
    protected double eccentricitySquared;
    /**
     * Ratio of the vertical radius to the horizontal radius.
     */
    protected double axisRatio;
    /**
     * Square of that ratio.
     */
    protected double axisRatioSquared;

    /**
     * Creates a unit circle centered at origin.
     */
    public ArcShape() {

        centerX = centerY = 0.0;
        radiusX = 1.0;
        radiusY = 1.0;
        rotation = 0.0;
        startAngle = 0.0;
        endAngle = 2.0 * Math.PI;
        cosRotation = 1.0;
        sinRotation = 0.0;
        closed = false;
        pathType = 3;
        flatness = 0.5;
        // The order matters: computeBounds falls back on the end points, so computeEndpoints must
        // run first.
        computeBox();
        computeEndpoints();
        computeBounds();
        computeFlattening();

    }

    /**
     * Creates a new object of ArcShape class.
     *
     * @param centerX       Abscissa of ellipse center.
     * @param centerY       Ordinate of ellipse center.
     * @param radiusX       Horizontal radius before rotation.
     * @param radiusY       Vertical radius before rotation.
     * @param rotation      Rotation angle of the ellipse in radians.
     * @param initialAngle  Start angle of the arc.
     * @param finalAngle    End angle of the arc.
     * @param closed        Closed/open flag.
     */
    public ArcShape(double centerX, double centerY, double radiusX,
                    double radiusY, double rotation, double initialAngle,
                    double finalAngle, boolean closed) {

        this.centerX = centerX;
        this.centerY = centerY;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.rotation = rotation;
        this.closed = closed;
        // Converts the given polar angles to parametric angles of the ellipse; e.g. radii 2 and 1
        // with pi/4 give atan2(0.707, 0.354), about 1.107.
        startAngle = Math.atan2(Math.sin(initialAngle) / radiusY, Math
                .cos(initialAngle)
                / radiusX);
        endAngle = Math.atan2(Math.sin(finalAngle) / radiusY, Math
                .cos(finalAngle)
                / radiusX);
        // The derived fields are computed only in the constructors. Changing a protected field
        // afterwards does not update them.
        cosRotation = Math.cos(rotation);
        sinRotation = Math.sin(rotation);
        pathType = 3;
        flatness = 0.5;

        // Ensure endAngle is between startAngle and startAngle + 2.PI.
        endAngle = endAngle - Math.PI * 2
                * Math.floor((endAngle - startAngle) / (Math.PI * 2));
        // A requested span over pi that normalizes to under pi is taken as a long arc. E.g. 0 to
        // 2pi gives equal parametric angles, so endAngle becomes startAngle + 2pi. endAngle can
        // therefore reach almost startAngle + 3pi.
        if ((finalAngle - initialAngle) > Math.PI
                && (endAngle - startAngle) < Math.PI) {
            endAngle = endAngle + Math.PI * 2;
        }
        // computeEndpoints must precede computeBounds, which falls back on startX and endX; the
        // flattening values are used by crossesArc.
        computeBox();
        computeEndpoints();
        computeBounds();
        computeFlattening();

    }

    /**
     * Computes the foci of the ellipse.
     */
    private void computeBox() {

        // This is the centre-to-focus distance with the foci placed along the rotated x axis,
        // which requires radiusX >= radiusY. Otherwise the square root is NaN.
        double focus = Math.sqrt(radiusX * radiusX - radiusY * radiusY);
        double dx = focus * cosRotation;
        double dy = focus * sinRotation;
        boxMinX = centerX - dx;
        boxMinY = centerY - dy;
        boxMaxX = centerX + dx;
        boxMaxY = centerY + dy;

    }

    /**
     * Rebuilds the end points.
     */
    private void computeEndpoints() {

        double cusp = radiusX * Math.cos(startAngle);
        double base = radiusY * Math.sin(startAngle);
        startX = centerX + cusp * cosRotation - base * sinRotation;
        startY = centerY + cusp * sinRotation + base * cosRotation;

        cusp = radiusX * Math.cos(endAngle);
        base = radiusY * Math.sin(endAngle);
        endX = centerX + cusp * cosRotation - base * sinRotation;
        endY = centerY + cusp * sinRotation + base * cosRotation;

    }

    /**
     * Rebuilds the bounding box.
     */
    private void computeBounds() {

        double rotationAngle;
        double izQuadrant1;
        double izQuadrant2;
        double izQuadrant3;
        double izQuadrant4;
        double nrQuadrant1;
        double nrQuadrant2;
        double nrQuadrant3;
        double nrQuadrant4;
        double ratioRadius = radiusY / radiusX;

        // Parametric angles of the extreme points: 1 and 2 for the abscissa,
        // 3 and 4 for the ordinate.
        if (Math.abs(sinRotation) < 0.1) {

            // Extreme points solve dx/dt = 0, i.e. tan t = -(radiusY / radiusX) tan(rotation). A
            // near-zero sine uses the tangent, otherwise the cotangent, so there is never a
            // division by a small value.
            rotationAngle = sinRotation / cosRotation;
            // Quadrant 1 is the minimum abscissa and 2 the maximum; 3 and 4 are the minimum and
            // maximum ordinate. The sign decides which solution is which.
            if (cosRotation < 0) {

                izQuadrant1 = -Math.atan(rotationAngle * ratioRadius);
                izQuadrant2 = izQuadrant1 + Math.PI;
                izQuadrant3 = Math.PI / 2.0
                        - Math.atan(rotationAngle / ratioRadius);
                izQuadrant4 = izQuadrant3 + Math.PI;

            } else {

                izQuadrant2 = -Math.atan(rotationAngle * ratioRadius);
                izQuadrant1 = izQuadrant2 - Math.PI;
                izQuadrant4 = Math.PI / 2.0
                        - Math.atan(rotationAngle / ratioRadius);
                izQuadrant3 = izQuadrant4 - Math.PI;

            }

        } else {

            rotationAngle = cosRotation / sinRotation;
            if (sinRotation < 0) {

                izQuadrant2 = Math.PI / 2.0 + Math.atan(rotationAngle / ratioRadius);
                izQuadrant1 = izQuadrant2 - Math.PI;
                izQuadrant3 = Math.atan(rotationAngle * ratioRadius);
                izQuadrant4 = izQuadrant3 + Math.PI;

            } else {

                izQuadrant1 = Math.PI / 2.0 + Math.atan(rotationAngle / ratioRadius);
                izQuadrant2 = izQuadrant1 + Math.PI;
                izQuadrant4 = Math.atan(rotationAngle * ratioRadius);
                izQuadrant3 = izQuadrant4 - Math.PI;

            }

        }

        // Bring the angles into the range starting at startAngle.
        nrQuadrant1 = izQuadrant1 - 2.0 * Math.PI * Math.
                floor((izQuadrant1 - startAngle) / (2.0 * Math.PI));
        // Each angle lands in [startAngle, startAngle + 2pi); e.g. startAngle 1 and angle -2 give
        // -2 + 2pi, about 4.283.
        nrQuadrant3 = izQuadrant3 - 2.0 * Math.PI * Math.
                floor((izQuadrant3 - startAngle) / (2.0 * Math.PI));
        nrQuadrant2 = izQuadrant2 - 2.0 * Math.PI * Math.
                floor((izQuadrant2 - startAngle) / (2.0 * Math.PI));
        nrQuadrant4 = izQuadrant4 - 2.0 * Math.PI * Math.
                floor((izQuadrant4 - startAngle) / (2.0 * Math.PI));

        // Use an extreme point when it lies on the arc, else the end points.
        boundsX = nrQuadrant1 <= endAngle
                ? centerX + radiusX * Math.cos(nrQuadrant1) * cosRotation
                - radiusY * Math.sin(nrQuadrant1) * sinRotation : Math.min(startX, endX);
        boundsY = nrQuadrant3 <= endAngle
                ? centerY + radiusX * Math.cos(nrQuadrant3) * sinRotation
                + radiusY * Math.sin(nrQuadrant3) * cosRotation : Math.min(startY, endY);
        boundsWidth = (nrQuadrant2 <= endAngle
                ? centerX + radiusX * Math.cos(nrQuadrant2) * cosRotation
                - radiusY * Math.sin(nrQuadrant2) * sinRotation : Math.max(startX, endX))
                - boundsX;
        boundsHeight = (nrQuadrant4 <= endAngle
                ? centerY + radiusX * Math.cos(nrQuadrant4) * sinRotation
                + radiusY * Math.sin(nrQuadrant4) * cosRotation : Math.max(startY, endY))
                - boundsY;

    }

    /**
     * Rebuilds the flattening parameters.
     */
    private void computeFlattening() {

        // Requires a nonzero radiusX. E.g. radii 2 and 1 give flattening 0.5, eccentricitySquared
        // 0.75 (that is 1 - 0.5^2), axisRatio 0.5 and axisRatioSquared 0.25.
        flattening = (radiusX - radiusY) / radiusX;
        eccentricitySquared = flattening * (2.0 - flattening);
        axisRatio = 1.0 - flattening;
        axisRatioSquared = axisRatio * axisRatio;

    }

    /**
     * All-purpose rational polynomial evaluator used by the error estimator.
     *
     * @param ratioRadius       Ratio radius in y/x.
     * @param coefficientsArray Array with all coeffs.
     * @return a Result for the rational polynomial.
     */
    private static double evalRational(double ratioRadius,
                                       double[] coefficientsArray) {

        // Computes (r(c0 r + c1) + c2) / (r + c3); e.g. r = 0.5 with {1, 2, 3, 4} gives 4.25 /
        // 4.5, about 0.944.
        return (ratioRadius * (coefficientsArray[0] * ratioRadius
                + coefficientsArray[1]) + coefficientsArray[2])
                / (ratioRadius + coefficientsArray[3]);

    }

    /**
     * Estimate the error in the interval.
     *
     * @param n    degree of the approximation (1 for lines, 2 for quadratic, 3 for cubic Bezier curves)
     * @param al   lower angle of the interval
     * @param auel upper angle of the interval
     * @return an estimation of the error when representing the arc between the given angles by a single segment
     */
    protected double estimateError(int n, double al, double auel) {

        // Line segments use the distance between the chord and the arc
        // midpoint; Bezier curves use a fitted error model.
        double phi = 0.5 * (al + auel);
        if (n < 2) {

            // For one chunk, compute the lack of fit between the ellipse and
            // its chord.
            double cos, sin, px, py, qx, qy, rx, ry;
            cos = radiusX * Math.cos(al);
            sin = radiusY * Math.sin(al);
            px = centerX + cos * cosRotation - sin * sinRotation;
            py = centerY + cos * sinRotation + sin * cosRotation;
            cos = radiusX * Math.cos(auel);
            sin = radiusY * Math.sin(auel);
            qx = centerX + cos * cosRotation - sin * sinRotation;
            qy = centerY + cos * sinRotation + sin * cosRotation;
            cos = radiusX * Math.cos(phi);
            sin = radiusY * Math.sin(phi);
            rx = centerX + cos * cosRotation - sin * sinRotation;
            ry = centerY + cos * sinRotation + sin * cosRotation;
            // Distance from the mid-parameter point r to the line through p and q, as the cross
            // product over the chord length.
            double vx = qx - px, vy = qy - py;
            return Math.abs(rx * vy - ry * vx + qx * py - px * qy)
                    / Math.sqrt(vx * vx + vy * vy);

        } else {

            // Select the model coefficients.
            double[][][] coeff;
            double[] scale;
            double ratioRadius = radiusY / radiusX;
            double alpha = auel - al;
            double cos2Phi = Math.cos(2.0 * phi);
            double cos4Phi = Math.cos(4.0 * phi);
            double cos6Phi = Math.cos(6.0 * phi);

            // A ratio below 0.25 picks the thin-ellipse tables. n equal to 2 uses the quadratic
            // tables; any larger n uses the cubic ones.
            if (n == 2) {
                if (ratioRadius < 0.25) {
                    coeff = coeffsA;
                } else {
                    coeff = coeffsB;
                }
                scale = scalesA;
            } else {
                if (ratioRadius < 0.25) {
                    coeff = coeffsC;
                } else {
                    coeff = coeffsD;
                }
                scale = scalesB;
            }

            // The logarithm of the error is linear in the arc span.
            double v1 = evalRational(ratioRadius, coeff[0][0])
                    + cos2Phi * evalRational(ratioRadius, coeff[0][1])
                    + cos4Phi * evalRational(ratioRadius, coeff[0][2])
                    + cos6Phi * evalRational(ratioRadius, coeff[0][3]);
            double v2 = evalRational(ratioRadius, coeff[1][0])
                    + cos2Phi * evalRational(ratioRadius, coeff[1][1])
                    + cos4Phi * evalRational(ratioRadius, coeff[1][2])
                    + cos6Phi * evalRational(ratioRadius, coeff[1][3]);
            // The error scales linearly with radiusX and exponentially with the span alpha. v1 and
            // v2 depend on the mid angle through cos 2phi, 4phi and 6phi.
            return evalRational(ratioRadius, scale) * radiusX * Math.exp(v1 + v2 * alpha);

        }

    }

    /**
     * Determines whether or not the specified point is inside this Shape.
     */
    @Override
    public boolean contains(double x, double y) {

        // Reject the point if it is too far from the foci.
        double dx = x - boxMinX;
        double dy = y - boxMinY;
        double ex = x - boxMaxX;
        double ey = y - boxMaxY;
        // Inside the ellipse, d1 + d2 <= 2a and |d1 - d2| <= 2c, so d1^2 + d2^2 <= 2a^2 + 2c^2 <=
        // 4a^2. This test never rejects an inside point.
        if (dx * dx + dy * dy + ex * ex + ey * ey
                > 4.0 * radiusX * radiusX) {
            return false;
        }
        if (closed) {

            // Check the angle of the point in the ellipse frame.
            dx = x - centerX;
            dy = y - centerY;
            double ux = dx * cosRotation + dy * sinRotation;
            double uy = dy * cosRotation - dx * sinRotation;

            // This line tests both sides of the ellipse and does a modulo 2pi.
            double al = Math.atan2(uy / radiusY, ux / radiusX);
            // Accepted when the normalized parametric angle lies within [startAngle, endAngle].
            return al - 2.0 * Math.PI * Math.floor((al - startAngle)
                    / (2.0 * Math.PI)) <= endAngle;

        } else {
            // Reject the point if it is on the wrong side of the arc cord.
            double crossProduct, x1 = startX, y1 = startY, x2 = endX, y2 = endY;
            dx = x2 - x1;
            dy = y2 - y1;
            // The sign tells which side of the directed chord from start to end the point is on;
            // points on the chord count as inside.
            crossProduct = x * dy - y * dx + x2 * y1 - x1 * y2;
            return (crossProduct >= 0);

        }

    }

    /**
     * Check if an arc intersects a segment.
     */
    private boolean crossesArc(double x1, double y1, double x2, double y2) {

        // Unit direction of the segment in the ellipse frame.
        double vx = x1 - x2, vy = y1 - y2;
        double vl = Math.sqrt(vx * vx + vy * vy);
        // A segment shorter than 1e-10 * radiusX has no usable direction and is reported as not
        // crossing.
        if (vl < 1e-10 * radiusX) {
            return false;
        }
        // u points from the second end point toward the first, and candidate points are p - t*u.
        // So t runs from 0 at (x1, y1) to vl at (x2, y2).
        double ux = (vx * cosRotation + vy * sinRotation) / vl;
        double uy = (vy * cosRotation - vx * sinRotation) / vl;

        // First end point in the ellipse frame.
        double dx = x1 - centerX, dy = y1 - centerY;
        double px = dx * cosRotation + dy * sinRotation;
        double py = dy * cosRotation - dx * sinRotation;

        // Quadratic equation in the distance travelled from the first end point.
        double pxSquared = px * px;
        double pySquared = py * py;
        double scaled = axisRatioSquared * (pxSquared - radiusX * radiusX);
        double difference = scaled - pySquared;
        double C = scaled + pySquared;
        // Putting p - t*u into (x/a)^2 + (y/b)^2 = 1 and multiplying by b^2 gives A t^2 - 2B t + C
        // = 0. A simplifies to 1 - e^2 ux^2 because ux^2 + uy^2 = 1.
        double A = 1.0 - eccentricitySquared * ux * ux;
        double B = axisRatioSquared * px * ux + py * uy;
        double bSquared = B * B;
        double ac = A * C;
        // A negative discriminant means the line misses the ellipse.
        if (bSquared < ac) {
            return false;
        }
        // Root (B + sqrt(B^2 - AC)) / A, written as C / (B - sqrt(...)) when B < 0 to avoid
        // cancellation.
        double t = (B >= 0.0) ? (B + Math.sqrt(bSquared - ac)) / A
                : C / (B - Math.sqrt(bSquared - ac));
        if (t >= 0 && t <= vl) {
            // A hit counts only when its parametric angle lies on the arc.
            double al = Math.atan2((py - t * uy) / radiusY, (px - t * ux) / radiusX);
            if (al - 2.0 * Math.PI * Math.floor((al - startAngle)
                    / (2.0 * Math.PI)) <= endAngle) {
                return true;
            }
        }
        // The other root comes from t1 * t2 = C / A, which avoids subtracting nearly equal values.
        t = C / (t * A);
        if (t >= 0 && t <= vl) {
            double al = Math.atan2((py - t * uy) / radiusY, (px - t * ux) / radiusX);
            if (al - 2.0 * Math.PI * Math.floor((al - startAngle)
                    / (2.0 * Math.PI)) <= endAngle) {
                return true;
            }
        }
        return false;

    }

    /**
     * Check if two segments intersect.
     */
    private static boolean segmentsCross(double x1, double y1, double x2,
                                         double y2, double x3, double y3, double x4, double y4) {

        double crossProduct1 = x2 * y1 - x1 * y2, crossProduct2 = x2 - x1, crossProduct3 = y2
                - y1, crossProduct4 = x3 * y4 - x4 * y3, crossProduct5 = x3 - x4, crossProduct6 = y3
                - y4;

        double v = x3 * crossProduct3 - y3 * crossProduct2 + crossProduct1;
        double v2 = x4 * crossProduct3 - y4 * crossProduct2 + crossProduct1;
        if (!(v * v2 <= 0)) {
            return false;
        }

        v = x1 * crossProduct6 - y1 * crossProduct5 + crossProduct4;
        v2 = x2 * crossProduct6 - y2 * crossProduct5 + crossProduct4;
        return (v * v2 <= 0);

    }

    /**
     * Check if an arc or its chord or radii intersect an edge.
     */
    private boolean crossesEdge(double x3, double y3, double x4, double y4) {

        // The boundary is the arc plus both radii when closed, or the arc plus the chord when
        // open.
        return crossesArc(x3, y3, x4, y4)
                || (closed && (segmentsCross(centerX, centerY, startX, startY, x3,
                y3, x4, y4) || segmentsCross(centerX, centerY, endX,
                endY, x3, y3, x4, y4)))
                || (!closed && segmentsCross(startX, startY, endX, endY, x3, y3,
                x4, y4));

    }

    /**
     * Determines whether or not the interior of this Shape entirely contains
     * the specified rectangle.
     */
    @Override
    public boolean contains(double x3, double y3, double w, double h) {

        double x4 = x3 + w;
        double y4 = y3 + h;
        // Requires all four corners inside and no rectangle edge crossing the boundary.
        return contains(x3, y3) && contains(x4, y3) && contains(x3, y4)
                && contains(x4, y4) && !crossesEdge(x3, y3, x4, y3)
                && !crossesEdge(x4, y3, x4, y4) && !crossesEdge(x4, y4, x3, y4)
                && !crossesEdge(x3, y4, x3, y3);

    }

    /**
     * Determines whether or not the interior of this Shape entirely contains
     * the specified Point2D.
     */
    @Override
    public boolean contains(Point2D p) {

        return contains(p.getX(), p.getY());

    }

    /**
     * Determines whether or not the interior of this Shape entirely contains
     * the specified Rectangle2D.
     */
    @Override
    public boolean contains(Rectangle2D r) {

        return contains(r.getX(), r.getY(), r.getWidth(), r.getHeight());

    }

    /**
     * Returns an integer bounding Rectangle of this Shape.
     */
    @Override
    public Rectangle getBounds() {

        // Rounds outward by half a pixel; e.g. boundsX 2.3 and width 3.0 give left rint(1.8) = 2,
        // right rint(5.8) = 6 and width 4.
        int xLeft = (int) Math.rint(boundsX - 0.5);
        int yTop = (int) Math.rint(boundsY - 0.5);
        int xRight = (int) Math.rint(boundsX + boundsWidth + 0.5);
        int yBottom = (int) Math.rint(boundsY + boundsHeight + 0.5);
        return new Rectangle(xLeft, yTop, xRight - xLeft, yBottom - yTop);

    }

    /**
     * Returns a high precision bounding Rectangle of this Shape.
     */
    @Override
    public Rectangle2D getBounds2D() {

        return new Rectangle2D.Double(boundsX, boundsY, boundsWidth, boundsHeight);

    }

    /**
     * Build the General Path.
     */
    private PathIterator buildPath(int n, double tolerance,
                                   AffineTransform at) {

        // Double the number of chunks until each one fits the tolerance.
        int nbArcs, j = 0;
        // Only counts whose chunks span at most pi/2 are tested. The increment also runs after a
        // passing count, so nbArcs leaves the loop one doubling past the last count tested, and at
        // 1024 when none passes.
        for (nbArcs = 1; j == 0 && nbArcs < 1024; nbArcs <<= 1) {
            double du = (endAngle - startAngle) / nbArcs;
            if (du <= Math.PI / 2.0) {
                double newAuel = startAngle;
                j = 1;
                for (int i = 0; j != 0 && i < nbArcs; i++) {
                    double oldAuel = newAuel;
                    newAuel += du;
                    // One chunk over tolerance stops the inner loop and forces the next doubling.
                    j = estimateError(n, oldAuel, newAuel) <= tolerance ? 1 : 0;
                }
            }
        }

        // Generate the path.
        GeneralPath path = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
        double du = (endAngle - startAngle) / nbArcs;
        double al = startAngle;
        double cos = Math.cos(al);
        double sin = Math.sin(al);
        double dx, dy, dxe, dye, ddx, ddy, rxcos, rysin, rxsin, rycos;
        rxcos = radiusX * cos;
        rysin = radiusY * sin;
        rxsin = radiusX * sin;
        rycos = radiusY * cos;
        double oldX = centerX + rxcos * cosRotation - rysin * sinRotation;
        double oldY = centerY + rxcos * sinRotation + rysin * cosRotation;
        // Derivative of the point with respect to the parametric angle, used as the tangent for
        // the control points.
        double oldDxe = -rxsin * cosRotation - rycos * sinRotation;
        double oldDye = -rxsin * sinRotation + rycos * cosRotation;

        // Close the path if arc is closed.
        if (closed) {
            // A closed arc is a pie slice: move to the center, line to the start, then the arc,
            // and closePath back to the center.
            path.moveTo((float) centerX, (float) centerY);
            path.lineTo((float) oldX, (float) oldY);
        } else {
            path.moveTo((float) oldX, (float) oldY);
        }

        // Go through the chunks.
        double value = Math.tan(0.5 * du);
        // Control distance along the tangents for the cubic chunks; e.g. du = pi/2 gives sin(du) *
        // (sqrt(7) - 1) / 3, about 0.549.
        double e = Math.sin(du) * (Math.sqrt(4.0 + 3.0 * value * value) - 1.0) / 3.0;
        for (int i = 0; i < nbArcs; i++) {
            double oldAuel = al;
            al = al + du;
            cos = Math.cos(al);
            sin = Math.sin(al);
            rxcos = radiusX * cos;
            rysin = radiusY * sin;
            rxsin = radiusX * sin;
            rycos = radiusY * cos;
            dx = centerX + rxcos * cosRotation - rysin * sinRotation;
            dy = centerY + rxcos * sinRotation + rysin * cosRotation;
            dxe = -rxsin * cosRotation - rycos * sinRotation;
            dye = -rxsin * sinRotation + rycos * cosRotation;

            // Add the current chunk to the path.
            if (n == 1) {
                path.lineTo((float) dx, (float) dy);

            } else if (n == 2) {
                // Compute the slopes' intersection for a quadratic
                // approximation scheme.
                double cu = (dye * (dx - oldX) - dxe * (dy - oldY))
                        / (oldDxe * dye - oldDye * dxe);
                // cu puts the control point where the two end tangents meet. It is found by cross
                // products, whose denominator vanishes only for parallel tangents, i.e. a chunk
                // spanning a multiple of pi.
                path.quadTo((float) (oldX + cu * oldDxe),
                        (float) (oldY + cu * oldDye), (float) dx, (float) dy);

            } else {
                // Compute the control points of the cubic Bezier arc along
                // the tangents at both ends.
                ddx = oldX + e * oldDxe;
                ddy = oldY + e * oldDye;
                path.curveTo((float) ddx, (float) ddy, (float) (dx - e * dxe),
                        (float) (dy - e * dye), (float) dx, (float) dy);
            }
            oldX = dx;
            oldY = dy;
            oldDxe = dxe;
            oldDye = dye;
        }

        if (closed) path.closePath();

        // The path was built from float coordinates, so the iterator carries float precision.
        return path.getPathIterator(at);

    }

    /**
     * Returns an iterator object that iterates along the Shape object's
     * boundary and provides access to the geometry of its outline.
     */
    @Override
    public PathIterator getPathIterator(AffineTransform at) {

        // Uses the instance path type and flatness, which both constructors set to cubic curves
        // and 0.5.
        return buildPath(pathType, flatness, at);

    }

    /**
     * Returns an iterator object that iterates along the Shape object's
     * boundary and provides access to a flattened view of the Shape object's
     * path.
     */
    @Override
    public PathIterator getPathIterator(AffineTransform at, double tolerance) {

        // Always line segments, since a flattened iterator may return only move, line and close
        // segments.
        return buildPath(1, tolerance, at);

    }

    /**
     * Determines whether or not the interior of this Shape intersects the
     * interior of a specified set of rectangular coordinates.
     */
    @Override
    public boolean intersects(double x3, double y3, double w, double h) {

        double x4 = x3 + w;
        double y4 = y3 + h;
        // Any corner inside or any rectangle edge crossing the boundary counts as intersecting.
        return contains(x3, y3) || contains(x4, y3) || contains(x3, y4)
                || contains(x4, y4) || crossesEdge(x3, y3, x4, y3)
                || crossesEdge(x4, y3, x4, y4) || crossesEdge(x4, y4, x3, y4)
                || crossesEdge(x3, y4, x3, y3);

    }

    /**
     * Determines whether or not the interior of this Shape intersects the
     * interior of a specified Rectangle2D.
     */
    @Override
    public boolean intersects(Rectangle2D r) {

        return intersects(r.getX(), r.getY(), r.getWidth(), r.getHeight());

    }

}
