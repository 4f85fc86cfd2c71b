/*
 * Color effect that multiplies the HSL saturation by its value, converting to HSL and back while
 * keeping the input alpha, and writes itself as the satMod attribute. For example, saturation 0.5
 * with value 0.8 becomes 0.4.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ColorValue;
import com.belvovio.signature.internal.pdf.HslColor;

final class SatModOperator extends ValueEffect
{
    @Override
    public final ColorValue transform(final ColorValue color) {
        final HslColor hsl;
        (hsl = new HslColor(color)).setSaturation(hsl.getSaturation() * this.getValue());
        return new ColorValue(color.getAlpha(), hsl.toColor());
    }
    
    @Override
    public final int getLayerCount() {
        return 24;
    }
    
    @Override
    protected final ValueEffect createInstance() {
        return new SatModOperator();
    }
    
    @Override
    public final void putAttribute(final String s, final WordmlWriter wordmlWriter) {
        writeValue("satMod", s, this.getValue(), wordmlWriter);
    }
}
