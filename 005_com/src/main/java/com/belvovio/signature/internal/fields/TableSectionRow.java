/*
 * Holds a table section's node and CSS style, with its border set parsed once in the constructor.
 */
package com.belvovio.signature.internal.fields;

final class TableSectionRow
{
    private BorderSet styles;
    private CellStyle node;
    private CssStyleDeclaration cssStyle;

    TableSectionRow(CellStyle node, CssStyleDeclaration cssStyle)
    {
        this.node = node;
        this.styles = BorderSet.fromStyle(cssStyle);
        this.cssStyle = cssStyle;
    }

    final CellStyle getNode()
    {
        return this.node;
    }

    final BorderSet getStyles()
    {
        return this.styles;
    }

    /**
     * True only when the node name is exactly thead, since the comparison is case-sensitive.
     */
    final boolean isHeader()
    {
        return "thead".equals(this.node.getName());
    }

    public final CssStyleDeclaration getCssStyle()
    {
        return this.cssStyle;
    }
}
