/*
 * Reads the parameter words of a SetParametersRecord, sizing the array from the record header; on
 * write it only checks the record type. readRecord subtracts the three header words from the
 * header size and reads that many signed 16-bit values. Any other record type raises
 * InvalidValueException in either direction.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetParametersRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.common.adapters.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.common.adapters.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.common.adapters.imaging.internal.types.TypeHelper;

public class ParametersHandler extends WmfRecordHandler {
    @Override
    public void readRecord(WmfRecord wmfRecord, WmfReader reader, RecordHeader recordHeader) {
        SetParametersRecord setParametersRecord =
                (SetParametersRecord) TypeHelper.tryCast(wmfRecord, SetParametersRecord.class);
        if (setParametersRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(wmfRecord).getName()}));
        }
        // The size counts 16-bit words including the three-word header. For example, a size of 7
        // gives cnt 4, so four Int16 values are read.
        long cnt = recordHeader.getSize() - 3L;
        // With a size of 3 or less, cnt is zero or negative and setParameters is not called, so
        // the record keeps whatever parameters it already had.
        if (cnt > 0L)
            setParametersRecord.setParameters(reader.readInt16Array((int)cnt));
    }

    @Override
    public void writeRecord(WmfRecord wmfRecord, WmfWriter writer) {
        // Only validates the record type; the parameters are not written.
        SetParametersRecord setParametersRecord =
                (SetParametersRecord) TypeHelper.tryCast(wmfRecord, SetParametersRecord.class);
        // The message uses " don't write object " with both class names, matching the wording on
        // the read side.
        if (setParametersRecord == null)
            throw new InvalidValueException(
                    StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't write object ",
                            ArrayHelper.typeOf(wmfRecord).getName()}));
    }
}
