package com.belvovio.signature.internal.fields;

/***
 * Represents an index entry field in a document.
 */
public class IndexEntry extends Field2 implements SwitchResolver {

    /**
     * Order matters: getSwitchType maps positions 0–1 (\b, \i) to 1 and positions 2–5 (\f, \r, \t,
     * \y) to 2, so a new switch must be placed with that in mind.
     */
    private static final com.belvovio.signature.internal.common.StringSwitch SWITCHES = new com.belvovio.signature.internal.common.StringSwitch("\\b", "\\i", "\\f", "\\r", "\\t", "\\y");

    /**
     * Checks this field's own text; see checkValidEntry.
     */
    final boolean isValidEntry() {
        return checkValidEntry(null);
    }

    /**
     * True only when the nearest ancestor of type 0, skipping types 17 and 18, is of type 1, and
     * the text has a start position whose character is not ':'. A non-null entry has its text
     * checked instead of this field's.
     */
    final boolean checkValidEntry(TocEntry3 entry) {
        Node4 node = getDocument12();
        String text;
        int index;

        // Skips nodes of types 17 and 18; the entry can be included only if the first other node is of type 1.
        boolean canInclude;
        search:
        while (true) {
            // Each pass climbs from the node found last, so a run of 17/18 ancestors is skipped; a
            // null ancestor ends the search as not includable.
            if ((node = node.findAncestorOfType(0)) != null) {
                switch (node.getNodeType()) {
                    case 1:
                        canInclude = true;
                        break search;
                    case 17:
                    case 18:
                        // Continues the while loop, not the switch, so the climb goes on.
                        continue;
                    default:
                        break;
                }
            }
            canInclude = false;
            break;
        }
        // The -1 check runs before charAt, so charAt never sees -1; a null text gives false.
        return canInclude && ((text = entry != null ? entry.getText() : getText()) != null && (index = com.belvovio.signature.internal.common.StringUtil.findTextStart(text)) != -1 && text.charAt(index) != ':');
    }

    final BookmarkProps findPageRangeBookmark() throws Exception {
        return resolvePageRangeBookmark(null);
    }

    /**
     * Returns null when no name is given, or when the named bookmark starts under a different type
     * of top ancestor than this field. A name with no matching bookmark also gives null.
     */
    final BookmarkProps resolvePageRangeBookmark(TocEntry3 entry) throws Exception {
        String bookmarkName;
        if (!com.belvovio.signature.internal.common.StringUtil.hasText(bookmarkName = entry != null ? entry.getPageRangeBookmarkName() : getPageRangeBookmarkName()))
            return null;

        BookmarkProps bookmark;
        if ((bookmark = getDocument12().getMainDocument().getBookmarks().getByName(bookmarkName)) != null && nodeTypeOf(bookmark.getStartNode()) != nodeTypeOf(getDocument12()))
            return null;
        return bookmark;
    }

    private static int nodeTypeOf(Node4 node) {
        return node.findAncestorOfType(0).getNodeType();
    }

    /**
     * Returned, not thrown; the caller decides where to throw it.
     */
    static UnsupportedOperationException createUnsupportedException() {
        return new UnsupportedOperationException("Aspose.Words can not process at least one of the document index entries.");
    }


    /**
     * {@inheritDoc}
     */
    @Deprecated
    @Override
    public int getSwitchType(String switchName) {
        // Flag switches read with hasSwitch give 1, switches read with getSwitchArgument give 2,
        // any other name gives 0.
        switch (SWITCHES.indexOf(switchName)) {
            case 0:
            case 1:
                return 1;
            case 2:
            case 3:
            case 4:
            case 5:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Represented index entry text.
     */
    public String getText() {
        return getState().getArgument(0);
    }

    /**
     * Represents page number format as bold.
     */
    public boolean isBold() {
        return getState().hasSwitch("\\b");
    }

    /**
     * Represents entry type. In Microsoft Word, the entry type is
     * used to distinguish between the more than one index in one document.
     * For example, the entry type can be used to generate two indexes, one of
     * names and one of subjects, from entries marked throughout the document.
     * <p>
     * Valid values are any text.
     */
    public String getEntryType() {
        return getState().getSwitchArgument("\\f");
    }

    /**
     * Represents page number format as italic.
     */
    public boolean isItalic() {
        return getState().hasSwitch("\\i");
    }

    /**
     * Specifies that the page number for this index entry should be
     * displayed as the first page number for the bookmark the name of
     * which is specified by this property value.
     */
    public String getPageRangeBookmarkName() {
        return getState().getSwitchArgument("\\r");
    }

    /**
     * Returns <c>true</c> if the bookmark name where the index entry
     * should be referenced is specified.
     */
    public boolean hasPageRangeBookmarkName() {
        return getState().hasSwitch("\\r");
    }

    /**
     * Represents text that should replace the page number.
     */
    public String getPageNumberReplacement() {
        return getState().getSwitchArgument("\\t");
    }

    /**
     * Represents the pronunciation (yomi) text for an index entry.
     */
    public String getYomi() {
        return getState().getSwitchArgument("\\y");
    }
}
