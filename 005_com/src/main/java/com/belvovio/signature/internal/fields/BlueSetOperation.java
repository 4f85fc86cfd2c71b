/*
 * Replaces the blue channel with the effect value scaled to 0 to 255, keeping the other channels.
 * The value is written as "blue".
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.ArgbColor;
import com.belvovio.signature.internal.pdf.MathHelper;

final class BlueSetOperation extends ValueEffect {
    @Override
    public final ArgbColor transform(ArgbColor color) {
        // The input blue is ignored. For example, value 0.4 gives roundToInt(102.0) = 102 for any
        // color.
        return new ArgbColor(color.getAlpha(), color.getRed(), color.getGreen(), MathHelper.roundToInt(255.0 * getValue()));
    }

    @Override
    public final int getOperationId() {
        return 3;
    }

    @Override
    protected final ValueEffect createInstance() {
        return new BlueSetOperation();
    }

    @Override
    public final void writeTo(String prefix, WordmlWriter writer) {
        writeValue("blue", prefix, getValue(), writer);
    }
}
