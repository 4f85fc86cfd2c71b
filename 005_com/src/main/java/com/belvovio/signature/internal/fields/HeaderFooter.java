package com.belvovio.signature.internal.fields;

public class HeaderFooter extends StoryNode {
    /**
     * Returns the node type of this node.
     */
    @Override
    public int getNodeType() {
        return 4;
    }


    public HeaderFooter(DrawingDocument ownerDoc, int headerFooterType) {
        // The header/footer type is stored as a story type, and getHeaderFooterType converts it
        // back.
        super(ownerDoc, FieldCleaner.toStoryType(headerFooterType));
    }

    /**
     * The type for this header or footer.
     */
    public int getHeaderFooterType() {
        return FieldCleaner.toHeaderFooterType(super.getStoryType());
    }


    public boolean isHeader() {
        // Types 1, 4 and 0 count as headers; every other type is treated as not a header.
        return (this.getHeaderFooterType() == 1 || this.getHeaderFooterType() == 4 || this.getHeaderFooterType() == 0);
    }

    /**
     * True when the header or footer is linked to a header or footer in a previous section.
     */
    public boolean isLinkedToPrevious() {
        // The linked state is not stored anywhere; it is derived from having no child nodes.
        return !hasChildNodes();
    }

    /**
     * Passing true deletes all content. Passing false adds one empty Paragraph2 only when the node
     * is empty, so existing content is kept.
     */
    public void isLinkedToPrevious(boolean value) {
        if (value) {
            removeAllChildren();
        } else {
            if (!hasChildNodes()) {
                appendChild(new Paragraph2(getOwnerContainer()));
            }
        }
    }

    @Override
    public boolean accept(NodeVisitor3 visitor)
            throws Exception {
        return accept2(visitor);
    }


    @Override
    final int visitEnter(NodeVisitor3 visitor)
            throws Exception {
        return visitor.visitHeaderFooterStart(this);
    }


    @Override
    final int visitLeave(NodeVisitor3 visitor)
            throws Exception {
        return visitor.visitHeaderFooterEnd(this);
    }
}
