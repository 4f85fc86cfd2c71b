/*
 * Reads a PairRecord as two nested ReferenceRecords and tags it with flags supplied by the caller
 * rather than read from the stream.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.PairRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;

class PairRecordReader {
    /**
     * The reference record reader passes its size tag minus one here.
     */
    private final int flags;

    public PairRecordReader(int flags) {
        this.flags = flags;
    }

    public final PairRecord read(BinaryReader reader) {
        PairRecord pair = new PairRecord();

        pair.setFirst(ReferenceRecordReader.read(reader));
        pair.setSecond(ReferenceRecordReader.read(reader));
        pair.setFlags(this.flags);

        return pair;
    }
}
