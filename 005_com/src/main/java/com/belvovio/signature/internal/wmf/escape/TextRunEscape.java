/*
 * Parses a text-run escape: reads a 16-bit Flags word, then splits the rest into data up to the
 * Size field and trailing bytes up to twice Handle, both measured from a point 12 bytes before the
 * position after Flags.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes.TextRunRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.records.IntPairCopyRecord;
import com.belvovio.signature.internal.vendor.ported.shared.imaging.logging.Log;

public class TextRunEscape extends EscapeRecordHandler {

    @Override
    protected boolean parseRecord(IntPairCopyRecord[] prmRec, BinaryReader reader) {
        TextRunRecord record = new TextRunRecord(prmRec[0]);

        record.setFlags(reader.readUInt16());
        long pos = reader.getStream().getPosition() - 12;

        // dataSize works out to Size minus 12 and trailingSize to 2*Handle minus Size: Size 30 and
        // Handle 20 read 18 data and 10 trailing bytes.
        long dataSize = pos + (record.getSize() & 0xFFFF) - reader.getStream().getPosition();

        // End of the record
        long str = pos + (2 * (record.getHandle() & 0xFFFFFFFFL) & 0xFFFFFFFFL);

        long trailingSize = str - (pos + (record.getSize() & 0xFFFF));

        // Either size negative, or trailing bytes beyond int range, rejects the record before any
        // payload is read.
        if (dataSize < 0 || trailingSize < 0 || trailingSize > Integer.MAX_VALUE) {
            Log.debug("Invalid Size field for WmfTextRunEscape record");
            return false;
        }

        record.setData(reader.readBytes((int) dataSize));

        record.setBytes(new byte[0]);
        record.setTrailingData(reader.readBytes((int) trailingSize));

        prmRec[0] = record;
        return true;

    }
}
