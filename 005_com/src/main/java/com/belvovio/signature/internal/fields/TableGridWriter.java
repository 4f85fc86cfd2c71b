/*
 * Reads and writes table grid column widths and then uses them to work out row offsets and cell
 * widths. readTableGrid stores the parsed widths under key 5103 of the table attributes, moves
 * earlier grids into the revision properties when a grid change is present, and records a copied
 * snapshot under key 5107. writeGridColumns writes the current grid and, when revision items
 * exist, the changed grid nested inside it. updateColumnWidths makes sure a usable grid exists and
 * then applies it to a row once per mode.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;

final class TableGridWriter {
    private static final com.belvovio.signature.internal.pdf.ElementNameTable gridTagNames = new com.belvovio.signature.internal.pdf.ElementNameTable("gridCol", "tblGridChange", "tblGrid");

    static void writeGridColumns(OoxmlWriter writer, Table table) {
        AttributeMap attrs;
        // The current columns come from the revision node, while the change columns are read from
        // the attributes themselves and are used only when revision items exist.
        com.belvovio.signature.internal.pdf.FontRunList columns = getGridColumns((attrs = table.getAttributes()).getRevisionNode());
        com.belvovio.signature.internal.pdf.FontRunList changeColumns = attrs.hasRevisionItems() ? getGridColumns(attrs) : null;
        writer.startElement("w:tblGrid");
        for (int index = 0; index < columns.getCount(); index++) {
            // Each width is a non-null Integer, so every column is written, even one of width 0.
            writer.writeElementWithAttributes("w:gridCol", "w:w", columns.get(index));
        }
        if (changeColumns != null) {
            writer.startElement("w:tblGridChange");
            writer.startElement("w:tblGrid");
            for (int index = 0; index < changeColumns.getCount(); index++) {
                writer.writeElementWithAttributes("w:gridCol", "w:w", changeColumns.get(index));
            }
            // Closes the nested tblGrid and then tblGridChange; the last endElement below closes
            // the outer tblGrid.
            writer.endElement();
            writer.endElement();
        }
        writer.endElement();
    }

    static void readTableGrid(WmlElementReader reader, AttributeMap attrs, CompatibilityOptions options) {
        com.belvovio.signature.internal.pdf.FontRunList columns = new com.belvovio.signature.internal.pdf.FontRunList();
        // A fresh list is stored before reading, so even an empty grid leaves an empty list under
        // this key.
        attrs.setAttribute(5103, columns);
        while (reader.hasNamedElement("tblGrid")) {
            switch (gridTagNames.indexOf(reader.getLocalName())) {
                case 0: {
                    int width = 0;
                    while (reader.readNextElement()) {
                        if ("w".equals(reader.getLocalName())) {
                            // A gridCol without a "w" attribute adds a width of 0, which keeps
                            // column positions aligned.
                            width = reader.readIntValue(options);
                        }
                    }
                    columns.add(width);
                    continue;
                }
                case 1: {
                    CompatibilityOptions optionsCopy = options;
                    AttributeMap attrsCopy = attrs;
                    WmlElementReader readerCopy = reader;
                    while (readerCopy.hasNamedElement("tblGridChange")) {
                        switch (gridTagNames.indexOf(readerCopy.getLocalName())) {
                            case 2: {
                                // The list read so far is moved into the revision properties,
                                // creating an empty revision first if needed. The recursive call
                                // below then stores a new list under key 5103 on the same
                                // attributes for the nested grid.
                                com.belvovio.signature.internal.pdf.FontRunList changeColumns = (com.belvovio.signature.internal.pdf.FontRunList) attrsCopy.get(5103);
                                if (attrsCopy.getRevisionSet() == null) {
                                    attrsCopy.setRevisionSet(new Revision(new AttributeMap(), "", com.belvovio.signature.internal.pdf.DateValue.DEFAULT));
                                }
                                attrsCopy.getRevisionSet().getRevPr().setAttribute(5103, changeColumns);
                                readTableGrid(readerCopy, attrsCopy, optionsCopy);
                                continue;
                            }
                            default: {
                                readerCopy.skipCurrent();
                                continue;
                            }
                        }
                    }
                    // Snapshots the attributes after the change block; the snapshot at the end of
                    // the method is taken again after any later columns have been read.
                    storeGridSnapshot(attrsCopy);
                    continue;
                }
                default: {
                    reader.skipCurrent();
                    continue;
                }
            }
        }
        storeGridSnapshot(attrs);
    }

    static void updateColumnWidths(TableRow row, ArrayList list) {
        Table table;
        AttributeMap attrs;
        com.belvovio.signature.internal.pdf.FontRunList columns;
        boolean hasWidths;
        // The existing grid counts only if it is non-empty and its widths add up to more than 0; a
        // grid of all zeros is treated as missing.
        if ((columns = (com.belvovio.signature.internal.pdf.FontRunList) (attrs = (table = row.getParentTable()).getAttributes()).get(5103)) != null && columns.getCount() != 0) {
            int total = 0;
            for (int index = 0; index < columns.getCount(); index++) {
                total += columns.get(index);
            }
            hasWidths = total > 0;
        } else {
            hasWidths = false;
        }
        if (!hasWidths) {
            Table table1 = table;
            com.belvovio.signature.internal.pdf.FontRunList columns2 = new com.belvovio.signature.internal.pdf.FontRunList();
            table1.getAttributes().setAttribute(5103, columns2);
            // A missing grid is rebuilt from the first row: each cell is loaded and then
            // contributes its width as one column.
            Iterator iterator = table1.getFirstRow().getShading().iterator();
            while (iterator.hasNext()) {
                TableCell2 cell;
                (cell = (TableCell2) iterator.next()).getCellAttrs().ensureLoaded();
                columns2.add(cell.getCellAttrs().getWidth());
            }
            com.belvovio.signature.internal.pdf.Adapters.registerTable(list, table);
        }
        // Mode 0 runs only when the table has revision items, and mode 1 always runs afterwards.
        if (table.getAttributes().hasRevisionItems()) {
            applyColumnWidths(row, 0);
        }
        applyColumnWidths(row, 1);
    }

    private static void applyColumnWidths(TableRow row, int mode) {
        com.belvovio.signature.internal.pdf.FontRunList columns = (com.belvovio.signature.internal.pdf.FontRunList) row.getParentTable().getAttributes().getItemOrDefault(5103, mode);
        if (row.isFirstRow()) {
            int modeCopy = mode;
            TableRow rowCopy = row;
            com.belvovio.signature.internal.pdf.FontRunList columnsCopy = columns;
            // For the first row, the number of grid columns it needs is item 5104 plus item 5105
            // plus the span (item 3900) of each cell.
            int total = ((Integer) rowCopy.getRowAttributes().getItemOrDefault(5104, modeCopy)).intValue() + ((Integer) rowCopy.getRowAttributes().getItemOrDefault(5105, modeCopy)).intValue();
            Iterator iterator = rowCopy.getShading().iterator();
            while (iterator.hasNext()) {
                total += ((Integer) ((TableCell2) iterator.next()).getCellAttrs().getItemOrDefault(3900, modeCopy)).intValue();
            }
            if (total > columnsCopy.getCount()) {
                // With auto fit allowed, the total width is spread evenly over the needed columns:
                // [3000, 3000] with 3 needed becomes three columns of 2000, and integer division
                // drops any remainder. Without auto fit, columns of 360 are added until the count
                // matches.
                if (rowCopy.getRowAttributes().getAllowAutoFit()) {
                    int sum = 0;
                    for (int index = 0; index < columnsCopy.getCount(); index++) {
                        sum += columnsCopy.get(index);
                    }
                    columnsCopy.clear();
                    for (int index = 0; index < total; index++) {
                        columnsCopy.add(sum / total);
                    }
                } else {
                    while (total > columnsCopy.getCount()) {
                        columnsCopy.add(360);
                    }
                }
            }
        }
        int intValue = (Integer) row.getRowAttributes().getItemOrDefault(5104, mode);
        int modeCopy = mode;
        TableRow rowCopy = row;
        com.belvovio.signature.internal.pdf.FontRunList columnsCopy = columns;
        int intValue1 = (Integer) rowCopy.getRowAttributes().getItemOrDefault(5104, modeCopy);
        int offset = 0;
        // The offset is the sum of the first item-5104 columns, and indexes past the end of the
        // grid add nothing. For example, with columns [1000, 2000, 3000] and 5104 = 1, the offset
        // is 1000.
        for (int index = 0; index < intValue1; index++) {
            if (columnsCopy.getCount() > index) {
                offset += columnsCopy.get(index);
            }
        }
        AttributeMap target;
        (target = modeCopy == 1 && rowCopy.getRowAttributes().hasRevisionItems() ? (AttributeMap) rowCopy.getRowAttributes().getRevisionSet().getRevPr() : rowCopy.getRowAttributes()).setAttribute(4250, offset);
        if (columns.getCount() > 0) {
            int index = intValue;
            Iterator iterator = row.getShading().iterator();
            while (iterator.hasNext()) {
                TableCell2 cell;
                CellAttributes attrs;
                // Each cell takes the next item-3900 columns starting after the skipped ones,
                // capped at the grid size. With [1000, 2000, 3000], a start of 1 and a span of 2,
                // the width is 5000.
                int intValue2 = (Integer) (attrs = (cell = (TableCell2) iterator.next()).getCellAttrs()).getItemOrDefault(3900, mode);
                int width = 0;
                int min = Math.min(index + intValue2, columns.getCount());
                while (index < min) {
                    width += columns.get(index++);
                }
                // Mode 1 always sets the width, while mode 0 overwrites it only on cells that
                // already have a width.
                if (mode == 1) {
                    attrs.getWidthAttribute().setWidth(width);
                } else if (attrs.hasWidth()) {
                    attrs.setWidth(width);
                }
            }
        }
    }

    private static com.belvovio.signature.internal.pdf.FontRunList getGridColumns(RevisionAwareNode node) {
        return (com.belvovio.signature.internal.pdf.FontRunList) node.getLocalValue(5103);
    }

    private static void storeGridSnapshot(AttributeMap attrs) {
        com.belvovio.signature.internal.pdf.FontRunList columns;
        // If there is no grid there is nothing to copy. Otherwise the list is copied, so later
        // changes to the live grid do not change the snapshot.
        if ((columns = (com.belvovio.signature.internal.pdf.FontRunList) attrs.get(5103)) == null) {
            return;
        }
        com.belvovio.signature.internal.pdf.FontRunList copy;
        (copy = new com.belvovio.signature.internal.pdf.FontRunList(columns.getCount())).addAll(columns);
        attrs.setAttribute(5107, new ColumnWidthsAttr(copy));
    }
}
