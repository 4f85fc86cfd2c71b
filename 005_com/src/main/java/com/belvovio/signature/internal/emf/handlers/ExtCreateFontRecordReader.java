/*
 * Reads a font index and a font structure into a FontsRecord. It then moves the stream to the
 * record end computed from the declared size, so the next record is read from the right place
 * whatever FontReader consumed.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.emf.readers.FontReader;
import com.belvovio.signature.internal.fileformats.emf.objects.FontObject;
import com.belvovio.signature.internal.fileformats.emf.records.FontsRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class ExtCreateFontRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable objectTable) {
        FontsRecord record = new FontsRecord(r[0]);
        record.setIhFonts(reader.readInt32());
        // The 12 covers the 8-byte header plus the 4-byte index just read, leaving the bytes set
        // aside for the font. For example, a record size of 100 leaves 88.
        int reservedSize = record.getSize() - 12;
        long baseOffest = reader.getStream().getPosition();
        FontObject font = FontReader.readFont(reader);
        // skip to the end of the record regardless of how much the font reader consumed
        reader.getStream().seek(baseOffest + reservedSize, 0);
        record.setFonts(font);
        r[0] = record;
        return true;
    }
}
