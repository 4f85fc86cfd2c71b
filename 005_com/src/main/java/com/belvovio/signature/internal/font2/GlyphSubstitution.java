/*
 * Renders a referenced element by resolving a style transform and then passing the matching
 * descriptor to a subclass. render copies the incoming matrix and transforms it with a style
 * chosen by the context kind. It then looks the reference up with lookupNode and calls applyTo
 * with the result and the target given at construction.
 */
package com.belvovio.signature.internal.font2;

/**
 * substitution class
 */
abstract public class GlyphSubstitution implements MatrixRenderer {

    GlyphSubstitution(ElementMarker target) {
        this.target = target;
    }
    final private ElementMarker target;

    @Override
    public final void render(ParserContext context, AbstractObjectReference reference, AffineMatrix matrix) {
        // Copying the six components keeps the caller's matrix out of the transform call.
        AffineMatrix tempVar = new AffineMatrix();
        tempVar.setA(matrix.getA());
        tempVar.setB(matrix.getB());
        tempVar.setC(matrix.getC());
        tempVar.setD(matrix.getD());
        tempVar.setE(matrix.getE());
        tempVar.setF(matrix.getF());
        AffineMatrix affineMatrix = tempVar;
        // Kind 2 resolves a style per reference through the processor cast to CachedMetric; any
        // other kind uses the processor's single style.
        if (context.getKind() == 2) {
            affineMatrix = ((CachedMetric) context.getProcessor()).resolveStyle(reference).transform(affineMatrix);
        } else {
            affineMatrix = context.getProcessor().getStyle().transform(affineMatrix);
        }
        FontDescriptor glyph = findFor(context, reference, affineMatrix);
        // When the reference has no descriptor, nothing is applied.
        if (glyph == null) {
            return;
        }
        applyTo(affineMatrix, glyph, target);

    }

    abstract void applyTo(AffineMatrix matrix, FontDescriptor glyph, ElementMarker state);
    private static FontDescriptor findFor(ParserContext context, AbstractObjectReference reference, AffineMatrix matrix) {
        return context.lookupNode(reference);
    }
}
