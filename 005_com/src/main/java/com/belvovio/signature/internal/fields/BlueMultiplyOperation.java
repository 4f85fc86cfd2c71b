/*
 * Scales the blue channel by the effect value while keeping alpha, red and green. The value is
 * written under the "blueMod" name.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.ArgbColor;
import com.belvovio.signature.internal.pdf.MathHelper;

final class BlueMultiplyOperation extends ValueEffect {
    @Override
    public final ArgbColor transform(ArgbColor color) {
        // Example: blue 200 with value 0.5 becomes roundToInt(100.0) = 100. No clamping happens in
        // this method.
        return new ArgbColor(color.getAlpha(), color.getRed(), color.getGreen(), MathHelper.roundToInt(color.getBlue() * getValue()));
    }

    @Override
    public final int getOperationId() {
        // Operation id 4 separates this effect from the set (3) and offset (5) blue effects.
        return 4;
    }

    @Override
    protected final ValueEffect createInstance() {
        return new BlueMultiplyOperation();
    }

    @Override
    public final void writeTo(String prefix, WordmlWriter writer) {
        writeValue("blueMod", prefix, getValue(), writer);
    }
}
