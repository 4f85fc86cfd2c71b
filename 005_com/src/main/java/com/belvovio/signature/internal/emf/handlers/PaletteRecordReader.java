/*
 * Reads a palette index followed by a palette structure, via PaletteReader, into a PaletteRecord
 * and stores it in r[0].
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.emf.readers.PaletteReader;
import com.belvovio.signature.internal.fileformats.emf.records.PaletteRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class PaletteRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable objectTable) {
        PaletteRecord record = new PaletteRecord(r[0]);
        record.setIhPal(reader.readInt32());
        // PaletteReader reads from the position right after the index and decides how many bytes
        // it consumes. Nothing here checks that amount against the record size.
        record.setPalette(PaletteReader.readPalette(reader));
        r[0] = record;
        return true;
    }
}
