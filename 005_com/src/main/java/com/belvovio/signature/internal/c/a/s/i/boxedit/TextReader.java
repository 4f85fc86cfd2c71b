/*
 * Reads a matrix record by setting only M11 and M12 of the record's matrix from two signed 32-bit
 * values.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.metafile.records.MatrixRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * Reads a matrix record.
 */
public class TextReader extends HeaderReader {
    /**
     * Reads header and returns result.
     *
     * @param data   The records; the first one is replaced.
     * @param stream Random access stream.
     * @return result of header parsing.
     */
    @Override
    public boolean readHeaders(MetaRecord[] data, RandomAccessStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        MatrixRecord record = new MatrixRecord(data[0]);
        // Only 8 bytes are consumed and the stream is not moved to the record's end, so the
        // caller's stream handling decides where the next read starts.
        record.getMatrix().setM11(reader.readInt32());
        record.getMatrix().setM12(reader.readInt32());
        data[0] = record;

        return true;
    }
}
