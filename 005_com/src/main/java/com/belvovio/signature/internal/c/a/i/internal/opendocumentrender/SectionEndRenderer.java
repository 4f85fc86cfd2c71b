/*
 * Finishes the current path for a basic shape and paints it according to the context's cached and
 * enabled flags. It then resets both flags and begins a new path for the shapes that follow.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.api.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.BasicShape;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.text.layout.NodeVisitor;
import com.belvovio.signature.internal.text.layout.RenderContext;

public class SectionEndRenderer extends NodeVisitor {
    @Override
    protected void handleNode(RenderContext context, ObjectNode node) {
        BasicShape shape = TypeHelper.<BasicShape>tryCast(node, BasicShape.class);
        if (shape == null) {
            return;
        }
        context.getRenderer().endPath();
        // When cached, enabled selects fill alone and disabled selects fill plus stroke; when not
        // cached, only an enabled context strokes, so a disabled uncached path is left unpainted.
        if (context.isCached()) {
            if (context.isEnabled()) {
                context.getRenderer().fill();
            } else {
                context.getRenderer().fillAndStroke();
            }
        } else {
            if (context.isEnabled()) {
                context.getRenderer().stroke();
            }
        }

        // Resetting to not cached and enabled gives the next section the same defaults
        // TextAreaRenderer sets before its children.
        context.setCached(false);
        context.setEnabled(true);
        context.getRenderer().beginPath();
    }
}
