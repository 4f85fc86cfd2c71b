/*
 * Turns a CustomGeometry's colour and offset settings into an effect on a ClipGroup of paths.
 * applyEffects resolves the colour and a ShapeTransform4, then takes one of four routes. A
 * rendered context uses ShapeUtils.transform and appends the transform matrix. A zero line width
 * copies the transformed paths unchanged. A non-simplified or flagged geometry recolours the paths
 * (non-simplified only) and passes them through a GlowEffectRenderer. Otherwise each path goes
 * through ShapeUtils.transformPath with an opaque colour, and any alpha is reapplied by
 * applyOutline.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;

final class ShapeOutlineFilter extends RenderFilterBase
{
    private CustomGeometry geometry;

    ShapeOutlineFilter(CustomGeometry geometry, RenderContext3 context)
    {
        super(context);
        this.geometry = geometry;
    }

    @Override
    public final  com.belvovio.signature.internal.pdf.ClipGroup applyEffects( com.belvovio.signature.internal.pdf.ClipGroup container) throws Exception
    {
         com.belvovio.signature.internal.pdf.Brush2 color = geometry.getEvaluator().evaluate(getContext().getDocumentContext(), null);
        ShapeTransform4 transform = new ShapeTransform4(geometry, getContext().getDocumentContext());
        com.belvovio.signature.internal.pdf.PathTransformer transformer = null;
        com.belvovio.signature.internal.pdf.ClipGroup shape = null;
        // The rendered route never builds a PathTransformer; the matrix built from the image
        // bounds is appended to the shape's children instead.
        if (getContext().isRendered())
        {
            shape = ShapeUtils.transform(getContext(), getSource(container), getAnchorValue(geometry.getLineWidth()), color, isSimplified());
            shape.getChildren().append(transform.buildTransform(getContext().getImageInfo()), 1);
            return shape;
        }
        transformer = new com.belvovio.signature.internal.pdf.PathTransformer(transform);
        Iterable list = transformer.transform(container, false);
        if (MathHelper.isZero(geometry.getLineWidth()))
        {
            shape = new com.belvovio.signature.internal.pdf.ClipGroup();
            for ( com.belvovio.signature.internal.pdf.EmfPlusPathData item : (Iterable<com.belvovio.signature.internal.pdf.EmfPlusPathData>) list)
            {
                shape.add(item);
            }

            return shape;
        }

        // This branch is also entered for simplified but flagged geometry, so the inner check
        // keeps those paths uncoloured.
        if (!isSimplified() || geometry.isFlagged())
        {
            shape = new com.belvovio.signature.internal.pdf.ClipGroup();
            for ( com.belvovio.signature.internal.pdf.EmfPlusPathData item : (Iterable<com.belvovio.signature.internal.pdf.EmfPlusPathData>) list)
            {
                if (!isSimplified())
                {
                    if (item.getLine() == null)
                    {
                        // Paths without a line get a fill of a quarter of the line width, e.g.
                        // width 8 gives 2.
                        item.setFillInfo(new com.belvovio.signature.internal.pdf.EmfPlusImageInfo(color, (((float)geometry.getLineWidth())) / 4f));
                    }
                    else
                    {
                        item.getLine().setFillSpec(new com.belvovio.signature.internal.pdf.FillSpec(color));
                    }

                    item.getLine().setJoin(2);
                }

                shape.add(item);
            }

            int radius = getAnchorValue(geometry.getLineWidth());
            GlowEffect2 effect = new GlowEffect2();
            effect.setRadius(radius);
            return (new GlowEffectRenderer(effect, getContext())).applyEffects(shape);
        }

        shape = new com.belvovio.signature.internal.pdf.ClipGroup();
        int alpha = color.getAlpha();
         // The colour is made opaque for every path, and the saved alpha is reapplied once over
         // the whole group when it is below 255.
         com.belvovio.signature.internal.pdf.Brush2 argb = new  com.belvovio.signature.internal.pdf.Brush2(255, color);
        for ( com.belvovio.signature.internal.pdf.EmfPlusPathData path : (Iterable<com.belvovio.signature.internal.pdf.EmfPlusPathData>) list)
        {
            shape.add(ShapeUtils.transformPath(path, geometry.getLineWidth(), argb, 12700, false, getContext().getProvider()));
        }

        if (alpha != 255)
        {
            shape = ShapeUtils.applyOutline(shape, alpha, 12700, getContext().getProvider());
        }

        return shape;
    }

}
