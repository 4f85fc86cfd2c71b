/*
 * Adds font-size: larger to the style writer every time, whatever the flags say.
 */
package com.belvovio.signature.internal.fields;

final class FontSizeHandler extends StyleRule {
    @Override
    protected final void apply(FeatureFlags flags, CssStyleBuilder2 styleWriter) {
        styleWriter.add(new NamedPart("font-size",
                                    CssValue.larger));
    }
}
