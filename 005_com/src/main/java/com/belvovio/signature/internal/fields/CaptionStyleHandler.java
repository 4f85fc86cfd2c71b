/*
 * Styles a caption element as a centered table caption, and sets caption-side from its align
 * attribute when that attribute is one of four known keywords.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

final class CaptionStyleHandler extends StyleHandler
{
    private static final ElementNameTable alignKeywords;
    
    @Override
    protected final void applyStyle(final FeatureFlags element, final CssStyleBuilder2 cssStyleBuilder2) {
        cssStyleBuilder2.set(new NamedPart("display", CssValue.tableCaption));
        cssStyleBuilder2.set(new NamedPart("text-align", CssValue.center));
        // The align value is lowercased before lookup. "top", "left" and "right" (indices 0 to 2)
        // all give caption-side top, and "bottom" gives bottom. A missing or unknown value leaves
        // caption-side unset, so the text stays centered.
        switch (CaptionStyleHandler.alignKeywords.indexOf(StringHelper.toLowerInvariant(element.getAttributeValue("align", "")))) {
            case 0:
            case 1:
            case 2: {
                cssStyleBuilder2.set(new NamedPart("caption-side", CssValue.top));
                return;
            }
            case 3: {
                cssStyleBuilder2.set(new NamedPart("caption-side", CssValue.bottom));
                break;
            }
            default: {}
        }
    }
    
    static {
        alignKeywords = new ElementNameTable("top", "left", "right", "bottom");
    }
}
