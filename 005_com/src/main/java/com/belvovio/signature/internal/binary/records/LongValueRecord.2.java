package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * Represents a record that contains a uint32 value.
 * 
 */
public class LongValueRecord extends RecordBase {
    /**
     * Gets or sets the value.
     */
    private long value;

    /**
     * Initializes a new instance of the LongValueRecord class.
     */
    public LongValueRecord() {
        // Uses the same 0x041D code that RecordFactory maps to this class.
        this.getHeader().setType(0x041D);
    }

    /**
     * Reads the body of the record.
     *
     * @param reader
     *        Reader that is used for binary data protocol.
     */
    @Override
    protected void readBody(BinaryReader reader) {
        this.value = reader.readUInt32();
    }

    /**
     * Writes the body of the record.
     *
     * @param writer
     *        Writer that is used for binary data protocol.
     */
    @Override
    public void writeBody(BinaryWriter writer) {
        // Only the low 32 bits are written, so 0x100000005 is written as 5.
        writer.writeUInt32(this.value & 0x00000000FFFFFFFFL);
    }

    @Override
    public int getBodySize() {
        return 4;
    }

    /**
     * Gets or sets the value.
     */
    public final long getValue() {
        return this.value;
    }

    /**
     * Accepts any long. Values outside 0 to 4294967295 do not survive a write and a read back.
     */
    public final void setValue(long value) {
        this.value = value;
    }
}
