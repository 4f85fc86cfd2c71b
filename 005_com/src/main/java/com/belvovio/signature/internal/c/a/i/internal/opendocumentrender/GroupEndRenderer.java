/*
 * Ends a group by setting the context's cached flag and closing the current path; PolylineRenderer
 * and SectionEndRenderer read that flag to choose fill over stroke.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.text.layout.NodeVisitor;
import com.belvovio.signature.internal.text.layout.RenderContext;

public class GroupEndRenderer extends NodeVisitor {
    @Override
    protected void handleNode(RenderContext context, ObjectNode node) {
        context.setCached(true);
        context.getRenderer().closePath();
    }
}
