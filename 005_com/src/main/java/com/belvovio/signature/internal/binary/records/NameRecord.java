/*
 * Holds a name in a fixed 64-byte field followed by four single bytes (major version, minor
 * version, revision, flags), giving a constant 68-byte body. readBody decodes the field with
 * UnicodeEncoding and cuts the text at the first NUL. writeBody encodes at most 31 characters into
 * a zero-filled 64-byte array and then writes the four bytes in the same order.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.encoding.UnicodeEncoding;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;

public class NameRecord extends RecordBase {
    public NameRecord() {
        getHeader().setRecordType(4023);
    }

    private String name;

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    private byte majorVersion;

    public final byte getMajorVersion() {
        return majorVersion;
    }

    public final void setMajorVersion(byte value) {
        majorVersion = value;
    }

    private byte minorVersion;

    public final byte getMinorVersion() {
        return minorVersion;
    }

    public final void setMinorVersion(byte value) {
        minorVersion = value;
    }

    private byte revision;

    /**
     * Keeps bits 4-7 in place rather than shifting them down, e.g. flags 0xA5 gives 0xA0 (byte
     * -96) here and 0x05 from getFlagsLowNibble.
     */
    public final byte getFlagsHighNibble() {
        return (byte) (flags & 0xff & 0xf0);
    }

    public final void setRevision(byte value) {
        revision = value;
    }

    private byte flags;

    public final byte getFlagsLowNibble() {
        return (byte) (flags & 0xff & 0xf);
    }

    public final byte getFlags() {
        return flags;
    }

    public final void setFlags(byte value) {
        flags = value;
    }

    @Override
    protected void readBody(BinaryReader binaryReader) {
        name = "";
        name = StringUtils.fromCharArray(new UnicodeEncoding().getChars(binaryReader.readBytes(64)));
        // the name is stored in a fixed 64-byte field padded with zeros
        int firstNullIndex = StringUtils.indexOfChar(name, '\0');
        // With no NUL, the whole decoded field is kept as the name.
        if (firstNullIndex > -1) {
            name = StringUtils.substring(name, 0, firstNullIndex);
        }
        majorVersion = binaryReader.readByte();
        minorVersion = binaryReader.readByte();
        revision = binaryReader.readByte();
        flags = binaryReader.readByte();
    }

    @Override
    public void writeBody(BinaryWriter binaryWriter) {
        // The name must be set first: it is null until readBody or setName runs, and length()
        // would then throw.
        byte[] valueIds = new UnicodeEncoding().getBytes(StringUtils.toCharArray(name.length() > 31
                ? StringUtils.substring(name, 0, 31) : name));
        // The encoded text goes into a fresh zero-filled array, so unused bytes are written as
        // zeros; arraycopy throws if the encoded name is longer than 64 bytes.
        byte[] valueIdBytes = new byte[64];
        System.arraycopy(valueIds, 0, valueIdBytes, 0, valueIds.length);
        binaryWriter.writeBytes(valueIdBytes);
        binaryWriter.writeByte(majorVersion);
        binaryWriter.writeByte(minorVersion);
        binaryWriter.writeByte(revision);
        binaryWriter.writeByte(flags);
    }

    @Override
    public int getBodySize() {
        return 68;
    }
}
