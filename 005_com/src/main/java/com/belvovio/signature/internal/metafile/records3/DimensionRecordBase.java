/*
 * Body handling shared by records whose payload is a width and height. Eight little-endian bytes
 * are decoded into a Dimension that subclasses use on playback.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;

import java.awt.Dimension;
import java.io.IOException;

public abstract class DimensionRecordBase extends Record {

    /**
     * Set by readBody. The size parameter of readBody means the body length and shadows this
     * field, which is why readBody writes this.size.
     */
    protected Dimension size;

    @Override
    public void readBody(byte[] source, int startIndex, int size) throws MetafileException, IOException {
        this.size = LittleEndianUtil.readDimension(source, startIndex);
    }

    @Override
    public int getBodySize() {
        return 8;
    }

    @Override
    public int writeBody(byte[] content, int contentIndex) {
        LittleEndianUtil.writeDimension(content, contentIndex, this.size);
        return contentIndex + 8;
    }

}
