/*
 * Decides whether a TextLine forms a closed outline by checking that each segment continues from
 * the end of the previous one and that the path ends where it started. enterPath and visitText
 * only raise flags, and the next polyline or Bezier segment consumes them. After a move, that
 * segment's first point becomes the new start; after a draw, its first point is checked against
 * lastPoint. Every segment stores its last point in lastPoint, and any failed check clears
 * closedPath for good.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.curves.BezierShape;
import com.belvovio.signature.internal.c.a.s.i.curves.GeometryVisitor;
import com.belvovio.signature.internal.c.a.s.i.curves.PathShape;
import com.belvovio.signature.internal.c.a.s.i.curves.PolylineElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;

public class PathClosureChecker extends GeometryVisitor {
    private PointF startPoint = new PointF();
    private PointF prevPoint = new PointF();
    private PointF lastPoint = new PointF();
    private boolean moveSeen;
    private boolean drawSeen;
    private boolean closedPath = true;

    private PathClosureChecker() {

    }

    /**
     * A filled line counts as closed whatever its segments show. With no segments, the default
     * points compare equal and the result is true.
     */
    public static boolean isClosed(TextLine par) {
        PathClosureChecker visitor = new PathClosureChecker();
        par.accept(visitor);
        return visitor.closedPath || par.isFilled();
    }

    @Override
    public void enterPath(TextLine par) {
        moveSeen = true;
    }

    @Override
    public void visitText(PathShape shape) {
        drawSeen = true;
    }

    @Override
    public void visitGroup(PolylineElement flattenGroup) {
        // Empty polylines are skipped without clearing the pending flags.
        if (flattenGroup.getPoints().size() <= 0) {
            return;
        }
        if (moveSeen) {
            ((PointF) flattenGroup.getPoints().get_Item(0)).copyTo(startPoint);
            startPoint.copyTo(prevPoint);
        }
        if (drawSeen && !moveSeen) {
            ((PointF) flattenGroup.getPoints().get_Item(0)).copyTo(prevPoint);
            closedPath &= lastPoint.equals(prevPoint.copy());
        }
        moveSeen = false;
        drawSeen = false;
        ((PointF) flattenGroup.getPoints().get_Item(flattenGroup.getPoints().size() - 1)).copyTo(lastPoint);
    }

    @Override
    public void visitBezierShape(BezierShape bezier) {
        if (moveSeen) {
            bezier.getCurve().getStart().copyTo(startPoint);
            startPoint.copyTo(prevPoint);
        }
        if (drawSeen && !moveSeen) {
            bezier.getCurve().getStart().copyTo(prevPoint);
            closedPath &= lastPoint.equals(prevPoint.copy());
        }
        moveSeen = false;
        drawSeen = false;
        bezier.getCurve().getEnd().copyTo(lastPoint);
    }

    @Override
    public void enterText(PathShape textShape) {
        if (textShape.isClosed()) {
            // For a closed shape, lastPoint is reset to prevPoint, so the next continuity check
            // compares against that point instead of the last segment's end.
            prevPoint.copyTo(lastPoint);
        }
    }

    @Override
    public void leavePath(TextLine par) {
        // startPoint is overwritten on every move, so only the latest start is compared here.
        closedPath &= lastPoint.equals(startPoint.copy());
    }
}
