/*
 * Replaces a generic EMF record with a ScaleWindowExt record filled from four 32-bit integers: x
 * numerator, x denominator, y numerator, y denominator.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.ScaleWindowExt;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class ScaleRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        ScaleWindowExt scaleWindowExt = new ScaleWindowExt(record[0]);
        // Reads run in stream order, x then y, numerator before denominator; a zero denominator is
        // stored as read, with no check here.
        scaleWindowExt.setXNum(reader.readInt32());
        scaleWindowExt.setXDenom(reader.readInt32());
        scaleWindowExt.setYNum(reader.readInt32());
        scaleWindowExt.setYDenom(reader.readInt32());
        record[0] = scaleWindowExt;
        return true;
    }

}
