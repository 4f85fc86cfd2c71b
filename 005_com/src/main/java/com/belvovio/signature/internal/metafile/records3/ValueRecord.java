/*
 * Record with type code 58 and a four-byte little-endian int body. Playback passes the int to the
 * renderer's setPenWidth, and readBody and writeBody round-trip it unchanged.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

import java.io.IOException;

public final class ValueRecord extends Record {
    /**
     * Holds the decoded int. It is 0 until readBody runs, so an unread record writes and plays
     * back 0.
     */
    int value;

    @Override
    public void readBody(byte[] source, int startIndex, int size) throws MetafileException, IOException {
        // Reads exactly four bytes at startIndex and ignores the size argument.
        this.value = LittleEndianUtil.readInt(source, startIndex);
    }

    @Override
    public int getRecordType() {
        return 58;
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
        renderer.setPenWidth(value);
    }
}
