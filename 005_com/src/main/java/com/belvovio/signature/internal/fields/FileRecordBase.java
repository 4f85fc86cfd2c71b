/*
 * Base for records read from a stream. The constructor saves the start position, reads the
 * unsigned byte 511 bytes further on (0 to 255, the slot FkpPage.finish fills with its item
 * count), then seeks back so subclasses read from the start.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

abstract class FileRecordBase {
    private BinaryReader stream;
    private long startPosition;
    private int code;

    protected FileRecordBase(BinaryReader stream) throws Exception {
        this.stream = stream;

        startPosition = stream.getBaseStream().getPosition();
        stream.getBaseStream().seek((long) 510 + 1, 1);
        code = stream.readByte() & 255;

        stream.getBaseStream().seek(startPosition, 0);
    }

    protected final long getStartPosition() {
        return startPosition;
    }

    protected final int getCode() {
        return code;
    }

    protected final BinaryReader getStream() {
        return stream;
    }
}
