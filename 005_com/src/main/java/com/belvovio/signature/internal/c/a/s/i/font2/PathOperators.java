/*
 * Builds a glyph path from relative outline operators. Each drawing call reads the current point
 * from the graphics state and adds the deltas. It stores the new current point with setState,
 * transforms the point or points through getPathSegments().transform, and appends a marker to the
 * path list. closeSubpath instead copies the latest move point. All four work on the given
 * context's graphics state, so operators must run in outline order for the deltas to add up.
 */
package com.belvovio.signature.internal.c.a.s.i.font2;

import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;

class PathOperators {

    public static MovePoint moveTo(ContextProvider context, double dx, double dy) {
        GraphicsState t = context.getFontContext().getGraphicsState();
        double _X = dx;
        double _Y = dy;

        double initialX = 0.0D;
        double initialY = 0.0D;
        // The new current point is the old one plus the delta. For example, getMatrix at (10, 20)
        // with dx 5 and dy -3 stores (15, 17).
        t.setState(new DoublePoint(t.getMatrix().getX() + _X, t.getMatrix().getY() + _Y));
        double[] xHolder = new double[]{initialX};
        double[] yHolder = new double[]{initialY};
        // transform writes its result into the one-element arrays, which act as out-parameters.
        // Its input is read back from getMatrix after setState.
        t.getPathSegments().transform(t.getMatrix().getX(), t.getMatrix().getY(), xHolder, yHolder);
        double x = xHolder[0];
        double y = yHolder[0];
        MovePoint v = new MovePoint(x, y);
        t.getPath().getPath().add(v);
        return v;
    }

    public static LinePoint lineTo(ContextProvider context, double dx, double dy) {
        GraphicsState t = context.getFontContext().getGraphicsState();
        double _X = dx;
        double _Y = dy;

        double initialX = 0.0D;
        double initialY = 0.0D;
        // Same relative step and transform as moveTo; only the marker type differs.
        t.setState(new DoublePoint(t.getMatrix().getX() + _X, t.getMatrix().getY() + _Y));
        double[] xHolder = new double[]{initialX};
        double[] yHolder = new double[]{initialY};
        t.getPathSegments().transform(t.getMatrix().getX(), t.getMatrix().getY(), xHolder, yHolder);
        double x = xHolder[0];
        double y = yHolder[0];
        LinePoint l = new LinePoint(x, y);
        t.getPath().getPath().add(l);
        return l;
    }

    public static CurveMarker curveTo(ContextProvider context, double dx1, double dy1, double dx2, double dy2, double dx3, double dy3) {
        GraphicsState t = context.getFontContext().getGraphicsState();
        // The start is read before setState, so all three points are offsets from the old current
        // point.
        double startX = t.getMatrix().getX();
        double startY = t.getMatrix().getY();
        double endX = startX + dx1;
        double endY = startY + dy1;
        endX += dx2;
        endY += dy2;
        // The deltas chain. Start (0, 0) with deltas (10, 0), (10, 10) and (0, 10) gives control
        // points (10, 0) and (20, 10) and end point (20, 20).
        endX += dx3;
        endY += dy3;

        double initialX1 = 0.0D;
        double initialX2 = 0.0D;
        double initialX3 = 0.0D;
        double initialY1 = 0.0D;
        double initialY2 = 0.0D;
        double initialY3 = 0.0D;
        // Only the end point becomes the new current point; the control points are not kept in the
        // state.
        t.setState(new DoublePoint(endX, endY));
        double[] x1Holder = new double[]{initialX1};
        double[] y1Holder = new double[]{initialY1};
        t.getPathSegments().transform(startX + dx1, startY + dy1, x1Holder, y1Holder);
        double x1 = x1Holder[0];
        double y1 = y1Holder[0];
        double[] x2Holder = new double[]{initialX2};
        double[] y2Holder = new double[]{initialY2};
        t.getPathSegments().transform(startX + dx1 + dx2, startY + dy1 + dy2, x2Holder, y2Holder);
        double x2 = x2Holder[0];
        double y2 = y2Holder[0];
        double[] x3Holder = new double[]{initialX3};
        double[] y3Holder = new double[]{initialY3};
        t.getPathSegments().transform(startX + dx1 + dx2 + dx3, startY + dy1 + dy2 + dy3, x3Holder, y3Holder);
        double x3 = x3Holder[0];
        double y3 = y3Holder[0];

        CurveMarker e = new CurveMarker(x1, y1, x2, y2, x3, y3);
        t.getPath().getPath().add(e);
        return e;
    }

    static PointMarker closeSubpath(ContextProvider context) {
        GraphicsState t = context.getFontContext().getGraphicsState();
        PointMarker d = null;

        // The search runs backwards, so the latest MovePoint wins. With no MovePoint, nothing is
        // added and null is returned.
        for (int i = t.getPath().getPath().size() - 1; i >= 0; --i) {
            if (TypeHelper.isInstance(t.getPath().getPath().getSegment(i), MovePoint.class)) {
                MovePoint v = (MovePoint) t.getPath().getPath().getSegment(i);
                // The coordinates are copied as stored, already transformed, and setState is not
                // called, so the current point stays where it was.
                d = new PointMarker(v.getX(), v.getY());
                t.getPath().getPath().add(d);
                break;
            }
        }
        return d;
    }
}
