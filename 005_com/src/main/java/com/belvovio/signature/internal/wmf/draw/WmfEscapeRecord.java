/*
 * Checks the escape code at the start of the record against the values MetafileEscape defines. It
 * then passes the reader to the EscapeRecordHandler registered for that code, which fills in the
 * rest of an IntPairCopyRecord. Slot 0 is replaced only when that handler reports success. An
 * undefined code or a failed handler is logged at debug level and returns false, and the caller's
 * original record stays in slot 0.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.core.api.shared.imaging.enums.MetafileEscape;
import com.belvovio.signature.internal.wmf.escape.EscapeHandlerRegistry;
import com.belvovio.signature.internal.wmf.escape.EscapeRecordHandler;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.records.IntPairCopyRecord;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.core.api.shared.imaging.reflection.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.Enum;
import com.belvovio.signature.internal.core.api.shared.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;

public class WmfEscapeRecord extends RecordHandler {
    @Override
    public boolean read(final RecordBase[] records, RandomAccessStream stream) {
        final BinaryReader reader = new BinaryReader(stream);
        final IntPairCopyRecord record = new IntPairCopyRecord(records[0]);
        // Read unsigned, so the code lies in 0..65535, and the mask applied when storing it leaves
        // it unchanged.
        final int Lvalue = reader.readUInt16();
        if (Enum.isDefinedValue(TypeHelper.toEnumType(MetafileEscape.class), Lvalue)) {
            record.setValue(Lvalue & 0xFFFF);
            // The handler is looked up with the value just stored, so it handles the same code the
            // record carries.
            EscapeRecordHandler handler = EscapeHandlerRegistry.getHandler(record.getValue());
            // The handler may put a different record into this one-element array. That is why the
            // result is read back from r[0] instead of using record directly.
            IntPairCopyRecord[] r = new IntPairCopyRecord[] { record };
            boolean ret = handler.handle(r, reader);
            final IntPairCopyRecord result = r[0];
            if (ret) {
                records[0] = result;
            } else {
                // The message formats the value of whatever record the handler left in r[0].
                Log.debug(StringUtils.concatAll("Unable to read WmfEscapeRecord; WmfMetafileEscape:", EnumUtils.formatEnum(MetafileEscape.class, result.getValue())));
                return false;
            }
            return true;
        } else {
            Log.debug("Invalid WmfMetafileEscape for WmfEscapeRecord");
            return false;
        }
    }
}
