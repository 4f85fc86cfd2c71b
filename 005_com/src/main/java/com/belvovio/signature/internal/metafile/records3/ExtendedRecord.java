/*
 * Record with type code 104 whose body carries mode fields. On playback it changes the metafile's
 * render flags according to the one-byte length field and leaves the renderer untouched.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.fo.ModeFields;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

import java.io.IOException;

public class ExtendedRecord extends Record {

    /**
     * Allocated once per record and overwritten field by field each time readBody runs.
     */
    private ModeFields data = new ModeFields();

    @Override
    public void readBody(byte[] source, int startIndex, int size) throws MetafileException, IOException {
        // Layout from startIndex is two bytes of columns, two bytes of rows, four bytes of offset,
        // then one unsigned byte of length, nine bytes in all; the size argument is not consulted.
        int readIndex = startIndex;
        data.columns = LittleEndianUtil.readShort(source, readIndex);
        readIndex += 2;

        data.rows = LittleEndianUtil.readShort(source, readIndex);
        readIndex += 2;

        data.offset = LittleEndianUtil.readInt(source, readIndex);
        readIndex += 4;

        data.length = LittleEndianUtil.readUnsignedByte(source, readIndex);
        readIndex += 1;
    }

    @Override
    public int getRecordType() {
        return 104;
    }

    @Override
    public int getBodySize() {
        return 40;
    }

    @Override
    public int writeBody(byte[] content, int contentIndex) {
        return contentIndex + this.getBodySize();
    }

    // Sets the metafile's render flags according to the mode read from the body.
    @Override
    public void processRecord(EmfRenderer renderer, Metafile metafile, int metaPlayerIndex) throws MetafileException {
        // When length equals kindAlternate the first flag value is applied, and when it equals
        // kindDefault the second is. Any other length leaves the metafile's flags as they were.
        if (this.data.length == ModeFields.kindAlternate) {
            metafile.setRenderFlags(0x00030803);
        } else if (this.data.length == ModeFields.kindDefault) {
            metafile.setRenderFlags(0x0026200A);
        }
    }
}
