/*
 * Adds unicode-bidi: bidi-override to the style writer every time, whatever the flags say.
 */
package com.belvovio.signature.internal.fields;

final class UnicodeBidiHandler extends StyleRule {
    @Override
    protected final void apply(FeatureFlags flags, CssStyleBuilder2 styleWriter) {
        styleWriter.add(new NamedPart("unicode-bidi",
                                    CssValue.bidiOverride));
    }
}
