/*
 * Computes a cross-reference field's result from the bookmark named by its first argument.
 * findResultObject resolves the bookmark and its paragraph, then picks one output by switch: a
 * paragraph number in plain (\n), relative (\r) or full (\w) context, a relative position (\p), or
 * the default reference result. The static number formatters are shared with StyleRefField, and
 * every number they return passes through trimTrailingDot.
 */
package com.belvovio.signature.internal.fields;

import java.util.Iterator;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

public class ReferenceField extends Field2 implements FieldMarker, SwitchAware {
    private static final ElementNameTable SWITCH_CHARS;

    /**
     * A \p switch with none of \n, \r or \w gives result type 0; any other mix goes to ShapeUtils
     * together with whether a number switch is present.
     */
    @Override
    final int getResultType() throws Exception {
        boolean hasSwitch;
        if (!(hasSwitch = this.hasParagraphNumberSwitch()) && this.getInsertRelativePosition()) {
            return 0;
        }
        return ShapeUtils.getReferenceResultType(this, this.getBookmarkName(), hasSwitch);
    }

    @Override
    final FieldAction findResultObject() throws Exception {
        // An empty bookmark name and a bookmark that cannot be found each end in a bold error text
        // before any paragraph lookup.
        if (!StringHelper2.isNotEmpty(this.getBookmarkName())) {
            return new BoldTextAction(this, "Error! No bookmark name given.");
        }
        Bookmark found;
        if ((found = NodeTypes.findBookmark(this, this.getBookmarkName())) == null) {
            return new BoldTextAction(this, "Error! Reference source not found.");
        }
        GlyphRange target = ShapeUtils.findReferencedParagraph(this, found, this.hasParagraphNumberSwitch());
        // Switches are tested in the order \n, \r, \w, \p, so the first present one wins; \n with
        // \w yields the plain number. The three number cases still append the relative position
        // when \p is also set.
        if (this.getInsertParagraphNumber()) {
            return this.appendRelativePosition(found, formatParagraphNumber(target, this.getSuppressNonDelimiters()));
        }
        if (this.getInsertParagraphNumberInRelativeContext()) {
            return this.appendRelativePosition(found, formatRelativeNumber(target, this.getDocument12().getParentParagraph(), this.getSuppressNonDelimiters()));
        }
        if (this.getInsertParagraphNumberInFullContext()) {
            return this.appendRelativePosition(found, formatFullContextNumber(target, this.getSuppressNonDelimiters()));
        }
        if (this.getInsertRelativePosition()) {
            String text = ShapeUtils.getRelativePosition(this, found);
            return new ValueFieldAction(this, text);
        }
        return ShapeUtils.createReferenceResult(this, found, target);
    }

    /**
     * Indices 0 to 6 (\f through \w) give 1, \d gives 2, any other index gives 0.
     */
    @Override
    @Deprecated
    public int getSwitchType(final String elementName) {
        switch (ReferenceField.SWITCH_CHARS.indexOf(elementName)) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                return 1;
            }
            case 7: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * The merge-field view uses the bookmark name as the field name and always reports that it can
     * act as a merge field and needs a value.
     */
    @Override
    @Deprecated
    public String getMergeFieldName() {
        return this.getBookmarkName();
    }

    @Override
    @Deprecated
    public boolean canWorkAsMergeField() {
        return true;
    }

    @Override
    @Deprecated
    public boolean isMergeValueRequired() {
        return true;
    }

    public String getBookmarkName() {
        return this.getState().getNameAt(0);
    }

    /**
     * True when any of \n, \r or \w is set.
     */
    private boolean hasParagraphNumberSwitch() {
        return this.getInsertParagraphNumber() || this.getInsertParagraphNumberInRelativeContext() || this.getInsertParagraphNumberInFullContext();
    }

    public boolean getInsertHyperlink() {
        return this.getState().containsName("\\h");
    }

    public boolean getInsertParagraphNumber() {
        return this.getState().containsName("\\n");
    }

    public boolean getInsertRelativePosition() {
        return this.getState().containsName("\\p");
    }

    public boolean getInsertParagraphNumberInRelativeContext() {
        return this.getState().containsName("\\r");
    }

    public boolean getSuppressNonDelimiters() {
        return this.getState().containsName("\\t");
    }

    public boolean getInsertParagraphNumberInFullContext() {
        return this.getState().containsName("\\w");
    }

    /**
     * Without numbering it returns the target's label text. Otherwise it walks paragraphs in
     * document order, keeping the last whose numbering has the same level-0 ListLevel object, then
     * counts leading levels below numbering.getCurrentLevel() where both ListLevel and counter
     * match that peer; the count goes to formatPartialNumber. For counters 2,3 against a peer's
     * 2,1 the count is 1.
     */
    static String formatRelativeNumber(final GlyphRange rel, final GlyphRange node, final boolean suppressTrailingChars) {
        final NumberingState numbering;
        if ((numbering = findSequenceField(rel)) == null) {
            return trimTrailingDot(rel.getListLabel().getLabelStringAltValue());
        }
        final GlyphRange end = node;
        NumberingState peerNumbering = null;
        final ListLevel level = numbering.getLevelAt(0);
        final Iterator iterator = end.getMainDocument().createIterator(8, true).iterator();
        while (iterator.hasNext()) {
            final GlyphRange peer = (GlyphRange) iterator.next();
            final NumberingState sn;
            boolean matches;
            if (matches = ((sn = findSequenceField(peer)) != null && sn.getLevelAt(0) == level)) {
                peerNumbering = sn;
            }
            // Stops after the field's own paragraph, so only peers at or before it count; if that
            // paragraph is never met, every paragraph is scanned.
            if (peer == end) {
                break;
            }
        }
        final NumberingState sn = peerNumbering;
        int common = 0;
        if (sn != null) {
            for (int i = 0; i < numbering.getCurrentLevel(); ++i) {
                final ListLevel peerIndent = sn.getLevelAt(i);
                final ListLevel nodeIndent = numbering.getLevelAt(i);
                final int peerCount = sn.getCounterAt(i);
                final int nodeCount = numbering.getCounterAt(i);
                if (peerIndent != nodeIndent || peerCount != nodeCount) {
                    break;
                }
                ++common;
            }
        }
        final int count = common;
        final String label;
        return trimTrailingDot(label = ShapeUtils.formatPartialNumber(numbering, count, suppressTrailingChars));
    }

    /**
     * Prefers the text of the enclosing field's result; when there is no such field or its text is
     * null, it formats the list label's number object, or failing that uses the label string.
     */
    static String formatParagraphNumber(final GlyphRange node, final boolean suppressTrailingChars) throws Exception {
        final Field2 fieldNode;
        String label;
        if ((label = ((fieldNode = findParentField(node)) == null) ? null : TextExtractor.extractText(fieldNode.getResultRange())) == null) {
            if (node.getListLabel().getLabelNumberAltObject() != null) {
                label = ShapeUtils.formatLevelNumber(node.getListLabel().getLabelNumberAltObject(), suppressTrailingChars);
            }
            else {
                label = node.getListLabel().getLabelStringAltValue();
            }
        }
        return trimTrailingDot(label);
    }

    /**
     * Strips the literal text around the number format's control characters: segBegin is the first
     * control index and segEnd the count of characters after the last one. For a five-character
     * format with control characters at 1 and 2, segBegin is 1 and segEnd 2, so a label "(12)."
     * loses one leading and two trailing characters and becomes "12". A paragraph without a list
     * marker gives "0".
     */
    static String formatNumberTrimmed(final GlyphRange node) {
        final String listMarker;
        String str;
        if (!node.hasListMarker()) {
            str = trimTrailingDot("");
        }
        else {
            final ListLabel lnl = node.getListLabel();
            int segEnd;
            int segBegin;
            segBegin = (segEnd = -1);
            for (int i = 0; i < lnl.getListLevel().getNumberFormat().length(); ++i) {
                final char ch;
                if (ListLevel.isControlChar(ch = lnl.getListLevel().getNumberFormat().charAt(i))) {
                    segBegin = ((segBegin == -1) ? i : segBegin);
                    segEnd = lnl.getListLevel().getNumberFormat().length() - i - 1;
                }
            }
            listMarker = lnl.getLabelStringAltValue();
            str = listMarker;
            if (segBegin > 0) {
                str = StringHelper.removeRange(str, 0, segBegin);
            }
            if (segEnd > 0) {
                str = StringHelper.truncate(str, str.length() - segEnd);
            }
            str = trimTrailingDot(str);
        }
        return str;
    }

    /**
     * Formats the whole number from the numbering state when one is found, otherwise uses the
     * label string.
     */
    static String formatFullContextNumber(final GlyphRange node, final boolean suppressTrailingChars) {
        final NumberingState numbering;
        String label;
        label = (((numbering = findSequenceField(node)) != null) ? ShapeUtils.formatFullNumber(numbering, suppressTrailingChars) : node.getListLabel().getLabelStringAltValue());
        return trimTrailingDot(label);
    }

    /**
     * Only with \p does it append a space and the relative position; the builder capacity is just
     * a size hint.
     */
    private ValueFieldAction appendRelativePosition(final Bookmark mark, final String resultText) {
        String value = resultText;
        if (this.getInsertRelativePosition()) {
            final StringBuilder sb;
            Adapters.append(sb = new StringBuilder(resultText.length() + 5 + 1), resultText);
            sb.append(' ');
            final String position = ShapeUtils.getRelativePosition(this, mark);
            Adapters.append(sb, position);
            value = sb.toString();
        }
        return new ValueFieldAction(this, value);
    }

    /**
     * Input rejected by isNotEmpty becomes "0", and one trailing dot is removed, so "4.2." gives
     * "4.2".
     */
    private static String trimTrailingDot(String value) {
        if (!StringHelper2.isNotEmpty(value)) {
            value = "0";
        }
        else if (value.charAt(value.length() - 1) == '.') {
            value = StringHelper.removeRange(value, value.length() - 1, 1);
        }
        return value;
    }

    /**
     * Prefers the enclosing field's numbering state and falls back to the label's number object;
     * callers treat a null result as unnumbered.
     */
    private static NumberingState findSequenceField(final GlyphRange rangeStart) {
        final Field2 seqField;
        NumberingState numbering;
        if ((numbering = (((seqField = findParentField(rangeStart)) == null) ? null : ShapeUtils.getNumberingState(seqField))) == null) {
            numbering = rangeStart.getListLabel().getLabelNumberAltObject();
        }
        return numbering;
    }

    /**
     * Returns the first field of type 90 collected from the paragraph, or null when none is
     * collected.
     */
    private static Field2 findParentField(final GlyphRange rangeStart) {
        FieldList fields;
        if ((fields = RevisionWalker.collect(rangeStart, false, 90)).size() == 0) {
            return null;
        }
        return fields.getFieldAt(0);
    }

    static {
        SWITCH_CHARS = new ElementNameTable("\\f", "\\h", "\\n", "\\p", "\\r", "\\t", "\\w", "\\d");
    }
}
