/*
 * Serializes a PointRecordB, whose body is one point: readRecord stores the toPoint form of the
 * reader's readPoint result, and writeRecord emits the stored point through writePointYX. A record
 * of any other type makes either method throw InvalidValueException before the stream is used.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.drawing.imaging.fileformats.wmf.objects.PointRecordB;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class StringValueHandlerB extends WmfRecordHandler{

    @Override
    public void readRecord(WmfRecord iWmfRecord, WmfReader reader, RecordHeader header)
    {

        PointRecordB pointRecordB = TypeHelper.cast(iWmfRecord, PointRecordB.class);
        // The message joins this handler's class name with the record's, showing which pairing was
        // wrong.
        if (pointRecordB == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't read object ",
                    ArrayHelper.getType(iWmfRecord).getName()}));

        // Nothing else is read, so the whole body for this record type is this one point.
        pointRecordB.setPoint(reader.readPoint().toPoint());
    }

    @Override
    public void writeRecord(WmfRecord iWmfRecord, WmfWriter writer)
    {
        PointRecordB pointRecordB = TypeHelper.cast(iWmfRecord, PointRecordB.class);
        if (pointRecordB == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't write object ",
                    ArrayHelper.getType(iWmfRecord).getName()}));
        // The point is written with writePointYX, the same call each point-writing handler in this
        // package uses.
        writer.writePointYX(pointRecordB.getPoint().toPoint());
    }
}
