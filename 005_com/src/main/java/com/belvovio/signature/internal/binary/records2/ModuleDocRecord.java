package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.encoding.UnicodeEncoding;

/**
 * Type 26 record: a length-prefixed code-page name, the marker 0x32, then a length-prefixed
 * UnicodeEncoding value.
 */
class ModuleDocRecord extends TypedRecord {

    public ModuleDocRecord(int codePage) {
        this.codePage = codePage;
    }

    private final int codePage;
    private long nameLength;
    private String name;
    private long valueLength;
    private String value;

    @Override
    public int getTypeCode() {
        return 26;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        nameLength = reader.readUInt32();
        name = StringDecoder.decodeWithCodePage(reader.readBytes(checkLength(reader, nameLength)), codePage);
        // The marker must be 0x32; writeBody emits the same value.
        if ((reader.readUInt16() & 0xffff) != 0x32) {
            throw new DirException();
        }
        valueLength = reader.readUInt32();
        value = ReaderUtils.readStringWithEncoding(reader, checkLength(reader, valueLength), UnicodeEncoding.getInstance());
    }

    /**
     * Lengths are bounded by the whole stream length, not by the bytes left; negative values throw
     * DirException.
     */
    private static int checkLength(BinaryReader reader, long length) {
        if (length < 0 || length > reader.getBaseStream().getLength()) {
            throw new DirException();
        }
        return (int) length;
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        StringIo.writeLengthPrefixedString(writer, name, codePage);
        writer.writeUInt16(0x32);
        StringIo.writeLengthPrefixedString(writer, value, UnicodeEncoding.getInstance());
    }

    public final String getName() {
        return name;
    }
}
