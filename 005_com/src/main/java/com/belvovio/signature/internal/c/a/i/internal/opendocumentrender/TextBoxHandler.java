/*
 * Adds a text shape's string to the renderer with the font, text color, line height and
 * space-before of the style the context currently holds, plus the context's active flag. That
 * style is whatever a text handler last set, such as TextBlockHandler for the enclosing block or
 * TextSpanHandler for a span.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.emf.objects.EmrTextObject;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.TextShape;
import com.belvovio.signature.internal.text.layout.NodeVisitor;
import com.belvovio.signature.internal.core.graphics.imaging.internal.layout.RenderContext;

public class TextBoxHandler extends NodeVisitor {
    @Override
    protected void handleNode(RenderContext context, ObjectNode node) {
        TextShape text = TypeHelper.<TextShape>cast(node, TextShape.class);
        if (text == null) {
            return;
        }

        // A null string ends here without touching the renderer; an empty string is not filtered
        // and still goes on.
        if (text.getText() == null) {
            return;
        }

        // The string is wrapped in a text record, the same form TextRunHandler builds for its
        // line-break space.
        EmrTextObject txt = new EmrTextObject();
        txt.setStringBuffer(text.getText());

        // TextBlockHandler may have set the context's style to null; without a style there is nothing to render.
        if (context.getStyle() == null) {
            return;
        }
        context.getRenderer().addText(txt, context.getStyle().getFont(), context.getStyle().getTextColor(),
                context.getStyle().getLineHeight(), context.getStyle().getSpaceBefore(), context.isActive());
    }
}
