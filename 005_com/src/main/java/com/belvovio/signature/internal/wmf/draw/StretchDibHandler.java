/*
 * Parses a text-style record into an ExtTextRecord that replaces args[0]. It reads a position, an
 * offset, a 16-bit flag value, an optional rectangle, and a byte run decoded as UTF-8. When the
 * record still has room for it, a buffer of 16-bit values follows.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.Stream;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.wmf.objectreaders.RectReader;
import com.belvovio.signature.internal.wmf.objects.Rect;
import com.belvovio.signature.internal.c.a.s.i.records.PrimitiveArrays;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.records.ExtTextRecord;
import com.belvovio.signature.internal.records.RecordBase;

public class StretchDibHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] args, Stream stream) {
        ExtTextRecord record = new ExtTextRecord(args[0]);
        BinaryReader reader = new BinaryReader(stream);

        record.setX(reader.readInt16());
        record.setY(reader.readInt16());
        record.setOffset(reader.readInt16());
        //noinspection PointlessBitwiseExpression
        record.setCharCount(reader.readUInt16() & 65535);

        // The rectangle is read only when bit 0x4 or bit 0x2 of the value stored by setCharCount
        // is set. A value of 6 reads it; a value of 1 does not.
        if (((record.getCharCount() & 4) == 4) || ((record.getCharCount() & 2) == 2)) {
            record.setRectangle((Rect) new RectReader().read(reader));
        }

        // The byte run is padded to an even length. If getOptions reports 5, six bytes are
        // consumed but only the first five are decoded as text.
        record.setBytes(reader.readBytes(record.getOptions() + record.getOptions() % 2));
        record.setText(Encoding.getUTF8().getString(record.getBytes(), 0, record.getOptions()));

        // the spacing buffer is read only when the bytes left in the record hold one 16-bit value per character
        long num = ((record.getHandle() & 4294967295L) * 2) & 4294967295L;
        // offset is how far the stream has moved past getSize. For a getHandle of 20 and an offset
        // of 30, num is 10 bytes, so five values are read only if getOptions is 5.
        long offset = stream.getPosition() - (record.getSize() & 4294967295L);
        num = num - offset;
        if (num > 0) {
            long count = num / 2;
            if (count == record.getOptions()) {
                record.setDxBuffer(PrimitiveArrays.readShorts(record.getOptions(), reader));
            }
        }

        args[0] = record;

        return true;
    }
}
