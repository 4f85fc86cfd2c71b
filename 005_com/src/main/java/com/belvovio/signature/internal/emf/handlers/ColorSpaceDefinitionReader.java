/*
 * Reads a 32-bit color-space index followed by a BitmapV4 structure into a SelectPaletteRecord,
 * and returns it through r[0]. The method always reports success, so any problem with a short body
 * shows up only in whatever the nested readers do.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.BitmapV4Reader;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.SelectPaletteRecord;

public class ColorSpaceDefinitionReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable objectTable) {
        SelectPaletteRecord record = new SelectPaletteRecord(r[0]);
        record.setIhCS(reader.readInt32());
        // BitmapV4Reader starts reading right after the four index bytes, so the two reads must
        // stay in this order.
        record.setColorSpace(BitmapV4Reader.readBitmapV4(reader));
        r[0] = record;
        return true;
    }
}
