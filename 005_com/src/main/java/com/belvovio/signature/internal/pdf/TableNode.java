package com.belvovio.signature.internal.pdf;

/**
 * Table node whose accept wraps the base-class accept between beginTableNode and endTableNode.
 */
public final class TableNode extends ElementBase
{
    @Override
    public final void accept(final ElementVisitor visitor) {
        visitor.beginTableNode();
        super.accept(visitor);
        visitor.endTableNode();
    }
}
