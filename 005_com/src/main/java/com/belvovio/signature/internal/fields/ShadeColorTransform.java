package com.belvovio.signature.internal.fields;

/**
 * Scales the red, green and blue channels by the effect value; alpha is copied unchanged.
 */
final class ShadeColorTransform extends ValueEffect
{
    public ShadeColorTransform()
    {
    }

    public ShadeColorTransform(double value)
    {
        setValue( value );
    }

    @Override
    public final com.belvovio.signature.internal.pdf.Brush2 transform(com.belvovio.signature.internal.pdf.Brush2 color)
    {
        final int red = adjustChannel(color.getRed());
        final int green = adjustChannel(color.getGreen());
        final int blue = adjustChannel(color.getBlue());

        return new com.belvovio.signature.internal.pdf.Brush2(color.getAlpha(), red, green, blue);
    }

    @Override
    public final int getLayerCount()
    {
        return 26;
    }

    private int adjustChannel(int channel) {
        return com.belvovio.signature.internal.pdf.Adapters.toInt(com.belvovio.signature.internal.pdf.MathHelper.clamp(com.belvovio.signature.internal.pdf.Adapters.toDouble(channel) * getValue(), 0, 255));
    }

    @Override
    protected final ValueEffect createInstance()
    {
        // Returns a blank instance with no value set; the value is not copied.
        return new ShadeColorTransform();
    }

    @Override
    public final void writeValue( String nsUri, WordmlWriter writer ) {
        // Written under the name "shade" with the current value.
        writeValue( "shade", nsUri, getValue(), writer );
    }
}
