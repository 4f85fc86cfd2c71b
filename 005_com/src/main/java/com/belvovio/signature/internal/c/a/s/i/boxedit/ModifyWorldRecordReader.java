/*
 * Reads a BitmapDataRecord2 made of a type value, a value stored as the bitmap handle and used as
 * a byte count, and that many raw bytes. It rejects the record when that byte count would run past
 * the record's end.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.BitmapDataRecord2;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ModifyWorldRecordReader extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] objects, RandomAccessStream stream) {
        // the 8-byte record header has already been consumed
        long recordEnd = stream.getPosition() - 8 + objects[0].getSize();
        BitmapDataRecord2 record = new BitmapDataRecord2(objects[0]);
        BinaryReader reader = new BinaryReader(stream);
        // Only the low 16 bits of the first 32-bit value are kept as the type.
        record.setBitmapType((int) (reader.readUInt32() & 0xFFFF));
        record.setBitmapHandle(reader.readUInt32());
        // The handle, taken as unsigned, must not exceed the bytes left before recordEnd. With end
        // 140 and position 116 after these two reads, up to 24 bytes are accepted. On failure slot
        // 0 is left unchanged.
        if ((record.getBitmapHandle() & 0xFFFFFFFFL) > recordEnd - stream.getPosition()) {
            Log.log("Invalid data length for record");
            return false;
        }
        record.setBitmapBits(reader.readBytes((int) record.getBitmapHandle()));
        objects[0] = record;
        return true;
    }
}
