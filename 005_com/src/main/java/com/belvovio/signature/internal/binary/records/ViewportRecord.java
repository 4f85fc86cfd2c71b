/*
 * Stores two signed 32-bit origin values as an 8-byte body with header record type 1037, both
 * defaulting to 46448.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class ViewportRecord extends RecordBase {
    public ViewportRecord() {
        getHeader().setRecordType(1037);
        originX = 46448;
        originY = 46448;
    }

    /**
     * Only setters exist; the values leave the record through writeBody in X then Y order, the
     * same order readBody reads them.
     */
    private int originX;

    public final void setOriginX(int value) {
        originX = value;
    }

    private int originY;

    public final void setOriginY(int value) {
        originY = value;
    }

    @Override
    protected void readBody(BinaryReader binaryReader) {
        originX = binaryReader.readInt32();
        originY = binaryReader.readInt32();
    }

    @Override
    public void writeBody(BinaryWriter binaryWriter) {
        binaryWriter.writeInt32(originX);
        binaryWriter.writeInt32(originY);
    }

    @Override
    public int getBodySize() {
        return 8;
    }
}
