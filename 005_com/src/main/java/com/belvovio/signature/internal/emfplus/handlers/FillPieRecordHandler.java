/*
 * Parses a record body into a FillPieRecord. The fields are an int brush id, float start and sweep
 * angles, and one bounding rectangle in short or int form, copied into the record through
 * copyPathTo.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.ext.lib.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.IntRectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.ShortRectangleReader;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.FillPieRecord;

public class FillPieRecordHandler extends RecordReader {

    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader reader, ObjectTable objectTable) {

        FillPieRecord record = new FillPieRecord(emfPlusRecord[0]);

        record.setBrushId(reader.readInt());
        // Start angle is read before sweep angle. Both floats sit between the brush id and the
        // rectangle, so moving these reads would shift every later value.
        record.setStartAngle(reader.readFloat());
        record.setSweepAngle(reader.readFloat());

        // The compressed flag picks short or int rectangle reading. Choosing the other form would
        // consume a different number of bytes.
        if (record.getCompressed()) {
            record.copyPathTo(ShortRectangleReader.readShortRectangle(reader).toArray());
        } else {
            record.copyPathTo(IntRectangleReader.readIntRectangle(reader).toArray());
        }

        emfPlusRecord[0] = record;
        return true;
    }
}
