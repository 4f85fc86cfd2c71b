/*
 * Reads a single 32-bit value through PrimitiveReader as an ARGB colour and wraps the generic
 * record in slot 0 as a SetTextColor that carries it.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.components.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.PrimitiveReader;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.SetTextColor;

public class ColorRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader binaryReader, ObjectTable objectTable) {
        SetTextColor textColor = new SetTextColor(emfPlusRecord[0]);

        // Only one integer is consumed, so the stream ends up four bytes further on, assuming
        // PrimitiveReader.readInt reads the same 32-bit width as readInt32.
        textColor.setArgb32Color(PrimitiveReader.readInt(binaryReader));

        emfPlusRecord[0] = textColor;

        return true;
    }

}
