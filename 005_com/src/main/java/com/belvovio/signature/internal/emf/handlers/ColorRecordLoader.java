/*
 * Wraps the generic record in r[0] as an EmfColorTransformRecord and fills it with a point
 * followed by an ARGB color, then puts the typed record back in r[0]; true is always returned.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.ColorReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.PointReader;
import com.belvovio.signature.internal.fileformats.emf.records.EmfColorTransformRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class ColorRecordLoader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable table) {
        EmfColorTransformRecord record = new EmfColorTransformRecord(r[0]);
        // The point precedes the color in the stream, so swapping these two calls would read each
        // field from the other's bytes.
        record.applyTo(PointReader.readPoint(reader).toPoint());
        record.setArgb32Color(ColorReader.readArgbColor(reader));
        r[0] = record;
        return true;
    }
}
