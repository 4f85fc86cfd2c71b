package com.belvovio.signature.internal.pdf;

public final class SectionNode extends ElementBase
{
    /**
     * The section's children are visited between the begin and end callbacks.
     */
    @Override
    public final void accept(final ElementVisitor visitor) {
        visitor.beginSectionNode();
        super.accept(visitor);
        visitor.endSectionNode();
    }
}
