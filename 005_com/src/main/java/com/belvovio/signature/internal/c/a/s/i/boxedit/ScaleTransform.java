/*
 * Reads one unsigned 32-bit value from the stream and stores it as the handle of a HandleRecord
 * built from the record at header[0]. That new record replaces the slot in the caller's array. It
 * always returns true and needs header to hold at least one element.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.c.a.s.i.headers.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.HandleRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;

public class ScaleTransform extends HeaderReader
{
    @Override
    public boolean readHeaders(final MetaRecord[] header, final RandomAccessStream animationDataStream) {
        final HandleRecord record = new HandleRecord(header[0]);
        record.setHandle(new BinaryReader(animationDataStream).readUInt32());
        header[0] = record;
        return true;
    }
}
