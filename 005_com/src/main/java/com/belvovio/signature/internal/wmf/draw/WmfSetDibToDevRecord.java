/*
 * Reads a ColorUsage value followed by eight unsigned 16-bit fields into a NineRecord. The last of
 * those fields and the record's handle then configure ObjectRecordReader, which parses the
 * trailing object structure. An undefined ColorUsage value is logged at info level and returns
 * false before any further bytes are read, and slot 0 keeps the caller's original record.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.core.api.shared.imaging.enums.ColorUsage;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.records.NineRecord;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.core.api.shared.imaging.reflection.TypeHelper;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.ObjectRecordReader;
import com.belvovio.signature.internal.core.api.shared.imaging.structures.ObjectStructure;
import com.belvovio.signature.internal.core.api.shared.ms.System.Enum;

public class WmfSetDibToDevRecord  extends RecordHandler {
    @Override
    public boolean read(final RecordBase[] recordBase, RandomAccessStream stream) {
        final NineRecord record = new NineRecord(recordBase[0]);
        final BinaryReader reader = new BinaryReader(stream);
        final int Lvalue = reader.readUInt16();
        if (Enum.isDefinedValue(TypeHelper.toEnumType(ColorUsage.class), Lvalue)) {
            record.setValue(Lvalue & 0xFFFF);
            // Each field is read unsigned, so it lies in 0..65535. The call order must match the
            // stream layout, because all eight fields have the same width.
            record.setOffset(reader.readUInt16());
            record.setLength(reader.readUInt16());
            record.setCount(reader.readUInt16());
            record.setKind(reader.readUInt16());
            record.setTag(reader.readUInt16());
            record.setMode(reader.readUInt16());
            record.setIndex(reader.readUInt16());
            record.setSize(reader.readUInt16());
            // The first argument is the size field widened to an unsigned long. The second is the
            // handle doubled and cast to int, so a handle of 100 gives 200. The reader must be
            // created after setSize, since it takes that field.
            final ObjectRecordReader objectReader = new ObjectRecordReader(record.getSize() & 0xFFFFFFFFL, (int) ((record.getHandle() & 0xFFFFFFFFL) * 2L));
            // The cast needs readObject to return an ObjectStructure, otherwise ClassCastException
            // is thrown before slot 0 is replaced.
            record.setEntryRef((ObjectStructure) objectReader.readObject(reader));
            recordBase[0] = record;
            return true;
        } else {
            Log.info("Invalid ColorUsage value for WmfSetDibToDev");
            return false;
        }
    }
}
