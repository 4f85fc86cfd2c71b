/*
 * Turns the presentational attributes of a body element into CSS declarations on the builder. It
 * always sets display block, then adds a background image, four margins, the base class's
 * background handling and a text color, each only when its attribute yields a value. Each margin
 * reads two candidate attributes in order, so marginheight wins over topmargin and bottommargin,
 * and marginwidth wins over leftmargin and rightmargin. For example, marginheight="5" with
 * topmargin="9" gives margin-top from "5".
 */
package com.belvovio.signature.internal.fields;

final class BodyStyleHandler extends StyleHandler
{
    @Override
    protected final void applyStyle(final FeatureFlags element, final CssStyleBuilder2 cssStyleBuilder2) {
        cssStyleBuilder2.set(new NamedPart("display", CssValue.block));
        final CssStyleBuilder2 cssStyleBuilder3 = cssStyleBuilder2;
        String s;
        // The raw attribute text is wrapped as a URL value as it is, with no parsing or
        // validation.
        if ((s = element.getAttribute("background")) != null) {
            final UrlValue urlValue = new UrlValue(s);
            cssStyleBuilder3.set(new NamedPart("background-image", urlValue));
        }
        final CssValue firstValue;
        if ((firstValue = getFirstValue(element, new String[] { "marginheight", "topmargin" })) != null) {
            cssStyleBuilder2.set(new NamedPart("margin-top", firstValue));
        }
        final CssValue firstValue2;
        if ((firstValue2 = getFirstValue(element, new String[] { "marginwidth", "rightmargin" })) != null) {
            cssStyleBuilder2.set(new NamedPart("margin-right", firstValue2));
        }
        final CssValue firstValue3;
        if ((firstValue3 = getFirstValue(element, new String[] { "marginheight", "bottommargin" })) != null) {
            cssStyleBuilder2.set(new NamedPart("margin-bottom", firstValue3));
        }
        final CssValue firstValue4;
        if ((firstValue4 = getFirstValue(element, new String[] { "marginwidth", "leftmargin" })) != null) {
            cssStyleBuilder2.set(new NamedPart("margin-left", firstValue4));
        }
        this.applyBackgroundAttributes((XmlNode)element, cssStyleBuilder2);
        final CssValue parseColor;
        if ((parseColor = CssValueParser.parseColor(element.getAttribute("text"))) != null) {
            cssStyleBuilder2.set(new NamedPart("color", parseColor));
        }
    }
    
    // parses the first of the two attributes that is present
    private static CssValue getFirstValue(final FeatureFlags element, final String[] array) {
        CssValue value = null;
        final String[] names = array;
        // Only indices 0 and 1 are read, so callers must pass at least two names. The first
        // attribute that is present decides, even when parseKeyword gives null for it. The second
        // name is then not tried.
        for (int i = 0; i < 2; ++i) {
            final String attribute;
            if ((attribute = element.getAttribute(names[i])) != null) {
                value = CssValueParser.parseKeyword(attribute);
                break;
            }
        }
        return value;
    }
}
