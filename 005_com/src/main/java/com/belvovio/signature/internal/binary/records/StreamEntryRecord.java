/*
 * An OLE record holding one unsigned 32-bit value, read and written as 4 bytes, that reports the
 * null class id and the stream name "\\..".
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;

public class StreamEntryRecord extends OleRecordBase {
    @Override
    public ClassIdentifier getClsid() {
        return OleStreamUtils.NULL_CLSID;
    }

    private long value;

    public final long getValue() {
        return value;
    }

    @Override
    public long getRecordSize() {
        return 4L;
    }

    @Override
    public void read(BinaryReader reader) {
        // Read unsigned into a long, so bytes that would be -1 as an int become 4294967295.
        value = reader.readUInt32();
    }

    @Override
    public void write(BinaryWriter writer) {
        writer.writeUInt32(getValue());
    }

    @Override
    public String getStreamName() {
        return "\\..";
    }
}
