/*
 * Reads a text-color record: WmfPenReader first parses a structure that is cast to FontAttribute,
 * and the two shorts after it become value and offset. Because the shorts follow the parsed
 * structure in the stream, the attribute must be read first. The record replaces record[0], and
 * true is returned.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfPenReader;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.c.a.s.i.records.WmfSetTextColorRecord;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;

public class WmfSetTextColorHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        WmfSetTextColorRecord localRec = new WmfSetTextColorRecord(record[0]);
        BinaryReader reader = new BinaryReader(wmfStream);
        localRec.setAttribute((FontAttribute) new WmfPenReader().read(reader));
        localRec.setValue(reader.readShort());
        localRec.setOffset(reader.readShort());
        record[0] = localRec;
        return true;
    }
}
