/*
 * Resets the renderer's transform for page-styled shape nodes and does nothing for any other node
 * type; the inherited visit still walks the node's children afterwards.
 */
package com.belvovio.signature.internal.text.layout;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PageStyledShape;
import com.belvovio.signature.internal.conversion.api.imaging.internal.paint.TransformMatrix;
import com.belvovio.signature.internal.conversion.api.imaging.internal.types.TypeHelper;

public class FillVisitor extends NodeVisitor {
    @Override
    protected void handleNode(RenderContext renderer, ObjectNode node) {
        PageStyledShape shape = (PageStyledShape) TypeHelper.cast(node, PageStyledShape.class);
        if (shape == null) {
            return;
        }
        // The renderer state is shared by all visitors, so this replaces any transform set while
        // earlier nodes were visited.
        renderer.getRenderer().getState().setTransform(new TransformMatrix());
    }
}
