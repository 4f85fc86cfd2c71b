/*
 * Template for escape parsers: handle reads the 16-bit ByteCount into the record's offset, rejects
 * it if too large, and only then calls the subclass's parseRecord, whose result it returns; prmRec
 * is a one-slot array so subclasses can replace the record.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.vendor.ported.shared.imaging.logging.Log;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public abstract class EscapeRecordHandler {

    public final boolean handle(IntPairCopyRecord[] prmRec, BinaryReader reader) {
        // The limit check below compares against twice Handle: Handle 10 allows ByteCount up to
        // 20, while 21 returns false before any body byte is read.
        prmRec[0].setOffset(reader.readUInt16());

        // The ByteCount must not exceed 2*RecordSize
        if ((prmRec[0].getOffset() & 0xFFFF) > ((2 * (prmRec[0].getHandle() & 0xFFFFFFFFL) & 0xFFFFFFFFL))) {
            Log.log("Invalid WmfEscapeRecord. record.ByteCount > 2*record.RecordSize");
            return false;
        }

        return parseRecord(prmRec, reader);
    }

    protected abstract boolean parseRecord(IntPairCopyRecord[] prmRec, BinaryReader reader);

}
