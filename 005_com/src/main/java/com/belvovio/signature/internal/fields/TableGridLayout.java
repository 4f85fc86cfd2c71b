/*
 * Derives one column grid for a whole table from the edges that its rows and cells produce, then
 * describes each row against that grid. The constructor builds the grid once. Each loadRow call
 * then sets the row's starting column, the number of grid columns each cell spans, and how many
 * columns are left after its last cell. nextCellSpan hands out those spans in cell order, so it
 * must follow loadRow for the same row. The compat flag is passed to every attribute lookup as 1
 * or 0.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.FontRunList;
import com.belvovio.signature.internal.pdf.IntKeyMap;

final class TableGridLayout
{
    private int[] widths;
    private int[] cellSpans;
    private int firstColumn;
    private int preferredWidth;
    private int trailingColumns;
    private int gridFlags;
    private int compatMode;
    private int cellIndex;

    TableGridLayout(final Table table)
    {
        this(table, false);
    }

    TableGridLayout(final Table table, boolean compatMode)
    {
        this.compatMode = compatMode ? 1 : 0;
        this.buildColumnWidths(table);
    }

    // Collects the boundary positions of all rows; the grid columns lie between them.
    private void buildColumnWidths(final Table table)
    {
        final IntKeyMap keys = new IntKeyMap();
        // Seeding key 0 makes the grid start at the left edge even when no row begins at offset 0.
        keys.set(0, null);
        for (TableRow row = table.getFirstRow(); row != null; row = (TableRow) row.findNextNode())
        {
            final FillCollection cells = row.getShading();
            int position = 0;
            // Each row starts at its attribute 4250 offset, and every cell moves the running
            // position on by its 3010 width, recording each edge.
            Integer t = (Integer) row.getRowAttributes().fetchAttr(4250, compatMode);
            position += t.intValue();
            keys.set(position, null);
            for (final TableCell cell : (Iterable<TableCell>) cells)
            {
                t = (Integer) cell.getCellAttrs().fetchAttr(3010, compatMode);
                position += t.intValue();
                keys.set(position, null);
            }
        }

        // Key 0 is always present, so the count is at least 1 and the array is empty only when no
        // other edge was recorded.
        this.widths = new int[Math.max(keys.getCount() - 1, 0)];

        for (int i = 0; i < this.widths.length; i++)
        {
            // Each width is the gap between neighbouring keys. Keys 0, 100 and 300 give widths 100
            // and 200.
            widths[i] = keys.keyAt(i + 1) - keys.keyAt(i);
        }
    }

    final void loadRow(final TableRow row)
    {
        int widthCount = 0;
        cellIndex = 0;
        preferredWidth = (Integer) row.getRowAttributes().fetchAttr(4250, compatMode);

        // Adds whole columns until the total reaches the row's offset. With widths 100 and 200 and
        // offset 50, one column is consumed, so firstColumn is 1. An offset of 0 gives 0.
        for (int tw = 0; tw < preferredWidth && widthCount < widths.length; widthCount++)
            tw += widths[widthCount];

        this.firstColumn = widthCount;

        FillCollection cells = row.getShading();
        cellSpans = new int[cells.getCount()];
        for (int i = 0; i < cells.getCount(); i++)
        {
            TableCell cell = cells.get(i);
            Integer r = (Integer) cell.getCellAttrs().fetchAttr(3010, compatMode);
            int cellPreferredWidth = r.intValue();
            int iof = widthCount;
            int j;

            // Counts the grid columns covered by this cell.
            for (j = 0; cellPreferredWidth > 1 && iof < this.widths.length; ++j)
                cellPreferredWidth -= this.widths[iof++];

            this.cellSpans[i] = j;
            widthCount += j;
        }

        Integer r = (Integer) row.getRowAttributes().fetchAttr(4260, compatMode);
        this.gridFlags = r.intValue();
        // Columns not reached by the last cell; gridFlags only keeps the row's 4260 value when
        // this count is nonzero.
        this.trailingColumns = this.widths.length - widthCount;

        if (this.trailingColumns == 0)
            this.gridFlags = 0;
    }

    final int[] getColumnWidths()
    {
        // Returns the internal array itself, so changes made by a caller alter this layout.
        return widths;
    }

    final int nextCellSpan()
    {
        // loadRow resets the index to 0. Calling this more times than the row has cells throws
        // ArrayIndexOutOfBoundsException.
        return cellSpans[this.cellIndex++];
    }

    final int getFirstColumn()
    {
        return firstColumn;
    }

    final int getPreferredWidth()
    {
        return preferredWidth;
    }

    final int getTrailingColumns()
    {
        return trailingColumns;
    }

    final int getGridFlags()
    {
        return gridFlags;
    }

    final FontRunList copyColumnWidths()
    {
        FontRunList list = new FontRunList(widths.length);
        for (int i : widths)
            list.add(i);

        return list;
    }

}
