/*
 * Handles a text span inside a TextBlockHandler block. It moves the current point right by the
 * span's space-before and makes the span's style the context's style. It then adds the span's
 * endpoint text with that style.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.core.graphics.imaging.internal.geometry.BezierPoint;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.TargetConnectorShape;
import com.belvovio.signature.internal.core.graphics.imaging.internal.layout.RenderContext;

/**
 * Specialized handler for TextSpan node.
 */
public class TextSpanHandler extends TextBlockHandler {
    @Override
    protected void buildContent(RenderContext context, ObjectNode node) {
        TargetConnectorShape span = TypeHelper.<TargetConnectorShape>cast(node, TargetConnectorShape.class);
        if (span == null) {
            return;
        }

        // move next text to right
        BezierPoint currentPoint = context.getRenderer().getDrawingState().getWorldTransform().getPosition();
        // A world position of (50, 20) and a space-before of 4 give a current point of (54, 20).
        context.getRenderer().getDrawingState().setCurrentPoint(
                new BezierPoint(currentPoint.getX() + span.getStyle().getSpaceBefore(), currentPoint.getY()));

        // The style is set before the endpoint check, so a later TextBoxHandler uses this span's
        // style even when the span has no text.
        context.setStyle(span.getStyle());
        if (span.getEndpoint() == null) {
            return;
        }

        // The space-before is passed again here, so it is applied once to the current point and
        // once inside addText.
        context.getRenderer().addText(span.getEndpoint(), span.getStyle().getFont(), span.getStyle().getTextColor(),
                span.getStyle().getLineHeight(), span.getStyle().getSpaceBefore(), context.isActive());
    }
}
