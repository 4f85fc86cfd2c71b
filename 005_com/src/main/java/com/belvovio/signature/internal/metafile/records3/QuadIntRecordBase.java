/*
 * Body handling shared by records whose payload is four little-endian ints, kept in order as first
 * through fourth. The class does not override processRecord.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;

import java.io.IOException;

abstract class QuadIntRecordBase extends Record {
    /**
     * The four fields keep body order. readBody and writeBody must use the same order, or a round
     * trip would swap the values.
     */
    int first;
    int second;
    int third;
    int fourth;

    @Override
    public void readBody(byte[] source, int startIndex, int size) throws MetafileException, IOException {

        // Each int takes four bytes, so the fields sit at offsets 0, 4, 8 and 12 from startIndex;
        // the size argument is not consulted.
        int readIndex = startIndex;
        this.first = LittleEndianUtil.readInt(source, readIndex);
        readIndex += 4;

        this.second = LittleEndianUtil.readInt(source, readIndex);
        readIndex += 4;

        this.third = LittleEndianUtil.readInt(source, readIndex);
        readIndex += 4;

        this.fourth = LittleEndianUtil.readInt(source, readIndex);
        readIndex += 4;
    }

    @Override
    public int getBodySize() {
        return 16;
    }

    @Override
    public int writeBody(byte[] content, int contentIndex) {

        // Mirrors readBody. Starting at 200, the ints land at 200, 204, 208 and 212, and 216 is
        // returned, the 16 bytes of getBodySize.
        int writeIndex = contentIndex;
        LittleEndianUtil.writeInt(content, writeIndex, this.first);
        writeIndex += 4;

        LittleEndianUtil.writeInt(content, writeIndex, this.second);
        writeIndex += 4;

        LittleEndianUtil.writeInt(content, writeIndex, this.third);
        writeIndex += 4;

        LittleEndianUtil.writeInt(content, writeIndex, this.fourth);
        writeIndex += 4;
        return writeIndex;
    }
}
