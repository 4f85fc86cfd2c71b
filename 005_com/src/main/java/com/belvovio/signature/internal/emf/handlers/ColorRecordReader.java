/*
 * Replaces a generic EMF record with a text-color record whose color is decoded from the payload
 * by ColorReader as an ARGB value.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.EmfTextColorRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.ColorReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class ColorRecordReader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        EmfTextColorRecord textColor = new EmfTextColorRecord(record[0]);
        // The color is the only payload field read; the returned value is stored as is, with no
        // alpha or range handling here.
        textColor.setArgb32Color(ColorReader.readArgbColor(reader));
        record[0] = textColor;
        return true;
    }

}
