/*
 * Serializes the four ratio fields of a ScaleRatioRecord as signed 16-bit values, in the order Y
 * denominator, Y numerator, X denominator, X numerator. The read side assigns them one call at a
 * time. The write side passes all four to writeInt16s in a single array, keeping the same
 * sequence. Mismatched record types raise an InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.thirdparty.vendor.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.thirdparty.vendor.imaging.internal.casting.CastHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.ScaleRatioRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class ScaleRatioHandler extends NodeContainer
{

    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header)
    {
        ScaleRatioRecord wmf = CastHelper.tryCast(record, ScaleRatioRecord.class);
        if (wmf == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] {ArrayHelper.getType(this).getName(),
                    " don't read object ", ArrayHelper.getType(record).getName()}));
        }

        // Each read advances the stream, so this order decides which value lands in which field.
        wmf.setYDenom(reader.readInt16());
        wmf.setYNum(reader.readInt16());
        wmf.setXDenom(reader.readInt16());
        wmf.setXNum(reader.readInt16());
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer)
    {
        ScaleRatioRecord wmf = CastHelper.tryCast(record, ScaleRatioRecord.class);
        if (wmf == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] {ArrayHelper.getType(this).getName(),
                    " don't write object ", ArrayHelper.getType(record).getName()}));
        }

        // The array order must mirror the read order above, or the X and Y ratios would come back
        // swapped.
        writer.writeInt16s(new short[] { wmf.getYDenom(), wmf.getYNum(), wmf.getXDenom(), wmf.getXNum() });
    }

}
