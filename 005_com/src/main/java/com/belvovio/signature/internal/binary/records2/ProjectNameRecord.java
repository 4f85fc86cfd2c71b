package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

class ProjectNameRecord extends TypedRecord {

    private final int codePage;
    private long nameLength;
    private String name;

    public ProjectNameRecord(int codePage) {
        super();
        this.codePage = codePage;
    }

    @Override
    public int getTypeCode() {
        return 0x19;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        nameLength = reader.readUInt32();
        name = StringDecoder.decodeWithCodePage(reader.readBytes((int) nameLength), this.codePage);
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        StringIo.writeLengthPrefixedString(writer, this.name, this.codePage);
    }
}
