/*
 * A row of table cells stored as a list. It carries the row's node, its CSS style, the border set
 * parsed from that style at construction, its parent section row and a minimum width.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

final class TableRowList extends ArrayList
{
    private double minWidth;
    private CellStyle node;
    private BorderSet styles;
    private TableSectionRow parentRow;
    private CssStyleDeclaration cssStyle;

    TableRowList(CellStyle node, CssStyleDeclaration cssStyle, TableSectionRow parentRow)
    {
        this.node = node;
        this.parentRow = parentRow;
        styles = BorderSet.fromStyle(cssStyle);
        // Starts at the lowest finite double, below any real width.
        minWidth = -1.7976931348623157E+308;
        this.cssStyle = cssStyle;
    }

    public final TableCellInfo getCell(int i)
    {
        return (TableCellInfo) super.get(i);
    }

    public final void set(int i, TableCellInfo cellInfo)
    {
        super.set(i, cellInfo);
    }

    final CellStyle getNode()
    {
        return this.node;
    }

    final double getMinWidth()
    {
        return this.minWidth;
    }

    final void setMinWidth(double minWidth)
    {
        this.minWidth = minWidth;
    }

    final BorderSet getStyles()
    {
        return this.styles;
    }

    final TableSectionRow getParentRow()
    {
        return parentRow;
    }

    public final CssStyleDeclaration getCssStyle()
    {
        return this.cssStyle;
    }

    /**
     * Every read goes through getCell's cast, so an element that is not a TableCellInfo fails with
     * ClassCastException.
     */
    @Override
    public final Object get(int i)
    {
        return getCell(i);
    }
}
