/*
 * Reads an entry count and an offset, seeks to that offset measured from the record start, and
 * reads that many ARGB palette entries. It then aligns the stream to 4 bytes and reads a trailing
 * size value, storing everything in a PaletteEntriesRecord.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.ArrayReader;
import com.belvovio.signature.internal.emf.readers.PaletteReader;
import com.belvovio.signature.internal.fileformats.emf.records.PaletteEntriesRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class PaletteEntriesReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable objectTable) {
        // record start: the 8-byte type/size header has already been consumed
        long startRecord = reader.getStream().getPosition() - 8L;
        PaletteEntriesRecord record = new PaletteEntriesRecord(r[0]);
        int numEntries = reader.readInt32();
        int offPalEntries = reader.readInt32();
        // With a zero or negative count no seek happens and no entries are set, so the stream
        // stays just after the offset field.
        if (numEntries > 0) {
            // The offset is relative to the record start. For example, start 200 and offset 16 put
            // the entries at absolute position 216.
            reader.getStream().seek(startRecord + offPalEntries, 0);
            record.setPaletteArgb32Entries(PaletteReader.readArgbEntries(reader, numEntries));
        }
        ArrayReader.alignStream(reader, 4);
        // This last field is read from wherever the entries, or the offset field when there were
        // none, left the stream after alignment.
        record.setSizeLast(reader.readInt32());
        r[0] = record;
        return true;
    }
}
