/*
 * Transfers the rectangle of a clip-rectangle record. Reading takes a rectangle from the stream
 * through the flipped reader and stores a copy on the record. Writing sends a copy of the stored
 * rectangle through the writer's reversed rectangle method. Both directions reject any record that
 * is not a WmfClipRect.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.thirdparty.vendor.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.thirdparty.vendor.imaging.internal.casting.CastHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfClipRect;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class ObjectShortHandler extends NodeContainer
{

    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header)
    {
        // A wrong record type fails here, with a message built from the handler and record class
        // names.
        WmfClipRect wmf = CastHelper.tryCast(record, WmfClipRect.class);
        if (wmf == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] {ArrayHelper.getType(this).getName(),
                    " don't read object ", ArrayHelper.getType(record).getName()}));
        }

        // Storing the result of copy() keeps the record from holding the very object the reader
        // returned.
        wmf.setRectangle(reader.readRectangleFlipped().copy());
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer)
    {
        WmfClipRect wmf = CastHelper.tryCast(record, WmfClipRect.class);
        if (wmf == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] {ArrayHelper.getType(this).getName(),
                    " don't write object ", ArrayHelper.getType(record).getName()}));
        }

        writer.writeRectangleReversed(wmf.getRectangle().copy());
    }

}
