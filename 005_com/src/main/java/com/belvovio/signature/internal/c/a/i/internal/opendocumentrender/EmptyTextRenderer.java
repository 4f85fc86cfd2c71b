/*
 * Text-block handler with an empty buildContent step, so nodes routed here contribute no content
 * of their own.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.text.layout.RenderContext;

public class EmptyTextRenderer extends TextBlockHandler {
    @Override
    protected void buildContent(RenderContext context, ObjectNode node) {
    }
}
