/*
 * Style rule for anchor elements: the general style step adds nothing, and the href step colors an
 * element with linkColor and underlines it, but only when the element has an href attribute.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;

final class AnchorStyleHandler extends StyleRule {
    static Brush2 linkColor = new Brush2(0, 0, 238);

    @Override
    protected final void applyStyle(FeatureFlags k, CssStyleBuilder2 u) {
    }

    @Override
    protected final void applyHrefStyle(FeatureFlags k, CssStyleBuilder2 u) {
        // An anchor without href, such as a named target, keeps its inherited color and
        // decoration.
        if (k.getAttribute("href") == null)
            return;

        u.set(new NamedPart("color", new ColorValue(linkColor)));
        u.set(new NamedPart("text-decoration", new TextDecorationValue(
                CssKeyword.underline)));
    }
}
