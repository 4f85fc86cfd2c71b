/*
 * Style rule whose applyStyles always sets font-family to monospace and never reads the feature
 * flags.
 */
package com.belvovio.signature.internal.fields;

final class FontFamilyRule extends StyleRule
{
    @Override
    protected final void applyStyles(FeatureFlags info, CssStyleBuilder2 css)
    {
        css.set(new NamedPart("font-family", new FontFamilyValue(CssValue.monospace)));
    }
}
