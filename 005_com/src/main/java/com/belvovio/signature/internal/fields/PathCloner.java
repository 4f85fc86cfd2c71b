/*
 * Makes a structural copy of an EmfPlusPathData by visiting it. Each subpath becomes a new figure
 * with the same closed flag, and each segment list or curve is copied into the most recently
 * created figure. Pen and brush are carried over by reference only when the flags ask for it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.NodeVisitor;
import com.belvovio.signature.internal.pdf.PathCurve;

final class PathCloner extends NodeVisitor {
    private EmfPlusPathData result;
    private EmfPlusFigure currentPath;

    PathCloner() {
    }

    final EmfPlusPathData copyPath(final EmfPlusPathData path, final boolean clonePen, final boolean cloneBrush) {
        try {
            this.result = new EmfPlusPathData();
            // result must be assigned before accept, because visitSubpath appends each new figure
            // to it. Any visit failure is rethrown wrapped in a RuntimeException.
            path.accept(this);
            this.result.setPen(clonePen ? path.getPen() : null);
            this.result.setBrush(cloneBrush ? path.getBrush() : null);
            return this.result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void visitSubpath(final EmfPlusFigure path) {
        (this.currentPath = new EmfPlusFigure()).setClosed(path.isClosed());
        this.result.add(this.currentPath);
    }

    @Override
    public final void visitSegments(final PathCurve curve) {
        final PathCurve copy = new PathCurve();
        // A new PathCurve receives the source points, so the copy has its own point list.
        copy.getPoints().addAll(curve.getPoints());
        this.currentPath.add(copy);
    }

    @Override
    public final void visitCurve(final EmfPlusCurve curve) {
        this.currentPath.add(new EmfPlusCurve(curve));
    }
}
