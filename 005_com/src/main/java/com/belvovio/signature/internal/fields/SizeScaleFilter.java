/*
 * A rendering effect that scales by one numeric source. ApplyEffect writes the value into cell
 * (3,3) of a new Matrix3 and applies that matrix to the canvas. TransformPaint multiplies the
 * brush width by the same value. Its order is 7.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.common.Matrix3;
import com.belvovio.signature.internal.common.Paint;
import com.belvovio.signature.internal.common.PdfGraphics;

final class SizeScaleFilter extends BaseEffectVisitor
{
    private NumericValue2 scaleSource;

    public SizeScaleFilter(NumericValue2 scaleSource, FontResolver resolver)
    {
        super(resolver);
        this.scaleSource = scaleSource;
    }

    @Override
    public final void ApplyEffect(PdfGraphics renderer, int layerIndex, RenderContext context)
    {
        Matrix3 scaleMatrix = new Matrix3();
        scaleMatrix.set(3, 3, (float)this.scaleSource.getValue());
        renderer.getCanvas().Apply(scaleMatrix);
    }

    @Override
    protected final Paint TransformPaint(Paint paint, RenderContext context)
    {
        Brush2 brush = paint.getBrush();
        // The cast truncates toward zero. For example, width 3 at scale 1.5 gives 4.5, which is
        // stored as 4.
        int newWidth = (int)((float)brush.getWidth() * (float)this.scaleSource.getValue());
        return new Paint(new Brush2(newWidth, brush));
    }

    @Override
    public final int getOrder()
    {
        return 7;
    }
}
