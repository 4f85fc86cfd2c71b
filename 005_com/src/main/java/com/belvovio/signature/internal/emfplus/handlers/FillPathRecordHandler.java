/*
 * Reads a single rectangle, short or integer according to the compressed flag, into a
 * DrawPathRecord that replaces the generic record in slot 0.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.components.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.IntRectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.ShortRectangleReader;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DrawPathRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;

public class FillPathRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader binaryReader, ObjectTable objectTable)
    {
        DrawPathRecord drawPathRecord = new DrawPathRecord(emfPlusRecord[0]);

        // Only one rectangle is read, and nothing else from the payload. Any bytes beyond it are
        // left for whatever reads the stream next.
        if (drawPathRecord.getCompressed())
            drawPathRecord.copyPathTo(ShortRectangleReader.readShortRectangle(binaryReader).copy());
        else
            drawPathRecord.copyPathTo(IntRectangleReader.readIntRectangle(binaryReader).copy());

        emfPlusRecord[0] = drawPathRecord;

        return true;
    }
}
