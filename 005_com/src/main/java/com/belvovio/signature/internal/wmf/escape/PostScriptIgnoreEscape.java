/*
 * Retypes the escape record as a PostScriptIgnoreRecord, which carries no payload, and hands it
 * back through the array slot; parsing always succeeds.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes.PostScriptIgnoreRecord;
import com.belvovio.signature.internal.vendor.ported.shared.imaging.logging.Log;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class PostScriptIgnoreEscape extends EscapeRecordHandler {

    @Override
    protected boolean parseRecord(IntPairCopyRecord[] prmRec, BinaryReader reader) {
        PostScriptIgnoreRecord record = new PostScriptIgnoreRecord(prmRec[0]);

        if ((record.getOffset() & 0xFFFF) != 0) {
            // This value MUST be 0x0000
            Log.logFormat("Warning: Invalid ByteCount=0x{0:X4} for WmfPostScriptIgnoreEscape record. MUST be 0x0000", record.getOffset());
            // Skips the stray bytes so the next record is read from its start; unlike the sibling
            // payload-free handlers, the warning above goes through logFormat with ByteCount in
            // hex.
            reader.getStream().seek((record.getOffset() & 0xFFFF), 1);
        }
        prmRec[0] = record;

        return true;
    }
}
