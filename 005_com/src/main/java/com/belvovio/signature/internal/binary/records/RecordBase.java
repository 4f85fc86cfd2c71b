/*
 * Abstract base for binary records made of a header and a body that subclasses read and write.
 * read and writeRecord wrap readBody and writeBody, and they throw BaseException when the bytes
 * actually moved differ from the header length or from getBodySize plus the 8-byte header. Each
 * record also holds a parent link and a static flag, which only markStatic sets.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.common.formats.shared.ms.System.Convert;
import com.belvovio.signature.internal.common.formats.shared.ms.System.Int32Helper;
import com.belvovio.signature.internal.common.formats.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.common.formats.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public abstract class RecordBase {

    protected RecordHeader header = new RecordHeader();


    public final RecordHeader getHeader() {
        return this.header;
    }

    public final int getRecordType() {
        return ArrayHelper.intToUnsigned(this.header.getType());
    }

    public final short getVersion() {
        return this.header.getVersion();
    }

    public final void setVersion(short value) {
        this.header.setVersion(value);
    }

    public final int getLength() {
        return this.header.getLength();
    }

    private boolean staticFlag;
    private RecordBase parent;


    RecordBase() {
    }

    RecordBase(int type, byte version) {
        this.header.setType(type);
        this.header.setInstance(version);
    }


    public final void readRecord(BinaryReader reader) {
        // Parses the header from the reader first, then hands it to read for the body.
        this.read(reader, new RecordHeader(reader));
    }

    public final void read(BinaryReader reader, RecordHeader header) {
        // The given header replaces the current one, so its length is what the body is checked
        // against.
        this.header = header;
        // The start and end positions measure exactly the bytes readBody consumed.
        int start = (int) reader.getStream().getPosition();
        this.readBody(reader);
        int end = (int) reader.getStream().getPosition();
        int length = end - start;
        // A body that reads more or fewer bytes than the header declares throws; reading 0x10
        // bytes against a header length of 0x14 fails, and the message shows both lengths and the
        // start offset in hex.
        if (length != this.header.getLength()) {
            String errorMessage = StringUtils.concat(StringUtils.concat(StringUtils.concatAll("Read wrong number of bytes [ 0x", Int32Helper.intToStringWithFormat(length, "X2"), " != 0x",
                    Int32Helper.intToStringWithFormat(this.header.getLength(), "X2"), " ] from record! "),
                    StringUtils.concatAll("\nRecord: ", this.toString())), StringUtils.concatAll("\nOffset: 0x", Int32Helper.intToStringWithFormat(start, "X4")));
            throw new BaseException(errorMessage);
        }
    }

    protected abstract void readBody(BinaryReader reader);

    /// Writes the body after an 8-byte gap, then goes back to write the header
    /// with the resulting length.
    public final int writeRecord(BinaryWriter writer) {
        int start = (int) writer.getStream().getPosition();
        writer.getStream().seek(start + 8, 0);
        this.writeBody(writer);
        int end = Convert.toInt32FromLong(writer.getStream().getPosition());
        // The length counts only the body: start 0x100 and end 0x120 give 0x120 - 0x108 = 0x18.
        this.getHeader().setLength(end - (start + 8));
        writer.getStream().seek(start, 0);
        this.getHeader().write(writer);
        // Returning to end leaves the writer after the whole record, so the next write follows it.
        writer.getStream().seek(end, 0);
        int length = end - start;
        // writeBody must produce exactly getBodySize bytes, and the header must take 8 bytes, or
        // this check throws.
        int size = this.getBodySize() + 8;
        if (length != size) {
            String errorMessage = StringUtils.concatAll("Writed number of bytes [0x", Int32Helper.intToStringWithFormat(length, "X4"),
                    "] not equal to record size [0x", Int32Helper.intToStringWithFormat(size, "X4"), "] ", this.toString());
            throw new BaseException(errorMessage);
        }

        // Returns header plus body size, 0x20 in the example above.
        return length;
    }

    public abstract void writeBody(BinaryWriter writer);

    public abstract int getBodySize();

    final boolean isStatic() {
        return this.staticFlag;
    }

    /**
     * Returns this so the call can be chained; no method here clears the flag again.
     */
    public final RecordBase markStatic() {
        this.staticFlag = true;
        return this;
    }


    @Override
    public String toString() {
        return StringUtils.format("{0}, Header:{1}", ObjectHelper.getType(this).getName(), this.header.toString());
    }

    public final RecordBase getParent() {
        return this.parent;
    }

    public final void setParent(RecordBase value) {
        this.parent = value;
    }
}
