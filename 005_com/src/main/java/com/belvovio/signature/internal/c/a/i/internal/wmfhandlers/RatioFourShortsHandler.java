/*
 * Carries the four scale factors of a ScaleWindowExtRecord as signed 16-bit values. Both
 * directions use the same field order: Y denominator, Y numerator, X denominator, X numerator.
 * Because of this, the layout written matches the layout read. Any other record type is rejected
 * with an InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.thirdparty.vendor.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.thirdparty.vendor.imaging.internal.casting.CastHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.ScaleWindowExtRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class RatioFourShortsHandler extends NodeContainer
{

    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header)
    {
        // This type check guards every field access below; the message names the handler and the
        // offending record class.
        ScaleWindowExtRecord wmf = CastHelper.tryCast(record, ScaleWindowExtRecord.class);
        if (wmf == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] {ArrayHelper.getType(this).getName(),
                    " don't read object ", ArrayHelper.getType(record).getName()}));
        }

        // Y comes before X, and each denominator before its numerator; this is the on-stream
        // order, so reordering these calls would swap factors.
        wmf.setYDenom(reader.readInt16());
        wmf.setYNum(reader.readInt16());
        wmf.setXDenom(reader.readInt16());
        wmf.setXNum(reader.readInt16());
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer)
    {
        ScaleWindowExtRecord wmf = CastHelper.tryCast(record, ScaleWindowExtRecord.class);
        if (wmf == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] {ArrayHelper.getType(this).getName(),
                    " don't write object ", ArrayHelper.getType(record).getName()}));
        }

        // A single writeInt16s call emits the values in the same order they were read.
        writer.writeInt16s(new short[] {wmf.getYDenom(), wmf.getYNum(), wmf.getXDenom(), wmf.getXNum()});
    }

}
