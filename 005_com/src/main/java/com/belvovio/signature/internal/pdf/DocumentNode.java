/*
 * Node whose accept wraps the base-class accept between the visitor's beginDocumentNode and
 * endDocumentNode calls.
 */
package com.belvovio.signature.internal.pdf;

public final class DocumentNode extends ElementBase
{
    @Override
    public final void accept(final ElementVisitor visitor) {
        visitor.beginDocumentNode();
        super.accept(visitor);
        visitor.endDocumentNode();
    }
}
