/*
 * Shifts one component of a color by a fraction of 255 and writes that fraction under the alphaOff
 * name; createInstance supplies a fresh object of the same kind.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.MathHelper;

final class AlphaOffModifier extends ValueEffect {

    @Override
    public final Brush2 transform(Brush2 color) {
        // The stored value is a fraction of the full 0 to 255 range, so a value of 0.2 adds
        // roundToInt(51.0) = 51 to the component, and the input color is passed along to the new
        // Brush2.
        return new Brush2(color.getComponent() + MathHelper.roundToInt(255.0D * this.getValue()), color);
    }

    @Override
    public final int getLayerCount() {
        return 2;
    }

    @Override
    protected final ValueEffect createInstance() {
        return new AlphaOffModifier();
    }

    @Override
    public final void writeValue(String prefix, WordmlWriter writer) {
        writeValue("alphaOff", prefix, this.getValue(), writer);
    }
}
