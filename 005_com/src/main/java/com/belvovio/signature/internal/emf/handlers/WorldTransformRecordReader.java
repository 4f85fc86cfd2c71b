/*
 * Replaces a generic EMF record with a ScaleViewportExt record filled from four 32-bit integers
 * read in order: x numerator, x denominator, y numerator, y denominator.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.ScaleViewportExt;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class WorldTransformRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        ScaleViewportExt scaleViewportExt = new ScaleViewportExt(record[0]);
        // Same four-int layout as the window-extent scale reader; zero or negative values,
        // including a zero denominator, are stored without checks.
        scaleViewportExt.setXNum(reader.readInt32());
        scaleViewportExt.setXDenom(reader.readInt32());
        scaleViewportExt.setYNum(reader.readInt32());
        scaleViewportExt.setYDenom(reader.readInt32());
        record[0] = scaleViewportExt;
        return true;
    }

}
