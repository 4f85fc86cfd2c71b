/*
 * Builds a sortable key describing a table layout seen from one column. With side 0 it copies the
 * table's column count, preferred width, top and bottom spacing, and half of the left and right
 * border widths. With any other side it resolves the start or end range, takes columnCount from
 * that range's index, and keeps a single border-derived spacing. Keys order by columnCount, then
 * tableIndex, then index.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class TableLayoutKey implements Comparable
{
    int columnCount;
    int index;
    PreferredWidth layout;
    boolean hasFrame;
    int headerRows;
    int footerRows;
    int leftSpacing;
    int rightSpacing;
    int topSpacing;
    int bottomSpacing;
    private int tableIndex;
    
    // side: 0 takes the table's own settings, a negative value the start range, a positive value the end range
    TableLayoutKey(final TableColumn column, final int index, final int tableIndex,
                   final int side) {
        this.layout = PreferredWidth.AUTO;
        this.index = index;
        this.tableIndex = tableIndex;
        // hasFrame is true when the column has a left sibling.
        this.hasFrame = (null != column.getLeftSibling());
        final TableColumn tableColumn = column;
        final TableData tableData = (TableData)column.getTableData();
        if (side == 0) {
            this.columnCount = tableData.getColumnsCount();
            this.layout = tableData.getPreferredWidth();
            this.topSpacing = tableData.getTopSpacing() / 50;
            this.bottomSpacing = tableData.getBottomSpacing() / 50;
            // Line widths are divided by 50 and then halved with integer division. For example, a
            // width of 300 gives 300 / 50 / 2 = 3, and a width of 99 gives 0.
            this.leftSpacing = tableData.getBorders().getBorder(1).getLineWidth() / 50 / 2;
            this.rightSpacing = tableData.getBorders().getBorder(2).getLineWidth() / 50 / 2;
        }
        else if (side < 0) {
            final TableColumn tableColumn2 = column;
            tableColumn2.resolveStart();
            final TableColumn tableColumn3 = column;
            ((DocumentPart)tableColumn2.getDocument()).getRange().getStartIndex();
            final TableColumn tableColumn4 = column;
            // Here columnCount receives the start index of the document range after resolveStart
            // has run, not a count taken from the table data.
            this.columnCount = ((DocumentPart)tableColumn3.getDocument()).getRange().getStartIndex();
            this.layout = PreferredWidth.AUTO;
            this.topSpacing = 0;
            this.bottomSpacing = 0;
            this.leftSpacing = 0;
            this.rightSpacing = tableData.getBorders().getBorder(1).getLineWidth() / 50 / 2;
        }
        else {
            final TableColumn tableColumn5 = column;
            ((TableColumn)tableColumn5.getParentColumn()).resolveEnd();
            final TableColumn tableColumn6 = column;
            ((DocumentPart)tableColumn5.getDocument()).getRange().getEndIndex();
            final TableColumn tableColumn7 = column;
            // For the end side, the parent column's end is resolved first, and columnCount
            // receives the range's end index.
            this.columnCount = ((DocumentPart)tableColumn6.getDocument()).getRange().getEndIndex();
            this.layout = PreferredWidth.AUTO;
            this.topSpacing = 0;
            this.bottomSpacing = 0;
            this.leftSpacing = tableData.getBorders().getBorder(2).getLineWidth() / 50 / 2;
            this.rightSpacing = 0;
        }
    }
    
    @Override
    public final int compareTo(final Object o) {
        if (!(o instanceof TableLayoutKey)) {
            return -1;
        }
        final TableLayoutKey tableLayoutKey = (TableLayoutKey)o;
        if (this.columnCount != tableLayoutKey.columnCount) {
            return Adapters.compare(this.columnCount, tableLayoutKey.columnCount);
        }
        if (this.tableIndex != tableLayoutKey.tableIndex) {
            return Adapters.compare(this.tableIndex, tableLayoutKey.tableIndex);
        }
        return Adapters.compare(this.index, tableLayoutKey.index);
    }
}
