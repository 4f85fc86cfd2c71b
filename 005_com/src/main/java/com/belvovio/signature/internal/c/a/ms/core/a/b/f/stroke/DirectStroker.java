/*
 * Variant of BaseStroker that writes front moves, lines, quads and cubics to the PathSink as they
 * arrive. It buffers back items, which addClose then draws in reverse before closing the path.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke;

import com.belvovio.signature.internal.c.a.ms.core.a.b.f.PathSink;

public class DirectStroker extends BaseStroker {
    public DirectStroker(final float lineWidth, final PathSink path, final int leftCap, final int rightCap, final int dashCap) {
        super(lineWidth, path, leftCap, rightCap, dashCap);
    }
    @Override
    protected void paintFront(final StrokeSubPath subPath) {
    }
    @Override
    public void addFrontMoveTo(final float x1, final float y1) {
        this.path.moveTo(x1, y1);
    }
    @Override
    public void addFrontLineTo(final float x1, final float y1) {
        this.path.lineTo(x1, y1);
    }
    @Override
    public void addFrontQuadTo(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3) {
        this.path.quadTo(x2, y2, x3, y3);
    }
    @Override
    public void addFrontCubicTo(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3, final float x4, final float y4) {
        this.path.curveTo(x2, y2, x3, y3, x4, y4);
    }
    @Override
    public void addClose() {
        // Only the current sub-path's back items are drawn, and clearing then discards every
        // sub-path before the path is closed.
        if (!this.subPaths.isEmpty()) {
            this.paintBack(this.getCurrentSubPath());
            this.subPaths.clear();
        }
        this.path.close();
    }
}
