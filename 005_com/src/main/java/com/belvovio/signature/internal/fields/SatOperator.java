/*
 * Color effect that replaces the HSL saturation with its value, ignoring the input saturation but
 * keeping its alpha, and writes itself as the sat attribute. For example, saturation 0.5 with
 * value 0.8 becomes 0.8.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ColorValue;
import com.belvovio.signature.internal.pdf.HslColor;

final class SatOperator extends ValueEffect
{
    @Override
    public final ColorValue transform(final ColorValue color) {
        final HslColor hsl;
        (hsl = new HslColor(color)).setSaturation(this.getValue());
        return new ColorValue(color.getAlpha(), hsl.toColor());
    }
    
    @Override
    public final int getLayerCount() {
        return 23;
    }
    
    @Override
    protected final ValueEffect createInstance() {
        return new SatOperator();
    }
    
    @Override
    public final void putAttribute(final String s, final WordmlWriter wordmlWriter) {
        writeValue("sat", s, this.getValue(), wordmlWriter);
    }
}
