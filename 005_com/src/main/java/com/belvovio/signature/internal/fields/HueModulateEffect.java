/*
 * A value effect with layer count 13 that multiplies the source hue by its value and writes itself
 * as "hueMod".
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.common.HslColor;

final class HueModulateEffect extends ValueEffect {
    @Override
    public final Brush2 transform(Brush2 srcColor) {
        HslColor hslColor = new HslColor(srcColor);
        // The hue is multiplied, not replaced. A hue of 0.4 with a value of 1.5 becomes 0.6. Alpha
        // comes from the source.
        hslColor.setHue(hslColor.getHue() * this.getValue());
        return new Brush2(srcColor.getAlpha(), hslColor.toColor());
    }

    @Override
    public final int getLayerCount() {
        return 13;
    }

    @Override
    protected final ValueEffect createInstance() {
        return new HueModulateEffect();
    }

    @Override
    public final void putAttribute(String prefix, WordmlWriter writer) {
        this.writeValue("hueMod", prefix, this.getValue(), writer);
    }
}
