/*
 * Reads and writes a PointRecord whose body is just one point: readRecord takes it from the
 * reader's readPoint, converted by toPoint, and writeRecord writes it back with writePointYX. Each
 * method casts the incoming record to PointRecord first and throws when that gives null.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.drawing.imaging.fileformats.wmf.objects.PointRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class StringValueHandler extends WmfRecordHandler {
    @Override
    public void readRecord(WmfRecord iWmfRecord, WmfReader reader, RecordHeader header)
    {
        PointRecord pointRecord = TypeHelper.cast(iWmfRecord, PointRecord.class);
        // On a failed cast the exception text names this handler's class and the record's class,
        // and the reader is left untouched.
        if (pointRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't read object ",
                                            ArrayHelper.getType(iWmfRecord).getName()}));

        // The record holds the toPoint conversion of readPoint's result, not the reader's own
        // return value.
        pointRecord.setPoint(reader.readPoint().toPoint());
    }

    @Override
    public void writeRecord(WmfRecord iWmfRecord, WmfWriter writer)
    {
        PointRecord pointRecord = TypeHelper.cast(iWmfRecord, PointRecord.class);
        if (pointRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't write object ",
                                        ArrayHelper.getType(iWmfRecord).getName()}));
        // getPoint's result is passed through toPoint before writePointYX receives it.
        writer.writePointYX(pointRecord.getPoint().toPoint());
    }

}
