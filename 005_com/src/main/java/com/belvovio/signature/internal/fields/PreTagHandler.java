/*
 * Gives pre elements one shared declaration, built once in the static initializer and applied with
 * setAll: block display, a monospace font family and pre white-space.
 */
package com.belvovio.signature.internal.fields;

final class PreTagHandler extends StyleRule
{
    private static CssStyleDeclaration defaultStyles;

    @Override
    protected final void apply(final HtmlElement element, final StyleSink declaration)
    {
        declaration.setAll(PreTagHandler.defaultStyles);
    }

    static
    {
        defaultStyles = new CssStyleDeclaration(new NamedPart("display", CssValue.block), new NamedPart("font-family", new FontFamilyValue(CssValue.monospace)), new NamedPart("white-space", CssValue.pre));
    }
}
