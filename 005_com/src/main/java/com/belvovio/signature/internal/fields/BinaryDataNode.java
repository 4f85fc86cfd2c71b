/*
 * A field-marker node in the document tree: it passes a fixed marker character to AbstractField,
 * reports node type 22, routes visitors to visitBinaryDataNode, and holds a byte array that
 * package code stores and reads back.
 */
package com.belvovio.signature.internal.fields;

public class BinaryDataNode extends AbstractField
{
    private byte[] binaryData;
    
    BinaryDataNode(final DrawingDocument markedDocument, final RunProperties2 runAttrs, final int index) {
        super(markedDocument, '\u0013', runAttrs, index);
    }
    
    @Override
    public int getNodeType() {
        return 22;
    }
    
    @Override
    public boolean accept(final NodeVisitor3 visitor) throws Exception {
        return visitorActionToBool(visitor.visitBinaryDataNode(this));
    }
    
    /**
     * Validates this node's field type before returning the next sibling of node type 25, cast to
     * FormField.
     */
    final FormField getFieldCode() {
        NodeTypes.checkFieldType(this.getFieldType());
        return (FormField)this.getNextSiblingOfType(25);
    }
    
    final byte[] getBinaryData() {
        return this.binaryData;
    }
    
    final void setBinaryData(final byte[] data) {
        this.binaryData = data;
    }
}
