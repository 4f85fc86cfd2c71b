/*
 * Stores two unsigned 32-bit values, read and written in X then Y order as an 8-byte body.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class BlipOffsetRecord extends BaseRecord {
    /**
     * No accessors exist, so these values only travel from readBody to writeBody; a new instance
     * writes zeros.
     */
    private long offsetX;
    private long offsetY;

    /**
     * Package-private, so instances are created only from within this package.
     */
    BlipOffsetRecord() {
        super(61463, (byte) 0);
    }

    @Override
    protected void readBody(BinaryReader binaryReader) {
        offsetX = binaryReader.readUInt32();
        offsetY = binaryReader.readUInt32();
    }

    @Override
    public void writeBody(BinaryWriter binaryWriter) {
        binaryWriter.writeUInt32((long) offsetX & 0xFFFFFFFFL);
        binaryWriter.writeUInt32((long) offsetY & 0xFFFFFFFFL);
    }

    @Override
    public int getBodySize() {
        return 8;
    }
}
