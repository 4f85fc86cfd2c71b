/*
 * Styles a list element as a block with a bullet type chosen by its nesting depth and a fixed
 * start padding.
 */
package com.belvovio.signature.internal.fields;

final class ListTagHandler extends StyleRule
{
    @Override
    protected final void apply(final HtmlElement element, final StyleSink declaration)
    {
        declaration.set(new NamedPart("display", CssValue.block));
        // Count the enclosing lists (up to two) to pick the bullet style.
        int n = 0;
        XmlNode ancestor;
        // The walk stops after two matches, and ol, ul, dir and menu ancestors all count.
        for (ancestor = element.getParentNode(); ancestor != null && n < 2; ancestor = ancestor.getParentNode())
        {
            if ("ol".equals(ancestor.getElementName()) || "ul".equals(ancestor.getElementName()) || "dir".equals(ancestor.getElementName()) || "menu".equals(ancestor.getElementName()))
            {
                ++n;
            }
        }
        CssValue cssValue = null;
        // Example: a ul directly inside one ol has n = 1 and gets circle; one nested inside an ol
        // inside a ul reaches 2 and gets square, as does any deeper list.
        switch (n)
        {
            case 0:
            {
                cssValue = CssValue.disc;
                break;
            }
            case 1:
            {
                cssValue = CssValue.circle;
                break;
            }
            default:
            {
                cssValue = CssValue.square;
                break;
            }
        }
        declaration.set(new NamedPart("list-style-type", cssValue));
        declaration.set(new NamedPart("-aw-padding-start", new CssLength(40.0, 6)));
    }
}
