/*
 * Reads an escape record by taking every value after a fixed part of 3 as an array of unsigned
 * 16-bit parameters on the EscapeRecord.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.common.library.imaging.internal.typeutils.TypeHelper;
import com.belvovio.signature.internal.common.library.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.common.library.imaging.fileformats.wmf.objects.EscapeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class EscapeRecordHandler extends WmfRecordHandler
{
    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header)
    {
        EscapeRecord escapeRecord = TypeHelper.safeCast(record, EscapeRecord.class);
        if (escapeRecord == null)
        {
            // Records of any other type are rejected with an InvalidValueException.
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(record).getName() }));
        }
        // The remaining count is the header size minus 3: a size of 7 leaves 4 values. A size of 3
        // or less gives zero or a negative count, and the parameters stay unset.
        long paramSize = header.getSize() - 3L;
        if (paramSize > 0L)
        {
            escapeRecord.setParameters(reader.readUInt16Array(paramSize));
        }
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer)
    {
    }
}
