package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;

/**
 * Tint is a simple color transform. This effect scales the value of each component in a color by a weighting factor T.
 * This processing is defined by the following equations, where C is a color component converted to a double:
 *
 * If the weighting factor is positive:
 * Cnew = C * T + (1 - T)
 *
 * If the weighting factor is negative:
 * Cnew = C * (T + 1)
 *
 */
final class EffectWriter extends ValueEffect
{
    /**
     * Initializes a new instance of the <see cref="EffectWriter"/> class.
     */
    public EffectWriter()
    {
    }

    /**
     * Initializes a new instance of the <see cref="EffectWriter"/> class.
     *
     * @param value The tint weighting factor.
     */
    public EffectWriter(double value)
    {
        setValue(value);
    }
    
    /**
     * Transforms the specified <c>brush</c> by applying tint effect to it.
     *
     * @param brush The brush.
     *
     * @return A brush transformed by applying tint effect to it.
     */
    @Override
    public final Brush2 transform(Brush2 brush)
    {
        // Alpha is passed through untouched; only the red, green and blue components are tinted.
        int a = brush.getAlpha();
        int r = applyGamma(brush.getRed());
        int g = applyGamma(brush.getGreen());
        int b = applyGamma(brush.getBlue());

        return new Brush2(a, r, g, b);
    }

    /**
     * Gets the layer count.
     *
     * @return Layer count.
     */
    @Override
    public final int getLayerCount()
    {
        return 27;
    }

    /**
     * Applies the tint equation to one component. With C = 0.2: T = 0.5 gives 0.2 * 0.5 + 0.5 =
     * 0.6, T = -0.5 gives 0.2 * 0.5 = 0.1, T = 1 leaves C unchanged, T = 0 gives 1 and T = -1
     * gives 0.
     */
    private int applyGamma(int color)
    {
        double c = com.belvovio.signature.internal.pdf.Adapters.componentToDouble(color);
        double value = getValue();

        // Zero takes the positive branch, so every component becomes 1 regardless of its input.
        if (value >= 0)
        {
            // c(new) = c * tint + (1 - tint)
            c = c * value + (1 - value);
        }
        else
        {
            // c(new) = c * (tint + 1)
            c = c * (value + 1);
        }

        return com.belvovio.signature.internal.pdf.Adapters.doubleToComponent(c);
    }

    /**
     * When overridden in a derived class, creates a new instance of the <see cref="ValueEffect"/> derived class, which is a copy of the current instance.
     *
     * @return A new instance of the <see cref="ValueEffect"/> derived class, which is a copy of the current instance,
     * or <c>null</c> if the object cannot be properly cloned.
     */
    @Override
    protected final ValueEffect createInstance()
    {
        // The new instance is created without a value; this method does not copy the weighting
        // factor.
        return new EffectWriter();
    }

    /**
     * Writes <see cref="Effect"/> to specified XML writer.
     *
     * @param elementName The name of the XML element to write.
     * @param writer      XML writer.
     */
    @Override
    public final void write(String elementName, XmlWriter2 writer)
    {
        // Serialized under the "tint" name, whatever the subclass is called.
        writeValue("tint", elementName, getValue(), writer);
    }
}
