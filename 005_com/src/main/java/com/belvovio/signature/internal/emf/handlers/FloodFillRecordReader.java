/*
 * Reads a point, an ARGB color and a fill-mode integer, in that order, into a FloodFillRecord and
 * returns it through r[0].
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.ColorReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.PointReader;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.emf.emf.records.FloodFillRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class FloodFillRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable objectTable) {
        FloodFillRecord record = new FloodFillRecord(r[0]);
        // The point is converted with toPoint and passed to copyRectangle. The stream position
        // after the point is where the color begins, so these reads cannot be reordered.
        record.copyRectangle(PointReader.readPoint(reader).toPoint());
        record.setArgb32Color(ColorReader.readArgbColor(reader));
        // The fill mode is stored exactly as read, with no check of its value.
        record.setFloodFillMode(reader.readInt32());
        r[0] = record;
        return true;
    }
}
