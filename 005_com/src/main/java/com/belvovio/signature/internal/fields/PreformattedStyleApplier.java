/*
 * Gives every element the same shared style: a monospace block that preserves whitespace,
 * regardless of the element passed in.
 */
package com.belvovio.signature.internal.fields;

final class PreformattedStyleApplier extends StyleRule
{
    private static CssStyleDeclaration defaultStyle = new CssStyleDeclaration(
        new NamedPart("display", CssKeyword.block),
        new NamedPart("font-family", new FontFamilyValue(CssKeyword.monospace)),
        new NamedPart("white-space", CssKeyword.pre)
    );

    @Override
    protected final void applyStyles(FeatureFlags element, StyleSink style)
    {
        // setAll applies all three declarations at once from the static declaration.
        style.setAll(defaultStyle);
    }
}
