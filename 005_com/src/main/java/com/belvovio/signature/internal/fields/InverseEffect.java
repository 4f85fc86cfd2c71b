/*
 * A color modifier with layer count 15 that inverts each color channel and writes itself as an
 * empty prefixed "inv" element.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.StringHelper;

final class InverseEffect extends ColorModifierBase {
    @Override
    public final Brush2 transform(Brush2 srcColor) {
        // Each of red, green and blue is subtracted from 255, so 200 becomes 55, while alpha is
        // kept.
        return new Brush2(srcColor.getAlpha(), 255 - srcColor.getRed(),
                255 - srcColor.getGreen(), 255 - srcColor.getBlue());
    }

    @Override
    public final int getLayerCount() {
        return 15;
    }

    @Override
    public final RenderContext createCopy() {
        return new InverseEffect();
    }

    @Override
    public final void putAttribute(String prefix, WordmlWriter writer) {
        writer.writeEmptyElement(StringHelper.format("{0}:inv", prefix));
    }
}
