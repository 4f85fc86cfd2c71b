/*
 * Adds a line-through text decoration to the builder and ignores the feature flags passed in.
 */
package com.belvovio.signature.internal.fields;

final class TextDecorationRule2 extends StyleRule
{
    @Override
    protected final void apply(final FeatureFlags featureFlags, final CssStyleBuilder2 cssStyleBuilder2)
    {
        cssStyleBuilder2.add(new NamedPart("text-decoration", new TextDecorationValue(CssValue.lineThrough)));
    }
}
