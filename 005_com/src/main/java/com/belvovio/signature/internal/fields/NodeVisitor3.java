/*
 * Supplies do-nothing visit callbacks for each node type of a document tree, all returning 0, so a
 * subclass overrides only those it needs; some node types get a Start and End pair, others a
 * single callback. The one default that does more than return 0 is visitTab, which hands the tab
 * to visitChar, so a visitor that handles characters also sees tabs unless it overrides visitTab.
 * A nesting lock counter sits alongside, raised by lock, lowered by unlock and read by isLocked;
 * none of the default callbacks consult it.
 */
package com.belvovio.signature.internal.fields;

public abstract class NodeVisitor3
{
    /**
     * Number of lock calls not yet matched by unlock; it never drops below zero.
     */
    private int lockDepth;
    
    protected NodeVisitor3()
    {
    }
    
    /**
     * Every default callback, this one included, returns 0 without reading the node or changing
     * visitor state.
     */
    public int visitDocumentStart(final Document2 document2) throws Exception
    {
        return 0;
    }
    
    public int visitDocumentEnd(final Document2 document2) throws Exception
    {
        return 0;
    }
    
    public int visitSectionStart(final SectionNode2 sectionNode2) throws Exception
    {
        return 0;
    }
    
    public int visitSectionEnd(final SectionNode2 sectionNode2) throws Exception
    {
        return 0;
    }
    
    public int visitBodyStart(final Body body) throws Exception
    {
        return 0;
    }
    
    public int visitBodyEnd(final Body body) throws Exception
    {
        return 0;
    }
    
    public int visitHeaderFooterStart(final HeaderFooter headerFooter) throws Exception
    {
        return 0;
    }
    
    public int visitHeaderFooterEnd(final HeaderFooter headerFooter) throws Exception
    {
        return 0;
    }
    
    public int visitParagraph2Start(final Paragraph2 paragraph2) throws Exception
    {
        return 0;
    }
    
    public int visitParagraph2End(final Paragraph2 paragraph2) throws Exception
    {
        return 0;
    }
    
    public int visitTableStart(final Table table) throws Exception
    {
        return 0;
    }
    
    public int visitTableEnd(final Table table) throws Exception
    {
        return 0;
    }
    
    public int visitRowStart(final TableRow tableRow) throws Exception
    {
        return 0;
    }
    
    public int visitRowEnd(final TableRow tableRow) throws Exception
    {
        return 0;
    }
    
    public int visitCellStart(final TableCell2 tableCell2) throws Exception
    {
        return 0;
    }
    
    public int visitCellEnd(final TableCell2 tableCell2) throws Exception
    {
        return 0;
    }
    
    public int visitTextRun(final TextRun8 textRun8) throws Exception
    {
        return 0;
    }
    
    public int visitBinaryData(final BinaryDataNode binaryDataNode) throws Exception
    {
        return 0;
    }
    
    public int visitFieldResult(final FieldResultNode fieldResultNode) throws Exception
    {
        return 0;
    }
    
    public int visitSeparator(final SeparatorNode separatorNode) throws Exception
    {
        return 0;
    }
    
    /**
     * Package-private and overridable; the default reports true.
     */
    boolean isEnabled()
    {
        return true;
    }
    
    public int visitFormField(final FormField formField) throws Exception
    {
        return 0;
    }
    
    public int visitAttribute(final AttributeNode attributeNode) throws Exception
    {
        return 0;
    }
    
    public int visitNamedNode(final NamedNode2 namedNode2) throws Exception
    {
        return 0;
    }
    
    public int visitFootnoteStart(final Footnote footnote) throws Exception
    {
        return 0;
    }
    
    public int visitFootnoteEnd(final Footnote footnote) throws Exception
    {
        return 0;
    }
    
    public int visitCommentStart(final Comment comment) throws Exception
    {
        return 0;
    }
    
    public int visitCommentEnd(final Comment comment) throws Exception
    {
        return 0;
    }
    
    /**
     * The annotation and range callbacks are package-private unlike most others, so only classes
     * in this package can override them.
     */
    int visitAnnotationStart(final AnnotationBase annotationBase) throws Exception
    {
        return 0;
    }
    
    int visitRangeStart(final RangeNode rangeNode) throws Exception
    {
        return 0;
    }
    
    int visitAnnotationEnd(final AnnotationBase annotationBase) throws Exception
    {
        return 0;
    }
    
    int visitRangeEnd(final RangeNode rangeNode) throws Exception
    {
        return 0;
    }
    
    public int visitProtectedRange(final ProtectedRange protectedRange) throws Exception
    {
        return 0;
    }
    
    public int visitIdentifiedNode(final IdentifiedNode identifiedNode) throws Exception
    {
        return 0;
    }
    
    public int visitShapeStart(final DrawingShape drawingShape) throws Exception
    {
        return 0;
    }
    
    public int visitShapeEnd(final DrawingShape drawingShape) throws Exception
    {
        return 0;
    }
    
    /**
     * Paragraph and Paragraph2 have separate callback pairs, so overriding one pair does not cover
     * the other type.
     */
    public int visitParagraphStart(final Paragraph paragraph) throws Exception
    {
        return 0;
    }
    
    public int visitParagraphEnd(final Paragraph paragraph) throws Exception
    {
        return 0;
    }
    
    public int visitOfficeMathStart(final OfficeMathNode officeMathNode) throws Exception
    {
        return 0;
    }
    
    public int visitOfficeMathEnd(final OfficeMathNode officeMathNode) throws Exception
    {
        return 0;
    }
    
    public int visitChar(final CharNode charNode) throws Exception
    {
        return 0;
    }
    
    public int visitTab(final TabNode tabNode) throws Exception
    {
        // The cast requires every TabNode to be a CharNode; with the default visitChar the result
        // is still 0.
        return this.visitChar((CharNode)tabNode);
    }
    
    public int visitCustomXmlStart(final CustomXmlElement customXmlElement) throws Exception
    {
        return 0;
    }
    
    public int visitCustomXmlEnd(final CustomXmlElement customXmlElement) throws Exception
    {
        return 0;
    }
    
    public int visitStructuredDocumentTagStart(final StructuredDocumentTag structuredDocumentTag) throws Exception
    {
        return 0;
    }
    
    public int visitStructuredDocumentTagEnd(final StructuredDocumentTag structuredDocumentTag) throws Exception
    {
        return 0;
    }
    
    public int visitStructuredTagStart(final StructuredTag structuredTag) throws Exception
    {
        return 0;
    }
    
    public int visitStructuredTagEnd(final StructuredTag structuredTag) throws Exception
    {
        return 0;
    }
    
    public int visitBuildingBlockStart(final BuildingBlock buildingBlock) throws Exception
    {
        return 0;
    }
    
    public int visitBuildingBlockEnd(final BuildingBlock buildingBlock) throws Exception
    {
        return 0;
    }
    
    public int visitCommentNode(final CommentNode commentNode) throws Exception
    {
        return 0;
    }
    
    public int visitShapeGroup(final ShapeGroupNode shapeGroupNode) throws Exception
    {
        return 0;
    }
    
    public int visitFileName(final FileNameNode2 fileNameNode2) throws Exception
    {
        return 0;
    }
    
    /**
     * Calls nest: two lock calls need two unlock calls before isLocked turns false.
     */
    final void lock()
    {
        ++this.lockDepth;
    }
    
    final void unlock()
    {
        // An unlock with no matching lock is ignored instead of driving the count negative, so a
        // later single lock still locks.
        if (this.lockDepth > 0)
        {
            --this.lockDepth;
        }
    }
    
    final boolean isLocked()
    {
        return this.lockDepth > 0;
    }
}
