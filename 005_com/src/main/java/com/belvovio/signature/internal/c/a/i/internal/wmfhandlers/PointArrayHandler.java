/*
 * Handles a record holding a counted list of points. Reading takes a signed 16-bit count and then
 * that many points. Writing emits the length of the stored point array, followed by the points.
 * Records that are not PointArrayRecord instances raise an InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.thirdparty.vendor.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.thirdparty.vendor.imaging.internal.casting.CastHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.thirdparty.vendor.imaging.fileformats.wmf.objects.PointArrayRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class PointArrayHandler extends NodeContainer
{

    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header)
    {
        PointArrayRecord wmf = CastHelper.tryCast(record, PointArrayRecord.class);
        if (wmf == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] {ArrayHelper.getType(this).getName(),
                    " don't read object ", ArrayHelper.getType(record).getName()}));
        }

        // The count must be stored first, because the next line reads it back to know how many
        // points to pull from the stream.
        wmf.setNumberOfPoint(reader.readInt16());
        wmf.setPoints(reader.readPoints(wmf.getNumberOfPoint()));

    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer)
    {
        PointArrayRecord wmf = CastHelper.tryCast(record, PointArrayRecord.class);
        if (wmf == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] {ArrayHelper.getType(this).getName(),
                    " don't write object ", ArrayHelper.getType(record).getName()}));
        }

        // The count written comes from the array length, not the stored count, so count and points
        // cannot disagree on output; a length above 32767 wraps negative under the short cast.
        writer.writeInt16((short) wmf.getPoints().length);
        writer.writePoints(wmf.getPoints());
    }

}
