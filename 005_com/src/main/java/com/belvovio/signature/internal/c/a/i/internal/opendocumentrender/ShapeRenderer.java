/*
 * Base for shape handlers. Its content step lays out a styled shape's text inside the padded shape
 * rectangle and then calls the subclass body. Its prepare step runs a hook and, when a style is
 * present, ends the shape on the renderer. The padded rectangle is kept as the context pen, where
 * later handlers such as ImageRenderer read it.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.drawing.SizeF;
import com.belvovio.signature.internal.core.api.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.RectConverter;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ShapeBase;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.text.layout.RenderContext;

// / Basic shape renderer
abstract class ShapeRenderer extends TextBlockHandler {
    /**
     * Hook that runs first in prepareContent, before the type check, so it sees every node; it
     * does nothing unless overridden.
     */
    protected void prepareShape(RenderContext context, ObjectNode node) {
    }

    // / Build object content
    @Override
    protected void buildContent(RenderContext context, ObjectNode node) {
        ShapeBase shape = TypeHelper.<ShapeBase>tryCast((node), ShapeBase.class);
        if (shape == null) {
            return;
        }

        if (shape.getStyle() != null) {
            float top = shape.getStyle().getPaddingTop();
            float left = shape.getStyle().getPaddingLeft();
            float right = shape.getStyle().getPaddingRight();
            float bottom = shape.getStyle().getPaddingBottom();

            // Padding shrinks each side; for example, matrix x 10, y 20, width 100, height 50 with
            // left 5, right 5, top 2, bottom 3 gives a pen at (15, 22) sized 90 by 45, and padding
            // larger than the size gives a negative width or height.
            RectangleF pen = new RectangleF(shape.getMatrix().getX() + left, shape.getMatrix().getY() + top,
                    shape.getMatrix().getWidth() - (left + right), shape.getMatrix().getHeight() - (top + bottom));

            context.setPen(pen);
            // The current point goes to the unpadded matrix point, while the text is bounded by
            // the padded pen.
            context.getRenderer().getState().setCurrentPoint(
                    PointConverter.toPointRecordFloat(shape.getMatrix().toPoint()));
            context.setFont(SizeF.getEmpty());

            context.getRenderer().drawText(RectConverter.toRectangleF(shape.getMatrix()), RectConverter.toRectangleF(pen),
                    shape.getStyle().getTextAlign(), shape.getStyle().getWrapMode());
        }
        // The body runs even without a style, so subclasses still draw geometry for unstyled
        // shapes but get no pen or current-point update from here.
        renderShapeBody(context, node);
    }

    /**
     * Subclasses draw the shape's own geometry here; it is called from buildContent only after the
     * ShapeBase check has passed.
     */
    protected abstract void renderShapeBody(RenderContext context, ObjectNode node);

    // / Prepare shape object
    @Override
    protected void prepareContent(RenderContext context, ObjectNode node) {
        prepareShape(context, node);
        ShapeBase shape = TypeHelper.<ShapeBase>tryCast((node), ShapeBase.class);
        if (shape == null) {
            return;
        }

        // endShape is called only for styled shapes, the same condition under which buildContent
        // draws text.
        if (shape.getStyle() != null) {
            context.getRenderer().endShape();
        }
    }
}
