/*
 * Computes an Extent3 whose width is the widest single word of a paragraph, measured with font
 * metrics, plus the paragraph's horizontal indents. measureWidth walks the children while tracking
 * a field depth, so that only content at depth 0 is measured. It splits each text run into words
 * at whitespace and hyphens. accumulateWord and flushWordWidth share the inWord and pendingWidth
 * fields: a word's width goes into pendingWidth, then is folded into the extent width as a maximum
 * and reset. Qualifying shapes also raise the width to their own.
 */
package com.belvovio.signature.internal.fields;

import java.util.Iterator;
import com.belvovio.signature.internal.pdf.FontMetrics2;
import com.belvovio.signature.internal.pdf.Metrics;

final class TextWidthMeasurer {
    /**
     * These fields carry one word between accumulateWord and flushWordWidth. Any open word is
     * flushed at the end of each child's iteration, so a word is never joined across two runs.
     */
    private boolean inWord;
    private double pendingWidth;

    final Extent3 measureWidth(Paragraph2 paragraph) {
        Extent3 extent = new Extent3();
        int fieldDepth = 0;
        Iterator iterator = paragraph.getChildren().iterator();

        while (iterator.hasNext()) {
            Node4 child = (Node4) iterator.next();

            switch (child.getNodeType()) {
                // Depth rises at type 22, falls at type 23, and falls at type 24 only when that
                // node has no separator. Example: 22, run, 23, run, then 24 with a separator give
                // depths 1, 1, 0, 0, 0, so only the second run is measured.
                case 22:
                    ++fieldDepth;
                    break;
                case 23:
                    --fieldDepth;
                    break;
                case 24:
                    SeparatorNode fieldEnd = (SeparatorNode) child;
                    if (!fieldEnd.hasSeparator()) {
                        --fieldDepth;
                    }
                    break;
                default:
                    // only content outside field codes is measured
                    if (fieldDepth == 0) {
                        switch (child.getNodeType()) {
                            case 17:
                            case 18:
                                ShapeBase shape = (ShapeBase) child;
                                // Floating shapes are skipped unless their wrap type is 2 and wrap
                                // side is 0; inline shapes always raise the width to their own.
                                if (!shape.isInline() && (shape.getWrapType() != 2 || shape.getWrapSide() != 0)) {
                                    break;
                                }

                                extent.setWidth(Math.max(extent.getWidth(), shape.getWidth()));
                                extent.setHeight(extent.getHeight() + shape.getWidth());
                                break;
                            case 21:
                                TextRun8 run = (TextRun8) child;
                                CharacterFormat format = run.getCharacterFormat();
                                Document2 mainDocument = run.getMainDocument();
                                FontMetrics2 fontMetrics = mainDocument.getMacroHandler().createFontMetrics(format.getName(), (float) format.getSize(), format.getStyleFlags());
                                String text = run.getText();
                                int wordStart = 0;
                                int wordLength = 0;

                                for (int i = 0; i < text.length(); ++i) {
                                    char ch = text.charAt(i);

                                    // Whitespace and '-' end a word and are not measured, so
                                    // "well-known" is measured as "well" and "known" separately
                                    // and the wider one counts.
                                    if (!Metrics.isWhiteSpace(ch) && ch != '-') {
                                        if (!this.inWord) {
                                            this.inWord = true;
                                            wordStart = i;
                                        }

                                        ++wordLength;
                                    } else if (this.inWord) {
                                        this.accumulateWord(fontMetrics, text, wordStart, wordLength);
                                        this.flushWordWidth(extent);
                                        wordLength = 0;
                                    }
                                }

                                // A word that reaches the end of the run is accumulated here and
                                // flushed by the check after the switch.
                                if (this.inWord) {
                                    this.accumulateWord(fontMetrics, text, wordStart, wordLength);
                                }

                                extent.setHeight(extent.getHeight() + fontMetrics.measureString(text));
                                break;
                            default:
                                break;
                        }
                    }
                    break;
            }

            if (this.inWord) {
                this.flushWordWidth(extent);
            }
        }

        ParagraphFormat2 indents = paragraph.getIndents();
        double indentWidth = indents.getLeftIndent() + indents.getRightIndent();
        // Only a negative first-line indent adds width, by its magnitude, e.g. left 36, right 12
        // and first-line -18 give 66.
        if (indents.getFirstLineIndent() < 0.0) {
            indentWidth -= indents.getFirstLineIndent();
        }

        extent.extend(indentWidth);
        return extent;
    }

    private void accumulateWord(FontMetrics2 fontMetrics, String text, int start, int length) {
        String word = text.substring(start, start + length);
        this.pendingWidth += (double) fontMetrics.measureString(word);
    }

    private void flushWordWidth(Extent3 extent) {
        extent.setWidth(Math.max(extent.getWidth(), this.pendingWidth));
        this.pendingWidth = 0.0D;
        this.inWord = false;
    }
}
