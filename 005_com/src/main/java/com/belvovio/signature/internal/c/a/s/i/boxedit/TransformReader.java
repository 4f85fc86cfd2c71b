/*
 * Reads a world-transform record: an unsigned 32-bit mode, then a VersionedArrayRecord built by
 * ColorTableReader and stored as the font, replacing data[0].
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.VersionedArrayRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.WorldTransformRecord;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.readers2.ColorTableReader;

/**
 * Reads transformation.
 */
public class TransformReader extends HeaderReader {
    /**
     * Reads header and returns result.
     *
     * @param data   The records; the first one is replaced.
     * @param stream The random access stream;
     * @return result of header parsing.
     */
    @Override
    public boolean readHeaders(MetaRecord[] data, RandomAccessStream stream) {
        WorldTransformRecord record = new WorldTransformRecord(data[0]);
        BinaryReader reader = new BinaryReader(stream);
        record.setMode(reader.readUInt32());
        // The builder continues right after the 4-byte mode, that is, 12 bytes from the record
        // start when the stream began just past the prefix.
        record.setFont((VersionedArrayRecord) new ColorTableReader().build(reader));
        data[0] = record;

        return true;
    }
}
