/*
 * Replaces a generic EMF record with an EmfSelectPaletteRecord holding one 32-bit palette index
 * from the payload.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.EmfSelectPaletteRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class SelectPaletteRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        EmfSelectPaletteRecord selectPalette = new EmfSelectPaletteRecord(record[0]);
        // Only the index is stored; objectTable is passed in but not used, and the call always
        // returns true.
        selectPalette.setIhPal(reader.readInt32());
        record[0] = selectPalette;
        return true;
    }
}
