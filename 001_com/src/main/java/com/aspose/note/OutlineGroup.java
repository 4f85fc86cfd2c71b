/*
 * Groups outline child nodes under one node that has its own indent position and a last-modified
 * date. The date is stamped at construction and copied whenever it is read or written. accept
 * surrounds the children visited by the base class with visitOutlineGroupStart and
 * visitOutlineGroupEnd.
 */
package com.aspose.note;

import com.aspose.note.internal.system.DateTime;

public final class OutlineGroup extends CompositeNode<IOutlineChildNode>
        implements IOutlineChildNode, IOutlineElementChildNode {

    private byte indentPosition;
    private DateTime lastModifiedDate = new DateTime();

    public OutlineGroup(Document document) {
        // indentPosition is not set here and stays 0.
        super(document, 9);
        setLastModifiedDate(DateTime.now());
    }

    public byte getIndentPosition() {
        return this.indentPosition;
    }

    public void setIndentPosition(byte value) {
        this.indentPosition = value;
    }

    DateTime getLastModifiedDate() {
        return this.lastModifiedDate.copy();
    }

    void setLastModifiedDate(DateTime value) {
        this.lastModifiedDate = value.copy();
    }

    @Override
    public void accept(DocumentVisitor visitor) {
        visitor.visitOutlineGroupStart(this);
        super.accept(visitor);
        visitor.visitOutlineGroupEnd(this);
    }
}
