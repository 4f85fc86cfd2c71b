/*
 * Reads an unsigned 16-bit count, that many integer entries, and then as many items as the entries
 * add up to. All three are stored in a PolyRecord that replaces args[0], and the method always
 * returns true.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.Stream;
import com.belvovio.signature.internal.c.a.s.i.records.BlockReaders;
import com.belvovio.signature.internal.c.a.s.i.records.PrimitiveArrays;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.records.PolyRecord;
import com.belvovio.signature.internal.records.RecordBase;

public class PolyPolygonHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] args, Stream stream) {
        PolyRecord record = new PolyRecord(args[0]);
        BinaryReader reader = new BinaryReader(stream);

        record.setCount(reader.readUInt16());
        record.setPoints(PrimitiveArrays.readInts(record.getCount() & 65535, reader));

        long totalPoints = 0;
        // Each entry is masked to 16 bits and added with 32-bit wraparound. For entries 3 and 4,
        // totalPoints becomes 7, which is the number of items readItems then consumes.
        for (int point : record.getPoints()) {
            totalPoints = (totalPoints & 4294967295L) + ((point & 65535) & 4294967295L) & 4294967295L;
        }
        record.setBounds(BlockReaders.readItems(totalPoints, reader));

        args[0] = record;

        return true;
    }

}
