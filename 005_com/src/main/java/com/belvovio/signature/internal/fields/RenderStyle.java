/*
 * Recolours an already built render node with the formatting of its shape's text run, then layers
 * effects on top. Paragraph and fill attributes are resolved against a temporary shape matching
 * the node's offset. The resulting background image info and foreground fill are written by this
 * visitor onto each path node it visits. Geometry, glow and shadow attributes are scaled by the
 * run's font into an effect list, which is applied to the node afterwards.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.platform.BoundsBuilder;
import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.FontMetrics2;
import com.belvovio.signature.internal.pdf.NodeVisitor;

final class RenderStyle extends NodeVisitor {
    private EmfPlusImageInfo background;
    private Candidate foreground;
    /**
     * These flags decide whether visit overrides a path's colours or keeps its own.
     */
    private boolean hasBackground;
    private boolean hasForeground;

    private RenderStyle(final EmfPlusImageInfo background, final Candidate foreground, final boolean hasBackground, final boolean hasForeground) {
        this.background = background;
        this.foreground = foreground;
        this.hasBackground = hasBackground;
        this.hasForeground = hasForeground;
    }

    /**
     * Order: find the run, build its font, read five format attributes, build effects, recolour
     * target, then apply the effects.
     */
    static ClipGroup applyTo(ClipGroup renderNode, final RenderContext context, final DrawingShape shape) throws Exception {
        final TextRunElement textRun = (TextRunElement) shape.getContainer().selectNode(21, 0, true);
        // Without a text run, the node is returned untouched and no effects are applied.
        if (textRun == null) {
            return renderNode;
        }
        // The font comes from the run's size, style flags and the family looked up by name and
        // flags; it is used only to scale the three effects.
        final FontMetrics2 font = new FontMetrics2((float) textRun.getRun().getSize(), textRun.getRun().getStyleFlags(), textRun.getOwnerContainer().getLayoutOptions().getFontFamily(textRun.getRun().getName(), textRun.getRun().getStyleFlags()));
        final ParagraphFormat paragraphFormat = Adapters.tryCast(textRun.getFormat().getAttribute(825), ParagraphFormat.class);
        final FillFormat fill = Adapters.tryCast(textRun.getFormat().getAttribute(830), FillFormat.class);
        final CustomGeometry customGeometry = Adapters.tryCast(textRun.getFormat().getAttribute(815), CustomGeometry.class);
        final GlowEffect glow = Adapters.tryCast(textRun.getFormat().getAttribute(810), GlowEffect.class);
        final ShadowEffect shadow = Adapters.tryCast(textRun.getFormat().getAttribute(820), ShadowEffect.class);
        final EffectList effects = new EffectList();
        effects.add(EffectScaler.scaleTextEffect(customGeometry, font, false));
        effects.add(EffectScaler.scaleGlowEffect(glow, font, false));
        effects.add(EffectScaler.scaleShadowEffect(shadow, font, false));
        final FillFormat fillFormat = fill;
        final ParagraphFormat paragraph = paragraphFormat;
        final RenderContext renderContext = context;
        final ClipGroup target = renderNode;
        // A throwaway shape whose offset and path come from target, so fills and paragraph image
        // info resolve against the node's own bounds.
        final FabricShape fabricShape = new FabricShape(new DrawingShape(0), renderContext.getRootContainer(), new ShapeStyle());
        fabricShape.setOffset(new BoundsBuilder().wrap(target));
        fabricShape.setShape(EmfPlusPathData.fromOffset(fabricShape.getOffset()));
        // Captured before scaling and normalizing, so overriding depends on whether each attribute
        // was present on the run.
        final boolean hasParagraph = paragraph != null;
        final boolean hasFill = fillFormat != null;
        final ParagraphFormat scaledParagraph = EffectScaler.scaleParagraph(paragraph, false);
        final FillFormat normalizedFill = EffectScaler.normalizeFill(fillFormat);
        final EmfPlusImageInfo imageInfo = scaledParagraph.toImageInfo(fabricShape);
        final Candidate resolvedFill = normalizedFill.resolveFill(fabricShape);
        // Recolouring runs before effects are applied; the return value is the effect renderer's
        // result cast to ClipGroup, which need not be renderNode.
        target.accept(new RenderStyle(imageInfo, resolvedFill, hasParagraph, hasFill));
        return (ClipGroup) EffectRenderer.applyEffectsWithShape(effects, renderNode, context.getRootContainer(), null, false);
    }

    @Override
    public final void visit(final EmfPlusPathData shape) {
        // When a flag is false, the path's current value is written back, leaving it unchanged.
        shape.setForeground(this.hasForeground ? this.foreground : shape.getForeground());
        shape.setBackground(this.hasBackground ? this.background : shape.getBackground());
    }
}
