/*
 * Reads and writes a record made of two points and a bounding rectangle, stored on a
 * PointPairRecord. Both methods take the fields in one fixed order: first point, second point,
 * then bounds. The rectangle goes through the reader's and writer's flipped-rectangle routines on
 * both sides, so the two directions agree on its layout.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.common.library.imaging.internal.typeutils.TypeHelper;
import com.belvovio.signature.internal.common.library.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.fileformats.wmf.objects.PointPairRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class CoordinateRecordHandler extends WmfRecordHandler
{
    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header)
    {
        PointPairRecord pointPairRecord = TypeHelper.safeCast(record, PointPairRecord.class);
        // A record that is not a PointPairRecord is rejected with an InvalidValueException rather
        // than read.
        if (pointPairRecord == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(record).getName() }));
        }
        // The read order fixes the stream layout; swapping these calls would put each point into
        // the other's field.
        pointPairRecord.setPoint1(reader.readPoint().copyPoint());
        pointPairRecord.setPoint2(reader.readPoint().copyPoint());
        pointPairRecord.setBounds(reader.readRectangleFlipped().copyRectangle());
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer)
    {
        PointPairRecord pointPairRecord = TypeHelper.safeCast(record, PointPairRecord.class);
        if (pointPairRecord == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(record).getName() }));
        }
        // This order must stay in step with readRecord for a written record to read back the same.
        writer.writePoint(pointPairRecord.getPoint1().copyPoint());
        writer.writePoint(pointPairRecord.getPoint2().copyPoint());
        writer.writeRectangleFlipped(pointPairRecord.getBounds().copyRectangle());
    }
}
