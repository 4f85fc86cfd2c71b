/*
 * Gives color-carrying records one shared four-byte data layout. Subclasses supply only the record
 * number and the renderer call, while read, getDataSize and writeFields here keep the stored form
 * at exactly four bytes.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.wmf.records.BaseRecord;
import java.awt.Color;
import java.io.IOException;

public abstract class ColorRecordBase extends BaseRecord {
    /**
     * This field is set only by the one-argument constructor or by read, so it is null until one
     * of them runs.
     */
    Color color;

    protected ColorRecordBase() {
    }

    public ColorRecordBase(Color color) {
        this.color = color;
    }

    @Override
    public void read(byte[] data, int offset, int size) throws MetafileException, IOException {
        // Reads only the four bytes at offset and ignores the size argument.
        this.color = LittleEndianUtil.readColor(data, offset);
    }

    @Override
    public int getDataSize() {
        return 4;
    }

    @Override
    public int writeFields(byte[] buff, int offset) {
        LittleEndianUtil.writeColor(buff, offset, this.color);
        // The returned offset points just past the color, so offset 10 gives 14, which matches the
        // 4 returned by getDataSize.
        offset += 4;
        return offset;
    }
}
