/*
 * Holds the 8-byte header in front of every record: a 32-bit word packing a 4-bit version, a
 * 12-bit instance and a 16-bit type, followed by a 32-bit body length. read unpacks these from a
 * BinaryReader and records the stream position where the header began, write packs them back in
 * the same layout with two 32-bit writes, and RecordFactory switches on getType to choose a record
 * class.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.lib.office.slides.engine.common.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Enum;
import com.belvovio.signature.internal.lib.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class RecordHeader {
    private byte version;
    private short instance;
    private int type;
    private int length;
    private long position;

    RecordHeader() {
    }

    public RecordHeader(BinaryReader reader) {
        read(reader);
    }

    @Override
    public String toString() {

        return StringUtils.format("RecordHeader, Type:0x{0:X} [{1}], Version:{2}, Instance:{3}, Length:0x{4:X}", this.type,
                Enum.getEnumName(TypeHelper.toEnumType(PptRecordType.class), Integer.valueOf(this.type)), this.version, this.instance, this.length);
    }

    final void read(BinaryReader reader) {
        this.position = reader.getStream().getPosition();
        // Example: the word 0x0FA00120 gives version 0, instance 0x012 and type 0x0FA0, while
        // 0x03E8000F gives version 15, so isContainer is true, and type 0x03E8.
        long headerWord = reader.readUInt32();
        this.version = (byte) (headerWord & 0xf);
        this.instance = (short) ((headerWord & 0xfff0) >> 4);
        this.type = (int) ((headerWord & 4294901760L & 0xffffffffL) >> 16);
        // The length is stored as an int, so a length of 0x80000000 or more becomes negative, and
        // EncodedStringRecord's reader throws IllegalArgumentException for that.
        this.length = (int) reader.readUInt32();
    }

    final void write(BinaryWriter writer) {
        int vi = 0;
        vi = vi | 255 & this.version;
        vi = vi | this.instance << 4;
        vi |= (65535 & this.type) << 16;
        writer.writeInt(vi);
        writer.writeInt(this.length);
    }

    public final boolean isContainer() {
        return (this.version & 255) == 15;
    }

    public final void setVersion(byte version) {
        this.version = version;
    }

    public final short getInstance() {
        return this.instance;
    }

    public final void setInstance(short value) {
        this.instance = value;
    }

    public final int getType() {
        return ArrayHelper.intToUnsigned(this.type);
    }

    public final void setType(int value) {
        this.type = value;
    }

    public final int getLength() {
        return this.length;
    }

    public final void setLength(int value) {
        this.length = value;
    }
}
