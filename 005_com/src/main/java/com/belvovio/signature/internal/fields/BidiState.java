package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Tracks text direction and language while runs are written, emitting
 * dir and lang attributes and wrapping direction changes in
 * &lt;span dir="..."&gt; elements.
 */
final class BidiState {
    /** dirSpanState values: no direction yet, last run ltr, last run rtl. */
    private static final byte SPAN_NONE = 0;
    /**
     * SPAN_CLOSED and SPAN_OPEN only matter after a first run. SPAN_NONE makes startRun skip the
     * direction-switch span, so the first run of a block never opens one.
     */
    private static final byte SPAN_CLOSED = 1;
    private static final byte SPAN_OPEN = 2;

    private DocumentEventHandler context;
    private DrawingDocument document;
    private boolean trackLang;
    private int currentLangId;
    private int dirSpanState;
    private Node4 currentRun;
    private boolean bidiPending;

    BidiState(DrawingDocument document, boolean trackLang, DocumentEventHandler context) {
        this.context = context;
        this.document = document;
        this.trackLang = trackLang;
    }

    /** Applies the direction of the given paragraph format, or of the node's own one when none is given. */
    final void applyNodeDirection(GlyphRange node, ParagraphFormat paraFormat) {
        boolean bidi = (paraFormat != null) ? paraFormat.getBidi() : node.getParaAttrs().getBidi();
        applyDirection(node, bidi);
    }

    /**
     * Returns true when the table lies within the current bidi node or is
     * itself right-to-left.
     */
    final boolean isDirectionChanged(Table table) {
        boolean bidi = table.getFirstRow().getAttributes().getParagraphFormat().getBidi();
        return CssValues.isSameOrAncestor(currentRun, table) || bidi;
    }

    final void applyRunDirection(Table table) {
        applyDirection(table, table.getFirstRow().getAttributes().getParagraphFormat().getBidi());
    }

    final void applyParagraphDirection(SectionNode2 section) {
        applyDirection(section, section.getSectionAttrs().getBidi());
    }

    final void startRun(CharacterFormat charFormat, int codepoint) {
        if (trackLang) {
            int langId = charFormat.getLocaleIdForScript(codepoint);
            if (langId != currentLangId) {
                writeLang(langId);
            }
        }

        // Nothing needs writing when the run is left-to-right, no bidi node is current and no rtl
        // run is pending.
        if (!charFormat.getBidi() && currentRun == null && !bidiPending) {
            return;
        }

        boolean bidi = charFormat.getBidi();
        boolean hadRun = currentRun != null;
        String dirValue = bidi ? "rtl" : "ltr";

        // dir is written only when the run's direction differs from whether a bidi node is
        // current. For example, an rtl run with no current bidi node gets dir="rtl".
        if (bidi != hadRun) {
            context.getStyleSheet().addAttribute("dir", dirValue);
        }

        // A direction switch between two consecutive runs is marked with a span carrying the new
        // direction.
        if (dirSpanState != SPAN_NONE && (dirSpanState == SPAN_OPEN) != bidi) {
            context.getStyleSheet().addElement("span", 0);
            context.getStyleSheet().addAttribute("dir", dirValue);
            context.getStyleSheet().getCurrent().setIndent(1);
            context.getStyleSheet().endElement("span");
        }

        dirSpanState = bidi ? SPAN_OPEN : SPAN_CLOSED;
        // An rtl run outside any bidi node leaves a pending flag. The next run then passes the
        // early return even if it is ltr.
        bidiPending = charFormat.getBidi() && currentRun == null;
    }

    /** Initialises language tracking with the document's default locale (1033 when none is found). */
    final void beginDocument() {
        // The value stays 1033 when the list at index 0 is null.
        currentLangId = 1033;
        Style defaultList = document.getLists().getListAt(0);
        if (defaultList != null) {
            currentLangId = defaultList.getCharacterFormat().getLocaleIdForScript(3);
        }
        writeLang(currentLangId);
    }

    private void applyDirection(Node4 node, boolean bidi) {
        // currentRun is replaced only when the node lies outside it. Nested nodes keep the
        // enclosing bidi node.
        if (!CssValues.isSameOrAncestor(currentRun, node)) {
            currentRun = bidi ? node : null;
        }
        if (CssValues.isSameOrAncestor(currentRun, node)) {
            context.getStyleSheet().addAttribute("dir", bidi ? "rtl" : "ltr");
        }
        bidiPending = false;
        // Each new block starts with no pending rtl run and no span state.
        dirSpanState = SPAN_NONE;
    }

    private void writeLang(int langId) {
        String lang = AlignmentParser.toLanguageTag(langId);
        // No lang attribute is written when the locale has no tag.
        if (StringHelper2.hasText(lang)) {
            context.getStyleSheet().addAttribute("lang", lang);
        }
    }
}
