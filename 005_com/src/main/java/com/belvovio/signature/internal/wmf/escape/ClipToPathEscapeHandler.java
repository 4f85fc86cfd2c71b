/*
 * Reads a 16-bit clip function into a ClipToPathEscape built from args[0]. The value is stored and
 * args[0] replaced only when Enum.formatValue accepts it as a ClipFunction.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.dotnet.System.Enum;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.logging.Log;
import com.belvovio.signature.internal.reflection.Types;
import com.belvovio.signature.internal.wmf.enums.ClipFunction;
import com.belvovio.signature.internal.wmf.escaperecords.ClipToPathEscape;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class ClipToPathEscapeHandler extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] args, BinaryReader reader) {
        ClipToPathEscape record = new ClipToPathEscape(args[0]);

        int clipFunction = reader.readUInt16();
        if (Enum.formatValue(Types.getType(ClipFunction.class), clipFunction)) {
            record.setClipFunction(clipFunction & 65535);
            args[0] = record;
            return true;
        }

        // On rejection the value has already been consumed from the stream, args[0] keeps its old
        // record, and the method returns false.
        Log.debug("Invalid ClipFunction for WmfClipToPathEscape");
        return false;
    }
}
