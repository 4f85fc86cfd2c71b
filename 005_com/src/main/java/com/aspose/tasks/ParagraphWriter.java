/*
 * Turns a record table into blobs by parsing the bytes under key 1 as a stream with
 * BaseTableLoader; other entries of the input table play no part.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.io.MemoryStream;

class ParagraphWriter extends ColumnIdReader {
    @Override
    protected IDictionaryBase<Integer, byte[]> transformRecord(
            IDictionaryBase<Integer, byte[]> tab) {
        BaseTableLoader cReader = new BaseTableLoader(new MemoryStream(tab.get(Integer.valueOf(1))));
        return cReader.getBlobs();
    }
}
