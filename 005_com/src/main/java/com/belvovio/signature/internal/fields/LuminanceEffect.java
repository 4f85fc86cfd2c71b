/*
 * Value effect with layer count 17 that applies its value as luminance to a brush's colors and
 * writes that value under the name lum.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ColorTransformer;

final class LuminanceEffect extends ValueEffect {
    @Override
    public final Brush2 transform(Brush2 input) {
        // The transformer is built from the input brush, and the result keeps the input's color
        // type.
        ColorTransformer cm = new ColorTransformer(input);
        cm.setLuminance(getValue());
        return new Brush2(input.getColorType(), cm.getResult());
    }

    @Override
    public final int getLayerCount() {
        return 17;
    }

    @Override
    protected final ValueEffect createInstance() {
        // Lets the base class make a fresh instance of this same effect type.
        return new LuminanceEffect();
    }

    @Override
    public final void write(String prefix, WordmlWriter wr) {
        writeValue("lum", prefix, getValue(), wr);
    }
}
