/*
 * Handles a shape kind that has no drawing support: it reports a warning naming the shape's kind
 * through the document's callback and returns a new ClipGroup with nothing added.
 */
package com.belvovio.signature.internal.fields;

final class UnsupportedShapeRenderer implements Renderer2
{
    private AbstractShape shapeType;
    
    public UnsupportedShapeRenderer(final AbstractShape shapeType) {
        this.shapeType = shapeType;
    }
    
    @Override
    public final com.belvovio.signature.internal.pdf.Page render(final RenderContext2 renderContext2) {
        renderContext2.getDocument().getWarningCallback().warn(0, 2, "Rendering of {0} is not supported", this.shapeType.getKind());
        return new com.belvovio.signature.internal.pdf.ClipGroup();
    }
}
