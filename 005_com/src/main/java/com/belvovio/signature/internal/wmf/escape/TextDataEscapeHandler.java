/*
 * Reads the whole payload, sized by the unsigned 16-bit byte count, and decodes it as ASCII into a
 * TextDataEscape that replaces args[0]. The method always returns true, and a stored -1 is masked
 * to a 65535-byte read.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.wmf.escaperecords.TextDataEscape;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class TextDataEscapeHandler extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] args, BinaryReader reader) {
        TextDataEscape record = new TextDataEscape(args[0]);
        byte[] bytes = reader.readBytes(record.getByteCount() & 65535);
        record.setText(Encoding.getASCII().getString(bytes));

        args[0] = record;
        return true;
    }
}
