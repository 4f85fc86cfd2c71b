/*
 * Evaluates a reference to a bookmark, giving either the referenced page value or, with the \p
 * switch, relative text such as "on page 4", "above" or "below". Page data comes from the
 * document's field data provider, and the bookmark start node is looked up by name and kept in
 * bookmarkCache until it is detached from its parent. An empty name or a missing bookmark yields a
 * bold error text action.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

public class BookmarkReferenceField extends Field2 implements SwitchProvider
{
    /**
     * Cached bookmark start; once its parent node is null it counts as stale and findBookmark
     * repeats the lookup.
     */
    private Node4 bookmarkCache;
    private static final ElementNameTable knownAttributeNames;

    @Override
    final FieldAction findResultObject() throws Exception {
        if (!com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(this.getBookmarkName())) {
            return new BoldTextAction(this, "Error! No bookmark name given.");
        }
        final ValueNode pageNumberRec;
        if ((pageNumberRec = getDocument().getFieldDataProvider().getPageReference(this)) == null) {
            // Without page data, a found bookmark yields null and a missing one yields the
            // not-defined error.
            return (this.findBookmark() != null) ? null : new BoldTextAction(this, "Error! Bookmark not defined.");
        }
        if (!this.getInsertRelativePosition()) {
            return new ValueFieldAction(this, pageNumberRec);
        }
        boolean forceRelativePosition = false;
        // A non-zero numeric style or a \# switch keeps the raw page value instead of relative
        // text.
        if (this.getOptions().getFormat().getNumericStyle() != 0 || this.getState().containsName("\\#")) {
            forceRelativePosition = true;
        }
        if (forceRelativePosition) {
            return new ValueFieldAction(this, pageNumberRec);
        }
        // The page value is read as an IntValue and its double truncated to int, so 4.0 becomes 4.
        final int pageNumber = (int)((IntValue)pageNumberRec).getDoubleValue();
        String result;
        // When hasHyperlink is true the text is always "on page N", never above or below.
        if (this.hasHyperlink()) {
            result = pageText(pageNumber);
        }
        else {
            // On the bookmark's own page the position is given as "above" or "below"
            result = ((SpaceRun.getPageNumber(this.getDocument12().getMainDocument().getPageLayout().findPage(this.getDocument12())) != pageNumber) ? pageText(pageNumber) : (this.findBookmark().isBefore(this.getDocument12()) ? "above" : "below"));
        }
        return new ValueFieldAction(this, result);
    }

    private static String pageText(final int number) {
        return StringHelper.format("on page {0}", number);
    }

    @Override
    final SectionNode2 getResultObject() throws Exception {
        // Gives the bookmark's ancestor of type 2, or null when no bookmark is found.
        return (SectionNode2)((this.findBookmark() != null) ? this.findBookmark().getAncestorByType(2) : null);
    }

    final Node4 findBookmark() throws Exception {
        if (this.bookmarkCache == null || this.bookmarkCache.getParentNode() == null) {
            if (!com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(this.getBookmarkName())) {
                return null;
            }
            final Bookmark found;
            if ((found = NodeTypes.findBookmark(this, this.getBookmarkName())) == null) {
                return null;
            }
            this.bookmarkCache = found.getBookmarkStart();
        }
        return this.bookmarkCache;
    }

    final void setBookmarkCache(final Node4 value) {
        this.bookmarkCache = value;
    }

    public String getBookmarkName() {
        return this.getState().getNameAt(0);
    }

    public boolean getInsertHyperlink() {
        return this.getState().containsName("\\h");
    }

    public boolean getInsertRelativePosition() {
        return this.getState().containsName("\\p");
    }

    @Deprecated
    @Override
    public int getSwitchType(final String switchName) {
        // Both known switches, \h and \p, return 1; any other name returns 0.
        switch (BookmarkReferenceField.knownAttributeNames.indexOf(switchName)) {
            case 0:
            case 1: {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }

    static {
        knownAttributeNames = new ElementNameTable("\\h", "\\p");
    }
}
