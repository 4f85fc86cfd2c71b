/*
 * Reads a block of typed records: it checks the tag word, skips one unsigned value, reads a signed
 * record count, then reads a type, a total length and a payload for each record. The records field
 * is assigned only after every record is read, so a failure leaves the previous array in place.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.DataReader;

import java.util.ArrayList;

final class ExthHeader {
    ExthRecord[] records;

    final void readRecords(DataReader reader)
            throws Exception {
        int magic;
        // 0x45585448 is "EXTH" in big-endian ASCII.
        if ((magic = reader.readUInt()) != 1163416648) {
            throw new IllegalStateException(
                    "Expected EXTH header here but got something else.");
        }
        reader.readUInt();
        int count = reader.readInt();
        // A count of 0 is allowed and yields an empty array.
        if (count < 0) {
            throw new IllegalStateException(
                    "Invalid EXTH record count: " + count);
        }
        ArrayList<ExthRecord> list = new ArrayList<ExthRecord>();
        for (int i = 0; i < count; i++) {
            ExthRecord record = new ExthRecord();
            ExthRecord entry = record;
            DataReader source = reader;
            ExthRecord current = record;
            current.Type = (int) (long) source.readUInt();
            current.length = source.readUInt();
            // The length includes its own 8 header bytes, so a length of 12 gives 4 payload bytes;
            // any length under 8 is rejected, including one that came back negative from the int
            // returned by readUInt.
            if (current.length < 8) {
                throw new IllegalStateException(
                        "Invalid EXTH record length: " + current.length);
            }
            current.data = source.readBytes((int) (long) current.length - 8);
            list.add(entry);
        }
        records = list.toArray(new ExthRecord[list.size()]);
    }
}
