/*
 * Stateless color modifier that moves a brush's hue to the opposite side of the wheel and writes
 * itself as an empty comp element under a given prefix.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ComplementOperation;
import com.belvovio.signature.internal.pdf.StringHelper;

final class ComplementColorModifier extends ColorModifierBase {
    // Rotates the hue by half a turn, wrapping around at 1.
    @Override
    public final Brush2 transform(Brush2 color) {
        ComplementOperation worker = new ComplementOperation(color);

        // Hue 0.7 gives 1.2, wrapped to 0.2; hue 0.25 gives 0.75 with no wrap.
        double hue = worker.getHue() + 0.5;
        if (hue > 1)
            hue -= 1;
        worker.setHue(hue);
        return worker.result();
    }

    @Override
    public final RenderContext createCopy() {
        return new ComplementColorModifier();
    }

    @Override
    public final void putAttribute(String name, XmlWriter2 writer) {
        // With name "a" the tag becomes "a:comp".
        String tagName = StringHelper.format("{0}:comp", name);
        writer.writeEmptyElement(tagName);
    }

    @Override
    public final int getLayerCount() {
        return 6;
    }
}
