/*
 * Reads four signed 16-bit values into a QuadShortRecordA in the order value, offset, length,
 * count. It replaces slot 0 and always returns true.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.api.shared.imaging.records.QuadShortRecordA;
import com.belvovio.signature.internal.records.RecordBase;

public class WmfSetWindowRecord extends RecordHandler {
    @Override
    public boolean read(final RecordBase[] recordBase, RandomAccessStream stream) {
        final QuadShortRecordA record = new QuadShortRecordA(recordBase[0]);
        final BinaryReader reader = new BinaryReader(stream);
        // Eight bytes are consumed. Because all fields have the same width, the call order alone
        // decides which field receives which value.
        record.setValue(reader.readInt16());
        record.setOffset(reader.readInt16());
        record.setLength(reader.readInt16());
        record.setCount(reader.readInt16());
        recordBase[0] = record;
        return true;
    }
}
