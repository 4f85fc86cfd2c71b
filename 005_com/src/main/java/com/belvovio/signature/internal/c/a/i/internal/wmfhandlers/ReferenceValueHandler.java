/*
 * Reads and writes the single point of a MoveToRecord. readRecord stores the copy() of the point
 * from readPoint, and writeRecord sends getPoint().copy() to writePointYX. A record of any other
 * type makes either method throw InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.MoveToRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.common.adapters.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.common.adapters.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.common.adapters.imaging.internal.types.TypeHelper;

public class ReferenceValueHandler extends WmfRecordHandler {
    @Override
    public void readRecord(WmfRecord wmfRecord, WmfReader reader, RecordHeader recordHeader) {
        MoveToRecord moveToRecord = (MoveToRecord) TypeHelper.tryCast(wmfRecord, MoveToRecord.class);
        if (moveToRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(wmfRecord).getName()}));
        }
        // Exactly one point is read, regardless of recordHeader.
        moveToRecord.setPoint((reader.readPoint()).copy());
    }

    @Override
    public void writeRecord(WmfRecord wmfRecord, WmfWriter writer) {
        MoveToRecord moveToRecord = (MoveToRecord) TypeHelper.tryCast(wmfRecord, MoveToRecord.class);
        if (moveToRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(wmfRecord).getName()}));
        }
        // getPoint must be non-null by the time writing starts, because copy() is invoked on it
        // without a check.
        writer.writePointYX(moveToRecord.getPoint().copy());
    }
}
