/*
 * Reads an 18-byte header of five unsigned 16-bit fields and two unsigned 32-bit fields in a fixed
 * order. Only bitCount is exposed, and MetafileImage reports it from getDpi.
 */
package com.belvovio.signature.internal.metafile.model;

import com.belvovio.signature.internal.io.file.BinaryReader;

public class FileHeader {
    private int type;
    private int version;
    private int headerSize;
    private long fileSize;
    private int bitCount;
    private long recordCount;
    private int maxRecordSize;

    public FileHeader() {
    }

    public final void read(BinaryReader reader) {
        type = reader.readUInt16();
        version = reader.readUInt16();
        headerSize = reader.readUInt16();
        fileSize = reader.readUInt32();
        bitCount = reader.readUInt16();
        recordCount = reader.readUInt32();
        maxRecordSize = reader.readUInt16();
    }

    /**
     * The mask keeps the result within 0 to 65535.
     */
    public final int getBitCount() {
        return this.bitCount & 0xffff;
    }
}
