/*
 * Reads and writes the text alignment of a SetTextAlignRecord as an unsigned 16-bit word.
 * readRecord also reads a trailing reserved word when the header size is above four words.
 * writeRecord emits only the alignment value. Both methods reject other record types with
 * InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetTextAlignRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.common.adapters.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.common.adapters.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.common.adapters.imaging.internal.types.TypeHelper;

public class TextAlignHandler extends WmfRecordHandler {
    @Override
    public void readRecord(WmfRecord wmfRecord, WmfReader reader, RecordHeader recordHeader) {
        SetTextAlignRecord setTextAlignRecord =
                (SetTextAlignRecord) TypeHelper.tryCast(wmfRecord, SetTextAlignRecord.class);
        if (setTextAlignRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(wmfRecord).getName()}));
        }
        // The alignment is read unsigned, so every bit of the word is kept as a non-negative value
        // from 0 to 65535.
        setTextAlignRecord.setTextAlign(reader.readUInt16());
        // With the three-word header counted in the size, 4 leaves room only for the alignment
        // word, and anything larger means the reserved word comes next.
        if (recordHeader.getSize() > 4L)
            setTextAlignRecord.setReserved(reader.readUInt16());
    }

    @Override
    public void writeRecord(WmfRecord wmfRecord, WmfWriter writer) {
        SetTextAlignRecord setTextAlignRecord =
                (SetTextAlignRecord) TypeHelper.tryCast(wmfRecord, SetTextAlignRecord.class);
        if (setTextAlignRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(wmfRecord).getName()}));
        }
        // Only the alignment word is written; a reserved value read earlier is not written back.
        writer.writeUInt16(setTextAlignRecord.getTextAlign());
    }
}
