package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

class TypeFortyNineRecord extends TypedRecord {

    private long value1;
    private long value2;

    @Override
    public int getTypeCode() {
        return 0x0031;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        value1 = reader.readUInt32();
        value2 = reader.readUInt32();
    }

    @Override
    protected void writeBody(BinaryWriter writer) {        
        // Always writes a size of 4 and then 0, whatever value getPairSecond returns from the
        // read.
        writer.writeUInt32(4);
        writer.writeUInt32(0);
    }

    public final long getPairSecond() {
        return value2;
    }
}
