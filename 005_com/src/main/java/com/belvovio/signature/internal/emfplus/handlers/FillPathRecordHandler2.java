/*
 * Parses a record body into a FillPathRecord: an int brush id, then one rectangle whose values are
 * copied into the record's path through copyPathTo.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.ext.lib.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.IntRectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.ShortRectangleReader;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.FillPathRecord;

public class FillPathRecordHandler2 extends RecordReader {

    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader reader, ObjectTable objectTable) {

        FillPathRecord record = new FillPathRecord(emfPlusRecord[0]);
        // The brush id comes before the rectangle in the stream, so it must be read first.
        record.setBrushId(reader.readInt());
        // A compressed record holds the rectangle as shorts, and any other holds it as ints. In
        // both cases the rectangle is converted with toArray before copyPathTo receives it.
        if (record.isCompressed()) {
            record.copyPathTo(ShortRectangleReader.readShortRectangle(reader).toArray());
        } else {
            record.copyPathTo(IntRectangleReader.readIntRectangle(reader).toArray());
        }
        emfPlusRecord[0] = record;
        return true;
    }
}
