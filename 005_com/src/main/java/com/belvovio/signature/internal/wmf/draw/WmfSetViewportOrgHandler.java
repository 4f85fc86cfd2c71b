/*
 * Reads a viewport-origin record: an int becomes the value, and a further short is read into extra
 * only when the record's handle, taken as an unsigned 32-bit value, exceeds 4. The record always
 * replaces record[0], and true is returned.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.c.a.s.i.records.WmfSetViewportOrgRecord;

public class WmfSetViewportOrgHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        WmfSetViewportOrgRecord localRec = new WmfSetViewportOrgRecord(record[0]);
        BinaryReader reader = new BinaryReader(wmfStream);
        localRec.setValue(reader.readInt());
        // For example, a handle of 8 reads the extra short, while a handle of 4 leaves it unread.
        if ((localRec.getHandle() & 0xffffffffL) > 4L) {
            localRec.setExtra(reader.readShort());
        }
        record[0] = localRec;
        return true;
    }
}
