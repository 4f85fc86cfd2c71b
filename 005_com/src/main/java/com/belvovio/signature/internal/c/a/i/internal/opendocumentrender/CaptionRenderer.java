/*
 * Draws a line from the renderer's world-transform offset to a flip shape's position, then records
 * that position as the current point. Relative positions are first shifted by the offset. The
 * horizontal and vertical flags pin one coordinate to the offset, so the line is axis-aligned.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.api.imaging.PointF;
import com.belvovio.signature.internal.core.api.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.c.a.i.internal.emfrender.DrawingState;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.FlipShape;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.text.layout.NodeVisitor;
import com.belvovio.signature.internal.text.layout.RenderContext;

public class CaptionRenderer extends NodeVisitor {
    @Override
    protected void handleNode(RenderContext context, ObjectNode node) {
        FlipShape flip = TypeHelper.<FlipShape>tryCast(node, FlipShape.class);
        if (flip == null) {
            return;
        }

        PointF position = flip.getPosition();
        DrawingState state = context.getRenderer().getState();

        // relative coordinates
        if (!flip.getAbsoluteCoordinates()) {
            // shift to current point
            position.setX(position.getX() + state.getWorldTransform().getOffsetX());
            position.setY(position.getY() + state.getWorldTransform().getOffsetY());
        }

        // draw vertical or horizontal lines
        if (flip.getHorizontal()) {
            // With the horizontal flag, X is kept and Y is reset to the offset; for example,
            // offset (10, 20) and relative position (5, 7) become (15, 27) and then (15, 20).
            position.setY(state.getWorldTransform().getOffsetY());
        }

        if (flip.getVertical()) {
            // With both flags set, the target equals the offset point itself.
            position.setX(state.getWorldTransform().getOffsetX());
        }

        context.getRenderer().drawLine(state.getWorldTransform(), PointConverter.toPointRecordFloat(position));
        // Storing the end as the current point lets the next segment of a group start where this
        // one ended.
        state.setCurrentPoint(PointConverter.toPointRecordFloat(position));
    }
}
