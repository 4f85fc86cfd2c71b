/*
 * Measures the drawn length of one figure by visiting its segment lists and curves in order. It
 * sums the distances between consecutive points, adds a curve length for each curve, and includes
 * the jump between pieces. The running total and the last end point are static fields, so measure
 * is synchronized and resets them before every visit.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.NodeVisitor;
import com.belvovio.signature.internal.pdf.PathCurve;

final class PathLengthMeasure extends NodeVisitor {
    private static float totalLength;
    private static long lastPoint;
    private static boolean hasLastPoint;

    // The running state is static and is reset on every call.
    static synchronized float measure(EmfPlusFigure current) throws Exception {
        PathLengthMeasure visitor;
        visitor = new PathLengthMeasure();
        PathLengthMeasure.totalLength = 0.0f;
        PathLengthMeasure.hasLastPoint = false;
        current.accept(visitor);
        return PathLengthMeasure.totalLength;
    }

    static {
        PathLengthMeasure.lastPoint = 0L;
    }

    @Override
    public final void visitSegments(final PathCurve curve) throws Exception {
        // A segment list with no points adds nothing and leaves the remembered end point
        // unchanged.
        if (curve.getPoints().getCount() == 0) {
            return;
        }
        // Adds the gap from the previous piece's end to this piece's start, so pieces that do not
        // touch still count the jump between them.
        if (PathLengthMeasure.hasLastPoint) {
            PathLengthMeasure.totalLength += Adapters.distance(PathLengthMeasure.lastPoint,
                    curve.getPoints().get(0));
        }
        for (int i = 0; i < curve.getPoints().getCount() - 1; ++i) {
            PathLengthMeasure.totalLength += Adapters.distance(curve.getPoints().get(i),
                    curve.getPoints().get(i + 1));
        }
        // The last point becomes the start of the next connecting gap.
        PathLengthMeasure.lastPoint = curve.getPoints().get(curve.getPoints().getCount() - 1);
        PathLengthMeasure.hasLastPoint = true;
        super.visitSegments(curve);
    }

    @Override
    public final void visitCurve(final EmfPlusCurve curve) throws Exception {
        if (PathLengthMeasure.hasLastPoint) {
            PathLengthMeasure.totalLength += Adapters.distance(PathLengthMeasure.lastPoint, curve.getStart());
        }
        // Start, both control points and end go to the curve length helper, and its double result
        // is narrowed to float.
        PathLengthMeasure.totalLength += (float) Adapters.curveLength(curve.getStart(), curve.getControl1(),
                curve.getControl2(), curve.getEnd());
        PathLengthMeasure.lastPoint = curve.getEnd();
        PathLengthMeasure.hasLastPoint = true;
        super.visitCurve(curve);
    }
}
