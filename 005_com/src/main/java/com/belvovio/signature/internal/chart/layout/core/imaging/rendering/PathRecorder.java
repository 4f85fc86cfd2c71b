/*
 * Builds one DrawingPath from geometry callbacks. enterPath starts a fresh path with the element's
 * padding, then the polyline, Bézier, close and dirty callbacks append to or mark it. Callers read
 * the result with getPathBuilder, typically in leavePath. Any geometry callback that arrives
 * before the first enterPath finds a null builder.
 */
package com.belvovio.signature.internal.chart.layout.core.imaging.rendering;

import com.belvovio.signature.internal.c.a.s.i.curves.BezierShape;
import com.belvovio.signature.internal.c.a.s.i.curves.GeometryVisitor;
import com.belvovio.signature.internal.c.a.s.i.curves.PathShape;
import com.belvovio.signature.internal.c.a.s.i.curves.PolylineElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.layout.core.ms.System.MathUtils;

public class PathRecorder extends GeometryVisitor {
    private DrawingPath pathBuilder;

    @Override
    public void enterPath(TextLine seg) {
        // Replaces the previous path outright; nothing is kept here, and SubtreeCollector does its
        // own stacking when nesting matters.
        this.pathBuilder = new DrawingPath(seg.getPadding());
    }

    @Override
    public void visitText(PathShape shape) {
        this.pathBuilder.markDirty();
    }

    @Override
    public void enterText(PathShape shape) {
        if (shape.isClosed()) {
            this.pathBuilder.closeOpenSubpath();
        }
    }

    @Override
    public void visitGroup(PolylineElement shape) {
        // Polylines with zero or one point are appended unchanged. Example: (3,4),(3,4),(3,4)
        // becomes (3,4),(3,4),(3.5,4).
        PointF[] arr = shape.getPoints().toArray(new PointF[0]);
        if (arr != null && arr.length > 1) {
            // A polyline whose points all coincide gets its last point nudged so it still has extent.
            boolean same = true;
            PointF p = arr[0].copy();
            for (int i = 1; i < arr.length; i++) {
                if (PointF.areNotEqual(p, arr[i])) {
                    same = false;
                    break;
                }
            }
            if (same) {
                arr[arr.length - 1] = new PointF(p.getX() + 0.5f, p.getY());
            }
        }
        this.pathBuilder.appendPolyline(arr);
    }

    @Override
    public void visitBezierShape(BezierShape shape) {
        // When start, both control points and end compare equal under MathUtils.roundDigits(…, 2),
        // the curve is appended as a straight line from start to end; otherwise as a full cubic.
        if (MathUtils.roundDigits(shape.getCurve().getStartPoint().getX(), 2) == MathUtils.roundDigits(shape.getCurve().getControlPoint1().getX(), 2) &&
                MathUtils.roundDigits(shape.getCurve().getStartPoint().getY(), 2) == MathUtils.roundDigits(shape.getCurve().getControlPoint1().getY(), 2) &&
                MathUtils.roundDigits(shape.getCurve().getControlPoint1().getX(), 2) == MathUtils.roundDigits(shape.getCurve().getControlPoint2().getX(), 2) &&
                MathUtils.roundDigits(shape.getCurve().getControlPoint1().getY(), 2) == MathUtils.roundDigits(shape.getCurve().getControlPoint2().getY(), 2) &&
                MathUtils.roundDigits(shape.getCurve().getControlPoint2().getX(), 2) == MathUtils.roundDigits(shape.getCurve().getEndPoint().getX(), 2) &&
                MathUtils.roundDigits(shape.getCurve().getControlPoint2().getY(), 2) == MathUtils.roundDigits(shape.getCurve().getEndPoint().getY(), 2)) {
            this.pathBuilder.appendLine(shape.getCurve().getStartPoint().copy(), shape.getCurve().getEndPoint().copy());
        } else {
            this.pathBuilder.appendCubic(shape.getCurve().getStartPoint().copy(), shape.getCurve().getControlPoint1().copy(), shape.getCurve().getControlPoint2().copy(), shape.getCurve().getEndPoint().copy());
        }
    }

    public final DrawingPath getPathBuilder() {
        return this.pathBuilder;
    }

    /**
     * Protected so subclasses can reinstate a builder they saved earlier.
     */
    protected final void setPathBuilder(DrawingPath value) {
        this.pathBuilder = value;
    }
}
