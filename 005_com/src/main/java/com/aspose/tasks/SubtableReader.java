/*
 * Adapts a column-id reader so each record is replaced by the blob table decoded from the nested
 * table stored in its field 6.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.io.MemoryStream;

class SubtableReader extends ColumnIdReader {
    @Override
    protected IDictionaryBase<Integer, byte[]> transformRecord(IDictionaryBase<Integer, byte[]> values) {
        return (new ExtendedTableLoader(new MemoryStream(values.get(Integer.valueOf(6))))).getBlobs();
    }
}
