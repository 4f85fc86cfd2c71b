package com.belvovio.signature.internal.c.a.s.i.shape;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.PathBuilder;

/// <summary>
/// Factory class for creating cap shape instances based on cap style.
/// </summary>
public class CapFactory {

    /// <summary>
    /// Creates the appropriate CapShape instance for the given cap type and style.
    /// </summary>
    ///
    /// <param name="width">Pen width.</param>
    /// <param name="start">True if drawing the cap at the start; false if at the end.</param>
    /// <param name="type">Cap type value.</param>
    /// <param name="style">Cap style value (used for arc caps).</param>
    /// <param name="graphics">Path builder for cap geometry.</param>
    /// <param name="pointA">First boundary point.</param>
    /// <param name="pointB">Second boundary point.</param>
    /// <param name="pointC">Third boundary point.</param>
    /// <param name="pointD">Fourth boundary point.</param>
    /// <param name="source">Extra point passed to the arc cap.</param>
    /// <param name="current">Extra point passed to the arc cap.</param>
    ///
    /// <returns>A CapShape instance matching the specified type.</returns>
    public static CapShape createCap(float width, boolean start, int type, int style, PathBuilder graphics, PointF pointA, PointF pointB, PointF pointC, PointF pointD, PointF source, PointF current) {
        // start picks between paired variants for types 18, 20, 17 and 19; types 3, 2 and 1
        // receive it as a flag instead. source, current and style reach only the type 2 cap.
        switch (type) {
            case 3:
                return new FlatCap(start, width, graphics, pointA, pointB, pointC, pointD);
            case 18:
                return start ? new HalfRoundCapReversed(width, graphics, pointA, pointB, pointC, pointD) : new HalfRoundCap(width, graphics, pointA, pointB, pointC, pointD);
            case 20:
                return start ? new ArrowLineShape(width, graphics, pointA, pointB, pointC, pointD) : new TriangleCap(width, graphics, pointA, pointB, pointC, pointD);
            case 17:
                return start ? new DoubleHeadedShape(width, graphics, pointA, pointB, pointC, pointD) : new HeadedBoxShape(width, graphics, pointA, pointB, pointC, pointD);
            case 19:
                return start ? new DoubleTailedShape(width, graphics, pointA, pointB, pointC, pointD) : new TailedBoxShape(width, graphics, pointA, pointB, pointC, pointD);
            case 2:
                return new ArcShape(start, width, graphics, pointA, pointB, pointC, pointD, source, current, style);
            case 1:
                return new CornerShape(start, width, graphics, pointA, pointB, pointC, pointD);
            // All of these codes produce a cap that draws nothing.
            case 0:
            case 255:
            case 240:
            case 16:
                return new NoCap();
            // Any other code fails at once with IllegalArgumentException rather than falling back
            // to no cap.
            default:
                throw new IllegalArgumentException("Undefined cap " + type);
        }
    }

}
