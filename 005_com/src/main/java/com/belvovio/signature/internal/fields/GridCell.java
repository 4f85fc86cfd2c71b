/*
 * Holds one slot of a table grid: a cell attribute set, the source cell, and column and row spans
 * that both start at 1. create stores attrs.deepClone() rather than attrs itself. createMerged
 * builds on create, and createEmpty makes a slot with fresh attributes and no cell.
 */
package com.belvovio.signature.internal.fields;

final class GridCell
{
    private CellAttributes format;
    private int colSpan = 1;
    private int rowSpan = 1;
    private TableCell2 cell;

    private GridCell(CellAttributes attrs, TableCell2 cell)
    {
        format = attrs;
        this.cell = cell;
    }

    static GridCell create(CellAttributes attrs, TableCell2 cell)
    {
        return new GridCell((CellAttributes)attrs.deepClone(), cell);
    }

    static GridCell createMerged(CellAttributes format, TableCell2 cell)
    {
        // Borders are read from the passed format and written into the created slot's format,
        // which is marked with horizontal merge 2; ids 3150 and 3160 take the diagonal up and down
        // borders.
        GridCell gridCell = create(format, cell);
        CellAttributes merged = gridCell.format;
        merged.setHorizontalMerge(2);
        merged.setTopBorder(format.getTopBorder());
        merged.setLeftBorder(format.getLeftBorder());
        BorderAttribute border = format.getBottomBorder();
        merged.setBottomBorder(border);
        border = format.getRightBorder();
        merged.setRightBorder(border);
        border = format.getDiagonalUpBorder();
        merged.setAttr(3150,
                border);
        border = format.getDiagonalDownBorder();
        merged.setAttr(3160,
                border);
        return gridCell;
    }

    static GridCell createEmpty()
    {
        return new GridCell(new CellAttributes(), null);
    }

    final CellAttributes getFormat()
    {
        return format;
    }

    final TableCell2 getCell()
    {
        return cell;
    }

    /**
     * True only for slots with no source cell, as createEmpty produces.
     */
    final boolean isVirtual()
    {
        return cell == null;
    }

    final int getColSpan()
    {
        return colSpan;
    }

    final void setColSpan(int span)
    {
        colSpan = span;
    }

    final int getRowSpan()
    {
        return rowSpan;
    }

    final void setRowSpan(int span)
    {
        rowSpan = span;
    }
}
