/*
 * Holds a worksheet table's cell bounds, the table's other settings in a FormatSettings object,
 * and optionally the table part it came from. The bounds are filled from a two-part reference
 * through WorkbookPackage.parseCellReference, and getReference turns them back into a reference
 * from the two corner cells. writeTableColumns rewrites the part's tableColumns element from the
 * header row and needs the constructor that takes a SheetTablesPart, since only that one sets
 * table.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.regex.Regex;
import com.belvovio.signature.internal.chart.layout.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class TableRange {
    private int startColumn;
    private int endColumn;
    private int startRow;
    private int endRow;
    private final Worksheet worksheet;
    private final FormatSettings columnFormat = new FormatSettings();
    /**
     * Null unless the SheetTablesPart constructor was used.
     */
    SheetTablesPart table;

    Worksheet getWorksheet() {
        return worksheet;
    }

    int getStartColumn() {
        return startColumn;
    }


    void setStartColumn(int value) {
        startColumn = value;
    }


    int getEndColumn() {
        return endColumn;
    }


    void setEndColumn(int value) {
        endColumn = value;
    }


    int getStartRow() {
        return startRow;
    }


    void setStartRow(int value) {
        startRow = value;
    }


    int getEndRow() {
        return endRow;
    }

    void setEndRow(int value) {
        endRow = value;
    }


    FormatSettings getColumnFormat() {
        return columnFormat;
    }

    final String getReference() {
        // Uses the link formula of the top-left and bottom-right cells, joined by ':'.
        String a1 = worksheet.getColumns().getCell(startRow, startColumn).getLinkFormula();
        String a2 = worksheet.getColumns().getCell(endRow, endColumn).getLinkFormula();
        return StringUtils.concatAll(a1, ":", a2);
    }

    TableRange(Worksheet worksheet) {
        this.worksheet = worksheet;
    }


    TableRange(Worksheet worksheet, String reference) {
        this.worksheet = worksheet;
        // A null or empty reference leaves all four bounds at 0.
        if (!StringUtils.isNullOrEmpty(reference)) {
            // nodes[1] is read below, so the reference needs a second part after ':'.
            String[] nodes = StringUtils.split(reference, ':');
            // The one-element arrays act as output holders for parseCellReference and are copied
            // back into the fields afterwards.
            int[] startColumn_ = new int[]{startColumn};
            int[] startRow_ = new int[]{startRow};
            WorkbookPackage.parseCellReference(nodes[0], startColumn_, startRow_);
            startColumn = startColumn_[0];
            startRow = startRow_[0];
            int[] endColumn_ = new int[]{endColumn};
            int[] endRow_ = new int[]{endRow};
            WorkbookPackage.parseCellReference(nodes[1], endColumn_, endRow_);
            endColumn = endColumn_[0];
            endRow = endRow_[0];
        }
    }


    TableRange(Worksheet worksheet, SheetTablesPart table) {
        this.worksheet = worksheet;
        this.table = table;
        // If the table part has no table element or no range, all bounds stay 0.
        if (table.getTable() != null && !StringUtils.isNullOrEmpty(table.getTable().getRange())) {
            String[] nodes = StringUtils.split(this.table.getTable().getRange(), ':');
            int[] startColumn_ = new int[]{startColumn};
            int[] startRow_ = new int[]{startRow};
            WorkbookPackage.parseCellReference(nodes[0], startColumn_, startRow_);
            startColumn = startColumn_[0];
            startRow = startRow_[0];
            int[] endColumn_ = new int[]{endColumn};
            int[] endRow_ = new int[]{endRow};
            WorkbookPackage.parseCellReference(nodes[1], endColumn_, endRow_);
            endColumn = endColumn_[0];
            endRow = endRow_[0];
        }
    }

    void writeTableColumns() {

        // Reuses an existing tableColumns element in the SpreadsheetML main namespace or appends
        // one.
        ShapeXmlElement node = table.getTable().getFirstElementByName("tableColumns", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        if (node == null) {
            node = table.getTable().appendElement("tableColumns", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        }

        // Attributes and children are cleared so the element is rebuilt from scratch, with no
        // leftover columns.
        node.setPrefix("");
        node.clearAttributes();
        node.removeChildren();


        int id = 1;
        for (int i = startColumn; i <= endColumn; i++) {
            // Header names come from the range's first row, and the cells themselves are changed:
            // a blank header becomes a single space, and newlines, carriage returns and tabs
            // become spaces.
            CellDataPoint tableColumnCell = worksheet.getColumns().getCell(startRow, i);

            if ("".equals(StringUtils.trim(tableColumnCell.getFormattedValue()))) {
                tableColumnCell.setStringValue(" ");
            }
            tableColumnCell.setStringValue(Regex.replace(tableColumnCell.getFormattedValue(), "[\n\r\t]", " "));

            ShapeXmlElement item = node.appendElement("tableColumn", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            item.setStringAttr("name", tableColumnCell.getFormattedValue());
            // IDs run from 1 in column order, so columns 2 to 4 get IDs 1, 2 and 3.
            item.setStringAttr("id", Int32Helper.intToString(id++));
            item.setPrefix("");
        }

        // id ends one past the last assigned ID, so the count equals the number of columns, or 0
        // when endColumn is less than startColumn.
        node.setStringAttr("count", Int32Helper.intToString(id - 1));
        // The table's reference is updated last, from the current bounds.
        table.getTable().setReference(getReference());
    }
}
