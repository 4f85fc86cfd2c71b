/*
 * A spreadsheet sheet inside a workbook package. It reads column definitions, cell rows and linked
 * table parts from sheet XML into a SheetCellStore and a TablePartList, and writes them back.
 * loadTables must run before saveTables, because it sets sheetPart, which saveTables dereferences
 * without a check. A sheet built without XML therefore cannot be saved. Saving replaces the
 * tableParts element and its package resources when the cell store is not empty, then rebuilds
 * sheetData from the stored cells, one row element per row number in ascending order.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.model.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.model.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.chart.layout.model.interop.helpers.TypeHelper;
import com.belvovio.signature.internal.chart.layout.model.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.model.ms.System.StringUtils;

import java.util.Iterator;
import java.util.TreeSet;

public class Worksheet implements IChartElement, NamedIndex {
    private final SheetCollection parent;
    WorksheetElement sheetPart;
    private long sequence;
    private String name = "*";
    private SheetCellStore columns;
    /**
     * Holds the col elements gathered during loading; they are handed to the cell store so that
     * rows are read against them.
     */
    private GenericList<RangeAttribute> columnList = new GenericList<RangeAttribute>();
    private int index;

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final int getIndex() {
        return index;
    }

    TablePartList tables;

    private ShapeFormat4 pending;

    Worksheet(SheetCollection parent) {
        this.parent = parent;
        // There is no XML part here, so nothing is loaded and sheetPart stays null.
        initialize(parent, null, null);
    }

    Worksheet(SheetCollection parent, SheetXmlNode part, SharedStringTable sharedStrings) {
        this.parent = parent;
        initialize(parent, part, sharedStrings);
    }

    private void initialize(SheetCollection parent, SheetXmlNode part, SharedStringTable sharedStrings) {
        columns = new SheetCellStore(this);
        tables = new TablePartList(this);

        pending = new ShapeFormat4();
        // Loading happens only when both the part and the shared string table are given; otherwise
        // nothing is read from XML.
        if (part != null && sharedStrings != null) {
            loadTables(part, sharedStrings);
        }
    }

    final void setName(String value) {
        name = value;
    }

    final void setIndex(int value) {
        index = value;
    }

    final TablePartList getTables() {
        return tables;
    }

    final SheetCellStore getColumns() {
        return columns;
    }

    final void setSequence(long value) {
        sequence = value;
    }

    final WorkbookPackage getWorkbook() {
        return parent.getWorkbook();
    }

    final ShapeFormat4 getPending() {
        return pending;
    }

    final void loadTables(SheetXmlNode part, SharedStringTable sharedStrings) {
        sheetPart = (WorksheetElement) part.getOwnerDocument();
        // Sets a back-link from the sheet's package part to this worksheet.
        sheetPart.part.owner = this;
        ShapeXmlElement sheetData = part.getFirstElementByName("sheetData", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        ShapeXmlElement cols = part.getFirstElementByName("cols", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Col entries are collected before the rows are loaded, because loadRows receives this
        // list.
        if (cols != null) {
            for (ShapeXmlElement element : cols.getElementsByName("col", "http://schemas.openxmlformats.org/spreadsheetml/2006/main")) {
                columnList.addItem((RangeAttribute) element);
            }
        }
        if (sheetData != null) {
            columns.loadRows(sheetData, columnList);
        }
        // Table parts are looked up in the worksheet root of the owning document, not in the node
        // that was passed in.
        ShapeXmlElement tableParts = sheetPart.getWorksheet().getFirstElementByName("tableParts", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        if (tableParts != null) {
            for (ShapeXmlElement tablePart : tableParts.getElementsByName("tablePart", "http://schemas.openxmlformats.org/spreadsheetml/2006/main")) {
                // The r:id of each tablePart is matched against this sheet's relationships of the
                // table type. The matching relationship's label keys the package resource whose
                // source info backs the new TableRange.
                String tablePartId = tablePart.getAttributeValue("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                Iterator iterator = sheetPart.relationships.getEnumerator();
                try {
                    while (iterator.hasNext()) {
                        PathEntry item = (PathEntry) iterator.next();
                        if (StringUtils.equalsNullSafe(item.getPath(), "http://schemas.openxmlformats.org/officeDocument/2006/relationships/table") && StringUtils.equalsNullSafe(tablePartId, item.getKey())) {

                            CachedResource resource = getWorkbook().opcPackage.resources.get_Item(item.getLabel());
                            TableRange tableRange = new TableRange(this, (SheetTablesPart) resource.sourceInfo);
                            tables.addTable(tableRange);
                            // only the first matching relationship is used
                            break;
                        }
                    }
                } finally {
                    // Each iterator is disposed in a finally block, so disposal happens whether
                    // the loop ends normally, breaks early or throws.
                    if (TypeHelper.isOfType(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
        }
    }

    final void saveTables(ResourceNameMapper m) {
        ShapeXmlElement sheetData = sheetPart.getWorksheet().getFirstElementByName("sheetData", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // With an empty cell store, the tableParts element and the table resources are left as
        // they are; only sheetData is rewritten below.
        if (getColumns().getCellCount() > 0) {
            // Any existing tableParts element is removed. A new one is then created through
            // extLst.insertElement when an extLst exists, or appended to the worksheet otherwise.
            sheetPart.getWorksheet().removeElements("tableParts", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            ShapeXmlElement extLst = sheetPart.getWorksheet().getFirstElementByName("extLst", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            ShapeXmlElement tableParts = extLst == null ? sheetPart.getWorksheet().appendElement("tableParts", "http://schemas.openxmlformats.org/spreadsheetml/2006/main") : extLst.insertElement("tableParts", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            if (tableParts != null) {
                // For each tablePart child of the new element, the package resource behind its
                // table relationship is removed.
                Iterator partIterator = tableParts.iterator();
                while (partIterator.hasNext()) {
                    String tablePartId = ((ShapeXmlElement) partIterator.next()).getAttributeValue("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                    Iterator iterator = sheetPart.relationships.getEnumerator();
                    try {
                        while (iterator.hasNext()) {
                            PathEntry item = (PathEntry) iterator.next();
                            if (StringUtils.equalsNullSafe(item.getPath(), "http://schemas.openxmlformats.org/officeDocument/2006/relationships/table") && StringUtils.equalsNullSafe(tablePartId, item.getKey())) {
                                getWorkbook().opcPackage.resources.removeItemByKey(item.getLabel());
                                break;
                            }
                        }
                    } finally {
                        if (TypeHelper.isOfType(iterator, Disposable.class)) {
                            ((Disposable) iterator).dispose();
                        }
                    }
                }
            }
            tableParts.setPrefix("");

            // One tablePart is written per table. Its r:id comes from the sheet part's table
            // relationship to that table's part key, and each table then writes its own column
            // definitions.
            Iterator tableIterator = tables.getTableEnumerator();
            try {
                while (tableIterator.hasNext()) {
                    TableRange table = (TableRange) tableIterator.next();
                    ShapeXmlElement tablePart = tableParts.appendElement("tablePart", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
                    tablePart.setAttributeValue("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", sheetPart.getRelatedPart().getRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/table", table.table.part.key).getKey());
                    tablePart.setPrefix("");
                    table.writeTableColumns();
                }
            } finally {
                if (TypeHelper.isOfType(tableIterator, Disposable.class)) {
                    ((Disposable) tableIterator).dispose();
                }
            }
        }
        // sheetData is cleared whatever the cell count and rebuilt from the store. It must exist,
        // because the result of the lookup is not checked.
        sheetData.removeAll();
        // group the cells by row number, then write one row element per group
        OrderedDictionary rows = new OrderedDictionary();
        // The TreeSet keeps row numbers sorted, while each row's OrderedDictionary keeps cells in
        // the order the store yields them.
        TreeSet<Integer> rowKeys = new TreeSet<Integer>();
        // The store is nested three levels deep: dictionaries of dictionaries whose entries are
        // the cells themselves.
        Iterator columnIterator = getColumns().cellTree.getEntries().getEnumerator();
        try {
            while (columnIterator.hasNext()) {
                Iterator rowIterator = ((OrderedDictionary) columnIterator.next()).getEntries().getEnumerator();
                try {
                    while (rowIterator.hasNext()) {
                        Iterator cellIterator = ((OrderedDictionary) rowIterator.next()).getEntries().getEnumerator();
                        try {
                            while (cellIterator.hasNext()) {
                                CellDataPoint cell = (CellDataPoint) cellIterator.next();
                                // Row keys are the store's row plus 1. For example, a cell with
                                // getRow() 0 and column 3 is filed under row key 1, column key 3.
                                // A row dictionary is created the first time a cell of that row
                                // appears.
                                if (rows.get_Item(cell.getRow() + 1) == null) {
                                    rows.addItem(cell.getRow() + 1, new OrderedDictionary());
                                    rowKeys.add(cell.getRow() + 1);
                                }
                                ((OrderedDictionary) rows.get_Item(cell.getRow() + 1)).addItem(cell.getColumn(), cell);
                            }
                        } finally {
                            if (TypeHelper.isOfType(cellIterator, Disposable.class)) {
                                ((Disposable) cellIterator).dispose();
                            }
                        }
                    }
                } finally {
                    if (TypeHelper.isOfType(rowIterator, Disposable.class)) {
                        ((Disposable) rowIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeHelper.isOfType(columnIterator, Disposable.class)) {
                ((Disposable) columnIterator).dispose();
            }
        }

        // Rows are written sorted by row number.
        Iterator keyIterator = rowKeys.iterator();
        try {
            while (keyIterator.hasNext()) {
                // Keys come out in ascending order, so rows grouped as 4, 1, 2 are written as 1,
                // 2, 4.
                int xmlRow = TypeHelper.unboxTo(keyIterator.next(), int.class).intValue();
                RowElement worksheetRow = (RowElement) sheetData.appendElement("row", sheetData.getNamespaceURI());
                worksheetRow.setPrefix("");
                worksheetRow.setRowIndex(xmlRow);
                // The row is marked hidden when its first stored cell is hidden; the flags of the
                // other cells are not checked.
                if (((OrderedDictionary) rows.get_Item(xmlRow)).size() > 0 && ((CellDataPoint) ((OrderedDictionary) rows.get_Item(xmlRow)).getEntries().get_Item(0)).isHidden()) {
                    worksheetRow.setHidden(true);
                }

                // Each cell writes itself into the row element, in the order in which it was
                // grouped.
                Iterator cellIterator = ((OrderedDictionary) rows.get_Item(xmlRow)).getEntries().getEnumerator();
                try {
                    while (cellIterator.hasNext()) {
                        ((CellDataPoint) cellIterator.next()).writeXml(worksheetRow);
                    }
                } finally {
                    if (TypeHelper.isOfType(cellIterator, Disposable.class)) {
                        ((Disposable) cellIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeHelper.isOfType(keyIterator, Disposable.class)) {
                ((Disposable) keyIterator).dispose();
            }
        }
    }

    /**
     * The parent is the SheetCollection given at construction, which also supplies the workbook.
     */
    @Override
    public final IChartElement getParent() {
        return parent;
    }
}
