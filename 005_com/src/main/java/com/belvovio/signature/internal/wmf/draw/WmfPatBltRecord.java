/*
 * Reads a 32-bit unsigned value and passes it through BitArrayReader.tryReadBits. When that
 * succeeds, it stores the converted value and four following 16-bit fields in a LongRecord placed
 * in slot 0. When it fails, the method logs and returns false without reading the 16-bit fields,
 * leaving the stream just past the 32-bit value.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.gdi.constants.BitArrayReader;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.records.LongRecord;
import com.belvovio.signature.internal.records.RecordBase;

public class WmfPatBltRecord extends RecordHandler {
    @Override
    public boolean read(final RecordBase[] r, RandomAccessStream stream) {
        final LongRecord record = new LongRecord(r[0]);
        final BinaryReader reader = new BinaryReader(stream);
        final long Lvalue = reader.readUInt32();

        // A one-element array receives the converted value from tryReadBits. The boolean result
        // says whether that value may be used.
        long[] v = new long[1];
        boolean b = BitArrayReader.tryReadBits(v, Lvalue);

        final long value = v[0];
        if (b) {
            record.setValue(value);
            // The four fields are read in stream order: offset, length, count, kind. They share
            // one width, so reordering the calls would silently swap values.
            record.setOffset(reader.readInt16());
            record.setLength(reader.readInt16());
            record.setCount(reader.readInt16());
            record.setKind(reader.readInt16());
            r[0] = record;
            return true;
        } else {
            Log.log("Invalid RasterOperation value for WmfPatBlt");
            return false;
        }
    }
}
