/*
 * Reads two floats, the horizontal offset first and then the vertical one, into a
 * TranslateTransform that takes the place of the generic record in slot 0.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.components.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.TranslateTransform;

public class OffsetRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader binaryReader, ObjectTable objectTable)
    {
        TranslateTransform translateTransform = new TranslateTransform(emfPlusRecord[0]);

        // Read order fixes which value becomes dx and which becomes dy, so these two lines must
        // not be swapped.
        translateTransform.setDx(binaryReader.readSingle());
        translateTransform.setDy(binaryReader.readSingle());

        emfPlusRecord[0] = translateTransform;

        return true;
    }
}
