/*
 * Collects a worksheet cell's position, span, style and optional name for layout. It is built
 * either from a cell and its owning LayoutContext, or from bare row and column values that keep
 * every other default.
 */
package com.belvovio.signature.internal.biff.records;

import java.util.ArrayList;
import java.util.HashMap;

class CellInfo
{
    int column = -1;
    int row = -1;
    boolean merged = false;
    boolean hidden = false;
    int columnSpan = 1;
    int rowSpan = 1;
    Gb18030Tables border = null;
    Cell2 cellRef = null;
    int index = -1;
    CellStyle style = null;
    boolean dirty = false;
    HashMap attributes;
    ArrayList children = null;
    String name = null;
    LayoutContext owner = null;

    CellInfo(Cell2 cell, LayoutContext owner)
    {
        if (cell != null)
        {
            this.cellRef = cell;
            this.row = cell.getRow();
            this.column = cell.getColumn();
            this.index = cell.getIndex();
            this.style = cell.getStyle();
            this.owner = owner;
            // The key joins sheet name, column and row with '#', for example Sheet1#2#5. The owner
            // must be non-null whenever a cell is given.
            this.name = (String) this.owner.cellNames.get(cell.getWorksheet().getName() + "#" + cell.getColumn() + "#" + cell.getRow());
        }
    }

    CellInfo(int row, int col)
    {
        this.column = col;
        this.row = row;
    }
}
