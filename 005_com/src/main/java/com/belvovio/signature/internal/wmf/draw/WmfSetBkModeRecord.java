/*
 * Reads an unsigned 16-bit mode and accepts it only if BackgroundMode defines that value, storing
 * it in an IntShortRecord in slot 0. A second 16-bit field is read only when the record's handle
 * value exceeds 4, so shorter records consume just the mode. An undefined mode is logged and
 * returns false.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.gdi.constants.BackgroundMode;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.records.IntShortRecord;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.core.api.shared.imaging.reflection.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.Enum;

public class WmfSetBkModeRecord extends RecordHandler {
    @Override
    public boolean read(RecordBase[] r, RandomAccessStream stream) {
        final IntShortRecord record = new IntShortRecord(r[0]);
        final BinaryReader reader = new BinaryReader(stream);
        final int Lmode = reader.readUInt16();
        if (Enum.isDefinedValue(TypeHelper.toEnumType(BackgroundMode.class), Lmode)) {
            record.setValue(Lmode & 0xFFFF);
            // The handle is compared as an unsigned 32-bit number. A handle of 5 reads the extra
            // field, and a handle of 4 leaves it unread with the offset not set.
            if ((record.getHandle() & 0xFFFFFFFFL) > 4L) {
                record.setOffset(reader.readInt16());
            }
            r[0] = record;
            return true;
        } else {
            Log.debug("Invalid BkMode for WmfSetBkMode");
            return false;
        }
    }
}
