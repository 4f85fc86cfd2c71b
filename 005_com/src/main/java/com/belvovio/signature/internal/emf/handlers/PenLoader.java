/*
 * Wraps the generic record in r[0] as a PaletteEntriesRecord2, reads a size value from the stream
 * through SizeReader and passes it to writePixelDataTo. The typed record then replaces r[0], and
 * true is always returned.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.SizeReader;
import com.belvovio.signature.internal.fileformats.emf.records.PaletteEntriesRecord2;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class PenLoader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable table) {
        PaletteEntriesRecord2 record = new PaletteEntriesRecord2(r[0]);
        record.writePixelDataTo(SizeReader.readSize(reader).toSize());
        r[0] = record;
        return true;
    }
}
