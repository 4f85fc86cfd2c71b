/*
 * Gives rectangle records four little-endian shorts, eight bytes in all, and reads and writes them
 * in the same reversed field order. Subclasses supply the record number and the renderer call, and
 * FloatRectRecord also uses the four-value constructor.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.wmf.records.BaseRecord;
import java.io.IOException;

abstract class RectRecordBase extends BaseRecord {
    /**
     * These four shorts are all 0 until a constructor or read sets them.
     */
    short x1;
    short x2;
    short y1;
    short y2;

    protected RectRecordBase() {
    }

    /**
     * The arguments are stored in field order. Only the byte layout is reversed.
     */
    protected RectRecordBase(short x1, short x2, short y1, short y2) {
        this.x1 = x1;
        this.x2 = x2;
        this.y1 = y1;
        this.y2 = y2;
    }

    // The four values are stored in reverse order of the fields.
    @Override
    public void read(byte[] data, int offset, int size) throws MetafileException, IOException {
        // If the eight bytes hold the shorts 1, 2, 3 and 4 in turn, the result is y2 = 1, y1 = 2,
        // x2 = 3 and x1 = 4.
        this.y2 = LittleEndianUtil.readShort(data, offset);

        offset += 2;

        this.y1 = LittleEndianUtil.readShort(data, offset);

        offset += 2;

        this.x2 = LittleEndianUtil.readShort(data, offset);

        offset += 2;

        this.x1 = LittleEndianUtil.readShort(data, offset);

        offset += 2;
    }

    @Override
    public int getDataSize() {
        return 8;
    }

    @Override
    public int writeFields(byte[] buff, int offset) {
        // This writes y2, y1, x2 and x1, the same order read uses, so each field lands in the slot
        // it was read from.
        LittleEndianUtil.writeShort(buff, offset, this.y2);

        offset += 2;

        LittleEndianUtil.writeShort(buff, offset, this.y1);

        offset += 2;

        LittleEndianUtil.writeShort(buff, offset, this.x2);

        offset += 2;

        LittleEndianUtil.writeShort(buff, offset, this.x1);

        offset += 2;
        // Returns the offset moved on by 8, for example from 6 to 14, which matches getDataSize.
        return offset;
    }
}
