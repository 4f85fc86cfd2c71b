/*
 * Reads a single unsigned 16-bit map mode and checks it against the values MapMode defines. On
 * success it stores the mode in an IntValueRecord that replaces slot 0. An undefined mode is
 * logged at debug level and returns false. The two bytes are consumed either way, and slot 0 then
 * keeps the caller's original record.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.core.api.shared.imaging.enums.MapMode;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.records.IntValueRecord;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.core.api.shared.imaging.reflection.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.Enum;

public class WmfSetMapModeRecord extends RecordHandler {
    @Override
    public boolean read(RecordBase[] r, RandomAccessStream stream) {
        final IntValueRecord record = new IntValueRecord(r[0]);
        final BinaryReader reader = new BinaryReader(stream);
        final int Lvalue = reader.readUInt16();
        if (Enum.isDefinedValue(TypeHelper.toEnumType(MapMode.class), Lvalue)) {
            // readUInt16 already yields 0..65535, so the mask leaves the mode unchanged.
            record.setValue(Lvalue & 0xFFFF);
            r[0] = record;
            return true;
        } else {
            Log.debug("Invalid MapMode for WmfSetMapMode");
            return false;
        }
    }
}
