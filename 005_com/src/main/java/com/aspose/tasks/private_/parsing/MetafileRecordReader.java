/*
 * Reads a record header, an Int32 length and a draw record, then reads a brush payload sized from
 * the constructor value.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.MetafileRecord;

public class MetafileRecordReader {
    private final int flags;

    public MetafileRecordReader(int flags) {
        this.flags = flags;
    }

    public final MetafileRecord readMetafileRecord(BinaryReader reader) {
        MetafileRecord record = new MetafileRecord();
        int start = (int) ((int) reader.getBaseStream().position());
        record.setHeader(IntValueReader.readIntValue(reader));
        record.setLength(reader.readInt32());
        record.setAttributes(DrawRecordReader2.readDrawRecord(reader));
        // The constructor value acts as a total byte budget, and the bytes consumed since start
        // are subtracted from it. Example: a value of 100 with 32 bytes already read gives
        // BrushReader 68.
        record.setPayload(new BrushReader(flags - (int) ((int) reader.getBaseStream().position() - start)).readBrush(reader));
        return record;
    }
}
