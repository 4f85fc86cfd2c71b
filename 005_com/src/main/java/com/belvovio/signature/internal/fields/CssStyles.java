/*
 * Static helpers that fill CssStyleBuilder objects: list container styles, list label character
 * styles, section page breaks and page size with margins. They also convert between text direction
 * codes and writing-mode strings. Each method either writes into a builder the caller supplies or
 * returns a new one, and none keeps state beyond the fixed property list.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

final class CssStyles
{
    /**
     * These properties are stripped from the label character style before it is merged, so values
     * written from info.createBorder() for these names never reach the target.
     */
    private static String[] styleProperties;
    
    static {
        CssStyles.styleProperties = new String[] { "display", "border-top-style", "border-right-style", "border-bottom-style", "border-left-style", "border-top-width", "border-right-width", "border-bottom-width", "border-left-width", "border-top-color", "border-right-color", "border-bottom-color", "border-left-color", "background-color" };
    }
    
    /**
     * Margins are zeroed and padding-left is set to 0, then adjusted for the paragraph's writing
     * mode and bidi setting before being applied. A non-empty URL takes priority over
     * list-style-type, which is written only when the options export or force it.
     */
    static CssStyleBuilder createListStyle(final HtmlFormatOptions htmlFormatOptions, final GlyphRange paragraphFormatting, final String url) {
        final ListLabelInfo info = ListLabelInfo.forParagraph(paragraphFormatting);
        info.isListItem();
        final CssStyleBuilder style = new CssStyleBuilder();
        style.setMarginValues(0.0, 0.0, 0.0, 0.0);
        final PaddingGroupProperty pb = new PaddingGroupProperty();
        pb.setLeft(0.0);
        pb.adjustForLayout(CssLayoutHelper.getWritingModeIndex(paragraphFormatting), paragraphFormatting.getTabs().getBidi()).applyTo(style);
        if (StringHelper2.hasChars(url)) {
            style.setIdentifier("list-style-image", url);
        }
        else if (htmlFormatOptions.isListStyleTypeExported() || htmlFormatOptions.isListStyleTypeForced()) {
            final ListItemFormat format = info.getNumberDefinition();
            style.setKeyword("list-style-type", ListStyle2.fromItem(format).getListStyleType());
        }
        return style;
    }
    
    static boolean isBulletStyle(final ListItemFormat format) {
        return format.getNumberStyle() == 255 || format.getNumberStyle() == 23;
    }
    
    static void applyCharacterStyle(final CssStyleBuilder css, final GlyphRange paragraphFormatting, final ParagraphElement paragraph, final boolean bulletList) {
        final ListLabelInfo info = ListLabelInfo.forParagraph(paragraphFormatting);
        final CssStyleBuilder characterStyle = new CssStyleBuilder();
        CssFormatWriter.writeProperties(characterStyle, info.createBorder(), 3, 0, null, paragraph);
        for (final String name : CssStyles.styleProperties) {
            characterStyle.remove(name);
        }
        css.appendDeclarations(characterStyle);
        // display is removed from the target itself, not only from the merged declarations.
        css.remove("display");
        final ListItemFormat paraNumDef = info.getNumberDefinition();
        // Number styles 255 and 23 count as bullets and get a serif family. In a bullet list, the
        // paragraph's font name, weight and number format are also kept in -aw- properties.
        if (isBulletStyle(paraNumDef)) {
            css.setFontFamily("serif");
            if (bulletList) {
                css.setString("-aw-font-family", paragraphFormatting.getBorders().getFont().getName());
                css.setKeyword("-aw-font-weight", paragraphFormatting.getBorders().getFont().getBold() ? "bold" : "normal");
                css.setString("-aw-number-format", paraNumDef.getNumberFormat());
            }
        }
    }
    
    /**
     * Codes 1, 3 and 5 map to "tb-rl" and all others to "lr-tb". parseTextDirection maps only
     * "tb-rl" (ignoring case) back to 5, so code 1 becomes 5 after a round trip.
     */
    static String directionToCss(final int direction) {
        switch (direction) {
            case 1:
            case 3:
            case 5: {
                return "tb-rl";
            }
            default: {
                return "lr-tb";
            }
        }
    }
    
    static int parseTextDirection(final String id) {
        if (StringHelper2.equalsIgnoreCase(id, "tb-rl")) {
            return 5;
        }
        return 0;
    }
    
    /**
     * Codes 0, 1, 3 and 4 give auto, a column break, left and right; any other code, 2 included,
     * gives always. Every case also marks a section break and clears both sides.
     */
    static void applyPageBreak(final int next, final CssStyleBuilder css) {
        switch (next) {
            case 0: {
                css.setKeyword("page-break-before", "auto");
                break;
            }
            case 1: {
                css.setKeyword("mso-column-break-before", "always");
                break;
            }
            case 3: {
                css.setKeyword("page-break-before", "left");
                break;
            }
            case 4: {
                css.setKeyword("page-break-before", "right");
                break;
            }
            default: {
                css.setKeyword("page-break-before", "always");
                break;
            }
        }
        css.setKeyword("mso-break-type", "section-break");
        css.setKeyword("clear", "both");
    }
    
    static void applyPageLayout(final FontCharMetrics pageData, final CssStyleBuilder pageDiv) {
        pageDiv.setSize(pageData.getPageWidth(), pageData.getPageHeight(), 4);
        pageDiv.setMarginValues(pageData.getTopMargin(), pageData.getRightMargin(), pageData.getBottomMargin(), pageData.getLeftMargin());
    }
}
