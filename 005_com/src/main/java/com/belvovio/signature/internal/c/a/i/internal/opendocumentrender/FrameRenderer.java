/*
 * Moves the renderer's current point to the location of a layered text shape's matrix, so content
 * drawn afterwards starts at the frame. It draws nothing itself.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.api.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.LayeredTextShape;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.text.layout.RenderContext;

// / Moves the current point to the frame location
public class FrameRenderer extends ShapeRenderer {
    @Override
    protected void renderShapeBody(RenderContext context, ObjectNode node) {
        LayeredTextShape layeredShape = TypeHelper.<LayeredTextShape>tryCast(node, LayeredTextShape.class);
        if (layeredShape == null) {
            return;
        }
        // This runs even for shapes without a style, where buildContent skips its own
        // current-point move, so the point is still set.
        context.getRenderer().getState().setCurrentPoint(PointConverter
                .toPointRecordFloat(layeredShape.getMatrix().toPoint()));
    }
}
