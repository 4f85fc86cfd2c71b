/*
 * Reads a signed 32-bit count, then that many items through BlockReaders.readRecordsInt, into an
 * ArrayRecord.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.ArrayRecord;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.records.BlockReaders;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class ValueRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        ArrayRecord array = new ArrayRecord();
        array.setCount(reader.readInt32());

        // The item count comes from the stored count, so the count has to be set on the line
        // before.
        array.setItems(BlockReaders.readRecordsInt(array.getCount(), reader));

        return array;
    }
}
