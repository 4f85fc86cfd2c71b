/*
 * Turns the generic record in records[0] into an AlignmentAttributes record and stores it back in
 * the same slot. No fields are taken from recordsData, so the stream position is left where the
 * caller put it.
 */
package com.belvovio.signature.internal.core.common.shared.imaging.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.records4.AlignmentAttributes;
import com.belvovio.signature.internal.core.common.shared.imaging.records4.BaseRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class AlignmentAttributesHandler extends RecordHandler {
    @Override
    public boolean readRecords(BaseRecord[] records, RandomAccessStream recordsData) {
        AlignmentAttributes compositingModeRecord = new AlignmentAttributes(records[0]);
        // a reader is constructed, but nothing is read from it
        new BinaryReader(recordsData);

        records[0] = compositingModeRecord;
        // The method has no input check that can fail, so the caller always gets true.
        return true;
    }
}
