/*
 * Reads a record made of a bounds rectangle, an unsigned 32-bit length and that many bytes of
 * bits, and replaces data[0] with it.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.metafile.records.DibRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

public class CommentDataReader extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] data, RandomAccessStream stream) {
        long newSize = 0L;
        DibRecord record = new DibRecord(data[0]);
        BinaryReader reader = new BinaryReader(stream);
        record.setBounds((Rectangle2) new WmfRectRecordReader().read(reader));
        // The same number is stored as the colour usage and then used as the byte count for the
        // bits.
        newSize = reader.readUInt32();
        record.setColorUsage(newSize);
        // With a length of zero nothing more is read and the bits are left unset; a length of 16
        // reads 16 bytes.
        if ((newSize & 4294967295L) > 0L) {
            record.setBits(reader.readBytes((int) newSize));
        }

        data[0] = record;

        return true;
    }
}
