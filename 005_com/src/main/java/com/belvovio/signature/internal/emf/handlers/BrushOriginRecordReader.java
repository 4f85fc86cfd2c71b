/*
 * Replaces a generic EMF record with an ExtTextOut record filled from two values read in sequence:
 * a rectangle, then a size.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.ExtTextOut;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.SizeReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class BrushOriginRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        ExtTextOut extTextOut = new ExtTextOut(record[0]);
        // The rectangle comes first in the stream; swapping these two reads would take the size
        // from the rectangle's bytes and the reverse.
        extTextOut.writeTo(RectangleReader.readRectangle(reader).toRectangle());
        // The size read by SizeReader is converted and handed to copyExtraTo before the record
        // replaces record[0].
        extTextOut.copyExtraTo(SizeReader.readSize(reader).toSize());
        record[0] = extTextOut;
        return true;
    }
}
