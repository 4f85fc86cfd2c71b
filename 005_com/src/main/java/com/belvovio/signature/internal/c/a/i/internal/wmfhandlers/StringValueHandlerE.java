/*
 * Pairs a read and a write for PointRecordE, whose body holds only a point. readRecord converts
 * the reader's readPoint result with toPoint and stores it; writeRecord takes getPoint, converts
 * it with toPoint and hands it to writePointYX. A record that does not cast to PointRecordE makes
 * either method throw InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.drawing.imaging.fileformats.wmf.objects.PointRecordE;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class StringValueHandlerE extends WmfRecordHandler{
    @Override
    public void readRecord(WmfRecord wmfRecord, WmfReader reader, RecordHeader recordHeader) {
        PointRecordE pointRecordE = TypeHelper.cast(wmfRecord, PointRecordE.class);
        // Null after the cast aborts with a message built from this handler's class name and the
        // record's.
        if (pointRecordE == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't read object ",
                                            ArrayHelper.getType(wmfRecord).getName()}));

        // This single point is everything readRecord consumes for the record.
        pointRecordE.setPoint(reader.readPoint().toPoint());
    }

    @Override
    public void writeRecord(WmfRecord abstractBaseRecord, WmfWriter writer) {
        PointRecordE pointRecordE = TypeHelper.cast(abstractBaseRecord, PointRecordE.class);
        if (pointRecordE == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't write object ",
                                            ArrayHelper.getType(abstractBaseRecord).getName()}));
        // Emits the stored point as the whole body of the record.
        writer.writePointYX(pointRecordE.getPoint().toPoint());
    }
}
