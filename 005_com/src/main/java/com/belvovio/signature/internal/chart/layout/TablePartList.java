/*
 * Keeps a worksheet's tables and creates new ones with unique ids. When the loader is ready,
 * createTable adds a package part at /xl/tables/tableN.xml for the first free N, loads it from an
 * XML template, and names the table TableN with id N. Otherwise it builds an in-memory table whose
 * candidate id starts after the current count and moves forward until no existing table's name,
 * display name or id matches. Both paths append the new table to the list that the enumerators
 * walk.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericSource;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator;
import com.belvovio.signature.internal.odf.text.TableColumns;
import com.belvovio.signature.internal.odf.text.TableStyleInfo;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.signature.internal.c.a.s.ms.System.Int64Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

import java.util.Iterator;

final class TablePartList implements GenericSource<TableRange> {
    private final Worksheet workbook;
    private final GenericList<TableRange> tables = new GenericList<TableRange>();
    /**
     * Template for a new table part: totalsRowShown 0, empty tableColumns, row stripes on, and
     * first column, last column and column stripes off.
     */
    private String tableXmlTemplate = StringUtils.concatAll("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><table xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" totalsRowShown=\"0\">",
            "<tableColumns/><tableStyleInfo showFirstColumn=\"0\" showLastColumn=\"0\" showRowStripes=\"1\" showColumnStripes=\"0\" /></table>");


    TablePartList(Worksheet workbook) {
        this.workbook = workbook;
    }

    /**
     * Appends without any id or name check, unlike createTable.
     */
    final void addTable(TableRange table) {
        this.tables.addItem(table);
    }

    @Override
    public final IGenericEnumerator<TableRange> getTableEnumerator() {
        return this.tables.getListEnumerator();
    }

    public final TableRange createTable() {
        TableRange table;
        // A static flag that chooses between the package-backed path and the in-memory path.
        if (WorkbookLoader.ready) {
            SheetTablesPart table_part;
            long table_id;
            // Example: with table1.xml and table2.xml already in the package, table_id is 3 and
            // the part path is /xl/tables/table3.xml.
            table_id = nextTableId();
            CachedResource cache = new CachedResource(StringUtils.concatAll("/xl/tables/table", Int64Helper.longToString(table_id), ".xml"));
            OpcPackageReader opcPackage = workbook.getWorkbook().opcPackage;
            cache.sourceInfo = new SheetTablesPart(opcPackage);
            // The part and its source info reference each other, and the source gets an empty
            // relationship set before the part is registered in the package under its path.
            cache.sourceInfo.part = cache;
            cache.sourceInfo.relatedPart = new Relationships();
            opcPackage.parts.addItem(cache.path, cache);
            cache.name = "application/vnd.openxmlformats-officedocument.spreadsheetml.table+xml";
            table_part = (SheetTablesPart) cache.sourceInfo;
            table_part.setInnerXml(this.tableXmlTemplate);
            // Name, display name and id are set on the table loaded from the template, so all
            // three carry the same number N.
            table_part.getTable().setName(StringUtils.concatAll("Table", Int64Helper.longToString(table_id)));
            table_part.getTable().setDisplayName(StringUtils.concatAll("Table", Int64Helper.longToString(table_id)));
            table_part.getTable().setId(table_id);
            table = new TableRange(this.workbook, table_part);
        } else {
            long table_id;
            table = new TableRange(this.workbook);
            // The count is read as unsigned and incremented before the first check, so with 2
            // tables the first candidate is 3.
            table_id = (tables.size() & 0xFFFFFFFFL);
            boolean dupe = true;

            // advance the id until no existing table uses its name, display name or id
            while (dupe) {
                // Example: two tables named Table1 and Table3 make candidate 3 clash, then 4 is
                // free, giving Table4 with id 4.
                table_id++;
                dupe = false;
                Iterator iterator = tables.getListEnumerator();
                try {
                    while (iterator.hasNext()) {
                        TableRange table1 = (TableRange) iterator.next();
                        if ((StringUtils.equalsNullSafe(table1.getColumnFormat().getName(), StringUtils.concatAll("Table", Int64Helper.longToString(table_id)))) || (StringUtils.equalsNullSafe(table1.getColumnFormat().getDisplayName(), StringUtils.concatAll("Table", Int64Helper.longToString(table_id)))) || (table1.getColumnFormat().getId() == table_id)) {
                            dupe = true;
                            break;
                        }
                    }
                } finally {
                    // The enumerator is disposed whether the scan completes or breaks early on a
                    // clash.
                    if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }

            table.getColumnFormat().setName(StringUtils.concatAll("Table", Int64Helper.longToString(table_id)));
            table.getColumnFormat().setDisplayName(StringUtils.concatAll("Table", Int64Helper.longToString(table_id)));
            table.getColumnFormat().setId(table_id);
            // This path has no template, so the columns and style-info elements are added here,
            // and the style flags are then set to the template's values.
            table.getColumnFormat().add(new TableColumns());
            table.getColumnFormat().add(new TableStyleInfo());
            table.getColumnFormat().getTableStyleInfo().setShowFirstColumn((byte) 0);
            table.getColumnFormat().getTableStyleInfo().setShowLastColumn((byte) 0);
            table.getColumnFormat().getTableStyleInfo().setShowRowStripes((byte) 1);
            table.getColumnFormat().getTableStyleInfo().setShowColumnStripes((byte) 0);

        }

        // Both paths append the table, so later calls on the in-memory path see its name and id
        // when choosing a new one.
        this.tables.addItem(table);
        
        return table;
    }

    /**
     * Scans upward from 1 and returns the first N with no tableN.xml part, reusing gaps; for
     * example, with parts 1 and 3 present it returns 2.
     */
    final long nextTableId() {
        long i = 1;
        do {
            String cell = StringUtils.concatAll("/xl/tables/table", Int64Helper.longToString(i), ".xml");
            if (!workbook.getWorkbook().opcPackage.parts.containsKey(cell)) {
                return i;
            }

            ++i;
        } while (true);
    }

    @Override
    public IEnumerator getEnumerator()
    {
        // Both views return the same table enumerator, so iteration and explicit enumeration walk
        // one list.
        return getTableEnumerator();
    }

    @Override
    public Iterator iterator()
    {
        return getTableEnumerator();
    }

}
