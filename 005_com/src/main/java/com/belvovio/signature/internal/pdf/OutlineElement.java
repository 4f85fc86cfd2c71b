package com.belvovio.signature.internal.pdf;

/**
 * Element with an integer outline level; accept passes the element to the visitor's visit, runs
 * the base accept, then calls endOutlineElement.
 */
public final class OutlineElement extends ElementBase
{
    private int outlineLevel;
    
    public OutlineElement(final int outlineLevel) {
        this.outlineLevel = outlineLevel;
    }
    
    @Override
    public final void accept(final ElementVisitor visitor) {
        visitor.visit(this);
        super.accept(visitor);
        visitor.endOutlineElement();
    }
    
    public final int getOutlineLevel() {
        return this.outlineLevel;
    }
}
