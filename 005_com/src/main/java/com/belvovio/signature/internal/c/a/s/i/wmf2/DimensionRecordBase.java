/*
 * Gives Dimension-carrying records a four-byte layout made of two little-endian shorts. Subclasses
 * add only the record number and what processing does with the size.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.wmf.records.BaseRecord;
import java.awt.Dimension;
import java.io.IOException;

public abstract class DimensionRecordBase extends BaseRecord {
    /**
     * This field is null until read assigns it, because no constructor sets it.
     */
    protected Dimension size;

    // Height is stored before width.
    @Override
    public void read(byte[] data, int offset, int size) throws MetafileException, IOException {
        // If the data holds the short 3 at offset and 5 at offset + 2, this gives width 5 and
        // height 3.
        this.size = new Dimension(LittleEndianUtil.readShort(data, offset + 2),
                LittleEndianUtil.readShort(data, offset));
    }

    @Override
    public int getDataSize() {
        return 4;
    }

    @Override
    public int writeFields(byte[] buff, int offset) {
        LittleEndianUtil.writeDimensionShortFlipped(buff, offset, this.size);
        // Returns the offset just past the four bytes, in line with getDataSize.
        offset += 4;
        return offset;
    }
}
