/*
 * Pairs a source table row with a fixed-length array of grid cells, one slot per column, all
 * initially null.
 */
package com.belvovio.signature.internal.fields;

final class GridRow
{
    private GridCell[] cells;
    private TableRow row;

    GridRow(int columnCount, TableRow row)
    {
        cells = new GridCell[columnCount];
        this.row = row;
    }

    final TableRow getRow()
    {
        return row;
    }

    final GridCell[] getCells()
    {
        return cells;
    }
}
