/*
 * Routes Decorator callbacks to a drawShape that takes nine values, splitting compound margins so
 * each child margin gets its own shape while the parent still supplies the anchor corner.
 * drawStart uses the parent's (x2, y2) corner and passes each child's corners in bound order;
 * drawEnd uses the parent's (x1, y1) and swaps the child's corners. Position is ignored.
 */
package com.belvovio.signature.internal.drawing.shapes;

import com.belvovio.signature.internal.arcgeometry.LineSegment.Position;
import com.belvovio.signature.internal.c.a.s.i.decorator.Decorator;
import com.belvovio.signature.internal.c.a.s.i.path.MarginData;
import com.belvovio.signature.internal.stroke.PathSink;

abstract class EndDecorator implements Decorator {    
    @Override
    public void drawStart(PathSink pathSink, MarginData marginData, Position position) {
        if (marginData.isCompound()) {
            for (MarginData child : marginData.getCompoundMargins()) {
                drawSegment(pathSink, marginData, child);
            }
        } else {
            // A plain margin acts as both parent and segment, so its own corner and origin are
            // used.
            drawSegment(pathSink, marginData, marginData);
        }
    }

    @Override
    public void drawEnd(PathSink pathSink, MarginData marginData, Position position) {
        if (marginData.isCompound()) {
            for (MarginData child : marginData.getCompoundMargins()) {
                drawSegmentReversed(pathSink, marginData, child);
            }
        } else {
            drawSegmentReversed(pathSink, marginData, marginData);
        }
    }

    private void drawSegment(PathSink pathSink, MarginData marginData, MarginData segmentData) {
        drawShape(pathSink,
                marginData.bounds.x2, marginData.bounds.y2,
                segmentData.origin.getX(), segmentData.origin.getY(),
                segmentData.bounds.x2, segmentData.bounds.y2,
                segmentData.bounds.x1, segmentData.bounds.y1);
    }

    private void drawSegmentReversed(PathSink pathSink, MarginData marginData, MarginData segmentData) {
        drawShape(pathSink,
                marginData.bounds.x1, marginData.bounds.y1,
                segmentData.origin.getX(), segmentData.origin.getY(),
                segmentData.bounds.x1, segmentData.bounds.y1,
                segmentData.bounds.x2, segmentData.bounds.y2);
    }

    /**
     * The parameter names do not match the values passed: startX/startY get a parent bound corner,
     * a gets the segment origin, and b and c get the segment's two bound corners.
     */
    protected abstract void drawShape(PathSink pathSink, float startX, float startY, float ax, float ay, float bx, float by, float cx, float cy);
}
