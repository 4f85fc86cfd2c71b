/*
 * Reads a binary raster-operation record: an int is accepted only if BinaryRasterOp defines it,
 * and is then kept as its low 16 bits in a WmfSetRop2Record. When the handle, taken as an unsigned
 * 32-bit value, is above 4, one extra short is read. An undefined value is logged at debug level,
 * false is returned, and record[0] keeps the base record.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.gdi.constants.BinaryRasterOp;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.logging.Log;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.c.a.s.i.records.WmfSetRop2Record;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public class WmfSetRop2Handler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        WmfSetRop2Record localRec = new WmfSetRop2Record(record[0]);
        BinaryReader reader = new BinaryReader(wmfStream);
        int localVal = reader.readInt();
        if (Enum.isDefinedValue(TypeHelper.getEnumType(BinaryRasterOp.class), localVal)) {
            // The check runs on the full int, so the mask only drops bits of a value already
            // accepted; for example, a defined 13 stays 13.
            localRec.setValue(localVal & 0xffff);
            if ((localRec.getHandle() & 0xffffffffL) > 4L) {
                localRec.setExtra(reader.readShort());
            }
            record[0] = localRec;
            return true;
        } else {
            Log.debug("Invalid DrawMode for WmfSetRop2");
            return false;
        }
    }
}
