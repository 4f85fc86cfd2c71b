/*
 * Walks an EMF+ path through the NodeVisitor callbacks and rebuilds it so that every segment is a
 * cubic Bezier. Each run of polyline points becomes straight-line Beziers between consecutive
 * points, and existing Beziers are copied as they are. clonePath creates a fresh flattener and
 * lets the source path drive visitFigureStart, visitCurve, visitBezier and visitFigureEnd. It then
 * copies the fill mode and path flags. The started, firstPoint and lastPoint fields carry the
 * current figure's endpoints across these callbacks, so a closed figure can be joined back to its
 * start.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.LineSegment;
import com.belvovio.signature.internal.pdf.NodeVisitor;
import com.belvovio.signature.internal.pdf.PathCurve;

final class PathFlattener extends NodeVisitor
{
    private EmfPlusPathData outputPath;
    private EmfPlusFigure currentPath;
    /**
     * True once the current figure has produced its first point; visitFigureStart resets it for
     * each figure.
     */
    private boolean started;
    private long lastPoint = 0L;
    private long firstPoint = 0L;


    /**
     * Returns a clone of the path where curve records are coverted to bezier
     * segments.
     */
    static EmfPlusPathData clonePath(EmfPlusPathData path) throws Exception {
        PathFlattener flattener = new PathFlattener();
        flattener.outputPath = new EmfPlusPathData();
        path.accept(flattener);
        flattener.outputPath.setFillMode(path.getFillMode());
        flattener.outputPath.setPathFlags(path.getPathFlags());
        return flattener.outputPath;
    }


    @Override
    public final void visitFigureStart(EmfPlusFigure node) throws Exception {
        currentPath = new EmfPlusFigure();
        currentPath.setClosed(node.isClosed());
        started = false;
        super.visitFigureStart(node);
    }


    @Override
    public final void visitFigureEnd(EmfPlusFigure node) throws Exception {
        // Example: a closed figure with points A, B, C gets A–B and B–C from visitCurve and C–A
        // here; a closed figure that produced no points adds nothing.
        if (currentPath.isClosed() && started) {
            currentPath.addBezier(makeBezier(lastPoint, firstPoint));
        }

        outputPath.addFigure(currentPath);
        super.visitFigureEnd(node);
    }


    @Override
    public final void visitCurve(PathCurve node) throws Exception {

        // An empty point list returns before super.visitCurve, so the base visitor never sees that
        // node.
        if (node.getPoints().getCount() == 0) {
            return;
        }
        long p0 = node.getPoints().get(0);
        // A single-point list only records that point as start and end, without adding a segment.
        if (!started) {
            firstPoint = p0;
            started = true;
        }
        for (int a = 1; a < node.getPoints().getCount(); a++) {
            long p3 = node.getPoints().get(a);
            currentPath.addBezier((makeBezier(p0, p3)));
            p0 = p3;
        }
        lastPoint = p0;

        super.visitCurve(node);
    }


    // A straight line as a cubic Bezier with both control points at its midpoint.
    private static EmfPlusCurve makeBezier(long p0, long p3) {
        LineSegment segment = new LineSegment(p0, p3);
        long p1 = segment.pointAt(segment.getLength() * 0.5f);

        return new EmfPlusCurve(p0, p1, p1, p3);
    }


    @Override
    public final void visitBezier(EmfPlusCurve node) throws Exception {
        if (!started) {
            firstPoint = node.getStart();
            started = true;
        }
        currentPath.addBezier(node);
        lastPoint = node.getEnd();

        super.visitBezier(node);
    }
}
