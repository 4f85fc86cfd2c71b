/*
 * Reads a line cap into a SetLineCapEscape built from args[0]. The value is stored and args[0]
 * replaced only when Enum.formatValue accepts it as a LineCap. Otherwise the method logs and
 * returns false.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.dotnet.System.Enum;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.logging.Log;
import com.belvovio.signature.internal.reflection.Types;
import com.belvovio.signature.internal.wmf.enums.LineCap;
import com.belvovio.signature.internal.wmf.escaperecords.SetLineCapEscape;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class SetLineCapEscapeHandler extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] args, BinaryReader reader) {
        SetLineCapEscape record = new SetLineCapEscape(args[0]);

        // A byte count other than 4 is only logged. Reading continues regardless.
        if ((record.getByteCount() & 65535) != 4) {
            Log.debug("Warning: Invalid ByteCount for WmfSetLineCapEscape record. MUST be 0x0004");
        }

        // Only one unsigned byte is read, even when the byte count is 4, so the remaining payload
        // bytes are not consumed here.
        int cap = reader.readUInt8();
        if (Enum.formatValue(Types.getType(LineCap.class), cap)) {
            record.setCapStyle(cap);
            args[0] = record;

            return true;
        }

        Log.debug("Warning: Invalid Cap value for WmfSetLineCapEscape.");
        return false;
    }

}
