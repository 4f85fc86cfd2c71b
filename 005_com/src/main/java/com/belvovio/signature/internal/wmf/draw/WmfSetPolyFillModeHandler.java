/*
 * Reads a polygon fill-mode record: an int from the stream is checked against the values
 * PolyFillMode defines, and only a defined value is stored, as its low 16 bits. A trailing short
 * is read only when the record's handle exceeds 4. An undefined value is logged at debug level and
 * yields false, with record[0] left unchanged.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.constants.PolyFillMode;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.logging.Log;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.c.a.s.i.records.WmfSetPolyFillModeRecord;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public class WmfSetPolyFillModeHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        WmfSetPolyFillModeRecord localRec = new WmfSetPolyFillModeRecord(record[0]);
        BinaryReader reader = new BinaryReader(wmfStream);
        int localVal = reader.readInt();
        if (Enum.isDefinedValue(TypeHelper.getEnumType(PolyFillMode.class), localVal)) {
            localRec.setValue(localVal & 0xffff);
            // The handle is compared as an unsigned 32-bit number; for example, a handle of 5
            // reads the extra short, while 4 skips it.
            if ((localRec.getHandle() & 0xffffffffL) > 4L) {
                localRec.setExtra(reader.readShort());
            }
            record[0] = localRec;
            return true;
        } else {
            Log.debug("Invalid PolyFillMode for WmfSetPolyfillMode");
            return false;
        }
    }
}
