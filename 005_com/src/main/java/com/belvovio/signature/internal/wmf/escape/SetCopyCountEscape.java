/*
 * Reads a copy-count escape into a SetCopyCountRecord holding a single unsigned 16-bit count and
 * returns it in the array slot.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes.SetCopyCountRecord;
import com.belvovio.signature.internal.vendor.ported.shared.imaging.logging.Log;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class SetCopyCountEscape extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] prmRec, BinaryReader reader) {
        SetCopyCountRecord record = new SetCopyCountRecord(prmRec[0]);

        // This value MUST be 0x0002
        if ((record.getOffset() & 0xFFFF) != 2) {
            // A ByteCount other than 2 is logged but not acted on; the 2-byte count is still read
            // and nothing is skipped.
            Log.debug("Warning: Invalid ByteCount for WmfSetCopyCountEscape record. MUST be 0x0002");
        }

        record.setCopyCount(reader.readUInt16());
        prmRec[0] = record;

        return true;
    }
}
