package com.belvovio.signature.internal.c.a.s.i.objectrecords;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;

import java.io.IOException;

/**
 * Record number 49: an int followed by a palette header. With no processRecord override here,
 * processing is inherited from Record.
 */
public final class TargetRecord extends com.belvovio.signature.internal.c.a.s.i.fq.Record {
    int value;

    com.belvovio.signature.internal.c.a.s.i.metafileregion.PaletteRecord header;

    /**
     * @param data
     *            The byte array containing the raw data of this record.
     * @param start
     *            The position where the body of the record starts.
     * @param size
     *            the size of the body
     * @throws MetafileException
     * @throws IOException
     */
    @Override
    public void readBody(byte[] data, int start, int size) throws com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException, IOException {
        value = LittleEndianUtil.readInt(data, start);
        start += 4;

        header = new com.belvovio.signature.internal.c.a.s.i.metafileregion.PaletteRecord();
        // Moves past the header by the byte count that read returns. No trailing bytes are kept,
        // so only the int and the header are written back.
        start += header.read(data, start);
    }

    @Override
    public int getRecordNumber() {
        return 49;
    }

    @Override
    public int getBodySize() {
        // Before readBody has run, header is null and the size counts only the 4 index bytes.
        return 4 + (header != null ? header.getSize() : 0);
    }

    @Override
    public int write(byte[] data, int start) {
        LittleEndianUtil.writeInt(data, start, value);
        start += 4;

        // the header returns the position after its own data
        start = header.write(data, start);
        return start;
    }
}
