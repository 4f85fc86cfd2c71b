/*
 * Reads a BinaryDataAttribute made of an unsigned 32-bit byte count, stored as the tag, followed
 * by that many bytes. It first checks that the count fits inside the record.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.BinaryDataAttribute;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class PolylineRecordReader extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] objects, RandomAccessStream stream) {
        // the 8-byte record header has already been consumed
        long recordEnd = stream.getPosition() - 8 + objects[0].getSize();
        BinaryDataAttribute record = new BinaryDataAttribute(objects[0]);
        BinaryReader reader = new BinaryReader(stream);
        long tag = reader.readUInt32();
        record.setTag(tag);
        // The count is compared with the bytes left before recordEnd. On failure false is returned
        // and slot 0 keeps the generic record. For example, end 140 and position 112 allow up to
        // 28 bytes.
        if ((tag & 0xFFFFFFFFL) > recordEnd - stream.getPosition()) {
            Log.log("Invalid data length for record");
            return false;
        }
        // A zero count reads nothing and leaves the data unset.
        if ((tag & 0xFFFFFFFFL) > 0L) {
            record.setData(reader.readBytes((int) tag));
        }
        objects[0] = record;
        return true;
    }
}
