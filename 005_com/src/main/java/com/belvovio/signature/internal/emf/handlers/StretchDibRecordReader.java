/*
 * Parses a record body into a WorldTransformScaleRecord: a rectangle passed to copyTransform, a
 * graphics mode, x and y scale values, and then a text payload. The payload is read by
 * TextRecordReader, built with the record start and the constant 1.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.emf.readers.TextRecordReader;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.WorldTransformScaleRecord;

public class StretchDibRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable objectTable) {
        // record start: the 8-byte type/size header has already been consumed
        long bmpOffset = reader.getStream().getPosition() - 8L;
        WorldTransformScaleRecord record = new WorldTransformScaleRecord(r[0]);
        record.copyTransform(RectangleReader.readRectangle(reader).toRectangle());
        record.setIGraphicsMode(reader.readInt32());
        record.setExScale(reader.readInt32());
        record.setEyScale(reader.readInt32());
        // The start offset must be the one captured before the rectangle and integers were read.
        // The constant 1 here differs from the 2 that BitBltRecordReader2 passes to the same
        // reader.
        record.setXform(new TextRecordReader(bmpOffset, 1).readText(reader));
        r[0] = record;
        return true;
    }
}
