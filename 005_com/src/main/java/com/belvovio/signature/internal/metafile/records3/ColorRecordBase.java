/*
 * Body handling shared by records whose payload is a single color. The body is four little-endian
 * bytes decoded into a field that subclasses read in processRecord.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;

import java.awt.Color;
import java.io.IOException;

abstract class ColorRecordBase extends Record {
    /**
     * Set by readBody and read by subclasses during playback.
     */
    Color color;

    @Override
    public void readBody(byte[] source, int startIndex, int size) throws MetafileException, IOException {
        this.color = LittleEndianUtil.readColor(source, startIndex);
    }

    @Override
    public int getBodySize() {
        return 4;
    }

    @Override
    public int writeBody(byte[] content, int contentIndex) {
        LittleEndianUtil.writeColor(content, contentIndex, color);
        return contentIndex + 4;
    }
}
