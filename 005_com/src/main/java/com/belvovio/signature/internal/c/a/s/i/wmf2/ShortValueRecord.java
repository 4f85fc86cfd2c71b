/*
 * Defines the record numbered 0x0127, which extends BaseRecord directly but stores one short in
 * the same two-byte layout as ShortRecordBase. When processed, it passes the value to the
 * renderer's setRestoreState before the superclass processing.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.wmf.records.BaseRecord;
import java.io.IOException;

public final class ShortValueRecord extends BaseRecord {
    /**
     * A signed short that is 0 until read runs, because this class defines no constructor that
     * sets it.
     */
    short value;

    @Override
    public void read(byte[] data, int offset, int size) throws MetafileException, IOException {
        // Only the two bytes at offset are read, and the size argument has no effect on the
        // result.
        this.value = LittleEndianUtil.readShort(data, offset);
    }

    @Override
    public int getRecordNumber() {
        return 0x0127;
    }

    @Override
    public int getDataSize() {
        return 2;
    }

    @Override
    public int writeFields(byte[] buff, int offset) {
        LittleEndianUtil.writeShort(buff, offset, this.value);
        // The caller gets the offset just past the two bytes, for example 20 becomes 22, so the
        // next writer continues from there.
        offset += 2;
        return offset;
    }

    @Override
    public void process(GraphicsRenderer goceGraphicRenderer, Metafile liRecordEvent, int cRecordEvent)
            throws MetafileException {
        // A stored value of FF FF reaches setRestoreState as -1, because the field is signed.
        goceGraphicRenderer.setRestoreState(this.value);

        super.process(goceGraphicRenderer, liRecordEvent, cRecordEvent);
    }

}
