/*
 * Reads a PointRecordD's single point from the WMF stream and writes it back. Both methods start
 * with a cast to PointRecordD and throw InvalidValueException when it gives null; on success
 * readRecord stores the toPoint form of readPoint, and writeRecord writes getPoint's toPoint form
 * with writePointYX.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.drawing.imaging.fileformats.wmf.objects.PointRecordD;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class StringValueHandlerD extends WmfRecordHandler{
    @Override
    public void readRecord(WmfRecord wmfRecord, WmfReader reader, RecordHeader recordHeader) {
        PointRecordD pointRecordD = TypeHelper.cast(wmfRecord, PointRecordD.class);
        // Failing here happens before any read, so the reader has not advanced when the exception
        // reaches the caller.
        if (pointRecordD == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't read object ",
                                            ArrayHelper.getType(wmfRecord).getName()}));

        // The entire body is this one point, read through readPoint.
        pointRecordD.setPoint(reader.readPoint().toPoint());
    }

    @Override
    public void writeRecord(WmfRecord wmfRecord, WmfWriter writer) {
        PointRecordD pointRecordD = TypeHelper.cast(wmfRecord, PointRecordD.class);
        if (pointRecordD == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't write object ",
                                            ArrayHelper.getType(wmfRecord).getName()}));
        // Output for this record is one point, passed through toPoint and then writePointYX.
        writer.writePointYX(pointRecordD.getPoint().toPoint());
    }
}
