/*
 * Moves one signed 16-bit value between the stream and a SaveDcRecord. Reading sets it with
 * setNSavedDc, and writing emits getNSavedDc unchanged. A record of any other type raises an
 * InvalidValueException instead.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.thirdparty.vendor.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.thirdparty.vendor.imaging.internal.casting.CastHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.SaveDcRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class SavedDcHandler extends NodeContainer
{

    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header)
    {
        // A null cast result stops the read before any bytes are consumed.
        SaveDcRecord wmf = CastHelper.tryCast(record, SaveDcRecord.class);
        if (wmf == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] {ArrayHelper.getType(this).getName(),
                    " don't read object ", ArrayHelper.getType(record).getName()}));
        }
        // Read as signed, so stored values may be negative; the header is not used.
        wmf.setNSavedDc(reader.readInt16());
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer)
    {
        SaveDcRecord wmf = CastHelper.tryCast(record, SaveDcRecord.class);
        if (wmf == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] {ArrayHelper.getType(this).getName(),
                    " don't write object ", ArrayHelper.getType(record).getName()}));
        }
        // Written in the same signed 16-bit form it was read in.
        writer.writeInt16(wmf.getNSavedDc());
    }

}
