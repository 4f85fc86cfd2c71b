/*
 * Atom of type 0x1013 with instance 1 and version 1 that carries an offset and an index, read and
 * written in that order.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/// <summary>
/// Object identifier of an object.
/// </summary>
public class OleObjectRefAtom extends RecordBase {
    /**
     * Held as a long, but writeBody passes on only its low 32 bits.
     */
    private long offset;
    private int index;

    OleObjectRefAtom() {
        getHeader().setType(0x1013);

        getHeader().setInstance((short) 0x0001);
        getHeader().setVersion((byte) 0x01);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        offset = reader.readLong();
        index = reader.readInt();
    }

    /// Writes body of the record.
    /// <param name="writer">Writer to use for writing.</param>
    @Override
    public void writeBody(BinaryWriter writer) {
        writer.writeLong(offset & 0xFFFFFFFFL);
        writer.writeInt(index);
    }

    @Override
    public int getBodySize() {
        // Reports 8 as the body size for the offset and index fields together.
        return 8;
    }

    public final long getOffset() {
        return offset;
    }

    public final void setOffset(long value) {
        offset = value;
    }

}
