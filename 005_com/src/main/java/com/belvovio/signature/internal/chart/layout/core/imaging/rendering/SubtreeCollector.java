/*
 * Collects every path in a subtree into one Canvas. GraphicsRenderer uses this canvas when saving
 * state for transform elements. On enterPath the current builder is stacked, and on leavePath it
 * is restored, so a nested path does not cut off its parent's geometry. Each finished path is
 * transformed by its element's style; the first becomes the canvas and later ones are accumulated
 * into it.
 */
package com.belvovio.signature.internal.chart.layout.core.imaging.rendering;

import com.belvovio.signature.internal.chart.layout.core.collections.Generic.Copyable;
import com.belvovio.signature.internal.c.a.s.i.fontrender.MatrixConverter;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;
import com.belvovio.signature.internal.c.a.s.i.codec.Canvas;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;

public class SubtreeCollector extends PathRecorder {
    private final Copyable<DrawingPath> pendingStates = new Copyable<DrawingPath>();
    /**
     * Stays null until the first path leaves, and stays null for a subtree with no paths.
     */
    private Canvas collector;

    public final Canvas getCollector() {
        return collector;
    }

    @Override
    public void enterPath(TextLine seg) {
        // A finished builder stays set after its path ends, so a later sibling also pushes it here
        // and gets it back when it leaves.
        if (getPathBuilder() != null) {
            this.pendingStates.push(getPathBuilder());
        }
        super.enterPath(seg);
    }

    @Override
    public void leavePath(TextLine seg) {
        // The transform changes the builder in place before it is added, so the collected geometry
        // already carries each element's own style matrix.
        if (seg.getStyle() != null) {
            Matrix m = MatrixConverter.toDescriptor(seg.getStyle());
            try {
                getPathBuilder().transform(m);
            } finally {
                if (m != null) m.dispose();
            }
        }
        if (collector == null) {
            collector = new Canvas(getPathBuilder());
        } else {
            collector.accumulate(getPathBuilder());
        }
        if (this.pendingStates.size() != 0) {
            setPathBuilder(this.pendingStates.pop());
        }
    }
}
