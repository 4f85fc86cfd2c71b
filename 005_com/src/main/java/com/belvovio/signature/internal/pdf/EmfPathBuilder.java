/*
 * Flattens a visited sequence of figures, lines and curves into three parallel lists of points,
 * point types and per-point flags. startFigure arms a pending state so the next point becomes type
 * 0, paths add type 1 points, curves add a start point plus three type 3 points, and endFigure
 * flags the last point of a closed figure.
 */
package com.belvovio.signature.internal.pdf;

import java.util.ArrayList;

final class EmfPathBuilder extends NodeVisitor {

    @Override
    public final void startFigure(EmfPlusFigure figure) {
        pendingStart = true;
    }

    @Override
    public final void endFigure(EmfPlusFigure figure) {

        boolean wasPending = pendingStart;
        if (figure.isClosed()) /*CloseSubpath*/ {

            // Only when a point was added since startFigure; a closed figure with no points leaves
            // the flags unchanged.
            if (!wasPending) {
                flags.set(flags.size() - 1, 0x08);
            }
        }
    }

    @Override
    public final void visitPath(PathCurve curve) {
        for (int i = 0; i < curve.getPoints().getCount(); i++) {
            /*Move or Line*/
            addPoint(curve.getPoints().get(i), 1);
        }
    }

    @Override
    public final void visitCurve(EmfPlusCurve curve) {
        addPoint(curve.getStartPoint(), 1);

        /*Type 3*/
        addPoint(curve.getFirstControlPoint(), 3);
        addPoint(curve.getSecondControlPoint(), 3);
        addPoint(curve.getEndPoint(), 3);
    }

    /**
     * Each call appends one entry to all three lists, keeping them the same length.
     */
    private void addPoint(long point, int type) {
        if (pendingStart) {
            type = 0;
            pendingStart = false;

        }
        Adapters.add(xs, point);
        Adapters.add(types, type);
        Adapters.add(flags, 0);
    }

    public final ArrayList getXs() {
        return xs;
    }

    public final ArrayList getTypes() {
        return types;
    }

    public final ArrayList getFlags() {
        return flags;
    }

    private boolean pendingStart;

    private ArrayList xs = new ArrayList();
    private ArrayList types = new ArrayList();
    private ArrayList flags = new ArrayList();
}
