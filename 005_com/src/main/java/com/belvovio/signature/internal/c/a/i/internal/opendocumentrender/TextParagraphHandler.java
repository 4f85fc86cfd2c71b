/*
 * Lays out a paragraph. buildContent runs from TextBlockHandler.handleNode after the style objects
 * are set up. prepareContent runs first in onAfterChildren, after the children and before those
 * objects are deleted.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.core.graphics.imaging.internal.geometry.BezierPoint;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.SourceConnectorShape;
import com.belvovio.signature.internal.core.graphics.imaging.internal.layout.RenderContext;

/**
 * Specialized handler for TextParagraph node.
 */
public class TextParagraphHandler extends TextBlockHandler {
    @Override
    protected void buildContent(RenderContext context, ObjectNode node) {
        SourceConnectorShape para = TypeHelper.<SourceConnectorShape>cast(node, SourceConnectorShape.class);
        if (para == null) {
            return;
        }

        // layout current paragraph
        context.getRenderer().layoutText(context.getRenderer().getDrawingState().getWorldTransform().getPosition(),
                para.getStyle().getStylePosition(), para.getStyle().getTextAlign());

        // move next paragraph to the new line
        BezierPoint currentPoint = context.getRenderer().getDrawingState().getWorldTransform().getPosition();

        // Add margin
        context.getRenderer().getDrawingState()
                .setCurrentPoint(new BezierPoint(currentPoint.getX(), currentPoint.getY() + para.getStyle().getMarginBottom()));
    }

    /**
     * Runs after the paragraph's children, marks a paragraph start, then resets the current point
     * to the world translation moved down by the bottom margin.
     */
    @Override
    protected void prepareContent(RenderContext context, ObjectNode node) {
        SourceConnectorShape para = TypeHelper.<SourceConnectorShape>cast(node, SourceConnectorShape.class);
        if (para == null) {
            return;
        }

        // at begin of paragraph add paragraph start
        context.getRenderer().beginParagraph();

        // This uses the translation parts dx and dy rather than getPosition as buildContent does:
        // translation (0, 40) and margin 12 give (0, 52).
        context.getRenderer().getDrawingState()
                .setCurrentPoint(new BezierPoint(context.getRenderer().getDrawingState().getWorldTransform().getDx(),
                        context.getRenderer().getDrawingState().getWorldTransform().getDy()
                                + para.getStyle().getMarginBottom()));
    }
}
