/*
 * Record with type code 34 and a four-byte little-endian int body. Playback passes the int to the
 * renderer's restoreState, the counterpart of the saveState call made by type 33.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

import java.io.IOException;

public final class TryRecord extends Record {
    /**
     * Holds the decoded int passed to restoreState. It is 0 until readBody runs, and writing an
     * unread record emits four zero bytes.
     */
    int value;

    @Override
    public void readBody(byte[] source, int startIndex, int size) throws MetafileException, IOException {
        // Reads exactly four bytes at startIndex whatever the size argument says.
        this.value = LittleEndianUtil.readInt(source, startIndex);
    }

    @Override
    public int getRecordType() {
        return 34;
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

    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int metaPlayerIndex) throws MetafileException {
        renderer.restoreState(value);
    }
}
