/*
 * Record of type 1022 with a fixed three-byte body: a leading byte that is written as zero and
 * skipped on read, then flagA and flagB as one byte each, where any nonzero byte reads as true.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class FlagsRecord extends RecordBase {
    private boolean flagA;
    private boolean flagB;

    FlagsRecord() {
        flagA = false;
        flagB = false;
        getHeader().setType(1022);
    }

    /**
     * Setting flagA always clears flagB as well.
     */
    final void markFlagA() {
        flagA = true;
        flagB = false;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        reader.readByte();
        flagA = ((reader.readByte() & 0xFF) != 0);
        flagB = ((reader.readByte() & 0xFF) != 0);
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        writer.writeByte((byte) 0x00);
        writer.writeByte((byte) (flagA ? 0x01 : 0x00));
        writer.writeByte((byte) (flagB ? 0x01 : 0x00));
    }

    @Override
    public int getBodySize() {
        return 3;
    }
}
