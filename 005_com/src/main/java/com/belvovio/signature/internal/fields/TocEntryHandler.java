/*
 * Exposes a paragraph as a TocEntry2 at a fixed level, with the paragraph's formatted list label
 * as its title. getEntryTitle and getPageField build that label from the paragraph's list
 * attributes, while getPageRef marks the bookmark by appending nodes to the paragraph.
 */
package com.belvovio.signature.internal.fields;

final class TocEntryHandler implements TocEntry2
{
    
    TocEntryHandler(final Paragraph2 paragraph, final int level) {
        super();
        paragraph.hasListFormatLevel1();
        this.document = paragraph;
        this.level = level;
    }
    
    @Override
    public final BarcodeResult getPageRef(final String bookmark) {
        // Each call appends a new pair of bookmark nodes to the paragraph, so repeated calls add
        // duplicates; the returned result is always EMPTY.
        final AttributeNode startMark = new AttributeNode(this.document.getMainDocument(), bookmark);
        final NamedNode2 namedNode2 = new NamedNode2(this.document.getMainDocument(), bookmark);
        this.document.appendChild(startMark);
        this.document.appendChild(namedNode2);
        return BarcodeResult.EMPTY;
    }
    
    @Override
    public final int getLevel() {
        return this.level;
    }
    
    @Override
    public final boolean getOmitPageNumber() {
        return false;
    }
    
    @Override
    public final Paragraph2 getParagraph() {
        return this.document;
    }
    
    @Override
    public final String getEntryTitle() {
        // Attributes 1120 and 1110 are unboxed to int, so the paragraph must carry both; the
        // numbering state is advanced to that level of the list before the label is formatted.
        final int listId = (Integer) this.document.fetchParaAttr(1120);
        final int level = (Integer) this.document.fetchParaAttr(1110);
        final ListDocument listDocument = this.document.getDocument().getLists().getListById(listId);
        final NumberingState state;
        (state = new NumberingState(listDocument)).advanceTo(listDocument, level);
        return ShapeUtils.formatLabel(state, false);
    }
    
    @Override
    public final BarcodeResult getPageField() throws Exception {
        final TextRun8 textRun8 = new TextRun8(this.document.getMainDocument(), this.getEntryTitle());
        return new BarcodeResult(textRun8, textRun8);
    }
    
    private int level;
    private Paragraph2 document;
}
