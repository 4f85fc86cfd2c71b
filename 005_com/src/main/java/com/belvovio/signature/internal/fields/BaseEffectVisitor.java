/*
 * Base for image effect steps that only change paint: applyToCanvas passes the canvas's line paint
 * and its own paint through transformPaint, but only when that paint is a PaintFill, and stores
 * the result back. Here transformPaint returns its input unchanged, applyEffect does nothing and
 * getOrder returns 0, so subclasses override the parts they need.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EffectTarget;
import com.belvovio.signature.internal.pdf.PaintFill;
import com.belvovio.signature.internal.pdf.RenderTarget;

abstract class BaseEffectVisitor implements ImageEffectStep
{
    protected FontResolver document;

    protected BaseEffectVisitor(FontResolver document)
    {
        this.document = document;
    }

    protected PaintFill transformPaint(PaintFill paint, RenderContext context)
    {
        return paint;
    }

    @Override
    public void applyEffect(EffectTarget shape, int order, RenderContext context)
    {
    }

    @Override
    public void applyToCanvas(RenderTarget canvas, RenderContext context)
    {
        if (canvas.getLineRef() != null && canvas.getLineRef().getPaint() instanceof PaintFill)
            canvas.getLineRef().setPaint(transformPaint((PaintFill) canvas.getLineRef().getPaint(), context));

        if (canvas.getPaint() != null && canvas.getPaint() instanceof PaintFill)
            canvas.setPaint(transformPaint((PaintFill) canvas.getPaint(), context));
    }

    @Override
    public int getOrder()
    {
        return 0;
    }
}
