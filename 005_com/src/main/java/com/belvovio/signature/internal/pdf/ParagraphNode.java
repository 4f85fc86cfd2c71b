package com.belvovio.signature.internal.pdf;

/**
 * Paragraph node whose accept wraps the base-class accept between beginParagraphNode and
 * endParagraphNode.
 */
public final class ParagraphNode extends ElementBase
{
    @Override
    public final void accept(final ElementVisitor visitor) {
        visitor.beginParagraphNode();
        super.accept(visitor);
        visitor.endParagraphNode();
    }
}
