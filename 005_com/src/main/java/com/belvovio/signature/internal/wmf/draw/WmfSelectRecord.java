/*
 * Parses palette entries into a Group with WmfPaletteEntriesReader and stores the group on a
 * RefRecordQ that replaces slot 0.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.records.RefRecordQ;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfPaletteEntriesReader;
import com.belvovio.signature.internal.imaging.structures.Group;

public class WmfSelectRecord extends RecordHandler {
    @Override
    public boolean read(RecordBase[] r, RandomAccessStream stream) {
        final RefRecordQ record = new RefRecordQ(r[0]);
        final BinaryReader reader = new BinaryReader(stream);
        WmfPaletteEntriesReader entriesReader = new WmfPaletteEntriesReader();
        // Unlike WmfPaletteRecord, this code does not check the group's start index. Any parsed
        // group is accepted and the method returns true.
        Group data = (Group) entriesReader.read(reader);
        record.setWidgetRef(data);

        r[0] = record;
        return true;
    }
}
