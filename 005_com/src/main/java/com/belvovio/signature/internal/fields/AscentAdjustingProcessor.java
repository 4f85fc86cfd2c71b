package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.NodeVisitor;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.TextElement;

/**
 * This visitor adjusts the size of visited text using the font ascent.
 */
final class AscentAdjustingProcessor extends NodeVisitor {
    /**
     * Visits text within shape.
     * @param text Text to visit.
     * @throws Exception
     */
    @Override
    public final void visitText(TextElement text) throws Exception {
        float fontAscent = text.getFontMetrics().getAscentPoints();
        // The size is adjusted by the font ascent before the base visitor descends, so nested
        // nodes are visited with the new size.
        text.setSize(PageSizeUtil.adjustSize(Float.intBitsToFloat((int) text.getSize()), fontAscent));
        super.visitText(text);
    }
}
