/*
 * Builds the CSS for a table cell from presentational HTML on the cell, its row and the enclosing
 * table. The code starts from shared defaults and then applies the table's attributes, then the
 * row's, then the cell's own. Since each later set replaces an earlier one for the same property,
 * cell attributes override row attributes, which override table attributes. The mode given at
 * construction only affects how nowrap combines with a numeric width.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

final class TableStyleHandler extends StyleHandler
{
    private static CssValue borderColor;
    private static CssValue paddingLength;
    private static CssStyleDeclaration tableStyles;
    /**
     * Compared only against 2, in the final nowrap decision.
     */
    private int mode;
    private static final ElementNameTable ruleKeywords;
    
    TableStyleHandler(final int mode) {
        this.mode = mode;
    }
    
    @Override
    protected final boolean isInlineBlock() {
        return false;
    }
    
    @Override
    protected final void applyStyle(final FeatureFlags element, final CssStyleBuilder2 cssStyleBuilder2) {
        // The shared defaults are display table-cell, 1-unit padding on all sides and
        // vertical-align inherit. Any later set, such as cellpadding, replaces them.
        cssStyleBuilder2.setAll(TableStyleHandler.tableStyles);
        // Only the presence of hidden matters; any value, including empty, collapses the cell.
        if (element.getAttribute("hidden") != null) {
            cssStyleBuilder2.set(new NamedPart("visibility", CssValue.collapse));
        }
        if ("th".equals(element.getElementName())) {
            cssStyleBuilder2.set(new NamedPart("font-weight", CssValue.bold));
        }
        final CssStyleBuilder2 cssStyleBuilder3 = cssStyleBuilder2;
        final FeatureFlags element2 = element;
        final FeatureFlags element3 = element;
        // walk up from the cell through its row and an optional row group to the table
        XmlNode xmlNode;
        // If the parent is not a tr, xmlNode stays the parent itself, so a cell placed directly in
        // a table still finds that table. For a td inside tr inside tbody inside table, the walk
        // goes tr, then tbody, then table. For a td inside tr inside table, it stops at the table
        // from the second step.
        if ((xmlNode = element.getParentNode()) != null && "tr".equals(xmlNode.getElementName()) && (xmlNode = xmlNode.getParentNode()) != null && ("thead".equals(xmlNode.getElementName()) || "tbody".equals(xmlNode.getElementName()) || "tfoot".equals(xmlNode.getElementName()))) {
            xmlNode = xmlNode.getParentNode();
        }
        XmlNode xmlNode2;
        if (xmlNode != null && "table".equals(xmlNode.getElementName())) {
            xmlNode2 = xmlNode;
        }
        else {
            xmlNode2 = null;
        }
        if (xmlNode2 != null) {
            this.applyBackgroundAttributes(xmlNode2, cssStyleBuilder3);
            final CssLength cssLength = new CssLength(1.0, 6);
            final String s;
            // Borders are added only when the border attribute parses to a nonzero integer, so
            // border="0" adds none. Each side gets width 1, the default border color and inset
            // style.
            if ((s = xmlNode2.getAttribute("border")) != null && CssValues.parseIntSafe(s) != 0) {
                cssStyleBuilder3.set(new NamedPart("border-top-width", cssLength));
                cssStyleBuilder3.set(new NamedPart("border-right-width", cssLength));
                cssStyleBuilder3.set(new NamedPart("border-bottom-width", cssLength));
                cssStyleBuilder3.set(new NamedPart("border-left-width", cssLength));
                cssStyleBuilder3.set(new NamedPart("border-top-color", TableStyleHandler.borderColor));
                cssStyleBuilder3.set(new NamedPart("border-right-color", TableStyleHandler.borderColor));
                cssStyleBuilder3.set(new NamedPart("border-bottom-color", TableStyleHandler.borderColor));
                cssStyleBuilder3.set(new NamedPart("border-left-color", TableStyleHandler.borderColor));
                cssStyleBuilder3.set(new NamedPart("border-top-style", CssValue.inset));
                cssStyleBuilder3.set(new NamedPart("border-right-style", CssValue.inset));
                cssStyleBuilder3.set(new NamedPart("border-bottom-style", CssValue.inset));
                cssStyleBuilder3.set(new NamedPart("border-left-style", CssValue.inset));
            }
            final String rules = StringHelper.toLowerInvariant(xmlNode2.getAttributeValue("rules", ""));
            // rules values none, groups and rows set every side to width 1 with style none. cols
            // gives solid left and right and none on top and bottom. all makes every side solid.
            // These override the inset styles from border. For example, border="1" with
            // rules="cols" ends with solid left and right and no top or bottom border.
            switch (TableStyleHandler.ruleKeywords.indexOf(rules)) {
                case 0:
                case 1:
                case 2: {
                    cssStyleBuilder3.set(new NamedPart("border-top-width", cssLength));
                    cssStyleBuilder3.set(new NamedPart("border-right-width", cssLength));
                    cssStyleBuilder3.set(new NamedPart("border-bottom-width", cssLength));
                    cssStyleBuilder3.set(new NamedPart("border-left-width", cssLength));
                    cssStyleBuilder3.set(new NamedPart("border-top-style", CssValue.none));
                    cssStyleBuilder3.set(new NamedPart("border-right-style", CssValue.none));
                    cssStyleBuilder3.set(new NamedPart("border-bottom-style", CssValue.none));
                    cssStyleBuilder3.set(new NamedPart("border-left-style", CssValue.none));
                    break;
                }
                case 3: {
                    cssStyleBuilder3.set(new NamedPart("border-top-width", cssLength));
                    cssStyleBuilder3.set(new NamedPart("border-right-width", cssLength));
                    cssStyleBuilder3.set(new NamedPart("border-bottom-width", cssLength));
                    cssStyleBuilder3.set(new NamedPart("border-left-width", cssLength));
                    cssStyleBuilder3.set(new NamedPart("border-top-style", CssValue.none));
                    cssStyleBuilder3.set(new NamedPart("border-right-style", CssValue.solid));
                    cssStyleBuilder3.set(new NamedPart("border-bottom-style", CssValue.none));
                    cssStyleBuilder3.set(new NamedPart("border-left-style", CssValue.solid));
                    break;
                }
                case 4: {
                    cssStyleBuilder3.set(new NamedPart("border-top-width", cssLength));
                    cssStyleBuilder3.set(new NamedPart("border-right-width", cssLength));
                    cssStyleBuilder3.set(new NamedPart("border-bottom-width", cssLength));
                    cssStyleBuilder3.set(new NamedPart("border-left-width", cssLength));
                    cssStyleBuilder3.set(new NamedPart("border-top-style", CssValue.solid));
                    cssStyleBuilder3.set(new NamedPart("border-right-style", CssValue.solid));
                    cssStyleBuilder3.set(new NamedPart("border-bottom-style", CssValue.solid));
                    cssStyleBuilder3.set(new NamedPart("border-left-style", CssValue.solid));
                    break;
                }
                default: {
                    break;
                }
            }
            final CssValue borderColorValue = CssValueParser.parseColor(xmlNode2.getAttribute("bordercolor"));
            // With any of the five rules keywords, a border color is always set: bordercolor if it
            // parses, otherwise the default rule color. Without a known rules value, bordercolor
            // is applied only when it parses.
            if ("none".equals(rules) || "groups".equals(rules) || "rows".equals(rules) || "cols".equals(rules) || "all".equals(rules)) {
                final CssValue cssValue = (borderColorValue != null) ? borderColorValue : new ColorValue(Brush2.defaultRuleColor);
                cssStyleBuilder3.set(new NamedPart("border-top-color", cssValue));
                cssStyleBuilder3.set(new NamedPart("border-right-color", cssValue));
                cssStyleBuilder3.set(new NamedPart("border-bottom-color", cssValue));
                cssStyleBuilder3.set(new NamedPart("border-left-color", cssValue));
            }
            else if (borderColorValue != null) {
                cssStyleBuilder3.set(new NamedPart("border-top-color", borderColorValue));
                cssStyleBuilder3.set(new NamedPart("border-right-color", borderColorValue));
                cssStyleBuilder3.set(new NamedPart("border-bottom-color", borderColorValue));
                cssStyleBuilder3.set(new NamedPart("border-left-color", borderColorValue));
            }
            final CssValue parseKeyword;
            // One cellpadding value is copied to all four sides.
            if ((parseKeyword = CssValueParser.parseKeyword(xmlNode2.getAttribute("cellpadding"))) != null) {
                cssStyleBuilder3.set(new NamedPart("padding-top", parseKeyword));
                cssStyleBuilder3.set(new NamedPart("padding-right", parseKeyword));
                cssStyleBuilder3.set(new NamedPart("padding-bottom", parseKeyword));
                cssStyleBuilder3.set(new NamedPart("padding-left", parseKeyword));
            }
            // This checks nowrap on the cell, not the table, and only when a table was found. The
            // unconditional check below sets white-space again either way.
            if (element2.getAttribute("nowrap") != null) {
                cssStyleBuilder3.set(new NamedPart("white-space", CssValue.nowrap));
            }
        }
        final CssStyleBuilder2 cssStyleBuilder4 = cssStyleBuilder2;
        final FeatureFlags element4 = element;
        final XmlNode parentNode;
        // Row attributes are used only when the direct parent is a tr. They come after the table's
        // settings so the row wins over the table.
        final XmlNode xmlNode3 = (parentNode = element.getParentNode()) != null && "tr".equals(parentNode.getElementName()) ? parentNode : null;
        if (xmlNode3 != null) {
            this.applyAlignmentAttributes(xmlNode3, cssStyleBuilder4);
            this.applyBackgroundAttributes(xmlNode3, cssStyleBuilder4);
            this.applySizeAttributes(xmlNode3, cssStyleBuilder4, true);
        }
        final CssStyleBuilder2 cssStyleBuilder5 = cssStyleBuilder2;
        final FeatureFlags element5 = element;
        final TableStyleHandler tableStyleHandler = this;
        // The cell's own attributes run last so they take precedence over row and table values.
        this.applyAlignmentAttributes((XmlNode)element5, cssStyleBuilder5);
        this.applyBackgroundAttributes((XmlNode)element5, cssStyleBuilder5);
        this.applySizeAttributes(element5, cssStyleBuilder5, true);
        this.applyCommonAttributes(element5, cssStyleBuilder5);
        CssValue parseNumber;
        // This width set comes after applySizeAttributes, so a parseable width attribute replaces
        // whatever that call set for width.
        if ((parseNumber = CssValueParser.parseNumber(element5.getAttribute("width"))) != null) {
            cssStyleBuilder5.set(new NamedPart("width", parseNumber));
        }
        if (element5.getAttribute("nowrap") != null) {
            // In mode 2, a nowrap cell whose width parsed to kind 4 gets white-space normal
            // instead. Every other nowrap cell, including one with no parseable width, gets
            // nowrap.
            if (tableStyleHandler.mode != 2 || parseNumber == null || parseNumber.getKind() != 4) {
                cssStyleBuilder5.set(new NamedPart("white-space", CssValue.nowrap));
            }
            else {
                cssStyleBuilder5.set(new NamedPart("white-space", CssValue.normal));
            }
        }
    }
    
    static {
        // The static values are built once and shared by every instance. Padding is 1 in length
        // unit 6, and the rules keywords map to indices 0 to 4 in the order used by the switch
        // above.
        TableStyleHandler.borderColor = new ColorValue(Brush2.defaultBorderColor);
        TableStyleHandler.paddingLength = new CssLength(1.0, 6);
        TableStyleHandler.tableStyles = new CssStyleDeclaration(new NamedPart("display", CssValue.tableCell), new NamedPart("padding-top", TableStyleHandler.paddingLength), new NamedPart("padding-right", TableStyleHandler.paddingLength), new NamedPart("padding-bottom", TableStyleHandler.paddingLength), new NamedPart("padding-left", TableStyleHandler.paddingLength), new NamedPart("vertical-align", CssValue.inherit));
        ruleKeywords = new ElementNameTable("none", "groups", "rows", "cols", "all");
    }
}
