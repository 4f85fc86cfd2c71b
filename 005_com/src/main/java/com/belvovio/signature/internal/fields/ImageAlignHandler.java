/*
 * Turns image presentation attributes into CSS entries. align becomes float or vertical-align,
 * height and width go through the base helpers, and hspace and vspace become paired margins.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

final class ImageAlignHandler extends StyleRule {
    private static final ElementNameTable ALIGN_KEYWORDS = new ElementNameTable("left",
            "right", "top", "baseline", "texttop", "center", "middle", "absmiddle", "abscenter", "bottom");

    @Override
    protected final void applyStyles(FeatureFlags element, StyleSink elementStyle) {
        // The align value is lowercased and matched against the table, and the case numbers follow
        // table order, so "LEFT" gives 0 and float: left. A missing or unknown value reaches
        // default and adds nothing.
        switch (ALIGN_KEYWORDS.indexOf(StringHelper.toLowerCase(element.getAttributeValue("align", "")))) {
            case 0:
                elementStyle.set(new NamedPart("float", CssKeyword.left));
                break;
            case 1:
                elementStyle.set(new NamedPart("float", CssKeyword.right));
                break;
            case 2:
                elementStyle.set(new NamedPart("vertical-align", CssKeyword.top));
                break;
            case 3:
                elementStyle.set(new NamedPart("vertical-align", CssKeyword.baseline));
                break;
            case 4:
                elementStyle.set(new NamedPart("vertical-align", CssKeyword.textTop));
                break;
            // center, middle, absmiddle and abscenter all map to vertical-align: middle.
            case 5:
            case 6:
            case 7:
            case 8:
                elementStyle.set(new NamedPart("vertical-align", CssKeyword.middle));
                break;
            case 9:
                elementStyle.set(new NamedPart("vertical-align", CssKeyword.bottom));
                break;
            default:
                break;
        }
        applyHeight(element, elementStyle);
        applyWidth(element, elementStyle);
        CssKeyword value;
        CssKeyword marginValue;
        // One parsed hspace value sets both left and right margins, and vspace does the same for
        // top and bottom. Each pair is set only when parseNumber returns a value.
        if ((value = CssValueParser.parseNumber(element.getPrefix("hspace"))) != null) {
            elementStyle.set(new NamedPart("margin-left", value));
            elementStyle.set(new NamedPart("margin-right", value));
        }
        if ((marginValue = CssValueParser.parseNumber(element.getPrefix("vspace"))) != null) {
            elementStyle.set(new NamedPart("margin-top", marginValue));
            elementStyle.set(new NamedPart("margin-bottom", marginValue));
        }
    }
}
