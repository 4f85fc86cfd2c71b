/*
 * Parses a font table directory from a byte array with a big-endian reader. It reads a header of a
 * leading value, the table count and three search fields, then one record of tag, offset, length
 * and checksum per table. Records tagged DSIG are skipped. numTables is then rewritten to the
 * number kept, so it matches the length of tables.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.ObjectList;
import com.belvovio.signature.internal.core.api.shared.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;

class TableDirectory {
    public long tableDirectory;
    public int numTables;
    public int searchRange;
    public int entrySelector;
    public int rangeShift;

    public TableRecord[] tables;

    public TableDirectory(byte[] data) {

        BigEndianReader reader = new BigEndianReader(data);

        this.tableDirectory = reader.readInt64();
        this.numTables = reader.readUInt16();
        this.searchRange = reader.readUInt16();
        this.entrySelector = reader.readUInt16();
        this.rangeShift = reader.readUInt16();

        ObjectList tableList = new ObjectList(TypeHelper.toInt(this.numTables, 8));
        for (int i = 0; i < TypeHelper.convertToInt(this.numTables, 8); i++) {

            TableRecord record = new TableRecord();

            record.tag = TableTags.tagToString(reader.readInt64());
            record.offset = reader.readInt64();
            record.length = reader.readInt64();
            record.checksum = reader.readInt64();

            // Digital signature tables are dropped.
            if (!StringUtils.equalsNullSafe(record.tag, "DSIG")) {
                tableList.addItem(record);
            }
        }

        // Example: 12 records of which one is DSIG leave numTables at 11, with 11 entries in
        // tables in file order.
        this.numTables = TypeHelper.convertToInt(tableList.size(), 9);
        this.tables = TypeHelper.castTo(tableList.toTypedArray(TypeHelper.typeOf(TableRecord.class)), TableRecord[].class);
    }
}
