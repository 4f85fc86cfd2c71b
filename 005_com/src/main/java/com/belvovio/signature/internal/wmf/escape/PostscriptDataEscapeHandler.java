/*
 * Copies the escape payload into a PostscriptDataEscape without interpreting it. The unsigned
 * 16-bit byte count from args[0] sets how many bytes are read, then the record replaces args[0]
 * and true is returned.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.wmf.escaperecords.PostscriptDataEscape;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class PostscriptDataEscapeHandler extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] args, BinaryReader reader) {
        PostscriptDataEscape record = new PostscriptDataEscape(args[0]);

        record.setData(reader.readBytes(record.getByteCount() & 65535));
        args[0] = record;

        return true;
    }
}
