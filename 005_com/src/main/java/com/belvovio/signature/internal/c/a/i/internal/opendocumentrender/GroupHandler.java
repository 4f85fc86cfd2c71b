/*
 * Renders a group by handing each child to the handler that GraphicTypeMap finds for it, all
 * sharing the same context. The cached flag is cleared before the children run, and afterwards
 * selects how the renderer is restored after finishGroup.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.graphicmap.GraphicTypeMap;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PositionedShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.StyledDataShape;
import com.belvovio.signature.internal.core.graphics.imaging.internal.layout.RenderContext;

/**
 * Specialized handler for Group node.
 */
public class GroupHandler extends ShapeRenderer {
    @Override
    protected void renderShapeBody(RenderContext context, ObjectNode node) {
        StyledDataShape group = TypeHelper.<StyledDataShape>cast(node, StyledDataShape.class);
        if (group == null) {
            return;
        }

        // A null or empty child list returns before any transform is invalidated, so no
        // finishGroup is issued without its matching setup.
        if (group.getChildren() == null || group.getChildren().length == 0) {
            return;
        }

        context.getRenderer().invalidateCombinedTransform();

        // reset the flag before rendering the children
        context.setCached(false);

        // render each child of the group
        for (PositionedShape child : group.getChildren()) {
            GraphicTypeMap.findHandler(child).visit(context, child);
        }

        // restore rendering
        context.getRenderer().finishGroup();

        // If a child left the flag set, only the base transform is invalidated; otherwise the
        // whole renderer state is reset.
        if (context.isCached()) {
            context.getRenderer().invalidateBaseTransform();
        } else {
            context.getRenderer().resetState();
        }
    }
}
