/*
 * Effect visitor that swaps a ShadingSpec's primary color for its secondary color, resolving both
 * through the spec's ColorSpecs with the inherited resolver and the given render context.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ColorPair;
import com.belvovio.signature.internal.pdf.ColorThreshold;
import com.belvovio.signature.internal.pdf.ImageEffects;
import com.belvovio.signature.internal.pdf.SolidPaint;

final class ShadingPainter extends BaseEffectVisitor
{
    private ShadingSpec owner;
    
    public ShadingPainter(final ShadingSpec owner, final FontResolver fontResolver) {
        super(fontResolver);
        this.owner = owner;
    }
    
    @Override
    public final void applyEffect(final ImageEffects effects, final int n, final RenderContext renderContext) {
        final Brush2 fillColor = this.getFillColor(renderContext);
        final Brush2 borderColor = this.getBorderColor(renderContext);
        if (n == 5) {
            effects.getColorRemapper().addThreshold(new ColorThreshold(fillColor, 10));
            effects.setReplacementColor(borderColor);
        }
        else {
            effects.getColorRemapper().setPairs(new ColorPair[] { new ColorPair(fillColor, borderColor) });
        }
    }
    
    @Override
    protected final SolidPaint transformPaint(final SolidPaint paint, final RenderContext renderContext) {
        Brush2 brush2 = paint.getColor();
        if (Brush2.isEqual(brush2, this.getFillColor(renderContext))) {
            brush2 = this.getBorderColor(renderContext);
        }
        return new SolidPaint(brush2);
    }
    
    private Brush2 getFillColor(final RenderContext renderContext) {
        Brush2 brush2 = this.owner.getPrimary().resolve(this.document, renderContext);
        // Unless wrap is set, the color is rebuilt as new Brush2(255, color), and transformPaint
        // compares paints against that rebuilt value.
        if (!this.owner.isWrap()) {
            brush2 = new Brush2(255, brush2);
        }
        return brush2;
    }
    
    private Brush2 getBorderColor(final RenderContext renderContext) {
        return this.owner.getSecondary().resolve(this.document, renderContext);
    }
    
    @Override
    public final int getOrder() {
        return 2;
    }
}
