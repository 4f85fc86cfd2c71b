package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.encoding.UnicodeEncoding;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

class ProjectDocRecord extends TypedRecord {

    private final int codePage;
    private long docLength;
    private String docString;
    private long unicodeLength;
    private String unicodeString;

    public ProjectDocRecord(int codePage) {
        super();
        this.codePage = codePage;
    }

    @Override
    public int getTypeCode() {
        return 0x1c;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        this.docLength = reader.readUInt32();
        this.docString = ReaderUtils.readString(reader, (int) this.docLength, this.codePage);
        if ((reader.readUInt16() & 0xFFFF) != 0x48) {
            throw new DirException();
        }

        this.unicodeLength = reader.readUInt32();
        this.unicodeString = ReaderUtils.readStringWithEncoding(reader, (int) this.unicodeLength, UnicodeEncoding.getLittleEndianUnicode());
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        StringIo.writeLengthPrefixedString(writer, this.docString, this.codePage);
        writer.writeUInt16(0x48);
        StringIo.writeLengthPrefixedString(writer, this.unicodeString, UnicodeEncoding.getLittleEndianUnicode());
    }
}
