/*
 * Renders a group shape by passing each positioned child to the handler that GraphicTypeMap finds
 * for it. All children are drawn between beginGroup and endGroup. The group is then finished as
 * cached or uncached, depending on whether the children set the context's cached flag.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.GroupContainerShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PositionedShape;
import com.belvovio.signature.internal.c.a.i.internal.graphicmap.GraphicTypeMap;
import com.belvovio.signature.internal.text.layout.NodeVisitor;
import com.belvovio.signature.internal.text.layout.RenderContext;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.types.TypeHelper;

public class GroupPainter extends NodeVisitor {
    @Override
    protected void handleNode(RenderContext context, ObjectNode node) {
        GroupContainerShape group = TypeHelper.castTo(node, GroupContainerShape.class);
        if (group == null) {
            return;
        }
        // A null or empty child array returns before beginGroup, so no empty group is opened on
        // the renderer.
        if ((group.getChildren3() == null) || (group.getChildren3().length == 0)) {
            return;
        }
        context.getRenderer().beginGroup();
        // The flag is cleared before the children run, so only their handlers can set it, and the
        // check after endGroup reflects just this group.
        context.setCached(false);
        for (PositionedShape shape : group.getChildren3()) {
            GraphicTypeMap.findHandler(shape).visit(context, shape);
        }
        context.getRenderer().endGroup();
        if (context.isCached()) {
            context.getRenderer().finishCached();
        } else {
            context.getRenderer().finishUncached();
        }
    }
}
