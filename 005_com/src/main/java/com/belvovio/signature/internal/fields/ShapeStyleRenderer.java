package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EffectTarget;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.PaintStyle;
import com.belvovio.signature.internal.pdf.ShapePaint;

/**
 * Renders a shape with its base styles, then overlays the fill and line referenced by styleRef,
 * which take precedence over the base ones.
 */
final class ShapeStyleRenderer extends BaseEffectVisitor {
    private TableFiller styleRef;

    /**
     * Initializes a new instance of the ShapeStyleRenderer class.
     *
     * @param styleRef The rules set applied to the drawing object.
     * @param fontResolver The font resolver.
     */
    public ShapeStyleRenderer(TableFiller styleRef, FontResolver fontResolver) {
        super(fontResolver);
        this.styleRef = styleRef;
    }

    /// <summary>
    /// Gets the execution order for the visitor.
    /// </summary>
    /// <value>The value is 4.</value>
    @Override
    public final int getOrder() {
        return 4;
    }

    /// <summary>
    /// Applies the effect to the specified target.
    /// </summary>
    /// <param name="context">The effect target.</param>
    /// <param name="phase">
    /// The value to indicate whether the effects apply before or after text placement.</param>
    /// <param name="renderContext">The render-time context.</param>
    @Override
    public final void applyEffect(EffectTarget context, int phase, RenderContext renderContext) {
        // Use the basic styles for the shape to render it, but ...
        ImageEffectStep mode = ShapeUtils.createEffectStep(new FixedTypeEffect(), document);

        // The base step must run first: the effect added below comes after it, so the referenced
        // styles override the base styles and not the reverse.
        mode.applyEffect(context, phase, renderContext);

        // overlay it with styles applied in this object which replace basic styles.
        context.getEffects().add(buildEffect(renderContext));
    }

    /**
     * Applies the effect to the specified path data.
     *
     * @param context The path data.
     * @param renderContext The render-time context.
     */
    @Override
    public final void applyToCanvas(EmfPlusPathData context, RenderContext renderContext) {
        // Use the basic styles for the shape to render it, but ...
        ImageEffectStep mode = ShapeUtils.createEffectStep(new FixedTypeEffect(), document);

        // Same ordering as applyEffect: base styles are drawn first, then super.applyToCanvas adds
        // the overlay.
        mode.applyToCanvas(context, renderContext);

        // overlay it with styles applied in this object which replace basic styles.
        super.applyToCanvas(context, renderContext);
    }

    /**
     * Transforms the paint.
     *
     * @param paint The paint object.
     * @param context  The render-time context.
     * @return The new paint object to be used instead of old object.
     */
    @Override
    protected final ShapePaint transformPaint(ShapePaint paint, RenderContext context) {
        // The existing paint style goes into combine together with the referenced style, so the
        // result is built from both, not from the reference alone.
        return new ShapePaint(PaintStyle.combine(paint.getStyle(), buildEffect(context)));
    }

    /// <summary>
    /// Builds paint object.
    /// </summary>
    /// <param name="context">The render-time context.</param>
    /// <returns>New paint object.</returns>
    private PaintStyle buildEffect(RenderContext context) {
        // Both references are resolved against the document and render context on every call.
        // styleRef must hold non-null fill and line references, or this throws.
        return Adapters.createPaintStyle(styleRef.getFillRef().resolve(document, context), styleRef.getLineRef().resolve(document, context));
    }
}
