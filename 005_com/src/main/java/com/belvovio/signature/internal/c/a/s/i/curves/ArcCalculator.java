package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.common.AngleUtils;
import com.belvovio.signature.internal.core.port.lib.dotnet.System.MathUtils;

/**
 * Calculates arc parameters.
 * 
 */
public class ArcCalculator {
    // Methods

    public final ArcBuilder computeArc(FloatRectangle bounds, PointF startPoint, PointF endPoint) {
        // Direction 2 selects the sweep of at most 180 degrees in either sign.
        return this.computeArcSweep(bounds.copy(), startPoint.copy(), endPoint.copy(), 2);
    }

    /**
     * Angles are taken with atan2 around the centre of the bounds, in radians within [−π, π]. The
     * returned start and sweep are both in degrees.
     */
    public final ArcBuilder computeArcSweep(FloatRectangle bounds, PointF startPoint, PointF endPoint, int movementDirection) {
        // We have a bounds of arc and polar coordinates of ending and starting points on that arc.
        // We must extract start angle and sweep angle to express that arc. Sweep angle could be
        // positive as well as negative so we use specific rules to extract it using initial movement
        // directions.

        // Get middle point of the given bounds. This point represents the beginning of the polar
        // coordinate system.
        SizeF halfSize = new SizeF(bounds.getWidth() / 2, bounds.getHeight() / 2);
        PointF midPoint = new PointF(bounds.getX() + halfSize.getWidth(), bounds.getY() + halfSize.getHeight());

        // Compute start angle of an arc
        double startAngle = MathUtils.atan2(startPoint.getY() - midPoint.getY(), startPoint.getX() - midPoint.getX());

        // Compute ending angle
        double sweep = MathUtils.atan2(endPoint.getY() - midPoint.getY(), endPoint.getX() - midPoint.getX());
        sweep = sweepAngle(startAngle, sweep, movementDirection);

        // Convert to degrees
        startAngle = AngleUtils.toDegrees(startAngle);

        return new ArcBuilder(bounds.copy(), startAngle, sweep);
    }

    private static double sweepAngle(double startAngle, double endAngle, int movementDirection) {
        double sweep = adjustAngle(startAngle, endAngle, movementDirection);
        // The same start and end angle means a full circle. The value is already in degrees.
        if (sweep == 0) {
            return 360.0;
        }

        // Only direction 2 folds the sweep into [−π, π]. For a start of 3π/4 and an end of −3π/4,
        // −3π/2 becomes π/2, which is 90 degrees.
        if (movementDirection == 2) {
            sweep = normalizeAngle(sweep);
        }

        return AngleUtils.toDegrees(sweep);
    }

    // sweep value must be in [-pi;+pi] interval.
    private static double normalizeAngle(double sweep) {
        if (sweep > Math.PI) {
            return sweep - (2 * Math.PI);
        } else if (sweep < -Math.PI) {
            return sweep + (2 * Math.PI);
        } else {
            return sweep;
        }
    }

    // Adjust ending angle to starting angle using direction of movement.
    private static double adjustAngle(double start, double end, int movementDirection) {
        // Direction 0 makes the sweep non-negative: a start of π/2 and an end of 0 give 3π/2.
        // Direction 1 makes it non-positive: a start of 0 and an end of π/2 give −3π/2. Other
        // values keep the raw difference.
        switch (movementDirection) {
        case 0:
            if (end < start) {
                end += 2 * Math.PI;
            }

            break;

        case 1:
            if (end > start) {
                start += 2 * Math.PI;
            }

            break;
        }

        return end - start;
    }
}
