/*
 * Reads a record list prefixed by its Int32 count. The count is stored on the list first and then
 * passed to RecordArrayReader to read the items.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.RecordList;
import com.aspose.tasks.private_.readers.RecordArrayReader;

public class BitmapReader {

    public static RecordList readBitmap(BinaryReader reader) {
        RecordList records = new RecordList();
        records.setCount(reader.readInt32());
        records.setItems(RecordArrayReader.readRecords(records.getCount(), reader));
        return records;
    }
}
