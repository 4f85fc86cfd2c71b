/*
 * A color effect that multiplies the red channel by the effect value and rounds the result,
 * leaving alpha, green and blue unchanged. It is written out as the redMod attribute.
 */
package com.belvovio.signature.internal.fields;

final class RedModulateTransform extends ValueEffect {
    @Override
    public final com.belvovio.signature.internal.pdf.Brush2 transform(com.belvovio.signature.internal.pdf.Brush2 color) {
        // For example, red 200 with value 0.5 gives 100.
        return new com.belvovio.signature.internal.pdf.Brush2(color.getAlpha(), com.belvovio.signature.internal.pdf.MathHelper.roundToInt(color.getRed() * this.getValue()), color.getGreen(), color.getBlue());
    }

    @Override
    public final int getLayerCount() {
        return 21;
    }

    @Override
    protected final ValueEffect createInstance() {
        return new RedModulateTransform();
    }

    @Override
    public final void putAttribute(String prefix, WordmlWriter writer) {
        this.writeValue("redMod", prefix, this.getValue(), writer);
    }
}
