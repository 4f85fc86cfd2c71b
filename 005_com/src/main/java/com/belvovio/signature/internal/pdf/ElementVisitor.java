package com.belvovio.signature.internal.pdf;

/**
 * Visitor base class in which every method is an empty no-op, so a subclass overrides only the
 * callbacks it needs. The element classes call a visit or begin method before running the
 * base-class accept and the matching end method after it. As a result, paired callbacks arrive
 * nested in the same way as the elements.
 */
public class ElementVisitor
{
    public void beginDocumentNode() {
    }
    
    public void endDocumentNode() {
    }
    
    public void visit(final OutlineElement e) {
    }
    
    public void endOutlineElement() {
    }
    
    public void visit(final RowElement e) {
    }
    
    public void endRowElement() {
    }
    
    public void visit(final ImageElement2 e) {
    }
    
    public void endImageElement() {
    }
    
    public void endImageElementGroup() {
    }
    
    public void beginParagraphNode() {
    }
    
    public void endParagraphNode() {
    }
    
    public void beginTableNode() {
    }
    
    public void endTableNode() {
    }
    
    public void beginListNode() {
    }
    
    public void endListNode() {
    }
    
    /**
     * Receives the element itself, so an override can read getAltText before the base-class
     * traversal continues.
     */
    public void visit(final AltTextElement altTextElement) {
    }
    
    public void endAltTextElement() {
    }
    
    public void beginSectionNode() {
    }
    
    public void endSectionNode() {
    }
    
    /**
     * Receives the cell itself, so an override can check isHeaderCell before the cell's base-class
     * traversal runs.
     */
    public void visit(final HeaderCell cellElement) {
    }
    
    public void endHeaderCell() {
    }
    
    public void beginGroupNode() {
    }
    
    public void endGroupNode() {
    }
    
    public void beginFrameNode() {
    }
    
    public void endFrameNode() {
    }
    
    public void beginBlockNode() {
    }
    
    public void endBlockNode() {
    }
    
    public void visit(final FootnoteElement e) {
    }
    
    public void endFootnoteElement() {
    }
}
