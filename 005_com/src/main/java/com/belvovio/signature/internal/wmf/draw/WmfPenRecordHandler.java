/*
 * Decodes a pen record into a ShortPairRefRecord: WmfPenReader reads a pen structure, which is
 * cast to FontAttribute and set as the owner reference, and two 16-bit values for offset and
 * length follow.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfPenReader;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.records.ShortPairRefRecord;

public class WmfPenRecordHandler extends RecordHandler {
    
    @Override
    public boolean read(RecordBase[] refResult, RandomAccessStream refStream) {
        ShortPairRefRecord result = new ShortPairRefRecord(refResult[0]);
        BinaryReader reader = new BinaryReader(refStream);
        // Must run first, because the two readInt16 calls expect the stream to sit just past the
        // pen data that WmfPenReader consumes.
        result.setOwnerRef((FontAttribute)((new WmfPenReader()).read(reader)));
        result.setOffset(reader.readInt16());
        result.setLength(reader.readInt16());
        refResult[0] = result;
        return true;
    }
}
