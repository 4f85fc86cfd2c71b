/*
 * Record with type code 57 and a four-byte little-endian int body. readBody and writeBody
 * round-trip the int, and playback passes it to the renderer's setCase.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

import java.io.IOException;

public final class ElseRecord extends Record {
    /**
     * Holds the decoded int. It stays 0 until readBody runs, so writing a record that was never
     * read emits four zero bytes.
     */
    int value;

    @Override
    public void readBody(byte[] source, int startIndex, int size) throws MetafileException, IOException {
        // Reads exactly four bytes from startIndex whatever the size argument says.
        this.value = LittleEndianUtil.readInt(source, startIndex);
    }

    @Override
    public int getRecordType() {
        return 57;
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
        renderer.setCase(value);
    }
}
