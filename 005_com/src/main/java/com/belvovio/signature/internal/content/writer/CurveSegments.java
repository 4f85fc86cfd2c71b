/*
 * Path node that collects cubic curve segments (start, two control points, end) in the order they
 * are added. A visitor receives the node through its shading callback.
 */
package com.belvovio.signature.internal.content.writer;

import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.PointF;
import com.belvovio.signature.internal.engine.core.drawing.graphics.common.util.ListHelper;

import java.util.ArrayList;

public class CurveSegments extends PathNode {
    private ArrayList segments = new ArrayList();
    private PointF start = null;

    public CurveSegments() {
    }

    public void addSegment(ReaderOptions segment) {
        ListHelper.addItem(this.segments, segment);
    }

    public ArrayList getSegments() {
        return segments;
    }

    /**
     * Dispatches to visitShading rather than to a curve-specific method, so a visitor must handle
     * curve nodes there.
     */
    @Override
    public void accept(OperationVisitor visitor) throws Exception {
        visitor.visitShading(this);
    }
}
