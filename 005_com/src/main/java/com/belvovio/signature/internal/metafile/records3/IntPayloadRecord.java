/*
 * Record with type code 16 whose body is one four-byte little-endian int. It reads and writes that
 * int but does not override processRecord, so playback is whatever Record provides.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;

import java.io.IOException;

public final class IntPayloadRecord extends Record {
    /**
     * Decoded by readBody and written back unchanged by writeBody; it is 0 until read.
     */
    int value;

    @Override
    public void readBody(byte[] source, int startIndex, int size) throws MetafileException, IOException {
        this.value = LittleEndianUtil.readInt(source, startIndex);
    }

    @Override
    public int getRecordType() {
        return 16;
    }

    @Override
    public int getBodySize() {
        return 4;
    }

    @Override
    public int writeBody(byte[] content, int contentIndex) {
        LittleEndianUtil.writeInt(content, contentIndex, value);
        return contentIndex + 4;
    }
}
