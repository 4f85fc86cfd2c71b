/*
 * Draws an arc from a clockwise-arc shape. The first two points set the bounding rectangle, and
 * the third and fourth go to drawArc as its arc points. The pen then moves to the fourth point so
 * the path continues from there. The arc direction on the shared drawing state is set from the
 * clockwise flag before drawing.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.core.api.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.RectConverter;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ClockwiseArcShape;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.text.layout.NodeVisitor;
import com.belvovio.signature.internal.text.layout.RenderContext;

public class ConnectorRenderer extends NodeVisitor {
    @Override
    protected void handleNode(RenderContext context, ObjectNode node) {
        ClockwiseArcShape arc = TypeHelper.<ClockwiseArcShape>tryCast(node, ClockwiseArcShape.class);
        if (arc == null) {
            return;
        }

        // Point1 becomes the top-left location, and point2's rounded coordinates become the right
        // and bottom edges, so point2 is an opposite corner, not a size.
        Rectangle2 rect = new Rectangle2();
        rect.setLocation(Point2.fromPointF(arc.getPoint1()));
        rect.setRight(TypeHelper.toLength(MathUtils.round(arc.getPoint2().getX())));
        rect.setBottom(TypeHelper.toLength(MathUtils.round(arc.getPoint2().getY())));

        // The direction has to be on the renderer state before drawArc runs; clockwise maps to 2
        // and otherwise 1.
        context.getRenderer().getState().setArcDirection(arc.getClockWise() ? 2 : 1);

        context.getRenderer().drawArc(RectConverter.toRectangle(rect), PointConverter.toPoint(arc.getPoint3()), PointConverter.toPoint(arc.getPoint4()));
        // Moving to the arc's last point keeps following path segments joined to it.
        context.getRenderer().moveTo(PointConverter.toPoint(arc.getPoint4()));
    }
}
