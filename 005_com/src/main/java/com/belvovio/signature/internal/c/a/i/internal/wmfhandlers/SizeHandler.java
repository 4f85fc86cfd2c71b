/*
 * Handles a WindowSizeRecord carrying a height, a width and a rectangle. Reading takes two signed
 * 16-bit values, height first, then a rectangle through the flipped reader, and stores a copy of
 * it. Writing emits height, width and a copy of the rectangle through the reversed rectangle
 * writer. A record of the wrong type raises an InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.thirdparty.vendor.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.thirdparty.vendor.imaging.internal.casting.CastHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WindowSizeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class SizeHandler extends NodeContainer
{

    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header)
    {
        WindowSizeRecord wmf = CastHelper.tryCast(record, WindowSizeRecord.class);
        if (wmf == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] {ArrayHelper.getType(this).getName(),
                    " don't read object ", ArrayHelper.getType(record).getName()}));
        }

        // Height precedes width in the stream; swapping these two reads would transpose the size.
        wmf.setHeight(reader.readInt16());

        wmf.setWidth(reader.readInt16());

        // Storing the result of copy() keeps the record from holding the object the reader
        // returned.
        wmf.setRectangle(reader.readRectangleFlipped().copy());

    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer)
    {
        WindowSizeRecord wmf = CastHelper.tryCast(record, WindowSizeRecord.class);
        if (wmf == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] {ArrayHelper.getType(this).getName(),
                    " don't write object ", ArrayHelper.getType(record).getName()}));
        }

        // The write order matches the read order: height, width, rectangle.
        writer.writeInt16(wmf.getHeight());

        writer.writeInt16(wmf.getWidth());

        writer.writeRectangleReversed(wmf.getRectangle().copy());
    }

}
