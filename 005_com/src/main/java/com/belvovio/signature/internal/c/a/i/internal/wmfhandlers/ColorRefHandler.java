/*
 * Reads and writes the colour of a WmfSetTextColor record as a colour value plus one extra byte.
 * readRecord lets the reader fill a one-element byte array alongside the colour it returns, and
 * stores both values. writeRecord hands the same pair to writeUInt24WithByte, so the extra byte
 * that was read is the one written back. Any other record type raises InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfSetTextColor;
import com.belvovio.signature.internal.common.adapters.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.common.adapters.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.common.adapters.imaging.internal.types.TypeHelper;

public class ColorRefHandler extends WmfRecordHandler {
    @Override
    public void readRecord(WmfRecord wmfRecord, WmfReader reader, RecordHeader recordHeader) {
        WmfSetTextColor wmfSetTextColor = (WmfSetTextColor) TypeHelper.tryCast(wmfRecord, WmfSetTextColor.class);
        if (wmfSetTextColor == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(wmfRecord).getName()}));
        }
        // The one-element array works as an out-parameter: readColorAndAlpha returns the colour,
        // and element 0 is read back afterwards as the extra byte.
        byte[] aByte = new byte[1];
        wmfSetTextColor.setColorRef(reader.readColorAndAlpha(aByte));
        wmfSetTextColor.setExtendedByte(aByte[0]);
    }

    @Override
    public void writeRecord(WmfRecord wmfRecord, WmfWriter writer) {
        WmfSetTextColor wmfSetTextColor = (WmfSetTextColor) TypeHelper.tryCast(wmfRecord, WmfSetTextColor.class);
        if (wmfSetTextColor == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(wmfRecord).getName()}));
        }
        // The colour and the extra byte go out in a single call, which mirrors the single
        // readColorAndAlpha call on the read side.
        writer.writeUInt24WithByte(wmfSetTextColor.getColorRef(), wmfSetTextColor.getExtendedByte());
    }
}
