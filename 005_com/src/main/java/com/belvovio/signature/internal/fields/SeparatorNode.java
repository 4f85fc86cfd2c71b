/*
 * A field-character node that stores a separator flag, reports node type 24 and passes itself to
 * the visitor's visit method.
 */
package com.belvovio.signature.internal.fields;

public class SeparatorNode extends AbstractField
{
    private boolean separator;
    
    SeparatorNode(final DrawingDocument doc, final RunFormat style, final int len, final boolean first) {
        // The base receives the document, a fixed character code, the formatting and the length;
        // the flag comes from first.
        super(doc, (char)21, style, len);
        this.separator = first;
    }
    
    @Override
    public int getNodeType() {
        return 24;
    }
    
    public boolean hasSeparator() {
        return this.separator;
    }
    
    final void setSeparator(final boolean value) {
        this.separator = value;
    }
    
    @Override
    public boolean accept(final DocumentVisitor visitor) throws Exception {
        // The visitor's answer becomes a boolean through visitorActionToBool.
        return visitorActionToBool(visitor.visit(this));
    }
}
