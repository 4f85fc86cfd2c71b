package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

class TypeSeventyOneRecord extends TypedRecord {

    private final int version;
    private long nameOffset;
    private String name;

    public TypeSeventyOneRecord(int version) {
        this.version = version;
    }

    @Override
    public int getTypeCode() {
        return 0x0047;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        // The 32-bit field is a byte count, not a character count; that many bytes are decoded as
        // little-endian UTF-16.
        nameOffset = reader.readUInt32();
        name = ReaderUtils.readStringWithEncoding(reader, (int) nameOffset, 
            Encoding.getLittleEndianUnicode());
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        StringIo.writeLengthPrefixedStringWithEncoding(writer, name, 
            Encoding.getLittleEndianUnicode());
    }
}
