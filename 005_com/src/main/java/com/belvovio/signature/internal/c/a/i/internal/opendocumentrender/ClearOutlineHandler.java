/*
 * Handles a node only by switching the context's enabled flag off; none of the handlers in this
 * package sets that flag back on, so it stays off for whatever follows.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.text.layout.NodeVisitor;
import com.belvovio.signature.internal.core.graphics.imaging.internal.layout.RenderContext;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;

/**
 * Specialized handler for ClearOutline node.
 */
public class ClearOutlineHandler extends NodeVisitor {
    @Override
    protected void handleNode(RenderContext context, ObjectNode node) {
        context.setEnabled(false);
    }
}
