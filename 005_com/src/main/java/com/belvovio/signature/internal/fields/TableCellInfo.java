/*
 * Holds the per-cell layout data for a table cell. This covers its style and border set,
 * horizontal and vertical merge values, column and row spans, and links to the previous and next
 * cell. A cell built without a style keeps a null style. All other data is set after construction
 * through plain setters.
 */
package com.belvovio.signature.internal.fields;

final class TableCellInfo
{
    private CellStyle style;
    private BorderSet element;
    private int horizontalMerge;
    private int verticalMerge;
    private TableCellInfo previousCell;
    private TableCellInfo nextCell;
    private int colSpan;
    private int rowSpan;
    private TableCell2 border;
    
    TableCellInfo(final CellStyle cellStyle, final BorderSet borderSet) {
        this(borderSet);
        this.style = cellStyle;
    }
    
    TableCellInfo(final BorderSet borderSet) {
        this.element = borderSet;
        // Spans start at 1, so a cell that is never merged covers exactly one column and one row.
        this.colSpan = 1;
        this.rowSpan = 1;
    }
    
    final CellStyle getStyle() {
        return this.style;
    }
    
    final BorderSet getElement() {
        return this.element;
    }
    
    final int getHorizontalMerge() {
        return this.horizontalMerge;
    }
    
    final void setHorizontalMerge(final int horizontalMerge) {
        this.horizontalMerge = horizontalMerge;
    }
    
    final int getVerticalMerge() {
        return this.verticalMerge;
    }
    
    final void setVerticalMerge(final int verticalMerge) {
        this.verticalMerge = verticalMerge;
    }
    
    final TableCellInfo getPreviousCell() {
        return this.previousCell;
    }
    
    /**
     * Setting a neighbour here does not set the reverse link on that neighbour; callers must link
     * both cells themselves.
     */
    final void setPreviousCell(final TableCellInfo previousCell) {
        this.previousCell = previousCell;
    }
    
    final TableCellInfo getNextCell() {
        return this.nextCell;
    }
    
    final void setNextCell(final TableCellInfo nextCell) {
        this.nextCell = nextCell;
    }
    
    final int getColSpan() {
        return this.colSpan;
    }
    
    final void setColSpan(final int colSpan) {
        this.colSpan = colSpan;
    }
    
    final int getRowSpan() {
        return this.rowSpan;
    }
    
    final void setRowSpan(final int rowSpan) {
        this.rowSpan = rowSpan;
    }
    
    final TableCell2 getBorder() {
        return this.border;
    }
    
    final void setBorder(final TableCell2 border) {
        this.border = border;
    }
}
