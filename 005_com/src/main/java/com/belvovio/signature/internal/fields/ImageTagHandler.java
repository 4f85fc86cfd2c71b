/*
 * Applies the shared node, element and layout styles to an image element, then turns hspace into
 * equal left and right margins and vspace into equal top and bottom margins.
 */
package com.belvovio.signature.internal.fields;

final class ImageTagHandler extends StyleRule
{
    @Override
    protected final void apply(final HtmlElement element, final StyleSink declaration)
    {
        applyNodeStyles((XmlNode) element, declaration);
        applyElementStyles(element, declaration);
        applyLayoutStyles(element, declaration);
        CssValue parseNumber;
        // When parseNumber returns null, neither margin of the pair is set.
        if ((parseNumber = CssValueParser.parseNumber(element.getAttribute("hspace"))) != null)
        {
            declaration.set(new NamedPart("margin-left", parseNumber));
            declaration.set(new NamedPart("margin-right", parseNumber));
        }
        CssValue parseNumber2;
        if ((parseNumber2 = CssValueParser.parseNumber(element.getAttribute("vspace"))) != null)
        {
            declaration.set(new NamedPart("margin-top", parseNumber2));
            declaration.set(new NamedPart("margin-bottom", parseNumber2));
        }
    }
}
