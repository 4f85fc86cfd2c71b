/*
 * Reads two unsigned 32-bit words and one signed 32-bit value into a TimedSizeRecord, in ticks,
 * offset, length order.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.TimedSizeRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class ShortRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        TimedSizeRecord record = new TimedSizeRecord();
        // Masking keeps the unsigned words non-negative inside a long, while length stays a plain
        // signed int.
        record.setTicks(reader.readUInt32() & 0xffffffffL);
        record.setOffset(reader.readUInt32() & 0xffffffffL);
        record.setLength(reader.readInt32());

        return record;
    }
}
