/*
 * Wraps the incoming escape record as a BeginPathRecord with no payload of its own and hands it
 * back through the array slot; it returns true even when ByteCount is wrong.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes.BeginPathRecord;
import com.belvovio.signature.internal.vendor.ported.shared.imaging.logging.Log;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class BeginPathEscape extends EscapeRecordHandler {

    @Override
    protected boolean parseRecord(IntPairCopyRecord[] prmRec, BinaryReader reader) {
        BeginPathRecord record = new BeginPathRecord(prmRec[0]);

        // This value MUST be 0x0000
        if ((record.getOffset() & 0xFFFF) != 0) {
            Log.debug("Warning: Invalid ByteCount for WmfBeginPathEscape record. MUST be 0x0000");
            // The stray ByteCount bytes are skipped so the stream stays aligned with the next
            // record.
            reader.getStream().seek((record.getOffset() & 0xFFFF), 1);
        }
        prmRec[0] = record;

        return true;
    }
}
