/*
 * A color modifier with no state of its own; it serializes as an empty gamma element under the
 * given namespace prefix.
 */
package com.belvovio.signature.internal.fields;

/**
 * Implements gamma function on owner color.
 */
final class GammaEffectElement extends ColorModifierBase
{
    @Override
    public final RenderContext createCopy()
    {
        return new GammaEffectElement();
    }

    @Override
    public final void putAttribute(String prefix, WordmlWriter writer)
    {
        // With prefix "a" this writes an empty element named a:gamma.
        writer.writeEmptyElement(com.belvovio.signature.internal.pdf.StringHelper.format("{0}:gamma", prefix));
    }

    @Override
    public final int getLayerCount()
    {
        return 7;
    }
}
