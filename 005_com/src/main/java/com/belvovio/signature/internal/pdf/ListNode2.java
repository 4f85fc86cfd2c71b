/*
 * List node whose accept wraps the base-class accept between beginListNode and endListNode.
 */
package com.belvovio.signature.internal.pdf;

public final class ListNode2 extends ElementBase
{
    @Override
    public final void accept(final ElementVisitor visitor) {
        visitor.beginListNode();
        super.accept(visitor);
        visitor.endListNode();
    }
}
