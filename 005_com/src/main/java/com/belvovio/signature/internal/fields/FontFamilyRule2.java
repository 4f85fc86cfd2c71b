/*
 * Sets only a monospace font family on the builder, whatever feature flags are passed.
 */
package com.belvovio.signature.internal.fields;

final class FontFamilyRule2 extends StyleRule
{
    @Override
    protected final void apply(final FeatureFlags featureFlags, final CssStyleBuilder2 cssStyleBuilder2)
    {
        cssStyleBuilder2.add(new NamedPart("font-family", new CssFontValue(CssValue.monospace)));
    }
}
