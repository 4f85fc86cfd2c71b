/*
 * Reads one 32-bit map mode into an EmfMapModeRecord that wraps the generic record, then swaps it
 * into result[0] and always returns true; the value is stored without any range check.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.EmfMapModeRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.api.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.api.imaging.internal.parsers.EmfRecordParser;

public class MapModeHandler extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] result, BinaryReader reader, ObjectTable objectTable) {
        EmfMapModeRecord record = new EmfMapModeRecord(result[0]);
        record.setMapMode(reader.readInt32());

        result[0] = record;
        return true;
    }
}
