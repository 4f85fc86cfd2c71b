/*
 * A field-result marker node: it passes a fixed marker character to AbstractField, reports node
 * type 23 and routes visitors to visitFieldResultNode.
 */
package com.belvovio.signature.internal.fields;

public class FieldResultNode extends AbstractField
{
    private OleStorageEntry resultRecord;
    
    FieldResultNode(final DrawingDocument doc, final RunProperties2 attrs, final int start) {
        super(doc, '\u0014', attrs, start);
        this.resultRecord = null;
    }
    
    /**
     * Keeps the given storage record for getResultRecord; the shorter constructor leaves it null,
     * so callers must allow for a missing record.
     */
    FieldResultNode(final DrawingDocument doc, final RunProperties2 attrs, final int start, final OleStorageEntry record) {
        super(doc, '\u0014', attrs, start);
        this.resultRecord = record;
    }
    
    @Override
    public int getNodeType() {
        return 23;
    }
    
    final OleStorageEntry getResultRecord() {
        return this.resultRecord;
    }
    
    @Override
    public boolean accept(final NodeVisitor3 visitor) throws Exception {
        return visitorActionToBool(visitor.visitFieldResultNode(this));
    }
}
