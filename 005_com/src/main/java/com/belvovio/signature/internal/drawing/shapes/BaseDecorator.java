/*
 * Funnels both Decorator callbacks into one abstract drawShape, passing the margin origin as the
 * anchor and the two bound corners as offsets; both callbacks ignore the Position argument.
 */
package com.belvovio.signature.internal.drawing.shapes;

import com.belvovio.signature.internal.arcgeometry.LineSegment.Position;
import com.belvovio.signature.internal.c.a.s.i.decorator.Decorator;
import com.belvovio.signature.internal.c.a.s.i.path.MarginData;
import com.belvovio.signature.internal.stroke.PathSink;

abstract class BaseDecorator implements Decorator {

    @Override
    public void drawStart(PathSink pathSink, MarginData marginData, Position position) {
        // Start hands over (x2, y2) as a and (x1, y1) as b, and drawEnd swaps them, so a shape is
        // traced the opposite way at the other end.
        drawShape(pathSink, marginData.origin.getX(), marginData.origin.getY(),
                marginData.bounds.x2, marginData.bounds.y2,
                marginData.bounds.x1, marginData.bounds.y1);
    }

    @Override
    public void drawEnd(PathSink pathSink, MarginData marginData, Position position) {
        drawShape(pathSink, marginData.origin.getX(), marginData.origin.getY(),
                marginData.bounds.x1, marginData.bounds.y1,
                marginData.bounds.x2, marginData.bounds.y2);
    }

    protected abstract void drawShape(PathSink pathSink, float startX, float startY, float ax, float ay, float bx, float by);

}
