/*
 * Gives the body element its default look by setting background-color and color in the declaration
 * to the default background and foreground brush colors.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;

final class BodyTagHandler extends StyleRule
{
    @Override
    protected final void apply(final HtmlElement element, final StyleSink declaration)
    {
        declaration.set(new NamedPart("background-color", new ColorValue(Brush2.DEFAULT_BACKGROUND)));
        declaration.set(new NamedPart("color", new ColorValue(Brush2.DEFAULT_FOREGROUND)));
    }
}
