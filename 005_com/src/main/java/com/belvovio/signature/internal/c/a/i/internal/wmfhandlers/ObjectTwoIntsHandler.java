/*
 * Reads and writes the geometry of an arc record: a start point, an end point and a bounding
 * rectangle, in that order. Reading uses readPoint and the flipped rectangle reader. Writing uses
 * writePointYX and the reversed rectangle writer, each on a copy of the stored value. Any record
 * that is not an ArcRecord raises an InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.thirdparty.vendor.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.thirdparty.vendor.imaging.internal.casting.CastHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.thirdparty.vendor.imaging.fileformats.wmf.objects.ArcRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class ObjectTwoIntsHandler extends NodeContainer {

    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header)
    {
        ArcRecord wmf = CastHelper.tryCast(record, ArcRecord.class);
        if (wmf == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] {ArrayHelper.getType(this).getName(),
                    " don't read object ", ArrayHelper.getType(record).getName()}));
        }

        // Each read advances the stream, so these three calls must stay in this order; swapping
        // them would give the start point the end point's bytes.
        wmf.setStartPoint(reader.readPoint().copy());
        wmf.setEndPoint(reader.readPoint().copy());
        wmf.setRectangle(reader.readRectangleFlipped().copy());
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer)
    {
        ArcRecord wmf = CastHelper.tryCast(record, ArcRecord.class);
        if (wmf == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] {ArrayHelper.getType(this).getName(),
                    " don't write object ", ArrayHelper.getType(record).getName()}));
        }


        // Written in the same sequence as read: start point, end point, then rectangle.
        writer.writePointYX(wmf.getStartPoint().copy());
        writer.writePointYX(wmf.getEndPoint().copy());
        writer.writeRectangleReversed(wmf.getRectangle().copy());

    }

}
