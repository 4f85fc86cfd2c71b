/*
 * Places the current point at a frame's origin, offset by the world transform's translation when
 * the frame is not in absolute coordinates. The result is converted to an integer point record and
 * written both to the drawing state and to the renderer, so either one can be read afterwards for
 * the same position.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.graphics.imaging.PointF;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PivotShape;
import com.belvovio.signature.internal.c.a.i.internal.emfrender.DrawingState;
import com.belvovio.signature.internal.core.graphics.imaging.internal.geometry.Point;
import com.belvovio.signature.internal.text.layout.NodeVisitor;
import com.belvovio.signature.internal.core.graphics.imaging.internal.layout.RenderContext;
import com.belvovio.signature.internal.core.graphics.imaging.internal.pointconvert.PointConverter;
import com.belvovio.signature.internal.core.graphics.imaging.internal.types.TypeHelper;

/**
 * Specialized handler for Frame node.
 */
public class FrameHandler extends NodeVisitor {
    @Override
    protected void handleNode(RenderContext context, ObjectNode node) {
        PivotShape frame = TypeHelper.<PivotShape>cast(node, PivotShape.class);
        if (frame == null) {
            return;
        }

        PointF framePos = frame.getOrigin().copy();
        DrawingState state = context.getRenderer().getDrawingState();
        // Relative frames sit inside their parent: origin (5, 7) with a world translation of (100,
        // 200) becomes (105, 207).
        if (!frame.getAbsoluteCoordinates()) {
            // offset from parent
            framePos.setX(framePos.getX() + state.getWorldTransform().getDx());
            framePos.setY(framePos.getY() + state.getWorldTransform().getDy());
        }

        // Both the drawing state and the renderer keep their own current point, so each is set;
        // updating only one would leave the other at the previous frame's position.
        state.setCurrentPoint(Point.fromRecord(PointConverter.toPointRecordInt(framePos)));
        context.getRenderer().setCurrentPoint(Point.fromRecord(PointConverter.toPointRecordInt(framePos)));
    }
}
