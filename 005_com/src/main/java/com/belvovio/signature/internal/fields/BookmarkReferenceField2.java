/*
 * Produces a field result that refers to a footnote inside the bookmark named by the field code's
 * first argument. findResultObject looks the bookmark up, takes the first node
 * NodeCollector.collect returns for its range, and passes it to insertFootnote. insertFootnote
 * appends the footnote's label run and, optionally, a run with the bookmark's relative position to
 * a fresh paragraph. The \f, \h and \p switches steer the styling and the position text, and every
 * failure yields bold error text instead of a value.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.ArrayList;

public class BookmarkReferenceField2 extends Field2 implements SwitchResolver {
    /**
     * Switch names in table order; indexOf gives 0, 1 or 2 for them.
     */
    private static final ElementNameTable switchTable = new ElementNameTable("\\f", "\\h", "\\p");

    @Override
    final FieldAction findResultObject() throws Exception {
        // A null or empty bookmark name gets its own error; a missing bookmark, an empty collected
        // range and a footnote without a label all share the not-defined message.
        if (!StringHelper2.isNotNullOrEmpty(this.getBookmarkName())) {
            return new BoldTextAction(this, "Error! No bookmark name given.");
        } else {
            Bookmark currentBookmark;
            if ((currentBookmark = NodeTypes.findBookmark(this, this.getBookmarkName())) == null) {
                return new BoldTextAction(this, "Error! Bookmark not defined.");
            } else {
                ArrayList footnotes;
                BarcodeResult footnoteSpan;
                Footnote footnote;
                if ((footnotes = NodeCollector.collect(currentBookmark.getRange(), 20)).size() == 0) {
                    return new BoldTextAction(this, "Error! Bookmark not defined.");
                }
                // The paragraph only holds the runs; the result reaches them through the
                // BarcodeResult span.
                Paragraph2 p = new Paragraph2(this.getDocument12().getOwnerContainer());
                if ((footnoteSpan = this.insertFootnote(p, footnote = (Footnote) footnotes.get(0), currentBookmark)) == null) {
                    return new BoldTextAction(this, "Error! Bookmark not defined.");
                } else {
                    return new ValueFieldAction(this, new ContextReaderFactory(footnoteSpan));
                }
            }
        }
    }

    // Adds the footnote's label and, if requested, its relative position to the paragraph.
    private BarcodeResult insertFootnote(Paragraph2 p, Footnote note, Bookmark bookmark) throws Exception {
        FootnoteSpan footnoteSpan;
        TextRun8 footnoteNode;
        // A footnote with no label gives no result, which the caller reports as an undefined
        // bookmark.
        if ((footnoteSpan = this.getDocument().getFootnoteLabels().getLabel(note)) == null) {
            footnoteNode = null;
        } else {
            String s = footnoteSpan.getText();
            footnoteNode = new TextRun8(this.getDocument12().getOwnerContainer(), s);
            // With \f the label run takes the style ShapeUtils returns for this footnote's type.
            if (this.getInsertReferenceMark()) {
                footnoteNode.getRunProperties().setStyleIdentifier(ShapeUtils.footnoteStyleIdentifier(note.getFootnoteType()));
            }
        }

        if (footnoteNode == null) {
            return null;
        } else {
            p.append(footnoteNode);
            TextRun8 supplementalNode;
            // The position text is added only with \p and when hasHyperlink() is false; it starts
            // with a space so it does not run into the label.
            if (this.getInsertRelativePosition() && !this.hasHyperlink()) {
                String positionInfo;
                positionInfo = " " + ShapeUtils.referenceText(this, bookmark);
                supplementalNode = new TextRun8(this.getDocument12().getOwnerContainer(), positionInfo);
            } else {
                supplementalNode = null;
            }

            if (supplementalNode != null) {
                p.append(supplementalNode);
            }

            // The span runs from the label run to the last run appended: the position run if there
            // is one, otherwise the label again.
            return new BarcodeResult(footnoteNode, supplementalNode != null ? supplementalNode : footnoteNode);
        }
    }

    public String getBookmarkName() {
        return this.getState().getNameAt(0);
    }

    public boolean getInsertReferenceMark() {
        return this.getState().containsName("\\f");
    }

    public boolean getInsertHyperlink() {
        return this.getState().containsName("\\h");
    }

    public boolean getInsertRelativePosition() {
        return this.getState().containsName("\\p");
    }

    @Override
    @Deprecated
    public int getSwitchType(String nameInUpCase) {
        // All three switches map to 1; any other name maps to 0.
        switch (switchTable.indexOf(nameInUpCase)) {
            case 0:
            case 1:
            case 2:
                return 1;
            default:
                return 0;
        }
    }
}
