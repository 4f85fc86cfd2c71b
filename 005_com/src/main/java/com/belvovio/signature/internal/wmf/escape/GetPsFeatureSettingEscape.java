/*
 * Parses a feature-setting escape into a GetPsFeatureSettingRecord holding one signed 32-bit
 * value, then returns it through the array slot.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes.GetPsFeatureSettingRecord;
import com.belvovio.signature.internal.vendor.ported.shared.imaging.logging.Log;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class GetPsFeatureSettingEscape extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] prmRec, BinaryReader reader) {
        GetPsFeatureSettingRecord record = new GetPsFeatureSettingRecord(prmRec[0]);

        // This value MUST be 0x0004
        if ((record.getOffset() & 0xFFFF) != 4) {
            // A ByteCount other than 4 is only logged; the 4-byte value is read regardless, with
            // no seek for the difference.
            Log.debug("Warning: Invalid ByteCount for WmfGetPsFeatureSettingEscape record. MUST be 0x0004");
        }

        record.setValue(reader.readInt32());
        prmRec[0] = record;

        return true;
    }
}
