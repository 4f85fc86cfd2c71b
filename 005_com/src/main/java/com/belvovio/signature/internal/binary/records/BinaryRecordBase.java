/*
 * Base for records that hold a 16-byte class identifier and a raw byte array on top of the header
 * from EscherRecordBase. Subclasses supply the serialized bytes and the body size.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.office.format.binary.identifiers.ClassIdentifierUtils;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.core.office.format.ms.System.ClassIdentifier;

public abstract class BinaryRecordBase extends EscherRecordBase {
    /**
     * Setters copy into this one owned instance, so a reference obtained from getBlob stays
     * current after setBlob or setBlobData.
     */
    private ClassIdentifier blob = new ClassIdentifier();

    public final ClassIdentifier getBlob() {
        return blob;
    }

    public final void setBlob(ClassIdentifier value) {
        // Copies the argument's contents rather than keeping the argument itself; a null value
        // fails on this call.
        value.copyTo(this.blob);
    }

    private byte[] data;

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    /**
     * <p>Gets the record type as an offset from 0xF018.</p>
     */
    public final int getRecordType2() {
        // The type is masked to 16 bits before the subtraction, so 0xF01A gives 2, and types below
        // 0xF018 come out negative.
        return (getHeader().getRecordType() & 0xffff) - 0xF018;
    }

    public long reserved = 0;

    public BinaryRecordBase(int type, byte version) {
        super(type, version);
    }

    public abstract byte[] getBytes();

    @Override
    public abstract int getBodySize();

    protected static ClassIdentifier readBlob(BinaryReader reader) {
        // Consumes exactly 16 bytes from the reader's current position.
        return new ClassIdentifier(reader.readBytes(16));
    }

    /**
     * <p>Sets the blob data.</p>
     */
    protected final void setBlobData(byte[] data) {
        ClassIdentifierUtils.fromBytes(data).copyTo(this.blob);
    }
}
