/*
 * Replaces the generic record in slot 0 of the caller's one-element array with a RefRecordO. Its
 * owner reference is the structure that WmfPenReader parses from the stream, cast to
 * FontAttribute. Nothing is validated, so it returns true unless the reader or the cast throws.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.records.RefRecordO;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfPenReader;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;

public class WmfBrushRecord extends RecordHandler {
    @Override
    public boolean read(RecordBase[] recordBase, RandomAccessStream stream) {
        RefRecordO record = new RefRecordO(recordBase[0]);
        BinaryReader reader = new BinaryReader(stream);
        // The cast needs WmfPenReader to return a FontAttribute. Any other type throws
        // ClassCastException before slot 0 is replaced.
        record.setOwnerRef((FontAttribute)((new WmfPenReader()).read(reader)));
        recordBase[0] = record;
        return true;
    }
}
