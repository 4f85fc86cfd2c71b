package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

class TypeTwentyRecord extends TypedRecord {

    private long value1;
    private long value2;

    @Override
    public int getTypeCode() {
        return 0x0014;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        value1 = reader.readUInt32();      
        value2 = reader.readUInt32();
    }

    @Override
    protected void writeBody(BinaryWriter writer) {        
        // Always writes a fixed 8-byte body, a size of 4 and then 0x0409, whatever values were
        // read.
        writer.writeUInt32(4);
        writer.writeUInt32(0x0409);
    }
}
