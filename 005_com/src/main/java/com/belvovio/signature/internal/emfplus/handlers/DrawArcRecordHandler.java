/*
 * Parses a record body into a FillPolygon: an int brush id, an int point count, then that many
 * points. The points are read as short or full-size points depending on the record's compressed
 * flag.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.ext.lib.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.PointRecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.ShortPointReader;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.FillPolygon;

public class DrawArcRecordHandler extends RecordReader {

    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader reader, ObjectTable objectTable) {
        // The FillPolygon is constructed from the generic record before the body is read, so
        // isCompressed can be asked right away.
        FillPolygon record = new FillPolygon(emfPlusRecord[0]);
        record.setBrushId(reader.readInt());
        // The reads follow stream order: brush id, then count, then points. Swapping any of these
        // calls would misread every field after it.
        int pointsCount = reader.readInt();
        // When the compressed flag is set, ShortPointReader is used; otherwise PointRecordReader
        // is. Picking the wrong reader consumes the wrong number of bytes for the given count.
        if (record.isCompressed()) {
            record.setPoints(ShortPointReader.readShortPoints(pointsCount, reader));
        } else {
            record.setPoints(PointRecordReader.readPoints(pointsCount, reader));
        }
        emfPlusRecord[0] = record;
        return true;
    }

}
