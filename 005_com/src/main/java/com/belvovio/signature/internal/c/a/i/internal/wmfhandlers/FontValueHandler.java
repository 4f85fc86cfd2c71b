/*
 * Reads and writes a single point held in a TextColorRecord. readRecord takes a point from the
 * WmfReader and passes the result of copy() to setPoint. writeRecord passes getPoint().copy() to
 * writePointYX. Any other record type raises InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.TextColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.common.adapters.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.common.adapters.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.common.adapters.imaging.internal.types.TypeHelper;

public class FontValueHandler extends WmfRecordHandler {
    @Override
    public void readRecord(WmfRecord wmfRecord, WmfReader reader, RecordHeader recordHeader) {
        TextColorRecord textColorRecord = (TextColorRecord) TypeHelper.tryCast(wmfRecord, TextColorRecord.class);
        if (textColorRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(wmfRecord).getName()}));
        }
        // readPoint and writePointYX must agree on coordinate order; otherwise a point that is
        // read and then written would come back with its coordinates swapped.
        textColorRecord.setPoint((reader.readPoint()).copy());
    }

    @Override
    public void writeRecord(WmfRecord wmfRecord, WmfWriter writer) {
        TextColorRecord textColorRecord = (TextColorRecord) TypeHelper.tryCast(wmfRecord, TextColorRecord.class);
        if (textColorRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(wmfRecord).getName()}));
        }
        // getPoint must not return null here, because copy() is called on it directly.
        writer.writePointYX(textColorRecord.getPoint().copy());
    }
}
