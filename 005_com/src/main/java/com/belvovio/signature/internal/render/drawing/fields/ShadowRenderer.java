/*
 * Draws an inner shadow for a figure group, either through the document's native shadow support or
 * by building the shadow itself. The built path works in steps. It makes shadow paths with
 * ShadowPathBuilder and adds a surrounding rectangle. It then blurs or glows each path and clips
 * it to a shifted copy of the figures. Finally it applies the shadow's alpha once over the whole
 * group.
 */
package com.belvovio.signature.internal.render.drawing.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ShadowPathBuilder;
import com.belvovio.signature.internal.pdf.SolidFill;

final class ShadowRenderer extends EffectNode
{
    private InnerShadowEffect shadowEffect;

    ShadowRenderer(InnerShadowEffect effect, RenderContext3 context)
    {
        super(context);
        shadowEffect = effect;
    }

    @Override
    public final ClipGroup render(ClipGroup figure) throws Exception
    {
        // This brush supplies both the alpha and the fill color; ShadowParameters resolves the
        // same color again for its own settings.
        Brush2 brush = shadowEffect.getColor().resolve(getDocumentContext().getFontResolver(), null);
        ShadowParameters parameters = new ShadowParameters(shadowEffect, 
            getDocumentContext().getFontResolver());
        if (getDocumentContext().supportsNativeShadows())
        {
            // The native branch converts the offset to render units and packs x and y into one
            // long for ShapeUtils.renderNativeShadow.
            long packedOffset = Adapters.packPoint(
                toRenderUnits(parameters.resolveOffsetX(0)), 
                toRenderUnits(parameters.resolveOffsetY(0)));

            ClipGroup result = prepareSource(figure);
            return ShapeUtils.renderNativeShadow(getDocumentContext(), 
                result,
                toRenderUnits(shadowEffect.getBlurRadius()), brush, isSimplified(), packedOffset);
        }
        else
        {
            ShadowPathBuilder augmenter = new ShadowPathBuilder(parameters);
            Iterable<EmfPlusPathData> paths = augmenter.buildPaths(figure, false);

            // The matrix holds only the shadow offset; it shifts the bounds here and each cloned
            // figure in the loop.
            Matrix matrix = new Matrix();
            matrix.translate(
                (float) parameters.resolveOffsetX(0), 
                (float) parameters.resolveOffsetY(0));

            EmfPlusPoint bounds = getContext().getBounds(figure);
            // The bounds are widened to cover the figure at both its original and its shifted
            // position.
            bounds = EmfPlusPoint.union(bounds, matrix.transformRectangle(bounds));
            // Mode 2 also grows the bounds by the blur radius on every side. For example, bounds
            // (0, 0, 100, 50) with blur 5 become (-5, -5, 110, 60).
            if (getDocumentContext().getDmlEffectsRenderingMode() == 2)
            {
                float enlargement = (float) shadowEffect.getBlurRadius();
                bounds = new EmfPlusPoint(
                    bounds.getX() - enlargement,
                    bounds.getY() - enlargement,
                    bounds.getWidth() + enlargement * 2,
                    bounds.getHeight() + enlargement * 2);
            }

            // Drawing uses an opaque copy of the brush, and the real alpha is applied once to the
            // finished group, so overlapping pieces do not stack their transparency.
            int transparency = brush.getAlpha();
            Brush2 br = new Brush2(255, brush);
            ClipGroup result = new ClipGroup();
            for (EmfPlusPathData path : paths)
            {
                Matrix zoomMatrix = matrix.copy();
                // Offset copy of the figures, used as the clip path
                EmfPlusPathData dilated = new EmfPlusPathData();
                for (int j = 0; j < path.getCount(); j++)
                {
                    // Each figure is deep-cloned before it is shifted, because path itself is
                    // filled below and must stay where it is.
                    EmfPlusFigure fig = (EmfPlusFigure)path.getFigure(j).deepClone();
                    fig.transform(zoomMatrix);
                    dilated.addFigure(fig);
                }

                // The bounds rectangle is added as one more figure. Fill mode 0 is the alternate
                // rule, so any area covered by both a figure and the rectangle is left unfilled.
                path.addFigure(EmfPlusFigure.fromRectangle(bounds));
                path.setFillMode(0);
                ClipGroup rr;
                // Mode 0 blurs the path directly; any other mode draws it as a glow, with the blur
                // radius converted to render units.
                if (getDocumentContext().getDmlEffectsRenderingMode() == 0)
                    rr = ShapeUtils.blurPath(path, shadowEffect.getBlurRadius(), 
                        br,
                        getDocumentContext().getRenderingOptions(), true,
                        getDocumentContext().getGraphicsSettings());
                else
                {
                    final SolidFill fillEmfPlusBrush = new SolidFill(br);
                    path.setFill(fillEmfPlusBrush);
                    ClipGroup drawingEmfPlusPart = new ClipGroup();
                    drawingEmfPlusPart.addPath(path);
                    GlowEffect2 effect = new GlowEffect2();
                    effect.setRadius(toRenderUnits(shadowEffect.getBlurRadius()));
                    Brush2 b = new Brush2(255, br);
                    effect.setColor(b);
                    GlowEffectRenderer renderer =
                        new GlowEffectRenderer(effect, getDocumentContext());
                    rr = renderer.render(drawingEmfPlusPart);
                }

                ClipGroup resultBack = new ClipGroup();
                // Clipping to the shifted copy keeps only the part of the blurred surround that
                // falls inside the shifted figures.
                resultBack.setClipPath(dilated);
                resultBack.addGroup(rr);

                result.addGroup(resultBack);
            }

            // A fully opaque brush needs no extra alpha pass, so the group is returned as it is.
            if (transparency == 255)
                return result;
            return ShapeUtils.applyAlpha(result, transparency,
                getDocumentContext().getRenderingOptions(), getDocumentContext().getGraphicsSettings());
        }
    }
}
