/*
 * Reads a text-drawing payload into a DrawStringRecord: brush id, format id, character length, an
 * integer rectangle and the string itself. It then seeks past whatever bytes of the record's data
 * size the fields did not use, and stores the record in slot 0.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.components.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.IntRectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ArrayReader;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DrawStringRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;

public class StringRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader binaryReader, ObjectTable objectTable)
    {
        DrawStringRecord drawStringRecord = new DrawStringRecord(emfPlusRecord[0]);

        // The position is captured before any field is read, so the later subtraction measures
        // everything this method consumed.
        long nowPosition = binaryReader.getBaseStream().getPosition();

        drawStringRecord.setBrushId(binaryReader.readInt32());
        drawStringRecord.setFormatId(binaryReader.readInt32());
        drawStringRecord.setLength(binaryReader.readInt32());

        // The rectangle is always integer-encoded here. A copy of it is passed to copyPathTo.
        drawStringRecord.copyPathTo(IntRectangleReader.readIntRectangle(binaryReader).copy());

        // The length read just above sets how much string data is read, so the length field must
        // come first.
        drawStringRecord.setStringData(ArrayReader.readString(drawStringRecord.getLength(), binaryReader));

        // skip whatever is left of the record's data
        int offset = drawStringRecord.getDataSize() - (int)(binaryReader.getBaseStream().getPosition() - nowPosition);
        // For example, a data size of 40 with 28 bytes consumed gives an offset of 12. When the
        // fields fill the payload exactly, the offset is 0 and the seek does not move the stream.
        binaryReader.getBaseStream().seek(offset, 1);
        emfPlusRecord[0] = drawStringRecord;

        return true;
    }

}
