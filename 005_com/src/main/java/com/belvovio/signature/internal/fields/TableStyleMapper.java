/*
 * Style rule that turns table presentation attributes into CSS properties. mapAttributes first
 * copies the shared default declaration, then applies align, rules, border, frame, cellpadding,
 * cellspacing, hspace, vspace, the inherited padding and margin mappings and bordercolor in that
 * order, so a later step overrides an earlier one for the same property. Attribute values are
 * normalized and turned into an index by attrValueTable, and each switch acts only on the indexes
 * it lists. With frameType 2 the text and font properties are also reset to initial.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

final class TableStyleMapper extends StyleRule {
    /**
     * Only the value 2 changes behaviour, by resetting inherited text and font properties.
     */
    private int frameType;
    private static CssKeyword paddingUnit;
    private static CssKeyword borderColor;
    private static CssStyleDeclaration tableStyles;
    /**
     * Maps a normalized attribute value to its place in the word list: left 0, right 1, center 2,
     * none 3 through all 7, void 8 through border 16.
     */
    private static final ElementNameTable attrValueTable;


    TableStyleMapper(int frameType) {
        this.frameType = frameType;
    }

    @Override
    protected final void mapAttributes(FeatureFlags element, CssStyleBuilder2 builder) {
        // Defaults go in first so every attribute step below can override them.
        builder.setAll(tableStyles);
        // align left or right floats the table; center centres it with auto side margins, which a
        // later hspace replaces.
        switch (attrValueTable.lookup(StringHelper.normalize(element.getAttributeValue("align", "")))) {
            case 0:
                builder.set(new NamedPart("float", CssKeyword.left));
                break;

            case 1:
                builder.set(new NamedPart("float", CssKeyword.right));
                break;

            case 2:
                builder.set(new NamedPart("margin-left", CssKeyword.auto));
                builder.set(new NamedPart("margin-right", CssKeyword.auto));
                break;
        }

        // Any rules value from none to all sets all four border styles to hidden, collapses
        // borders and uses the rule border color; TableRowMapper adds row borders separately for
        // rules set to rows.
        switch (attrValueTable.lookup(StringHelper.normalize(element.getAttributeValue("rules", "")))) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                builder.set(new NamedPart("border-top-style", CssKeyword.hidden));
                builder.set(new NamedPart("border-right-style", CssKeyword.hidden));
                builder.set(new NamedPart("border-bottom-style", CssKeyword.hidden));
                builder.set(new NamedPart("border-left-style", CssKeyword.hidden));
                builder.set(new NamedPart("border-collapse", CssKeyword.collapse));
                CssColor ruleColor;
                builder.set(new NamedPart("border-top-color", (ruleColor = new CssColor(Brush2.ruleBorderColor))));
                builder.set(new NamedPart("border-right-color", ruleColor));
                builder.set(new NamedPart("border-bottom-color", ruleColor));
                builder.set(new NamedPart("border-left-color", ruleColor));
                break;
            }
        }

        String border;
        // Outset borders need a border attribute whose CssValues.parseIntSafe value is not 0.
        if ((border = element.getAttribute("border")) != null && CssValues.parseIntSafe(border) != 0) {
            builder.set(new NamedPart("border-top-style", CssKeyword.outset));
            builder.set(new NamedPart("border-right-style", CssKeyword.outset));
            builder.set(new NamedPart("border-bottom-style", CssKeyword.outset));
            builder.set(new NamedPart("border-left-style", CssKeyword.outset));
        }

        // Widths are set for any border attribute, even 0: its parseKeyword value, or
        // CssLength(1.0, 6) when that does not parse.
        if (border != null) {
            CssKeyword borderWidth;
            if ((borderWidth = CssValueParser.parseKeyword(border)) == null) {
                borderWidth = new CssLength(1.0, 6);
            }

            builder.set(new NamedPart("border-top-width", borderWidth));
            builder.set(new NamedPart("border-right-width", borderWidth));
            builder.set(new NamedPart("border-bottom-width", borderWidth));
            builder.set(new NamedPart("border-left-width", borderWidth));
        }

        // frame runs after border, so its hidden and outset sides replace the styles border set;
        // void hides all four sides, above, below, hsides, lhs, rhs and vsides keep outset only on
        // their own sides, and box and border outset all four.
        switch (attrValueTable.lookup(StringHelper.normalize(element.getAttributeValue("frame", "")))) {
            case 8:
                builder.set(new NamedPart("border-top-style", CssKeyword.hidden));
                builder.set(new NamedPart("border-right-style", CssKeyword.hidden));
                builder.set(new NamedPart("border-bottom-style", CssKeyword.hidden));
                builder.set(new NamedPart("border-left-style", CssKeyword.hidden));
                break;

            case 9:
                builder.set(new NamedPart("border-top-style", CssKeyword.outset));
                builder.set(new NamedPart("border-right-style", CssKeyword.hidden));
                builder.set(new NamedPart("border-bottom-style", CssKeyword.hidden));
                builder.set(new NamedPart("border-left-style", CssKeyword.hidden));
                break;

            case 10:
                builder.set(new NamedPart("border-top-style", CssKeyword.hidden));
                builder.set(new NamedPart("border-right-style", CssKeyword.hidden));
                builder.set(new NamedPart("border-bottom-style", CssKeyword.outset));
                builder.set(new NamedPart("border-left-style", CssKeyword.hidden));
                break;

            case 11:
                builder.set(new NamedPart("border-top-style", CssKeyword.outset));
                builder.set(new NamedPart("border-right-style", CssKeyword.hidden));
                builder.set(new NamedPart("border-bottom-style", CssKeyword.outset));
                builder.set(new NamedPart("border-left-style", CssKeyword.hidden));
                break;

            case 12:
                builder.set(new NamedPart("border-top-style", CssKeyword.hidden));
                builder.set(new NamedPart("border-right-style", CssKeyword.hidden));
                builder.set(new NamedPart("border-bottom-style", CssKeyword.hidden));
                builder.set(new NamedPart("border-left-style", CssKeyword.outset));
                break;

            case 13:
                builder.set(new NamedPart("border-top-style", CssKeyword.hidden));
                builder.set(new NamedPart("border-right-style", CssKeyword.outset));
                builder.set(new NamedPart("border-bottom-style", CssKeyword.hidden));
                builder.set(new NamedPart("border-left-style", CssKeyword.hidden));
                break;

            case 14:
                builder.set(new NamedPart("border-top-style", CssKeyword.hidden));
                builder.set(new NamedPart("border-right-style", CssKeyword.outset));
                builder.set(new NamedPart("border-bottom-style", CssKeyword.hidden));
                builder.set(new NamedPart("border-left-style", CssKeyword.outset));
                break;

            case 15:
            case 16:
                builder.set(new NamedPart("border-top-style", CssKeyword.outset));
                builder.set(new NamedPart("border-right-style", CssKeyword.outset));
                builder.set(new NamedPart("border-bottom-style", CssKeyword.outset));
                builder.set(new NamedPart("border-left-style", CssKeyword.outset));
                break;
        }

        // Every recognized frame value also switches the four border colors to the rule border
        // color.
        switch (attrValueTable.lookup(StringHelper.normalize(element.getAttributeValue("frame", "")))) {
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16: {
                CssColor frameColor;
                builder.set(new NamedPart("border-top-color", (frameColor = new CssColor(Brush2.ruleBorderColor))));
                builder.set(new NamedPart("border-right-color", frameColor));
                builder.set(new NamedPart("border-bottom-color", frameColor));
                builder.set(new NamedPart("border-left-color", frameColor));
                break;
            }
        }

        CssKeyword padding;
        // cellpadding replaces the default padding on all four sides.
        if ((padding = CssValueParser.parseKeyword(element.getAttribute("cellpadding"))) != null) {
            builder.set(new NamedPart("padding-top", padding));
            builder.set(new NamedPart("padding-right", padding));
            builder.set(new NamedPart("padding-bottom", padding));
            builder.set(new NamedPart("padding-left", padding));
        }

        CssKeyword spacing;
        // cellspacing replaces the default border-spacing of CssLength(2.0, 6).
        if ((spacing = CssValueParser.parseKeyword(element.getAttribute("cellspacing"))) != null) {
            builder.set(new NamedPart("border-spacing", spacing));
        }

        CssKeyword hspace;
        // hspace and vspace are parsed as numbers only, unlike cellpadding and cellspacing, which
        // take what parseKeyword returns.
        if ((hspace = CssValueParser.parseNumber(element.getAttribute("hspace"))) != null) {
            builder.set(new NamedPart("margin-left", hspace));
            builder.set(new NamedPart("margin-right", hspace));
        }

        CssKeyword vspace;
        if ((vspace = CssValueParser.parseNumber(element.getAttribute("vspace"))) != null) {
            builder.set(new NamedPart("margin-top", vspace));
            builder.set(new NamedPart("margin-bottom", vspace));
        }

        // The inherited padding and margin mappings run after the attribute steps, so they win for
        // any property they set.
        mapPadding(element, builder);
        mapMargins(element, builder);
        mapNodePadding((XmlNode) element, builder);
        CssKeyword borderColorValue;
        // bordercolor runs after rules and frame, so a parsed color overrides their rule border
        // color.
        if ((borderColorValue = CssValueParser.parseColor(element.getAttribute("bordercolor"))) != null) {
            builder.set(new NamedPart("border-top-color", borderColorValue));
            builder.set(new NamedPart("border-right-color", borderColorValue));
            builder.set(new NamedPart("border-bottom-color", borderColorValue));
            builder.set(new NamedPart("border-left-color", borderColorValue));
        }

        // frameType 2 stops line-height, white-space and text-align from carrying into the table.
        if (frameType == 2) {
            builder.set(new NamedPart("line-height", CssKeyword.initial));
            builder.set(new NamedPart("white-space", CssKeyword.initial));
            builder.set(new NamedPart("text-align", CssKeyword.initial));
        }
    }

    @Override
    protected final void mapFontAttributes(FeatureFlags element, CssStyleBuilder2 builder) {
        // The font pass applies the same reset to weight, style, variant and size, again only for
        // frameType 2.
        if (frameType == 2) {
            builder.set(new NamedPart("font-weight", CssKeyword.initial));
            builder.set(new NamedPart("font-style", CssKeyword.initial));
            builder.set(new NamedPart("font-variant", CssKeyword.initial));
            builder.set(new NamedPart("font-size", CssKeyword.initial));
        }
    }

    static {
        // The defaults give each side padding of one paddingUnit, a border-spacing of 2, separate
        // borders and the table border color on all sides.
        paddingUnit = CssValueParser.dimensionValue(1.0, 6);
        borderColor = new CssColor(Brush2.tableBorderColor);
        tableStyles = new CssStyleDeclaration(new NamedPart("padding-top", paddingUnit), new NamedPart("padding-right", paddingUnit), new NamedPart("padding-bottom", paddingUnit), new NamedPart("padding-left", paddingUnit), new NamedPart("display", CssKeyword.table), new NamedPart("border-spacing", new CssLength(2.0, 6)), new NamedPart("border-collapse", CssKeyword.separate), new NamedPart("border-top-color", borderColor), new NamedPart("border-right-color", borderColor), new NamedPart("border-bottom-color", borderColor), new NamedPart("border-left-color", borderColor));
        attrValueTable = new ElementNameTable(new String[]{"left", "right", "center", "none", "groups", "rows", "cols", "all", "void", "above", "below", "hsides", "lhs", "rhs", "vsides", "box", "border"});
    }
}
