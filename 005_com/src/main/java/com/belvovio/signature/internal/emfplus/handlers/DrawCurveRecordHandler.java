/*
 * Parses a record body into a FillCurveRecord: an int brush id, a float tension, an int point
 * count, then the points. The points use one of three encodings, chosen from the record's relative
 * and compressed flags.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.ext.lib.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.CompressedPointReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.PointRecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.ShortPointReader;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.FillCurveRecord;

public class DrawCurveRecordHandler extends RecordReader {

    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader reader, ObjectTable objectTable) {
        FillCurveRecord record = new FillCurveRecord(emfPlusRecord[0]);
        record.setBrushId(reader.readInt());
        // Tension is read between the brush id and the count, so these three reads must stay in
        // this order.
        record.setTension(reader.readFloat());
        int pointsCount = reader.readInt();
        // Relative is tested first, so a record with both relative and compressed set goes to
        // CompressedPointReader. Compressed alone selects ShortPointReader, and neither flag
        // selects PointRecordReader.
        if (record.getRelative()) {
            record.setPoints(CompressedPointReader.readCompressedPoints(pointsCount, reader));
        } else if (record.getCompressed()) {
            record.setPoints(ShortPointReader.readShortPoints(pointsCount, reader));
        } else {
            record.setPoints(PointRecordReader.readPoints(pointsCount, reader));
        }
        emfPlusRecord[0] = record;
        return true;
    }
}
