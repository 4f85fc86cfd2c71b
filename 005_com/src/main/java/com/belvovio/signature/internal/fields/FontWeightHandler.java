/*
 * Adds font-weight: bold to the style writer every time, whatever the flags say.
 */
package com.belvovio.signature.internal.fields;

final class FontWeightHandler extends StyleRule {
    @Override
    protected final void apply(FeatureFlags styleReader, CssStyleBuilder2 styleWriter) {
        styleWriter.add(new NamedPart("font-weight",
                                    CssValue.bold));
    }
}
