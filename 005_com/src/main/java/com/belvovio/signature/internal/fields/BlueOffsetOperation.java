/*
 * Adds a shift to the blue channel, with the effect value taken as a fraction of the full 0 to 255
 * range. The value is written under the "blueOff" name.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.ArgbColor;
import com.belvovio.signature.internal.pdf.MathHelper;

final class BlueOffsetOperation extends ValueEffect {
    @Override
    public final ArgbColor transform(ArgbColor color) {
        // Example: value 0.2 adds roundToInt(51.0) = 51, so blue 100 becomes 151. A negative value
        // lowers blue.
        return new ArgbColor(color.getAlpha(), color.getRed(), color.getGreen(), color.getBlue() + MathHelper.roundToInt(255.0 * getValue()));
    }

    @Override
    public final int getOperationId() {
        return 5;
    }

    @Override
    protected final ValueEffect createInstance() {
        return new BlueOffsetOperation();
    }

    @Override
    public final void writeTo(String prefix, WordmlWriter writer) {
        writeValue("blueOff", prefix, getValue(), writer);
    }
}
