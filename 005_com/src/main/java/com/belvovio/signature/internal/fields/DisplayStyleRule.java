/*
 * Adds block display, a monospace font family and pre white-space to the builder, ignoring the
 * feature flags passed in.
 */
package com.belvovio.signature.internal.fields;

final class DisplayStyleRule extends StyleRule
{
    @Override
    protected final void apply(final FeatureFlags featureFlags, final CssStyleBuilder2 cssStyleBuilder2)
    {
        cssStyleBuilder2.add(new NamedPart("display", CssValue.block));
        cssStyleBuilder2.add(new NamedPart("font-family", new CssFontValue(CssValue.monospace)));
        cssStyleBuilder2.add(new NamedPart("white-space", CssValue.pre));
    }
}
