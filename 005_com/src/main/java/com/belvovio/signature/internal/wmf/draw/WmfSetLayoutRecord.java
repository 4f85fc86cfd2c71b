/*
 * Reads an unsigned 16-bit layout value and accepts it only when GraphicsLayout defines it,
 * storing it on a BrushIndexRecord. A signed 16-bit value is read after it. Undefined values are
 * logged at debug level and return false, leaving slot 0 unchanged and the second field unread.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.core.api.shared.imaging.enums.GraphicsLayout;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.records.BrushIndexRecord;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.core.api.shared.imaging.reflection.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.Enum;

public class WmfSetLayoutRecord extends RecordHandler {
    @Override
    public boolean read(final RecordBase[] recordBase, RandomAccessStream stream) {
        final BrushIndexRecord record = new BrushIndexRecord(recordBase[0]);
        final BinaryReader reader = new BinaryReader(stream);
        final int Lvalue = reader.readUInt16();
        if (Enum.isDefinedValue(TypeHelper.toEnumType(GraphicsLayout.class), Lvalue)) {
            // The validated layout value is kept in the brush index field, and the next signed
            // 16-bit value goes into the brush style field. Code that consumes this record must
            // read them through the matching getters.
            record.setBrushIndex(Lvalue & 0xFFFF);
            record.setBrushStyle(reader.readInt16());
            recordBase[0] = record;
            return true;
        } else {
            Log.debug("Invalid Layout for WmfSetLayout");
            return false;
        }
    }
}
