/*
 * Stores a 16-bit shape id and a 16-bit flag word as a 4-byte body, with header record type 4058.
 * Each boolean property reads or sets one bit of flagBits: 1 hidden, 4 flipped, 8 locked, 0x10
 * background and 0x20 deleted.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class ShapeOptionsRecord extends RecordBase {
    public ShapeOptionsRecord() {
        getHeader().setRecordType(4058);
        // Starting at 2 means a new record reads as not flipped.
        flagBits = 2;
    }

    private short shapeId;

    public final short getShapeId() {
        return shapeId;
    }

    public final void setShapeId(short value) {
        shapeId = value;
    }

    private int flagBits;

    public final boolean isHidden() {
        return (flagBits & 1) != 0;
    }

    public final void setHidden(boolean value) {
        if (value) {
            flagBits = (flagBits | 1);
        } else {
            flagBits = (flagBits & ~1);
        }
    }

    public final boolean isLocked() {
        return (flagBits & 8) != 0;
    }

    public final void setLocked(boolean value) {
        if (value) {
            flagBits = (flagBits | 8);
        } else {
            flagBits = (flagBits & ~8);
        }
    }

    public final boolean isBackground() {
        return (flagBits & 0x10) != 0;
    }

    public final void setBackground(boolean value) {
        if (value) {
            flagBits = (flagBits | 0x10);
        } else {
            flagBits = (flagBits & ~0x10);
        }
    }

    public final boolean isDeleted() {
        return (flagBits & 0x20) != 0;
    }

    public final void setDeleted(boolean value) {
        if (value) {
            flagBits = (flagBits | 0x20);
        } else {
            flagBits = (flagBits & ~0x20);
        }
    }

    public final boolean isFlipped() {
        return (flagBits & 4) != 0;
    }

    // bits 2 and 4 are kept mutually exclusive
    public final void setFlipped(boolean value) {
        if (value) {
            // From the default 2, setFlipped(true) gives 4 and setFlipped(false) gives 2 again;
            // all other bits are kept.
            flagBits = (flagBits & ~2);
            flagBits = (flagBits | 4);
        } else {
            flagBits = (flagBits & ~4);
            flagBits = (flagBits | 2);
        }
    }

    @Override
    protected void readBody(BinaryReader binaryReader) {
        shapeId = binaryReader.readInt16();
        // Stored as 0..65535 so the bit tests see the word as unsigned; the cast in writeBody
        // keeps the same 16 bits, e.g. 0x8002 goes out as short -32766 and reads back as 0x8002.
        flagBits = binaryReader.readUInt16() & 0xffff;
    }

    @Override
    public void writeBody(BinaryWriter binaryWriter) {
        binaryWriter.writeInt16(shapeId);
        binaryWriter.writeInt16((short) flagBits);
    }

    @Override
    public int getBodySize() {
        return 4;
    }
}
