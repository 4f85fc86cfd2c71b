/*
 * Derives a paragraph's indent values once from its ParagraphMetrics and exposes them through
 * getters; instances come only from of().
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;

final class ParagraphIndents {
    private double leftIndent;
    private double firstLineOffset;
    private boolean hasFirstLineOffset;
    private double positiveIndent;
    private boolean hasPositiveIndent;
    private double textIndent;

    private ParagraphIndents() {
    }

    final double getLeftIndent() {
        return this.leftIndent;
    }

    public final double getTextIndent() {
        return this.textIndent;
    }

    final double getPositiveIndent() {
        return this.positiveIndent;
    }

    final boolean hasPositiveIndent() {
        return this.hasPositiveIndent;
    }

    final double getFirstLineOffset() {
        return this.firstLineOffset;
    }

    final boolean hasFirstLineOffset() {
        return this.hasFirstLineOffset;
    }

    static ParagraphIndents of(ParagraphNode paragraph) {
        ParagraphMetrics metrics = ParagraphMetrics.forParagraph(paragraph);
        ParagraphIndents indents = new ParagraphIndents();
        double leftIndent = metrics.getLeftIndent();
        indents.leftIndent = leftIndent;
        MathHelper.isZero(leftIndent);
        // Text indent is what remains of the left indent after the label and its spacing: left 36,
        // label 18, spacing 6 gives 12; left 36, label 30, spacing 12 gives -6.
        indents.textIndent = metrics.getLeftIndent() - metrics.getLabelWidth() - metrics.getLabelSpacing();
        // Negative text indents clamp to zero here, so -6 becomes 0 while 12 stays 12.
        indents.positiveIndent = indents.textIndent > 0.0D ? indents.textIndent : 0.0D;
        indents.hasPositiveIndent = true;
        indents.firstLineOffset = metrics.getFirstLineStart() - metrics.getLeftIndent();
        // The offset counts as present only when MathHelper.isZero rejects it, so a first line
        // starting exactly at the left indent has none.
        indents.hasFirstLineOffset = !MathHelper.isZero(indents.firstLineOffset);
        return indents;
    }
}
