/*
 * Replaces a generic EMF record with a Rectangle2 record filled from one rectangle read from the
 * payload.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.Rectangle2;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class PointRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        Rectangle2 rectangle = new Rectangle2(record[0]);
        // RectangleReader consumes the rectangle's fields from the stream; toRectangle converts
        // the result, and writeTo passes it to the record before record[0] is replaced.
        rectangle.writeTo(RectangleReader.readRectangle(reader).toRectangle());
        record[0] = rectangle;
        return true;
    }

}
