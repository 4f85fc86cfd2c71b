/*
 * A color effect that adds the effect value, scaled by 255 and rounded, to the red channel. The
 * other channels pass through, and it is written out as redOff.
 */
package com.belvovio.signature.internal.fields;

final class RedOffsetTransform extends ValueEffect {
    @Override
    public final com.belvovio.signature.internal.pdf.Brush2 transform(com.belvovio.signature.internal.pdf.Brush2 color) {
        // For example, value 0.2 adds 51, so red 100 becomes 151.
        return new com.belvovio.signature.internal.pdf.Brush2(color.getAlpha(), color.getRed() + com.belvovio.signature.internal.pdf.MathHelper.roundToInt(255.0D * this.getValue()), color.getGreen(), color.getBlue());
    }

    @Override
    public final int getLayerCount() {
        return 22;
    }

    @Override
    protected final ValueEffect createInstance() {
        return new RedOffsetTransform();
    }

    @Override
    public final void putAttribute(String prefix, WordmlWriter writer) {
        this.writeValue("redOff", prefix, this.getValue(), writer);
    }
}
