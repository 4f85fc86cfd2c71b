/*
 * Reads a font-selection record: WmfPenReader parses the payload, and its result is cast to
 * FontAttribute and attached to a WmfSetFontRecord built from the base record. The cast throws
 * ClassCastException if the reader returns another type; otherwise the record replaces record[0]
 * and true is returned.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfPenReader;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.c.a.s.i.records.WmfSetFontRecord;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;

public class WmfSetFontHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        WmfSetFontRecord localRec = new WmfSetFontRecord(record[0]);
        BinaryReader reader = new BinaryReader(wmfStream);
        localRec.setAttribute((FontAttribute) new WmfPenReader().read(reader));
        record[0] = localRec;
        return true;
    }
}
