/*
 * Reads and writes the single point of a PolylineRecord. readRecord passes the copy() of
 * readPoint's result to setPoint, and writeRecord gives getPoint().copy() to writePointYX. Both
 * methods throw InvalidValueException when handed any other record type.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.PolylineRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.common.adapters.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.common.adapters.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.common.adapters.imaging.internal.types.TypeHelper;

public class PolylineHandler extends WmfRecordHandler {
    @Override
    public void readRecord(WmfRecord wmfRecord, WmfReader reader, RecordHeader recordHeader) {
        PolylineRecord polylineRecord = (PolylineRecord) TypeHelper.tryCast(wmfRecord, PolylineRecord.class);
        if (polylineRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(wmfRecord).getName()}));
        }
        // The header is not consulted, so only one point is read even if the record size would
        // allow more.
        polylineRecord.setPoint((reader.readPoint()).copy());
    }

    @Override
    public void writeRecord(WmfRecord wmfRecord, WmfWriter writer) {
        PolylineRecord polylineRecord = (PolylineRecord) TypeHelper.tryCast(wmfRecord, PolylineRecord.class);
        if (polylineRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(wmfRecord).getName()}));
        }
        // writePointYX has to emit coordinates in the order readPoint consumes them so that a
        // point survives a read and write unchanged.
        writer.writePointYX(polylineRecord.getPoint().copy());
    }
}
