/*
 * Builds a copy of an EMF+ path traversed backwards. Figures are taken from last to first. Within
 * each figure, the visitor callbacks insert every item at the front of a fresh figure, so the
 * items come out in reverse order with their own points reversed as well.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.NodeVisitor;
import com.belvovio.signature.internal.pdf.PathCurve;
import com.belvovio.signature.internal.pdf.PointList;

final class PathReverser extends NodeVisitor
{
    private EmfPlusFigure reversedPath;

    /**
     * Returns reversed copy of the given path.
     */
    final EmfPlusPathData reverse2(EmfPlusPathData path) throws Exception {


        EmfPlusPathData result = path.copy(false);

        if (path.getCount() == 0) {
            return result;
        }

        //Reverse the figure ordering
        for (int i = path.getCount() - 1; i >= 0; --i) {
            EmfPlusFigure currentFigure = (EmfPlusFigure) path.getItem(i);
            reversedPath = new EmfPlusFigure();
            reversedPath.setClosed(currentFigure.isClosed());
            currentFigure.accept(this);
            result.addFigure(reversedPath);
        }


        return result;
    }


    @Override
    public final void visitCurve(PathCurve node) {
        PointList dcurves = new PointList(node.getPoints());
        dcurves.reverse();
        PathCurve curves = new PathCurve(dcurves, false);
        // Example: a figure holding a curve A, B followed by a Bezier from B to C becomes a Bezier
        // from C to B followed by a curve B, A.
        reversedPath.insertCurve(0, curves);

    }


    @Override
    public final void visitBezier(EmfPlusCurve node) {
        // Start and end swap, and the two control points swap as well so the curve keeps its
        // shape.
        EmfPlusCurve curve = new EmfPlusCurve(node.getEnd(), node.getControl2(), node.getControl1(), node.getStart());
        reversedPath.insertBezier(0, curve);
    }
}
