/*
 * Parses a text escape: a 32-bit Size, a reserved word, three blocks via BlockReaders, then
 * character bytes whose count comes from Size. It returns false, without storing a typed record,
 * when Size exceeds ByteCount or leaves no room for character data.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes.TextRecord;
import com.belvovio.signature.internal.c.a.s.i.records.BlockReaders;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.records.IntPairCopyRecord;
import com.belvovio.signature.internal.vendor.ported.shared.imaging.logging.Log;

public class TextEscape extends EscapeRecordHandler {

    @Override
    protected boolean parseRecord(IntPairCopyRecord[] prmRec, BinaryReader reader) {
        TextRecord record = new TextRecord(prmRec[0]);


        record.setSize(reader.readUInt32());

        // ByteCount SHOULD be greater than or equal to the value of the Size field
        if ((record.getSize() & 0xFFFFFFFFL) > (record.getOffset() & 0xFFFF)) {
            // Returns before Reserved or the blocks are read, so a rejected record has consumed
            // only the Size field.
            Log.debug("ByteCount SHOULD be greater than or equal to the value of the Size field");
            return false;
        }

        record.setReserved(reader.readUInt32());

        record.setBlocks(BlockReaders.readBlocks(3L, reader));

        long size = (((record.getSize() & 0xFFFFFFFFL) - 4 & 0xFFFFFFFFL) - 4 & 0xFFFFFFFFL);

        // Character bytes are Size minus 32: Size 40 gives 8, Size 30 gives -2 and is rejected;
        // Size 4 wraps under the masks but the int cast yields -28, also rejected.
        int charDataSize = (int) (size - 24);

        if (charDataSize < 0) {
            Log.debug("Size field is too small for the WmfTextEscape record");
            return false;
        }

        record.setData(reader.readBytes(charDataSize));
        prmRec[0] = record;

        return true;

    }
}
