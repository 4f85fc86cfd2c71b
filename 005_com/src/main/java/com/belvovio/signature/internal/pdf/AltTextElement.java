/*
 * Tree element that carries alternative text; accept passes the element to the visitor's visit,
 * runs the base accept, then calls endAltTextElement.
 */
package com.belvovio.signature.internal.pdf;

public final class AltTextElement extends ElementBase
{
    private String altText;
    
    public AltTextElement(final String altText) {
        this.altText = altText;
    }
    
    @Override
    public final void accept(final ElementVisitor visitor) {
        visitor.visit(this);
        super.accept(visitor);
        visitor.endAltTextElement();
    }
    
    public final String getAltText() {
        return this.altText;
    }
}
