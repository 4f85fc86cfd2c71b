/*
 * Reads and writes the stretch mode of a SetStretchBltModeRecord as an unsigned 16-bit word.
 * readRecord also reads a trailing reserved word when the header size shows that one is present.
 * writeRecord emits only the stretch mode. Any other record type raises InvalidValueException in
 * either direction.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetStretchBltModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.common.adapters.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.common.adapters.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.common.adapters.imaging.internal.types.TypeHelper;

public class StretchModeHandler extends WmfRecordHandler {
    @Override
    public void readRecord(WmfRecord wmfRecord, WmfReader reader, RecordHeader recordHeader) {
        SetStretchBltModeRecord setStretchBltModeRecord =
                (SetStretchBltModeRecord) TypeHelper.tryCast(wmfRecord, SetStretchBltModeRecord.class);
        if (setStretchBltModeRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(wmfRecord).getName()}));
        }
        // The mode is read unsigned, so the word 0xFFFF is stored as 65535 rather than -1.
        setStretchBltModeRecord.setStretchMode(reader.readUInt16());
        // Sizes count words including the three-word header. A size of 4 means the mode is the
        // only parameter, and 5 or more means a reserved word follows it.
        if (recordHeader.getSize() > 4L)
            setStretchBltModeRecord.setReserved(reader.readUInt16());
    }

    @Override
    public void writeRecord(WmfRecord wmfRecord, WmfWriter writer) {
        SetStretchBltModeRecord setStretchBltModeRecord =
                (SetStretchBltModeRecord) TypeHelper.tryCast(wmfRecord, SetStretchBltModeRecord.class);
        if (setStretchBltModeRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(wmfRecord).getName() } ));
        }
        // Only the stretch mode word is written; getReserved is not used here.
        writer.writeUInt16(setStretchBltModeRecord.getStretchMode());
    }
}
