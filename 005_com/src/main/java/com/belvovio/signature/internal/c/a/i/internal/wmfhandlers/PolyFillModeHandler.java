/*
 * Reads and writes the fill mode of a SetPolyFillModeRecord. readRecord takes a signed 16-bit mode
 * and, for a record longer than four words, a reserved word. writeRecord narrows the mode to one
 * byte and writes the bytes that TypeHelper.padBytes builds from it with a length argument of 6.
 * Other record types raise InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetPolyFillModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.common.adapters.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.common.adapters.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.common.adapters.imaging.internal.types.TypeHelper;

public class PolyFillModeHandler extends WmfRecordHandler {
    @Override
    public void readRecord(WmfRecord wmfRecord, WmfReader reader, RecordHeader recordHeader) {
        SetPolyFillModeRecord setPolyFillModeRecord =
                (SetPolyFillModeRecord) TypeHelper.tryCast(wmfRecord, SetPolyFillModeRecord.class);
        if (setPolyFillModeRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(wmfRecord).getName() }));
        }
        // The mode is read as a signed Int16, so a word with its high bit set arrives as a
        // negative number.
        setPolyFillModeRecord.setPolyFillMode(reader.readInt16());
        // A record longer than the minimum carries a trailing reserved word.
        if (recordHeader.getSize() > 4L)
            setPolyFillModeRecord.setReserved(reader.readUInt16());
    }

    @Override
    public void writeRecord(WmfRecord wmfRecord, WmfWriter writer) {
        SetPolyFillModeRecord setPolyFillModeRecord =
                (SetPolyFillModeRecord) TypeHelper.tryCast(wmfRecord, SetPolyFillModeRecord.class);
        if (setPolyFillModeRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(wmfRecord).getName() }));
        }
        // The cast to byte keeps only the low eight bits: mode 2 stays 2, 258 becomes 2, and 255
        // becomes -1. The reserved word is not part of what is written.
        writer.writeBytes(TypeHelper.padBytes(Byte.valueOf((byte) setPolyFillModeRecord.getPolyFillMode()), 6));
    }
}
