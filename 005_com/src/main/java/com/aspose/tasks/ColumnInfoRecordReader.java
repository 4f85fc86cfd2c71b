/*
 * Parses one binary column-settings record into the current table: two flag bits set table
 * options, then fixed 115-byte column entries are each turned into a Column and appended to the
 * table's columns.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.runtime.TypeConverter;

class ColumnInfoRecordReader extends EncryptionFlagReader {
    @Override
    protected void readRecord(byte[] data) {
        if (data == null) {
            return;
        }

        readHeader(data);

        // Mask 2 of byte 8 sets show-in-menu and mask 4 sets header-row-height adjustment.
        byte flags = data[8];
        getTable().setShowInMenu((TypeConverter.convertToInt(flags, 6) & 2) != 0);
        getTable().setAdjustHeaderRowHeight((TypeConverter.convertToInt(flags, 6) & 4) != 0);
        // The stored count is one less than the real count: a stored 2 gives 3 entries, read at
        // offsets 12, 127 and 242.
        int columnCount = TypeConverter.convertToInt(ByteReader.readUInt16At(data, 4), 8) + 1;
        int index = 12;
        int columnSize = 115;

        for (int i = 0; i < columnCount; i++) {
            Column column = new Column();

            column.setFieldId(FieldMapper.toFieldId(ByteReader.readInt32At(data, index)));
            // A leading entry whose field is -1 only clears first-column locking and is not added
            // to the columns.
            if ((i == 0) && (column.getField() == -1)) {
                getTable().setLockFirstColumn(false);
            } else {
                column.setWidth((TypeConverter.convertToInt(data[index + 4], 6)));
                column.setTitleAlignment(readAlignment(data[index + 5]));
                column.setDataAlignment(readAlignment(data[index + 7]));
                column.setWrapHeaderText((TypeConverter.convertToInt(data[index + 9], 6) & 1) != 0);
                column.setWrapText((TypeConverter.convertToInt(data[index + 9], 6) & 2) != 0);

                column.setTitle(ByteReader.readStringAt(data, index + 13));

                if (StringHelper.isNullOrEmpty(column.getTitle())) {
                    column.setTitle(null);
                }
                getTable().getColumns().add(column);
            }

            index += columnSize;
        }

    }
}
