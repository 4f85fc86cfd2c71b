/*
 * Reads a 16-bit query value into a QueryEscSupportEscape built from args[0]. The value is stored
 * and args[0] replaced only when Enum.formatValue accepts it as a QueryType.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.dotnet.System.Enum;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.logging.Log;
import com.belvovio.signature.internal.reflection.Types;
import com.belvovio.signature.internal.wmf.enums.QueryType;
import com.belvovio.signature.internal.wmf.escaperecords.QueryEscSupportEscape;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class QueryEscSupportEscapeHandler extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] args, BinaryReader reader) {
        QueryEscSupportEscape record = new QueryEscSupportEscape(args[0]);

        int query = reader.readUInt16();
        if (Enum.formatValue(Types.getType(QueryType.class), query)) {
            record.setQuery(query & 65535);
            args[0] = record;
            return true;
        }

        // The rejected value has already been read from the stream, args[0] is left unchanged, and
        // false tells the caller the record was not accepted.
        Log.debug("Warning: Invalid Query value for WmfQueryEscSupportEscape.");
        return false;
    }
}
