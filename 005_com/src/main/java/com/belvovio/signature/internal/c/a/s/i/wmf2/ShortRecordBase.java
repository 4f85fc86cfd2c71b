/*
 * Gives single-short records a two-byte little-endian layout. Subclasses add a record number and a
 * renderer call, and some also add constructors that preset the value.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.wmf.records.BaseRecord;
import java.io.IOException;

abstract class ShortRecordBase extends BaseRecord {
    /**
     * This field stays 0 until read or a subclass constructor sets it, and it is signed.
     */
    short value;

    @Override
    public void read(byte[] data, int offset, int size) throws MetafileException, IOException {
        // Reads only the two bytes at offset and ignores the size argument.
        this.value = LittleEndianUtil.readShort(data, offset);
    }

    @Override
    public int getDataSize() {
        return 2;
    }

    @Override
    public int writeFields(byte[] buff, int offset) {
        LittleEndianUtil.writeShort(buff, offset, this.value);
        // Returns the offset advanced by 2, in line with getDataSize.
        offset += 2;
        return offset;
    }
}
