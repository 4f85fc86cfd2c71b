/*
 * Reads a length-prefixed byte block into a StringBytesRecord. The block is kept both as ASCII
 * text and as a raw payload. Two trailing 16-bit values are then read, and the record replaces
 * slot 0.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.records.StringBytesRecord;

public class WmfDibBitsRecord extends RecordHandler {
    @Override
    public boolean read(final RecordBase[] recordBase, RandomAccessStream stream) {
        final StringBytesRecord record = new StringBytesRecord(recordBase[0]);
        final BinaryReader reader = new BinaryReader(stream);
        record.setValue(reader.readInt16());
        // Stringと, バイト列(bmi[] : DIB)に分けて格納
        int width2 = record.getValue() + record.getValue() % 2;
        // Reads the stored value rounded up to an even count, so a value of 5 reads 6 bytes and a
        // value of 4 reads 4. Any padding byte ends up in both the text and the payload.
        byte[] dib = reader.readBytes(width2);
        record.setText(Encoding.getASCII().getString(dib));
        record.setPayload(dib);
        // These two fields follow the padded block, so the number of bytes read above decides
        // where they start.
        record.setCount(reader.readInt16());
        record.setLength(reader.readInt16());
        recordBase[0] = record;
        return true;
    }
}
