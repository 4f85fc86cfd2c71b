/*
 * Handles a node only by clearing the context's cached flag, which GroupHandler clears before its
 * children and reads afterwards to choose between invalidating the base transform and a full
 * renderer reset.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.text.layout.NodeVisitor;
import com.belvovio.signature.internal.core.graphics.imaging.internal.layout.RenderContext;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;

/**
 * Specialized handler for ClearBrush node.
 */
public class ClearBrushHandler extends NodeVisitor {
    @Override
    protected void handleNode(RenderContext context, ObjectNode node) {
        context.setCached(false);
    }
}
