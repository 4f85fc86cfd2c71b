/*
 * Maps a numeric cap code and a reverse flag to a LineCap. Codes 17 to 20 pick one of two classes
 * by the flag, codes 1 to 3 pass the flag into a single class, and only the round cap receives
 * segmentsCount, point3 and endPoint2.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.a.caps;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeBuilder;

public class LineCapFactory {

    public static LineCap create(float lineWidth, boolean reverse, int capType, int segmentsCount, StrokeBuilder strokeBuilder, FloatPoint startPoint, FloatPoint point1, FloatPoint point2, FloatPoint endPoint, FloatPoint point3, FloatPoint endPoint2) {
        // Codes 0, 16, 240 and 255 all mean no cap; any code not listed throws, so 4 gives
        // "Undefined cap 4".
        switch (capType) {
            case 0:
            case 16:
            case 240:
            case 255:
                return new NoCap();
            case 1:
                return new SquareCap2(reverse, lineWidth, strokeBuilder, startPoint, point1, point2, endPoint);
            case 2:
                return new RoundCap(reverse, lineWidth, strokeBuilder, startPoint, point1, point2, endPoint, point3, endPoint2, segmentsCount);
            case 3:
                return new ReversibleTriangleCap(reverse, lineWidth, strokeBuilder, startPoint, point1, point2, endPoint);
            case 17:
                // With reverse true this builds BackwardFirstMoveEnd, otherwise BackwardLineEnd;
                // cases 18 to 20 follow the same pattern, so 19 with reverse gives
                // ReverseSquareCap.
                return reverse
                        ? new BackwardFirstMoveEnd(lineWidth, strokeBuilder, startPoint, point1, point2, endPoint)
                        : new BackwardLineEnd(lineWidth, strokeBuilder, startPoint, point1, point2, endPoint);
            case 18:
                return reverse
                        ? new ForwardFirstMoveEnd(lineWidth, strokeBuilder, startPoint, point1, point2, endPoint)
                        : new ForwardLineEnd(lineWidth, strokeBuilder, startPoint, point1, point2, endPoint);
            case 19:
                return reverse
                        ? new ReverseSquareCap(lineWidth, strokeBuilder, startPoint, point1, point2, endPoint)
                        : new SquareCap(lineWidth, strokeBuilder, startPoint, point1, point2, endPoint);
            case 20:
                return reverse
                        ? new ReverseTriangleCap(lineWidth, strokeBuilder, startPoint, point1, point2, endPoint)
                        : new TriangleCap(lineWidth, strokeBuilder, startPoint, point1, point2, endPoint);
            default:
                throw new IllegalArgumentException("Undefined cap " + capType);
        }
    }
}
