/*
 * A color modifier with layer count 16 that writes itself as an empty prefixed "invGamma" element.
 * createCopy returns a fresh instance.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;

final class InverseGammaEffect extends ColorModifierBase {
    @Override
    public final int getLayerCount() {
        return 16;
    }

    @Override
    public final RenderContext createCopy() {
        return new InverseGammaEffect();
    }

    @Override
    public final void putAttribute(String prefix, WordmlWriter writer) {
        writer.writeEmptyElement(StringHelper.format("{0}:invGamma", prefix));
    }
}
