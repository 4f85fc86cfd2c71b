/*
 * Reads a stretch-mode record: an int from the stream is accepted only when StretchMode defines
 * it, and is then stored as its low 16 bits. If the handle, masked to an unsigned 32-bit value, is
 * greater than 4, an extra short is read into extra. An undefined value is logged at debug level
 * and returns false without replacing record[0].
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.constants.StretchMode;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.logging.Log;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.c.a.s.i.records.WmfSetStretchBltModeRecord;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public class WmfSetStretchBltModeHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        WmfSetStretchBltModeRecord localRec = new WmfSetStretchBltModeRecord(record[0]);
        BinaryReader reader = new BinaryReader(wmfStream);
        int localVal = reader.readInt();
        if (Enum.isDefinedValue(TypeHelper.getEnumType(StretchMode.class), localVal)) {
            localRec.setValue(localVal & 0xffff);
            // For example, a handle of 6 reads the trailing short, while 4 or 0 does not, and
            // extra is then not set by this method.
            if ((localRec.getHandle() & 0xffffffffL) > 4L) {
                localRec.setExtra(reader.readShort());
            }
            record[0] = localRec;
            return true;
        } else {
            Log.debug("Invalid StretchMode for WmfSetStretchBltMode");
            return false;
        }
    }
}
