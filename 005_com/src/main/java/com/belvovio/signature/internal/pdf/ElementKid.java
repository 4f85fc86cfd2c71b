package com.belvovio.signature.internal.pdf;

/**
* Kid for nested structure element (/Type/StructElem).
*/
final class ElementKid extends StructKid {
    private PdfStructElem childElement;

    public ElementKid(PdfStructElem childElement) {
        this.childElement = childElement;
    }

    /**
     * Writes the indirect reference of the child structure element.
     * 
     * @param output The output stream.
     */
    @Override
    public final void writeKid(Output output) throws Exception {
        // Only the indirect reference is written inline; the child's dictionary is a separate
        // object.
        output.write(this.childElement.getReference());
    }

    /**
     * Discover the paintable objects of the child element.
     * 
     * @param output The visitor executor.
     */
    @Override
    public final void prepareKid(Executor output) throws Exception {
        // Visiting the child recurses into its own kids, so the whole subtree is prepared.
        this.childElement.visit(output);
    }
}
