/*
 * Scales a brush's width by the effect value and reports one layer. CreateInstance supplies fresh
 * copies, and WriteValue emits the value under the "alphaMod" tag through the base writer.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.MathHelper;

final class AlphaModFilter extends ValueEffect
{
    @Override
    public final Brush2 Apply(Brush2 brush)
    {
        // The product is rounded, not truncated. For example, width 10 times value 0.34 gives 3.4,
        // which rounds to 3.
        int v = MathHelper.RoundToInt(brush.getWidth() * this.getValue());
        return new Brush2(v, brush);
    }

    @Override
    public final int getLayerCount()
    {
        return 1;
    }

    @Override
    protected final ValueEffect CreateInstance()
    {
        return new AlphaModFilter();
    }

    @Override
    public final void WriteValue(String elementName, WordmlWriter writer)
    {
        WriteValue("alphaMod", elementName, this.getValue(), writer);
    }
}
