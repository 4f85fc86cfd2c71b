/*
 * Reads an EmfStringRecord: flags, a character count and a byte count, each unsigned 32-bit, then
 * a raw byte block sized by the two counts added together. The result is put back into records[0].
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.metafile.emf.base.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.EmfStringRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;

public class PolyLineRecord extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream stream) {
        EmfStringRecord emfStringRecord = new EmfStringRecord(records[0]);
        BinaryReader reader = new BinaryReader(stream);

        emfStringRecord.setFlags(reader.readUInt32());
        emfStringRecord.setCharCount(reader.readUInt32());
        emfStringRecord.setByteCount(reader.readUInt32());


        // The block length is charCount plus byteCount, not either one alone; for example, 3 and 6
        // give 9 bytes.
        long dataLength = (emfStringRecord.getCharCount() & 0xFFFFFFFFL) + (emfStringRecord.getByteCount() & 0xFFFFFFFFL);
        // A zero total skips the read and leaves the raw bytes unset.
        if ((dataLength & 0xFFFFFFFFL) > 0L) {
            emfStringRecord.setRawBytes(reader.readBytes((int) dataLength));
        }

        records[0] = emfStringRecord;
        return true;
    }
}
