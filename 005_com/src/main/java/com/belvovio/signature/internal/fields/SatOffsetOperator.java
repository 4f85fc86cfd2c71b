/*
 * Color effect that adds its value to the HSL saturation, converting to HSL and back while keeping
 * the input alpha, and writes itself as the satOff attribute. For example, saturation 0.5 with
 * value 0.2 becomes 0.7.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ColorValue;
import com.belvovio.signature.internal.pdf.HslColor;

final class SatOffsetOperator extends ValueEffect
{
    @Override
    public final ColorValue transform(final ColorValue color) {
        final HslColor hsl;
        (hsl = new HslColor(color)).setSaturation(hsl.getSaturation() + this.getValue());
        return new ColorValue(color.getAlpha(), hsl.toColor());
    }
    
    @Override
    public final int getLayerCount() {
        return 25;
    }
    
    @Override
    protected final ValueEffect createInstance() {
        return new SatOffsetOperator();
    }
    
    @Override
    public final void putAttribute(final String s, final WordmlWriter wordmlWriter) {
        writeValue("satOff", s, this.getValue(), wordmlWriter);
    }
}
