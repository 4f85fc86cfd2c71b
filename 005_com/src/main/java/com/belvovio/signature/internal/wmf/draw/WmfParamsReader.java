/*
 * Reads a fixed header into an existing ExtendedRecord2, checking the record type against
 * ExtendedRecordType and the version against MetafileVersion, and returning false on either
 * mismatch.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.core.external.graphics.imaging.constants.ExtendedRecordType;
import com.belvovio.signature.internal.c.a.s.i.gdi.constants.MetafileVersion;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.ExtendedRecord2;
import com.belvovio.signature.internal.core.external.graphics.imaging.types.TypeHelper;
import com.belvovio.signature.internal.core.external.graphics.ms.System.Enum;

public class WmfParamsReader {
    /**
     * Reads the data.
     *
     * @param refRecord The record.
     * @param refStream The stream.
     * @return True - if operation succeeds.
     */
    public final boolean readParams(ExtendedRecord2[] refRecord, RandomAccessStream refStream) {
        // Unlike the handlers, this fills refRecord[0] in place, so the caller must pass a
        // non-null element; on a version failure, value and offset have already been set.
        BinaryReader reader = new BinaryReader(refStream);
        int extendedRecord = reader.readInt32();
        if (!Enum.isDefinedValue(TypeHelper.toEnumType(ExtendedRecordType.class), extendedRecord)) {
            return false;
        }
        // Only the low 16 bits are kept, so a defined value of 0x10003 would be stored as 3.
        refRecord[0].setValue(extendedRecord & 0xffff);
        refRecord[0].setOffset(reader.readInt32());

        int version = reader.readInt32();
        if (!Enum.isDefinedValue(TypeHelper.toEnumType(MetafileVersion.class), version)) {
            return false;
        }
        refRecord[0].setLength(version & 0xffff);
        // The remaining fields are read without checks, in the order count (64-bit), kind
        // (32-bit), tag (64-bit), mode (32-bit).
        refRecord[0].setCount(reader.readInt64());
        refRecord[0].setKind(reader.readInt32());
        refRecord[0].setTag(reader.readInt64());
        refRecord[0].setMode(reader.readInt32());
        return true;

    }
}
