/*
 * Style rule that always emits a font-size declaration with the keyword smaller, whatever the
 * element.
 */
package com.belvovio.signature.internal.fields;

final class FontSizeStyleWriter extends StyleRule
{
    @Override
    protected final void writeStyle(HtmlElement tag, StyleSink sink)
    {
        sink.addDeclaration(new CategoryItem("font-size", CssKeyword.smaller));
    }
}
