/*
 * Draws a rectangle over a shape's matrix area as the body step ShapeRenderer.buildContent calls
 * after laying out text; nodes that are not ShapeBase draw nothing.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.api.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.RectConverter;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ShapeBase;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.text.layout.RenderContext;

// / Shape as frame
public class ShapeFrameRenderer extends ShapeRenderer {
    @Override
    protected void renderShapeBody(RenderContext context, ObjectNode node) {
        ShapeBase shape = TypeHelper.<ShapeBase>tryCast(node, ShapeBase.class);
        if (shape == null) {
            return;
        }

        // This uses the full matrix rectangle, not the padded pen rectangle the base class stores.
        context.getRenderer().drawRect(RectConverter.toRectangleF(shape.getMatrix()));
    }
}
