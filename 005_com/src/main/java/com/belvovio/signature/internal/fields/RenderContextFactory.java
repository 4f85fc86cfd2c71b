/*
 * Renders a chart shape by building a ChartStyle over the render context and passing it with the
 * shape to ShapeLayout3.arrange. For the duration of that call the shape's geometry is pushed on
 * the context's state stack and, when the owner has a connector, that connector replaces the
 * engine's font resolver. Both changes are undone after arrange returns.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Page;

/**
 * Renders a chart shape, using the shape's own font resolver while it runs.
 */
final class RenderContextFactory implements Renderer2 {
    private ShapeBase source;

    RenderContextFactory(ShapeBase element) {
        this.source = element;
    }

    @Override
    public final Page render(RenderContext2 context) throws Exception {
        context.getStateStack().push(this.getOwner().getGeometry());

        // The swap happens before the ChartStyle is built, so measuring through the engine during
        // arrange uses the owner's connector.
        boolean applyFonts = this.getOwner().getConnector() != null;

        FontResolver fontResolver = context.getEngine()
                .getFontResolver();
        if (applyFonts) {
            context.getEngine().setFontResolver(
                    this.getOwner().getConnector());
        }

        ChartStyle style = new ChartStyle(this.getOwner(), context);
        Page result = ShapeLayout3.arrange(this.source, style);

        // The resolver and the state stack are restored only on normal return; if arrange throws,
        // both stay as they were set above.
        if (applyFonts) {
            context.getEngine().setFontResolver(fontResolver);
        }

        context.getStateStack().pop();

        return result;
    }

    private ShapeNode getOwner() {
        return Adapters.castTo(
                this.source.getParentLink(), ShapeNode.class);
    }
}
