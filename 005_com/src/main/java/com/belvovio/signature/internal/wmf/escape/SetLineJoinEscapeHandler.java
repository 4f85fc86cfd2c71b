/*
 * Reads a line join into a SetLineJoinEscape built from args[0]. The value is stored and args[0]
 * replaced only when Enum.formatValue accepts it as a LineJoin. Otherwise the method logs and
 * returns false.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.dotnet.System.Enum;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.logging.Log;
import com.belvovio.signature.internal.reflection.Types;
import com.belvovio.signature.internal.wmf.enums.LineJoin;
import com.belvovio.signature.internal.wmf.escaperecords.SetLineJoinEscape;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class SetLineJoinEscapeHandler extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] args, BinaryReader reader) {
        SetLineJoinEscape record = new SetLineJoinEscape(args[0]);

        // A byte count other than 4 produces a warning. Parsing still goes on.
        if ((record.getByteCount() & 65535) != 4) {
            Log.debug("Warning: Invalid ByteCount for WmfSetLineJoinEscape record. MUST be 0x0004");
        }

        // A single unsigned byte is read whatever the byte count says, so for a count of 4 the
        // other three bytes stay unread by this method.
        int join = reader.readUInt8();
        if (Enum.formatValue(Types.getType(LineJoin.class), join)) {
            record.setJoinStyle(join);
            args[0] = record;
            return true;
        }

        Log.debug("Invalid Join value for WmfSetLineJoinEscape.");
        return false;
    }
}
