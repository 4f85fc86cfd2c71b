/*
 * Replaces a generic EMF record with a SelectPalette record whose palette index is one 32-bit
 * integer from the payload.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.SelectPalette;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class PaletteHandleRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        SelectPalette selectPalette = new SelectPalette(record[0]);
        // The index is not checked against objectTable; the method always returns true once the
        // read succeeds.
        selectPalette.setIhPal(reader.readInt32());
        record[0] = selectPalette;
        return true;
    }
}
