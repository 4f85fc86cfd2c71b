/*
 * Turns an element's legacy HTML presentation attributes into CSS properties on the given style. A
 * frameborder of "0" or "no" sets all four border styles to none, and align becomes either float
 * or vertical-align. The base rule's shared attribute and style helpers run next, and hspace and
 * vspace become paired horizontal and vertical margins.
 */
package com.belvovio.signature.internal.fields;

final class ImageAttributeWriter extends StyleRule {
    /**
     * Position in this table picks the CSS value in the switch below. Indexes 0 and 1 become
     * float, 2 to 4 and 9 get their own vertical-align keyword, and 5 to 8 all become middle. Any
     * index outside 0 to 9 matches no case and sets nothing.
     */
    private static final com.belvovio.signature.internal.pdf.ElementNameTable alignValues = new com.belvovio.signature.internal.pdf.ElementNameTable("left", "right", "top", "baseline", "texttop", "center", "middle", "absmiddle", "abscenter", "bottom");

    @Override
    protected final void apply(FeatureFlags element, CssStyleBuilder2 style) {
        String frameBorder = com.belvovio.signature.internal.pdf.StringHelper.normalizeValue(element.getAttributeValue("frameborder", ""));
        if ("0".equals(frameBorder) || "no".equals(frameBorder)) {
            style.set(new NamedPart("border-top-style", CssKeyword.none));
            style.set(new NamedPart("border-right-style", CssKeyword.none));
            style.set(new NamedPart("border-bottom-style", CssKeyword.none));
            style.set(new NamedPart("border-left-style", CssKeyword.none));
        }

        switch (alignValues.indexOf(com.belvovio.signature.internal.pdf.StringHelper.normalizeValue(element.getAttributeValue("align", "")))) {
            case 0:
                style.set(new NamedPart("float", CssKeyword.left));
                break;
            case 1:
                style.set(new NamedPart("float", CssKeyword.right));
                break;
            case 2:

                style.set(new NamedPart("vertical-align", CssKeyword.top));
                break;
            case 3:

                style.set(new NamedPart("vertical-align", CssKeyword.baseline));
                break;
            case 4:

                style.set(new NamedPart("vertical-align", CssKeyword.textTop));
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                style.set(new NamedPart("vertical-align", CssKeyword.middle));
                break;
            case 9:

                style.set(new NamedPart("vertical-align", CssKeyword.bottom));
        }

        // These run after the border and align mappings and before hspace and vspace, so the
        // margins below are set last.
        applyCommonAttributes(element, style);
        applyCommonStyles(element, style);

        CssKeyword hspace;
        // A null parse result leaves the margins untouched; otherwise one hspace value fills both
        // left and right.
        if ((hspace = CssValueParser.parseNumber(element.getAttribute("hspace"))) != null) {
            style.set(new NamedPart("margin-left", hspace));
            style.set(new NamedPart("margin-right", hspace));
        }

        CssKeyword vspace;
        if ((vspace = CssValueParser.parseNumber(element.getAttribute("vspace"))) != null) {
            style.set(new NamedPart("margin-top", vspace));
            style.set(new NamedPart("margin-bottom", vspace));
        }
    }
}
