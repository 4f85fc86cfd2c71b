/*
 * Handles a text run inside a TextBlockHandler block. It adds the measured width of the run's
 * string to the width kept in the context's font size, leaving the height unchanged. For kind 3 it
 * also adds a single space with the run's style, so the renderer gets a line break; other kinds
 * add no text here.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.FontFactory;
import com.belvovio.signature.internal.core.graphics.imaging.internal.measurement.TextMetrics;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.drawing.SizeF;
import com.belvovio.signature.internal.fileformats.emf.objects.EmrTextObject;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.EndpointKindShape;
import com.belvovio.signature.internal.core.graphics.imaging.internal.layout.RenderContext;

/**
 * Specialized handler for TextRun node.
 */
public class TextRunHandler extends TextBlockHandler {
    @Override
    protected void buildContent(RenderContext context, ObjectNode node) {
        EndpointKindShape kind = TypeHelper.<EndpointKindShape>cast(node, EndpointKindShape.class);
        if (kind == null) {
            return;
        }

        // Without an endpoint or its string buffer there is nothing to measure, so the context's
        // size stays as it was.
        if (kind.getEndpoint() == null) {
            return;
        }

        if (kind.getEndpoint().getStringBuffer() == null) {
            return;
        }

        // calculate size of text
        TextMetrics metrict = FontFactory.createFont(kind.getStyle().getFont());
        // Width accumulates across runs: a stored size of 120 by 14 and a measured width of 30
        // give 150 by 14.
        context.setFont(new SizeF(context.getFont().getWidth() + metrict.measureString(kind.getEndpoint()
                .getStringBuffer()).getWidth(), context.getFont().getHeight()));

        // if is line break then render empty string for new line
        if (kind.getKind() == 3) {
            // The space is what gets rendered; the width measured above is still that of the
            // endpoint's own string.
            String text = " ";
            EmrTextObject txt = new EmrTextObject();
            txt.setStringBuffer(text);
            // The active flag is passed as false here, not taken from the context as
            // TextBoxHandler and TextSpanHandler do.
            context.getRenderer().addText(txt, kind.getStyle().getFont(), kind.getStyle().getTextColor(),
                    kind.getStyle().getLineHeight(), kind.getStyle().getSpaceBefore(), false);
        }
    }
}
