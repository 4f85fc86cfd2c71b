/*
 * Parses palette entries with WmfPaletteEntriesReader into a Group held by a WrapperRecordW. The
 * record is accepted only when the group's start index equals 0x300. Any other start value throws
 * WmfRecordException instead of returning false, so callers see this failure as an exception.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.metafile.exception.WmfRecordException;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.records.WrapperRecordW;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfPaletteEntriesReader;
import com.belvovio.signature.internal.imaging.structures.Group;

public class WmfPaletteRecord extends RecordHandler {
    @Override
    public boolean read(RecordBase[] r, RandomAccessStream stream) {
        WrapperRecordW record = new WrapperRecordW(r[0]);
        BinaryReader reader = new BinaryReader(stream);
        record.setWidgetRef((Group)((new WmfPaletteEntriesReader()).read(reader)));
        // The start index is compared as an unsigned 16-bit value, so only its low 16 bits matter.
        if ((record.getWidgetRef().getStartIndex() & 0xFFFF) == 0x300) {
            // Slot 0 is updated only on this path. When the exception is thrown, the caller's
            // original record is left in place.
            r[0] = record;
            return true;
        } else {
            throw new WmfRecordException("Invalid Pallete Start value for WmfPallete");
        }
    }
}
