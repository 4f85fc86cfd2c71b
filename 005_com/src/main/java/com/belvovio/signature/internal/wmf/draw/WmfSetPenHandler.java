/*
 * Reads a pen record: WmfLogBrushReader parses the payload, and its result, cast to IFormattable,
 * is stored as the matrix reference of a RefHolderRecord built from the base record. The new
 * record replaces record[0], and true is returned unless the reader or the cast throws.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfLogBrushReader;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.records.RefHolderRecord;
import com.belvovio.signature.internal.c.a.s.i.structures.IFormattable;

public class WmfSetPenHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        RefHolderRecord localRec = new RefHolderRecord(record[0]);
        BinaryReader reader = new BinaryReader(wmfStream);
        localRec.setMatrixRef((IFormattable) new WmfLogBrushReader().read(reader));
        record[0] = localRec;
        return true;
    }
}
