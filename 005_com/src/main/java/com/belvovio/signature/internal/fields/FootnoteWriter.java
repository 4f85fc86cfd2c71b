/*
 * Exports footnotes and endnotes in two passes over the same note. In the paragraph phase,
 * writeFootnote takes as many characters as a non-automatic reference mark is long off the
 * paragraph's runs, starting at its row end run, and parks the removed runs on footnoteStack. In
 * the later phase it opens the span, note, citation and note body. endFootnote closes those
 * elements and restores the parked runs, so the paragraph-phase call must come first.
 * referenceMarkPending and footnoteStack carry state between the calls.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.ArrayStack;

final class FootnoteWriter {
    private OdtExporter context;
    private StyleWriter styleWriter;
    /**
     * Set when a run was trimmed rather than removed, so endFootnote drops the row end run before
     * restoring the stack.
     */
    private boolean referenceMarkPending;
    private ArrayStack footnoteStack = new ArrayStack();

    FootnoteWriter(OdtExporter context) {
        this.context = context;
        styleWriter = new StyleWriter(context);
        referenceMarkPending = false;
    }

    /**
     * Returns 0 on every path; its effects fall on the exporter flags, the paragraph and the XML
     * output.
     */
    final int writeFootnote(Footnote footnote) throws Exception {
        if (footnote.getFootnoteType() == 1) {
            context.setHeaderWritten(true);
        }
        if (footnote.getFootnoteType() == 0) {
            context.setFooterWritten(true);
        }

        if (isFootnoteSkipped(footnote)) {
            return 0;
        }

        if (context.isParagraphPhase()) {
            if (!footnote.isAuto()) {
                int refMartLength = footnote.getReferenceMark().length();
                TextRun8 run = footnote.getParagraph().getRowEnd();
                // Example: with a mark of length 2, a run of length 4 takes the first branch. A
                // clone is pushed, and the run keeps its first 2 characters. A run of length 1 is
                // removed whole, which brings the count down to 1. The loop then goes on only if
                // the next sibling exists and has node type 21.
                while (true) {
                    if (run.getTextLength() > refMartLength) {
                        referenceMarkPending = true;
                        footnoteStack.push(run.cloneNode(false));
                        run.removeRange(refMartLength, run.getTextLength() - refMartLength, false);
                        break;
                    }

                    TextRun8 next = (TextRun8) run.getNextSibling();
                    footnoteStack.push(run);
                    run.remove();
                    refMartLength -= run.getTextLength();
                    if (refMartLength > 0 && next != null && next.getNodeType() == 21) {
                        run = next;
                    } else {
                        break;
                    }
                }
            }

            if (!footnote.getOwnerParagraph().getParaAttrs().hasValue(1330)) {
                styleWriter.writeDrawingStyle(footnote);
            }
        } else {
            XmlWriter xml = context.getXmlWriter();
            String noteClass = (footnote.getFootnoteType() == 1) ? "endnote" : "footnote";

            xml.startInline("text:span");
            xml.writeAttributeValue("text:style-name", styleWriter.nextTextStyleName());

            xml.startElement("text:note");
            xml.writeAttribute("text:note-class", noteClass);

            writeFootnoteCitation(footnote);

            xml.startElement("text:note-body");
        }

        return 0;
    }

    /**
     * Skips notes outside the main story during the text phase, and every note in export phases 5
     * and 6.
     */
    private boolean isFootnoteSkipped(Footnote footnote) {
        if (!footnote.getOwnerParagraph().isInMainStory() && context.isTextPhase()) {
            return true;
        } else if (context.getExportPhase() == 5) {
            return true;
        } else if (context.getExportPhase() == 6) {
            return true;
        }

        return false;
    }

    private void writeFootnoteCitation(Footnote footnote) {
        XmlWriter xml = context.getXmlWriter();

        xml.startElement("text:note-citation");

        if (!footnote.isAuto()) {
            xml.writeAttribute("text:label", footnote.getReferenceMark());
            xml.writeString(footnote.getReferenceMark());
        }

        xml.endElement("text:note-citation");
    }

    final int endFootnote(Footnote footnote) throws Exception {
        if (isFootnoteSkipped(footnote)) {
            return 0;
        }

        if (context.isParagraphPhase()) {
            return 0;
        }

        XmlWriter xml = context.getXmlWriter();
        xml.endElement("text:note-body");
        xml.endElement("text:note");
        xml.endInline("text:span");

        Paragraph2 paragraph = footnote.getParagraph();
        if (referenceMarkPending) {
            paragraph.getRowEnd().remove();
            referenceMarkPending = false;
        }

        // Popping inserts the parked runs before the row end in reverse push order.
        while (footnoteStack.size() > 0) {
            paragraph.insertBefore((TextRun8) footnoteStack.pop(), paragraph.getRowEnd());
        }

        return 0;
    }
}
