/*
 * Supplies the text a field's transform works on: the first visible, non-blank run in the field's
 * first range, or the field's separate node when no run qualifies. getTransform pairs that content
 * with one of two fixed font id lists, chosen by compatibility option 53.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.TextChecks;
import java.util.Iterator;

final class TextRenderSource implements TransformSupplier {
    private FieldNode context;
    private static int[] fallbackFontIds = new int[]{265, 130};
    private static int[] singleFontIds = new int[]{265};

    TextRenderSource(FieldNode context) {
        this.context = context;
    }

    public final TextContent findFirstParagraph() {
        boolean hidden = this.context.getDocument().showsHiddenText();
        Iterator iterator = this.context.getRangeFor(0).iterator();

        while (iterator.hasNext()) {
            DocumentNode node;
            RunNode textNode;
            if ((node = (DocumentNode) iterator.next()).getNodeType() == 21) {
                // Hidden runs are skipped unless the document shows hidden text.
                if (!(!(textNode = (RunNode) node).isHidden() || hidden)) {
                    continue;
                }

                // Runs holding only blank text are skipped as well.
                if (TextChecks.isBlank(textNode.getText())) {
                    continue;
                }

                return textNode;
            }
        }

        return this.context.getSeparate();
    }

    @Override
    public final Applier getTransform() {
        TextContent content = this.findFirstParagraph();
        int[] fontIds = this.context.getOptions().getCompatibilityOptions().isSet(53) ? singleFontIds : fallbackFontIds;
        return new FieldTextApplier(content, fontIds);
    }
}
