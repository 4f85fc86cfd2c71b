/*
 * Stores a page size code and a dimension as an 8-byte body (unsigned 32-bit, then signed 32-bit),
 * with header record type 1019 and instance 7.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class PageSettingsRecord extends RecordBase {
    PageSettingsRecord() {
        getHeader().setRecordType(1019);
        getHeader().setInstance((short) 7);
    }

    /**
     * Both stay 0 until applyPageSize or readBody sets them.
     */
    private long pageSizeCode;
    private int pageDimension;

    final void applyPageSize(int pageWidth) {
        // Input 0 sets code 0 and dimension 2160, and input 1 sets code 1 and dimension 2880; any
        // other value leaves both fields as they were.
        switch (pageWidth) {
            case 0:
                pageSizeCode = 0;
                pageDimension = 2160;
                break;
            case 1:
                pageSizeCode = 1;
                pageDimension = 2880;
                break;
        }
    }

    @Override
    protected void readBody(BinaryReader binaryReader) {
        pageSizeCode = binaryReader.readUInt32();
        pageDimension = binaryReader.readInt32();
    }

    @Override
    public void writeBody(BinaryWriter binaryWriter) {
        binaryWriter.writeUInt32(pageSizeCode);
        binaryWriter.writeInt32(pageDimension);
    }

    @Override
    public int getBodySize() {
        return 8;
    }
}
