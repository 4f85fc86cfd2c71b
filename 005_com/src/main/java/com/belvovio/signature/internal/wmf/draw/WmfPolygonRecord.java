/*
 * Reads a PenStructure through PenRecordReader.readPen and attaches it to a RefRecordT that
 * replaces slot 0. No checks are made, so it returns true unless the reader or the cast throws.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.records.RefRecordT;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.PenRecordReader;
import com.belvovio.signature.internal.core.api.shared.imaging.structures.PenStructure;

public class WmfPolygonRecord extends RecordHandler {
    @Override
    public boolean read(final RecordBase[] r, RandomAccessStream stream) {
        final RefRecordT record = new RefRecordT(r[0]);
        final BinaryReader reader = new BinaryReader(stream);
        PenRecordReader recordReader = new PenRecordReader();
        // The cast needs readPen to return a PenStructure. A different type throws
        // ClassCastException before slot 0 changes.
        record.setDataRef((PenStructure) recordReader.readPen(reader));
        r[0] = record;
        return true;
    }
}
