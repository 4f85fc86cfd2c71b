/*
 * Uses the same layout as the point-array handler but for PointsRecord: a signed 16-bit point
 * count followed by the points themselves. The read side fills both the count and the point array
 * on the record. The write side derives the count from the array instead of the stored field.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.thirdparty.vendor.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.thirdparty.vendor.imaging.internal.casting.CastHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.thirdparty.vendor.imaging.fileformats.wmf.objects.PointsRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class PointsHandler extends NodeContainer
{

    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header)
    {
        PointsRecord wmf = CastHelper.tryCast(record, PointsRecord.class);
        if (wmf == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] {ArrayHelper.getType(this).getName(),
                    " don't read object ", ArrayHelper.getType(record).getName()}));
        }

        // Read as signed 16-bit; the value then sizes the readPoints call on the next line.
        wmf.setNumberOfPoint(reader.readInt16());
        wmf.setPoints(reader.readPoints(wmf.getNumberOfPoint()));
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer)
    {
        PointsRecord wmf = CastHelper.tryCast(record, PointsRecord.class);
        if (wmf == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] {ArrayHelper.getType(this).getName(),
                    " don't write object ", ArrayHelper.getType(record).getName()}));
        }

        // Taking the count from getPoints().length keeps it consistent with the points that
        // follow, even if the stored count was never updated; lengths past 32767 do not fit the
        // short.
        writer.writeInt16((short) wmf.getPoints().length);
        writer.writePoints(wmf.getPoints());
    }

}
