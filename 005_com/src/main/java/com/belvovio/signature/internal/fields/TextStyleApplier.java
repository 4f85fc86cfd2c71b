/*
 * Styles every element as a monospace block that preserves whitespace.
 */
package com.belvovio.signature.internal.fields;

final class TextStyleApplier extends StyleRule
{
    @Override
    protected final void applyStyles(FeatureFlags element, StyleSink style)
    {
        style.set(new NamedPart("display", CssKeyword.block));
        style.set(new NamedPart("font-family", new FontFamilyValue(CssKeyword.monospace)));
        style.set(new NamedPart("white-space", CssKeyword.pre));

        // When a wrap attribute is present, whatever its value, this later set replaces pre with
        // pre-wrap.
        if (element.getAttribute("wrap") != null)
        {
            style.set(new NamedPart("white-space", CssKeyword.preWrap));
        }
    }
}
