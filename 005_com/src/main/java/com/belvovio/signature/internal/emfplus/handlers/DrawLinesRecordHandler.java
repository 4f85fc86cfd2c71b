/*
 * Parses a record body into a FillClosedCurve: an int brush id, an int count, then that many
 * rectangles. The rectangles are read in short or int form by the compressed flag and handed to
 * setPoints.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.ext.lib.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.IntRectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.ShortRectangleReader;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.FillClosedCurve;

public class DrawLinesRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader reader, ObjectTable objectTable) {
        FillClosedCurve record = new FillClosedCurve(emfPlusRecord[0]);
        record.setBrushId(reader.readInt());
        // This count is a number of rectangles, not points. It is passed straight to the chosen
        // rectangle reader.
        int rectsCount = reader.readInt();
        // A compressed record uses the short-rectangle reader and any other uses the int-rectangle
        // reader. The choice decides how many bytes each of the count rectangles consumes.
        if (record.getCompressed())
            record.setPoints(ShortRectangleReader.readShortRectangles(rectsCount, reader));
        else
            record.setPoints(IntRectangleReader.readIntRectangles(rectsCount, reader));
        emfPlusRecord[0] = record;
        return true;
    }
}
