package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

class TypeEightRecord extends TypedRecord {

    private long value1;
    private long value2;

    @Override
    public int getTypeCode() {
        return 0x0008;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        value1 = reader.readUInt32();      
        value2 = reader.readUInt32();
        // The second field must be zero on read or DirException is thrown; write always emits a
        // size of 4 and then 0 to match.
        if ((value2 & 0xFFFFFFFFL) != 0)
            throw new DirException();
    }

    @Override
    protected void writeBody(BinaryWriter writer) {        
        writer.writeUInt32(4);
        writer.writeUInt32(0);
    }
}
