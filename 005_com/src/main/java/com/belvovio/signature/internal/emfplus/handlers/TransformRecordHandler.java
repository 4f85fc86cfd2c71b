/*
 * Reads one rectangle through RectangleReader into a FillPath record and places that record in
 * slot 0 in place of the generic one.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.components.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.RectangleReader;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.FillPath;

public class TransformRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader binaryReader, ObjectTable objectTable)
    {
        FillPath fillPath = new FillPath(emfPlusRecord[0]);

        // The header's compressed flag is not checked here; the rectangle always goes through
        // RectangleReader, and its result is stored directly without a copy.
        fillPath.setRect(RectangleReader.readRectangle(binaryReader));

        emfPlusRecord[0] = fillPath;

        return true;
    }

}
