/*
 * An index-entry field that also serves as a TocEntry2. initialize caches three values from the
 * parsed state, and the deprecated TocEntry2 methods build on them: getParagraph and getPageRef
 * both go through resolveEntryResult, and getPageRef inserts bookmark start and end nodes into the
 * tree around the entry's range.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

public class IndexEntryField extends Field2 implements TocEntry2, SwitchAware
{
    private boolean omitPageNumberFlag;
    private BarcodeResult entryResult;
    private int level;
    private static final ElementNameTable SWITCH_CHARS;
    
    /**
     * Runs the base initialisation first so getState is ready. The omit flag is true when the
     * first element exists with non-empty display text; the level keeps an \l value in 1..9, so \l
     * 4 gives 4 while \l 0 or \l 12 give 1.
     */
    @Override
    final void initialize(final BinaryDataNode fieldArg, final FieldResultNode resultArg, final SeparatorNode separatorArg) {
        super.initialize(fieldArg, resultArg, separatorArg);
        final IndexEntryField indexEntryField = this;
        final TextElement2 firstArgument;
        this.omitPageNumberFlag = ((firstArgument = this.getState().getElementAt(0)) != null && firstArgument.getDisplayText().length() > 0);
        this.entryResult = this.getState().getRangeAt(0);
        this.level = ((this.getLevelSwitch() > 0 && this.getLevelSwitch() <= 9) ? this.getLevelSwitch() : 1);
    }
    
    /**
     * Inserts existing as a sibling of target, before or after it; target must have a parent node.
     */
    private static void linkEntry(final Node4 existing, final Node4 target, final boolean linkBefore) {
        if (linkBefore) {
            target.getParentNode().insertBefore(existing, target);
        }
        else {
            target.getParentNode().insertAfter(existing, target);
        }
    }
    
    /**
     * \n gives 1, \f and \l give 2, any other index gives 0.
     */
    @Override
    @Deprecated
    public int getSwitchType(final String elementName) {
        switch (IndexEntryField.SWITCH_CHARS.indexOf(elementName)) {
            case 0: {
                return 1;
            }
            case 1:
            case 2: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }
    
    final BarcodeResult getEntryResult() {
        return this.entryResult;
    }
    
    public String getTypeIdentifier() {
        return this.getState().getSwitchArgument("\\f");
    }
    
    private int getLevelSwitch() {
        return this.getState().getSwitchInt("\\l");
    }
    
    @Override
    public boolean getOmitPageNumber() {
        return this.getState().containsName("\\n");
    }
    
    @Override
    @Deprecated
    public GlyphRange getParagraph() {
        final BarcodeResult resultRange;
        if ((resultRange = this.resolveEntryResult()) == null) {
            return null;
        }
        return (GlyphRange)resultRange.getStart().getNode().getAncestorByType(8);
    }
    
    /**
     * Each call inserts a start node before the range's first node when the range begins at that
     * node's start and after it otherwise, and an end node after the last node when the range ends
     * at that node's end and before it otherwise; the bookmark range is then found from these two
     * nodes.
     */
    @Override
    @Deprecated
    public BarcodeResult getPageRef(final String bookmarkName) {
        final BarcodeResult result;
        if ((result = this.resolveEntryResult()) == null) {
            return null;
        }
        final IndexEntryField indexEntryField = this;
        final AttributeNode start = new AttributeNode(this.getDocument12().getMainDocument(), bookmarkName);
        linkEntry(start, result.getStart().getNode(), result.getStart().isAtNodeStart());
        final IndexEntryField indexEntryField2 = this;
        final NamedNode2 end = new NamedNode2(this.getDocument12().getMainDocument(), bookmarkName);
        linkEntry(end, result.getEnd().getNode(), !result.getEnd().isAtNodeEnd());
        return Bookmark.findBookmarkRange(start, end);
    }
    
    @Override
    @Deprecated
    public int getLevel() {
        return this.level;
    }
    
    @Override
    @Deprecated
    public String getEntryTitle() {
        throw new IllegalStateException();
    }
    
    @Override
    @Deprecated
    public BarcodeResult getPageField() {
        return null;
    }
    
    /**
     * Returns the stored range, normalised in place, only when the omit flag is set and the range
     * is non-empty; otherwise null, which makes getParagraph and getPageRef return null.
     */
    private BarcodeResult resolveEntryResult() {
        if (this.omitPageNumberFlag && !this.entryResult.isEmpty()) {
            this.entryResult.normalize();
            return this.entryResult;
        }
        return null;
    }
    
    static {
        SWITCH_CHARS = new ElementNameTable("\\n", "\\f", "\\l");
    }
}
