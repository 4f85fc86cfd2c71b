package com.belvovio.signature.internal.common.engine.barcode.impl.ellipse;

import com.belvovio.signature.internal.common.engine.barcode.impl.geom.EllipticalArc;
import com.belvovio.signature.internal.common.engine.barcode.impl.geom.VectorMath;
import com.belvovio.signature.internal.common.engine.barcode.impl.outline.Segment;
import com.belvovio.signature.internal.common.engine.barcode.impl.outline.SegmentList;
import com.belvovio.signature.internal.common.engine.barcode.impl.paths.PathVisitor;
import com.belvovio.signature.internal.common.engine.barcode.impl.paths.PathWalker;

import java.awt.geom.PathIterator;

/**
 * Outline of an elliptical arc, stored as a list of path segments. The arc is
 * always built from the smaller to the larger angle; {@link #isReversed()} tells
 * whether the computed angles were swapped for that.
 */
public class ArcOutline {
    /** Segments that outline the arc. */
    private SegmentList path;
    /** Flag that is true if the arc was reversed. */
    private final boolean reversed;

    /**
     * Initializes a new arc outline.
     *
     * @param axes  Axes and rotation of the ellipse of which the arc is part.
     * @param pc    x component of the vector that gives the start angle.
     * @param pt    y component of the vector that gives the start angle.
     * @param pr    x component of the vector that gives the end angle.
     * @param ps    y component of the vector that gives the end angle.
     * @param clockwise Flag that determines whether the arc runs clockwise.
     */
    public ArcOutline(EllipseAxes axes, float pc, float pt, float pr, float ps, boolean clockwise) {
        // Calculate the start and end of the angles ut and ur.
        double[] args = this.computeAngles(axes, pc, pt, pr, ps, clockwise);
        // Reverse the arc if necessary (start angle is greater than end angle).
        reversed = args[0] > args[1];
        // After the swap args[0] <= args[1], so the arc is always built from the smaller to the
        // larger angle. For angles within one turn, a clockwise sweep always ends up reversed and
        // a counterclockwise one never does.
        if (reversed) {
            double temp = args[0];
            args[0] = args[1];
            args[1] = temp;
        }
        // Get the path for the arc.
        EllipticalArc arc = new EllipticalArc(0, 0, axes.semiMinor, axes.semiMajor, axes.startAngle, args[0], args[1], false);
        // The segment list follows the swapped order; callers that need the requested direction
        // have to check isReversed().
        path = toPath(arc);
    }

    /**
     * Gets the path of the arc.
     *
     * @return Path of the arc.
     */
    public SegmentList getPath() {
        return path;
    }

    /**
     * Determines whether the start and end angles were swapped because the start
     * angle was greater than the end angle.
     *
     * @return true if the arc was reversed; otherwise, false.
     */
    public boolean isReversed() {
        return reversed;
    }

    /**
     * Calculates the start and end angles of the arc relative to the ellipse rotation.
     *
     * @param axes Axes of the ellipse.
     * @param pc x component of the vector that gives the start angle.
     * @param pt y component of the vector that gives the start angle.
     * @param pr x component of the vector that gives the end angle.
     * @param ps y component of the vector that gives the end angle.
     * @param clockwise Flag if arc is counterclockwise or clockwise.
     * @return Calculated double array of two angles.
     */
    public double[] computeAngles(EllipseAxes axes, float pc, float pt, float pr, float ps, boolean clockwise) {
        // Angles of the start and end vectors against the x-axis.
        double ub = axes.normalizeAngle(VectorMath.angle(pc, pt, 1, 0));
        double ue = axes.normalizeAngle(VectorMath.angle(pr, ps, 1, 0));
        // Both angles are taken relative to the ellipse rotation, so the arc is described in the
        // ellipse's own frame.
        double ut = ub - axes.startAngle;
        double ur = ue - axes.startAngle;
        // Shift one angle by a full turn so that the sweep follows the direction.
        if (!clockwise) {
            // Counterclockwise needs ut < ur. Equal angles are also shifted, so a zero-length
            // request becomes a full turn. For example, ut = 1 and ur = 0.5 become ut = 1 - 2π ≈
            // -5.28, a sweep of about 5.78.
            if (ut >= ur) {
                ut -= 2 * Math.PI;
            }
        } else if (ur >= ut) {
            ur -= 2 * Math.PI;
        }
        return new double[]{ut, ur};
    }

    /**
     * Converts the arc into a list of path segments.
     *
     * @param arc Ellipse arc for outlining.
     * @return Segment list with the outlined arc.
     */
    private SegmentList toPath(EllipticalArc arc) {
        // A null transform yields the arc's own coordinates, with no further transform applied.
        PathIterator arcIterator = arc.getPathIterator(null);
        final SegmentList result = new SegmentList();

        PathWalker.walk(arcIterator, new PathVisitor() {
            @Override
            public void moveTo(float x, float y) {
                // The first point is stored as a line segment to the start point, so the list
                // begins at the arc start.
                result.add(Segment.line(x, y));
            }

            @Override
            public void lineTo(float x, float y) {
                result.add(Segment.line(x, y));
            }

            @Override
            public void quadTo(float x, float y, float x1, float y1) {
                result.add(Segment.quad(x, y, x1, y1));
            }

            @Override
            public void curveTo(float x, float y, float x1, float y1, float x2, float y2) {
                result.add(Segment.cubic(x, y, x1, y1, x2, y2));
            }

            // The arc is an open curve, so a close command adds no segment.
            @Override
            public void closePath() {
            }

            @Override
            public void done() {
            }
        });

        return result;
    }
}
