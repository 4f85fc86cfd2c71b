package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * Type 6 record: name and value are both in the given code page, separated by the marker 0x3D.
 */
class ModuleNameRecord extends TypedRecord {

    public ModuleNameRecord(int codePage) {
        this.codePage = codePage;
    }

    private final int codePage;
    private long nameLength;
    private String name;
    private long valueLength;
    private String value;

    @Override
    public int getTypeCode() {
        return 6;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        nameLength = reader.readUInt32();
        name = StringDecoder.decodeWithCodePage(reader.readBytes(checkLength(reader, nameLength)), codePage);
        // The marker must be 0x3D; writeBody emits the same value.
        if ((reader.readUInt16() & 0xFFFF) != 0x3D) {
            throw new DirException();
        }
        valueLength = reader.readUInt32();
        value = StringDecoder.decodeWithCodePage(reader.readBytes(checkLength(reader, valueLength)), codePage);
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
        writer.writeUInt16(0x3D);
        StringIo.writeLengthPrefixedString(writer, value, codePage);
    }

    public final void setName(String value) {
        name = value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
