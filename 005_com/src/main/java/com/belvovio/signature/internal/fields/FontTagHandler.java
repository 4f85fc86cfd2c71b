/*
 * Maps a font element's color, face and size attributes to color, font-family and font-size
 * declarations, setting each one only when its attribute yields a value.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;

final class FontTagHandler extends StyleRule
{
    @Override
    protected final void apply(final HtmlElement element, final StyleSink declaration)
    {
        CssValue parseColor;
        if ((parseColor = CssValueParser.parseColor(element.getAttribute("color"))) != null)
        {
            declaration.set(new NamedPart("color", parseColor));
        }
        final String attribute;
        // A face that is missing or only whitespace sets nothing; otherwise the names are split on
        // commas and trimmed, and blank ones are dropped, so "Arial, ,serif" gives Arial and
        // serif.
        if ((attribute = element.getAttribute("face")) != null && !StringHelper.equals(StringHelper.trim(attribute), ""))
        {
            final String[] split = StringHelper.split(attribute, ',');
            final CssValueList list = new CssValueList();
            for (final String part : split)
            {
                final String family;
                if (!StringHelper.isBlank(family = StringHelper.trim(part)))
                {
                    list.add(CssValueParser.textValue(family));
                }
            }
            declaration.set(new NamedPart("font-family", new FontFamilyValue(list)));
        }
        CssValue parseFontSize;
        // A size that parseFontSize cannot turn into a value leaves font-size unset.
        if ((parseFontSize = CssValueParser.parseFontSize(element.getAttribute("size"))) != null)
        {
            declaration.set(new NamedPart("font-size", parseFontSize));
        }
    }
}
