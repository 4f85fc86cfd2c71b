/*
 * Reads a background-color record: the base record is wrapped in a WmfPaletteEntriesRecord, and
 * its items are set to the Group that WmfPaletteEntriesReader returns from the stream. No input is
 * rejected; the new record is stored in record[0], the slot that carries the result back to the
 * caller, and true is returned.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfPaletteEntriesReader;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.c.a.s.i.records.WmfPaletteEntriesRecord;
import com.belvovio.signature.internal.imaging.structures.Group;

public class WmfSetBkColorHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        WmfPaletteEntriesRecord localRec = new WmfPaletteEntriesRecord(record[0]);
        BinaryReader reader = new BinaryReader(wmfStream);
        localRec.setItems((Group) new WmfPaletteEntriesReader().read(reader));
        record[0] = localRec;
        return true;
    }
}
