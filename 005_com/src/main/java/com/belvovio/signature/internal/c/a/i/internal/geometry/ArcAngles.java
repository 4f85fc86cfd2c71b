/*
 * Converts an arc's first and last points into a start angle and a sweep in degrees. Both are
 * measured with atan2 about the centre of the bounding rectangle and returned through one-element
 * arrays.
 */
package com.belvovio.signature.internal.c.a.i.internal.geometry;

import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.primitives.ArcRect;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.primitives.PointF;

public class ArcAngles {
    public static void computeArcAngles(ArcRect arcRect, PointF first, PointF last, int direction, float[] startAngle, float[] sweepAngle) {
        float midX = arcRect.getX() + arcRect.getWidth() / 2.0f;
        float midY = arcRect.getY() + arcRect.getHeight() / 2.0f;

        startAngle[0] = (float)(MathUtils.atan2(first.getY() - midY, first.getX() - midX) * 180.0 / Math.PI);
        sweepAngle[0] = (float)(MathUtils.atan2(last.getY() - midY, last.getX() - midX) * 180.0 / Math.PI) - startAngle[0];

        // Direction 1 forces a sweep of zero or less, and any other value forces zero or more; a
        // raw sweep of -90 becomes 270 unless direction is 1.
        switch (direction) {
            case 1:
                if (sweepAngle[0] > 0.0f) {
                    sweepAngle[0] -= 360.0f;
                }
                break;
            default:
                if (sweepAngle[0] < 0.0f) {
                    sweepAngle[0] += 360.0f;
                }
        }
    }
}
